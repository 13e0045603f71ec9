/*
 * Connects the recommendation list screen's views to a RecommendationFragment. The constructor
 * finds an expandable list, a container and a swipe-refresh layout in the root view and stores
 * them on the fragment, and unbind sets them back to null. A missing or wrongly typed view throws
 * during construction, and a repeated unbind throws IllegalStateException.
 */
package com.cyvizo.impact_weather.view.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;

public class RecommendationFragment_ViewBinding implements Unbinder {
  private RecommendationFragment target;

  @UiThread
  public RecommendationFragment_ViewBinding(RecommendationFragment target, View source) {
    this.target = target;

    target.recommendationEHLV = Utils.findRequiredViewAsType(source, R.id.recommendationEHLV, "field 'recommendationEHLV'", ExpandableHeightListView.class);
    target.recommendationCON = Utils.findRequiredView(source, R.id.recommendationCON, "field 'recommendationCON'");
    target.recommendationSRL = Utils.findRequiredViewAsType(source, R.id.recommendationSRL, "field 'recommendationSRL'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind is rejected by the null check above.
    this.target = null;

    target.recommendationEHLV = null;
    target.recommendationCON = null;
    target.recommendationSRL = null;
  }
}
