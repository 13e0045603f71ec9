/*
 * Attaches the journal list and its empty-state view to their ids and clears them on unbind.
 * JournalCalendarFragment_ViewBinding extends this class, so both fields are also bound for the
 * calendar screen.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class FarmJournalFragment_ViewBinding implements Unbinder {
  private FarmJournalFragment target;

  @UiThread
  public FarmJournalFragment_ViewBinding(FarmJournalFragment target, View source) {
    this.target = target;

    target.journalLV = Utils.findRequiredViewAsType(source, R.id.journalLV, "field 'journalLV'", ListView.class);
    // emptyTXT needs no particular type, since it is only handed to setEmptyView.
    target.emptyTXT = Utils.findRequiredView(source, R.id.emptyTXT, "field 'emptyTXT'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmJournalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journalLV = null;
    target.emptyTXT = null;
  }
}
