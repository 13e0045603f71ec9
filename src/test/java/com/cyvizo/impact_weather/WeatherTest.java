/*
 * Drives the station weather screen and the recommendation screens against the stub server. A
 * station opens the way the app opens it: a RecommendationActivity is built only to call
 * startWeatherActivity, and the intent it starts is built into the WeatherActivity under test.
 * Tests change the server's stored rows to change what a refresh returns and read subscriptions
 * back from the server. Dialogs are sought among the shown fragment's children.
 */
package com.cyvizo.impact_weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.cyvizo.impact_weather.view.activity.*;
import com.cyvizo.impact_weather.view.dialog.*;
import com.cyvizo.impact_weather.view.dialog.defaultdialog.ConfirmationDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The station weather screen and the recommendations, against the stub server. */
public class WeatherTest extends AppTestCase {

    /** Opened from RouteActivity.startWeatherActivity's intent. */
    private ActivityController<WeatherActivity> openStation(int id, boolean loaded) {
        activity = build(RecommendationActivity.class, null).get();
        ((RecommendationActivity) activity).startWeatherActivity(id);
        ActivityController<WeatherActivity> c = build(WeatherActivity.class, shadowOf(activity).getNextStartedActivity());
        // The subscribe button getting text marks a loaded station; the wait is skipped where the
        // station is not expected to load.
        if (loaded) await(() -> button(c).length() > 0);
        activity = c.get();
        return c;
    }

    private static String button(ActivityController<WeatherActivity> c) {
        // Reads through the controller's own window, so it works for an activity that is not the
        // current one.
        return text(c.get().getWindow().getDecorView(), R.id.subscribeBTN);
    }

    @Override
    protected DialogFragment dialog(String tag) {
        // Dialogs here are children of the shown fragment, so this looks in its child fragment
        // manager; it gives null when no child has the tag.
        return (DialogFragment) shown().getChildFragmentManager().findFragmentByTag(tag);
    }

    private void clickRow(int recyclerId) {
        // Taps the first row; the row must be laid out, or the view holder is null and this
        // throws.
        this.<RecyclerView>view(recyclerId).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void stationInfoRefreshAndTaps() throws Exception {
        loginAs(1);
        openStation(1, true);
        assertEquals("Calamba Station (CLB-01)", text(R.id.mainTitleTXT));
        assertEquals("31°C", text(R.id.degreesTXT));
        assertEquals(4, this.<RecyclerView>view(R.id.hourlyRV).getAdapter().getItemCount());
        assertEquals(5, this.<RecyclerView>view(R.id.dailyRV).getAdapter().getItemCount());

        // The stored station is edited, then onRefresh is called on the shown fragment directly,
        // which must implement the listener or the cast fails.
        server.find("stations", 1).getAsJsonObject("current").addProperty("temperature", "35°C");
        ((SwipeRefreshLayout.OnRefreshListener) shown()).onRefresh();
        await(() -> text(R.id.degreesTXT).equals("35°C"));

        // The meteogram URL is kept as the view's tag and must be served as a readable image.
        assertNotNull(javax.imageio.ImageIO.read(new java.net.URL(view(R.id.meteogramIV).getTag().toString())));
        click(R.id.meteogramIV);
        DialogFragment meteogram = dialog(MeteogramDialog.TAG);
        assertEquals("Calamba Station (CLB-01)", text(meteogram.getView(), R.id.titleTXT));
        meteogram.dismiss();

        clickRow(R.id.dailyRV);
        DialogFragment detail = dialog(WeatherDetailDialog.TAG);
        assertEquals("Monday, 2018-06-04", text(detail.getView(), R.id.dateTXT));
        assertEquals("Humidity: 60%", text(detail.getView(), R.id.humidityTXT));
        detail.dismiss();

        clickRow(R.id.hourlyRV);
        assertStarted(RecommendationActivity.class, "view");
        click(R.id.mainIconIV);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownStationToastsAndGoesBack() {
        loginAs(1);
        openStation(99, false);
        await(activity::isFinishing);
        assertEquals("Station not found.", toast());
    }

    @Test
    public void subscribeRefusedTwiceThenUnsubscribe() {
        loginAs(1);
        // Two screens for station 2 are opened and loaded; the second is then stopped so only the
        // first is in front.
        ActivityController<WeatherActivity> first = openStation(2, true), second = openStation(2, true);
        assertEquals("SUBSCRIBE", button(second));
        second.pause().stop();

        first.get().findViewById(R.id.subscribeBTN).performClick();
        await(() -> button(first).equals("UNSUBSCRIBE"));
        assertEquals(1, server.findBy("subscriptions", "station_id", "2").get("user_id").getAsInt());

        first.pause().stop();
        second.start().resume();
        // The second screen still shows its stale SUBSCRIBE; the server refuses, and the button
        // stays as it was.
        click(R.id.subscribeBTN);
        await(() -> toast().equals("You are already subscribed to this station."));
        assertEquals("SUBSCRIBE", button(second));

        second.pause().stop();
        first.start().resume();
        // activity must point at the first screen again for click and dialog to reach it.
        activity = first.get();
        click(R.id.subscribeBTN);
        // Confirming unsubscribes, closes the screen and removes the subscription row.
        dialog(ConfirmationDialog.TAG).getView().findViewById(R.id.positiveBTN).performClick();
        await(activity::isFinishing);
        assertNull(server.findBy("subscriptions", "station_id", "2"));
    }

    @Test
    public void recommendationsListAndDetail() {
        activity = build(RecommendationActivity.class, null).get();
        ((RecommendationActivity) activity).startRecommendationActivity(0, "view");
        activity = build(RecommendationActivity.class, shadowOf(activity).getNextStartedActivity()).get();
        await(() -> view(R.id.recommendationEHLV) != null);
        assertEquals("Recommendations", text(R.id.mainTitleTXT));
        ListView list = view(R.id.recommendationEHLV);
        // getView with a null convertView builds the first row's view so its title can be read.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Field Preparations", text(list.getAdapter().getView(0, null, list), R.id.titleTXT));

        list.performItemClick(null, 1, 1);
        await(() -> view(R.id.step1TXT) != null);
        assertEquals("Sowing/Planting", text(R.id.mainTitleTXT));
        assertEquals("Lorem Ipsum is simply dummy text of the printing and typesetting industry.", text(R.id.descriptionTXT));

        click(R.id.mainIconIV);
        await(() -> view(R.id.step1TXT) == null);
    }
}
