/*
 * Relays PermissionChecker's outcome to an OnRequestPermissionListener, passing back the
 * permission array given at construction with true on grant and false on denial.
 */
package com.prinorex.fansjcc.picker2;

import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.permissions.PermissionResultCallback;

public class PermissionCallbackAdapter implements PermissionResultCallback {
    private final OnRequestPermissionListener listener;
    private final String[] permissions;

    public PermissionCallbackAdapter(PermissionInterceptor interceptor, OnRequestPermissionListener listener, String[] permissions) {
        this.listener = listener;
        this.permissions = permissions;
    }

    @Override
    public void onGranted() {
        // The stored array itself is passed, not a copy.
        listener.onCall(permissions, true);
    }

    @Override
    public void onDenied() {
        listener.onCall(permissions, false);
    }
}
