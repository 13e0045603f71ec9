/*
 * Drives MainActivity's drawer, its five-cell menu grid, the home screen for the default farm, the
 * farm picker dialog, the advisory list and the feedback form. Tests open main as user 1, who has
 * farms, or user 2, who has none. They route by tapping grid cells or buttons, then check which
 * fragment shows, which dialog is attached or which intent was started. Some server responses are
 * posted straight onto EventBus to check how the screen reacts to them.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.support.v4.app.*;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.cyvizo.impact_weather.view.activity.*;
import com.cyvizo.impact_weather.view.dialog.*;
import com.cyvizo.impact_weather.view.fragment.main.*;
import com.google.gson.JsonObject;
import com.server.android.request.farm.FarmShowRequest;
import com.server.android.request.profile.ProfileEditFieldRequest;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** MainActivity's drawer and grid, the farm's home, AllFarmDialog, advisories, feedback. */
public class MainActivityTest extends AppTestCase {

    /**
     * FarmActivity intents carry the page name plus a fragment_bundle holding farm_id and crop.
     */
    private void assertFarmStarted(String page, int id, String crop) {
        Bundle bundle = assertStarted(FarmActivity.class, page).getBundleExtra("fragment_bundle");
        assertEquals(id, bundle.getInt("farm_id"));
        assertEquals(crop, bundle.getString("crop"));
    }

    /**
     * Builds the cell through the grid's adapter and clicks it. Positions are 0 home, 1 settings,
     * 2 farm picker, 3 feedback and 4 logout, as the first test asserts.
     */
    private Fragment tap(int widget) {
        GridView grid = view(R.id.navMenuGV);
        grid.getAdapter().getView(widget, null, grid).performClick();
        return shown();
    }

    private void awaitFarm(String name) {
        await(() -> shown() instanceof NewHomeFragment && name.equals(text(R.id.mainTitleTXT)));
    }

    /** The drawer's slide advances only in draw passes: one is run after the animation's time. */
    private boolean drawerOpen() {
        // One second of looper time covers the slide. computeScroll then moves the drawer to where
        // the animation ends, and idle runs whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = view(R.id.drawerLayout);
        drawer.computeScroll();
        idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void drawerOpensClosesFollowsAProfileEditAndEachWidgetRoutes() {
        openMain(1);
        click(R.id.mainIconIV);
        assertTrue(drawerOpen());
        click(R.id.hideNavIV);
        assertFalse(drawerOpen());
        click(R.id.mainIconIV);
        assertTrue(drawerOpen());
        // Back with the drawer open only closes the drawer; the activity must not finish.
        activity.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());
        assertEquals("Juan Dela Cruz", text(R.id.navNameTXT));
        assertEquals("+639171234567", text(R.id.navContactTXT));
        // A profile-edit response posted on the bus updates the drawer's name and contact right
        // away.
        EventBus.getDefault().post(new ProfileEditFieldRequest.ServerResponse(
                "{status:true,msg:Updated,data:{id:1,name:'Juan D. Cruz',contact:'+639170000000'}}"));
        assertEquals("Juan D. Cruz", text(R.id.navNameTXT));
        assertEquals("+639170000000", text(R.id.navContactTXT));

        assertEquals(5, this.<GridView>view(R.id.navMenuGV).getCount());
        assertTrue(tap(1) instanceof SettingsFragment);
        assertTrue(tap(3) instanceof FeedbackFragment);
        assertTrue(tap(0) instanceof NewHomeFragment);
        // The picker and logout cells open dialogs instead of replacing the shown fragment.
        tap(2);
        assertNotNull(dialog(AllFarmDialog.TAG));
        tap(4);
        assertNotNull(dialog(LogoutDialog.TAG));
    }

    @Test
    public void homeShowsTheDefaultFarmAndRoutesItsButtons() {
        openMain(1);
        awaitFarm("Green Valley Farm");
        // A show response for farm 2 arrives while farm 1 is on screen, and the checks below prove
        // the home screen still shows farm 1.
        EventBus.getDefault().post(new FarmShowRequest.ServerResponse("{status:true,data:{id:2,name:'Hillside Farm'}}"));
        assertEquals("Juan Dela Cruz", text(R.id.nameTXT));
        assertEquals("Green Valley Farm", text(R.id.farmNameTXT));
        assertEquals("2.5 ha", text(R.id.farmSizeTXT));
        assertEquals("Rice, Corn", text(R.id.farmVegiTXT));
        assertEquals("31°C", text(R.id.degreesTXT));
        assertEquals("Calamba Station", text(R.id.placeTXT));
        assertEquals("Feels like 35°C", text(R.id.feelsLikeTXT));
        assertTrue(text(R.id.advisoryTXT).contains("Critical 1"));
        assertEquals(4, this.<RecyclerView>view(R.id.hourlyRV).getAdapter().getItemCount());
        assertEquals(5, this.<RecyclerView>view(R.id.weeklyRV).getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.addFarmCON).getVisibility());

        // Each farm button starts FarmActivity for farm 1 with crop "Rice", the first of its
        // crops.
        click(R.id.farmEditBTN);
        assertFarmStarted("edit", 1, "Rice");
        click(R.id.farmInfoBTN);
        assertFarmStarted("details", 1, "Rice");
        click(R.id.addActivityBTN);
        assertFarmStarted("journal", 1, "Rice");
        // The first device row opens the weather page for station 1.
        this.<ListView>view(R.id.deviceLV).performItemClick(null, 0, 0);
        assertStarted(WeatherActivity.class, "weather", "station_id", 1);
        click(R.id.meteogramIV);
        assertTrue(shown().getChildFragmentManager().findFragmentByTag(MeteogramDialog.TAG) instanceof DialogFragment);

