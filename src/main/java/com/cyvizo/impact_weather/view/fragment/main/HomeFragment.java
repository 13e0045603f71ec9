package com.cyvizo.impact_weather.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.StringFormatter;
import com.cyvizo.impact_weather.util.view.activity.RouteActivity;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.DeviceAdapter;
import com.cyvizo.impact_weather.view.adapter.FarmAdapter;
import com.server.android.model.DeviceItem;
import com.server.android.model.FarmItem;
import com.server.android.model.SubscriptionItem;
import com.server.android.request.farm.FarmListRequest;
import com.server.android.request.station.StationSubscriptionListRequest;
import com.server.android.transformer.farm.FarmCollectionTransformer;
import com.server.android.transformer.station.StationSubscriptionCollectionTransformer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The user's farms (all pages), subscribed stations (a page at a time) and the stored advertisement.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {
    public static final String TAG = HomeFragment.class.getName().toString();

    @BindView(R.id.homeEHLV) ExpandableHeightListView homeEHLV;
    @BindView(R.id.myDevicesEHLV) ExpandableHeightListView myDevicesEHLV;
    @BindView(R.id.myFarmBTN) View myFarmBTN;
    @BindView(R.id.myDevicesBTN) View myDevicesBTN;
    @BindView(R.id.addFarmBTN) View addFarmBTN;
    @BindView(R.id.weatherCON) View weatherCON;
    @BindView(R.id.subscribeBTN) View subscribeBTN;
    @BindView(R.id.farmPB) View farmPB;
    @BindView(R.id.devicePB) View devicePB;
    @BindView(R.id.farmPlaceHolderCON) View farmPlaceHolderCON;
    @BindView(R.id.devicePlaceholderCON) View devicePlaceholderCON;
    @BindView(R.id.devicesCON) View devicesCON;
    @BindView(R.id.loadMoreBTN) View loadMoreBTN;
    @BindView(R.id.adsIV) ImageView adsIV;
    @BindView(R.id.homeSRL) MultiSwipeRefreshLayout homeSRL;

    private final List<FarmItem> farms = new ArrayList<>();
    private final List<DeviceItem> devices = new ArrayList<>();
    private FarmAdapter farmAdapter;
    private DeviceAdapter deviceAdapter;
    private FarmListRequest farmListRequest;
    private StationSubscriptionListRequest deviceListRequest;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewReady() {
        ((MainActivity) getActivity()).setTitle("Home");
        for (View v : new View[]{myFarmBTN, myDevicesBTN, addFarmBTN, subscribeBTN, loadMoreBTN}) v.setOnClickListener(this);
        farmAdapter = new FarmAdapter(getContext(), farms);
        homeEHLV.setAdapter(farmAdapter);
        homeEHLV.setOnItemClickListener(this);
        deviceAdapter = new DeviceAdapter(getContext(), devices);
        myDevicesEHLV.setAdapter(deviceAdapter);
        myDevicesEHLV.setOnItemClickListener(this);
        homeSRL.setColorSchemeResources(R.color.colorPrimary);
        homeSRL.setOnRefreshListener(this);
        String token = UserData.getString("authorization");
        farmListRequest = new FarmListRequest(getContext());
        farmListRequest.addAuthorization(token).setSwipeRefreshLayout(homeSRL);
        deviceListRequest = new StationSubscriptionListRequest(getContext());
        deviceListRequest.addAuthorization(token).setSwipeRefreshLayout(homeSRL);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        String image = UserData.getAdvertisementItem().image;
        Picasso.with(getContext()).load(StringFormatter.isEmpty(image) ? null : image)
                .placeholder(R.drawable.placeholder_ads).error(R.drawable.placeholder_ads).into(adsIV);
        farmPB.setVisibility(View.VISIBLE);
        devicePB.setVisibility(View.VISIBLE);
        farmListRequest.first();
        deviceListRequest.first();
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
        RouteActivity activity = (RouteActivity) getActivity();
        switch (v.getId()) {
            case R.id.myFarmBTN:
                ((MainActivity) activity).openMyFarmFragment();
                break;
            case R.id.myDevicesBTN:
                ((MainActivity) activity).openDeviceFragment();
                break;
            case R.id.addFarmBTN:
                activity.startFarmActivity("create", 0, null);
                break;
            case R.id.subscribeBTN:
                activity.startDeviceActivity("subscribe");
                break;
            case R.id.loadMoreBTN:
                devicePB.setVisibility(View.VISIBLE);
                loadMoreBTN.setVisibility(View.GONE);
                deviceListRequest.next();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RouteActivity activity = (RouteActivity) getActivity();
        if (parent == homeEHLV) activity.startFarmActivity("details", farms.get(position).id, null);
        else activity.startWeatherActivity(devices.get(position).id);
    }

    /** Every page is fetched in turn, so the list ends up holding all the user's farms. */
    @Subscribe
    public void onResponse(FarmListRequest.ServerResponse response) {
        FarmCollectionTransformer result = response.getData(FarmCollectionTransformer.class);
        if (farmListRequest.getPage() == 1) farms.clear();
        if (result.status) farms.addAll(result.data);
        farmAdapter.notifyDataSetChanged();
        if (result.status && result.has_more) {
            farmListRequest.next();
            return;
        }
        farmPB.setVisibility(View.GONE);
        farmPlaceHolderCON.setVisibility(farms.isEmpty() ? View.VISIBLE : View.GONE);
        homeEHLV.setVisibility(farms.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onResponse(StationSubscriptionListRequest.ServerResponse response) {
        StationSubscriptionCollectionTransformer result = response.getData(StationSubscriptionCollectionTransformer.class);
        if (deviceListRequest.getPage() == 1) devices.clear();
        if (result.status) for (SubscriptionItem item : result.data) devices.add(item.station.data);
        deviceAdapter.notifyDataSetChanged();
        devicePB.setVisibility(View.GONE);
        loadMoreBTN.setVisibility(result.status && result.has_more ? View.VISIBLE : View.GONE);
        devicePlaceholderCON.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
        devicesCON.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
