/*
 * Wraps the Android 13 POST_NOTIFICATIONS runtime permission. The request shows the system dialog
 * with a fixed request code. The hosting activity must forward its onRequestPermissionsResult
 * here, so the code is matched and onGranted or onDenied runs. Below API 33 the request does
 * nothing and both checks return false. A separate method opens the system notification settings
 * page.
 */
package com.prinorex.fansjcc.privateimpush

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils

/**
 * 处理通知权限申请的辅助类
 */
object NotificationPermissionHelper {

    private const val TAG = "NotificationPermission"
    /**
     * Results are handled only when they carry this code, and results with any other code are
     * ignored.
     */
    private const val REQUEST_CODE_NOTIFICATION = 1001

    /**
     * 请求通知权限
     * Android 13+ 需要动态申请 POST_NOTIFICATIONS 权限
     */
    @JvmStatic
    fun requestNotificationPermission(activity: Activity) {
        // Below Android 13 the permission does not exist, so nothing is requested. The rationale
        // branch only logs, and the request is sent in either case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                // 用户之前拒绝过权限
                LogUtils.d(TAG, "用户之前拒绝过通知权限，显示权限说明")
            }

            // 申请权限
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_NOTIFICATION
            )
            LogUtils.d(TAG, "正在请求通知权限...")
        }
    }

    /**
     * 检查通知权限是否未授予
     */
    @JvmStatic
    fun isNotificationPermissionDenied(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android 12 及以下默认有权限
            return false
        }

        return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 处理权限请求回调
     */
    @JvmStatic
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        if (requestCode == REQUEST_CODE_NOTIFICATION) {
            // An empty grantResults, as when the dialog is cancelled, counts as denied. Only the
            // first entry is read because only one permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.d(TAG, "通知权限已授予")
                onGranted?.invoke()
            } else {
                LogUtils.w(TAG, "通知权限被拒绝")
                onDenied?.invoke()
            }
        }
    }

    /**
     * 检查权限是否被永久拒绝
     * (用户选择了"不再询问"选项)
     */
    @JvmStatic
    fun isPermissionPermanentlyDenied(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false
        }

        // The rationale check is also false before the permission has ever been requested, so this
        // returns true for a first-time user too, not only after "don't ask again".
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Opens this app's notification settings page.
     */
    @JvmStatic
    fun openNotificationSettings(activity: Activity) {
        // EXTRA_APP_PACKAGE points the screen at this app's own page. startActivity throws if no
        // activity can handle the intent.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}
