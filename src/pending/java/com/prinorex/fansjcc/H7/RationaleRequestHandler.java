/*
 * Handler that starts the request through RationaleLauncher and expects its answer as an activity
 * result. The launcher calls increment once for each extra result it will deliver.
 * handleActivityResult swallows that many matching results before logging and scheduling the end.
 */
package com.prinorex.fansjcc.H7;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;
import com.prinorex.fansjcc.I7.RequestHost;
import com.prinorex.fansjcc.J7.RequestLogger;
import com.prinorex.fansjcc.O7.RationaleLauncher;
import com.prinorex.fansjcc.P7.PermissionUtils;

import java.util.List;

/**
 * 通过 RationaleLauncher 发起请求，并忽略其登记的多余结果回调
 */
public final class RationaleRequestHandler extends AbstractRequestHandler {

    /** 需要忽略的结果回调次数 */
    public int pendingCount = 0;

    public RationaleRequestHandler(@NonNull RequestHost<?, ?> host) {
        super(host);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != getRequestCode()) {
            return;
        }

        // Example: after two increments pendingCount is 2, so the first two results with the
        // request code only lower it to 1 and then 0, and the third goes on. Results with other
        // codes never use up the count.
        if (pendingCount > 0) {
            pendingCount--;
            return;
        }

        RequestLogger.onResult(requestCode);
        scheduleRetry();
    }
    
    @Override
    public void dispatchRequest(@NonNull Activity activity,
                                @NonNull List<IPermission> permissions,
                                @IntRange(from = 1, to = 65535) int requestCode) {
        RationaleLauncher.launch(activity, getHost(), PermissionUtils.prepareRequest(activity, permissions, false), requestCode, this::increment);
    }
    
    public final void increment() {
        pendingCount++;
    }

}
