package com.prinorex.app.privatechat

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * One row of the private chat: a message from the IM SDK, or a local one that failed to send
 * (kept out of the SDK conversation) or an image still being sent.
 */
sealed class ChatMessageItem {
    abstract val timestampMs: Long

    data class RemoteMessage(val message: V2TIMMessage) : ChatMessageItem() {
        override val timestampMs: Long get() = message.timestamp * 1000L
    }

    data class LocalFailedText(
        val localId: String,
        val text: String,
        val reasonCode: String?,
        val sendTimestamp: Long,
        val retrying: Boolean = false,
    ) : ChatMessageItem() {
        override val timestampMs: Long get() = sendTimestamp
    }

    data class LocalFailedImage(
        val localId: String,
        val imagePath: String,
        val reasonCode: String?,
        val sendTimestamp: Long,
        val retrying: Boolean = false,
    ) : ChatMessageItem() {
        override val timestampMs: Long get() = sendTimestamp
    }

    data class LocalSendingImage(
        val localId: String,
        val imagePath: String,
        val sendTimestamp: Long,
    ) : ChatMessageItem() {
        override val timestampMs: Long get() = sendTimestamp
    }
}
