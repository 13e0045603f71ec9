/*
 * Entry screen for accounts. initialFragment routes on the stored login, and the open methods
 * switch between the login, sign-up and forgot-password pages. showTitleBar lets a page hide the
 * shared header.
 */
package com.cyvizo.impact_weather.view.activity;

import android.view.View;

import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.activity.HeaderActivity;
import com.cyvizo.impact_weather.view.fragment.registration.ForgotPasswordFragment;
import com.cyvizo.impact_weather.view.fragment.registration.LoginFragment;
import com.cyvizo.impact_weather.view.fragment.registration.SignUpFragment;

/** The launcher: a stored user goes straight to MainActivity, anyone else gets the login screen. */
public class RegistrationActivity extends HeaderActivity {

    @Override
    public void initialFragment(String activityName, String fragmentName) {
        // The page name from the intent is ignored here; login state alone decides.
        if (UserData.isLogin()) startMainActivity();
        else openLoginFragment();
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

    @Override
    public void startMainActivity() {
        super.startMainActivity();
        // Finishing removes this activity, so back from MainActivity does not return to login.
        finish();
    }
}
