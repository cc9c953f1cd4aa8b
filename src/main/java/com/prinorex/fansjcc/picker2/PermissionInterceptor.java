/*
 * Implements the picture library's permission hooks. hasPermissions reports false without a
 * Fragment or Context and otherwise asks PermissionChecker. requestPermission hands the request to
 * PermissionChecker with a PermissionCallbackAdapter that relays the result to the listener. When
 * PictureSelector2.needsPreparation returns true, the request is deferred: the time is recorded,
 * prepareRequest runs on the content view's queue, and the request follows 80 ms later.
 */
package com.prinorex.fansjcc.picker2;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.permissions.PermissionChecker;

public class PermissionInterceptor implements OnPermissionsInterceptListener {

    @Override
    public boolean hasPermissions(Fragment fragment, String[] permissions) {
        if (fragment == null || fragment.getContext() == null) {
            return false;
        }

        return PermissionChecker.checkSelfPermission(fragment.getContext(), permissions);
    }

    @Override
    public void requestPermission(Fragment fragment, final String[] permissions, final OnRequestPermissionListener listener) {
        // An unattached fragment or a finishing activity ends the call silently, and the listener
        // then never receives a result.
        if (fragment == null || !fragment.isAdded()) return;
        final Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) return;

        Runnable requestTask = () -> requestPermissionsNow(fragment, permissions, listener);

        View decor = activity.findViewById(android.R.id.content);

        if (PictureSelector2.needsPreparation(permissions)) {
            PictureSelector2.setLastRequestTime(SystemClock.elapsedRealtime());
            // Prepare the activity first, then request after a short delay
            if (decor != null) {
                decor.post(() -> postDelayedRun(activity, decor, requestTask));
            } else {
                // Without a content view the request runs at once, skipping prepareRequest.
                requestTask.run();
            }
        } else {
            requestTask.run();
        }
    }

    public static void postDelayedRun(Activity activity, View decor, Runnable requestTask) {
        PictureSelector2.prepareRequest(activity);
        decor.postDelayed(requestTask, 80L);
    }

    public final void requestPermissionsNow(Fragment fragment, String[] permissions, OnRequestPermissionListener listener) {
        PermissionChecker.getInstance()
                .requestPermissions(fragment, permissions, new PermissionCallbackAdapter(this, listener, permissions));
    }
}
