package com.cyvizo.impact_weather.view.fragment.main;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.SettingsAdapter;
import com.cyvizo.impact_weather.view.dialog.EditProfileDialog;
import com.cyvizo.impact_weather.view.dialog.ImagePickerDialog;
import com.server.android.model.SettingsItem;
import com.server.android.model.UserItem;
import com.server.android.request.profile.ProfileAvatarRequest;
import com.server.android.request.profile.ProfileEditFieldRequest;
import com.server.android.transformer.user.UserSingleTransformer;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's profile (name, email, contact rows and avatar) with the account actions.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ImagePickerDialog.ImageCallback {
    public static final String TAG = SettingsFragment.class.getName().toString();

    @BindView(R.id.settingsEHLV) ExpandableHeightListView settingsEHLV;
    @BindView(R.id.avatarCIV) ImageView avatarCIV;
    @BindView(R.id.uploadBTN) TextView uploadBTN;
    @BindView(R.id.uploadCON) View uploadCON;
    @BindView(R.id.aboutBTN) View aboutBTN;
    @BindView(R.id.logoutBTN) View logoutBTN;
    @BindView(R.id.versionTXT) TextView versionTXT;
    @BindView(R.id.changePassBTN) View changePass;

    private final List<SettingsItem> settingsItems = new ArrayList<>();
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
        ((MainActivity) getActivity()).setTitle(getString(R.string.settings_profile));
        settingsAdapter = new SettingsAdapter(getContext(), settingsItems);
        settingsEHLV.setAdapter(settingsAdapter);
        settingsEHLV.setOnItemClickListener(this);
        for (View view : new View[]{uploadBTN, uploadCON, aboutBTN, logoutBTN, changePass}) {
            view.setOnClickListener(this);
        }
        try {
            versionTXT.setText(getString(R.string.settings_version, getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            versionTXT.setText(getString(R.string.settings_version, "--"));
        }
        showUser(UserData.getUserItem());
    }

    private void showUser(UserItem user) {
        settingsItems.clear();
        addRow(R.string.settings_name, "name", user.name);
        addRow(R.string.settings_email, "email", user.email);
        addRow(R.string.settings_contact, "contact", user.contact);
        settingsAdapter.notifyDataSetChanged();
        Picasso.with(getContext())
                .load(TextUtils.isEmpty(user.image) ? null : user.image)
                .placeholder(R.drawable.placeholder_avatar)
                .error(R.drawable.placeholder_avatar)
                .into(avatarCIV);
    }

    private void addRow(int title, String key, String value) {
        SettingsItem item = new SettingsItem();
        item.title = getString(title);
        item.key = key;
        item.value = value;
        settingsItems.add(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditProfileDialog.newInstance(settingsItems.get(position)).show(getFragmentManager(), EditProfileDialog.TAG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadBTN:
            case R.id.uploadCON:
                ImagePickerDialog.newInstance(getString(R.string.settings_upload_photo), true, this)
                        .show(getFragmentManager(), ImagePickerDialog.TAG);
                break;
            case R.id.aboutBTN:
                ((RouteActivity) getActivity()).startSettingsActivity("about");
                break;
            case R.id.changePassBTN:
                ((MainActivity) getActivity()).openChangePass();
                break;
            case R.id.logoutBTN:
                ((MainActivity) getActivity()).openLogoutDialogFragment();
                break;
        }
    }

    @Override
    public void result(File file) {
        new ProfileAvatarRequest(getContext())
                .setProgressDialog(ProgressDialog.show(getContext(), "", "Uploading photo...", false, false))
                .addAuthorization(UserData.getString("authorization"))
                .addParameters("image", file)
                .execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EditProfileDialog stores the edited user; the rows show the reply's copy of it.
     */
    @Subscribe
    public void onResponse(ProfileEditFieldRequest.ServerResponse response) {
        UserSingleTransformer result = response.getData(UserSingleTransformer.class);
        if (result.status) {
            showUser(result.data);
        }
    }

    @Subscribe
    public void onResponse(ProfileAvatarRequest.ServerResponse response) {
        UserSingleTransformer result = response.getData(UserSingleTransformer.class);
        if (result.status) {
            UserData.insert(result.data);
            showUser(result.data);
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.SUCCESS);
        } else {
            ToastMessage.show(getActivity(), result.msg, ToastMessage.Status.FAILED);
        }
    }
}
