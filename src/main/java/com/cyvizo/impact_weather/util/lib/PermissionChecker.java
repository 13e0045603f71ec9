/*
 * Checks runtime permissions for a fragment. On the first missing permission it requests the whole
 * set under the caller's requestCode. The caller must therefore branch on a false return and
 * finish its work in the result callback.
 */
package com.cyvizo.impact_weather.util.lib;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/** Asks through the fragment, so the answer comes back to its own onRequestPermissionsResult. */
public class PermissionChecker {

    public static boolean checkPermissions(Fragment fragment, String permission, int requestCode) {
        return checkPermissions(fragment, new String[]{permission}, requestCode);
    }

    /** True when every permission is already granted; otherwise asks for all of them and returns false. */
    public static boolean checkPermissions(Fragment fragment, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // The full array is requested, so the result callback gets one entry per
                // permission passed in.
                fragment.requestPermissions(permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
