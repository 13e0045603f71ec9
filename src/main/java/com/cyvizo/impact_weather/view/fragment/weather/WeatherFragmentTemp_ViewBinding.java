/*
 * Binds WeatherFragmentTemp's sixteen view fields to views found by id under the source view, and
 * nulls each of them on unbind. The hourly and daily lists here are a HorizontalListView and an
 * ExpandableHeightListView from the app's widget package. weatherCON, unSubscribeBTN and the two
 * placeholder containers are looked up without a type check. Every lookup throws if its id is
 * missing from the layout, and typed lookups also throw when the view is of another class, so the
 * layout must supply every id listed.
 */
package com.cyvizo.impact_weather.view.fragment.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.HorizontalListView;

public class WeatherFragmentTemp_ViewBinding implements Unbinder {
  private WeatherFragmentTemp target;

  @UiThread
  public WeatherFragmentTemp_ViewBinding(WeatherFragmentTemp target, View source) {
    this.target = target;

    // A missing or mistyped view throws partway through, leaving the fields bound earlier in this
    // constructor already set.
    target.weatherSRL = Utils.findRequiredViewAsType(source, R.id.weatherSRL, "field 'weatherSRL'", SwipeRefreshLayout.class);
    target.weatherCON = Utils.findRequiredView(source, R.id.weatherCON, "field 'weatherCON'");
    target.unSubscribeBTN = Utils.findRequiredView(source, R.id.unSubscribeBTN, "field 'unSubscribeBTN'");
    target.hourlyPlaceholderCON = Utils.findRequiredView(source, R.id.hourlyPlaceholderCON, "field 'hourlyPlaceholderCON'");
    target.dailyPlaceholderCON = Utils.findRequiredView(source, R.id.dailyPlaceholderCON, "field 'dailyPlaceholderCON'");
    target.weatherIV = Utils.findRequiredViewAsType(source, R.id.weatherIV, "field 'weatherIV'", ImageView.class);
    target.placeTXT = Utils.findRequiredViewAsType(source, R.id.placeTXT, "field 'placeTXT'", TextView.class);
    target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
    target.degreesTXT = Utils.findRequiredViewAsType(source, R.id.degreesTXT, "field 'degreesTXT'", TextView.class);
    target.highestTempTXT = Utils.findRequiredViewAsType(source, R.id.highestTempTXT, "field 'highestTempTXT'", TextView.class);
    target.lowestTempTXT = Utils.findRequiredViewAsType(source, R.id.lowestTempTXT, "field 'lowestTempTXT'", TextView.class);
    target.rainAmountTXT = Utils.findRequiredViewAsType(source, R.id.rainAmountTXT, "field 'rainAmountTXT'", TextView.class);
    target.speedTXT = Utils.findRequiredViewAsType(source, R.id.speedTXT, "field 'speedTXT'", TextView.class);
    target.weatherSV = Utils.findRequiredViewAsType(source, R.id.weatherSV, "field 'weatherSV'", NestedScrollView.class);
    target.hourlyEHGV = Utils.findRequiredViewAsType(source, R.id.hourlyEHGV, "field 'hourlyEHGV'", HorizontalListView.class);
    target.dailyEHGV = Utils.findRequiredViewAsType(source, R.id.dailyEHGV, "field 'dailyEHGV'", ExpandableHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragmentTemp target = this.target;
    // Copying the field into a local and clearing it first makes a second unbind throw
    // IllegalStateException, while the local still lets this call null every view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the released view tree
    // is no longer reachable through these bindings.
    target.weatherSRL = null;
    target.weatherCON = null;
    target.unSubscribeBTN = null;
    target.hourlyPlaceholderCON = null;
    target.dailyPlaceholderCON = null;
    target.weatherIV = null;
    target.placeTXT = null;
    target.statusTXT = null;
    target.degreesTXT = null;
    target.highestTempTXT = null;
    target.lowestTempTXT = null;
    target.rainAmountTXT = null;
    target.speedTXT = null;
    target.weatherSV = null;
    target.hourlyEHGV = null;
    target.dailyEHGV = null;
  }
}
