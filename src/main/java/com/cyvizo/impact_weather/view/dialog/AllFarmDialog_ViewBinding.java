/*
 * Connects AllFarmDialog's list and empty-state views to their layout ids and clears them again
 * when unbinding. Both views are required, so a layout that lacks either id fails as soon as the
 * binding is built.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class AllFarmDialog_ViewBinding implements Unbinder {
  private AllFarmDialog target;

  @UiThread
  public AllFarmDialog_ViewBinding(AllFarmDialog target, View source) {
    this.target = target;

    target.farmLV = Utils.findRequiredViewAsType(source, R.id.farmLV, "field 'farmLV'", ListView.class);
    target.emptyTXT = Utils.findRequiredView(source, R.id.emptyTXT, "field 'emptyTXT'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFarmDialog target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.farmLV = null;
    target.emptyTXT = null;
  }
}
