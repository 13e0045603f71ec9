/*
 * Drives DeviceActivity's list, subscribe, all and map pages for stub users 1 and 2. Each test
 * logs in, opens one page and waits on the lists until the replies arrive. It then checks the
 * views, the toasts, the activities started and, for subscribing, the server's subscriptions
 * table.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.cyvizo.impact_weather.view.activity.*;
import com.cyvizo.impact_weather.view.fragment.device.DeviceMapFragment;
import com.google.android.gms.maps.MapView;
import com.server.android.model.DeviceItem;

import org.junit.Test;

/** DeviceActivity's routes list / map / subscribe / all against the stub server. */
public class DeviceTest extends AppTestCase {

    /**
     * Overloads AppTestCase.open: logs in, then opens DeviceActivity under the "device" tag with
     * an empty bundle.
     */
    private void open(int userId, String page) {
        loginAs(userId);
        open(DeviceActivity.class, "device", page, new Bundle());
    }

    @Test
    public void listShowsMyAndNearbyStationsAndJoinsItsButtons() {
        open(1, "list");
        ListView mine = view(R.id.myDevicesEHLV), nearby = view(R.id.nearByEHLV);
        // The two lists fill from separate replies, so the test waits until both have data.
        await(() -> mine.getCount() == 1 && nearby.getCount() > 0);
        assertEquals("My Stations", text(R.id.mainTitleTXT));
        // User 1 owns exactly one station, and it is expected to be Calamba Station.
        assertEquals("Calamba Station", ((DeviceItem) mine.getItemAtPosition(0)).name);
        assertEquals(View.GONE, view(R.id.searchingCON).getVisibility());
        assertEquals(View.GONE, view(R.id.loadMoreBTN).getVisibility());
        assertTrue(((DeviceItem) nearby.getItemAtPosition(0)).location.data.distance.endsWith(" km"));

        // A tap on a station in my-devices opens its weather page with station_id 1. The buttons
        // below lead to the subscribe page and the map page.
        mine.performItemClick(null, 0, mine.getItemIdAtPosition(0));
        assertStarted(WeatherActivity.class, "weather", "station_id", 1);
        click(R.id.subscribeBTN);
        assertStarted(DeviceActivity.class, "subscribe");
        click(R.id.actionBTN);
        assertStarted(DeviceActivity.class, "map");
    }

    @Test
    public void emptyListsShowTheirPlaceholders() {
        // User 2 has no stations, so each list shows its placeholder image.
        open(2, "list");
        await(() -> view(R.id.placeholderTXT).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.devicePlaceholderIV).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.nearbydevicePlaceholderIV).getVisibility());
    }

    @Test
    public void subscribeListsOtherStationsAndATapSubscribes() {
        open(1, "subscribe");
        ListView list = view(R.id.deviceLV);
        // User 1 is not subscribed to 11 stations, and the first of them has id 2. Tapping it
        // removes it from the list, shows the toast and leaves user 1 with two subscription rows.
        await(() -> list.getCount() == 11);
        DeviceItem first = (DeviceItem) list.getItemAtPosition(0);
        assertEquals(2, first.id);
        list.performItemClick(null, 0, first.id);
        await(() -> list.getCount() == 10);
        assertEquals("Subscribed to Tarlac Station.", toast());
        assertEquals(2, server.where("subscriptions", "user_id", "1").size());
    }

    @Test
    public void allListsStationsPageByPage() {
        open(1, "all");
        ListView list = view(R.id.deviceLV);
        // The first page holds 10 stations and shows load more. The second page adds the last 2
        // and hides the button, and position 11 is station 12.
        await(() -> list.getCount() == 10);
        assertEquals(View.VISIBLE, view(R.id.loadMoreBTN).getVisibility());
        click(R.id.loadMoreBTN);
        await(() -> list.getCount() == 12);
        assertEquals(View.GONE, view(R.id.loadMoreBTN).getVisibility());
        list.performItemClick(null, 11, list.getItemIdAtPosition(11));
        assertStarted(WeatherActivity.class, "weather", "station_id", 12);
    }

    @Test
    public void mapOpensWithoutPlayServices() {
        open(1, "map");
        // The map page loads without Play services and still shows its fragment and title.
        assertTrue(shown() instanceof DeviceMapFragment);
        assertEquals("Stations Map", text(R.id.mainTitleTXT));
        // No Play services here: MapView.onCreate put up Google's own notice instead of tiles.
        ViewGroup notice = (ViewGroup) this.<MapView>view(R.id.deviceMV).getChildAt(0);
        assertTrue(((TextView) notice.getChildAt(0)).getText().toString().contains("Google Play services"));
    }
}
