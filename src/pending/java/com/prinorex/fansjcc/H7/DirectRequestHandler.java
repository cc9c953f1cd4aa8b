/*
 * Handler that asks the system for runtime permissions through the host. When the result with its
 * own request code arrives, it logs it and schedules the end of the request through the base
 * class's delayed onFailure.
 */
package com.prinorex.fansjcc.H7;

import android.app.Activity;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;
import com.prinorex.fansjcc.I7.RequestHost;
import com.prinorex.fansjcc.J7.PermissionLogger;
import com.prinorex.fansjcc.J7.RequestLogger;
import com.prinorex.fansjcc.P7.BuildChecks;
import com.prinorex.fansjcc.P7.IntentUtils;

import java.util.List;

/**
 * 直接申请权限的处理器
 */
public final class DirectRequestHandler extends AbstractRequestHandler {

    public DirectRequestHandler(@NonNull RequestHost<?, ?> host) {
        super(host);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @Nullable String[] permissions,
                                           @Nullable int[] grantResults) {
        // Results for any other request code are ignored, leaving the request open.
        if (requestCode != getRequestCode()) {
            return;
        }

        RequestLogger.onResult(requestCode);

        scheduleRetry();
    }

    @Override
    public void dispatchRequest(@NonNull Activity activity,
                                @NonNull List<IPermission> permissions,
                                @IntRange(from = 1, to = 65535) int requestCode) {
        // 系统不支持运行时权限申请时直接结束
        if (!BuildChecks.supportsRuntimePermissions()) {
            // Ends the request through a posted onFailure, which onDetach can still cancel through
            // handlerLock.
            postDelayed(this::onFailure, 0);
            return;
        }
        // 进行申请权限
        requestPermissionsSafely(IntentUtils.getPermissionNames(activity, permissions), requestCode);

        PermissionLogger.record(permissions);
    }
}
