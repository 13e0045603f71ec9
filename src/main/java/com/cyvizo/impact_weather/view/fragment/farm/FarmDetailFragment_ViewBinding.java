/*
 * Attaches the farm detail screen's seven view fields to views found by id and clears them on
 * unbind. Every lookup is required, so a missing id fails when binding rather than on first use.
 * The binding forgets its target in unbind, so calling it twice throws IllegalStateException.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class FarmDetailFragment_ViewBinding implements Unbinder {
  private FarmDetailFragment target;

  @UiThread
  public FarmDetailFragment_ViewBinding(FarmDetailFragment target, View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.sizeTXT = Utils.findRequiredViewAsType(source, R.id.sizeTXT, "field 'sizeTXT'", TextView.class);
    target.startDateTXT = Utils.findRequiredViewAsType(source, R.id.startDateTXT, "field 'startDateTXT'", TextView.class);
    target.stationTXT = Utils.findRequiredViewAsType(source, R.id.stationTXT, "field 'stationTXT'", TextView.class);
    target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
    // cropsCON must be a LinearLayout because the fragment adds crop rows to it directly.
    target.cropsCON = Utils.findRequiredViewAsType(source, R.id.cropsCON, "field 'cropsCON'", LinearLayout.class);
    // editBTN only needs a click listener, so it is bound as a plain View.
    target.editBTN = Utils.findRequiredView(source, R.id.editBTN, "field 'editBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields is what makes a repeated unbind throw instead of
    // running again.
    FarmDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
    target.sizeTXT = null;
    target.startDateTXT = null;
    target.stationTXT = null;
    target.statusTXT = null;
    target.cropsCON = null;
    target.editBTN = null;
  }
}
