/*
 * Binds AboutFragment's three TextView fields to the views with the same ids under the source
 * view, and clears them again on unbind. The constructor throws if any id is absent or names a
 * view of another type. unbind works only once: it nulls the target and throws on a second call.
 */
package com.cyvizo.impact_weather.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.versionTXT = Utils.findRequiredViewAsType(source, R.id.versionTXT, "field 'versionTXT'", TextView.class);
    target.privacyPolicyTXT = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTXT, "field 'privacyPolicyTXT'", TextView.class);
    target.termsTXT = Utils.findRequiredViewAsType(source, R.id.termsTXT, "field 'termsTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTXT = null;
    target.privacyPolicyTXT = null;
    target.termsTXT = null;
  }
}
