/*
 * Static holder of one SharedPreferences file named "impact_weather", private to the app;
 * getSharedPreferences returns null until setSharedPreferences has run.
 */
package com.cyvizo.impact_weather.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the app's shared preferences for UserData; the Application sets them before any activity is built. */
public class Data {

    private static SharedPreferences sharedPreferences;

    public static void setSharedPreferences(Context context) {
        // Each call replaces the held instance; Android hands back the same preferences object for
        // the same file name.
        sharedPreferences = context.getApplicationContext().getSharedPreferences("impact_weather", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
