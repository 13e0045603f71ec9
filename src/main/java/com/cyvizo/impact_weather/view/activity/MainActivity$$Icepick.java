/*
 * Saves and restores MainActivity's farmID in a Bundle and chains to BaseActivity$$Icepick for the
 * parent's fields. H builds the key by adding farmID to its prefix.
 */
package com.cyvizo.impact_weather.view.activity;

import android.os.Bundle;

import com.cyvizo.impact_weather.util.view.activity.BaseActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MainActivity$$Icepick<T extends MainActivity> extends BaseActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.cyvizo.impact_weather.view.activity.MainActivity$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so farmID keeps its field initializer and the parent
    // restore is skipped as well.
    if (state == null) {
      return;
    }
    target.farmID = H.getInt(state, "farmID");
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "farmID", target.farmID);
  }
}
