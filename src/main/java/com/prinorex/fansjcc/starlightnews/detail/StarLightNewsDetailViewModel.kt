/*
 * Backs a news detail screen. After newsId is set, each action calls StarLightNewsRepository and
 * writes the outcome into LiveData that the screen observes. The detail is replaced by modified
 * copies whenever a count, like or follow state changes. Top-level comments build up in a private
 * cache that is republished as a new list. Failures go to error, a 400 on the detail load marks
 * the news unavailable for the life of this instance, and toastEvent carries one-shot string
 * resources.
 */
package com.prinorex.fansjcc.starlightnews.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.comment.mapper.toPersonalDynamicCommentVO
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.dynamic2.CommentOwnershipChecker
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.starlight.StarLightNewsDetail
import com.prinorex.fansjcc.starlight.StarLightNewsRepository

class StarLightNewsDetailViewModel : BaseViewModel() {

    /**
     * Must be set before any load or submit. Only loadDetail guards against a blank id; the other
     * calls send it unchanged.
     */
    var newsId: String = ""

    private val _detail = MutableLiveData<StarLightNewsDetail?>()
    val detail: LiveData<StarLightNewsDetail?> = _detail

    private val _comments = MutableLiveData<List<PersonalDynamicCommentVO>>()
    val comments: LiveData<List<PersonalDynamicCommentVO>> = _comments

    /**
     * Starts true, so the list assumes more pages exist before the first response arrives.
     */
    private val _hasMoreComments = MutableLiveData(true)
    val hasMoreComments: LiveData<Boolean> = _hasMoreComments

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    /**
     * This is the last page loaded successfully. 0 means none yet, so a non-refresh load first
     * asks for page 1.
     */
    private var commentPage = 0
    private val commentCache = ArrayList<PersonalDynamicCommentVO>()
    private val _newsUnavailable = MutableLiveData(false)
    val newsUnavailable: LiveData<Boolean> = _newsUnavailable

    /**
     * Read synchronously by loadDetail and its success callback, so a detail response that arrives
     * after a 400 cannot overwrite the unavailable state.
     */
    private var newsUnavailableFlag = false

    // 一次性 toast 事件；消费方负责用 null 清空
    private val _toastEvent = MutableLiveData<Int?>()
    val toastEvent: LiveData<Int?> = _toastEvent

    fun consumeToastEvent() {
        _toastEvent.value = null
    }

    fun loadDetail() {
        val targetId = newsId
        if (targetId.isBlank()) return
        // Once a 400 has been seen, no further detail requests are sent.
        if (newsUnavailableFlag) return
        StarLightNewsRepository.fetchNewsDetail(
            targetId,
            onSuccess = { resp ->
                if (newsUnavailableFlag) return@fetchNewsDetail
                _detail.value = resp
            },
            onFail = { code, message ->
                if (markNewsUnavailableIfNeeded(code)) return@fetchNewsDetail
                _error.value = message
            }
        )
    }

    /**
     * Only code 400 counts. Returning true tells the caller to skip the generic error message.
     */
    private fun markNewsUnavailableIfNeeded(code: Int): Boolean {
        if (code != 400) return false
        newsUnavailableFlag = true
        _newsUnavailable.value = true
        return true
    }

    fun loadComments(refresh: Boolean) {
        val targetId = newsId
        // Example: after pages 1 and 2, a non-refresh call asks for page 3. commentPage changes
        // only on success, so a failed page is asked for again next time.
        val next = if (refresh) 1 else commentPage + 1
        StarLightNewsRepository.fetchComments(
            targetId,
            page = next,
            pageSize = 20,
            onSuccess = { records, hasMore ->
                commentPage = next
                val incoming = records.map { it.toPersonalDynamicCommentVO() }
                if (refresh) {
                    // Clearing only after a successful refresh keeps the old list visible if the
                    // request fails.
                    commentCache.clear()
                }
                commentCache.addAll(incoming)
                _hasMoreComments.value = hasMore
                _comments.value = commentCache.toList()
            },
            onFail = { msg -> _error.value = msg }
        )
    }

    /**
     * Replies under one root comment go straight to onDone and never enter commentCache. On
     * failure, onDone is not called; only error is set.
     */
    fun loadCommentReplies(
        rootCommentId: Long,
        cursor: Int,
        size: Int = 50,
        onDone: (List<PersonalDynamicCommentVO>, Boolean) -> Unit
    ) {
        val targetId = newsId
        StarLightNewsRepository.fetchCommentsByCursor(
            targetId,
            idTail = rootCommentId,
            page = cursor,
            pageSize = size,
            onSuccess = { records, hasMore ->
                onDone(records.map { it.toPersonalDynamicCommentVO() }, hasMore)
            },
            onFail = { msg -> _error.value = msg }
        )
    }

