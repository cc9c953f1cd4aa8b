/*
 * Builds new message lists for pending image sends. Adding appends a LocalSendingImage at the end,
 * and removing drops every such item with the given localId, leaving the input list unchanged.
 */
package com.prinorex.app.privatechat

object PrivateChatMessageEditor {

    fun addPendingImage(
        items: List<ChatMessageItem>,
        localId: String,
        imagePath: String,
        sendTime: Long
    ): List<ChatMessageItem> =
        items + ChatMessageItem.LocalSendingImage(localId, imagePath, sendTime)

    fun removePendingImage(
        items: List<ChatMessageItem>,
        localId: String
    ): List<ChatMessageItem> =
        items.filter { item ->
            !(item is ChatMessageItem.LocalSendingImage && item.localId == localId)
        }
}
