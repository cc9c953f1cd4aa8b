/*
 * Static helpers for the permission flow: checking whether an Intent resolves to an activity,
 * turning IPermission lists into names, comparing Intent lists and strings, building this app's
 * package Uri, and checking activity state and class presence. Every name and permission
 * comparison runs through isStringEqual, so a null on either side always compares unequal.
 */
package com.prinorex.fansjcc.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 *  Intent 工具类
 *
 */
public final class IntentUtils {

    /**
     * 判断这个 Intent 在系统上是否可用
     */
    public static boolean isIntentAvailable(@NonNull Context context, @Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        // The ResolveInfoFlags overload of queryIntentActivities exists from API 33; both branches
        // ask only for activities that accept the default category.
        if (BuildChecks.isAndroid13()) {
            return !packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY)).isEmpty();
        } else {
            return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        }
    }

    @NonNull
    public static <T> ArrayList<T> toArrayList(@Nullable T... array) {
        int length = 0;
        if (array != null) {
            length = array.length;
        }
        ArrayList<T> list = new ArrayList<>(length);
        // A null or empty array gives an empty list; null elements are copied as null.
        if (array == null || array.length == 0) {
            return list;
        }
        for (T t : array) {
            list.add(t);
        }
        return list;
    }

    /**
     * 判断权限名称是否在权限名称列表中
     */
    public static boolean containsPermissionName(@NonNull List<String> permissionList, @NonNull String permission) {
        if (permissionList.isEmpty()) {
            return false;
        }
        for (String name : permissionList) {
            // isStringEqual is reached with the searched permission as its first argument.
            if (isSameText(permission, name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将权限组里面的权限转成权限名称数组
     */
    @NonNull
    public static String[] getPermissionNames(@NonNull Context context, @Nullable List<IPermission> permissionList) {
        if (permissionList == null || permissionList.isEmpty()) {
            return new String[0];
        }
        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            // Entries keep the list's order and use getRequestPermissionName, which can differ
            // from the getPermissionName that toNameList reads.
            permissions[i] = permissionList.get(i).getRequestPermissionName(context);
        }
        return permissions;
    }

    /**
     * 将权限组里面的权限转成权限名称列表
     */
    @NonNull
    public static List<String> toNameList(@Nullable IPermission[] permissionArray) {
        List<String> permissionList = new ArrayList<>();
        if (permissionArray == null) {
            return permissionList;
        }
        for (IPermission permission : permissionArray) {
            permissionList.add(permission.getPermissionName());
        }
        return permissionList;
    }

    /**
     * 判断前后（多个）两次、或更多次请求提交的 Intent 是否是同一个
     */
    public static boolean intentListsEqual(@NonNull List<Intent> intentList1, @NonNull List<Intent> intentList2) {
        if (intentList1.size() != intentList2.size()) {
            return false;
        }
        for (int i = 0; i < intentList1.size(); i++) {
            // Order matters, and filterEquals compares action, data, type, identity, class,
            // package and categories but ignores extras.
            if (!intentList1.get(i).filterEquals(intentList2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断两个权限是否完全一致
     */
    public static boolean isSamePermission(@NonNull IPermission permission1, @NonNull IPermission permission2) {
        return isStringEqual(permission1.getPermissionName(), permission2.getPermissionName());
    }

    /**
     * 判断权限名称和这个权限是否完全一致
     */
    public static boolean isSamePermissionName(@NonNull IPermission permission, @NonNull String name) {
        return isStringEqual(permission.getPermissionName(), name);
    }

    /**
     * 判断两个字符串是否相等
     */
    public static boolean isSameText(@NonNull String text1, @NonNull String text2) {
        return isStringEqual(text1, text2);
    }

    /**
     * 判断两个字符串是否相等
     */
    public static boolean isStringEqual(@Nullable String text1, @Nullable String text2) {
        // Unlike Objects.equals, two nulls are reported unequal here.
        if (text1 == null || text2 == null) {
            return false;
        }

        // Different hashes prove the strings differ; equal hashes do not prove a match, so length
        // and every char are still checked, last char first.
        if ((text1.hashCode() != text2.hashCode())) {
            return false;
        }

        int length1 = text1.length();
        int length2 = text2.length();

        if (length1 != length2) {
            return false;
        }

        for (int i = length1 - 1; i >= 0; i--) {
            if (text1.charAt(i) != text2.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 获取安装包的 Uri 对象
     */
    public static Uri getPackageUri(@NonNull Context context) {
        // Builds a package-scheme Uri: "package:" followed by this app's package name.
        return Uri.parse("package:" + context.getPackageName());
    }

    /**
     * 判断 Activity 是否销毁了
     */
    public static boolean isActivityDestroyed(@Nullable Activity activity) {
        if (activity == null) {
            return true;
        }

        // A finishing activity counts as destroyed too.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return true;
        }

        return false;
    }

    /**
     * 判断这个类是否存在
     */
    public static boolean isClassAvailable(@Nullable String className) {
        if (className == null) {
            return false;
        }
        if (className.isEmpty()) {
            return false;
        }
        try{
            // forName loads and initializes the class; only ClassNotFoundException is caught,
            // logged and turned into false.
            Class.forName(className);
            return true;
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
