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
import com.server.android.request.auth.RegisterRequest;
import com.server.android.transformer.GetCountryTransformer;
import com.server.android.transformer.user.UserSingleTransformer;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.CountryData;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.RegistrationActivity;
import com.cyvizo.impact_weather.view.dialog.CountryDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-up with name, masked contact number (country prefix as on login) and password.
 */
public class SignUpFragment extends BaseFragment implements View.OnClickListener, CountryDialog.CountryPickerListener {
    public static final String TAG = SignUpFragment.class.getName().toString();

    private static final String CONTACT_FORMAT = "[000] [000] [0000]";

    @BindView(R.id.nameET) EditText nameET;
    @BindView(R.id.contactET) EditText contactET;
    @BindView(R.id.passwordET) EditText passwordET;
    @BindView(R.id.signUpBTN) View signUpBTN;
    @BindView(R.id.countryFlagIV) ImageView countryFlagIV;
    @BindView(R.id.contactCodeTXT) TextView contactCodeTXT;
    @BindView(R.id.contactCON) View contactCON;

    private RegistrationActivity registrationActivity;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onViewReady() {
        registrationActivity = (RegistrationActivity) getContext();
        registrationActivity.showTitleBar(true);
        registrationActivity.setTitle(getString(R.string.sign_up));

        MaskedTextChangedListener listener = new MaskedTextChangedListener(CONTACT_FORMAT, true, contactET, null, null);
        contactET.addTextChangedListener(listener);
        contactET.setOnFocusChangeListener(listener);

        signUpBTN.setOnClickListener(this);
        contactCON.setOnClickListener(this);
        new GetCountryRequest(getContext()).showNoInternetConnection(false).execute();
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contactCON:
                CountryDialog.newInstance(this).show(getChildFragmentManager(), TAG);
                break;
            case R.id.signUpBTN:
                attemptSignUp();
                break;
        }
    }

    private void attemptSignUp() {
        String contact = contactET.getText().toString();
        Mask.Result result = new Mask(CONTACT_FORMAT).apply(new CaretString(contact, contact.length()), true);

        new RegisterRequest(getContext()).setProgressDialog(ProgressDialog.show(getContext(), "", "Signing up...", false, false))
                .addParameters("name", nameET.getText().toString())
                .addParameters("contact", contactCodeTXT.getText().toString() + result.getExtractedValue())
                .addParameters("password", passwordET.getText().toString())
                .addParameters("client_id", "YOUR_CLIENT_ID")
                .addParameters("client_secret", "YOUR_CLIENT_SECRET")
                .execute();
    }

    @Subscribe
    public void onResponse(GetCountryRequest.ServerResponse serverResponse) {
        GetCountryTransformer transformer = serverResponse.getData(GetCountryTransformer.class);
        if (transformer.status) {
            onSelectCountry(CountryData.getCountryDataByCode1(transformer.data.country), 0);
        }
    }

    @Subscribe
    public void onResponse(RegisterRequest.ServerResponse serverResponse) {
        UserSingleTransformer transformer = serverResponse.getData(UserSingleTransformer.class);

        if (transformer.status) {
            UserData.insert(UserData.AUTHORIZATION, transformer.token.access_token);
            UserData.insert(UserData.REFRESH_TOKEN, transformer.token.refresh_token);
            UserData.insert(UserData.DEFAULT_FARM_ID, transformer.data.defaultFarmId);
            UserData.insert(UserData.TOKEN_EXPIRED, false);
            UserData.insert(transformer.data);
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.SUCCESS);
            registrationActivity.startMainActivity();
        } else {
            ToastMessage.show(getActivity(), transformer.msg, ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onSelectCountry(CountryData.Country data, int position) {
        contactCodeTXT.setText(data.code3);
        Glide.with(getContext()).load(data.getFlag()).into(countryFlagIV);
    }
}
