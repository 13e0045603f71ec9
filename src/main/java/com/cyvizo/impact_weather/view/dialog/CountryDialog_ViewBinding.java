/*
 * Connects CountryDialog's list view to its layout id and clears it when unbinding. The view is
 * required, so a missing id fails at bind time.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class CountryDialog_ViewBinding implements Unbinder {
  private CountryDialog target;

  @UiThread
  public CountryDialog_ViewBinding(CountryDialog target, View source) {
    this.target = target;

    target.countryLV = Utils.findRequiredViewAsType(source, R.id.countryLV, "field 'countryLV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryDialog target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryLV = null;
  }
}
