package com.prinorex.fansjcc.privateimpush

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Shows JPush custom (pass-through) messages: as a notification in the default push channel, and,
 * for the message that arrived last, once as a popup on the main page. Opening a notification
 * clears the badge count.
 */
object CouponPopupHelper {

    private const val DEFAULT_CHANNEL_ID = "jcc_push_default"
    private const val DEFAULT_CHANNEL_NAME = "推送消息"
    private const val NOTIFY_TAG = "jcc_custom_push"
    private const val DEFAULT_ACTION = "com.prinorex.fansjcc.action.OPEN_CUSTOM_PUSH"

    private var nextNotifyId = 1
    private var badgeCount = 0

    /** The last custom message not yet shown as a popup. */
    private var pendingTitle: String? = null
    private var pendingMessage: String? = null

    /** Creates the default push channel (Android 8+), so notifications can be posted at once. */
    fun init(app: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = app.getSystemService(NotificationManager::class.java) ?: return
            if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }

    fun getDefaultAction(): String = DEFAULT_ACTION

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Removes the custom-push notifications and resets the badge count. */
    fun clearBadge(context: Context) {
        val compat = NotificationManagerCompat.from(context)
        for (id in 1 until nextNotifyId) {
            compat.cancel(NOTIFY_TAG, id)
        }
        badgeCount = 0
    }

    /**
     * Keeps the message for the popup and, when showInBar is true and notifications are allowed,
     * posts it. The notification opens the app with action and the extras; showBadge counts it on
     * the launcher badge.
     */
    fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        channelId: String?,
        action: String?,
        extras: Map<String, String>?,
        showInBar: Boolean,
        showBadge: Boolean,
    ) {
        pendingTitle = title
        pendingMessage = message
        if (!showInBar || !isNotificationEnabled(context)) return

        val appContext = context.applicationContext
        val launch = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)
            ?: Intent().setPackage(appContext.packageName)
        launch.action = action ?: DEFAULT_ACTION
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras?.forEach { (key, value) -> launch.putExtra(key, value) }

        val notifyId = nextNotifyId++
        val contentIntent = PendingIntent.getActivity(
            appContext, notifyId, launch,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(appContext, channelId ?: DEFAULT_CHANNEL_ID)
            .setSmallIcon(appContext.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
        if (showBadge) {
            badgeCount++
            builder.setNumber(badgeCount)
        }
        try {
            NotificationManagerCompat.from(appContext).notify(NOTIFY_TAG, notifyId, builder.build())
        } catch (e: SecurityException) {
            // The notification permission was withdrawn after the check.
        }
    }

    /** Shows the pending custom message once as a dialog over the given page. */
    fun tryShow(activity: Activity) {
        val message = pendingMessage ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val title = pendingTitle
        pendingTitle = null
        pendingMessage = null
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
