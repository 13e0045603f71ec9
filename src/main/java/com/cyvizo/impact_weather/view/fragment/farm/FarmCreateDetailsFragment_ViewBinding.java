/*
 * Attaches the farm form's six view fields to views found by id in the inflated layout and clears
 * them again on unbind. Each field is required, so a layout lacking one of the ids fails at bind
 * time. unbind forgets the target first, making a second call throw IllegalStateException.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

/** Also binds FarmEditDetailsFragment, which has no binding of its own. */
public class FarmCreateDetailsFragment_ViewBinding implements Unbinder {
  private FarmCreateDetailsFragment target;

  @UiThread
  public FarmCreateDetailsFragment_ViewBinding(FarmCreateDetailsFragment target, View source) {
    this.target = target;

    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.sizeET = Utils.findRequiredViewAsType(source, R.id.sizeET, "field 'sizeET'", EditText.class);
    target.cropsET = Utils.findRequiredViewAsType(source, R.id.cropsET, "field 'cropsET'", EditText.class);
    target.startDateTXT = Utils.findRequiredViewAsType(source, R.id.startDateTXT, "field 'startDateTXT'", TextView.class);
    target.mapBTN = Utils.findRequiredViewAsType(source, R.id.mapBTN, "field 'mapBTN'", TextView.class);
    // saveBTN is bound as a plain View, so any view type may carry that id.
    target.saveBTN = Utils.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null.
    FarmCreateDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.sizeET = null;
    target.cropsET = null;
    target.startDateTXT = null;
    target.mapBTN = null;
    target.saveBTN = null;
  }
}
