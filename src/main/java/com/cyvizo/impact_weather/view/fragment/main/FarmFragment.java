/*
 * Lists all of the user's farms, with pull-to-refresh and an add button. onViewReady sets up the
 * adapter and the request and asks for the first page at once. Each reply goes to the adapter's
 * addPage, and the placeholder follows whether the adapter ends up empty.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.adapter.FarmAdapter;
import com.server.android.request.farm.FarmListRequest;
import com.server.android.transformer.farm.FarmCollectionTransformer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/** All the user's farms; a tap opens the farm's details. */
public class FarmFragment extends BusFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.myFarmLV) ExpandableHeightListView myFarmLV;
    @BindView(R.id.addFarmBTN) View addFarmBTN;
    @BindView(R.id.farmSRL) SwipeRefreshLayout farmSRL;
    @BindView(R.id.farmPlaceholderIV) View farmPlaceholderIV;

    private FarmAdapter farmAdapter;
    private FarmListRequest farmListRequest;

    public static FarmFragment newInstance() {
        return new FarmFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_farm;
    }

    @Override
    public void onViewReady() {
        main().setTitle("My Farms");
        main().hideFarmBTN();
        // Create mode gets farm id 0 and a null third argument, since there is no farm yet.
        addFarmBTN.setOnClickListener(v -> route().startFarmActivity("create", 0, null));
        myFarmLV.setAdapter(farmAdapter = new FarmAdapter(getContext(), new ArrayList<>()));
        // The tapped farm's id comes from the adapter item at that position, not from the row id.
        myFarmLV.setOnItemClickListener((parent, row, position, id) -> route().startFarmActivity("details", farmAdapter.getItem(position).id, null));
        farmSRL.setColorSchemeResources(R.color.colorPrimary);
        farmSRL.setOnRefreshListener(this);
        farmListRequest = authorize(new FarmListRequest(getContext()));
        farmListRequest.setSwipeRefreshLayout(farmSRL).showSwipeRefreshLayout(true);
        // Runs here rather than in onStart, so coming back to this screen does not reload the list
        // by itself.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        farmListRequest.first();
    }

    @Subscribe
    public void onResponse(FarmListRequest.ServerResponse response) {
        farmAdapter.addPage(farmListRequest, response.getData(FarmCollectionTransformer.class));
        // Only the placeholder is toggled; the list stays visible whether it is empty or not.
        show(farmPlaceholderIV, farmAdapter.isEmpty());
    }
}
