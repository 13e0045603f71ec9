/*
 * Lists the user's editable profile fields, shows the avatar and app version, and routes the
 * account actions. showUser rebuilds the rows from a UserItem: first from local UserData, then
 * from server replies that arrive on the event bus through BusFragment. Tapping a row opens
 * EditProfileDialog for that SettingsItem. Tapping an upload control opens ImagePickerDialog,
 * which hands the chosen file back through result; result sends it as an authorized avatar
 * request. A successful avatar reply is saved to UserData before the rows are redrawn.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.adapter.SettingsAdapter;
import com.cyvizo.impact_weather.view.dialog.EditProfileDialog;
import com.cyvizo.impact_weather.view.dialog.ImagePickerDialog;
import com.server.android.model.SettingsItem;
import com.server.android.model.UserItem;
import com.server.android.request.profile.ProfileAvatarRequest;
import com.server.android.request.profile.ProfileEditFieldRequest;
import com.server.android.transformer.user.UserSingleTransformer;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;

/** The user's profile (name, email, contact rows and avatar) with the account actions. */
public class SettingsFragment extends BusFragment implements View.OnClickListener, ImagePickerDialog.ImageCallback {

    @BindView(R.id.settingsEHLV) ExpandableHeightListView settingsEHLV;
    @BindView(R.id.avatarCIV) ImageView avatarCIV;
    @BindView(R.id.uploadBTN) TextView uploadBTN;
    @BindView(R.id.uploadCON) View uploadCON;
    @BindView(R.id.aboutBTN) View aboutBTN;
    @BindView(R.id.logoutBTN) View logoutBTN;
    @BindView(R.id.versionTXT) TextView versionTXT;
    @BindView(R.id.changePassBTN) View changePass;

    private SettingsAdapter settingsAdapter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewReady() {
        main().setTitle(getString(R.string.settings_profile));
        main().hideFarmBTN();
        // The adapter starts empty and is kept in a field because showUser and the row click
        // listener both use it later.
        settingsEHLV.setAdapter(settingsAdapter = new SettingsAdapter(getContext(), new ArrayList<>()));
        // The clicked SettingsItem carries its key, which tells the dialog which profile field it
        // edits.
        settingsEHLV.setOnItemClickListener((parent, row, position, id) ->
                EditProfileDialog.newInstance(settingsAdapter.getItem(position)).show(getFragmentManager(), EditProfileDialog.TAG));
        // One listener serves all five controls, and onClick tells them apart by identity.
        for (View view : new View[]{uploadBTN, uploadCON, aboutBTN, logoutBTN, changePass}) view.setOnClickListener(this);
        // Stays shown if the package lookup below throws.
        String version = "--";
        // Looks up this app's own package; the checked exception has to be caught, and the "--"
        // text remains if it is thrown.
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        versionTXT.setText(getString(R.string.settings_version, version));
        showUser(UserData.getUserItem());
    }

    private void showUser(UserItem user) {
        // Cleared first so that a repeated call after a server reply replaces the three rows
        // instead of adding three more.
        settingsAdapter.clear();
        // The key strings name the profile field each row edits, and the order of these calls is
        // the order on screen.
        addRow(R.string.settings_name, "name", user.name);
        addRow(R.string.settings_email, "email", user.email);
        addRow(R.string.settings_contact, "contact", user.contact);
        Picasso.with(getContext()).load(TextUtils.isEmpty(user.image) ? null : user.image)
                .placeholder(R.drawable.placeholder_avatar).error(R.drawable.placeholder_avatar).into(avatarCIV);
    }

    /**
     * Builds one SettingsItem from a string-resource title, a field key and the current value, and
     * appends it to the adapter.
     */
    private void addRow(int title, String key, String value) {
        SettingsItem item = new SettingsItem();
        item.title = getString(title);
        item.key = key;
        item.value = value;
        settingsAdapter.add(item);
    }

    @Override
    public void onClick(View view) {
        // Any view not matched by the first three branches, which leaves uploadBTN and uploadCON,
        // opens the image picker with this fragment as its callback.
        if (view == aboutBTN) route().startSettingsActivity("about");
        else if (view == changePass) main().openChangePass();
        else if (view == logoutBTN) main().openLogoutDialogFragment();
        else ImagePickerDialog.newInstance(getString(R.string.settings_upload_photo), true, this)
                .show(getFragmentManager(), ImagePickerDialog.TAG);
    }

    @Override
    public void result(File file) {
        // The picked file is sent as the "image" parameter; the last false makes the progress
        // dialog impossible for the user to cancel.
        authorize(new ProfileAvatarRequest(getContext()))
                .setProgressDialog(ProgressDialog.show(getContext(), "", "Uploading photo...", false, false))
                .addParameters("image", file)
                .execute();
    }

    /** EditProfileDialog stores the edited user; the rows show the reply's copy of it. */
    @Subscribe
    public void onResponse(ProfileEditFieldRequest.ServerResponse response) {
        UserSingleTransformer result = response.getData(UserSingleTransformer.class);
        // On a failed reply the rows are left as they were and nothing is shown.
        if (result.status) showUser(result.data);
    }

    @Subscribe
    public void onResponse(ProfileAvatarRequest.ServerResponse response) {
        UserSingleTransformer result = response.getData(UserSingleTransformer.class);
        if (result.status) {
            // Stored before redrawing so other screens that read UserData, such as the profile
            // card, get the new image.
            UserData.insert(result.data);
            showUser(result.data);
        }
        // Toasts on success and on failure alike, unlike the field-edit reply above.
        toastResult(result);
    }
}
