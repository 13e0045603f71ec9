package com.cyvizo.impact_weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvizo.impact_weather.view.activity.*;
import com.cyvizo.impact_weather.view.fragment.main.*;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainRoutesTest extends AppTestCase {

    private MainActivity main;

    private void start(int user) {
        loginAs(user);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("activity_tag", "main").putExtra("fragment_name", "home")).setup().get();
    }

    private View open(Runnable route, Class<? extends Fragment> type) {
        route.run();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(type.isInstance(shown));
        return shown.getView();
    }

    private void assertStarted(Class<?> activity, String page, String key, int value) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("fragment_name"));
        if (key != null) assertEquals(value, next.getBundleExtra("fragment_bundle").getInt(key));
    }

    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeListsAndRoutes() {
        start(1);
        final View home = open(main::openHomeFragment, HomeFragment.class);
        ListView farms = home.findViewById(R.id.homeEHLV), devices = home.findViewById(R.id.myDevicesEHLV);
        await(() -> !shown(home, R.id.farmPB) && !shown(home, R.id.devicePB));
        assertEquals(2, farms.getCount());
        assertEquals(1, devices.getCount());
        for (int id : new int[]{R.id.farmPlaceHolderCON, R.id.devicePlaceholderCON, R.id.loadMoreBTN}) assertFalse(shown(home, id));
        assertEquals(R.drawable.placeholder_ads, shadowOf(((ImageView) home.findViewById(R.id.adsIV)).getDrawable()).getCreatedFromResId());

        farms.performItemClick(null, 0, 0);
        assertStarted(FarmActivity.class, "details", "farm_id", 1);
        devices.performItemClick(null, 0, 0);
        assertStarted(WeatherActivity.class, "weather", "station_id", 1);
        home.findViewById(R.id.addFarmBTN).performClick();
        assertStarted(FarmActivity.class, "create", "farm_id", 0);
        home.findViewById(R.id.subscribeBTN).performClick();
        assertStarted(DeviceActivity.class, "subscribe", null, 0);
        open(home.findViewById(R.id.myFarmBTN)::performClick, FarmFragment.class);
        main.onBackPressed();
        View again = open(() -> { }, HomeFragment.class);
        open(again.findViewById(R.id.myDevicesBTN)::performClick, DeviceFragment.class);
    }

    @Test
    public void profileShowsUserAndRoutes() {
        start(1);
        View profile = open(main::openMyProfileFragment, ProfileFragment.class);
        assertEquals("Juan Dela Cruz", ((TextView) profile.findViewById(R.id.nameTXT)).getText().toString());
        assertEquals("Manila, Philippines", ((TextView) profile.findViewById(R.id.addressTXT)).getText().toString());
        assertEquals(3, ((ListView) profile.findViewById(R.id.recommendationEHLV)).getCount());
        profile.findViewById(R.id.viewAllBTN).performClick();
        assertStarted(RecommendationActivity.class, "view", "id", 0);
        open(profile.findViewById(R.id.profileCON)::performClick, SettingsFragment.class);
    }

    @Test
    public void farmListReloadsAndRoutes() {
        start(1);
        final View farm = open(main::openMyFarmFragment, FarmFragment.class);
        final ListView list = farm.findViewById(R.id.myFarmLV);
        await(() -> list.getCount() == 2);
        assertFalse(shown(farm, R.id.farmPlaceholderIV));
        list.performItemClick(null, 1, 0);
        assertStarted(FarmActivity.class, "details", "farm_id", 2);
        farm.findViewById(R.id.addFarmBTN).performClick();
        assertStarted(FarmActivity.class, "create", "farm_id", 0);

        server.remove("farms", server.find("farms", 2));
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        await(() -> list.getCount() == 1);
    }

    @Test
    public void noFarmShowsThePlaceholders() {
        start(2);
        final View farm = open(main::openMyFarmFragment, FarmFragment.class);
        await(() -> shown(farm, R.id.farmPlaceholderIV));
        final View home = open(main::openHomeFragment, HomeFragment.class);
        await(() -> shown(home, R.id.farmPlaceHolderCON) && shown(home, R.id.devicePlaceholderCON));
        assertFalse(shown(home, R.id.homeEHLV));
    }
}
