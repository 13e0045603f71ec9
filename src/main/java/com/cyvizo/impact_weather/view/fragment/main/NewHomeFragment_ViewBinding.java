/*
 * Binds the 33 views of the new home fragment's layout onto its fields in one pass. They cover
 * farm text and containers, current weather readings, hourly and weekly recycler views, a scroll
 * view, and floating action menus and buttons from the com.github.clans.fab library. Each lookup
 * is required and type-checked, so the layout must hold every id with a matching class. unbind
 * reverses this by nulling the same fields and refuses a second call.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; setting it to null is what marks the binding
   * as spent.
   */
  private NewHomeFragment target;

  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // Each TextView lookup throws IllegalStateException if the id is missing or holds a
    // non-TextView. The message names the quoted field.
    target.nameTXT = Utils.findRequiredViewAsType(source, R.id.nameTXT, "field 'nameTXT'", TextView.class);
    target.farmNameTXT = Utils.findRequiredViewAsType(source, R.id.farmNameTXT, "field 'farmNameTXT'", TextView.class);
    target.farmSizeTXT = Utils.findRequiredViewAsType(source, R.id.farmSizeTXT, "field 'farmSizeTXT'", TextView.class);
    target.farmVegiTXT = Utils.findRequiredViewAsType(source, R.id.farmVegiTXT, "field 'farmVegiTXT'", TextView.class);
    // deviceLV uses the app's ExpandableHeightListView type, so a plain ListView at this id would
    // fail the cast.
    target.deviceLV = Utils.findRequiredViewAsType(source, R.id.deviceLV, "field 'deviceLV'", ExpandableHeightListView.class);
    // The container fields are typed as plain View, so only View methods such as setVisibility are
    // available without a further cast.
    target.farmCON = Utils.findRequiredView(source, R.id.farmCON, "field 'farmCON'");
    target.farmInfoCON = Utils.findRequiredView(source, R.id.farmInfoCON, "field 'farmInfoCON'");
    target.addFarmCON = Utils.findRequiredView(source, R.id.addFarmCON, "field 'addFarmCON'");
    target.weatherCON = Utils.findRequiredView(source, R.id.weatherCON, "field 'weatherCON'");
    target.weatherIV = Utils.findRequiredViewAsType(source, R.id.weatherIV, "field 'weatherIV'", ImageView.class);
    target.placeTXT = Utils.findRequiredViewAsType(source, R.id.placeTXT, "field 'placeTXT'", TextView.class);
    target.degreesTXT = Utils.findRequiredViewAsType(source, R.id.degreesTXT, "field 'degreesTXT'", TextView.class);
    target.highestTempTXT = Utils.findRequiredViewAsType(source, R.id.highestTempTXT, "field 'highestTempTXT'", TextView.class);
    target.lowestTempTXT = Utils.findRequiredViewAsType(source, R.id.lowestTempTXT, "field 'lowestTempTXT'", TextView.class);
    target.rainAmountTXT = Utils.findRequiredViewAsType(source, R.id.rainAmountTXT, "field 'rainAmountTXT'", TextView.class);
    target.speedTXT = Utils.findRequiredViewAsType(source, R.id.speedTXT, "field 'speedTXT'", TextView.class);
    target.statusTXT = Utils.findRequiredViewAsType(source, R.id.statusTXT, "field 'statusTXT'", TextView.class);
    target.windTXT = Utils.findRequiredViewAsType(source, R.id.windTXT, "field 'windTXT'", TextView.class);
    target.humidityTXT = Utils.findRequiredViewAsType(source, R.id.humidityTXT, "field 'humidityTXT'", TextView.class);
    target.feelsLikeTXT = Utils.findRequiredViewAsType(source, R.id.feelsLikeTXT, "field 'feelsLikeTXT'", TextView.class);
    target.advisoryTXT = Utils.findRequiredViewAsType(source, R.id.advisoryTXT, "field 'advisoryTXT'", TextView.class);
    target.advisoryCON = Utils.findRequiredView(source, R.id.advisoryCON, "field 'advisoryCON'");
    target.chanceOfTXT = Utils.findRequiredViewAsType(source, R.id.chanceOfTXT, "field 'chanceOfTXT'", TextView.class);
    // Both lists are support-library RecyclerViews. This binding sets neither an adapter nor a
    // layout manager on them.
    target.hourlyRV = Utils.findRequiredViewAsType(source, R.id.hourlyRV, "field 'hourlyRV'", RecyclerView.class);
    target.weeklyRV = Utils.findRequiredViewAsType(source, R.id.weeklyRV, "field 'weeklyRV'", RecyclerView.class);
    target.homeSV = Utils.findRequiredViewAsType(source, R.id.homeSV, "field 'homeSV'", NestedScrollView.class);
    // addBTN and addActBTN are both bound as FloatingActionMenu despite their names, so the layout
    // must use that menu class at both ids.
    target.addBTN = Utils.findRequiredViewAsType(source, R.id.addBTN, "field 'addBTN'", FloatingActionMenu.class);
    target.addActBTN = Utils.findRequiredViewAsType(source, R.id.addActBTN, "field 'addActBTN'", FloatingActionMenu.class);
    // These two are FloatingActionButton, unlike the two menus above, so their ids must hold that
    // button class.
    target.addActivityBTN = Utils.findRequiredViewAsType(source, R.id.addActivityBTN, "field 'addActivityBTN'", FloatingActionButton.class);
    target.diseaseBTN = Utils.findRequiredViewAsType(source, R.id.diseaseBTN, "field 'diseaseBTN'", FloatingActionButton.class);
    target.meteogramIV = Utils.findRequiredViewAsType(source, R.id.meteogramIV, "field 'meteogramIV'", ImageView.class);
    // farmEditBTN and farmInfoBTN are typed ImageView, so the layout may use any ImageView
    // subclass for these buttons.
    target.farmEditBTN = Utils.findRequiredViewAsType(source, R.id.farmEditBTN, "field 'farmEditBTN'", ImageView.class);
    target.farmInfoBTN = Utils.findRequiredViewAsType(source, R.id.farmInfoBTN, "field 'farmInfoBTN'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // Checking the saved reference before clearing it makes a second unbind throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this block runs, all 33 fields are null, so fragment code running after unbind must
    // check them before use.
    target.nameTXT = null;
    target.farmNameTXT = null;
    target.farmSizeTXT = null;
    target.farmVegiTXT = null;
    target.deviceLV = null;
    target.farmCON = null;
    target.farmInfoCON = null;
    target.addFarmCON = null;
    target.weatherCON = null;
    target.weatherIV = null;
    target.placeTXT = null;
    target.degreesTXT = null;
    target.highestTempTXT = null;
    target.lowestTempTXT = null;
    target.rainAmountTXT = null;
    target.speedTXT = null;
    target.statusTXT = null;
    target.windTXT = null;
    target.humidityTXT = null;
    target.feelsLikeTXT = null;
    target.advisoryTXT = null;
    target.advisoryCON = null;
    target.chanceOfTXT = null;
    target.hourlyRV = null;
    target.weeklyRV = null;
    target.homeSV = null;
    target.addBTN = null;
    target.addActBTN = null;
    target.addActivityBTN = null;
    target.diseaseBTN = null;
    target.meteogramIV = null;
    target.farmEditBTN = null;
    target.farmInfoBTN = null;
  }
}
