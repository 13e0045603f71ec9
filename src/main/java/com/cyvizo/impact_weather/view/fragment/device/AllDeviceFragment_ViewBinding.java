/*
 * Connects AllDeviceFragment's refresh layout, list, placeholder text and load-more button to
 * their layout ids and clears them when unbinding. Each view is required, and the first three are
 * type-checked, so the layout has to provide a MultiSwipeRefreshLayout, a ListView and a TextView
 * with these ids. Subclasses that reuse the fragment's layout get the same bindings.
 */
package com.cyvizo.impact_weather.view.fragment.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.MultiSwipeRefreshLayout;

public class AllDeviceFragment_ViewBinding implements Unbinder {
  private AllDeviceFragment target;

  @UiThread
  public AllDeviceFragment_ViewBinding(AllDeviceFragment target, View source) {
    this.target = target;

    target.deviceSRL = Utils.findRequiredViewAsType(source, R.id.deviceSRL, "field 'deviceSRL'", MultiSwipeRefreshLayout.class);
    target.deviceLV = Utils.findRequiredViewAsType(source, R.id.deviceLV, "field 'deviceLV'", ListView.class);
    target.placeholderTXT = Utils.findRequiredViewAsType(source, R.id.placeholderTXT, "field 'placeholderTXT'", TextView.class);
    target.loadMoreBTN = Utils.findRequiredView(source, R.id.loadMoreBTN, "field 'loadMoreBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDeviceFragment target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSRL = null;
    target.deviceLV = null;
    target.placeholderTXT = null;
    target.loadMoreBTN = null;
  }
}
