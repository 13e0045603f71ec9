/*
 * Lists the user's subscribed stations, a page at a time, and the nearby stations, in two lists
 * under one swipe-to-refresh layout. onViewReady builds the adapters and both requests. onStart
 * and each swipe call onRefresh, which asks both requests for their first page, and the @Subscribe
 * handlers fill the lists as replies arrive. showList then picks between each list and its own
 * placeholder, and it shows the screen-wide placeholder only when both lists are empty. The
 * fragment works under a DeviceActivity or a MainActivity, and only a MainActivity host gets its
 * farm button hidden.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;
import com.cyvizo.impact_weather.view.activity.DeviceActivity;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.adapter.DeviceAdapter;
import com.server.android.request.station.StationNearbyRequest;
import com.server.android.request.station.StationSubscriptionListRequest;
import com.server.android.transformer.station.StationCollectionTransformer;
import com.server.android.transformer.station.StationSubscriptionCollectionTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/** The caller's subscribed stations (page by page) and the stations near the default farm. */
public class DeviceFragment extends BusFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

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
        // Hosts of any other type get no title. main() is called only inside the MainActivity
        // branch, so its cast cannot fail there.
        if (getActivity() instanceof DeviceActivity) ((DeviceActivity) getActivity()).setTitle(title);
        else if (getActivity() instanceof MainActivity) {
            main().setTitle(title);
            main().hideFarmBTN();
        }
        myDeviceAdapter = setUpList(myDevicesEHLV);
        nearbyAdapter = setUpList(nearByEHLV);
        // onClick tells these three apart by identity: loadMoreBTN asks for the next page and the
        // other two open device screens.
        for (View v : new View[]{subscribeBTN, actionBTN, loadMoreBTN}) v.setOnClickListener(this);
        deviceSRL.setColorSchemeResources(R.color.colorPrimary);
        deviceSRL.setOnRefreshListener(this);
        subscriptionListRequest = authorize(new StationSubscriptionListRequest(getContext()));
        // Only the subscription request drives the swipe indicator; progress of the nearby search
        // is shown by searchingCON instead.
        subscriptionListRequest.setSwipeRefreshLayout(deviceSRL).showSwipeRefreshLayout(true);
        nearbyRequest = authorize(new StationNearbyRequest(getContext()));
        nearbyRequest.showNoInternetConnection(false);
    }

    /** Reloads on each return: subscriptions may have changed, replies sent while stopped were missed. */
    @Override
    public void onStart() {
        super.onStart();
        // onRefresh uses the requests built in onViewReady, so it relies on that method having run
        // before onStart.
        onRefresh();
    }

    private DeviceAdapter setUpList(ExpandableHeightListView listView) {
        DeviceAdapter adapter = new DeviceAdapter(getContext(), new ArrayList<>());
        listView.setExpanded(true);
        listView.setAdapter(adapter);
        // Both lists open the weather screen on a tap, passing the adapter's row id narrowed from
        // long to int.
        listView.setOnItemClickListener((parent, row, position, id) -> route().startWeatherActivity((int) id));
        return adapter;
    }

    @Override
    public void onRefresh() {
        show(searchingCON, true);
        // Hidden while searching, so that until the nearby reply comes showList cannot treat both
        // lists as empty and show the screen-wide placeholder.
        show(nearbydevicePlaceholderIV, false);
        subscriptionListRequest.first();
        // Both requests go out together. Their replies may come back in either order, and each
        // handler updates only its own list.
        nearbyRequest.first();
    }

    @Override
    public void onClick(View view) {
        if (view == loadMoreBTN) {
            // Hidden at once so it can't be tapped twice; the addPage result in the next reply
            // decides whether it comes back.
            show(loadMoreBTN, false);
            subscriptionListRequest.next();
        } else {
            // Any other view that reaches this branch is subscribeBTN or actionBTN, and actionBTN
            // opens "map".
            route().startDeviceActivity(view == subscribeBTN ? "subscribe" : "map");
        }
    }

    @Subscribe
    public void onResponse(StationSubscriptionListRequest.ServerResponse response) {
        // The return value of addPage alone sets whether loadMoreBTN shows after this page.
        show(loadMoreBTN, myDeviceAdapter.addPage(subscriptionListRequest, response.getData(StationSubscriptionCollectionTransformer.class)));
        showList(myDevicesEHLV, devicePlaceholderIV);
    }

    @Subscribe
    public void onResponse(StationNearbyRequest.ServerResponse response) {
        StationCollectionTransformer result = response.getData(StationCollectionTransformer.class);
        // Cleared first so each reply replaces the nearby list. A failed reply leaves the list
        // empty, which makes its placeholder show.
        nearbyAdapter.clear();
        if (result.status) nearbyAdapter.addAll(result.data);
        show(searchingCON, false);
        showList(nearByEHLV, nearbydevicePlaceholderIV);
    }

    /** The list or, when empty, its placeholder; the screen's placeholder shows when both are empty. */
    private void showList(ListView list, View placeholder) {
        boolean empty = list.getAdapter().isEmpty();
        show(placeholder, empty);
        show(list, !empty);
        // Example: right after a refresh the nearby placeholder is GONE. A subscription reply with
        // no rows therefore leaves none false until the nearby reply also comes back empty.
        boolean none = devicePlaceholderIV.getVisibility() == View.VISIBLE && nearbydevicePlaceholderIV.getVisibility() == View.VISIBLE;
        show(placeholderTXT, none);
        show(placeholderIV, none);
    }
}
