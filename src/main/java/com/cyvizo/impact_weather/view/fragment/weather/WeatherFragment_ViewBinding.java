/*
 * Connects a WeatherFragment's view fields to the views of its inflated layout, and later clears
 * them. The constructor looks up each view by resource id under the given root and assigns it to
 * the matching field on the fragment. It also keeps the fragment in its own field. unbind then
 * drops that reference and sets every bound field to null. Binding comes first and unbind may run
 * only once; a second call throws.
 */
package com.cyvizo.impact_weather.view.fragment.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound and is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private WeatherFragment target;

  /**
   * Must run on the main thread. Each lookup throws, naming the field, if the id is missing under
   * source or the view has the wrong class, so a layout lacking any of these eighteen ids cannot
   * be bound.
   */
  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    target.weatherSRL = Utils.findRequiredViewAsType(source, R.id.weatherSRL, "field 'weatherSRL'", SwipeRefreshLayout.class);
    // The container and placeholder fields are looked up as plain View, so any widget type with
    // that id is accepted.
    target.weatherCON = Utils.findRequiredView(source, R.id.weatherCON, "field 'weatherCON'");
    target.subscribeBTN = Utils.findRequiredViewAsType(source, R.id.subscribeBTN, "field 'subscribeBTN'", TextView.class);
    target.hourlyPlaceholderCON = Utils.findRequiredView(source, R.id.hourlyPlaceholderCON, "field 'hourlyPlaceholderCON'");
    target.dailyPlaceholderCON = Utils.findRequiredView(source, R.id.dailyPlaceholderCON, "field 'dailyPlaceholderCON'");
    target.weatherIV = Utils.findRequiredViewAsType(source, R.id.weatherIV, "field 'weatherIV'", ImageView.class);
    target.meteogramIV = Utils.findRequiredViewAsType(source, R.id.meteogramIV, "field 'meteogramIV'", ImageView.class);
    target.hintTXT = Utils.findRequiredViewAsType(source, R.id.hintTXT, "field 'hintTXT'", TextView.class);
    target.placeTXT = Utils.findRequiredViewAsType(source, R.id.placeTXT, "field 'placeTXT'", TextView.class);
    target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
    target.degreesTXT = Utils.findRequiredViewAsType(source, R.id.degreesTXT, "field 'degreesTXT'", TextView.class);
    target.highestTempTXT = Utils.findRequiredViewAsType(source, R.id.highestTempTXT, "field 'highestTempTXT'", TextView.class);
    target.lowestTempTXT = Utils.findRequiredViewAsType(source, R.id.lowestTempTXT, "field 'lowestTempTXT'", TextView.class);
    target.rainAmountTXT = Utils.findRequiredViewAsType(source, R.id.rainAmountTXT, "field 'rainAmountTXT'", TextView.class);
    target.speedTXT = Utils.findRequiredViewAsType(source, R.id.speedTXT, "field 'speedTXT'", TextView.class);
    target.weatherSV = Utils.findRequiredViewAsType(source, R.id.weatherSV, "field 'weatherSV'", NestedScrollView.class);
    target.hourlyRV = Utils.findRequiredViewAsType(source, R.id.hourlyRV, "field 'hourlyRV'", RecyclerView.class);
    target.dailyRV = Utils.findRequiredViewAsType(source, R.id.dailyRV, "field 'dailyRV'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first; a repeated call then sees null and
    // fails.
    WeatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment outlive its views without holding references to them.
    target.weatherSRL = null;
    target.weatherCON = null;
    target.subscribeBTN = null;
    target.hourlyPlaceholderCON = null;
    target.dailyPlaceholderCON = null;
    target.weatherIV = null;
    target.meteogramIV = null;
    target.hintTXT = null;
    target.placeTXT = null;
    target.statusTXT = null;
    target.degreesTXT = null;
    target.highestTempTXT = null;
    target.lowestTempTXT = null;
    target.rainAmountTXT = null;
    target.speedTXT = null;
    target.weatherSV = null;
    target.hourlyRV = null;
    target.dailyRV = null;
  }
}
