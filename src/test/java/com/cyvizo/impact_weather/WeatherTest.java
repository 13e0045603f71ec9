package com.cyvizo.impact_weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvizo.impact_weather.view.activity.RecommendationActivity;
import com.cyvizo.impact_weather.view.activity.WeatherActivity;
import com.cyvizo.impact_weather.view.dialog.MeteogramDialog;
import com.cyvizo.impact_weather.view.dialog.WeatherDetailDialog;
import com.cyvizo.impact_weather.view.dialog.defaultdialog.ConfirmationDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WeatherTest extends AppTestCase {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeActivities() {
        for (ActivityController<?> c : controllers) c.close();
    }

    private <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c;
    }

    /** Opened the way the app does: RouteActivity.startWeatherActivity's intent. */
    private ActivityController<WeatherActivity> openStation(int id) {
        RecommendationActivity host = build(RecommendationActivity.class, null).get();
        host.startWeatherActivity(id);
        return build(WeatherActivity.class, shadowOf(host).getNextStartedActivity());
    }

    private ActivityController<WeatherActivity> loaded(ActivityController<WeatherActivity> c) {
        await(() -> text(c.get(), R.id.subscribeBTN).length() > 0);
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static Fragment weather(Activity a) {
        return ((WeatherActivity) a).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private DialogFragment dialog(Activity a, String tag) {
        await(() -> true); // runs the show() transaction
        return (DialogFragment) weather(a).getChildFragmentManager().findFragmentByTag(tag);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.messageTXT)).getText().toString();
    }

    private static void clickRow(Activity a, int recyclerId) {
        ((RecyclerView) a.findViewById(recyclerId)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void stationInfoRefreshAndTaps() {
        loginAs(1);
        WeatherActivity a = loaded(openStation(1)).get();
        assertEquals("Calamba Station (CLB-01)", text(a, R.id.mainTitleTXT));
        assertEquals("31°C", text(a, R.id.degreesTXT));
        assertEquals("UNSUBSCRIBE", text(a, R.id.subscribeBTN));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.hourlyRV)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.dailyRV)).getAdapter().getItemCount());

        server.find("stations", 1).getAsJsonObject("current").addProperty("temperature", "35°C");
        ((SwipeRefreshLayout.OnRefreshListener) weather(a)).onRefresh();
        await(() -> text(a, R.id.degreesTXT).equals("35°C"));

        a.findViewById(R.id.meteogramIV).performClick();
        DialogFragment meteogram = dialog(a, MeteogramDialog.TAG);
        assertEquals("Calamba Station (CLB-01)", text(meteogram, R.id.titleTXT));
        meteogram.dismiss();

        clickRow(a, R.id.dailyRV);
        DialogFragment detail = dialog(a, WeatherDetailDialog.TAG);
        assertEquals("Monday, 2018-06-04", text(detail, R.id.dateTXT));
        assertEquals("Humidity: 60%", text(detail, R.id.humidityTXT));
        detail.dismiss();

        clickRow(a, R.id.hourlyRV);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RecommendationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("view", next.getStringExtra("fragment_name"));

        a.findViewById(R.id.mainIconIV).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownStationToastsAndGoesBack() {
        loginAs(1);
        WeatherActivity a = openStation(99).get();
        await(a::isFinishing);
        assertEquals("Station not found.", toast());
    }

    @Test
    public void subscribeRefusedTwiceThenUnsubscribe() {
        loginAs(1);
        ActivityController<WeatherActivity> first = loaded(openStation(2)), second = loaded(openStation(2));
        assertEquals("SUBSCRIBE", text(second.get(), R.id.subscribeBTN));
        second.pause().stop();

        first.get().findViewById(R.id.subscribeBTN).performClick();
        await(() -> text(first.get(), R.id.subscribeBTN).equals("UNSUBSCRIBE"));
        JsonObject sub = server.findBy("subscriptions", "station_id", "2");
        assertEquals(1, sub.get("user_id").getAsInt());

        first.pause().stop();
        second.start().resume();
        second.get().findViewById(R.id.subscribeBTN).performClick();
        await(() -> toast().equals("You are already subscribed to this station."));
        assertEquals("SUBSCRIBE", text(second.get(), R.id.subscribeBTN));

        second.pause().stop();
        first.start().resume();
        WeatherActivity a = first.get();
        a.findViewById(R.id.subscribeBTN).performClick();
        DialogFragment confirm = dialog(a, ConfirmationDialog.TAG);
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.positiveBTN).performClick();
        await(a::isFinishing);
        assertNull(server.findBy("subscriptions", "station_id", "2"));
    }

    @Test
    public void recommendationsListAndDetail() {
        RecommendationActivity host = build(RecommendationActivity.class, null).get();
        host.startRecommendationActivity(0, "view");
        RecommendationActivity a = build(RecommendationActivity.class, shadowOf(host).getNextStartedActivity()).get();
        await(() -> a.findViewById(R.id.recommendationEHLV) != null);
        assertEquals("Recommendations", text(a, R.id.mainTitleTXT));
        ListView list = a.findViewById(R.id.recommendationEHLV);
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Field Preparations", ((TextView) row.findViewById(R.id.titleTXT)).getText().toString());

        list.performItemClick(null, 1, 1);
        await(() -> a.findViewById(R.id.step1TXT) != null);
        assertEquals("Sowing/Planting", text(a, R.id.mainTitleTXT));
        assertEquals("Lorem Ipsum is simply dummy text of the printing and typesetting industry.", text(a, R.id.descriptionTXT));

        a.findViewById(R.id.mainIconIV).performClick();
        await(() -> a.findViewById(R.id.step1TXT) == null);
        assertEquals("Recommendations", text(a, R.id.mainTitleTXT));
    }
}
