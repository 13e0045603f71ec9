/*
 * Connects MeteogramDialog's title text and image view to their layout ids and clears them when
 * unbinding. Each view is required and has to match its declared type, or binding fails right
 * away.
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

public class MeteogramDialog_ViewBinding implements Unbinder {
  private MeteogramDialog target;

  @UiThread
  public MeteogramDialog_ViewBinding(MeteogramDialog target, View source) {
    this.target = target;

    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.meteogramIV = Utils.findRequiredViewAsType(source, R.id.meteogramIV, "field 'meteogramIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeteogramDialog target = this.target;
    // Calling unbind a second time throws, because the target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTXT = null;
    target.meteogramIV = null;
  }
}
