/*
 * Binds ten views of ImagePickerDialog's layout to its fields and clears them on unbind. The crop
 * view and title are fetched with a type check; the rest are plain views used as click targets or
 * visibility toggles. The dialog's onViewReady relies on all of them being set first.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.cyvizo.impact_weather.R;

public class ImagePickerDialog_ViewBinding implements Unbinder {
  private ImagePickerDialog target;

  @UiThread
  public ImagePickerDialog_ViewBinding(ImagePickerDialog target, View source) {
    this.target = target;

    // A missing id fails here with a message naming the field, rather than later when the dialog
    // uses a null view.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.cameraBTN = Utils.findRequiredView(source, R.id.cameraBTN, "field 'cameraBTN'");
    target.galleryBTN = Utils.findRequiredView(source, R.id.galleryBTN, "field 'galleryBTN'");
    target.rotateLeftBTN = Utils.findRequiredView(source, R.id.rotateLeftBTN, "field 'rotateLeftBTN'");
    target.rotateRightBTN = Utils.findRequiredView(source, R.id.rotateRightBTN, "field 'rotateRightBTN'");
    target.pickerBTN = Utils.findRequiredView(source, R.id.pickerBTN, "field 'pickerBTN'");
    target.cancelBTN = Utils.findRequiredView(source, R.id.cancelBTN, "field 'cancelBTN'");
    target.imageCON = Utils.findRequiredView(source, R.id.imageCON, "field 'imageCON'");
    target.placeHolderIV = Utils.findRequiredView(source, R.id.placeHolderIV, "field 'placeHolderIV'");
    target.titleTXT = Utils.findRequiredViewAsType(source, R.id.titleTXT, "field 'titleTXT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePickerDialog target = this.target;
    // unbind works once per binding; a repeated call throws because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the dialog object outlive its view hierarchy without keeping the
    // views alive.
    target.cropImageView = null;
    target.cameraBTN = null;
    target.galleryBTN = null;
    target.rotateLeftBTN = null;
    target.rotateRightBTN = null;
    target.pickerBTN = null;
    target.cancelBTN = null;
    target.imageCON = null;
    target.placeHolderIV = null;
    target.titleTXT = null;
  }
}
