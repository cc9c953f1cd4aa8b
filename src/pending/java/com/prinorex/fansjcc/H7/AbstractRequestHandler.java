/*
 * Shared base for permission request handlers attached to a RequestHost whose arguments carry a
 * request code and a permission list. onResume validates these once and passes them to the
 * subclass's dispatchRequest. Results arrive through handleActivityResult or
 * onRequestPermissionsResult. The request ends in onFailure, which calls finish to detach the
 * host. Delayed work is posted under the handlerLock token so onDetach can cancel all of it. The
 * finished flag lets onDetach tell a normal end from an interrupted one.
 */
package com.prinorex.fansjcc.H7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;
import com.prinorex.fansjcc.I7.PermissionDispatcher;
import com.prinorex.fansjcc.I7.PermissionRequester;
import com.prinorex.fansjcc.I7.RequestHost;
import com.prinorex.fansjcc.P7.BuildChecks;
import com.prinorex.fansjcc.P7.IntentUtils;
import com.prinorex.fansjcc.P7.MainHandlerUtils;
import com.prinorex.fansjcc.P7.PermissionUtils;
import com.prinorex.fansjcc.J7.PermissionPageLauncher;
import com.prinorex.fansjcc.O7.RequestContext;

import java.util.List;

/**
 * 权限请求处理器抽象类，封装公共逻辑
 */
public abstract class AbstractRequestHandler implements PermissionRequester {

    /** 主线程延迟任务的标识，用于统一移除 */
    @NonNull
    public final Object handlerLock = new Object();

    /**
     * Supplies the activity, the arguments bundle and the permission request call; finish and
     * onResume detach it from its activity.
     */
    @NonNull
    public final RequestHost<?, ?> host;

    /** 请求是否完成 */
    public boolean finished;

    /** 是否已执行权限申请请求动作 */
    public boolean requestDispatched;

    /** 为 false 时 onResume 直接让宿主结束 */
    public boolean resumed;

    public AbstractRequestHandler(@NonNull RequestHost<?, ?> host) {
        this.host = host;
    }

    /**
     * 移除本处理器投递的延迟任务
     */
    public void removeCallbacks()
    {
        MainHandlerUtils.removeCallbacks(handlerLock);
    }

    /**
     * 完成请求
     */
    public final void finish() {
        // Set before detaching, so onDetach, if it runs afterward, returns early instead of
        // reporting an interruption.
        finished = true;
        host.detachFromActivity();
    }

    @Nullable
    public final Activity getHostActivity()
    {
        return host.getActivity();
    }

    /**
     * 获取权限结果回调，当前始终为空
     */
    @Nullable
    public final RequestCallback getResultCallback() {
        return null;
    }

    /**
     * 获取本次请求的权限请求码
     */
    public int getRequestCode() {
        Bundle bundle = host.getArguments();
        // A missing bundle and a missing key both give 0, which onResume rejects as an invalid
        // code.
        return bundle == null ? 0 : bundle.getInt("request_code");
    }

    /**
     * 获取本次请求的权限列表
     */
    @Nullable
    public List<IPermission> getPermissions() {
        final Bundle bundle = host.getArguments();
        if (bundle == null) {
            return null;
        }
        // Picks the Bundle overload that takes the element class when BuildChecks allows it,
        // otherwise the untyped one; both read the same key.
        if (BuildChecks.supportsTypedParcelableList()) {
            return bundle.getParcelableArrayList("request_permissions", IPermission.class);
        }
        return bundle.getParcelableArrayList("request_permissions");
    }


    @Override
    public RequestContext getHost() {
        return host;
    }

    /**
     * 结束本次权限请求
     */
    @Override
    public void onFailure() {
        // 宿主已经失效
        if (isHostGone()) {
            return;
        }

        // Activity 已经被销毁
        if (IntentUtils.isActivityDestroyed(getHostActivity())) {
            return;
        }

        RequestCallback resultCallback = getResultCallback();
        setCallback(null);
        finish();
    }

    public final boolean isHostGone() {
        // True once the host is not added or is being removed, so a late posted onFailure stops
        // here.
        return !host.isAdded() || host.isRemoving();
    }
    
    /**
     * 延迟一定时间后结束本次请求
     */
    public void scheduleRetry() {
        Activity activity = getHostActivity();
        // 判断当前的宿主还有没有效
        if (IntentUtils.isActivityDestroyed(activity)) {
            return;
        }

        // The delay comes from PermissionUtils.getHighestPriority for the current permissions. The
        // runnable is onFailure, which ends the request.
        long delayMillis = PermissionUtils.getHighestPriority(activity, getPermissions());
        postDelayed(this::onFailure, delayMillis);
    }


    @Override
    public void onResume() {
        if (!resumed) {
            host.detachFromActivity();
            return;
        }

        // 已经请求过权限，不再请求
        if (requestDispatched) {
            return;
        }
        // 请求完就标记，避免重复调用
        requestDispatched = true;

        // requestDispatched is set before the checks below. A destroyed activity, a bad code or an
        // empty list therefore means no request on any later resume either.
        Activity activity = getHostActivity();
        // 判断当前的宿主还有没有效
        if (IntentUtils.isActivityDestroyed(activity)) {
            return;
        }

        // 判断请求码是否合法
        int requestCode = getRequestCode();
        // Codes of 0 or less are dropped; dispatchRequest expects 1 to 65535.
        if (requestCode <= 0) {
            return;
        }

        // 获取需要申请的权限
        List<IPermission> permissions = getPermissions();
        if (permissions == null || permissions.isEmpty()) {
            return;
        }
        // 开始处理请求
        dispatchRequest(activity, permissions, requestCode);
        getResultCallback();
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionDispatcher.dispatchActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        PermissionDispatcher.dispatchPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDetach() {
        // Cancels every runnable posted under handlerLock, such as a pending onFailure, before
        // anything else.
        removeCallbacks();

        RequestCallback callback = getResultCallback();

        if (finished) {
            return;
        }
        // 到了这一步，说明还没执行finish操作
        Activity activity = getHostActivity();
        // 判断当前的宿主还有没有效
        if (IntentUtils.isActivityDestroyed(activity)) {
            return;
        }
        // Reached only when the host detaches before finish while its activity is still alive.
        PermissionPageLauncher.onRequestInterrupted(activity);
    }

    @Override
    public void setCallback(@Nullable RequestCallback callback) {
    }

    @Override
    public void requestPermissionsSafely(@NonNull String[] permissions, @IntRange(from = 1, to = 65535) int requestCode) {
        try {
            // Exceptions from the host are caught and printed, so they never propagate into
            // dispatchRequest.
            host.requestPermissions(permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void dispatchRequest(@NonNull Activity activity,
                                         @NonNull List<IPermission> permissions,
                                         @IntRange(from = 1, to = 65535) int requestCode);

    @Override
    public void postDelayed(@NonNull Runnable runnable, long delayMillis) {
        MainHandlerUtils.postDelayed(runnable, handlerLock, delayMillis);
    }

}
