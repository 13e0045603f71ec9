package com.cyvizo.impact_weather.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class RecommendationActivity_ViewBinding implements Unbinder {
  private RecommendationActivity target;

  @UiThread
  public RecommendationActivity_ViewBinding(RecommendationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendationActivity_ViewBinding(RecommendationActivity target, View source) {
    this.target = target;

    target.mainIconIV = Utils.findRequiredView(source, R.id.mainIconIV, "field 'mainIconIV'");
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainIconIV = null;
    target.mainTitleTXT = null;
  }
}
