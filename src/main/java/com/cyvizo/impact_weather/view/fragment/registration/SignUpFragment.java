/*
 * Collects a name, contact and password and sends a registration request, reusing LoginFragment's
 * fields and reply handling. onViewReady sets the title, the contact mask and the listeners, and
 * fetches the country list without the no-internet notice. onClick builds the request only for the
 * sign-up button and hands every other click to LoginFragment.
 */
package com.cyvizo.impact_weather.view.fragment.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.view.activity.RegistrationActivity;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;
import com.server.android.request.GetCountryRequest;
import com.server.android.request.auth.LoginRequest;
import com.server.android.request.auth.RegisterRequest;

import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-up with name, contact and password. The contact mask, country prefix and picker, the
 * EventBus registration and the session stored from the reply are LoginFragment's.
 */
public class SignUpFragment extends LoginFragment {

    @BindView(R.id.nameET) EditText nameET;
    @BindView(R.id.signUpBTN) View signUpBTN;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onViewReady() {
        // Stored in the inherited field, which LoginFragment's code reads.
        registrationActivity = (RegistrationActivity) getContext();
        registrationActivity.showTitleBar(true);
        registrationActivity.setTitle(getString(R.string.sign_up));
        onMaskedTextChangedListener(contactET);
        signUpBTN.setOnClickListener(this);
        contactCON.setOnClickListener(this);
        // The no-internet notice is turned off, so a failed lookup stays silent.
        new GetCountryRequest(getContext()).showNoInternetConnection(false).execute();
    }

    @Override
    public void onClick(View view) {
        // Other clicks, such as on contactCON, go to LoginFragment's handler.
        if (view != signUpBTN) {
            super.onClick(view);
            return;
        }
        String contact = contactET.getText().toString();
        // Applies the grouped digit mask to the whole text with the caret at its end;
        // getExtractedValue returns the digits without the mask's spaces, e.g. "123 456 7890"
        // gives "1234567890".
        Mask.Result result = new Mask("[000] [000] [0000]").apply(new CaretString(contact, contact.length()), true);
        // The contact sent is the country code shown in contactCodeTXT followed by those digits.
        new RegisterRequest(getContext()).setProgressDialog(progress("Signing up..."))
                .addParameters("name", nameET.getText().toString())
                .addParameters("contact", contactCodeTXT.getText().toString() + result.getExtractedValue())
                .addParameters("password", passwordET.getText().toString())
                .addParameters("client_id", "YOUR_CLIENT_ID")
                .addParameters("client_secret", "YOUR_CLIENT_SECRET")
                .execute();
    }

    /** A sign-up answers like a login, so the session is stored and MainActivity opened the same way. */
    @Subscribe
    public void onResponse(RegisterRequest.ServerResponse serverResponse) {
        onResponse(new LoginRequest.ServerResponse(serverResponse.getBody()));
    }
}
