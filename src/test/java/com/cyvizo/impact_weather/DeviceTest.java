package com.cyvizo.impact_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvizo.impact_weather.view.activity.DeviceActivity;
import com.cyvizo.impact_weather.view.activity.WeatherActivity;
import com.cyvizo.impact_weather.view.fragment.device.DeviceMapFragment;
import com.google.android.gms.maps.MapView;
import com.server.android.model.DeviceItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J18: DeviceActivity's routes list / map / subscribe / all against the stub server. */
public class DeviceTest extends AppTestCase {

    private DeviceActivity activity;

    private DeviceActivity open(int userId, String page) {
        loginAs(userId);
        activity = Robolectric.buildActivity(DeviceActivity.class, new Intent().putExtra("activity_tag", "device")
                .putExtra("fragment_name", page).putExtra("fragment_bundle", new Bundle())).setup().get();
        return activity;
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<?> target, String page, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("fragment_name"));
    }

    @Test
    public void listShowsMyAndNearbyStationsAndJoinsItsButtons() {
        open(1, "list");
        final ListView mine = view(R.id.myDevicesEHLV), nearby = view(R.id.nearByEHLV);
        await(() -> mine.getCount() == 1 && nearby.getCount() > 0);
        assertEquals("My Stations", ((TextView) view(R.id.mainTitleTXT)).getText().toString());
        assertEquals("Calamba Station", ((DeviceItem) mine.getItemAtPosition(0)).name);
        assertEquals(View.GONE, view(R.id.searchingCON).getVisibility());
        assertEquals(View.GONE, view(R.id.loadMoreBTN).getVisibility());
        assertTrue(((DeviceItem) nearby.getItemAtPosition(0)).location.data.distance.endsWith(" km"));

        mine.performItemClick(null, 0, 1);
        Intent weather = next();
        assertOpens(WeatherActivity.class, "weather", weather);
        assertEquals(1, weather.getBundleExtra("fragment_bundle").getInt("station_id"));
        view(R.id.subscribeBTN).performClick();
        assertOpens(DeviceActivity.class, "subscribe", next());
        view(R.id.actionBTN).performClick();
        assertOpens(DeviceActivity.class, "map", next());
    }

    @Test
    public void emptyListsShowTheirPlaceholders() {
        open(2, "list");
        await(() -> view(R.id.placeholderTXT).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.devicePlaceholderIV).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.nearbydevicePlaceholderIV).getVisibility());
        assertEquals(0, ((ListView) view(R.id.myDevicesEHLV)).getCount());
    }

    @Test
    public void subscribeListsOtherStationsAndATapSubscribes() {
        open(1, "subscribe");
        final ListView list = view(R.id.deviceLV);
        await(() -> list.getCount() == 11);
        DeviceItem first = (DeviceItem) list.getItemAtPosition(0);
        assertEquals(2, first.id);
        list.performItemClick(null, 0, first.id);
        await(() -> list.getCount() == 10);
        assertEquals("Subscribed to Tarlac Station.", ShadowToast.getLatestToast().getView()
                .<TextView>findViewById(R.id.messageTXT).getText().toString());
        assertEquals(2, server.where("subscriptions", "user_id", "1").size());
        assertEquals(View.GONE, view(R.id.placeholderTXT).getVisibility());
    }

    @Test
    public void allListsStationsPageByPage() {
        open(1, "all");
        final ListView list = view(R.id.deviceLV);
        await(() -> list.getCount() == 10);
        assertEquals(View.VISIBLE, view(R.id.loadMoreBTN).getVisibility());
        view(R.id.loadMoreBTN).performClick();
        await(() -> list.getCount() == 12);
        assertEquals(View.GONE, view(R.id.loadMoreBTN).getVisibility());
        list.performItemClick(null, 11, 12);
        assertEquals(12, next().getBundleExtra("fragment_bundle").getInt("station_id"));
    }

    @Test
    public void mapOpensWithoutPlayServices() {
        open(1, "map");
        shadowOf(activity.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof DeviceMapFragment);
        // No Play services here: MapView.onCreate ran and put up Google's own notice instead of tiles.
        ViewGroup notice = (ViewGroup) this.<MapView>view(R.id.deviceMV).getChildAt(0);
        assertTrue(((TextView) notice.getChildAt(0)).getText().toString().contains("Google Play services"));
        assertEquals("Stations Map", ((TextView) view(R.id.mainTitleTXT)).getText().toString());
    }
}
