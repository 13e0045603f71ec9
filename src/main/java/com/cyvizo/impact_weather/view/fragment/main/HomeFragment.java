/*
 * Home screen with the user's farm list, subscribed station list and an advertisement image, all
 * refreshed by one swipe gesture. onViewReady wires the buttons and adapters, builds both requests
 * on the shared homeSRL, then calls onRefresh. onRefresh reloads the ad from UserData, shows both
 * progress bars and asks each request for its first page. Each reply goes to its adapter's addPage
 * and then swaps the progress bar, placeholder and list for that section. More stations are asked
 * for through loadMoreBTN.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.StringFormatter;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;
import com.cyvizo.impact_weather.view.adapter.DeviceAdapter;
import com.cyvizo.impact_weather.view.adapter.FarmAdapter;
import com.server.android.request.farm.FarmListRequest;
import com.server.android.request.station.StationSubscriptionListRequest;
import com.server.android.transformer.farm.FarmCollectionTransformer;
import com.server.android.transformer.station.StationSubscriptionCollectionTransformer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/** The user's farms (all pages), subscribed stations (a page at a time) and the stored advertisement. */
public class HomeFragment extends BusFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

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
        main().setTitle("Home");
        main().hideFarmBTN();
        // onClick tells these apart by identity; loadMoreBTN is handled by the final else.
        for (View v : new View[]{myFarmBTN, myDevicesBTN, addFarmBTN, subscribeBTN, loadMoreBTN}) v.setOnClickListener(this);
        homeEHLV.setAdapter(farmAdapter = new FarmAdapter(getContext(), new ArrayList<>()));
        // A farm row opens the details screen with the adapter item's id.
        homeEHLV.setOnItemClickListener((parent, row, position, id) -> route().startFarmActivity("details", farmAdapter.getItem(position).id, null));
        myDevicesEHLV.setAdapter(deviceAdapter = new DeviceAdapter(getContext(), new ArrayList<>()));
        // A station row passes the adapter item's id, not the row id that DeviceFragment uses.
        myDevicesEHLV.setOnItemClickListener((parent, row, position, id) -> route().startWeatherActivity(deviceAdapter.getItem(position).id));
        homeSRL.setColorSchemeResources(R.color.colorPrimary);
        homeSRL.setOnRefreshListener(this);
        farmListRequest = authorize(new FarmListRequest(getContext()));
        // Both requests are tied to the same homeSRL, so one indicator serves both lists.
        farmListRequest.setSwipeRefreshLayout(homeSRL);
        deviceListRequest = authorize(new StationSubscriptionListRequest(getContext()));
        deviceListRequest.setSwipeRefreshLayout(homeSRL);
        // Called here rather than in onStart, so coming back to this screen does not reload it by
        // itself.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        String image = UserData.getAdvertisementItem().image;
        // A null or empty path is passed to Picasso as null, which shows the placeholder instead
        // of failing on an empty path. The error drawable covers a path that fails to load.
        Picasso.with(getContext()).load(StringFormatter.isEmpty(image) ? null : image)
                .placeholder(R.drawable.placeholder_ads).error(R.drawable.placeholder_ads).into(adsIV);
        // Each progress bar stays shown until the reply for its own list comes back.
        show(farmPB, true);
        show(devicePB, true);
        farmListRequest.first();
        deviceListRequest.first();
    }

    @Override
    public void onClick(View v) {
        if (v == myFarmBTN) main().openMyFarmFragment();
        else if (v == myDevicesBTN) main().openDeviceFragment();
        else if (v == addFarmBTN) route().startFarmActivity("create", 0, null);
        else if (v == subscribeBTN) route().startDeviceActivity("subscribe");
        else {
            // Load-more branch: devicePB shows again and loadMoreBTN hides until the reply for the
            // next page sets it.
            show(devicePB, true);
            show(loadMoreBTN, false);
            deviceListRequest.next();
        }
    }

    @Subscribe
    public void onResponse(FarmListRequest.ServerResponse response) {
        // When addPage returns false, the progress bar, placeholder and list are all left as they
        // were.
        if (!farmAdapter.addPage(farmListRequest, response.getData(FarmCollectionTransformer.class))) return;
        show(farmPB, false);
        show(farmPlaceHolderCON, farmAdapter.isEmpty());
        show(homeEHLV, !farmAdapter.isEmpty());
    }

    @Subscribe
    public void onResponse(StationSubscriptionListRequest.ServerResponse response) {
        // The return value of addPage decides whether loadMoreBTN shows again after this page.
        show(loadMoreBTN, deviceAdapter.addPage(deviceListRequest, response.getData(StationSubscriptionCollectionTransformer.class)));
        show(devicePB, false);
        // Exactly one of the placeholder and the station container is visible after each reply.
        show(devicePlaceholderCON, deviceAdapter.isEmpty());
        show(devicesCON, !deviceAdapter.isEmpty());
    }
}
