/*
 * Shows every station in a paged list with swipe-to-refresh and a load-more button, and opens a
 * station's weather screen on tap. setUpList wires the list, the refresh layout and the request,
 * and then loads the first page; subclasses call it with their own title, placeholder and request.
 * Replies arrive on the EventBus, and showDevices replaces the list on page 1 and appends on later
 * pages. The devices list is the adapter's own backing list, so it is only changed in place.
 */
package com.cyvizo.impact_weather.view.fragment.device;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;
import com.cyvizo.impact_weather.view.activity.DeviceActivity;
import com.cyvizo.impact_weather.view.adapter.DeviceAdapter;
import com.server.android.model.DeviceItem;
import com.server.android.request.BaseRequest;
import com.server.android.request.station.StationAllRequest;
import com.server.android.transformer.station.StationCollectionTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Every station, page by page; a tap opens its weather. SubscribeDeviceFragment reuses the list. */
public class AllDeviceFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.deviceSRL) MultiSwipeRefreshLayout deviceSRL;
    @BindView(R.id.deviceLV) ListView deviceLV;
    @BindView(R.id.placeholderTXT) TextView placeholderTXT;
    @BindView(R.id.loadMoreBTN) View loadMoreBTN;

    /**
     * This instance is handed to the adapter, so it must never be reassigned.
     */
    final List<DeviceItem> devices = new ArrayList<>();
    DeviceAdapter deviceAdapter;
    BaseRequest listRequest;

    public static AllDeviceFragment newInstance() {
        return new AllDeviceFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_device_list;
    }

    @Override
    public void onViewReady() {
        setUpList(R.string.device_all_title, R.string.device_no_station, new StationAllRequest(getContext()));
    }

    void setUpList(int title, int placeholder, BaseRequest request) {
        ((DeviceActivity) getActivity()).setTitle(getString(title));
        deviceAdapter = new DeviceAdapter(getContext(), devices);
        deviceLV.setAdapter(deviceAdapter);
        deviceLV.setOnItemClickListener(this);
        loadMoreBTN.setOnClickListener(this);
        placeholderTXT.setText(placeholder);
        deviceSRL.setColorSchemeResources(R.color.colorPrimary);
        deviceSRL.setSwipeableChildren(deviceLV);
        deviceSRL.setOnRefreshListener(this);
        // The request is stored before onRefresh runs, because onRefresh uses it.
        listRequest = authorize(request).setSwipeRefreshLayout(deviceSRL).showSwipeRefreshLayout(true);
        onRefresh();
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public void onRefresh() {
        listRequest.first();
    }

    @Override
    public void onClick(View view) {
        // The button is hidden until the next reply decides whether more pages exist.
        loadMoreBTN.setVisibility(View.GONE);
        listRequest.next();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((DeviceActivity) getActivity()).startWeatherActivity((int) id);
    }

    @Subscribe
    public void onResponse(StationAllRequest.ServerResponse serverResponse) {
        showDevices(serverResponse.getData(StationCollectionTransformer.class));
    }

    void showDevices(StationCollectionTransformer response) {
        // A first-page reply, from opening or refreshing, replaces the list. For example, page 1
        // with 20 items and has_more shows 20 rows and the button, and page 2 then appends its
        // rows.
        if (listRequest.getPage() <= 1) devices.clear();
        if (succeeded(response)) devices.addAll(response.data);
        // A failed reply hides load-more, but rows that are already loaded stay.
        loadMoreBTN.setVisibility(response.status && response.has_more ? View.VISIBLE : View.GONE);
        showDevices();
    }

    void showDevices() {
        deviceAdapter.notifyDataSetChanged();
        placeholderTXT.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
