/*
 * Saves and restores ImagePickerDialog's title and isAspectRatio in the instance-state Bundle. The
 * keys are prefixed with this class's name through the helper, so they cannot clash with other
 * entries in the same Bundle.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class ImagePickerDialog$$Icepick<T extends ImagePickerDialog> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.cyvizo.impact_weather.view.dialog.ImagePickerDialog$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // On first creation there is no saved state, so the fields keep the values set by newInstance
    // or their defaults.
    if (state == null) {
      return;
    }
    target.title = H.getString(state, "title");
    target.isAspectRatio = H.getBoolean(state, "isAspectRatio");
    // Restore runs the parent injector after this class's own fields; save runs it before them.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "title", target.title);
    H.putBoolean(state, "isAspectRatio", target.isAspectRatio);
  }
}
