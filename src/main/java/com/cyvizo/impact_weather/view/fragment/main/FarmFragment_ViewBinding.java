/*
 * Binds four views of the farm fragment's layout to its fields: one list, one SwipeRefreshLayout
 * and two plain views. unbind releases them again and throws if it is called a second time.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;

public class FarmFragment_ViewBinding implements Unbinder {
  private FarmFragment target;

  @UiThread
  public FarmFragment_ViewBinding(FarmFragment target, View source) {
    this.target = target;

    target.myFarmLV = Utils.findRequiredViewAsType(source, R.id.myFarmLV, "field 'myFarmLV'", ExpandableHeightListView.class);
    target.addFarmBTN = Utils.findRequiredView(source, R.id.addFarmBTN, "field 'addFarmBTN'");
    // Uses the support-library SwipeRefreshLayout type, so the view at farmSRL must be that class
    // or a subclass. Otherwise the lookup throws IllegalStateException.
    target.farmSRL = Utils.findRequiredViewAsType(source, R.id.farmSRL, "field 'farmSRL'", SwipeRefreshLayout.class);
    target.farmPlaceholderIV = Utils.findRequiredView(source, R.id.farmPlaceholderIV, "field 'farmPlaceholderIV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFarmLV = null;
    target.addFarmBTN = null;
    target.farmSRL = null;
    target.farmPlaceholderIV = null;
  }
}
