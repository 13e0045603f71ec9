/*
 * Process-wide start-up: onCreate fills two static holders that later screens and server requests
 * read, so it must finish before either is used.
 */
package com.cyvizo.impact_weather;

import android.app.Application;

import com.cyvizo.impact_weather.data.Data;
import com.server.android.request.BaseRequest;

/** Hands Data its preferences before any activity is built (MainActivity reads them in a field initialiser) and sets the server's base URL. */
public class ImpactWeatherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Data.setSharedPreferences(this);
        BaseRequest.setBaseURL(getString(R.string.base_url));
    }
}
