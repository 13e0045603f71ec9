/*
 * Lets the user take a photo or pick one from the gallery, crop and rotate it, and returns a
 * compressed JPEG file through ImageCallback. The camera and gallery buttons check permissions
 * first and start an external activity. onActivityResult loads the returned URI into the crop
 * view, or parks it in pendingUri until read permission is granted in onRequestPermissionsResult.
 * Pressing the picker button starts an async crop, and onCropImageComplete writes the bitmap to
 * the cache, compresses it, delivers the file and closes the dialog. The crop listeners are
 * attached in onStart and removed in onStop.
 */
package com.cyvizo.impact_weather.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.system.ErrnoException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.cyvizo.impact_weather.R;
import com.cyvizo.impact_weather.util.lib.ImageQualityManager;
import com.cyvizo.impact_weather.util.lib.PermissionChecker;
import com.cyvizo.impact_weather.util.view.dialog.BaseDialog;

import icepick.State;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerDialog extends BaseDialog implements View.OnClickListener, CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    public static final String TAG = ImagePickerDialog.class.getName();
    /**
     * Permission request codes are matched in onRequestPermissionsResult and activity request
     * codes in onActivityResult. The read-storage request uses code 0, which is not named here.
     */
    private static final int PERMISSION_CAMERA = 101;
    private static final int PERMISSION_GALLERY = 102;
    private static final int REQUEST_CAMERA = 10001;
    private static final int REQUEST_GALLERY = 10002;

    /**
     * These two fields survive recreation through the generated state helper. The title falls back
     * to the app name when it is null.
     */
    @State String title;
    @State boolean isAspectRatio = false;
    /**
     * Not saved with instance state, so after the dialog is recreated it is null. The cropped file
     * is then produced but not delivered, and the dialog still closes.
     */
    private ImageCallback imageCallback;

    @BindView(R.id.cropImageView) CropImageView cropImageView;
    @BindView(R.id.cameraBTN) View cameraBTN;
    @BindView(R.id.galleryBTN) View galleryBTN;
    @BindView(R.id.rotateLeftBTN) View rotateLeftBTN;
    @BindView(R.id.rotateRightBTN) View rotateRightBTN;
    @BindView(R.id.pickerBTN) View pickerBTN;
    @BindView(R.id.cancelBTN) View cancelBTN;
    @BindView(R.id.imageCON) View imageCON;
    @BindView(R.id.placeHolderIV) View placeHolderIV;
    @BindView(R.id.titleTXT) TextView titleTXT;

    /**
     * photoFile is the camera output target kept between openCamera and onActivityResult.
     * pendingUri holds a picked image while read permission is being requested.
     */
    private File photoFile;
    private Uri pendingUri;

    public static ImagePickerDialog newInstance(String title, boolean isAspectRatio, ImageCallback imageCallback) {
        ImagePickerDialog dialog = new ImagePickerDialog();
        dialog.title = title;
        dialog.isAspectRatio = isAspectRatio;
        dialog.imageCallback = imageCallback;
        return dialog;
    }

    @Override
    public void onViewReady() {
        pickerBTN.setOnClickListener(this);
        cameraBTN.setOnClickListener(this);
        galleryBTN.setOnClickListener(this);
        rotateLeftBTN.setOnClickListener(this);
        rotateRightBTN.setOnClickListener(this);
        cancelBTN.setOnClickListener(this);
        imageCON.setOnClickListener(this);

        if (title == null) {
            titleTXT.setText(getString(R.string.app_name));
        } else {
            titleTXT.setText(title);
        }

        cropImageView.setFixedAspectRatio(isAspectRatio);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogCustomSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The listeners are set here and cleared in onStop, so a crop finishing while the dialog
        // is stopped does not call back into it.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBTN:
                dismiss();
                break;
            case R.id.pickerBTN:
                // The crop view is made visible only after an image result in onActivityResult, so
                // visibility stands in for "an image is loaded".
                if (cropImageView.getVisibility() == View.VISIBLE) {
                    cropImageView.getCroppedImageAsync();
                } else {
                    Toast.makeText(getActivity(), "Please choose a photo first!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.rotateLeftBTN:
                cropImageView.rotateImage(-90);
                break;
            case R.id.rotateRightBTN:
                cropImageView.rotateImage(90);
                break;
            case R.id.galleryBTN:
                openGallery();
                break;
            case R.id.cameraBTN:
            // Tapping the image area opens the camera, the same as the camera button.
            case R.id.imageCON:
                openCamera();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // A failed crop does nothing, and the dialog stays open. On success the full-quality JPEG
        // from getImageFile is passed to the compressor, and the path it returns becomes the
        // delivered file.
        if (result.isSuccessful()) {
            File file = getImageFile(view.getCroppedImage());
            String filePath = ImageQualityManager.compressImage(getContext(), file.getAbsolutePath());
            File compressedFile = new File(filePath);
            if (imageCallback != null) imageCallback.result(compressedFile);
            dismiss();
        }
    }

    /**
     * Writes the bitmap as quality-100 JPEG to a new uniquely named file under the app-named cache
     * subfolder. If creating or writing the file throws, the trace is printed and the file (null
     * if creation failed) is returned anyway.
     */
    private File getImageFile(Bitmap image) {
        File cacheDir = new File(getContext().getCacheDir(), getString(R.string.app_name));

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File file = null;
        try {
            file = File.createTempFile("WaveOneCacheImage", ".jpg", cacheDir);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            byte[] bitmapdata = bytes.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    private void openGallery() {
        if (PermissionChecker.checkPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                PERMISSION_GALLERY
        )) {
            // If permission is not yet granted, nothing opens here. The grant comes back to
            // onRequestPermissionsResult, which calls this method again.
            Intent _gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            _gallery.setType("image/*");
            startActivityForResult(_gallery, REQUEST_GALLERY);
        }
    }

    private void openCamera() {
        if (PermissionChecker.checkPermissions(
                this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_CAMERA
        )) {
            Intent _camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The capture intent is started only when some app can handle it and the temp file was
            // created. Otherwise the tap does nothing.
            if (_camera.resolveActivity(getContext().getPackageManager()) != null) {
                photoFile = createImageFile();
                if (photoFile != null) {
                    Uri imgUri = Uri.fromFile(photoFile);

                    _camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    if (imgUri != null) {
                        _camera.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                    }
                    startActivityForResult(_camera, REQUEST_CAMERA);
                }
            }
        }
    }

    private File createImageFile() {
        // Unlike the crop output, the camera target goes to external storage so that the camera
        // app can write to it.
        File cacheDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/data/img/temp");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File photo = null;
        try {
            photo = File.createTempFile("PESSL_TEMP", ".png", cacheDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // The same handling serves both request codes; getPickImageResultUri tells
                    // camera and gallery results apart.
                    Uri imageUri = getPickImageResultUri(data);
                    // For API >= 23 we need to check specifically that we have permissions to read external storage,
                    // but we don't know if we need to for the URI so the simplest is to try open the stream and see if we get error.
                    boolean requirePermissions = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                            isUriRequiresPermissions(imageUri)) {

                        // request permissions and handle the result in onRequestPermissionsResult()
                        requirePermissions = true;
                        pendingUri = imageUri;
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    }

                    if (!requirePermissions) {
                        cropImageView.setImageUriAsync(imageUri);
                    }

                    // The crop view is shown even while permission is still pending, so the picker
                    // button becomes active before an image is set.
                    cropImageView.setVisibility(View.VISIBLE);
                    placeHolderIV.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when opening the stream throws FileNotFoundException caused by an
     * ErrnoException, taken as a permission denial. A readable URI, any other exception, or a
     * not-found without that cause all give false.
     */
    public boolean isUriRequiresPermissions(Uri uri) {
        try {
            ContentResolver resolver = getActivity().getContentResolver();
            InputStream stream = resolver.openInputStream(uri);
            stream.close();
            return false;
        } catch (FileNotFoundException e) {
            if (e.getCause() instanceof ErrnoException) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * A null intent or one without a data URI is treated as a camera result. For example, a
     * gallery pick returns a content URI with a non-capture action, so that URI is used. A camera
     * app that returns no data yields photoFile's URI.
     */
    public Uri getPickImageResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? getCaptureImageOutputUri() : data.getData();
    }

    /**
     * Returns null if no camera file was created, and the crop view is then given a null URI.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        if (photoFile != null) {
            outputFileUri = Uri.fromFile(photoFile);
        }
        return outputFileUri;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each granted request retries the action that needed it. A denial is silently ignored,
        // and the user must tap again.
        if (requestCode == PERMISSION_CAMERA && getBaseActivity().isAllPermissionResultGranted(grantResults)) {
            openCamera();
        }

        if (requestCode == PERMISSION_GALLERY && getBaseActivity().isAllPermissionResultGranted(grantResults)) {
            openGallery();
        }

        // Code 0 is the read-storage request from onActivityResult, which loads the image parked
        // in pendingUri.
        if (requestCode == 0 && getBaseActivity().isAllPermissionResultGranted(grantResults)) {
            cropImageView.setImageUriAsync(pendingUri);
        }
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_image_picker;
    }

    /**
     * Receives the compressed cropped file once per successful crop, just before the dialog
     * closes.
     */
    public interface ImageCallback {
        void result(File file);
    }
}
