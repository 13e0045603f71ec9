package com.cyvizo.impact_weather.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;
import com.cyvizo.impact_weather.view.activity.DeviceActivity;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.DeviceAdapter;
import com.server.android.model.DeviceItem;
import com.server.android.model.SubscriptionItem;
import com.server.android.request.station.StationNearbyRequest;
import com.server.android.request.station.StationSubscriptionListRequest;
import com.server.android.transformer.station.StationCollectionTransformer;
import com.server.android.transformer.station.StationSubscriptionCollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller's subscribed stations (page by page) and the stations near the default farm. Shown by
 * DeviceActivity "list" and by MainActivity.
 */
public class DeviceFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    public static final String TAG = DeviceFragment.class.getName().toString();

    @BindView(R.id.myDevicesEHLV) ExpandableHeightListView myDevicesEHLV;
    @BindView(R.id.nearByEHLV) ExpandableHeightListView nearByEHLV;
    @BindView(R.id.nearbyCON) View nearbyCON;
    @BindView(R.id.subscribeCON) View subscribeCON;
    @BindView(R.id.subscribeBTN) View subscribeBTN;
    @BindView(R.id.devicePlaceholderIV) View devicePlaceholderIV;
    @BindView(R.id.nearbydevicePlaceholderIV) View nearbydevicePlaceholderIV;
    @BindView(R.id.actionBTN) View actionBTN;
    @BindView(R.id.searchingCON) View searchingCON;
    @BindView(R.id.placeholderTXT) TextView placeholderTXT;
    @BindView(R.id.placeholderIV) ImageView placeholderIV;
    @BindView(R.id.deviceSRL) MultiSwipeRefreshLayout deviceSRL;
    @BindView(R.id.loadMoreBTN) View loadMoreBTN;

    private final List<DeviceItem> myDevices = new ArrayList<>();
    private final List<DeviceItem> nearbyDevices = new ArrayList<>();
    private DeviceAdapter myDeviceAdapter;
    private DeviceAdapter nearbyAdapter;
    private StationSubscriptionListRequest subscriptionListRequest;
    private StationNearbyRequest nearbyRequest;

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_device;
    }

    @Override
    public void onViewReady() {
        String title = getString(R.string.device_my_stations);
        if (getActivity() instanceof DeviceActivity) ((DeviceActivity) getActivity()).setTitle(title);
        else if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setTitle(title);

        myDeviceAdapter = setUpList(myDevicesEHLV, myDevices);
        nearbyAdapter = setUpList(nearByEHLV, nearbyDevices);
        subscribeBTN.setOnClickListener(this);
        actionBTN.setOnClickListener(this);
        loadMoreBTN.setOnClickListener(this);
        deviceSRL.setColorSchemeResources(R.color.colorPrimary);
        deviceSRL.setOnRefreshListener(this);

        String authorization = UserData.getString(UserData.AUTHORIZATION);
        subscriptionListRequest = new StationSubscriptionListRequest(getContext());
        subscriptionListRequest.addAuthorization(authorization).setSwipeRefreshLayout(deviceSRL).showSwipeRefreshLayout(true);
        nearbyRequest = new StationNearbyRequest(getContext());
        nearbyRequest.addAuthorization(authorization).showNoInternetConnection(false);
        refreshList();
    }

    private DeviceAdapter setUpList(ExpandableHeightListView listView, List<DeviceItem> items) {
        DeviceAdapter adapter = new DeviceAdapter(getContext(), items);
        listView.setExpanded(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return adapter;
    }

    private void refreshList() {
        searchingCON.setVisibility(View.VISIBLE);
        nearbydevicePlaceholderIV.setVisibility(View.GONE);
        subscriptionListRequest.first();
        nearbyRequest.first();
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
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subscribeBTN:
                ((RouteActivity) getActivity()).startDeviceActivity("subscribe");
                break;
            case R.id.actionBTN:
                ((RouteActivity) getActivity()).startDeviceActivity("map");
                break;
            case R.id.loadMoreBTN:
                loadMoreBTN.setVisibility(View.GONE);
                subscriptionListRequest.next();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((RouteActivity) getActivity()).startWeatherActivity((int) id);
    }

    @Subscribe
    public void onResponse(StationSubscriptionListRequest.ServerResponse serverResponse) {
        StationSubscriptionCollectionTransformer response = serverResponse.getData(StationSubscriptionCollectionTransformer.class);
        if (subscriptionListRequest.getPage() == 1) myDevices.clear();
        if (response.status) {
            for (SubscriptionItem item : response.data) myDevices.add(item.station.data);
        }
        loadMoreBTN.setVisibility(response.status && response.has_more ? View.VISIBLE : View.GONE);
        myDeviceAdapter.notifyDataSetChanged();
        devicePlaceholderIV.setVisibility(myDevices.isEmpty() ? View.VISIBLE : View.GONE);
        myDevicesEHLV.setVisibility(myDevices.isEmpty() ? View.GONE : View.VISIBLE);
        updatePlaceholder();
    }

    @Subscribe
    public void onResponse(StationNearbyRequest.ServerResponse serverResponse) {
        StationCollectionTransformer response = serverResponse.getData(StationCollectionTransformer.class);
        nearbyDevices.clear();
        if (response.status) nearbyDevices.addAll(response.data);
        nearbyAdapter.notifyDataSetChanged();
        searchingCON.setVisibility(View.GONE);
        nearbydevicePlaceholderIV.setVisibility(nearbyDevices.isEmpty() ? View.VISIBLE : View.GONE);
        nearByEHLV.setVisibility(nearbyDevices.isEmpty() ? View.GONE : View.VISIBLE);
        updatePlaceholder();
    }

    /** The screen's own placeholder shows when both lists came back empty. */
    private void updatePlaceholder() {
        int visibility = devicePlaceholderIV.getVisibility() == View.VISIBLE
                && nearbydevicePlaceholderIV.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
        placeholderTXT.setVisibility(visibility);
        placeholderIV.setVisibility(visibility);
    }
}
