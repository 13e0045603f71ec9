/*
 * Binds the calendar screen's three extra views after its parent binding has bound the list and
 * the empty view. Unbinding clears them, then hands over to the parent.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CalendarView;

import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class JournalCalendarFragment_ViewBinding extends FarmJournalFragment_ViewBinding {
  private JournalCalendarFragment target;

  @UiThread
  public JournalCalendarFragment_ViewBinding(JournalCalendarFragment target, View source) {
    // The parent binds journalLV and emptyTXT first and keeps its own target reference.
    super(target, source);
    this.target = target;

    target.calendarCV = Utils.findRequiredViewAsType(source, R.id.calendarCV, "field 'calendarCV'", CalendarView.class);
    target.addBTN = Utils.findRequiredView(source, R.id.addBTN, "field 'addBTN'");
    target.allBTN = Utils.findRequiredView(source, R.id.allBTN, "field 'allBTN'");
  }

  @Override
  public void unbind() {
    JournalCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarCV = null;
    target.addBTN = null;
    target.allBTN = null;

    // The parent unbinds last, with its own guard against a repeat call.
    super.unbind();
  }
}
