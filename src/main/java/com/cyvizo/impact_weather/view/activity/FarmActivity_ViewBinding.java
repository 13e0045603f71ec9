/*
 * Fills FarmActivity's header icon and title fields from a view tree and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. A missing id, or a title that is not a TextView, makes the lookup fail with the quoted
 * field name.
 */
package com.cyvizo.impact_weather.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class FarmActivity_ViewBinding implements Unbinder {
  private FarmActivity target;

  @UiThread
  public FarmActivity_ViewBinding(FarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmActivity_ViewBinding(FarmActivity target, View source) {
    this.target = target;

    target.mainIconIV = Utils.findRequiredView(source, R.id.mainIconIV, "field 'mainIconIV'");
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainIconIV = null;
    target.mainTitleTXT = null;
  }
}
