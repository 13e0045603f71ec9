/*
 * Central navigation for every screen. Each start method builds an intent to one activity class
 * carrying three things: which activity it is, which fragment page to show first, and an argument
 * bundle for that page. The private helper sends the intent.
 */
package com.cyvizo.impact_weather.util.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.cyvizo.impact_weather.view.activity.DeviceActivity;
import com.cyvizo.impact_weather.view.activity.FarmActivity;
import com.cyvizo.impact_weather.view.activity.MainActivity;
import com.cyvizo.impact_weather.view.activity.RecommendationActivity;
import com.cyvizo.impact_weather.view.activity.RegistrationActivity;
import com.cyvizo.impact_weather.view.activity.SettingsActivity;
import com.cyvizo.impact_weather.view.activity.WeatherActivity;

/** Opens each activity with the "activity_tag", "fragment_name" and "fragment_bundle" extras that BaseActivity reads. */
@SuppressLint("Registered")
public class RouteActivity extends BaseActivity {

    public void startMainActivity() {
        // Main opens on page "home" with an empty bundle and no flags, so it is stacked on the
        // current task.
        startActivity(MainActivity.class, "main", "home", new Bundle(), 0);
    }

    public void startRegistrationActivity() {
        // NEW_TASK together with CLEAR_TASK drops every activity in the task before registration
        // starts, so back cannot return to an earlier screen.
        startActivity(RegistrationActivity.class, "registration", "login", new Bundle(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * The page name picks the fragment (RecommendationActivity handles "view"), and the id travels
     * in the bundle under "id".
     */
    public void startRecommendationActivity(int id, String page) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        startActivity(RecommendationActivity.class, "recommendation", page, bundle, 0);
    }

    public void startWeatherActivity(int stationId) {
        Bundle bundle = new Bundle();
        bundle.putInt("station_id", stationId);
        startActivity(WeatherActivity.class, "weather", "weather", bundle, 0);
    }

    public void startDeviceActivity(String page) {
        startActivity(DeviceActivity.class, "device", page, new Bundle(), 0);
    }

    public void startFarmActivity(String page, int farmId, String crop) {
        Bundle bundle = new Bundle();
        bundle.putInt("farm_id", farmId);
        bundle.putString("crop", crop);
        startActivity(FarmActivity.class, "farm", page, bundle, 0);
    }

    public void startSettingsActivity(String page) {
        startActivity(SettingsActivity.class, "settings", page, new Bundle(), 0);
    }

    /**
     * addFlags(0) leaves the intent unchanged, which is why the plain routes pass 0.
     */
    private void startActivity(Class<?> activity, String activityTag, String fragmentName, Bundle fragmentBundle, int flags) {
        startActivity(new Intent(this, activity).putExtra("activity_tag", activityTag).putExtra("fragment_name", fragmentName)
                .putExtra("fragment_bundle", fragmentBundle).addFlags(flags));
    }
}
