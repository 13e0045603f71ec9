/*
 * Fills MainActivity's twelve view fields from a view tree and nulls the same twelve on unbind, so
 * the activity must not use them after unbinding. The one-argument constructor searches the
 * window's decor view. Typed lookups check the found view's class, so the layout must give
 * drawerLayout a DrawerLayout, navigationView a NavigationView, navMenuGV a GridView, the text
 * fields TextViews, and navImageCIV, farmBTN and refreshBTN ImageViews. mainIconIV, hideNavIV and
 * editProfileBTN may be any View.
 */
package com.cyvizo.impact_weather.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Any id missing from the layout makes its lookup fail with the quoted field name.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.navMenuGV = Utils.findRequiredViewAsType(source, R.id.navMenuGV, "field 'navMenuGV'", GridView.class);
    target.mainIconIV = Utils.findRequiredView(source, R.id.mainIconIV, "field 'mainIconIV'");
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
    target.navNameTXT = Utils.findRequiredViewAsType(source, R.id.navNameTXT, "field 'navNameTXT'", TextView.class);
    target.navContactTXT = Utils.findRequiredViewAsType(source, R.id.navContactTXT, "field 'navContactTXT'", TextView.class);
    target.navImageCIV = Utils.findRequiredViewAsType(source, R.id.navImageCIV, "field 'navImageCIV'", ImageView.class);
    target.farmBTN = Utils.findRequiredViewAsType(source, R.id.farmBTN, "field 'farmBTN'", ImageView.class);
    target.refreshBTN = Utils.findRequiredViewAsType(source, R.id.refreshBTN, "field 'refreshBTN'", ImageView.class);
    target.hideNavIV = Utils.findRequiredView(source, R.id.hideNavIV, "field 'hideNavIV'");
    target.editProfileBTN = Utils.findRequiredView(source, R.id.editProfileBTN, "field 'editProfileBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.navMenuGV = null;
    target.mainIconIV = null;
    target.mainTitleTXT = null;
    target.navNameTXT = null;
    target.navContactTXT = null;
    target.navImageCIV = null;
    target.farmBTN = null;
    target.refreshBTN = null;
    target.hideNavIV = null;
    target.editProfileBTN = null;
  }
}
