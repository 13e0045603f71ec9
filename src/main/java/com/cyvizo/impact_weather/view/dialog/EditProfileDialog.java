/*
 * Shows a dialog for editing one profile setting and sends the new value to the server. The
 * SettingsItem passed to newInstance travels in the fragment arguments; onViewReady reads it and
 * sets the title, hint and input type by its key. Save builds a ProfileEditFieldRequest that shows
 * its own progress dialog. The reply arrives through EventBus at onResponse, which only runs
 * between onStart and onStop while the dialog is registered. A successful reply stores the
 * returned user and closes the dialog.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;
import com.server.android.model.SettingsItem;
import com.server.android.request.profile.ProfileEditFieldRequest;
import com.server.android.transformer.user.UserSingleTransformer;
import com.server.android.util.ErrorResponseManger;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditProfileDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Bracketed groups accept digits and the "(+63) " text is fixed, so "(+63) 912 345 6789" on
     * screen gives the extracted value "9123456789". The same format drives both the live field
     * mask and the re-parse in attemptEditContact.
     */
    private static final String CONTACT_FORMAT = "(+63) [000] [000] [0000]";
    public static final String TAG = EditProfileDialog.class.getName();
    @BindView(R.id.titleTXT) TextView titleTXT;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;
    @BindView(R.id.contentTXT) EditText contentTXT;
    @BindView(R.id.content1TXT) EditText content1TXT;
    @BindView(R.id.content2TXT) EditText content2TXT;
    @BindView(R.id.saveBTN) View saveBTN;
    @BindView(R.id.cancelBTN) View cancelBTN;

    /**
     * Set from the arguments in onViewReady; onClick reads its key, so save must not be pressed
     * before the view is ready.
     */
    private SettingsItem settingsItem;

    /**
     * Build the dialog through this factory: the item is kept in the arguments, which a recreated
     * dialog gets back before onViewReady reads them.
     */
    public static EditProfileDialog newInstance(SettingsItem item) {
        EditProfileDialog profileDialog = new EditProfileDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("settings_item", item);
        profileDialog.setArguments(bundle);
        return profileDialog;
    }

    @Override
    public void onViewReady() {
        settingsItem = (SettingsItem) getArguments().getSerializable("settings_item");

        titleTXT.setText(settingsItem.title);
        contentTXT.setHint("Enter " + settingsItem.title);
        content1TXT.setVisibility(View.GONE);
        content2TXT.setVisibility(View.GONE);

        // Only "name", "email" and "contact" get a heading and input type. Any other key keeps
        // just the title and hint, and its save button does nothing, because onClick has no branch
        // for it.
        switch (settingsItem.key) {
            case "name":
                mainTitleTXT.setText("Update Name");
                contentTXT.setText(settingsItem.value);
                contentTXT.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                break;
            case "email":
                mainTitleTXT.setText("Update Email");
                contentTXT.setText(settingsItem.value);
                contentTXT.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "contact":
                mainTitleTXT.setText("Update Mobile Number");
                contentTXT.setInputType(InputType.TYPE_CLASS_PHONE);
                // Unlike the other cases, the stored value is not set here; the helper sets it
                // after the mask listener is attached, so the existing number is shown in masked
                // form.
                onMaskedTextChangedListener(contentTXT);
                break;
        }

        saveBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBTN:
                dismiss();
                break;
            case R.id.saveBTN:
                switch (settingsItem.key) {
                    case "name":
                    case "email":
                        attemptEdit();
                        break;
                    case "contact":
                        attemptEditContact();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Attaches the listener as both text watcher and focus listener, which is how the library
     * reformats typing and focus changes. The true argument turns on the library's autocomplete of
     * fixed characters.
     */
    public void onMaskedTextChangedListener(EditText editText) {
        MaskedTextChangedListener maskedTextChangedListener = new MaskedTextChangedListener(
                CONTACT_FORMAT,
                true,
                editText,
                null,
                null
        );

        editText.addTextChangedListener(maskedTextChangedListener);
        editText.setOnFocusChangeListener(maskedTextChangedListener);
        editText.setText(settingsItem.value);
    }

    /**
     * Sends the field text unchanged as "value". The key tells the server which profile field to
     * update, and the reply comes back through onResponse.
     */
    private void attemptEdit() {
        ProfileEditFieldRequest request = new ProfileEditFieldRequest(getContext());

        request.setProgressDialog(ProgressDialog.show(getContext(), "", "Updating profile details...", false, false))
                .addAuthorization(UserData.getString("authorization"))
                .addParameters("include", "info,image,owner,delivery_info")
                .addParameters("key", settingsItem.key)
                .addParameters("value", contentTXT.getText().toString())
                .execute();
    }

    private void attemptEditContact() {
        String code = "+63";
        String phone = contentTXT.getText().toString();

        Mask mask = new Mask(CONTACT_FORMAT);
        // Re-applies the mask to the displayed text, caret at the end, to strip the formatting.
        // For example, "(+63) 912 345 6789" gives "9123456789", and "+639123456789" is sent. A
        // partly typed number sends just the digits entered so far after "+63".
        Mask.Result result = mask.apply(
                new CaretString(phone, phone.length()),
                true
        );

        ProfileEditFieldRequest request = new ProfileEditFieldRequest(getContext());

        request.setProgressDialog(ProgressDialog.show(getContext(), "", "Updating profile details...", false, false))
                .addAuthorization(UserData.getString("authorization"))
                .addParameters("include", "info,image,owner,delivery_info")
                .addParameters("key", settingsItem.key)
                .addParameters("value", code + result.getExtractedValue())
                .execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens here and removal in onStop, so only replies posted while the dialog
        // is started reach onResponse. Any ProfileEditFieldRequest.ServerResponse posted in that
        // window is handled, not only one for this dialog's request.
        EventBus.getDefault().register(this);
        setDialogCustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(ProfileEditFieldRequest.ServerResponse response) {
        UserSingleTransformer responseData = response.getData(UserSingleTransformer.class);

        // On success the returned user replaces the stored one before the dialog closes. On
        // failure the dialog stays open with the typed value, so the user can correct it and save
        // again.
        if (responseData.status) {
            UserData.insert(responseData.data);
            dismiss();
            ToastMessage.show(getActivity(), responseData.msg, ToastMessage.Status.SUCCESS);
        } else {
            ToastMessage.show(getActivity(), responseData.msg, ToastMessage.Status.FAILED);

            // Only the first server message for the "key" and "value" fields is logged. Nothing is
            // shown beside the field itself.
            if (responseData.hasRequirements()) {
                Log.e("field", ">>>" + ErrorResponseManger.first(responseData.requires.key));
                Log.e("value", ">>>" + ErrorResponseManger.first(responseData.requires.value));
            } else {
                Log.e("Error", ">>>" + "Error");
            }
        }

    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_edit_profile;
    }
}
