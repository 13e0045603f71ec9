package com.cyvizo.impact_weather.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.view.fragment.settings.AboutFragment;

/**
 * Hosts the settings pages under a header whose icon goes back.
 */
public class SettingsActivity extends RouteActivity implements View.OnClickListener {

    @BindView(R.id.mainIconIV) ImageView mainIconIV;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;

    @Override
    public int onLayoutSet() {
        return R.layout.activity_default;
    }

    @Override
    public void onViewReady() {
        mainIconIV.setImageResource(R.drawable.abc_ic_ab_back_material);
        mainIconIV.setOnClickListener(this);
    }

    @Override
    public void initialFragment(String activityName, String fragmentName) {
        switch (fragmentName) {
            case "about":
                switchFragment(AboutFragment.newInstance());
                break;
        }
    }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
