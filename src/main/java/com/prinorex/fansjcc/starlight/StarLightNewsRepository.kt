/*
 * Routes star-light news operations either to a local demo source or to the remote user service,
 * and hands the results back through caller callbacks. Most operations check demoMode first. Demo
 * results come from NewsRepository or from simple state toggles, and are posted through
 * runDelayed. Network paths parse string ids to Long, build request bodies, enqueue calls on
 * ApiServices' user service and map DTOs through StarLightNewsMapper. Paged loads keep per-call
 * local state: the success payload waits until the page-info callback arrives, and only then are
 * the list and hasMore delivered together.
 */
package com.prinorex.fansjcc.starlight

import android.os.Handler
import android.os.Looper
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsCommentDeleteRequest
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsCommentRequest
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsLikeRequest
import com.prinorex.fansjcc.data.request.starlightnews.StarLightNewsShareRequest
import com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsCommentDto
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.mention.MentionHelper
import com.prinorex.fansjcc.pagedata.PageInfo

/** 明星快讯数据仓库：demoMode 下延迟返回本地演示数据，否则请求接口 */
object StarLightNewsRepository {
    /**
     * Read at the start of each call that checks it, so flipping it affects only later calls;
     * requests already enqueued or posted still finish on the path they started on.
     */
    var demoMode: Boolean = false

