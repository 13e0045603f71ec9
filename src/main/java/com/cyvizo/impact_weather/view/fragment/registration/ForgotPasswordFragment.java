/*
 * Shows the forgot-password screen inside RegistrationActivity and, on a tap, opens an e-mail app
 * addressed to the support address from resources. The context is cast to RegistrationActivity, so
 * this fragment works only when hosted there.
 */
package com.cyvizo.impact_weather.view.fragment.registration;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.RegistrationActivity;

/** Passwords are reset by support: the button writes them an e-mail. */
public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.supportEmailBTN) View supportBTN;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void onViewReady() {
        RegistrationActivity registrationActivity = (RegistrationActivity) getContext();
        registrationActivity.showTitleBar(true);
        registrationActivity.setTitle(getString(R.string.forgot_password));
        supportBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle e-mail; the subject is the
        // screen's own title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.forgot_password));
        // Wrapped in a chooser, so the user picks the mail app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.support_email)));
    }
}
