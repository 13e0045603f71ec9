/*
 * Connects the recommendation detail screen's views to a RecommendationDetailFragment. The
 * constructor finds an image, a description text, a container and five step texts in the root view
 * and stores each on the fragment's matching field. unbind later sets the same fields back to
 * null. Construct it on the UI thread once the layout exists, and unbind it only once.
 */
package com.cyvizo.impact_weather.view.fragment.recommendation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class RecommendationDetailFragment_ViewBinding implements Unbinder {
  private RecommendationDetailFragment target;

  @UiThread
  public RecommendationDetailFragment_ViewBinding(RecommendationDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type, so a layout change fails here rather than as a later null.
    target.imageCIV = Utils.findRequiredViewAsType(source, R.id.imageCIV, "field 'imageCIV'", ImageView.class);
    target.descriptionTXT = Utils.findRequiredViewAsType(source, R.id.descriptionTXT, "field 'descriptionTXT'", TextView.class);
    target.recommendationCON = Utils.findRequiredView(source, R.id.recommendationCON, "field 'recommendationCON'");
    target.step1TXT = Utils.findRequiredViewAsType(source, R.id.step1TXT, "field 'step1TXT'", TextView.class);
    target.step2TXT = Utils.findRequiredViewAsType(source, R.id.step2TXT, "field 'step2TXT'", TextView.class);
    target.step3TXT = Utils.findRequiredViewAsType(source, R.id.step3TXT, "field 'step3TXT'", TextView.class);
    target.step4TXT = Utils.findRequiredViewAsType(source, R.id.step4TXT, "field 'step4TXT'", TextView.class);
    target.step5TXT = Utils.findRequiredViewAsType(source, R.id.step5TXT, "field 'step5TXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is dropped before the fields are cleared, so a second unbind hits the null check
    // above and throws instead of running again.
    this.target = null;

    target.imageCIV = null;
    target.descriptionTXT = null;
    target.recommendationCON = null;
    target.step1TXT = null;
    target.step2TXT = null;
    target.step3TXT = null;
    target.step4TXT = null;
    target.step5TXT = null;
  }
}
