package com.prinorex.fansjcc.privateimpush

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cn.jpush.android.api.NotificationMessage
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.h5shop.AppLinkTransitActivity
import com.prinorex.fansjcc.chat.AudioPlayer
import com.prinorex.fansjcc.chat.DelayedActionHelper
import com.prinorex.fansjcc.chat.PrivateChatLauncher
import com.prinorex.fansjcc.im.ConversationManager
import com.prinorex.fansjcc.jump.WrapIntent
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.app.privatechat.PrivateChatActivity
import com.prinorex.app.privatechat.PrivateChatListActivity
import com.tencent.imsdk.v2.V2TIMCallback
import org.json.JSONObject
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.concurrent.TimeUnit

/**
 * JPush 自定义附加字段：私信消息推送。
 * appJumpUrl = private_im_chat，appJumpParams 含 userId / senderAvatar 等。
 *
 * 免打扰：
 * - 应用在前台（包括列表页）：不弹通知。
 *
 * 通知样式：message[N条] + senderAvatar 大图。
 */
object PrivateImChatPush {

    private const val TAG = "PrivateImChatPush"
    private const val NOTIF_TAG = "private_im_chat"
    private const val NOTIF_BASE = 1908670464
    private const val DEFAULT_CHANNEL_ID = "jcc_push_default"

    private const val APP_JUMP_URL_KEY = "appJumpUrl"
    private const val APP_JUMP_URL = "private_im_chat"

    /** 私信推送打开时将对应会话标记为已读 */
    @JvmStatic
    fun markPrivateChatRead(appJumpUrl: String?, params: Map<String, String>?) {
        if (!isPrivateImPush(appJumpUrl) || params.isNullOrEmpty()) return
        // userId is preferred, and peerUserId is the fallback. AudioPlayer.stop runs whether
        // marking succeeds or fails.
        val peer = params["userId"]?.trim()?.takeIf { it.isNotEmpty() }
            ?: params["peerUserId"]?.trim()?.takeIf { it.isNotEmpty() }
            ?: return
        ConversationManager.getInstance().markAsRead(peer, object : V2TIMCallback {
            override fun onSuccess() {
                AudioPlayer.stop()
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.w(TAG, "markC2CAsRead fail code=$code desc=$desc")
                AudioPlayer.stop()
            }
        })
    }

    @JvmStatic
    fun fillAvatarParams(
        appJumpUrl: String?,
        extras: Map<String, String>?,
        destParams: MutableMap<String, String>?,
    ) {
        if (!isPrivateImPush(appJumpUrl) || extras == null || destParams == null) return
        val avatar = extras["senderAvatar"]?.trim()?.takeIf { it.isNotEmpty() } ?: return
        // Values already present are kept. One sender avatar fills both keys.
        if (destParams["senderAvatar"].isNullOrBlank()) {
            destParams["senderAvatar"] = avatar
        }
        if (destParams["peerAvatar"].isNullOrBlank()) {
            destParams["peerAvatar"] = avatar
        }
    }

    @JvmStatic
    fun peerNotifyId(peerUserId: String): Int {
        // Only the low 16 bits of the hash are kept, so ids fall in NOTIF_BASE..NOTIF_BASE+65535
        // and never overflow Int. Example: hash 0x12345 gives 0x2345 = 9029, so the id is
        // 1908679493. Peers whose hashes share those 16 bits share one notification slot.
        return (peerUserId.hashCode() and 0xFFFF) + NOTIF_BASE
    }

