package com.cyvizo.impact_weather.view.fragment.main;

import butterknife.BindView;

import com.server.android.model.AdvisoryItem;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.AdvisoryAdapter;

import java.util.ArrayList;
import java.util.List;

/** Lists a farm's advisories (title, content, level). */
public class AdvisoryFragment extends BaseFragment {

    @BindView(R.id.myFarmLV) ExpandableHeightListView myFarmLV;

    private List<AdvisoryItem> advisoryItems = new ArrayList<>();

    public static AdvisoryFragment newInstance(List<AdvisoryItem> advisoryItems) {
        AdvisoryFragment fragment = new AdvisoryFragment();
        if (advisoryItems != null) fragment.advisoryItems = advisoryItems;
        return fragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_advisory;
    }

    @Override
    public void onViewReady() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setTitle(getString(R.string.main_advisories));
        mainActivity.hideFarmBTN();
        myFarmLV.setExpanded(false);
        myFarmLV.setAdapter(new AdvisoryAdapter(getContext(), advisoryItems));
    }
}
