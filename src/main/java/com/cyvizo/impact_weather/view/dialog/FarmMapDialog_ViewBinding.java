/*
 * Binds seven views of FarmMapDialog's layout to fields of the dialog and nulls them on unbind.
 * The lookups that pass a class also check the view's type. The others assign the view as found.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class FarmMapDialog_ViewBinding implements Unbinder {
  private FarmMapDialog target;

  @UiThread
  public FarmMapDialog_ViewBinding(FarmMapDialog target, View source) {
    this.target = target;

    // These fields must be visible to this class, in the same package, for the assignments to
    // compile.
    target.continueBTN = Utils.findRequiredViewAsType(source, R.id.continueBTN, "field 'continueBTN'", TextView.class);
    target.reDrawBTN = Utils.findRequiredView(source, R.id.reDrawBTN, "field 'reDrawBTN'");
    target.searchBTN = Utils.findRequiredView(source, R.id.searchBTN, "field 'searchBTN'");
    target.mainIconIV = Utils.findRequiredView(source, R.id.mainIconIV, "field 'mainIconIV'");
    target.howIV = Utils.findRequiredViewAsType(source, R.id.howIV, "field 'howIV'", ImageView.class);
    target.hintTXT = Utils.findRequiredView(source, R.id.hintTXT, "field 'hintTXT'");
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmMapDialog target = this.target;
    // Clearing twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueBTN = null;
    target.reDrawBTN = null;
    target.searchBTN = null;
    target.mainIconIV = null;
    target.howIV = null;
    target.hintTXT = null;
    target.mainTitleTXT = null;
  }
}