    @JvmStatic
    fun showPrivateImNotification(context: Context, message: NotificationMessage): Boolean {
        if (!isPrivateImPush(getAppJumpUrl(message.notificationExtras))) return false
        val peerId = extractPeerUserId(message.notificationExtras) ?: return false
        val appContext = context.applicationContext

        // This returns true although nothing is shown, the same as after a real notify. False is
        // returned only when the push is not a private IM push or has no peer id.
        if (isAppInForeground(appContext)) {
            LogUtils.dTag(TAG, "skip notify: app foreground peer=$peerId")
            return true
        }
        if (!CouponPopupHelper.isNotificationEnabled(context)) {
            LogUtils.w(TAG, "no notification permission")
            return true
        }

        val title = message.notificationTitle?.takeIf { !it.isBlank() } ?: "新私信"
        val content = message.notificationContent ?: ""
        // The count is incremented only after the foreground and permission checks pass, so
        // skipped pushes never raise the badge.
        val count = incrementBadgeCount(appContext, peerId)
        val summary = buildBubbleSummary(count, content)
        val avatarUrl = getJsonString(message.notificationExtras, "senderAvatar")
        // This blocks the calling thread for up to 3 seconds while the avatar loads. On failure or
        // timeout the bundled bitmap is used.
        val largeIcon = loadSenderAvatar(appContext, avatarUrl)
        val channelId = message.notificationChannelId?.takeIf { !it.isBlank() }
            ?: DEFAULT_CHANNEL_ID
        // Each peer gets one fixed id, so each new message replaces that peer's notification.
        // setOnlyAlertOnce keeps the replacement silent while the old one is still showing.
        val notifyId = peerNotifyId(peerId)
        // The request code equals the notify id, so each peer has its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes its extras with the latest push.
        val contentIntent = buildContentIntent(appContext, notifyId, message.notificationExtras)
        val notification = NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setContentText(summary)
            .setSmallIcon(R.drawable.o3)
            .setColor(ContextCompat.getColor(appContext, R.color.y0))
            .setLargeIcon(largeIcon)
            .setNumber(count)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(summary)
                    .setBigContentTitle(title)
            )
            .setContentIntent(contentIntent)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        try {
            // The tag and id pair must match the one used in cancel calls, or the cancel misses
            // this notification.
            NotificationManagerCompat.from(appContext).notify(NOTIF_TAG, notifyId, notification)
            LogUtils.dTag(TAG, "show/update peer=$peerId count=$count id=$notifyId")
        } catch (e: SecurityException) {
            LogUtils.e(TAG, "notify failed: ${e.message}")
        }
        return true
    }

    @JvmStatic
    fun setAppInForeground(context: Context?, inForeground: Boolean) {
        if (context == null) return
        val app = context.applicationContext
        try {
            withForegroundFile(app) { raf ->
                writeForegroundState(raf, inForeground)
            }
            LogUtils.dTag(TAG, "app foreground=$inForeground")
        } catch (e: Exception) {
            // Failures are logged, not thrown, so callers in lifecycle hooks are never
            // interrupted.
            LogUtils.w(TAG, "setAppInForeground fail: ${e.message}")
        }
    }

    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        return try {
            withForegroundFile(context.applicationContext) { raf ->
                readForegroundState(raf)
            }
        } catch (e: Exception) {
            // On failure the app counts as background, so the notification is still shown.
            LogUtils.w(TAG, "isAppInForeground fail: ${e.message}")
            false
        }
    }

    @JvmStatic
    fun cancelNotification(context: Context?, peerUserId: String?) {
        if (context == null || peerUserId.isNullOrBlank()) return
        clearPendingCount(context.applicationContext, peerUserId)
        try {
            NotificationManagerCompat.from(context.applicationContext)
                .cancel(NOTIF_TAG, peerNotifyId(peerUserId))
            LogUtils.dTag(TAG, "cancel peer=$peerUserId")
        } catch (e: Exception) {
            LogUtils.w(TAG, "cancel failed: ${e.message}")
        }
    }

    @JvmStatic
    fun clearAllNotifications(context: Context?) {
        if (context == null) return
        val app = context.applicationContext
        val compat = NotificationManagerCompat.from(app)
        try {
            val nm = app.getSystemService(NotificationManager::class.java)
            nm?.activeNotifications?.forEach { sbn ->
                if (NOTIF_TAG == sbn.tag) {
                    compat.cancel(sbn.tag, sbn.id)
                }
            }
        } catch (e: Exception) {
            LogUtils.w(TAG, "clearAllPrivateImNotifications scan fail: ${e.message}")
            // If the system list cannot be read, ids are rebuilt from the per-peer count file
            // names instead.
            cancelFromCountFiles(app, compat)
        }
        // Count files are removed only after the fallback above has had the chance to read them.
        clearAllCountFiles(app)
        // Passing null clears the active peer unconditionally.
        clearActiveChatPeer(app, null)
        LogUtils.dTag(TAG, "cleared all private IM notifications")
    }

    /** 设为当前会话 peer */
    @JvmStatic
    fun setActiveChatPeer(context: Context?, peerUserId: String?) {
        if (context == null || peerUserId.isNullOrBlank()) return
        val app = context.applicationContext
        val peer = peerUserId.trim()
        try {
            withActiveChatFile(app) { raf ->
                writeActivePeer(raf, peer)
            }
            LogUtils.dTag(TAG, "active chat peer=$peer")
        } catch (e: Exception) {
            LogUtils.w(TAG, "setActiveChatPeer fail: ${e.message}")
        }
    }

    /** 清除当前会话 peer（peer 为空时无条件清除） */
    @JvmStatic
    fun clearActiveChatPeer(context: Context?, peerUserId: String?) {
        if (context == null) return
        val app = context.applicationContext
        val peer = peerUserId?.trim().orEmpty()
        try {
            withActiveChatFile(app) { raf ->
                clearActivePeerFile(raf, peer)
            }
            LogUtils.dTag(TAG, "clear active chat peer=$peer")
        } catch (e: Exception) {
            LogUtils.w(TAG, "clearActiveChatPeer fail: ${e.message}")
        }
    }

    @JvmStatic
    fun handlePushOpen(
        context: Context,
        userId: String?,
        peerName: String?,
        peerAvatar: String?,
    ): Boolean {
        // Cancelling first means the notification and its count are cleared on every path below.
        cancelNotification(context, userId)
        if (isOnPrivateImUi()) {
            LogUtils.dTag(TAG, "push open: stay on private im ui")
            return true
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            DelayedActionHelper.markPending()
            LogUtils.dTag(TAG, "push open: pending list after login")
            // False signals that nothing was opened. The pending mark is left for handling after
            // login.
            return false
        }
        PrivateChatLauncher.openChatListOrLogin(context)
        LogUtils.dTag(TAG, "push open: -> private chat list")
        return true
    }

    private fun incrementBadgeCount(context: Context, peerUserId: String): Int =
        withNotifCountFile(context, peerUserId) { raf ->
            incrementNotifCount(raf)
        }

    private fun getAppJumpUrl(extras: String?): String? {
        return getJsonString(extras, APP_JUMP_URL_KEY)
    }

    @JvmStatic
    fun isPrivateImPush(appJumpUrl: String?): Boolean {
        if (appJumpUrl.isNullOrEmpty()) return false
        // Only the part before '?' or '&' is compared. "private_im_chat?userId=1" matches, but
        // "private_im_chat_x" does not.
        val segment = appJumpUrl
            .substringBefore('?')
            .substringBefore('&')
            .trim()
        return APP_JUMP_URL == segment
    }

    @JvmStatic
    fun isOnPrivateImUi(): Boolean {
        return try {
            ActivityUtils.getActivityList()?.any { activity ->
                if (activity.isFinishing) return@any false
                activity is PrivateChatActivity || activity is PrivateChatListActivity
            } ?: false
        } catch (e: Exception) {
            LogUtils.w(TAG, "isOnPrivateImUi fail: ${e.message}")
            false
        }
    }

    @JvmStatic
    fun extractPeerUserId(extras: String?): String? {
        if (extras.isNullOrEmpty()) return null
        return try {
            val user = JSONObject(extras).optJSONObject("appJumpParams") ?: return null
            // optString yields "" for a missing key, so the blank check covers absence. userId
            // wins over peerUserId.
            user.optString("userId").takeIf { !it.isBlank() }
                ?: user.optString("peerUserId").takeIf { !it.isBlank() }
        } catch (_: Exception) {
            null
        }
    }

    private fun parseStringMap(rawJson: String?): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        if (rawJson.isNullOrEmpty()) return result
        try {
            val json = JSONObject(rawJson)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (json.isNull(key)) continue
                val value = json.opt(key)
                // Nested objects are skipped. Other values, such as numbers, are kept as trimmed
                // text.
                if (value == null || value is JSONObject) continue
                val text = value.toString().trim()
                if (!key.isBlank() && text.isNotEmpty()) {
                    result[key] = text
                }
            }
        } catch (_: Exception) {
        }
        return result
    }

    private fun getJsonString(rawJson: String?, key: String): String? {
        if (rawJson.isNullOrEmpty()) return null
        return try {
            val value = JSONObject(rawJson).optString(key, null) ?: return null
            if (value.isBlank()) null else value
        } catch (_: Exception) {
            null
        }
    }

    private fun loadSenderAvatar(context: Context, url: String?): Bitmap {
        val fallback = BitmapFactory.decodeResource(context.resources, R.drawable.r2)
            ?: BitmapFactory.decodeResource(context.resources, R.mipmap.a)
        if (url.isNullOrEmpty()) return fallback
        return try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .circleCrop()
                .submit(192, 192)
                .get(3, TimeUnit.SECONDS)
                ?: fallback
        } catch (e: Exception) {
            LogUtils.w(TAG, "load senderAvatar fail: ${e.message}")
            fallback
        }
    }

    /**
     * Reading and writing happen under one lock, so two pushes for the same peer cannot both read
     * the same count. An empty file gives 1.
     */
    private fun incrementNotifCount(raf: RandomAccessFile): Int {
        val current = readNotifCount(raf)
        val next = current + 1
        writeNotifCount(raf, next)
        return next
    }

    private fun buildBubbleSummary(count: Int, body: String): String {
        val n = count.coerceAtLeast(1)
        return if (n > 1) "[${n}条] $body" else body
    }

    private fun clearPendingCount(context: Context, peerUserId: String) {
        try {
            notifCountFile(context, peerUserId).delete()
        } catch (e: Exception) {
            LogUtils.w(TAG, "clear count failed: ${e.message}")
        }
    }

    /** 清除所有私信通知角标记录 */
    private fun clearAllCountFiles(context: Context) {
        try {
            val dir = File(context.filesDir, "private_im_notif_count")
            if (!dir.isDirectory) return
            dir.listFiles()?.forEach { file ->
                try {
                    if (file.isFile) {
                        file.delete()
                    }
                } catch (_: Exception) {
                }
            }
        } catch (e: Exception) {
            LogUtils.w(TAG, "clearAllPendingCountFiles fail: ${e.message}")
        }
    }

    private fun notifCountFile(context: Context, peerUserId: String): File {
        val dir = File(context.filesDir, "private_im_notif_count")
        if (!dir.exists()) dir.mkdirs()
        // Characters outside [a-zA-Z0-9_-] become "_", so "a.b" and "a:b" share the count file
        // "a_b". An empty id maps to "unknown".
        val safe = peerUserId.replace(Regex("[^a-zA-Z0-9_-]"), "_")
        val name = if (safe.isBlank()) "unknown" else safe
        return File(dir, name)
    }

    private fun <T> withNotifCountFile(
        context: Context,
        peerUserId: String,
        block: (RandomAccessFile) -> T,
    ): T {
        return withLockedFile(notifCountFile(context, peerUserId), block)
    }

    private fun readNotifCount(raf: RandomAccessFile): Int {
        if (raf.length() <= 0L) return 0
        raf.seek(0L)
        val text = raf.readLine()?.trim().orEmpty()
        // Unparseable or negative content counts as 0, so the next count restarts at 1.
        return text.toIntOrNull()?.coerceAtLeast(0) ?: 0
    }

    private fun writeNotifCount(raf: RandomAccessFile, value: Int) {
        raf.seek(0L)
        // The file is truncated before writing. Otherwise writing "9" over "10" would leave "90".
        raf.setLength(0L)
        raf.writeBytes(value.toString())
    }

    private fun foregroundFile(context: Context): File {
        val dir = File(context.filesDir, "private_im_app_fg")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "state")
    }

    private fun <T> withForegroundFile(
        context: Context,
        block: (RandomAccessFile) -> T,
    ): T = withLockedFile(foregroundFile(context), block)

    private fun readForegroundState(raf: RandomAccessFile): Boolean {
        if (raf.length() <= 0L) return false
        raf.seek(0L)
        // Only an exact "1" means foreground. A missing file, an empty file or any other text
        // reads as background.
        return raf.readLine()?.trim() == "1"
    }

    private fun writeForegroundState(raf: RandomAccessFile, inForeground: Boolean) {
        raf.seek(0L)
        raf.setLength(0L)
        raf.writeBytes(if (inForeground) "1" else "0")
    }

    private fun activeChatFile(context: Context): File {
        val dir = File(context.filesDir, "private_im_active_chat")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "peer")
    }

    private fun <T> withActiveChatFile(
        context: Context,
        block: (RandomAccessFile) -> T,
    ): T = withLockedFile(activeChatFile(context), block)

    /** 对文件加进程锁后执行 block，跨进程共享状态 */
    private fun <T> withLockedFile(file: File, block: (RandomAccessFile) -> T): T {
        // Every read-modify-write of the state files goes through here. The "rw" mode creates the
        // file, and channel.lock() blocks until an exclusive lock is held, so other processes
        // cannot interleave. The lock is released before use() closes the file.
        return RandomAccessFile(file, "rw").use { raf ->
            var lock: FileLock? = null
            try {
                lock = raf.channel.lock()
                block(raf)
            } finally {
                try {
                    lock?.release()
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun readPeerId(raf: RandomAccessFile): String {
        if (raf.length() <= 0L) return ""
        raf.seek(0L)
        return raf.readLine()?.trim().orEmpty()
    }

    private fun writePeerId(raf: RandomAccessFile, peerUserId: String) {
        raf.seek(0L)
        raf.setLength(0L)
        // An empty id leaves the file at zero length, which readPeerId reads back as "".
        if (peerUserId.isNotEmpty()) {
            raf.writeBytes(peerUserId)
        }
    }

    private fun writeActivePeer(raf: RandomAccessFile, peerUserId: String) {
        writePeerId(raf, peerUserId)
    }

    private fun clearActivePeerFile(raf: RandomAccessFile, peerUserId: String) {
        val current = readPeerId(raf)
        // An empty id clears unconditionally. Otherwise the stored peer is cleared only if it
        // matches, so a chat that closes does not wipe a peer set afterwards by another chat.
        if (peerUserId.isEmpty() || current == peerUserId) {
            writePeerId(raf, "")
        }
    }

    private fun buildContentIntent(
        context: Context,
        requestCode: Int,
        pushExtras: String?,
    ): PendingIntent {
        val appJumpUrl = getAppJumpUrl(pushExtras)
        val jumpUrl = ShareUtils.appendQueryParams(
            appJumpUrl,
            extractAppJumpParams(pushExtras).also { params ->
                fillAvatarParams(appJumpUrl, parseStringMap(pushExtras), params)
                // This is set after the avatar fill, so it overrides any pushClick value carried
                // in appJumpParams.
                params["pushClick"] = "1"
            },
        )
        val intent = WrapIntent.create(context, AppLinkTransitActivity::class.java).apply {
            putExtra("jump_app_url", jumpUrl)
        }
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, requestCode, intent, flags)
    }

    private fun cancelFromCountFiles(context: Context, compat: NotificationManagerCompat) {
        try {
            val dir = File(context.filesDir, "private_im_notif_count")
            if (!dir.isDirectory) return
            dir.listFiles()?.forEach { file ->
                if (!file.isFile) return@forEach
                val peer = file.name.trim()
                if (peer.isEmpty()) return@forEach
                try {
                    compat.cancel(NOTIF_TAG, peerNotifyId(peer))
                } catch (_: Exception) {
                }
            }
        } catch (e: Exception) {
            LogUtils.w(TAG, "cancelFromCountFiles fail: ${e.message}")
        }
    }

    private fun extractAppJumpParams(extras: String?): MutableMap<String, String> {
        if (extras.isNullOrEmpty()) return mutableMapOf()
        val out = mutableMapOf<String, String>()
        try {
            val params = JSONObject(extras).optJSONObject("appJumpParams") ?: return out
            val keys = params.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (params.isNull(key)) continue
                val value = params.opt(key)?.toString()?.trim().orEmpty()
                // A literal "null" text value is dropped, like a JSON null.
                if (!key.isBlank() && value.isNotEmpty() && value != "null") {
                    out[key] = value
                }
            }
        } catch (e: Exception) {
            LogUtils.w(TAG, "extractAppJumpParams: ${e.message}")
        }
        return out
    }
}
