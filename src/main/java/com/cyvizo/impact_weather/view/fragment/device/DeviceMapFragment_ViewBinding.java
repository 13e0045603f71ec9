/*
 * Attaches the fragment's MapView field to the view with id deviceMV and detaches it again. unbind
 * works only once: it forgets the target, so a second call throws IllegalStateException.
 */
package com.cyvizo.impact_weather.view.fragment.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvizo.impact_weather.R;
import com.google.android.gms.maps.MapView;

public class DeviceMapFragment_ViewBinding implements Unbinder {
  private DeviceMapFragment target;

  @UiThread
  public DeviceMapFragment_ViewBinding(DeviceMapFragment target, View source) {
    this.target = target;

    // A required lookup: a missing or differently typed view fails here rather than on first use.
    target.deviceMV = Utils.findRequiredViewAsType(source, R.id.deviceMV, "field 'deviceMV'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceMV = null;
  }
}
