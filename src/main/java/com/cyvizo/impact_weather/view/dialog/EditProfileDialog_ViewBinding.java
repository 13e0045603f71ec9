/*
 * Binds the views of EditProfileDialog's layout to its fields and clears them again. The
 * constructor looks up each id in the given root view. unbind nulls the same fields so the dialog
 * stops holding on to the views.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class EditProfileDialog_ViewBinding implements Unbinder {
  private EditProfileDialog target;

  @UiThread
  public EditProfileDialog_ViewBinding(EditProfileDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout. The
    // typed variant also checks that the view is of the expected class.
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
    target.contentTXT = Utils.findRequiredViewAsType(source, R.id.contentTXT, "field 'contentTXT'", EditText.class);
    target.content1TXT = Utils.findRequiredViewAsType(source, R.id.content1TXT, "field 'content1TXT'", EditText.class);
    target.content2TXT = Utils.findRequiredViewAsType(source, R.id.content2TXT, "field 'content2TXT'", EditText.class);
    target.saveBTN = Utils.findRequiredView(source, R.id.saveBTN, "field 'saveBTN'");
    target.cancelBTN = Utils.findRequiredView(source, R.id.cancelBTN, "field 'cancelBTN'");
    target.mainTitleTXT = Utils.findRequiredViewAsType(source, R.id.mainTitleTXT, "field 'mainTitleTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileDialog target = this.target;
    // A binding can be cleared only once. The target is nulled before the fields, so a second call
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTXT = null;
    target.contentTXT = null;
    target.content1TXT = null;
    target.content2TXT = null;
    target.saveBTN = null;
    target.cancelBTN = null;
    target.mainTitleTXT = null;
  }
}
