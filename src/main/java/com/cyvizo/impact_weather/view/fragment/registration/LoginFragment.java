/*
 * Runs the login screen. Once the view is ready it wires the buttons, puts a phone-number mask on
 * the contact field and asks the server for the user's country, whose reply fills in the dialing
 * code and flag. Tapping login strips the mask from the typed number, prefixes the shown dialing
 * code and sends it with the password. The reply comes back over the EventBus and, on success,
 * stores tokens and user data before the main activity starts. Replies are handled only between
 * onStart and onStop, while the fragment is registered on the bus.
 */
package com.cyvizo.impact_weather.view.fragment.registration;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;
import com.server.android.request.GetCountryRequest;
import com.server.android.request.auth.LoginRequest;
import com.server.android.transformer.GetCountryTransformer;
import com.server.android.transformer.user.UserSingleTransformer;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.CountryData;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.RegistrationActivity;
import com.cyvizo.impact_weather.view.dialog.CountryDialog;

import icepick.State;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFragment extends BaseFragment implements View.OnClickListener, CountryDialog.CountryPickerListener {
    public static final String TAG = LoginFragment.class.getName();

    @BindView(R.id.contactET)
    EditText contactET;
    @BindView(R.id.passwordET)
    EditText passwordET;
    @BindView(R.id.signUpTV)
    TextView signUpTV;
    @BindView(R.id.loginTV)
    TextView loginTV;
    @BindView(R.id.forgotPasswordBTN)
    TextView forgotPassBTN;

    @BindView(R.id.countryFlagIV)
    ImageView countryFlagIV;
    @BindView(R.id.contactCodeTXT)
    TextView contactCodeTXT;
    @BindView(R.id.contactCON)
    View contactCON;

    /**
     * Groups of 3, 3 and 4 digits; the same mask formats typing and later pulls out the bare
     * digits at login.
     */
    private static final String CONTACT_FORMAT = "[000] [000] [0000]";
    private CountryData.Country countryData;
    public RegistrationActivity registrationActivity;

    @State
    String contact;
    @State
    String country;

    public LoginFragment() {
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onViewReady() {
        // The cast requires a RegistrationActivity host; any other host throws ClassCastException
        // here.
        this.registrationActivity = (RegistrationActivity) getContext();

        this.registrationActivity.showTitleBar(false);

        this.signUpTV.setOnClickListener(this);
        this.loginTV.setOnClickListener(this);
        this.forgotPassBTN.setOnClickListener(this);

        onMaskedTextChangedListener(contactET);
        this.contactCON.setOnClickListener(this);
        getCountry();
    }

    public void onMaskedTextChangedListener(EditText editText) {
        // The listener is attached as both text watcher and focus listener, so the mask sees every
        // edit and every focus change.
        MaskedTextChangedListener listener = new MaskedTextChangedListener(CONTACT_FORMAT, true,editText,null,null);

        editText.addTextChangedListener(listener);
        editText.setOnFocusChangeListener(listener);
        // This runs after the listener is attached, so even this initial text goes through the
        // mask.
        editText.setText(" ");
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_login;
    }

    @Override
    public void onClick(View view) {
        // A click from a view with any other id is ignored.
        switch (view.getId()) {
            case R.id.signUpTV:
                this.registrationActivity.openSignUpFragment();
                break;

            case R.id.loginTV:
                attemptLogin();
                break;

            case R.id.forgotPasswordBTN:
                this.registrationActivity.openForgotPasswordFragment();
                break;

            case R.id.contactCON:
                showCountryPicker();
                break;
        }
    }

    private void attemptLogin() {
        contact = contactET.getText().toString();

        Mask mask = new Mask(CONTACT_FORMAT);

        // For input "555 123 4567" with the caret at its end, the extracted value is the bare
        // digits 5551234567, which is appended to the code shown in contactCodeTXT.
        Mask.Result result = mask.apply(new CaretString(contact,contact.length()),true);

        // Both false flags make the dialog indeterminate and impossible for the user to cancel;
        // the dialog is passed to the request through setProgressDialog.
        new LoginRequest(getContext()).setProgressDialog(ProgressDialog.show(getContext(),"", "Logging in...",false,false))
        .addParameters("contact",contactCodeTXT.getText().toString()+result.getExtractedValue())
        .addParameters("client_id","YOUR_CLIENT_ID")
        .addParameters("password",passwordET.getText().toString())
        .addParameters("client_secret","YOUR_CLIENT_SECRET").execute();
    }

    @Subscribe
    public void onResponse(GetCountryRequest.ServerResponse serverResponse) {
        GetCountryTransformer transformer = serverResponse.getData(GetCountryTransformer.class);

        // On failure the server message is shown, and the current code and flag stay as they were.
        if (transformer.status) {
            // The server's country code is matched against CountryData by its code1 form; that
            // country's code3 then becomes the visible prefix.
            this.countryData = CountryData.getCountryDataByCode1(transformer.data.country);
            this.contactCodeTXT.setText(this.countryData.code3);

            countryCode(this.countryData);
        } else {
            ToastMessage.show(getContext(),transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so this fragment does not handle replies posted
        // while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onResponse(LoginRequest.ServerResponse serverResponse) {
        UserSingleTransformer transformer = serverResponse.getData(UserSingleTransformer.class);

        // Stores the access and refresh tokens, the default farm id, a token_expired flag set to
        // false and then the user record, before the main activity starts.
        if (transformer.status) {
            UserData.insert("authorization",transformer.token.access_token);
            UserData.insert("refresh_token",transformer.token.refresh_token);
            UserData.insert("default_farm_id",transformer.data.defaultFarmId);
            UserData.insert("token_expired",false);
            UserData.insert(transformer.data);

            ToastMessage.show(getActivity(),transformer.msg,ToastMessage.Status.SUCCESS);

            this.registrationActivity.startMainActivity();
        } else {
            ToastMessage.show(getActivity(),transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    private void getCountry() {
        // The reply arrives at onResponse(GetCountryRequest.ServerResponse) once it is posted on
        // the EventBus.
        new GetCountryRequest(getContext()).showNoInternetConnection(false).execute();
    }

    private void showCountryPicker() {
        // The dialog gets this fragment as its listener and runs in the child fragment manager;
        // the choice comes back through onSelectCountry.
        CountryDialog.newInstance(this).show(getChildFragmentManager(),TAG);
    }

    private void countryCode(CountryData.Country data) {
        this.contactCodeTXT.setText(data.code3);
        // Glide loads the flag into countryFlagIV using the fragment's context.
        Glide.with(getContext()).load(data.getFlag()).into(countryFlagIV);
    }

    @Override
    public void onSelectCountry(CountryData.Country data, int position) {
        // A manual pick replaces the server-detected country, so the next login uses this
        // country's code3 as the prefix.
        this.countryData = data;

        countryCode(this.countryData);
    }

}
