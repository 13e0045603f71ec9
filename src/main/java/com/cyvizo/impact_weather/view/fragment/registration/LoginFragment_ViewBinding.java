/*
 * Connects the login layout's views to a LoginFragment. The constructor finds the contact and
 * password fields, the sign-up, login and forgot-password texts, the flag image, the dialing-code
 * text and the contact container by id and assigns them to the fragment. unbind sets them all back
 * to null. LoginFragment.onViewReady dereferences these fields, so binding has to happen before it
 * runs.
 */
package com.cyvizo.impact_weather.view.fragment.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.signUpTV = Utils.findRequiredViewAsType(source, R.id.signUpTV, "field 'signUpTV'", TextView.class);
    target.loginTV = Utils.findRequiredViewAsType(source, R.id.loginTV, "field 'loginTV'", TextView.class);
    // The forgotPasswordBTN id maps to the forgotPassBTN field, and a failed lookup reports the
    // field name.
    target.forgotPassBTN = Utils.findRequiredViewAsType(source, R.id.forgotPasswordBTN, "field 'forgotPassBTN'", TextView.class);
    target.countryFlagIV = Utils.findRequiredViewAsType(source, R.id.countryFlagIV, "field 'countryFlagIV'", ImageView.class);
    target.contactCodeTXT = Utils.findRequiredViewAsType(source, R.id.contactCodeTXT, "field 'contactCodeTXT'", TextView.class);
    target.contactCON = Utils.findRequiredView(source, R.id.contactCON, "field 'contactCON'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind throws at the null check above.
    this.target = null;

    target.contactET = null;
    target.passwordET = null;
    target.signUpTV = null;
    target.loginTV = null;
    target.forgotPassBTN = null;
    target.countryFlagIV = null;
    target.contactCodeTXT = null;
    target.contactCON = null;
  }
}
