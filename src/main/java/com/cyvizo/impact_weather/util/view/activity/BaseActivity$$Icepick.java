/*
 * Copies BaseActivity's three @State fields into a Bundle and back, keyed by field name through a
 * helper given this class's qualified name. Both methods also call the parent injector, so
 * inherited state is handled too.
 */
package com.cyvizo.impact_weather.util.view.activity;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity$$Icepick<T extends com.cyvizo.impact_weather.util.view.activity.BaseActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.cyvizo.impact_weather.util.view.activity.BaseActivity$$Icepick.", BUNDLERS);

  /**
   * A null bundle leaves the fields as they are, so a first launch keeps initial values such as
   * R.id.content_frame.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.fragmentName = H.getString(state, "fragmentName");
    target.fragmentFrame = H.getInt(state, "fragmentFrame");
    target.hasBackButton = H.getBoolean(state, "hasBackButton");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "fragmentName", target.fragmentName);
    H.putInt(state, "fragmentFrame", target.fragmentFrame);
    H.putBoolean(state, "hasBackButton", target.hasBackButton);
  }
}
