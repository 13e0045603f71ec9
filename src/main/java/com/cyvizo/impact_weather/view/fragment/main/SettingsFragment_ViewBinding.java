/*
 * Binds eight views of the settings fragment's layout and releases them again in unbind. They are
 * a list, an avatar image, upload, about, logout and change-password controls, an upload container
 * and a version label.
 */
package com.cyvizo.impact_weather.view.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.widget.ExpandableHeightListView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.settingsEHLV = Utils.findRequiredViewAsType(source, R.id.settingsEHLV, "field 'settingsEHLV'", ExpandableHeightListView.class);
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.avatarCIV, "field 'avatarCIV'", ImageView.class);
    // uploadBTN is cast to TextView here, unlike the upload field in the feedback binding, which
    // stays a plain View.
    target.uploadBTN = Utils.findRequiredViewAsType(source, R.id.uploadBTN, "field 'uploadBTN'", TextView.class);
    target.uploadCON = Utils.findRequiredView(source, R.id.uploadCON, "field 'uploadCON'");
    target.aboutBTN = Utils.findRequiredView(source, R.id.aboutBTN, "field 'aboutBTN'");
    target.logoutBTN = Utils.findRequiredView(source, R.id.logoutBTN, "field 'logoutBTN'");
    target.versionTXT = Utils.findRequiredViewAsType(source, R.id.versionTXT, "field 'versionTXT'", TextView.class);
    // The field changePass reads the id changePassBTN. The quoted text in any error message is the
    // field name, not the id.
    target.changePass = Utils.findRequiredView(source, R.id.changePassBTN, "field 'changePass'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.settingsEHLV = null;
    target.avatarCIV = null;
    target.uploadBTN = null;
    target.uploadCON = null;
    target.aboutBTN = null;
    target.logoutBTN = null;
    target.versionTXT = null;
    target.changePass = null;
  }
}
