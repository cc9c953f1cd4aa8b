/*
 * Drives a short drama's comment screens: posting, deleting and liking comments, and loading a top
 * comment and pages of its replies. Each action enqueues a ShortDramaService call whose
 * BaseCallBack writes into one of the LiveData fields. Reply pages come from two methods that send
 * the same request but fill separate data, page and error fields, one set for the list and one for
 * a dialog. Like toggles choose like or cancel from the comment's current isLike flag and report
 * the new state and count through one shared result field.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.service.ShortDramaService
import com.prinorex.fansjcc.image.ImageUrlUtils
import com.prinorex.fansjcc.like.LikeResult
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.short_drama.req.AddCommentReq
import com.prinorex.fansjcc.short_drama.req.ShortDramaCommentInner
import com.prinorex.fansjcc.short_drama.resp.ShortCommentBeanId
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.image.OneShotValue
import com.prinorex.fansjcc.image.SingleDeliveryLiveData

class DramaCommentsViewModel : BaseViewModel() {
    /**
     * Holds the top comment loaded by getCommentsById and is left untouched when that call fails.
     */
    val mShortCommentLiveData: AppLiveData<ShortCommentBeanId> = AppLiveData<ShortCommentBeanId>()
    val mShortCommentInnerLiveData: AppLiveData<List<ShortDramaComment>> = AppLiveData()
    /**
     * Receives the PageInfo handed to the reply list callback's onError hook.
     */
    val pageLiveData: AppLiveData<PageInfo> = AppLiveData<PageInfo>()
    /**
     * Set to the failure message, possibly null, when a list reply page fails; dialog failures go
     * to dialogErrorLiveData instead.
     */
    val errorLiveData: AppLiveData<String?> = AppLiveData<String?>()

    /**
     * Both like callbacks write here, so a result may concern either a reply or a top comment; its
     * commentId tells them apart.
     */
    val playletCommentLikeResult: AppLiveData<LikeResult> = AppLiveData<LikeResult>()

    /**
     * Gets a new OneShotValue(true) after each successful post; a failure only clears the loading
     * flag.
     */
    val mAddCommentLiveData: AppLiveData<OneShotValue<Boolean>> = AppLiveData()
    /**
     * Starts false, turns true while addComment's request is pending and false again on either
     * outcome; it is exposed read-only through isCommentLoading.
     */
    private val _isCommentLoading = AppLiveData<Boolean?>(false)
    val isCommentLoading: LiveData<Boolean?> = _isCommentLoading

    /**
     * Carries 1 after a sub-comment delete and 2 after any other delete.
     */
    val mDelCommentLiveData: AppLiveData<OneShotValue<Int>> = AppLiveData()

    val dialogCommentsLiveData: AppLiveData<List<ShortDramaComment>> = AppLiveData()

    val dialogPageLiveData: AppLiveData<PageInfo> = AppLiveData<PageInfo>()

    /**
     * Dialog counterpart of errorLiveData, held as a SingleDeliveryLiveData.
     */
    val dialogErrorLiveData: SingleDeliveryLiveData<String?> = SingleDeliveryLiveData()


    /**
     * Sets the loading flag before sending and formats any image through ImageUrlUtils before
     * building the request; on success it toasts the returned text if that text is non-null.
     */
    fun addComment(
        content: String?,
        image: String?,
        dramaId: Long?,
        parentId: Long?
    ) {
        _isCommentLoading.value = true
        val imgName = image?.let { ImageUrlUtils.format(it) }
        val addCommentReq = AddCommentReq(content, imgName, dramaId, parentId)
        ShortDramaService.getApi().addComment(addCommentReq).enqueue(object : BaseCallBack<String>() {
            override fun onFailed(code: Int, message: String?) {
                _isCommentLoading.value = false
                // A null or blank failure message shows no toast; for example "  " turns tip into
                // null and is skipped.
                message?.let {
                    var tip: String? = it
                    if (!it.isBlank()) {
                        tip = it
                    } else {
                        tip = null
                    }
                    tip?.let {
                        ToastUtils2.showShort(it)
                    }
                }
            }

            override fun onSuccess3(t: String?) {

                _isCommentLoading.value = false
                t?.let {
                    ToastUtils2.showShort(it)
                }
                mAddCommentLiveData.value = OneShotValue(true)
            }
        })
    }

    /**
     * 删除短剧评论
     */
    fun deletePlayletComment(
        dramaId: Long?,
        commentId: Long?,
        isSubComment: Boolean = false
    ) {
        // Both ids are required: if either is null, no request is sent and nothing is published.
        // The API takes commentId before dramaId.
        if (commentId != null && dramaId != null) {
            ShortDramaService
                .getApi()
                .deletePlayletComment(commentId, dramaId)
                .enqueue(object : BaseCallBack<Any?>() {
                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils2.showShort(it) }
                    }

                    override fun onSuccess3(t: Any?) {
                        // For example, deletePlayletComment(5, 9, isSubComment = true) publishes
                        // 1, while the default false publishes 2.
                        mDelCommentLiveData.value = OneShotValue(if (isSubComment) 1 else 2)
                    }
                })

        }
    }

    fun getCommentsById(id: Long?) {
        ShortDramaService
            .getApi()
            .getCommentById(id)
            .enqueue(object : BaseCallBack<ShortCommentBeanId>() {
                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                }

                override fun onSuccess3(shortCommentBeanId: ShortCommentBeanId?) {
                    mShortCommentLiveData.value = shortCommentBeanId
                }
            })
    }

    /**
     * Page and pageSize go into the ShortDramaCommentInner request unchanged, and each success
     * replaces the value of mShortCommentInnerLiveData rather than appending to it.
     */
    fun getCommentsInner(
        playletId: Long?,
        commentId: Long?,
        page: Int,
        pageSize: Int
    ) {
        ShortDramaService.getApi()
            .getCommentsInner(ShortDramaCommentInner(commentId, playletId, page, pageSize))
            .enqueue(object : BaseCallBack<List<ShortDramaComment>>() {
                override fun onFailed(code: Int, message: String?) {
                    // The error field is set before the toast, and it is set even when message is
                    // null.
                    errorLiveData.value = message
                    message?.let {
                        ToastUtils2.showShort(it)
                    }
                }

                override fun onError(pageInfo: PageInfo?) {
                    pageLiveData.value = pageInfo
                }

                override fun onSuccess3(t: List<ShortDramaComment>?) {
                    mShortCommentInnerLiveData.value = t
                }
            })

    }

    /**
     * Sends the same request as getCommentsInner but writes only to the dialog fields, so a dialog
     * load leaves the list fields untouched.
     */
    fun getCommentsInnerForDialog(
        playletId: Long?,
        commentId: Long?,
        page: Int,
        pageSize: Int
    ) {
        ShortDramaService.getApi()
            .getCommentsInner(ShortDramaCommentInner(commentId, playletId, page, pageSize))
            .enqueue(object : BaseCallBack<List<ShortDramaComment>>() {
                override fun onFailed(code: Int, message: String?) {
                    dialogErrorLiveData.value = message
                    message?.let {
                        ToastUtils2.showShort(it)
                    }
                }

                override fun onError(pageInfo: PageInfo?) {
                    dialogPageLiveData.value = pageInfo
                }

                override fun onSuccess3(t: List<ShortDramaComment>?) {
                    dialogCommentsLiveData.value = t
                }
            })

    }

    /**
     * A comment without an id is ignored. An isLike of 1 counts as liked and sends
     * cancelCommentLike; any other value, null included, sends likeComment.
     */
    fun togglePlayletCommentLike(comment: ShortDramaComment) {
        val commentId = comment.id?.toLong() ?: return
        val isLiked = comment.isLike == 1
        val callback = CommentLikeCallback(isLiked, comment, this, commentId)
        if (isLiked) {
            ShortDramaService.getApi().cancelCommentLike(commentId).enqueue(callback)
        } else {
            ShortDramaService.getApi().likeComment(commentId).enqueue(callback)
        }
    }

    /**
     * Runs the same toggle for a ShortCommentBeanId top comment, using its own callback type but
     * the same result field.
     */
    fun togglePlayletCommentLikeTop(comment: ShortCommentBeanId) {
        val commentId = comment.id?.toLong() ?: return
        val isLiked = comment.isLike == 1
        val callback = CommentTopLikeCallback(isLiked, comment, this, commentId)
        if (isLiked) {
            ShortDramaService.getApi().cancelCommentLike(commentId).enqueue(callback)
        } else {
            ShortDramaService.getApi().likeComment(commentId).enqueue(callback)
        }
    }
    /**
     * Computes the new like state and count from the values captured at toggle time. The comment
     * object itself is not modified, so a second toggle made before the UI applies the result
     * starts again from the old isLike.
     */
    private class CommentLikeCallback(
        private val wasLiked: Boolean,
        private val comment: ShortDramaComment,
        private val model: DramaCommentsViewModel,
        private val commentId: Long
    ) : BaseCallBack<Any?>() {
        override fun onFailed(code: Int, message: String?) {
            message?.let { ToastUtils2.showShort(it) }
        }

        override fun onSuccess3(t: Any?) {
            val isLiking = !wasLiked
            val currentCount = comment.likeNum ?: 0
            // Liking adds one, and unliking subtracts one but never goes below zero: a likeNum of
            // 3 becomes 2 when cancelling, and a null or 0 stays 0.
            val nextCount = if (isLiking) currentCount + 1 else (currentCount - 1).coerceAtLeast(0)

            if (isLiking) {
                // Only a new like shows the fixed success toast; cancelling is silent.
                ToastUtils2.showShort("点赞成功")
            }
            // Published with postValue, unlike the other results in this class, which assign value
            // directly.
            model.playletCommentLikeResult.postValue(LikeResult(commentId, isLiking, nextCount))
        }
    }

    /**
     * Applies the same logic as CommentLikeCallback to a ShortCommentBeanId, reading its likeNum
     * and posting to the same playletCommentLikeResult.
     */
    private class CommentTopLikeCallback(
        private val wasLiked: Boolean,
        private val comment: ShortCommentBeanId,
        private val model: DramaCommentsViewModel,
        private val commentId: Long
    ) : BaseCallBack<Any?>() {
        override fun onFailed(code: Int, message: String?) {
            message?.let { ToastUtils2.showShort(it) }
        }

        override fun onSuccess3(t: Any?) {
            val isLiking = !wasLiked
            val currentCount = comment.likeNum ?: 0
            val nextCount = if (isLiking) currentCount + 1 else (currentCount - 1).coerceAtLeast(0)

            if (isLiking) {
                ToastUtils2.showShort("点赞成功")
            }
            model.playletCommentLikeResult.postValue(LikeResult(commentId, isLiking, nextCount))
        }
    }
}
