/*
 * Looks up the advisory fragment's single list view in its inflated layout and stores it on the
 * fragment. unbind nulls that field again and works only once per binding.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;

public class AdvisoryFragment_ViewBinding implements Unbinder {
  private AdvisoryFragment target;

  @UiThread
  public AdvisoryFragment_ViewBinding(AdvisoryFragment target, View source) {
    this.target = target;

    target.myFarmLV = Utils.findRequiredViewAsType(source, R.id.myFarmLV, "field 'myFarmLV'", ExpandableHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryFragment target = this.target;
    // A second unbind finds the target already cleared and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFarmLV = null;
  }
}
