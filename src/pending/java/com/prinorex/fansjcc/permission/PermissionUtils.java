/*
 * Decides which settings Intents to open for a set of permissions. buildPermissionIntents drops
 * permissions the device version cannot use and, where a permission goes through an activity
 * result, the old permissions it carries. It then returns the remaining permissions' Intents only
 * if every one yields the same list, and otherwise falls back to
 * SettingsIntents.getDefaultIntents. It also detects activity-result permissions and finds the
 * highest nonzero result wait time.
 */
package com.prinorex.fansjcc.permission;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.PermissionChannel;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类
 *
 */
public final class PermissionUtils {

    /**
     * 判断权限列表中是否包含特殊权限（权限需要通过前台 Activity 跳转来申请的）
     */
    public static boolean containsActivityResultPermission(@NonNull Context context, @Nullable List<IPermission> permissionList) {
        if (permissionList == null || permissionList.isEmpty()) {
            return false;
        }
        for (IPermission permission : permissionList) {
            // Returns on the first permission using START_ACTIVITY_FOR_RESULT; null or empty lists
            // give false.
            if (permission.getPermissionChannel(context) == PermissionChannel.START_ACTIVITY_FOR_RESULT) {
                return true;
            }
        }
        return false;
    }

    /**
     * 构建权限Intent
     */
    @NonNull
    public static List<Intent> buildPermissionIntents(@NonNull Context context, @Nullable List<IPermission> permissionList, boolean simpleMode) {
        if (permissionList == null || permissionList.isEmpty()) {
            return SettingsIntents.getDefaultIntents(context);
        }

        // Removals go to a copy while the original is iterated, which avoids
        // ConcurrentModificationException.
        List<IPermission> requestList = new ArrayList<>(permissionList);
        for (IPermission permission : permissionList) {
            // 判断当前的权限是否只支持某个系统版本以上
            if (permission.getFromAndroidVersion(context) > BuildChecks.getAndroidVersion()) {
                requestList.remove(permission);
                continue;
            }
            // 有些权限会附带其他权限
            List<IPermission> specialList = permission.getOldPermissions(context);
            // removeAll also drops permissions not yet visited, though the loop still walks them
            // from the original list.
            if (specialList != null && !specialList.isEmpty()) {
                // 如果这个权限是申请特殊权限的，或者包含了其他需要申请 Intent 跳转的权限
                if (permission.getPermissionChannel(context) == PermissionChannel.START_ACTIVITY_FOR_RESULT || containsActivityResultPermission(context, specialList)) {
                    // 就把它附带的权限从列表中移除
                    requestList.removeAll(specialList);
                }
            }
        }

        // 如果这个集合的大小刚好是 0，说明没有可用于生成意图的权限
        if (requestList.isEmpty()) {
            return SettingsIntents.getDefaultIntents(context);
        }

        // 如果当前只申请一个权限
        if (requestList.size() == 1) {
            // A single permission's Intents are returned without any comparison.
            return requestList.get(0).getPermissionSettingIntents(context, simpleMode);
        }

        List<Intent> prevIntentArray = requestList.get(0).getPermissionSettingIntents(context, simpleMode);
        for (int i = 1; i < requestList.size(); i++) {
            List<Intent> nextIntentArray = requestList.get(i).getPermissionSettingIntents(context, simpleMode);
            // 判断前后（多个）两次、或更多次请求提交的 Intent 是否是同一个
            if (!IntentUtils.intentListsEqual(nextIntentArray, prevIntentArray)) {
                return SettingsIntents.getDefaultIntents(context);
            }

            // 如果这里第一次比较相等，后面还要继续比较
            // 如果这是最后一次比较相等，说明后面没有 Intent 可以比较了，直接返回不用比较
            if (i == requestList.size() - 1) {
                return nextIntentArray;
            }

            prevIntentArray = nextIntentArray;
        }
        return SettingsIntents.getDefaultIntents(context);
    }

    /**
     * 获取权限列表中 c0 返回的最大值（忽略 0）
     */
    public static int getHighestPriority(@NonNull Context context, @Nullable List<IPermission> permissionList) {
        // Null gives 0 and zero values are skipped, so [0, 300, 150] gives 300 and a list with no
        // positive value gives 0.
        if (permissionList == null) {
            return 0;
        }
        int targetSdkVersion = 0;
        for (IPermission permission : permissionList) {
            int prioritySdkVersion = permission.getResultWaitTime(context);
            if (prioritySdkVersion == 0) {
                continue;
            }
            targetSdkVersion = Math.max(targetSdkVersion, prioritySdkVersion);
        }
        return targetSdkVersion;
    }
}
