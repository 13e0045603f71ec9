package com.cyvizo.impact_weather.view.fragment.device;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.data.UserData;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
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

    public static final String TAG = SubscribeDeviceFragment.class.getName().toString();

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
        listRequest.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        subscribing = deviceAdapter.getItem(position);
        new StationSubscribeRequest(getContext())
                .setProgressDialog(ProgressDialog.show(getContext(), "", "Subscribing to station...", false, false))
                .addAuthorization(UserData.getString(UserData.AUTHORIZATION))
                .addParameters("station_id", subscribing.id)
                .execute();
    }

    @Subscribe
    public void onResponse(StationAvailableRequest.ServerResponse serverResponse) {
        showDevices(serverResponse.getData(StationCollectionTransformer.class));
    }

    @Subscribe
    public void onResponse(StationSubscribeRequest.ServerResponse serverResponse) {
        StationSubscriptionSingleTransformer response = serverResponse.getData(StationSubscriptionSingleTransformer.class);
        if (response.status) {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.SUCCESS);
            devices.remove(subscribing);
            showDevices();
        } else {
            ToastMessage.show(getActivity(), response.msg, ToastMessage.Status.FAILED);
        }
    }
}
