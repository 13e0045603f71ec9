/*
 * Pulls thirteen views out of the device fragment's inflated layout into its fields in one pass on
 * the UI thread. It keeps the fragment so that unbind can later null every one of them. Five views
 * are cast to list, text, image or refresh-layout types; the other eight stay plain View. unbind
 * may be called once, and after it the fragment's view fields are null and must not be used.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  private DeviceFragment target;

  @UiThread
  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;

    // Each lookup searches only inside source. It throws IllegalStateException if the id is absent
    // or the view has another type, and the quoted field name goes into that message.
    target.myDevicesEHLV = Utils.findRequiredViewAsType(source, R.id.myDevicesEHLV, "field 'myDevicesEHLV'", ExpandableHeightListView.class);
    target.nearByEHLV = Utils.findRequiredViewAsType(source, R.id.nearByEHLV, "field 'nearByEHLV'", ExpandableHeightListView.class);
    // findRequiredView skips the cast, so these fields are typed as View, whatever widget the
    // layout holds.
    target.nearbyCON = Utils.findRequiredView(source, R.id.nearbyCON, "field 'nearbyCON'");
    target.subscribeCON = Utils.findRequiredView(source, R.id.subscribeCON, "field 'subscribeCON'");
    target.subscribeBTN = Utils.findRequiredView(source, R.id.subscribeBTN, "field 'subscribeBTN'");
    target.devicePlaceholderIV = Utils.findRequiredView(source, R.id.devicePlaceholderIV, "field 'devicePlaceholderIV'");
    target.nearbydevicePlaceholderIV = Utils.findRequiredView(source, R.id.nearbydevicePlaceholderIV, "field 'nearbydevicePlaceholderIV'");
    target.actionBTN = Utils.findRequiredView(source, R.id.actionBTN, "field 'actionBTN'");
    target.searchingCON = Utils.findRequiredView(source, R.id.searchingCON, "field 'searchingCON'");
    target.placeholderTXT = Utils.findRequiredViewAsType(source, R.id.placeholderTXT, "field 'placeholderTXT'", TextView.class);
    target.placeholderIV = Utils.findRequiredViewAsType(source, R.id.placeholderIV, "field 'placeholderIV'", ImageView.class);
    target.deviceSRL = Utils.findRequiredViewAsType(source, R.id.deviceSRL, "field 'deviceSRL'", MultiSwipeRefreshLayout.class);
    target.loadMoreBTN = Utils.findRequiredView(source, R.id.loadMoreBTN, "field 'loadMoreBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call trips the check above instead of running the
    // nulling again.
    this.target = null;

    target.myDevicesEHLV = null;
    target.nearByEHLV = null;
    target.nearbyCON = null;
    target.subscribeCON = null;
    target.subscribeBTN = null;
    target.devicePlaceholderIV = null;
    target.nearbydevicePlaceholderIV = null;
    target.actionBTN = null;
    target.searchingCON = null;
    target.placeholderTXT = null;
    target.placeholderIV = null;
    target.deviceSRL = null;
    target.loadMoreBTN = null;
  }
}
