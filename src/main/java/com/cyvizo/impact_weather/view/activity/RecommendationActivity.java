package com.cyvizo.impact_weather.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.view.fragment.recommendation.RecommendationDetailFragment;
import com.cyvizo.impact_weather.view.fragment.recommendation.RecommendationFragment;
import com.server.android.model.RecommendationItem;

/**
 * Recommendation screens; page "view" lists them. The header icon goes back.
 */
public class RecommendationActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = RecommendationActivity.class.getName().toString();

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
        switch (fragmentName) {
            case "view":
                openRecommendationFragment();
                break;
        }
    }

    public void openRecommendationFragment() {
        switchFragment(RecommendationFragment.newInstance());
    }

    public void openRecommendationDetailFragment(RecommendationItem item) {
        switchFragment(RecommendationDetailFragment.newInstance(item));
    }

    public void setTitle(String title) {
        mainTitleTXT.setText(title);
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
