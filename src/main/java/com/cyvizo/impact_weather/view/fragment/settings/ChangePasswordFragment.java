/*
 * Sends an authorized password-change request built from three fields and shows the server's reply
 * on them. onViewReady sets the MainActivity title, loads the stored avatar and wires the confirm
 * button. The reply comes through the event bus, which usesEventBus enables. It is shown as a
 * toast plus errors on each field, and on success the fields are emptied.
 */
package com.cyvizo.impact_weather.view.fragment.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.server.android.request.profile.ChangePasswordRequest;
import com.server.android.transformer.BaseTransformer;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.Subscribe;


/** Changes the caller's password; the server's field errors show on the fields. */
public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.oldPasswordET) EditText oldPasswordET;
    @BindView(R.id.newPasswordET) EditText newPasswordET;
    @BindView(R.id.newConfirmPasswordET) EditText newConfirmPasswordET;
    @BindView(R.id.confirmBTN) View confirmBTN;
    @BindView(R.id.avatarCIV) ImageView avatarCIV;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onViewReady() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setTitle(getString(R.string.settings_change_password));
        mainActivity.hideFarmBTN();
        // Read from local UserData, so the avatar matches the last stored profile.
        String image = UserData.getUserItem().image;
        Picasso.with(getContext())
                .load(TextUtils.isEmpty(image) ? null : image)
                .placeholder(R.drawable.placeholder_avatar)
                .error(R.drawable.placeholder_avatar)
                .into(avatarCIV);
        confirmBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The three values are sent as typed; no check is made here that the new password and its
        // confirmation match.
        authorize(new ChangePasswordRequest(getContext())).setProgressDialog(progress("Changing password..."))
                .addParameters("old_password", oldPasswordET.getText().toString())
                .addParameters("new_password", newPasswordET.getText().toString())
                .addParameters("new_password_confirmation", newConfirmPasswordET.getText().toString())
                .execute();
    }

    @Override
    protected boolean usesEventBus() {
        // Returning true enables the event-bus subscription that delivers onResponse.
        return true;
    }

    @Subscribe
    public void onResponse(ChangePasswordRequest.ServerResponse response) {
        BaseTransformer result = response.getData(BaseTransformer.class);
        toastResult(result);
        // When the reply has no requirements an empty Requires is used, so the three showError
        // calls below still run, with empty values, instead of reading a missing object.
        BaseTransformer.Requires requires = result.hasRequirements() ? result.requires : new BaseTransformer.Requires();
        showError(oldPasswordET, requires.old_password);
        showError(newPasswordET, requires.new_password);
        showError(newConfirmPasswordET, requires.new_password_confirmation);
        // Only on success; after a failure the typed values stay so they can be corrected.
        if (result.status) {
            for (EditText field : new EditText[]{oldPasswordET, newPasswordET, newConfirmPasswordET}) field.setText("");
        }
    }
}
