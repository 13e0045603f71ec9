package com.cyvizo.impact_weather.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.FarmAdapter;
import com.server.android.model.FarmItem;
import com.server.android.request.farm.FarmListRequest;
import com.server.android.transformer.farm.FarmCollectionTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All the user's farms; a tap opens the farm's details.
 */
public class FarmFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    public static final String TAG = FarmFragment.class.getName().toString();

    @BindView(R.id.myFarmLV) ExpandableHeightListView myFarmLV;
    @BindView(R.id.addFarmBTN) View addFarmBTN;
    @BindView(R.id.farmSRL) SwipeRefreshLayout farmSRL;
    @BindView(R.id.farmPlaceholderIV) View farmPlaceholderIV;

    private final List<FarmItem> farms = new ArrayList<>();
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
        ((MainActivity) getActivity()).setTitle("My Farms");
        addFarmBTN.setOnClickListener(this);
        farmAdapter = new FarmAdapter(getContext(), farms);
        myFarmLV.setAdapter(farmAdapter);
        myFarmLV.setOnItemClickListener(this);
        farmSRL.setColorSchemeResources(R.color.colorPrimary);
        farmSRL.setOnRefreshListener(this);
        farmListRequest = new FarmListRequest(getContext());
        farmListRequest.addAuthorization(UserData.getString("authorization"))
                .setSwipeRefreshLayout(farmSRL).showSwipeRefreshLayout(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        farmListRequest.first();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        ((RouteActivity) getActivity()).startFarmActivity("create", 0, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((RouteActivity) getActivity()).startFarmActivity("details", farms.get(position).id, null);
    }

    @Subscribe
    public void onResponse(FarmListRequest.ServerResponse response) {
        FarmCollectionTransformer result = response.getData(FarmCollectionTransformer.class);
        if (farmListRequest.getPage() == 1) farms.clear();
        if (result.status) farms.addAll(result.data);
        farmAdapter.notifyDataSetChanged();
        if (result.status && result.has_more) farmListRequest.next();
        farmPlaceholderIV.setVisibility(farms.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
