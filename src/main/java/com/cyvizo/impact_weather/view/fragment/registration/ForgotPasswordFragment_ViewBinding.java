/*
 * Connects the forgot-password screen's support button, found under the supportEmailBTN id, to the
 * fragment's supportBTN field; unbind releases it, and a second unbind throws.
 */
package com.cyvizo.impact_weather.view.fragment.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    // The id and field names differ, and a failed lookup reports the field name, not the id.
    target.supportBTN = Utils.findRequiredView(source, R.id.supportEmailBTN, "field 'supportBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.supportBTN = null;
  }
}