        click(R.id.advisoryCON);
        await(() -> shown() instanceof AdvisoryFragment);
        // Recreates the activity while advisories show; the rebuilt list must still hold three
        // items.
        activity = (MainActivity) controllers.get(0).recreate().get();
        ListView advisories = view(R.id.myFarmLV);
        assertEquals(3, advisories.getCount());
        TextView level = advisories.getAdapter().getView(0, null, advisories).findViewById(R.id.levelTXT);
        assertEquals("CRITICAL", level.getText().toString());
        // The level label takes the critical color resource when the level is critical.
        assertEquals(activity.getResources().getColor(R.color.critical), level.getCurrentTextColor());
        activity.onBackPressed();
        awaitFarm("Green Valley Farm");
        tap(1);
        // The settings screen hides the refresh button; back returns to the farm's home.
        assertEquals(View.GONE, view(R.id.refreshBTN).getVisibility());
        activity.onBackPressed();
        awaitFarm("Green Valley Farm");
        click(R.id.diseaseBTN);
        assertTrue(shown() instanceof FeedbackFragment);
    }

    @Test
    public void farmPickerOpensThePickedFarmAndRefreshKeepsIt() {
        openMain(1);
        awaitFarm("Green Valley Farm");
        click(R.id.farmBTN);
        ListView farms = dialog(AllFarmDialog.TAG).getView().findViewById(R.id.farmLV);
        await(() -> farms.getCount() == 2);
        // Picking the second row opens Hillside Farm on the home screen and dismisses the picker.
        farms.performItemClick(null, 1, 2);
        awaitFarm("Hillside Farm");
        assertNull(dialog(AllFarmDialog.TAG));
        Fragment picked = shown();
        click(R.id.refreshBTN);
        // Refresh builds a new fragment, but it keeps the picked farm instead of going back to the
        // default.
        await(() -> shown() != picked && "Hillside Farm".equals(text(R.id.mainTitleTXT)));
    }

    @Test
    public void noFarmAndAnotherUsersFarmShowAddFarm() {
        // User 2 has no farm, so home shows the add-farm card and hides the farm card and the
        // picker button.
        MainActivity main = openMain(2);
        shown();
        assertEquals(View.VISIBLE, view(R.id.addFarmCON).getVisibility());
        assertEquals(View.GONE, view(R.id.farmCON).getVisibility());
        assertEquals(View.GONE, view(R.id.farmBTN).getVisibility());
        click(R.id.addFarmCON);
        assertFarmStarted("create", 0, null);
        tap(2);
        View farms = dialog(AllFarmDialog.TAG).getView();
        // The picker opened from the grid shows its empty-state text.
        await(() -> farms.findViewById(R.id.emptyTXT).getVisibility() == View.VISIBLE);
        ((AllFarmDialog) dialog(AllFarmDialog.TAG)).dismiss();

        // Farm 3 belongs to another user, so it is refused with a toast and the add-farm card
        // stays.
        main.openNewHomeFragment(3);
        await(() -> "Farm not found.".equals(toast()));
        assertEquals(View.VISIBLE, view(R.id.addFarmCON).getVisibility());
    }

    @Test
    public void feedbackIsRefusedWithoutMessageAndStoredWithFarmAndPhoto() throws Exception {
        openMain(1).openFeedbackFragment();
        FeedbackFragment feedback = (FeedbackFragment) shown();
        Spinner farms = view(R.id.farmSPR);
        // The farm spinner lists the user's two farms; opening the picker from the grid leaves it
        // unchanged.
        await(() -> farms.getCount() == 2);
        tap(2);
        ListView picker = dialog(AllFarmDialog.TAG).getView().findViewById(R.id.farmLV);
        await(() -> picker.getCount() == 2);
        assertEquals(2, farms.getCount());
        click(R.id.uploadBTN);
        assertNotNull(feedback.getChildFragmentManager().findFragmentByTag(ImagePickerDialog.TAG));

        // Submitting without a message is refused: the field gets an error and no feedback row is
        // stored.
        click(R.id.submitBTN);
        TextView message = view(R.id.messageET);
        await(() -> message.getError() != null);
        assertEquals("The message field is required.", message.getError().toString());
        assertEquals(0, server.table("feedback").size());

        File photo = File.createTempFile("leaf", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // A three-byte temp file is handed in as the picked photo.
        feedback.result(photo);
        message.setText("Yellow spots on the leaves");
        farms.setSelection(1);
        click(R.id.submitBTN);
        await(() -> server.table("feedback").size() == 1 && text(R.id.messageET).isEmpty());
        JsonObject row = server.table("feedback").get(0).getAsJsonObject();
        assertEquals("Yellow spots on the leaves", row.get("message").getAsString());
        // Spinner index 1 is the second farm, id 2.
        assertEquals(2, row.get("farm_id").getAsInt());
        // The stored image is a URL under the server's files/ path, so the photo was uploaded.
        assertTrue(row.get("image").getAsString().startsWith(server.url() + "files/"));
        assertEquals("Thank you for your feedback.", toast());
    }
}
