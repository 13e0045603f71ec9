/*
 * Saves WeatherFragment's deviceId into a Bundle and reads it back, so the station id survives the
 * fragment being recreated. restore does nothing for a null bundle, leaving deviceId as it was.
 * Both methods chain to the superclass, so any state handled there is saved and restored too.
 */
package com.cyvizo.impact_weather.view.fragment.weather;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class WeatherFragment$$Icepick<T extends WeatherFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.cyvizo.impact_weather.view.fragment.weather.WeatherFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.deviceId = H.getInt(state, "deviceId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "deviceId", target.deviceId);
  }
}
