/*
 * Connects WeatherDetailDialog's six text views to their layout ids and clears them when
 * unbinding. Every view is required and has to be a TextView, so a missing or mismatched id fails
 * as soon as the binding is built.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class WeatherDetailDialog_ViewBinding implements Unbinder {
  private WeatherDetailDialog target;

  @UiThread
  public WeatherDetailDialog_ViewBinding(WeatherDetailDialog target, View source) {
    this.target = target;

    target.dateTXT = Utils.findRequiredViewAsType(source, R.id.dateTXT, "field 'dateTXT'", TextView.class);
    target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
    target.temperatureTXT = Utils.findRequiredViewAsType(source, R.id.temperatureTXT, "field 'temperatureTXT'", TextView.class);
    target.rainTXT = Utils.findRequiredViewAsType(source, R.id.rainTXT, "field 'rainTXT'", TextView.class);
    target.humidityTXT = Utils.findRequiredViewAsType(source, R.id.humidityTXT, "field 'humidityTXT'", TextView.class);
    target.windTXT = Utils.findRequiredViewAsType(source, R.id.windTXT, "field 'windTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailDialog target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTXT = null;
    target.statusTXT = null;
    target.temperatureTXT = null;
    target.rainTXT = null;
    target.humidityTXT = null;
    target.windTXT = null;
  }
}
