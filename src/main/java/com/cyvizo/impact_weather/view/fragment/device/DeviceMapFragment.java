/*
 * Shows the caller's subscribed stations as pins on a Google map and opens a station's weather
 * from a pin's info window. Pins need two things: the map from getMapAsync, and the last page of
 * StationSubscriptionListRequest, which onResponse gathers page by page into devices. showMarkers
 * runs when each of these arrives and does nothing until the map exists. Every MapView lifecycle
 * call is forwarded from the matching fragment callback, and the map's saved state travels in its
 * own sub-bundle under MAP_STATE.
 */
package com.cyvizo.impact_weather.view.fragment.device;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.view.fragment.BaseFragment;
import com.cyvizo.impact_weather.view.activity.DeviceActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.server.android.model.DeviceItem;
import com.server.android.model.SubscriptionItem;
import com.server.android.request.station.StationSubscriptionListRequest;
import com.server.android.transformer.station.StationSubscriptionCollectionTransformer;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller's subscribed stations as markers; a marker's info window opens the station's weather.
 * Markers are drawn once both the map is ready and every page of subscriptions has come in.
 */
public class DeviceMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    /**
     * Key of the sub-bundle that onSaveInstanceState writes and onViewCreated reads back for the
     * MapView.
     */
    private static final String MAP_STATE = "map_state";

    @BindView(R.id.deviceMV) MapView deviceMV;

    /**
     * Stations from all pages received so far; cleared when page 1 arrives, so a fresh load does
     * not append to an old one.
     */
    private final List<DeviceItem> devices = new ArrayList<>();
    /**
     * Kept so onResponse can ask for its page number and call next() on the same request.
     */
    private StationSubscriptionListRequest subscriptionListRequest;
    /**
     * Null until onMapReady; showMarkers checks it before drawing.
     */
    private GoogleMap googleMap;

    public static DeviceMapFragment newInstance() {
        return new DeviceMapFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_device_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The MapView gets only its own saved sub-bundle, or null on a first start.
        deviceMV.onCreate(savedInstanceState == null ? null : savedInstanceState.getBundle(MAP_STATE));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewReady() {
        ((DeviceActivity) getActivity()).setTitle(getString(R.string.device_map_title));
        deviceMV.getMapAsync(this);
        subscriptionListRequest = new StationSubscriptionListRequest(getContext());
        // first() starts the paging at page 1; later pages are requested from onResponse.
        authorize(subscriptionListRequest).first();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnInfoWindowClickListener(this);
        showMarkers();
    }

    private void showMarkers() {
        if (googleMap == null) return;
        // showMarkers can run twice, from onMapReady and from the last page, so old pins are
        // cleared to avoid drawing duplicates.
        googleMap.clear();
        for (DeviceItem item : devices) {
            // The station id is kept as the marker's tag and read back as an Integer in
            // onInfoWindowClick.
            googleMap.addMarker(new MarkerOptions().position(item.location.data.getLatLng()).title(item.name).snippet(item.code)).setTag(item.id);
        }
        if (!devices.isEmpty()) {
            // The camera centres on the first station at zoom level 9; with no stations it stays
            // where it is.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(devices.get(0).location.data.getLatLng(), 9));
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        ((DeviceActivity) getActivity()).startWeatherActivity((Integer) marker.getTag());
    }

    @Subscribe
    public void onResponse(StationSubscriptionListRequest.ServerResponse serverResponse) {
        StationSubscriptionCollectionTransformer response = serverResponse.getData(StationSubscriptionCollectionTransformer.class);
        // A failed page stops the paging and leaves the map as it was.
        if (!response.status) return;
        if (subscriptionListRequest.getPage() == 1) devices.clear();
        for (SubscriptionItem item : response.data) devices.add(item.station.data);
        // has_more asks for the next page, whose response comes back to this method; only the last
        // page draws the pins.
        if (response.has_more) subscriptionListRequest.next();
        else showMarkers();
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        deviceMV.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        deviceMV.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the map before the fragment's own handling, while start and resume
        // reach it after, so the two sides mirror each other.
        deviceMV.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        deviceMV.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed with the fragment's view, since a new view brings a new MapView.
        deviceMV.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        deviceMV.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // deviceMV is null once the view has been unbound, so the map state is saved only while
        // the map exists.
        if (deviceMV != null) {
            Bundle mapState = new Bundle();
            deviceMV.onSaveInstanceState(mapState);
            outState.putBundle(MAP_STATE, mapState);
        }
    }
}
