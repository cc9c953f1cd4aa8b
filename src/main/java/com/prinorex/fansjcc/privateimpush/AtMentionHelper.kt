/*
 * Reports a read receipt for an @-mention push once it is opened. markAtMentionRead checks the
 * push target and extras, builds an UpdateAtMessageReadRequest, sends it asynchronously through
 * the user service, and on success refreshes the unread count through UnreadMessageLoader. The
 * private helpers parse and validate each field, and any failed check returns silently without a
 * request.
 */
package com.prinorex.fansjcc.privateimpush

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.UpdateAtMessageReadRequest
import com.prinorex.fansjcc.image.UnreadMessageLoader
import com.prinorex.fansjcc.api.ApiServices

/**
 * @ 提醒推送的已读上报逻辑。
 */
object AtMentionHelper {

    private const val TAG = "AtMentionPushRead"

    /**
     * 标记 @ 消息已读。
     */
    @JvmStatic
    fun markAtMentionRead(url: String?, extras: Map<String, String>?) {
        if (!isPostDetailUrl(url)) return
        if (extras.isNullOrEmpty()) return
        val relatedType = parseId(extras["relatedType"])?.toInt() ?: return
        // The keys are tried in order and the first holding a positive number wins. For example,
        // posterId "0" with newsId "42" gives 42.
        val postId = parseFirstValidId(extras, "posterId", "newsId", "postId", "id")
            ?: return
        // Unlike the post id, any parsable number is accepted here, including zero.
        val commentId = parseId(extras["commentId"]) ?: return

        val request = UpdateAtMessageReadRequest(relatedType, postId, commentId)
        ApiServices.getUserService().updateAtMessageRead(request)
            .enqueue(object : BaseCallBack<Boolean>() {
                override fun onFailed(code: Int, message: String?) {
                    LogUtils.w(TAG, "updateAtMessageRead fail code=$code msg=$message")
                }

                override fun onSuccess3(data: Boolean?) {
                    LogUtils.dTag(TAG, "updateAtMessageRead ok: $request")
                    // The unread count is refreshed only after the server confirms, so a failed
                    // report leaves it unchanged.
                    UnreadMessageLoader.fetchUnreadCount()
                }
            })
    }

    private fun parseFirstValidId(extras: Map<String, String>, vararg keys: String): Long? {
        for (key in keys) {
            parseId(extras[key])?.takeIf { it > 0L }?.let { return it }
        }
        return null
    }

    private fun isPostDetailUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val path = url!!.substringBefore('?').trim()
        return path == "post_detail" || path == "post/detail"
            || path == "starlight_news_details" || path == "starlight_news_detail"
    }

    private fun parseId(value: String?): Long? {
        if (value.isNullOrBlank()) return null
        // Surrounding spaces are trimmed first, so " 12 " gives 12, while "12a" gives null.
        return value.trim().toLongOrNull()
    }
}