    fun submitComment(
        content: String,
        replyTo: String?,
        parentId: Long?,
        rootParentId: Long?,
        onFailed: () -> Unit = {},
        onDone: () -> Unit
    ) {
        // On success, the list reloads from page 1 and the count is bumped locally instead of
        // refetching the detail. onFailed runs only after error is set.
        val targetId = newsId
        StarLightNewsRepository.postComment(
            targetId,
            content,
            replyTo,
            parentId,
            rootParentId,
            onSuccess = { _ ->
                loadComments(refresh = true)
                val cur = _detail.value
                if (cur != null) {
                    // A missing count is treated as 0, so the first comment shows 1.
                    _detail.value = cur.copy(commentCount = (cur.commentCount ?: 0L) + 1)
                }
                onDone()
            },
            onFail = { msg ->
                _error.value = msg
                onFailed()
            }
        )
    }

    fun toggleFollow() {
        val cur = _detail.value ?: return
        val targetUserId = cur.publisherUserId.orEmpty()
        if (targetUserId.isBlank()) {
            _error.value = "无效用户 id"
            return
        }
        // A null followed value is treated as not followed. The repository receives the current
        // state and reports the new one, and the callback copies the latest detail so that
        // concurrent changes are kept.
        val currentlyFollowed = cur.followed == true
        StarLightNewsRepository.followUser(
            targetUserId,
            currentlyFollowed,
            onSuccess = { nowFollowed ->
                _detail.value?.let { latest -> _detail.value = latest.copy(followed = nowFollowed) }
                _toastEvent.value = if (nowFollowed) R.string.Bh else R.string.Fh
            },
            onFail = { msg -> _error.value = msg }
        )
    }

    fun followCelebrity(celebrityId: String?) {
        if (celebrityId.isNullOrBlank()) return
        val cur = _detail.value ?: return
        val list = cur.relatedCelebrities ?: emptyList()
        val idx = list.indexOfFirst { it.celebrityId == celebrityId }
        if (idx < 0) return
        // An already followed celebrity causes no request.
        if (list[idx].followed == true) {
            return
        }
        StarLightNewsRepository.followCelebrity(
            celebrityId,
            onSuccess = {
                updateCelebrityFollowStatus(celebrityId, true)
                _toastEvent.value = R.string.Bh
            },
            onFail = { msg -> _error.value = msg }
        )
    }

    fun toggleContentLike() {
        val cur = _detail.value ?: return
        val currentlyLiked = cur.liked == true
        // The like count moves by the reported diff and is floored at 0. For example, a count of 0
        // with a diff of -1 stays 0.
        StarLightNewsRepository.setNewsLiked(
            newsId,
            currentlyLiked,
            onSuccess = { nowLiked, diff ->
                val latest = _detail.value ?: return@setNewsLiked
                _detail.value = latest.copy(
                    likeCount = ((latest.likeCount ?: 0L) + diff).coerceAtLeast(0L),
                    liked = nowLiked
                )
            },
            onFail = { msg -> _error.value = msg }
        )
    }

    /**
     * Mutates the passed comment in place without republishing comments, so the caller must redraw
     * through onUpdated.
     */
    fun toggleCommentLike(comment: PersonalDynamicCommentVO, onUpdated: () -> Unit) {
        val cid = comment.id ?: return
        val currentlyLiked = comment.liked == true
        StarLightNewsRepository.likeNews(
            newsId,
            cid,
            currentlyLiked,
            onSuccess = { nowLiked, diff ->
                comment.liked = nowLiked
                comment.likeCount = (comment.likeCount ?: 0).plus(diff).coerceAtLeast(0)
                onUpdated()
            },
            onFail = { msg -> _error.value = msg }
        )
    }

    /**
     * Local increment only; no request is made.
     */
    fun bumpShareCount() {
        val cur = _detail.value ?: return
        _detail.value = cur.copy(shareCount = (cur.shareCount ?: 0L) + 1)
    }

    fun canDeleteComment(comment: PersonalDynamicCommentVO): Boolean {
        // Before the detail loads, the publisher id passed here is null.
        return CommentOwnershipChecker.isOwnComment(comment, _detail.value?.publisherUserId, null)
    }

    /**
     * commentCache is left untouched; the caller learns the outcome through onDone.
     */
    fun deleteComment(commentId: Long, onDone: (Boolean) -> Unit) {
        StarLightNewsRepository.deleteComment(
            commentId,
            onSuccess = {
                val cur = _detail.value
                if (cur != null) {
                    _detail.value = cur.copy(commentCount = ((cur.commentCount ?: 0L) - 1L).coerceAtLeast(0L))
                }
                onDone(true)
            },
            onFail = { msg ->
                _error.value = msg
                onDone(false)
            }
        )
    }

    /**
     * Skips unknown ids and unchanged states, so observers only get a new detail when something
     * changed. The list is copied, so the previous detail object is left unmodified.
     */
    fun updateCelebrityFollowStatus(celebrityId: String?, followed: Boolean) {
        if (celebrityId.isNullOrBlank()) return
        val cur = _detail.value ?: return
        val list = cur.relatedCelebrities ?: emptyList()
        val idx = list.indexOfFirst { it.celebrityId == celebrityId }
        if (idx < 0) return
        if (list[idx].followed == followed) return
        val newList = list.toMutableList().also { it[idx] = it[idx].copy(followed = followed) }
        _detail.value = cur.copy(relatedCelebrities = newList)
    }

}
