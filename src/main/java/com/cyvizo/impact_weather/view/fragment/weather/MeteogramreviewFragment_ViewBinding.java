/*
 * Attaches MeteogramreviewFragment's single imageIV field to the ImageView with that id in the
 * source view, and nulls it on unbind. The lookup throws if the view is missing or is not an
 * ImageView, and calling unbind twice throws IllegalStateException.
 */
package com.cyvizo.impact_weather.view.fragment.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class MeteogramreviewFragment_ViewBinding implements Unbinder {
  private MeteogramreviewFragment target;

  @UiThread
  public MeteogramreviewFragment_ViewBinding(MeteogramreviewFragment target, View source) {
    this.target = target;

    target.imageIV = Utils.findRequiredViewAsType(source, R.id.imageIV, "field 'imageIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeteogramreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIV = null;
  }
}
