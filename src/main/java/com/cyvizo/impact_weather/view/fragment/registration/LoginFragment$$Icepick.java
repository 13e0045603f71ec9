/*
 * Saves and restores a LoginFragment's contact and country strings through a Bundle so they
 * outlive re-creation of the fragment. save writes the parent state first and then both strings.
 * restore reads both strings before passing the bundle on to the parent.
 */
package com.cyvizo.impact_weather.view.fragment.registration;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment$$Icepick<T extends com.cyvizo.impact_weather.view.fragment.registration.LoginFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.cyvizo.impact_weather.view.fragment.registration.LoginFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so both fields keep their current values.
    if (state == null) return;
    target.contact = (java.lang.String) H.getString(state, "contact");
    target.country = (java.lang.String) H.getString(state, "country");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "contact", target.contact);
    H.putString(state, "country", target.country);
  }
}
