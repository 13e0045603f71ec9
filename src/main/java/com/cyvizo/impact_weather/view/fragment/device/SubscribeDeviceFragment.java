/*
 * Lists the stations the caller can still subscribe to, using the list machinery of
 * AllDeviceFragment, and subscribes to one on tap. The tapped item is held in subscribing until
 * the StationSubscribeRequest response arrives. On success it is removed from devices and the list
 * is redrawn without another fetch.
 */
package com.cyvizo.impact_weather.view.fragment.device;

import android.view.View;
import android.widget.AdapterView;

import com.cyvizo.impact_weather.R;
import com.server.android.model.DeviceItem;
import com.server.android.request.station.StationAvailableRequest;
import com.server.android.request.station.StationSubscribeRequest;
import com.server.android.transformer.station.StationCollectionTransformer;
import com.server.android.transformer.station.StationSubscriptionSingleTransformer;

import org.greenrobot.eventbus.Subscribe;

/**
 * The stations the caller has not subscribed to, all at once (rows drop out as they are
 * subscribed, so pages would shift); a tap subscribes and drops the row. Binds through
 * AllDeviceFragment_ViewBinding.
 */
public class SubscribeDeviceFragment extends AllDeviceFragment {

    /**
     * The station of the last tap; a second tap before the first answer replaces it, so the
     * removal follows the later tap.
     */
    private DeviceItem subscribing;

    public static SubscribeDeviceFragment newInstance() {
        return new SubscribeDeviceFragment();
    }

    @Override
    public void onViewReady() {
        setUpList(R.string.device_subscribe_title, R.string.device_no_available, new StationAvailableRequest(getContext()));
    }

    @Override
    public void onRefresh() {
        // A refresh runs the whole request again instead of restarting from a first page.
        listRequest.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is kept so the response handler can remove that same object from
        // devices.
        subscribing = deviceAdapter.getItem(position);
        authorize(new StationSubscribeRequest(getContext())).setProgressDialog(progress("Subscribing to station..."))
                .addParameters("station_id", subscribing.id)
                .execute();
    }

    @Subscribe
    public void onResponse(StationAvailableRequest.ServerResponse serverResponse) {
        showDevices(serverResponse.getData(StationCollectionTransformer.class));
    }

    @Subscribe
    public void onResponse(StationSubscribeRequest.ServerResponse serverResponse) {
        // toastResult tells the caller the outcome; only a success drops the row.
        if (toastResult(serverResponse.getData(StationSubscriptionSingleTransformer.class))) {
            devices.remove(subscribing);
            showDevices();
        }
    }
}
