/*
 * Lets the user draw a farm boundary on a Google map by tapping points, which are kept in one list
 * in tap order. Every change runs draw(), which updates the count on the continue button and
 * redraws every marker and the outline from scratch. The map arrives asynchronously, so draw()
 * tolerates a null map until onMapReady runs. The hosting fragment's lifecycle calls are forwarded
 * to the MapView, which needs them to render. Continue passes the list to the parent fragment,
 * reset empties it, and search moves the camera to a geocoded place.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.lib.ToastMessage;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.server.android.model.MapItem;

import java.util.ArrayList;
import java.util.List;

/** A farm's outline: each map tap adds a point; continue hands the points back; search finds a typed place. */
public class FarmMapDialog extends BaseDialog implements View.OnClickListener, OnMapReadyCallback {

    public static final String TAG = FarmMapDialog.class.getName();

    @BindView(R.id.continueBTN) TextView continueBTN;
    @BindView(R.id.reDrawBTN) View reDrawBTN;
    @BindView(R.id.searchBTN) View searchBTN;
    @BindView(R.id.mainIconIV) View mainIconIV;
    @BindView(R.id.howIV) ImageView howIV;
    @BindView(R.id.hintTXT) View hintTXT;
    @BindView(R.id.mainTitleTXT) TextView mainTitleTXT;

    private MapView mapView;
    private EditText searchET;
    private GoogleMap googleMap;
    /**
     * The list is shared by addPoint, draw and onClick, and its order is the order in which the
     * outline's vertices are drawn.
     */
    private final List<MapItem> points = new ArrayList<>();

    public interface Callback {
        void onSuccess(List<MapItem> points);
    }

    /** Shown in a Callback fragment's child manager, which gets the points. */
    public static FarmMapDialog newInstance(List<MapItem> points) {
        FarmMapDialog dialog = new FarmMapDialog();
        // The given points are copied into this dialog's own list, so tapping reset here does not
        // empty the caller's list.
        dialog.points.addAll(points);
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_farm_map;
    }

    @Override
    public void onViewReady() {
        mapView = getView().findViewById(R.id.mapView);
        searchET = getView().findViewById(R.id.searchET);
        mainTitleTXT.setText(R.string.farm_map_title);
        for (View view : new View[]{continueBTN, reDrawBTN, searchBTN, mainIconIV, howIV, hintTXT}) view.setOnClickListener(this);
        // MapView.onCreate has to be called before getMapAsync.
        mapView.onCreate(null);
        mapView.getMapAsync(this);
        // Runs before the map is ready, so at this point it only sets the button's count.
        draw();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnMapClickListener(latLng -> addPoint(latLng.latitude, latLng.longitude));
        // When points already exist, the camera opens at zoom 16 on the first point.
        if (!points.isEmpty()) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(points.get(0)), 16));
        draw();
    }

    public void addPoint(double latitude, double longitude) {
        MapItem point = new MapItem();
        point.geo_lat = latitude;
        point.geo_long = longitude;
        points.add(point);
        draw();
    }

    private static LatLng latLng(MapItem point) {
        return new LatLng(point.geo_lat, point.geo_long);
    }

    private void draw() {
        // The button text is updated even without a map, so the count is always current.
        continueBTN.setText(getString(R.string.farm_map_continue, points.size()));
        if (googleMap == null) return;
        // Clearing the map first keeps markers from earlier draws from piling up; each draw places
        // every point again.
        googleMap.clear();
        // When there are no points, the map is left empty and no polygon is drawn.
        if (points.isEmpty()) return;
        PolygonOptions outline = new PolygonOptions().strokeColor(Color.RED).fillColor(0x4400C853);
        for (MapItem point : points) {
            outline.add(latLng(point));
            googleMap.addMarker(new MarkerOptions().position(latLng(point)));
        }
        googleMap.addPolygon(outline);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continueBTN:
                ((Callback) getParentFragment()).onSuccess(points);
                dismiss();
                break;
            case R.id.reDrawBTN:
                points.clear();
                draw();
                break;
            case R.id.mainIconIV:
                dismiss();
                break;
            case R.id.howIV:
            case R.id.hintTXT:
                // The icon and the hint text itself both toggle the hint, so tapping the visible
                // hint hides it.
                hintTXT.setVisibility(hintTXT.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.searchBTN:
                search(searchET.getText().toString().trim());
                break;
        }
    }

    private void search(String place) {
        try {
            // Only the first geocoder match is used. An empty result makes get(0) throw, and that
            // lands in the catch block below.
            Address found = new Geocoder(getContext()).getFromLocationName(place, 1).get(0);
            // The camera moves only once the map exists, and zoom 15 is one step wider than the
            // zoom used on open.
            if (googleMap != null) googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(found.getLatitude(), found.getLongitude()), 15));
        } catch (Exception notFound) {
            ToastMessage.show(getActivity(), getString(R.string.farm_map_not_found, place), ToastMessage.Status.FAILED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogCustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed together with the dialog's view, because onViewReady created it
        // with that view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
