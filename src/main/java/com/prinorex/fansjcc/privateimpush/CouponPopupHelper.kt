package com.prinorex.fansjcc.privateimpush

import android.app.Activity
import android.app.Dialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.prinorex.fansjcc.activity.message_center.PushTransitActivity
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.dialog2.DialogHelper

/**
 * Shows JPush custom (pass-through) messages in the notification bar. A tap goes through
 * PushTransitActivity, which opens the system message list ("message_type_push" = the action).
 * A message that cannot go to the bar (notifications off) is kept and shown as a popup by tryShow
 * the next time the main screen comes to the front.
 */
object CouponPopupHelper {

    private const val CHANNEL_ID = "jcc_push_default"
    private const val CHANNEL_NAME = "推送消息"
    private const val NOTIF_TAG = "jcc_custom_message"

    /** The "message_type_push" value that opens the system message list. */
    val defaultAction: Int = 1

    private var nextId = 0

    private class PendingMessage(val title: String?, val message: String?, val action: Int, val extras: Map<String, String>?)

    @Volatile
    private var pending: PendingMessage? = null

    /** Creates the default push channel. */
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Removes the custom-message notifications this helper posted, and with them their badge. */
    fun clearBadge(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.activeNotifications?.forEach { sbn ->
            if (sbn.tag == NOTIF_TAG) {
                manager.cancel(NOTIF_TAG, sbn.id)
            }
        }
    }

    fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        channelId: String?,
        action: Int,
        extras: Map<String, String>?,
        showInBar: Boolean,
        showBadge: Boolean,
    ) {
        if (!showInBar || !isNotificationEnabled(context)) {
            pending = PendingMessage(title, message, action, extras)
            return
        }
        val app = context.applicationContext
        init(app)
        val id = ++nextId
        val intent = Intent(app, PushTransitActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("message_type_push", action)
        extras?.forEach { (key, value) -> intent.putExtra(key, value) }
        val contentIntent = PendingIntent.getActivity(
            app, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(app, channelId ?: CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(app.applicationInfo.icon)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
        if (showBadge) {
            builder.setNumber(1)
        }
        try {
            NotificationManagerCompat.from(app).notify(NOTIF_TAG, id, builder.build())
        } catch (e: SecurityException) {
            // Permission was withdrawn between the check and the post.
        }
    }

    /** Shows the kept message, once, over [activity]; "查看" opens its target like a notification tap. */
    fun tryShow(activity: Activity) {
        val msg = pending ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        pending = null
        DialogHelper.createRoundedCommonDialog(
            activity,
            msg.title.orEmpty(),
            msg.message.orEmpty(),
            "查看",
            "取消",
            true,
            object : DialogCallback {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    val intent = Intent(activity, PushTransitActivity::class.java)
                        .putExtra("message_type_push", msg.action)
                    msg.extras?.forEach { (key, value) -> intent.putExtra(key, value) }
                    activity.startActivity(intent)
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        )
    }
}
