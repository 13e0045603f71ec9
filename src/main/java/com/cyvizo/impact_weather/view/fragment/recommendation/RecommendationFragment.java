/*
 * Lists sample recommendations and hands a tapped one to the host activity to show in detail.
 * onViewReady keeps the host as a RecommendationActivity, sets its title and the listeners, and
 * fills the list once. Each swipe-to-refresh replaces the adapter with a new set of six sample
 * items.
 */
package com.cyvizo.impact_weather.view.fragment.recommendation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.SampleData;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.activity.RecommendationActivity;
import com.cyvizo.impact_weather.view.adapter.RecommendationAdapter;
import com.server.android.model.RecommendationItem;

/** The list of recommendations; a tap opens its detail. */
public class RecommendationFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.recommendationEHLV) ExpandableHeightListView recommendationEHLV;
    @BindView(R.id.recommendationCON) View recommendationCON;
    @BindView(R.id.recommendationSRL) SwipeRefreshLayout recommendationSRL;

    /**
     * Set in onViewReady and used later by onItemClick, so a click cannot be handled before
     * onViewReady has run.
     */
    private RecommendationActivity recommendationActivity;

    public static RecommendationFragment newInstance() {
        return new RecommendationFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_recommendation;
    }

    @Override
    public void onViewReady() {
        recommendationActivity = (RecommendationActivity) getActivity();
        recommendationActivity.setTitle(getString(R.string.recommendations));
        recommendationSRL.setColorSchemeResources(R.color.colorPrimary);
        recommendationSRL.setOnRefreshListener(this);
        recommendationEHLV.setOnItemClickListener(this);
        // First fill, so the list is not empty until a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A new adapter on each refresh, so the old items are dropped, not merged.
        recommendationEHLV.setAdapter(new RecommendationAdapter(getContext(), SampleData.getRecommendationItems(6)));
        recommendationSRL.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the tapped position is cast to RecommendationItem and passed on to
        // the host.
        recommendationActivity.openRecommendationDetailFragment((RecommendationItem) parent.getItemAtPosition(position));
    }
}
