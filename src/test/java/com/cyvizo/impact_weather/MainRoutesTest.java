/*
 * Calls MainActivity's public open methods and checks that each shows the expected fragment. It
 * then follows that fragment's buttons and list items to the screens or intents they lead to. User
 * 1 has two farms and one device; user 2 has none, which brings up the placeholders.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.*;

import com.cyvizo.impact_weather.view.activity.*;
import com.cyvizo.impact_weather.view.fragment.main.*;

import org.junit.Test;

/** The screens MainActivity's public methods open. */
public class MainRoutesTest extends AppTestCase {

    private MainActivity main;

    /**
     * Runs the route, checks the type of the shown fragment, and returns that fragment's root
     * view, so later lookups stay inside it.
     */
    private View open(Runnable route, Class<? extends Fragment> type) {
        route.run();
        Fragment fragment = shown();
        assertTrue(type.isInstance(fragment));
        return fragment.getView();
    }

    /**
     * Only VISIBLE counts, so both GONE and INVISIBLE read as hidden.
     */
    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeListsAndRoutes() {
        main = openMain(1);
        View home = open(main::openHomeFragment, HomeFragment.class);
        ListView farms = home.findViewById(R.id.homeEHLV), devices = home.findViewById(R.id.myDevicesEHLV);
        // Loading is finished once both progress bars stop being visible.
        await(() -> !shown(home, R.id.farmPB) && !shown(home, R.id.devicePB));
        assertEquals(2, farms.getCount());
        assertEquals(1, devices.getCount());
        // When both lists have data, the placeholders and the load-more button stay hidden.
        for (int id : new int[]{R.id.farmPlaceHolderCON, R.id.devicePlaceholderCON, R.id.loadMoreBTN}) assertFalse(shown(home, id));
        assertEquals(R.drawable.placeholder_ads, shadowOf(((ImageView) home.findViewById(R.id.adsIV)).getDrawable()).getCreatedFromResId());

        farms.performItemClick(null, 0, 0);
        assertStarted(FarmActivity.class, "details", "farm_id", 1);
        devices.performItemClick(null, 0, 0);
        assertStarted(WeatherActivity.class, "weather", "station_id", 1);
        home.findViewById(R.id.addFarmBTN).performClick();
        assertStarted(FarmActivity.class, "create", "farm_id", 0);
        home.findViewById(R.id.subscribeBTN).performClick();
        assertStarted(DeviceActivity.class, "subscribe");
        open(home.findViewById(R.id.myFarmBTN)::performClick, FarmFragment.class);
        main.onBackPressed();
        // The empty route only re-reads the shown fragment, which must be HomeFragment again after
        // back; its fresh view is used next.
        View again = open(() -> { }, HomeFragment.class);
        open(again.findViewById(R.id.myDevicesBTN)::performClick, DeviceFragment.class);
    }

    @Test
    public void profileShowsUserAndRoutes() {
        main = openMain(1);
        View profile = open(main::openMyProfileFragment, ProfileFragment.class);
        assertEquals("Juan Dela Cruz", text(profile, R.id.nameTXT));
        assertEquals("Manila, Philippines", text(profile, R.id.addressTXT));
        assertEquals(3, ((ListView) profile.findViewById(R.id.recommendationEHLV)).getCount());
        profile.findViewById(R.id.viewAllBTN).performClick();
        // "View all" opens RecommendationActivity with id 0.
        assertStarted(RecommendationActivity.class, "view", "id", 0);
        open(profile.findViewById(R.id.profileCON)::performClick, SettingsFragment.class);
    }

    @Test
    public void farmListReloadsAndRoutes() {
        main = openMain(1);
        View farm = open(main::openMyFarmFragment, FarmFragment.class);
        ListView list = farm.findViewById(R.id.myFarmLV);
        await(() -> list.getCount() == 2);
        assertFalse(shown(farm, R.id.farmPlaceholderIV));
        // Position 1 is the second farm, id 2.
        list.performItemClick(null, 1, 0);
        assertStarted(FarmActivity.class, "details", "farm_id", 2);
        farm.findViewById(R.id.addFarmBTN).performClick();
        assertStarted(FarmActivity.class, "create", "farm_id", 0);

        // After farm 2 is deleted on the server, the fragment's own refresh callback reloads the
        // list down to one row.
        server.remove("farms", server.find("farms", 2));
        ((SwipeRefreshLayout.OnRefreshListener) shown()).onRefresh();
        await(() -> list.getCount() == 1);
    }

    @Test
    public void noFarmShowsThePlaceholders() {
        main = openMain(2);
        View farm = open(main::openMyFarmFragment, FarmFragment.class);
        // With no farms, the farm screen shows its placeholder image.
        await(() -> shown(farm, R.id.farmPlaceholderIV));
        View home = open(main::openHomeFragment, HomeFragment.class);
        await(() -> shown(home, R.id.farmPlaceHolderCON) && shown(home, R.id.devicePlaceholderCON));
        // The home farm list is hidden rather than shown empty.
        assertFalse(shown(home, R.id.homeEHLV));
    }
}
