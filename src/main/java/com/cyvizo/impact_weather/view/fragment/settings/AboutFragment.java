/*
 * Shows the app's About screen in settings. After the view is bound, onViewReady titles the host
 * SettingsActivity, writes the installed version name into versionTXT and routes taps on the
 * privacy and terms texts to onClick. onClick then opens a WebViewDialog with the matching policy
 * page.
 */
package com.cyvizo.impact_weather.view.fragment.settings;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.SettingsActivity;
import com.cyvizo.impact_weather.view.dialog.WebViewDialog;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    public final static String TAG = AboutFragment.class.getName();

    @BindView(R.id.versionTXT) TextView versionTXT;
    @BindView(R.id.privacyPolicyTXT) TextView privacyPolicyTXT;
    @BindView(R.id.termsTXT) TextView termsTXT;

    private SettingsActivity settingsActivity;

    public static AboutFragment newInstance() {
        return  new AboutFragment();
    }

    @Override
    public void onViewReady() {
        // The cast assumes a SettingsActivity hosts this fragment; any other host throws
        // ClassCastException here.
        settingsActivity = (SettingsActivity) getActivity();
        settingsActivity.setTitle(getString(R.string.about_settings));
        versionTXT.setText(getAppVersion());
        privacyPolicyTXT.setOnClickListener(this);
        termsTXT.setOnClickListener(this);
    }

    /**
     * Builds the label by appending this app's own versionName (lookup flags 0) to a fixed prefix.
     * A NameNotFoundException yields the prefix followed by two dashes instead of failing the
     * screen.
     */
    private String getAppVersion() {
        String appVersion;
        try {
            appVersion = "App Build version " + getContext()
                        .getPackageManager()
                        .getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersion = "App Build version --";
        }
        return appVersion;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_about;
    }

    @Override
    public void onClick(View view) {
        // Both cases show the dialog in the fragment manager under this fragment's TAG; view ids
        // other than the two texts are ignored.
        switch (view.getId()) {
            case R.id.privacyPolicyTXT:
                WebViewDialog.newInstance("http://policies.example/privacy.php").show(getFragmentManager(), TAG);
                break;
            case R.id.termsTXT:
                WebViewDialog.newInstance("http://policies.example/terms.php").show(getFragmentManager(), TAG);
                break;
        }
    }
}