    /**
     * Bound to the main looper, so every demo result posted through runDelayed reaches its
     * callback on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * hasMore comes from StarLightNewsMapper.isCountBelowLimit applied to the page id, page size
     * and total from the page info, not from the size of the returned list.
     */
    fun fetchNewsList(
        page: Int,
        pageSize: Int,
        onSuccess: (StarLightNewsPage) -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverNewsList(onSuccess, page, pageSize) }
            return
        }
        // 成功数据先暂存，等分页信息回调后再一并交付
        var holdSuccess = false
        // holdSuccess and stash are locals captured by this one callback object, so each request
        // keeps its own state and concurrent page loads cannot overwrite each other's stash.
        var stash: List<com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto>? = null
        ApiServices.getUserService().getStarLightNewsPage(page, pageSize).enqueue(object : BaseCallBack<List<com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto>?>() {
            // Clears any stashed list so that a later page-info callback for this request delivers
            // nothing.
            override fun onFailed(errCode: Int, desc: String?) {
                holdSuccess = false
                stash = null
                onFail(desc ?: "加载失败")
            }

            // Nothing is delivered here; the list waits for onError with the page info, and if
            // that callback never arrives, onSuccess is never called.
            override fun onSuccess3(t: List<com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto>?) {
                holdSuccess = true
                stash = t
            }

            override fun onError(info: PageInfo?) {
                // A page-info callback with no prior success is ignored, and so is a repeated one,
                // because the flag is reset right after the first delivery.
                if (!holdSuccess) return
                holdSuccess = false
                // A null body is treated as an empty page, which still reaches onSuccess with
                // hasMore computed from the page info.
                val list = (stash ?: emptyList<com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto>())
                    .map(StarLightNewsMapper::toListItem)
                stash = null
                // Non-positive or missing page info falls back to the request values. For example,
                // getPageId()=0 with page=3 gives pi=3. A missing total counts as 0.
                val ps = info?.getPageSize()?.takeIf { it > 0 } ?: pageSize
                val pi = info?.getPageId()?.takeIf { it > 0 } ?: page
                val total = info?.getTotal() ?: 0
                onSuccess(
                    StarLightNewsPage(
                        list = list,
                        hasMore = StarLightNewsMapper.isCountBelowLimit(pi, ps, total),
                        pageId = pi,
                    ),
                )
            }
        })
    }

    /**
     * The endpoint returns one pinned DTO, possibly null, and StarLightNewsMapper.toListItems
     * turns it into the list handed to the caller.
     */
    fun fetchCelebrityNews(
        celebrityId: String,
        onSuccess: (List<StarLightNewsListItem>) -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverCelebrityNews(onSuccess, celebrityId) }
            return
        }
        ApiServices.getUserService().getPinnedStarLightNews(celebrityId).enqueue(object : BaseCallBack<com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                onFail(desc ?: "加载失败")
            }

            override fun onSuccess3(t: com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsListItemDto?) {
                onSuccess(StarLightNewsMapper.toListItems(t))
            }
        })
    }

    /**
     * Unlike the other fetches, failures here carry the error code as well as the message.
     */
    fun fetchNewsDetail(
        newsId: String,
        onSuccess: (StarLightNewsDetail) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverNewsDetail(onSuccess, newsId) }
            return
        }
        ApiServices.getUserService().getStarLightNewsDetail(newsId).enqueue(object : BaseCallBack<com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsDetailDto?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                onFail(errCode, desc ?: "加载失败")
            }

            override fun onSuccess3(detailDto: com.prinorex.fansjcc.data.response.starlightnews.StarLightNewsDetailDto?) {
                // A successful response with no body is reported through onFail with code 400 and
                // its own message, never through onSuccess.
                if (detailDto == null) {
                    onFail(400, "详情为空")
                    return
                }
                onSuccess(StarLightNewsMapper.toDetail(detailDto))
            }
        })
    }

    /**
     * liked is the current state: true sends an unlike through sendLike and false sends a like.
     * For example, liked=true with the server answering true yields onSuccess(false, -1). The
     * order id in the request is fixed at 0.
     */
    fun setNewsLiked(
        newsId: String,
        liked: Boolean,
        onSuccess: (Boolean, Int) -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverLikeState(onSuccess, liked) }
            return
        }
        // An id that does not parse as Long, such as "abc", fails at once without sending a
        // request.
        val nid = newsId.toLongOrNull()
        if (nid == null) {
            onFail("无效快讯 id")
            return
        }
        sendLike(StarLightNewsLikeRequest(nid, 0L), liked, onSuccess, onFail)
    }

    /**
     * Same flow as setNewsLiked, but cancel names the action directly and the caller supplies the
     * order id for the request body.
     */
    fun likeNews(
        newsId: String,
        orderId: Long,
        cancel: Boolean,
        onSuccess: (Boolean, Int) -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverLike(onSuccess, cancel) }
            return
        }
        val nid = newsId.toLongOrNull()
        if (nid == null) {
            onFail("无效快讯 id")
            return
        }
        sendLike(
            StarLightNewsLikeRequest(nid, orderId),
            cancel,
            onSuccess,
            onFail,
        )
    }

    /**
     * Both callbacks are optional. The share is reported as done whatever Boolean the server
     * returns, and in demo mode nothing is sent.
     */
    fun shareNews(newsId: String, onDone: (() -> Unit)? = null, onFail: ((String) -> Unit)? = null) {
        if (demoMode) {
            runDelayed { onDone?.invoke() }
            return
        }
        val nid = newsId.toLongOrNull()
        if (nid == null) {
            onFail?.invoke("无效快讯 id")
            return
        }
        ApiServices.getUserService().shareStarLightNews(StarLightNewsShareRequest(nid)).enqueue(object : BaseCallBack<Boolean?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                onFail?.invoke(desc ?: "上报失败")
            }

            override fun onSuccess3(ok: Boolean?) {
                onDone?.invoke()
            }
        })
    }

    fun postComment(
        newsId: String,
        content: String,
        celebrityId: String?,
        parentId: Long?,
        rootId: Long?,
        onSuccess: (StarLightNewsComment) -> Unit,
        onFail: (String) -> Unit,
    ) {
        // Mentions are extracted before the demo check so that both paths attach the same ids; an
        // empty result becomes null in both the request and the returned comment.
        val mentionUserIds = MentionHelper.extractMentionUserIds(content)
        if (demoMode) {
            runDelayed {
                deliverComment(onSuccess, content, celebrityId, parentId, rootId, mentionUserIds)
            }
            return
        }
        val lid = newsId.toLongOrNull()
        if (lid == null) {
            onFail("无效快讯 id")
            return
        }
        // Null parent or root ids become 0 in the request body, while the returned comment keeps
        // the caller's null values.
        val body = StarLightNewsCommentRequest(
            newsId = lid,
            commentId = parentId ?: 0L,
            rootId = rootId ?: 0L,
            content = content,
            mentionUserIds = mentionUserIds.ifEmpty { null },
            commentImg = "",
        )
        ApiServices.getUserService().commentStarLightNews(body).enqueue(object : BaseCallBack<Int?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                onFail(desc ?: "发送失败")
            }

            override fun onSuccess3(id: Int?) {
                // The server's Int id is widened to Long; a null id stays null, so the returned
                // comment can lack an id even on success.
                val cid = id?.toLong()
                // Built locally from the request inputs rather than from a server copy, with zero
                // replies and isCertifiedActor set to 0.
                onSuccess(StarLightNewsComment(
                    id = cid,
                    content = content,
                    mentionUserIds = mentionUserIds.ifEmpty { null },
                    parentId = parentId,
                    rootId = rootId,
                    replyCount = 0,
                    isCertifiedActor = 0,
                    celebrityId = celebrityId,
                ))
            }
        })
    }

    fun deleteComment(
        commentId: Long,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverDelete(onSuccess) }
            return
        }
        ApiServices.getUserService().deleteStarLightNewsComment(StarLightNewsCommentDeleteRequest(commentId))
            .enqueue(object : BaseCallBack<Boolean?>() {
                override fun onFailed(errCode: Int, desc: String?) {
                    onFail(desc ?: "删除失败")
                }

                override fun onSuccess3(ok: Boolean?) {
                    // Only an explicit true counts as deleted; false and a null body both go to
                    // onFail.
                    if (ok == true) onSuccess() else onFail("删除失败")
                }
            })
    }

    /**
     * Same stash-then-deliver flow as fetchNewsList, but it hands back the mapped list and hasMore
     * without a page id.
     */
    fun fetchComments(
        newsId: String,
        page: Int,
        pageSize: Int,
        onSuccess: (List<StarLightNewsComment>, hasMore: Boolean) -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverComments(newsId, page, pageSize, onSuccess) }
            return
        }
        // 成功数据先暂存，等分页信息回调后再一并交付
        var holdSuccess = false
        var stash: List<StarLightNewsCommentDto>? = null
        ApiServices.getUserService().getStarLightNewsComments(newsId, page, pageSize).enqueue(object : BaseCallBack<List<StarLightNewsCommentDto>?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                holdSuccess = false
                stash = null
                onFail(desc ?: "加载失败")
            }

            override fun onSuccess3(t: List<StarLightNewsCommentDto>?) {
                holdSuccess = true
                stash = t
            }

            override fun onError(info: PageInfo?) {
                if (!holdSuccess) return
                holdSuccess = false
                val list = (stash ?: emptyList<StarLightNewsCommentDto>())
                    .map(StarLightNewsMapper::toComment)
                stash = null
                // With no page info at all, page=2 and pageSize=20 fall back to pi=2 and ps=20,
                // with a total of 0.
                val ps = info?.getPageSize()?.takeIf { it > 0 } ?: pageSize
                val pi = info?.getPageId()?.takeIf { it > 0 } ?: page
                val total = info?.getTotal() ?: 0
                onSuccess(
                    list,
                    StarLightNewsMapper.isCountBelowLimit(pi, ps, total),
                )
            }
        })
    }

    /**
     * idTail is sent as a string alongside page and pageSize. In demo mode this always yields an
     * empty list with hasMore false.
     */
    fun fetchCommentsByCursor(
        newsId: String,
        idTail: Long,
        page: Int,
        pageSize: Int,
        onSuccess: (List<StarLightNewsComment>, hasMore: Boolean) -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (demoMode) {
            runDelayed { deliverEmptyComments(onSuccess) }
            return
        }
        // 成功数据先暂存，等分页信息回调后再一并交付
        var holdSuccess = false
        var stash: List<StarLightNewsCommentDto>? = null
        ApiServices.getUserService().getStarLightNewsCommentDetail(newsId, page, pageSize, idTail.toString())
            .enqueue(object : BaseCallBack<List<StarLightNewsCommentDto>?>() {
                override fun onFailed(errCode: Int, desc: String?) {
                    holdSuccess = false
                    stash = null
                    onFail(desc ?: "加载失败")
                }

                override fun onSuccess3(t: List<StarLightNewsCommentDto>?) {
                    holdSuccess = true
                    stash = t
                }

                override fun onError(info: PageInfo?) {
                    if (!holdSuccess) return
                    holdSuccess = false
                    val list = (stash ?: emptyList<StarLightNewsCommentDto>())
                        .map(StarLightNewsMapper::toComment)
                    stash = null
                    val ps = info?.getPageSize()?.takeIf { it > 0 } ?: pageSize
                    val pi = info?.getPageId()?.takeIf { it > 0 } ?: page
                    val total = info?.getTotal() ?: 0
                    onSuccess(
                        list,
                        StarLightNewsMapper.isCountBelowLimit(pi, ps, total),
                    )
                }
            })
    }

    fun followCelebrity(
        celebrityId: String,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit,
    ) {
        // The blank check comes before the demo check, so a blank id fails in both modes and no
        // event is published.
        if (celebrityId.isBlank()) {
            onFail("无效演员 id")
            return
        }
        if (demoMode) {
            runDelayed { deliverFollow(celebrityId, onSuccess) }
            return
        }
        ApiServices.getUserService().followActor(celebrityId).enqueue(object : BaseCallBack<Any?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                onFail(desc ?: "关注失败")
            }

            override fun onSuccess3(t: Any?) {
                // Publishes the follow result event before calling onSuccess, so event-bus
                // listeners hear of the follow before the caller's callback runs.
                ActivityEventBus.getInstance().publish(
                    "star_light_honor_follow",
                    EventPayload(
                        StarLightHonorFollowResult(
                            -1,
                            true,
                            celebrityId,
                        ),
                    ),
                )
                onSuccess()
            }
        })
    }

    /**
     * currentlyFollowing picks the call: true sends unFollow and false sends toFollow. On success
     * the callback receives the flipped state, so true yields false.
     */
    fun followUser(
        targetUserId: String,
        currentlyFollowing: Boolean,
        onSuccess: (Boolean) -> Unit,
        onFail: (String) -> Unit,
    ) {
        if (targetUserId.isBlank()) {
            onFail("无效用户 id")
            return
        }
        if (demoMode) {
            runDelayed { deliverFollowState(onSuccess, currentlyFollowing) }
            return
        }
        val call = if (currentlyFollowing) {
            ApiServices.getUserService().unFollow(targetUserId)
        } else {
            ApiServices.getUserService().toFollow(targetUserId)
        }
        call.enqueue(object : BaseCallBack<Any?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                onFail(desc ?: "操作失败")
            }

            override fun onSuccess3(t: Any?) {
                onSuccess(!currentlyFollowing)
            }
        })
    }

    /**
     * Posts the block after 280 ms on the main looper. Every demo branch uses it, so demo results
     * arrive asynchronously, as network ones do.
     */
    fun runDelayed(block: () -> Unit) {
        mainHandler.postDelayed({ runCallback(block) }, 280L)
    }

    private fun runCallback(block: () -> Unit) {
        block()
    }

    private fun deliverNewsList(
        onSuccess: (StarLightNewsPage) -> Unit,
        page: Int,
        pageSize: Int,
    ) {
        // Demo pages come whole from NewsRepository as a StarLightNewsPage, carrying their own
        // hasMore and page id.
        onSuccess(NewsRepository.getNewsPage(page, pageSize))
    }

    private fun deliverCelebrityNews(
        onSuccess: (List<StarLightNewsListItem>) -> Unit,
        celebrityId: String,
    ) {
        onSuccess(NewsRepository.getPinnedNews(celebrityId))
    }

    private fun deliverNewsDetail(
        onSuccess: (StarLightNewsDetail) -> Unit,
        newsId: String,
    ) {
        onSuccess(NewsRepository.getNewsDetail(newsId))
    }

    private fun deliverLikeState(
        onSuccess: (Boolean, Int) -> Unit,
        liked: Boolean,
    ) {
        // For liked=true this matches sendLike's successful unlike, (false, -1); a demo like
        // reports (true, 1) without any server answer.
        onSuccess(!liked, if (liked) -1 else 1)
    }

    private fun deliverLike(
        onSuccess: (Boolean, Int) -> Unit,
        cancel: Boolean,
    ) {
        onSuccess(!cancel, if (cancel) -1 else 1)
    }

    private fun deliverComment(
        onSuccess: (StarLightNewsComment) -> Unit,
        content: String,
        celebrityId: String?,
        parentId: Long?,
        rootId: Long?,
        mentionUserIds: List<Long>,
    ) {
        val created = NewsRepository.createComment(content, celebrityId, parentId, rootId)
        // The demo comment from NewsRepository gets the extracted mention ids, with an empty list
        // stored as null to match the network path.
        onSuccess(created.copy(mentionUserIds = mentionUserIds.ifEmpty { null }))
    }

    private fun deliverDelete(onSuccess: () -> Unit) {
        onSuccess()
    }

    private fun deliverComments(
        newsId: String,
        page: Int,
        pageSize: Int,
        onSuccess: (List<StarLightNewsComment>, hasMore: Boolean) -> Unit,
    ) {
        val result = NewsRepository.loadComments(newsId, page, pageSize)
        // NewsRepository.loadComments returns a pair holding the page list and its hasMore flag.
        onSuccess(result.first, result.second)
    }

    private fun deliverEmptyComments(
        onSuccess: (List<StarLightNewsComment>, hasMore: Boolean) -> Unit,
    ) {
        onSuccess(emptyList(), false)
    }

    private fun deliverFollow(
        celebrityId: String,
        onSuccess: () -> Unit,
    ) {
        // Same event as the network follow path, so subscribers see demo and real follows alike.
        ActivityEventBus.getInstance().publish(
            "star_light_honor_follow",
            EventPayload(
                StarLightHonorFollowResult(
                    -1,
                    true,
                    celebrityId,
                ),
            ),
        )
        onSuccess()
    }

    private fun deliverFollowState(
        onSuccess: (Boolean) -> Unit,
        currentlyFollowing: Boolean,
    ) {
        onSuccess(!currentlyFollowing)
    }

    /**
     * Public and without a demo check, so calling it directly always sends a network request
     * regardless of demoMode.
     */
    fun sendLike(
        body: StarLightNewsLikeRequest,
        cancel: Boolean,
        onSuccess: (Boolean, Int) -> Unit,
        onFail: (String) -> Unit,
    ) {
        val call = if (cancel) {
            ApiServices.getUserService().unlikeStarLightNews(body)
        } else {
            ApiServices.getUserService().likeStarLightNews(body)
        }
        call.enqueue(object : BaseCallBack<Boolean?>() {
            override fun onFailed(errCode: Int, desc: String?) {
                onFail(desc ?: "操作失败")
            }

            override fun onSuccess3(ok: Boolean?) {
                if (cancel) {
                    // An unlike counts only on an explicit true; anything else is reported as a
                    // failure.
                    if (ok == true) onSuccess(false, -1) else onFail("取消点赞失败")
                } else {
                    // A like whose answer is false or null still goes to onSuccess, as (false, 0),
                    // so the caller applies no count change; a true answer gives (true, 1).
                    val liked = ok == true
                    onSuccess(liked, if (liked) 1 else 0)
                }
            }
        })
    }
}
