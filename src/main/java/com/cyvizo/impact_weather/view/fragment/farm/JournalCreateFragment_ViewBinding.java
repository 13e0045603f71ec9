/*
 * Binds JournalCreateFragment's form views to its fields and clears them again. These are two
 * spinners, three date and time labels, two text inputs and the save button. The constructor needs
 * the inflated root that holds every listed id. unbind may then run once, and after it the
 * fragment's view fields are null.
 */
package com.cyvizo.impact_weather.view.fragment.farm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class JournalCreateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private JournalCreateFragment target;

  @UiThread
  public JournalCreateFragment_ViewBinding(JournalCreateFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing from source
    // or the view has another type, so a null or mistyped view is never assigned.
    target.typeSP = Utils.findRequiredViewAsType(source, R.id.typeSP, "field 'typeSP'", Spinner.class);
    target.entryDateTXT = Utils.findRequiredViewAsType(source, R.id.entryDateTXT, "field 'entryDateTXT'", TextView.class);
    target.startTimeTXT = Utils.findRequiredViewAsType(source, R.id.startTimeTXT, "field 'startTimeTXT'", TextView.class);
    target.endTimeTXT = Utils.findRequiredViewAsType(source, R.id.endTimeTXT, "field 'endTimeTXT'", TextView.class);
    target.brandET = Utils.findRequiredViewAsType(source, R.id.brandET, "field 'brandET'", EditText.class);
    target.qtyET = Utils.findRequiredViewAsType(source, R.id.qtyET, "field 'qtyET'", EditText.class);
    target.statusSP = Utils.findRequiredViewAsType(source, R.id.statusSP, "field 'statusSP'", Spinner.class);
    // Looked up as a plain View, so any widget type with this id is accepted.
    target.saveBTN = Utils.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call throws above instead of touching the fragment
    // again.
    this.target = null;

    // Dropping the references stops the fragment from holding views of a destroyed layout.
    target.typeSP = null;
    target.entryDateTXT = null;
    target.startTimeTXT = null;
    target.endTimeTXT = null;
    target.brandET = null;
    target.qtyET = null;
    target.statusSP = null;
    target.saveBTN = null;
  }
}
