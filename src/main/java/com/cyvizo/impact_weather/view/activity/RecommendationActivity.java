/*
 * Recommendation host. BaseActivity passes the page name from the intent, "view" opens the list,
 * and openRecommendationDetailFragment shows one item's detail.
 */
package com.cyvizo.impact_weather.view.activity;

import com.cyvizo.impact_weather.util.view.activity.HeaderActivity;
import com.cyvizo.impact_weather.view.fragment.recommendation.RecommendationDetailFragment;
import com.cyvizo.impact_weather.view.fragment.recommendation.RecommendationFragment;
import com.server.android.model.RecommendationItem;

/** Recommendation screens; page "view" lists them. */
public class RecommendationActivity extends HeaderActivity {

    @Override
    public void initialFragment(String activityName, String fragmentName) {
        // Any other page name leaves the screen without a fragment.
        if (fragmentName.equals("view")) openRecommendationFragment();
    }

    public void openRecommendationFragment() {
        switchFragment(RecommendationFragment.newInstance());
    }

    public void openRecommendationDetailFragment(RecommendationItem item) {
        switchFragment(RecommendationDetailFragment.newInstance(item));
    }
}
