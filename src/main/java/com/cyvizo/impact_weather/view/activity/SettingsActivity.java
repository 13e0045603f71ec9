/*
 * Settings host. It swaps the header icon for the back-arrow drawable, while the inherited click
 * listener still calls onBackPressed.
 */
package com.cyvizo.impact_weather.view.activity;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.activity.HeaderActivity;
import com.cyvizo.impact_weather.view.fragment.settings.AboutFragment;

/** Hosts the settings pages; page "about" shows AboutFragment. */
public class SettingsActivity extends HeaderActivity {

    @Override
    public void onViewReady() {
        // super must run first so the icon keeps its back-press listener.
        super.onViewReady();
        mainIconIV.setImageResource(R.drawable.abc_ic_ab_back_material);
    }

    @Override
    public void initialFragment(String activityName, String fragmentName) {
        if (fragmentName.equals("about")) switchFragment(AboutFragment.newInstance());
    }
}
