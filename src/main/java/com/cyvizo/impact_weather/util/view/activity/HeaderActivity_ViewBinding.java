/*
 * Butter Knife binding: the constructor looks up the three header views in source by id and
 * assigns them to the activity's fields. It fails at once when a view is missing or has the wrong
 * type. unbind nulls the fields again.
 */
package com.cyvizo.impact_weather.util.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

/** Also binds the activities that extend HeaderActivity. */
public class HeaderActivity_ViewBinding implements Unbinder {
  private HeaderActivity target;

  @UiThread
  public HeaderActivity_ViewBinding(HeaderActivity target, View source) {
    this.target = target;

    target.headerCON = Utils.findRequiredView(source, R.id.headerCON, "field 'headerCON'");
    target.mainIconIV = Utils.findRequiredViewAsType(source, R.id.mainIconIV, "field 'mainIconIV'", ImageView.class);
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerCON = null;
    target.mainIconIV = null;
    target.mainTitleTXT = null;
  }
}
