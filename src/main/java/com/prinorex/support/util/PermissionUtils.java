/*
 * Static helpers for Android runtime permissions. One checks a single permission, four request
 * permissions from an Activity or Fragment and log the requested names, and one reads a
 * permission's outcome from the arrays passed to a result callback. The single-permission request
 * methods wrap the name in a one-element array and delegate to their array versions.
 */
package com.prinorex.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.king.logx.LogX;

import java.util.Arrays;

public class PermissionUtils {

    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(@NonNull Activity activity, @NonNull String permission
            , @IntRange(from = 0) int requestCode) {
        requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestPermissionFromFragment(@NonNull Fragment fragment, @NonNull String permission
            , @IntRange(from = 0) int requestCode) {
        requestPermissionsFromFragment(fragment, new String[]{permission}, requestCode);
    }

    public static void requestPermissions(@NonNull Activity activity , @NonNull String[] permissions
            , @IntRange(from = 0) int requestCode) {

        LogX.d("requestPermissions: %s",Arrays.toString(permissions));
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissionsFromFragment(@NonNull Fragment fragment , @NonNull String[] permissions
            , @IntRange(from = 0) int requestCode) {

        LogX.d("requestPermissions: %s",Arrays.toString(permissions));
        // Results go to the fragment's onRequestPermissionsResult, not the activity's.
        fragment.requestPermissions(permissions,requestCode);

    }



    /**
     * Returns true at the first entry that names permission and is granted, so with duplicate
     * entries any granted copy is enough. Empty arrays give false, and a matching entry past the
     * end of grantResults throws ArrayIndexOutOfBoundsException.
     */
    public static boolean isPermissionGranted(@NonNull String permission
            , @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0, len = permissions.length; i < len; i++) {
            if (permission.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

}
