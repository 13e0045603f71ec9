/*
 * Looks up fifteen views in the home fragment's layout and assigns them to the fragment: two
 * expandable list views, one image, one MultiSwipeRefreshLayout and eleven untyped views. unbind
 * nulls the same fifteen fields in the same order. Every lookup is required, so a layout missing
 * any of these ids makes the constructor throw at that lookup. In that case the fields after it
 * stay unset.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.homeEHLV = Utils.findRequiredViewAsType(source, R.id.homeEHLV, "field 'homeEHLV'", ExpandableHeightListView.class);
    target.myDevicesEHLV = Utils.findRequiredViewAsType(source, R.id.myDevicesEHLV, "field 'myDevicesEHLV'", ExpandableHeightListView.class);
    // Buttons, progress views and containers from here on are bound as plain View, so the fragment
    // must cast them to reach widget-specific methods.
    target.myFarmBTN = Utils.findRequiredView(source, R.id.myFarmBTN, "field 'myFarmBTN'");
    target.myDevicesBTN = Utils.findRequiredView(source, R.id.myDevicesBTN, "field 'myDevicesBTN'");
    target.addFarmBTN = Utils.findRequiredView(source, R.id.addFarmBTN, "field 'addFarmBTN'");
    target.weatherCON = Utils.findRequiredView(source, R.id.weatherCON, "field 'weatherCON'");
    target.subscribeBTN = Utils.findRequiredView(source, R.id.subscribeBTN, "field 'subscribeBTN'");
    target.farmPB = Utils.findRequiredView(source, R.id.farmPB, "field 'farmPB'");
    target.devicePB = Utils.findRequiredView(source, R.id.devicePB, "field 'devicePB'");
    target.farmPlaceHolderCON = Utils.findRequiredView(source, R.id.farmPlaceHolderCON, "field 'farmPlaceHolderCON'");
    target.devicePlaceholderCON = Utils.findRequiredView(source, R.id.devicePlaceholderCON, "field 'devicePlaceholderCON'");
    target.devicesCON = Utils.findRequiredView(source, R.id.devicesCON, "field 'devicesCON'");
    target.loadMoreBTN = Utils.findRequiredView(source, R.id.loadMoreBTN, "field 'loadMoreBTN'");
    target.adsIV = Utils.findRequiredViewAsType(source, R.id.adsIV, "field 'adsIV'", ImageView.class);
    // MultiSwipeRefreshLayout is an app widget, so the view at homeSRL has to be that class or a
    // subclass for the cast to pass.
    target.homeSRL = Utils.findRequiredViewAsType(source, R.id.homeSRL, "field 'homeSRL'", MultiSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a double unbind: target is nulled on the next line, so any later call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field is null, so fragment code that runs after unbind must not
    // touch these views.
    target.homeEHLV = null;
    target.myDevicesEHLV = null;
    target.myFarmBTN = null;
    target.myDevicesBTN = null;
    target.addFarmBTN = null;
    target.weatherCON = null;
    target.subscribeBTN = null;
    target.farmPB = null;
    target.devicePB = null;
    target.farmPlaceHolderCON = null;
    target.devicePlaceholderCON = null;
    target.devicesCON = null;
    target.loadMoreBTN = null;
    target.adsIV = null;
    target.homeSRL = null;
  }
}
