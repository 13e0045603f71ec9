package com.cyvizo.impact_weather.view.fragment.settings;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.server.android.request.profile.ChangePasswordRequest;
import com.server.android.transformer.BaseTransformer;
import com.server.android.util.ErrorResponseManger;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ChangePasswordFragment.class.getName().toString();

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
        new ChangePasswordRequest(getContext())
                .setProgressDialog(ProgressDialog.show(getContext(), "", "Changing password...", false, false))
                .addAuthorization(UserData.getString("authorization"))
                .addParameters("old_password", oldPasswordET.getText().toString())
                .addParameters("new_password", newPasswordET.getText().toString())
                .addParameters("new_password_confirmation", newConfirmPasswordET.getText().toString())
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

    @Subscribe
    public void onResponse(ChangePasswordRequest.ServerResponse response) {
        BaseTransformer result = response.getData(BaseTransformer.class);
        ToastMessage.show(getActivity(), result.msg, result.status ? ToastMessage.Status.SUCCESS : ToastMessage.Status.FAILED);
        BaseTransformer.Requires requires = result.hasRequirements() ? result.requires : new BaseTransformer.Requires();
        showError(oldPasswordET, requires.old_password);
        showError(newPasswordET, requires.new_password);
        showError(newConfirmPasswordET, requires.new_password_confirmation);
        if (result.status) {
            for (EditText field : new EditText[]{oldPasswordET, newPasswordET, newConfirmPasswordET}) field.setText("");
        }
    }

    private void showError(EditText field, List<String> messages) {
        field.setError(messages == null ? null : ErrorResponseManger.first(messages));
    }
}
