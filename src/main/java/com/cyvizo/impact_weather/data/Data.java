package com.cyvizo.impact_weather.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's shared preferences for UserData and the other readers. The Application sets
 * them before any activity is built.
 */
public class Data {

    public static final String PREFERENCES_NAME = "impact_weather";

    private static SharedPreferences sharedPreferences;

    public static void setSharedPreferences(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
