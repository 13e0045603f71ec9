/*
 * Fills the feedback fragment's image, upload button, message field, submit button and farm
 * spinner from its layout. unbind clears the same five fields.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
    target.uploadBTN = Utils.findRequiredView(source, R.id.uploadBTN, "field 'uploadBTN'");
    // messageET is bound as TextView, so any TextView subclass at that id passes the type check.
    // Code using the field sees only TextView methods.
    target.messageET = Utils.findRequiredViewAsType(source, R.id.messageET, "field 'messageET'", TextView.class);
    target.submitBTN = Utils.findRequiredView(source, R.id.submitBTN, "field 'submitBTN'");
    target.farmSPR = Utils.findRequiredViewAsType(source, R.id.farmSPR, "field 'farmSPR'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // Reached when unbind runs twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIV = null;
    target.uploadBTN = null;
    target.messageET = null;
    target.submitBTN = null;
    target.farmSPR = null;
  }
}
