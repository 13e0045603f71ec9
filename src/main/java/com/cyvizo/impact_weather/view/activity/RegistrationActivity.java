package com.cyvizo.impact_weather.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.view.fragment.registration.ForgotPasswordFragment;
import com.cyvizo.impact_weather.view.fragment.registration.LoginFragment;
import com.cyvizo.impact_weather.view.fragment.registration.SignUpFragment;

/**
 * The launcher: a stored user goes straight to MainActivity, anyone else gets the login screen.
 */
public class RegistrationActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = RegistrationActivity.class.getName().toString();

    @BindView(R.id.headerCON) View headerCON;
    @BindView(R.id.mainIconIV) View mainIconIV;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_default;
    }

    @Override
    public void onViewReady() {
        mainIconIV.setOnClickListener(this);
    }

    @Override
    public void initialFragment(String activityName, String fragmentName) {
        if (UserData.isLogin()) {
            startMainActivity();
        } else {
            openLoginFragment();
        }
    }

    public void openLoginFragment() {
        switchFragment(LoginFragment.newInstance());
    }

    public void openSignUpFragment() {
        switchFragment(SignUpFragment.newInstance());
    }

    public void openForgotPasswordFragment() {
        switchFragment(ForgotPasswordFragment.newInstance());
    }

    public void showTitleBar(boolean show) {
        headerCON.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void startMainActivity() {
        super.startMainActivity();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mainIconIV) {
            onBackPressed();
        }
    }
}
