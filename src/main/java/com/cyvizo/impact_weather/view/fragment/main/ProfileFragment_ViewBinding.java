/*
 * Binds seven views of the profile fragment's layout to its fields and nulls them again in unbind.
 * They are name and address text, a view-all button typed as TextView, a recommendation list, a
 * container, an image and a SwipeRefreshLayout.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.addressTXT = Utils.findRequiredViewAsType(source, R.id.addressTXT, "field 'addressTXT'", TextView.class);
    // viewAllBTN is cast to TextView, so the view at this id must be a TextView or a subclass such
    // as Button.
    target.viewAllBTN = Utils.findRequiredViewAsType(source, R.id.viewAllBTN, "field 'viewAllBTN'", TextView.class);
    target.recommendationEHLV = Utils.findRequiredViewAsType(source, R.id.recommendationEHLV, "field 'recommendationEHLV'", ExpandableHeightListView.class);
    target.profileCON = Utils.findRequiredView(source, R.id.profileCON, "field 'profileCON'");
    // profileCIV is bound only as ImageView, so a custom image widget at this id passes the cast
    // as long as it extends ImageView.
    target.profileCIV = Utils.findRequiredViewAsType(source, R.id.profileCIV, "field 'profileCIV'", ImageView.class);
    target.profileSRL = Utils.findRequiredViewAsType(source, R.id.profileSRL, "field 'profileSRL'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // The saved reference is null after the first unbind, so a repeated call throws here and no
    // field is touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTXT = null;
    target.addressTXT = null;
    target.viewAllBTN = null;
    target.recommendationEHLV = null;
    target.profileCON = null;
    target.profileCIV = null;
    target.profileSRL = null;
  }
}
