// Stand-in for the Android-Image-Cropper library (not served by a registry): shows a bitmap and crops
// the whole image or, with a fixed aspect ratio, the largest centered square.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) { this.bitmap = bitmap; this.error = error; }
        public boolean isSuccessful() { return error == null && bitmap != null; }
        public Bitmap getBitmap() { return bitmap; }
        public Exception getError() { return error; }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private OnSetImageUriCompleteListener uriListener;
    private OnCropImageCompleteListener cropListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFixedAspectRatio(boolean fixed) { fixedAspectRatio = fixed; }
    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) { uriListener = listener; }
    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) { cropListener = listener; }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    private interface Work { Bitmap run() throws Exception; }
    private interface Done { void with(CropResult result); }

    // Runs work on a background thread, then hands its bitmap or error to done on the main thread.
    private void async(Work work, Done done) {
        new Thread(() -> {
            CropResult result;
            try { result = new CropResult(work.run(), null); } catch (Exception e) { result = new CropResult(null, e); }
            CropResult r = result;
            main.post(() -> done.with(r));
        }).start();
    }

    public void setImageUriAsync(Uri uri) {
        async(() -> decode(uri), r -> {
            if (r.bitmap != null) setImageBitmap(r.bitmap);
            if (uriListener != null) uriListener.onSetImageUriComplete(this, uri, r.error);
        });
    }

    private Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            // The whole image is decoded at full size with no EXIF rotation, while the library
            // samples large images down and turns them by their EXIF orientation.
            Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) throw new IOException("Cannot decode the image at " + uri);
            return decoded;
        }
    }

    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedImage() { return crop(bitmap, fixedAspectRatio); }

    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        boolean square = fixedAspectRatio;
        async(() -> {
            if (source == null) throw new IllegalStateException("No image to crop");
            return crop(source, square);
        }, r -> {
            if (cropListener != null) cropListener.onCropImageComplete(this, r);
        });
    }

    private static Bitmap crop(Bitmap source, boolean square) {
        // There is no crop window here: the whole bitmap, or with a fixed ratio the largest
        // centered square, is returned, while the library crops the rectangle of its crop window,
        // which starts inset from the image edges and which the user can move.
        if (source == null || !square) return source;
        int size = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }
}
