/*
 * Shrinks a picture file in two decoding steps. A bounds-only decode first picks a power-of-two
 * sample size, so the full-resolution bitmap is never loaded. An exact scale then brings the long
 * side down to MAX_SIZE. The result is written as a JPEG at quality 80 into a fresh cache file.
 */
package com.cyvizo.impact_weather.util.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageQualityManager {

    private static final int MAX_SIZE = 1024;

    /**
     * Writes the image at path as a JPEG of at most MAX_SIZE px on its long side into the cache
     * folder and returns the new file's path; the original path when the image can't be read or written.
     */
    public static String compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // For a file that can't be decoded, outWidth and outHeight are -1, so the loop below never
        // runs and the next decode returns null.
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= MAX_SIZE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return path;
        // A 2000x1500 decode gives a scale of 0.512 and a result of 1024x768; images already
        // within MAX_SIZE get a scale of at least 1 and keep their size.
        float scale = (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        try {
            // createTempFile picks a unique name on each call, so repeated calls never overwrite
            // each other's output.
            File file = File.createTempFile("compressed", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
