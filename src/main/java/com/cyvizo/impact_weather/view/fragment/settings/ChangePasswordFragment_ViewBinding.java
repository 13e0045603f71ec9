/*
 * Wires ChangePasswordFragment's three password EditTexts, its confirm button and its avatar
 * ImageView to views found by id under the source view, then releases them in unbind. confirmBTN
 * is looked up as a plain View with no type check, while every other field must match its declared
 * class.
 */
package com.cyvizo.impact_weather.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.oldPasswordET, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
    target.newConfirmPasswordET = Utils.findRequiredViewAsType(source, R.id.newConfirmPasswordET, "field 'newConfirmPasswordET'", EditText.class);
    target.confirmBTN = Utils.findRequiredView(source, R.id.confirmBTN, "field 'confirmBTN'");
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // The target reference doubles as the bound flag: once it is cleared, a repeated unbind throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordET = null;
    target.newPasswordET = null;
    target.newConfirmPasswordET = null;
    target.confirmBTN = null;
    target.avatarCIV = null;
  }
}
