/*
 * Butter Knife binding for SignUpFragment. The constructor looks up each view in the inflated
 * layout and assigns it to the fragment's fields, and unbind sets them back to null. It must be
 * built after the layout is inflated, and unbind may run only once.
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

/** Binds the sign-up layout's views, LoginFragment's shared fields among them. */
public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // The findRequired calls throw if the layout lacks the id, so a layout change that drops one
    // of these views fails at binding time.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    // contactET, passwordET, countryFlagIV, contactCodeTXT and contactCON are LoginFragment's
    // fields, set here because the sign-up layout supplies them.
    target.contactET = Utils.findRequiredViewAsType(source, R.id.contactET, "field 'contactET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.signUpBTN = Utils.findRequiredView(source, R.id.signUpBTN, "field 'signUpBTN'");
    target.countryFlagIV = Utils.findRequiredViewAsType(source, R.id.countryFlagIV, "field 'countryFlagIV'", ImageView.class);
    target.contactCodeTXT = Utils.findRequiredViewAsType(source, R.id.contactCodeTXT, "field 'contactCodeTXT'", TextView.class);
    target.contactCON = Utils.findRequiredView(source, R.id.contactCON, "field 'contactCON'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws, because the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.nameET = null;
    target.contactET = null;
    target.passwordET = null;
    target.signUpBTN = null;
    target.countryFlagIV = null;
    target.contactCodeTXT = null;
    target.contactCON = null;
  }
}
