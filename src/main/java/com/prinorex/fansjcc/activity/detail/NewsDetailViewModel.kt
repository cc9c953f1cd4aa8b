/*
 * Drives a post detail screen. It loads the post, its paged top-level comments and per-comment
 * reply pages, and the viewer's moderation permissions, then runs likes, follows, comment add and
 * delete, block, feature, blacklist, mute and share reports against ApiServices. Every result goes
 * out through LiveData fields, so the screen only observes and never reads a return value.
 * handleIntent must run first, because newsItem supplies the post id for most loads and they
 * return silently without it. Later calls read _postDetail, filled by loadNewsDetail, and
 * _authSuccMessage, filled by getAuth, so permission and label checks give empty answers until
 * those responses arrive.
 */
package com.prinorex.fansjcc.activity.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.RApplication
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.image.ImageUrlUtils
import com.prinorex.fansjcc.data.CommentLikeUpdate
import com.prinorex.fansjcc.data.request.AddCommentRequest
import com.prinorex.fansjcc.data.request.AnnualStarlightRushShareDouyinCallbackReq
import com.prinorex.fansjcc.data.request.AuditImgRequest
import com.prinorex.fansjcc.data.request.CommentBlockRequest
import com.prinorex.fansjcc.data.request.FansClubBlacklistOperateRequest
import com.prinorex.fansjcc.data.request.MuteMemberRequest
import com.prinorex.fansjcc.data.request.PostBlockRequest
import com.prinorex.fansjcc.data.request.PostFeatureRequest
import com.prinorex.fansjcc.data.response.CelebritiesAuth
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.data.response.CommentUserAuthResponse
import com.prinorex.fansjcc.data.response.FanClubCommentVo
import com.prinorex.fansjcc.data.response.PostDetailRespBean
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.StarAddTipResponse
import com.prinorex.fansjcc.data.response.UserToPostAuth
import com.prinorex.fansjcc.pagedata.ApiResponse
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.mention.MentionHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.BooleanUtils
import com.prinorex.fansjcc.toast.LogUtils2
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.image.SingleDeliveryLiveData

/**
 * The post id is taken from one of two places. newsItem comes from the intent and is available at
 * once. _postDetail only exists after the detail response arrives. Each method below reads one of
 * them, so a method that uses _postDetail does nothing before the first load completes.
 */
class NewsDetailViewModel : BaseViewModel() {

    companion object {
        /**
         * getAuth and getPostInfo treat a failure with this exact code as "the post is gone"
         * rather than as an ordinary error message.
         */
        private const val POST_UNAVAILABLE_CODE = 400

        /**
         * Values for the source argument of toggleBlacklistUser, telling the server whether the
         * blacklist action started from a comment or from the post owner.
         */
        const val BLACKLIST_SOURCE_COMMENT = 1
        const val BLACKLIST_SOURCE_POST_OWNER = 2
    }

    /**
     * Filled by handleIntent. loadNewsDetail, loadInitCommentList, getAuth, commentBlock,
     * postBlock, postEssence and postMove all return without doing anything while it is null.
     */
    var newsItem: PostItemResponse? = null
    /**
     * Set to false by getPostCommentList and to true by getPostCommentListMore, so an observer of
     * commentList can tell whether the latest emission replaced the list or appended a page.
     */
    var isRequestLoadMore: Boolean = false
    /**
     * Set to true when a reply page request starts and to false when it answers or fails. A scroll
     * listener can read it to avoid firing overlapping page requests.
     */
    var isLoadingChildComments = false
    /**
     * Holds the isMoreChildLoaded argument of the most recent getChildCommentList call: false for
     * a refresh, true for a load-more.
     */
    var isMoreChildLoaded = false
    private var currentParentCommentId: Long? = null

    /**
     * Once markPostUnavailableIfNeeded sets this, no shown code clears it. A later successful
     * getPostInfo response is then dropped instead of being published. It is volatile because it
     * may be written from whichever thread runs the failure callback.
     */
    @Volatile
    private var postUnavailableFlag = false
    var TAG = "NewsDetailViewModel"

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = _isLoading

    private val _isCommentLoading = MutableLiveData<Boolean>(false)
    val isCommentLoading: MutableLiveData<Boolean> = _isCommentLoading

    private val _postDetail = MutableLiveData<PostDetailRespBean>()
    val postDetail: MutableLiveData<PostDetailRespBean> get() = _postDetail
    /**
     * Receives 1 when only the like state of the loaded post changed. The screen can redraw that
     * part without treating it as a full new postDetail.
     */
    val postDetailPart: MutableLiveData<Int> = MutableLiveData()

    private val _errorPostMessage = MutableLiveData<String>()
    val errorPostMessage: MutableLiveData<String> = _errorPostMessage

    private val _commentList = MutableLiveData<List<CommentDetailItem>>()
    val commentList: MutableLiveData<List<CommentDetailItem>> = _commentList

    private val _myWearingCottonGifUrl = MutableLiveData<String>(null)
    val myWearingCottonGifUrl: LiveData<String> = _myWearingCottonGifUrl

    private val _errorCommentListMessage = MutableLiveData<String>()
    val errorCommentListMessage: MutableLiveData<String> = _errorCommentListMessage

    private val _errorUnLikeMessage = MutableLiveData<String>()
    val errorUnLikeMessage: MutableLiveData<String> = _errorUnLikeMessage

    /**
     * Reply pages for one parent comment. Page 1 replaces the list and later pages are appended to
     * a copy of it; see getChildCommentList.
     */
    private val _childCommentList = SingleDeliveryLiveData<List<CommentDetailItem>>()
    val childCommentList: SingleDeliveryLiveData<List<CommentDetailItem>> get() = _childCommentList

    private val _commentAddSuccess = SingleDeliveryLiveData<Boolean>()
    val commentAddSuccess: SingleDeliveryLiveData<Boolean> = _commentAddSuccess

    private val _commentAddDlgSuccess = SingleDeliveryLiveData<Boolean>()
    val commentAddDlgSuccess: SingleDeliveryLiveData<Boolean> = _commentAddDlgSuccess

    private val _deleteCommentSuccess = SingleDeliveryLiveData<Boolean>()
    val deleteCommentSuccess: SingleDeliveryLiveData<Boolean> = _deleteCommentSuccess

    /**
     * Carries the id of the comment deleted from the reply dialog, or null when the delete failed.
     */
    private val _deleteCommentDlgSuccess = SingleDeliveryLiveData<Long?>()
    val deleteCommentDlgSuccess: SingleDeliveryLiveData<Long?> = _deleteCommentDlgSuccess

    internal val _blockCommentDlgSuccess = SingleDeliveryLiveData<Long?>()
    val blockCommentDlgSuccess: SingleDeliveryLiveData<Long?> = _blockCommentDlgSuccess

    internal val _muteCommentDlgSuccess = SingleDeliveryLiveData<Boolean?>()
    val muteCommentDlgSuccess: SingleDeliveryLiveData<Boolean?> = _muteCommentDlgSuccess

    private val _errorChildCommentListMessage = MutableLiveData<String>()
    val errorChildListCommentMessage: MutableLiveData<String> = _errorChildCommentListMessage

    private val _errorNormal = MutableLiveData<String>()
    val errorNormal: MutableLiveData<String> = _errorNormal

    private val _auditImgSuccess = SingleDeliveryLiveData<Boolean>()
    val auditImgSuccess: SingleDeliveryLiveData<Boolean> = _auditImgSuccess

    private val _errorAuditImgMessage = SingleDeliveryLiveData<String>()
    val errorAuditImgMessage: SingleDeliveryLiveData<String> = _errorAuditImgMessage

    /**
     * Emitted by updateCommentLikeStatus with the comment id, the new state and the new count, so
     * an open dialog can sync a like made in either list.
     */
    private val _commentDlgLikeUpdate = MutableLiveData<CommentLikeUpdate>()
    val commentDlgLikeUpdate: MutableLiveData<CommentLikeUpdate> get() = _commentDlgLikeUpdate

    private val _deletePostSuccess = MutableLiveData<Boolean>()
    val deletePostSuccess: MutableLiveData<Boolean> = _deletePostSuccess

    private val _errorDeletePostMessage = MutableLiveData<String>()
    val errorDeletePostMessage: MutableLiveData<String> = _errorDeletePostMessage

    private val _authSuccMessage = MutableLiveData<UserToPostAuth>()
    val authSuccMessage: MutableLiveData<UserToPostAuth> = _authSuccMessage

    private val _authErrMessage = MutableLiveData<String>()
    val authErrMessage: MutableLiveData<String> = _authErrMessage

    /**
     * Starts as false and only ever changes to true, through markPostUnavailableIfNeeded.
     */
    private val _postUnavailable = MutableLiveData(false)
    val postUnavailable: LiveData<Boolean> = _postUnavailable

    private val _blockPostSucc = MutableLiveData<Boolean>()
    val blockPostSucc: MutableLiveData<Boolean> = _blockPostSucc
    /**
     * Set to true after getAuth(needShowDlg = true) succeeds, so the more-actions menu opens only
     * once fresh permissions are stored.
     */
    val showPostMoreDlg = SingleDeliveryLiveData<Boolean>()
    val mCommentUserAuth = MutableLiveData<CommentUserAuthResponse>()

    val isResetLoadMore = MutableLiveData<Boolean>()
    val isEnableLoadMore = MutableLiveData<Boolean>()

    /**
     * One-based page of the next reply request. Reset to 1 by refreshChildCommentList and
     * refreshDetailInfo, and advanced after every page that returns data.
     */
    private var childCommentCurrentPage = 1
    /**
     * Despite the name, this is set from the top-level comment list: true when the last page
     * returned at least pageSize items. For example, 10 items gives true and 7 gives false.
     */
    private var hasMoreChildComments = true
    /**
     * Set to the same page-size test, but on reply pages. A response with null data sets it to
     * false.
     */
    var hasMoreDlgChildComments = true
    val pageSize = 10
    /**
     * Incremented after every successful top-level list load, whether it replaced or appended. The
     * loaders do not read it; callers pass the page themselves. After refreshDetailInfo it is 1,
     * and the initial load moves it to 2.
     */
    var currPage = 1

    var followRes = MutableLiveData<Boolean>()

    fun hasMoreChildComments(): Boolean = hasMoreChildComments

    fun canDelePost(): Boolean = canEditPost()

    /**
     * Compares the viewer with the author in the loaded detail. Before postDetail arrives the id
     * is null, so the answer depends only on how LoginManager treats a null id.
     */
    fun canEditPost(): Boolean =
        LoginManager.getInstance()
            .isCurrentUser(_postDetail.value?.userVo?.userId?.toString())

    /**
     * Checked in order, with the first match winning: logged out gives false, then the comment
     * author, then the post author, then any celebrity permission entry from getAuth. A moderator
     * with at least one entry may therefore manage any comment on the post.
     */
    fun canManagerComment(comment: CommentDetailItem): Boolean {
        if (!isUserLoggedIn()) return false
        if (LoginManager.getInstance().isCurrentUser(comment.userId.toString())) return true
        if (LoginManager.getInstance()
                .isCurrentUser(_postDetail.value?.userVo?.userId?.toString())
        ) return true
        return (_authSuccMessage.value?.celebritiesList?.size ?: 0) > 0
    }

    /**
     * Moving needs at least two celebrity entries, since there must be somewhere other than the
     * current one to move to. One entry gives false.
     */
    fun canMovePost(): Boolean {
        val celebrities = _authSuccMessage.value?.celebritiesList
        return celebrities != null && celebrities.count() > 1
    }

    /** canShare 为 false 时不允许分享 */
    fun canSharePost(): Boolean {
        // With no permission response yet, sharing is allowed. A null canShare also allows it;
        // only an explicit false blocks.
        val auth = _authSuccMessage.value ?: return true
        return auth.canShare != false
    }

    /**
     * The post's celebrity ids are matched against the given permission list. For example, a post
     * tagged with celebrities A and B and a permission list containing B gives true. The post
     * author also gets the button. A logged-out viewer, or a post that has not loaded, gives
     * false.
     */
    fun canShowManagerPostMoreButton(postAuth: UserToPostAuth?): Boolean {
        if (!isUserLoggedIn()) return false
        val post = _postDetail.value ?: return false
        val postAuthIds = post.celebritiesList?.map { it?.celebrityId }?.toSet()
        val isPostCreator = postAuth?.celebritiesList?.any {
            postAuthIds?.contains(it?.celebrityId) == true
        } == true
        val isUserAndCreator =
            LoginManager.getInstance().isCurrentUser(post.userVo?.userId?.toString())
        return isUserAndCreator || isPostCreator
    }

    /**
     * Changes the follow flag on the existing userVo object in place without re-emitting
     * postDetail. The screen learns the result only through followRes (false) and isLoading.
     */
    fun cancelFollowUser(userId: String) {
        _isLoading.value = true
        ApiServices.getUserService().unFollow(userId).enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(bean: Any?) {
                _postDetail.value?.userVo?.alreadyFollowFlag = 0
                _isLoading.value = false
                followRes.value = false
            }

            override fun onFailed(code: Int, message: String?) {
                _isLoading.value = false
                message?.let { ToastUtils2.showShort(it) }
            }
        })
    }

    /**
     * A null commentId means the post itself was unliked, otherwise the given comment. The local
     * counts only change once the server confirms.
     */
    fun cancelLike(postId: Long, commentId: Long?) {
        ApiServices.getUserService().cancelPostLike(postId, commentId)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(bean: Any?) {
                    updateLocalLikeStatus(postId, commentId, false)
                }

                override fun onFailed(code: Int, message: String) {
                    _errorUnLikeMessage.value = message
                }
            })
    }

    /**
     * Only runs when newsItem has a numeric id, although that id is not sent. The request carries
     * just the block flag and comment id. BlockCommentCallback receives this ViewModel,
     * afterSuccess and the comment id to report the outcome. Exceptions thrown while building the
     * call are logged and swallowed.
     */
    fun commentBlock(block: Boolean?, commentId: Long?, afterSuccess: Boolean = false, fromDlg: Boolean = false) {
        val post = newsItem ?: return
        try {
            post.id?.toLongOrNull() ?: return
            ApiServices.getUserService().blockPostComment(CommentBlockRequest(block, commentId))
                .enqueue(BlockCommentCallback(afterSuccess, this, commentId))
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    /**
     * The delete needs a numeric post id from the loaded detail; a missing or non-numeric id sets
     * errorNormal instead of sending.
     */
    fun deleteCommentOrReply(comment: CommentDetailItem) {
        val currentPost = _postDetail.value
        if (currentPost == null || currentPost.id == null) {
            _errorNormal.value = "获取帖子信息失败"
            return
        }
        val postid = currentPost.id?.toLongOrNull() ?: run {
            _errorNormal.value = "帖子ID格式错误"; return
        }
        _isLoading.value = true
        ApiServices.getUserService().deletePostComment(comment.id, postid)
            .enqueue(object : BaseCallBack<String>() {
                override fun onSuccess3(bean: String?) {
                    _isLoading.value = false
                    _deleteCommentSuccess.value = true
                    updatePostCommentCount(-1)
                    // Reloads page 1 with a limit equal to the number of comments already loaded,
                    // so the list keeps its length after the removal. For example, with 23 loaded
                    // the request is page 1 with limit 23. With no list yet, pageSize (10) is
                    // used.
                    val currentSize = _commentList.value?.size ?: pageSize
                    getPostCommentList(postid, 1, currentSize)
                }

                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                    _isLoading.value = false
                    _deleteCommentSuccess.value = false
                }
            })
    }

    /**
     * The dialog variant does not reload the top-level list. It reports the deleted id so the
     * dialog can remove that row itself, and it still lowers the post's comment count.
     */
    fun deleteCommentOrReplyDlg(comment: CommentDetailItem) {
        val currentPost = _postDetail.value
        if (currentPost == null || currentPost.id == null) {
            _errorNormal.value = "获取帖子信息失败"
            return
        }
        val postid = try {
            currentPost.id?.toLongOrNull()
        } catch (e: NumberFormatException) {
            _errorNormal.value = "帖子ID格式错误"; return
        }
        _isLoading.value = true
        postid?.let { pid ->
            ApiServices.getUserService().deletePostComment(comment.id, pid)
                .enqueue(object : BaseCallBack<String>() {
                    override fun onSuccess3(bean: String?) {
                        _isLoading.value = false
                        _deleteCommentDlgSuccess.value = comment.id
                        updatePostCommentCount(-1)
                    }

                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils2.showShort(it) }
                        _isLoading.value = false
                        _deleteCommentDlgSuccess.value = null
                    }
                })
        }
    }

    /**
     * A success and a failure both write deletePostSuccess; on failure the server message goes to
     * errorDeletePostMessage first.
     */
    fun deletePost(postId: Long) {
        _isLoading.value = true
        ApiServices.getUserService().deletePost(postId)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(bean: Any?) {
                    _isLoading.value = false
                    _deletePostSuccess.value = true
                }

                override fun onFailed(code: Int, message: String) {
                    _isLoading.value = false
                    _errorDeletePostMessage.value = message
                    _deletePostSuccess.value = false
                }
            })
    }

    /**
     * Mirrors cancelFollowUser: the flag becomes 1 on the existing userVo, and the change is
     * announced through followRes (true).
     */
    fun followUser(userId: String) {
        _isLoading.value = true
        ApiServices.getUserService().toFollow(userId).enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(bean: Any?) {
                _isLoading.value = false
                _postDetail.value?.userVo?.alreadyFollowFlag = 1
                followRes.value = true
            }

            override fun onFailed(code: Int, message: String?) {
                _isLoading.value = false
                message?.let { ToastUtils2.showShort(it) }
            }
        })
    }

    /**
     * The post id comes from newsItem. The fetched permissions are stored in _authSuccMessage,
     * which every can*, getRes* and find*Auth method reads. needLoading drives the spinner, and
     * needShowDlg opens the menu after storage. A failure with the unavailable code ends here
     * without publishing authErrMessage.
     */
    fun getAuth(needLoading: Boolean = false, needShowDlg: Boolean = false) {
        if (needLoading) _isLoading.value = true
        val post = newsItem ?: return
        try {
            val postid = post.id?.toLongOrNull() ?: return
            ApiServices.getUserService().getPostAuth(postid)
                .enqueue(object : BaseCallBack<UserToPostAuth>() {
                    override fun onSuccess3(bean: UserToPostAuth?) {
                        _authSuccMessage.value = bean
                        if (needLoading) _isLoading.value = false
                        if (needShowDlg) showPostMoreDlg.value = true
                    }

                    override fun onFailed(code: Int, message: String?) {
                        if (markPostUnavailableIfNeeded(code)) return
                        _authErrMessage.value = message
                        if (needLoading) _isLoading.value = false
                    }
                })
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    /**
     * This is the default celebrity for postBlock and postEssence when the caller names none: the
     * first non-null permission entry, or null when there is none.
     */
    fun getCelebritieIdPost(): String? = postAuthList().firstOrNull()?.celebrityId

    /**
     * Converts each non-null celebrity permission into the comment-side FanClubCommentVo shape.
     * Fields the permission type lacks are passed as null. The arguments are positional, so they
     * must stay in the constructor's order.
     */
    fun getCelebritiesListFanClubComment(): List<FanClubCommentVo>? =
        _authSuccMessage.value?.celebritiesList?.mapNotNull {
            it?.let { c -> FanClubCommentVo(
                c.actorName,
                c.canBlock,
                c.canAddBlacklist,
                c.canRemoveBlacklist,
                null,
                c.celebrityId,
                c.clubName,
                null,
                c.isBlacklisted,
                null,
                null,
                null,
                c.needRemark
            ) }
        }

    /**
     * An exact celebrity match is returned when the id is non-blank and found. Otherwise the first
     * entry is returned. For example, "C" with entries [A, B] gives A, and a blank id also gives
     * A.
     */
    fun getCommentAuthByCelebrityId(
        auth: CommentUserAuthResponse?,
        celebrityId: String?
    ): FanClubCommentVo? {
        if (celebrityId != null && !celebrityId.isBlank()) {
            auth?.celebritiesList?.firstOrNull { it?.celebrityId == celebrityId }?.let { return it }
        }
        return getPrimaryCommentAuthItem(auth)
    }

    /**
     * Replaces the whole top-level list with the response, and also serves as the reload path
     * after adding or deleting a comment. A null response body changes nothing. A failure only
     * updates the error field when the server sent a message.
     */
    fun getPostCommentList(postId: Long, page: Int?, limit: Int?) {
        isRequestLoadMore = false
        ApiServices.getUserService().getAppCommentList(postId, null, page, limit)
            .enqueue(object : BaseCallBack<List<CommentDetailItem>>() {
                override fun onSuccess3(bean: List<CommentDetailItem>?) {
                    bean?.let {
                        hasMoreChildComments = it.size >= pageSize
                        currPage += 1
                        _commentList.value = it
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    message?.let {
                        ToastUtils2.showShort(it)
                        _errorCommentListMessage.value = it
                    }
                }
            })
    }

    /**
     * Appends the new page onto the list object already held in _commentList and then re-emits
     * that same object. The page number comes from the caller, typically currPage.
     */
    fun getPostCommentListMore(page: Int?, limit: Int?) {
        isRequestLoadMore = true
        val post = newsItem ?: return
        ApiServices.getUserService().getAppCommentList(post.id!!.toLong(), null, page, limit)
            .enqueue(object : BaseCallBack<List<CommentDetailItem>>() {
                override fun onSuccess3(bean: List<CommentDetailItem>?) {
                    bean?.let {
                        val currentList = _commentList.value ?: ArrayList()
                        (currentList as MutableList<CommentDetailItem>).addAll(it)
                        hasMoreChildComments = it.size >= pageSize
                        currPage += 1
                        _commentList.value = currentList
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    message?.let {
                        ToastUtils2.showShort(it)
                        _errorCommentListMessage.value = it
                    }
                }
            })
    }

    /**
     * Loading is cleared before the unavailable check, so the spinner stops even when the body is
     * then dropped because postUnavailableFlag is already set, for example by an earlier getAuth
     * failure with the unavailable code.
     */
    fun getPostInfo(newsId: Long, userId: Int?) {
        _isLoading.value = true
        ApiServices.getUserService().getPostInfo(newsId, userId)
            .enqueue(object : BaseCallBack<PostDetailRespBean>() {
                override fun onSuccess3(bean: PostDetailRespBean?) {
                    _isLoading.value = false
                    if (postUnavailableFlag) return
                    _postDetail.value = bean
                }

                override fun onFailed(code: Int, message: String?) {
                    _isLoading.value = false
                    if (markPostUnavailableIfNeeded(code)) return
                    message?.let {
                        ToastUtils2.showShort(it)
                        _errorPostMessage.value = it
                    }
                }
            })
    }

    /**
     * Comment moderation checks all use this first entry, so an ability that exists only on a
     * later celebrity is not seen by canCommentBlock, canCommentMute or canCommentBlacklist.
     */
    fun getPrimaryCommentAuthItem(auth: CommentUserAuthResponse?): FanClubCommentVo? =
        auth?.celebritiesList?.firstOrNull()

    /**
     * Returns one of two menu labels depending on whether the chosen celebrity entry has the post
     * featured. It returns null only when context is null.
     */
    fun getResAddEssencePost(context: Context?, celebrityId: String? = null): String? = when {
        findFeatureAuth(celebrityId)?.isFeatured == true ->
            context?.resources?.getString(R.string.S7)
        else -> context?.resources?.getString(R.string.T7)
    }

    /**
     * When both flags are set, the remove-from-blacklist label takes priority. With neither flag
     * set it returns null, which tells the caller to hide the item.
     */
    fun getResBlacklistPost(context: Context?, celebrityId: String? = null): String? {
        val auth = findBlacklistAuth(celebrityId)
        return when {
            auth?.canShowRemoveBlacklist == true ->
                context?.resources?.getString(R.string.U7)
            auth?.canShowAddBlacklist == true ->
                context?.resources?.getString(R.string.P7)
            else -> null
        }
    }

    /**
     * Picks the label from isBlocked on the chosen entry. With no entry, the second label is used.
     */
    fun getResBlockPost(context: Context?, celebrityId: String? = null): String? = when {
        findBlockAuth(celebrityId)?.isBlocked == true ->
            context?.resources?.getString(R.string.R7)
        else -> context?.resources?.getString(R.string.Q7)
    }

    fun getResCommentBlacklist(context: Context?, auth: FanClubCommentVo?): String? = when {
        auth?.canShowRemoveBlacklist == true ->
            context?.resources?.getString(R.string.U7)
        auth?.canShowAddBlacklist == true ->
            context?.resources?.getString(R.string.P7)
        else -> null
    }

    /**
     * Toggles the follow state: a flag of 1 unfollows, and any other non-null value follows. With
     * no detail or a null flag, nothing is sent.
     */
    fun handleFollow() {
        if (_postDetail.value != null) {
            val currentAlreadyFollowFlag = _postDetail.value?.userVo?.alreadyFollowFlag
            if (currentAlreadyFollowFlag != null) {
                when (_postDetail.value?.userVo?.alreadyFollowFlag) {
                    1 -> cancelFollowUser(_postDetail.value?.userVo?.userId.toString())
                    else -> followUser(_postDetail.value?.userVo?.userId.toString())
                }
            }
        }
    }

    /**
     * Must be called before any loader, because those methods read the post id from newsItem.
     */
    fun handleIntent(data: Intent) {
        newsItem = data.getSerializableExtra("news_item") as PostItemResponse?
    }

    fun isPostBlacklisted(celebrityId: String?): Boolean =
        findBlacklistAuth(celebrityId)?.isBlacklisted == true

    /**
     * The follow button shows for logged-out viewers and for anyone who is not the author.
     */
    fun isShowFollow(): Boolean {
        val authorId = _postDetail.value?.userVo?.userId?.toString()
        return !LoginManager.getInstance().isLoggedIn() ||
            !LoginManager.getInstance().isCurrentUser(authorId)
    }

    fun isUserLoggedIn(): Boolean = LoginManager.getInstance().isLoggedIn()

    /**
     * Always starts at page 1 with pageSize. Exceptions while reading the id are logged and the
     * load is skipped.
     */
    fun loadInitCommentList() {
        val post = newsItem ?: return
        try {
            val postId = post.id?.toLongOrNull() ?: return
            getPostCommentList(postId, 1, pageSize)
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    /**
     * Continues reply paging from the current childCommentCurrentPage without resetting it, and
     * marks the request as a load-more.
     */
    fun loadMoreChildComments(postId: Long?, commentId: Long?) {
        getChildCommentList(postId, commentId, false, true)
    }

    /**
     * The fixed second argument is the userId parameter of getPostInfo.
     */
    fun loadNewsDetail() {
        val post = newsItem ?: return
        try {
            val newsId = post.id?.toLongOrNull() ?: return
            getPostInfo(newsId, 1)
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    /**
     * Missing input gives feedback without calling the server. The dialog path gets false on
     * muteCommentDlgSuccess, and the other path shows a toast. The duration is sent only when
     * muteStatus is 1; for example, muteStatus 0 with duration "7" sends null. MuteCommentCallback
     * receives formDlg to route the outcome the same way.
     */
    fun muteCommentUser(
        celebrityId: String?,
        muteStatus: Int,
        userId: Long?,
        duration: String? = null,
        formDlg: Boolean = false
    ) {
        if (celebrityId == null || celebrityId.isBlank() || userId == null) {
            if (formDlg) {
                _muteCommentDlgSuccess.value = false
            } else {
                ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.w1))
            }
            return
        }
        ApiServices.getUserService().muteClubMember(
            MuteMemberRequest(
                celebrityId,
                muteStatus,
                userId,
                if (muteStatus == 1) duration else null
            )
        ).enqueue(MuteCommentCallback(formDlg, this))
    }

    /**
     * Decides whether the block dialog must ask for a reason before postBlock is called.
     */
    fun needBlockRemark(celebrityId: String? = null): Boolean =
        findBlockAuth(celebrityId)?.needRemark == true

    /**
     * The target celebrity is the argument or else the first permission entry; with neither, a
     * toast is shown and nothing is sent. The block message goes only with a block, never with an
     * unblock.
     */
    fun postBlock(needBlock: Boolean, blockMessage: String? = null, celebrityId: String? = null) {
        val post = newsItem ?: return
        try {
            val postId = post.id?.toLongOrNull() ?: return
            val targetCelebrityId = celebrityId ?: getCelebritieIdPost()
            if (targetCelebrityId == null || targetCelebrityId.isBlank()) {
                ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.w1))
                return
            }
            ApiServices.getUserService().blockPost(
                PostBlockRequest(
                    needBlock,
                    targetCelebrityId,
                    postId,
                    if (needBlock) blockMessage else null
                )
            ).enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(bean: Any?) {
                    // Permissions are fetched again because isBlocked and isFeatured live in the
                    // permission response. Without this the menu labels would keep showing the old
                    // state.
                    getAuth()
                    ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.x1))
                }

                override fun onFailed(code: Int, message: String?) {
                    ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.w1))
                }
            })
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    /**
     * Uses the same celebrity fallback as postBlock and also refreshes permissions on success. A
     * failure toast appears only when the server supplied a non-empty message.
     */
    fun postEssence(needEssence: Boolean, celebrityId: String? = null) {
        val post = newsItem ?: return
        try {
            val postId = post.id?.toLongOrNull() ?: return
            val targetCelebrityId = celebrityId ?: getCelebritieIdPost()
            if (targetCelebrityId == null || targetCelebrityId.isBlank()) {
                ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.w1))
                return
            }
            ApiServices.getUserService().featurePost(
                PostFeatureRequest(needEssence, targetCelebrityId, postId)
            ).enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(bean: Any?) {
                    getAuth()
                    ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.x1))
                }

                override fun onFailed(code: Int, message: String?) {
                    if (!TextUtils.isEmpty(message)) ToastUtils2.showShort(message)
                }
            })
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    /**
     * Requests the club sections for this post. The response goes to SilentCallback and is not
     * used here.
     */
    fun postMove() {
        val post = newsItem ?: return
        try {
            val postId = post.id?.toLongOrNull() ?: return
            ApiServices.getUserService().getClubSections(postId)
                .enqueue(SilentCallback())
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    fun postMyWearingCottonGifUrl(url: String?) {
        _myWearingCottonGifUrl.value = url
    }

    /**
     * Starts reply paging for one parent from page 1 and assumes more pages until a short page
     * says otherwise.
     */
    fun refreshChildCommentList(parentCommentId: Long?, postId: Long?, isDlg: Boolean) {
        childCommentCurrentPage = 1
        currentParentCommentId = parentCommentId
        hasMoreDlgChildComments = true
        getChildCommentList(parentCommentId, postId, isDlg, false)
    }

    /**
     * All paging and loading state is reset before the two reloads. Otherwise a stale currPage or
     * reply page would carry over into the fresh detail. The post detail and the first comment
     * page are requested in parallel.
     */
    fun refreshDetailInfo() {
        currPage = 1
        isRequestLoadMore = false
        hasMoreChildComments = true
        childCommentCurrentPage = 1
        isMoreChildLoaded = false
        isLoadingChildComments = false
        hasMoreDlgChildComments = true
        currentParentCommentId = null
        isEnableLoadMore.value = true
        loadNewsDetail()
        loadInitCommentList()
    }

    /**
     * Needs a loaded detail with a numeric id and returns silently otherwise. A reply to a nested
     * reply is filed under its thread root. For example, replying to comment 55 whose
     * firstCommentId is 12 sends commentId 55 and firstCommentId 12. Replying to top-level comment
     * 12 sends 12 for both, and a new comment sends null for both.
     */
    fun sendComment(contentAt: String, image: String?, comment: CommentDetailItem?) {
        val currentPost = _postDetail.value
        val currentPostId = if (currentPost != null && currentPost.id != null) {
            try {
                currentPost.id?.toLongOrNull()
            } catch (e: NumberFormatException) {
                return
            }
        } else return
        if (currentPostId == null) return
        val commentId = comment?.id
        val firstCommentId = if (comment != null && !comment.isTopLevel) {
            comment.firstCommentId
        } else {
            comment?.id
        }
        addComment(contentAt, currentPostId, commentId, image, firstCommentId)
    }

    /**
     * Works out the thread root the same way as sendComment. addCommentDlg then reads the post id
     * from the loaded detail.
     */
    fun sendDlgComment(contentAt: String, image: String?, comment: CommentDetailItem?) {
        val commentId = comment?.id
        val firstCommentId = if (comment != null && !comment.isTopLevel) {
            comment.firstCommentId
        } else {
            comment?.id
        }
        addCommentDlg(contentAt, commentId, image, firstCommentId)
    }

    /**
     * isBlacklisted is the current state, so true sends a remove and false sends an add. The post
     * id is passed along when either newsItem or the detail has a numeric one, and is null
     * otherwise. DeleteCallback receives onSuccess.
     */
    fun toggleBlacklistUser(
        celebrityId: String?,
        targetUserId: Long?,
        isBlacklisted: Boolean,
        source: Int,
        commentId: Long? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        if (celebrityId == null || celebrityId.isBlank() || targetUserId == null) {
            ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.w1))
            return
        }
        val resolvedPostId = newsItem?.id?.toLongOrNull()
            ?: _postDetail.value?.id?.toLongOrNull()
        val request = FansClubBlacklistOperateRequest(
            celebrityId,
            targetUserId,
            source,
            resolvedPostId,
            commentId
        )
        val callback = DeleteCallback(onSuccess)
        if (isBlacklisted) {
            ApiServices.getUserService().removeClubBlacklist(request).enqueue(callback)
        } else {
            ApiServices.getUserService().addClubBlacklist(request).enqueue(callback)
        }
    }

    /**
     * count is only logged. The reload uses page 1 with as many comments as are already loaded, so
     * the list refreshes in place, and isResetLoadMore tells the screen to reset its load-more
     * footer.
     */
    fun updateCommentList(count: Int = 0) {
        Log.i(TAG, "count = $count")
        val currentPost = _postDetail.value
        val currentPostId = if (currentPost != null && currentPost.id != null) {
            try {
                currentPost.id?.toLongOrNull()
            } catch (e: NumberFormatException) {
                _errorNormal.value = "帖子ID格式错误"; return
            }
        } else {
            _errorNormal.value = "获取帖子信息失败"; return
        }
        if (currentPostId == null) {
            _errorNormal.value = "帖子不存在"; return
        }
        var currSize = pageSize
        _commentList.value?.let { currSize = it.size }
        isResetLoadMore.value = true
        this.getPostCommentList(currentPostId, 1, currSize)
    }

    /**
     * An exact celebrity match wins even if that entry cannot manage the blacklist. For example,
     * asking about "X" where X lacks the ability gives false even if another entry has it. Only a
     * null or blank id falls back to the first capable entry.
     */
    private fun findBlacklistAuth(celebrityId: String?): CelebritiesAuth? =
        findPostAuthByCelebrityId(celebrityId) ?: postAuthList().firstOrNull { it.canOperateBlacklist == true }

    /**
     * Same lookup rule as findBlacklistAuth, with canBlock as the fallback test.
     */
    private fun findBlockAuth(celebrityId: String?): CelebritiesAuth? =
        findPostAuthByCelebrityId(celebrityId) ?: postAuthList().firstOrNull { it.canBlock == true }

    /**
     * Same lookup rule, with canFeature as the fallback test.
     */
    private fun findFeatureAuth(celebrityId: String?): CelebritiesAuth? =
        findPostAuthByCelebrityId(celebrityId) ?: postAuthList().firstOrNull { it.canFeature == true }

    private fun findPostAuthByCelebrityId(celebrityId: String?): CelebritiesAuth? {
        if (celebrityId == null || celebrityId.isBlank()) return null
        return postAuthList().firstOrNull { it.celebrityId == celebrityId }
    }

    /**
     * Nothing is requested unless both ids are non-null. It uses a raw Retrofit Callback and
     * publishes a page only when the HTTP call succeeded and the body reports success; any other
     * response just clears isLoadingChildComments. A transport failure clears the spinner only on
     * page 1, so load-more failures leave it alone.
     */
    fun getChildCommentList(commentId: Long?, postId: Long?, isDlg: Boolean, isMoreChildLoaded: Boolean) {
        val limit = pageSize
        this.isMoreChildLoaded = isMoreChildLoaded
        isLoadingChildComments = true
        if (commentId != null && postId != null) {
            ApiServices.getUserService().getAppCommentDetail(
                commentId, postId, null, childCommentCurrentPage, limit
            ).enqueue(object : Callback<ApiResponse<List<CommentDetailItem>>> {
                override fun onFailure(call: Call<ApiResponse<List<CommentDetailItem>>>, t: Throwable) {
                    if (childCommentCurrentPage == 1) _isLoading.value = false
                    isLoadingChildComments = false
                    _errorChildCommentListMessage.value = t.message
                }

                override fun onResponse(
                    call: Call<ApiResponse<List<CommentDetailItem>>>,
                    response: Response<ApiResponse<List<CommentDetailItem>>>
                ) {
                    isLoadingChildComments = false
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        if (body.isSuccess) {
                            body.data?.let { newData ->
                                val currentList = _childCommentList.value
                                // A full page (10 or more items) suggests more may follow. For
                                // example, 4 items ends paging.
                                hasMoreDlgChildComments = newData.size >= this@NewsDetailViewModel.pageSize
                                if (childCommentCurrentPage == 1) {
                                    _childCommentList.value = newData
                                } else {
                                    // Appends to a copy rather than mutating the current value, so
                                    // the emitted list is a new object each time.
                                    val updatedList = currentList?.toMutableList() ?: mutableListOf()
                                    updatedList.addAll(newData)
                                    _childCommentList.value = updatedList
                                }
                                // The page advances only when data arrived, so a failed or empty
                                // request repeats the same page next time.
                                childCommentCurrentPage++
                            } ?: run {
                                hasMoreDlgChildComments = false
                                // Re-emitting the unchanged value still notifies observers, which
                                // lets the dialog stop its load-more indicator.
                                _childCommentList.value = _childCommentList.value
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Changes the count on the existing detail object and then re-emits it. The result never goes
     * below zero; for example, 0 plus -1 stays 0.
     */
    private fun updatePostCommentCount(delta: Int) {
        val current = _postDetail.value
        if (current != null) {
            val currentCount = current.commentNum ?: 0
            current.commentNum = (currentCount + delta).coerceAtLeast(0)
            _postDetail.value = current
        }
    }

    /**
     * A flat, non-null view of the stored permissions. It is empty until getAuth succeeds or when
     * the response has no list.
     */
    private fun postAuthList(): List<CelebritiesAuth> =
        _authSuccMessage.value?.celebritiesList?.filterNotNull().orEmpty()

    /**
     * A null comment id targets the post and compares ids as strings. Liking adds 1 to the post
     * count, for example 5 becomes 6; unliking subtracts 1 but not below 0. This happens without
     * checking the previous state. For a comment, both the top-level and reply lists are searched,
     * because the comment may be in either.
     */
    private fun updateLocalLikeStatus(postId: Long, targetCommentId: Long?, isLiked: Boolean) {
        val one = 1
        if (targetCommentId == null) {
            val currentPost = _postDetail.value
            if (currentPost != null && currentPost.id != null && currentPost.id == postId.toString()) {
                currentPost.isLike = if (isLiked) one else 0
                val currentLikeCount = currentPost.likeNum ?: 0
                currentPost.likeNum = if (isLiked) currentLikeCount + 1 else (currentLikeCount - 1).coerceAtLeast(0)
                postDetailPart.value = one
            }
        } else {
            val currentCommentList = _commentList.value
            currentCommentList?.let { updateCommentLikeStatus(it, targetCommentId, isLiked) }
            val currentChildCommentList = _childCommentList.value
            currentChildCommentList?.let { updateCommentLikeStatus(it, targetCommentId, isLiked) }
        }
    }

    /**
     * Searches depth-first through subComments. The count moves only when the state actually
     * flips, so liking a comment whose isLike is already 1 leaves likeNum unchanged. The return
     * leaves only the current level; an outer loop still continues over its remaining siblings.
     */
    private fun updateCommentLikeStatus(
        commentList: List<CommentDetailItem>,
        targetCommentId: Long,
        isLiked: Boolean
    ) {
        for (comment in commentList) {
            if (comment.id == targetCommentId) {
                val originalLikeCount = comment.likeNum
                val originalIsLike = comment.isLike
                comment.isLike = if (isLiked) 1 else 0
                if (isLiked && originalIsLike == 0) {
                    comment.likeNum = originalLikeCount + 1
                } else if (!isLiked && originalIsLike == 1) {
                    comment.likeNum = (originalLikeCount - 1).coerceAtLeast(0)
                }
                _commentDlgLikeUpdate.value = CommentLikeUpdate(
                    targetCommentId,
                    isLiked,
                    comment.likeNum
                )
                return
            }
            val subComments = comment.subComments
            if (!subComments.isNullOrEmpty()) {
                updateCommentLikeStatus(subComments, targetCommentId, isLiked)
            }
        }
    }

    /**
     * Adds one to the post's comment count when the given id matches the loaded post, then
     * re-emits the detail.
     */
    private fun updateLocalCommentData(postId: Long, targetCommentId: Long?) {
        val currentPost = _postDetail.value
        if (currentPost != null && currentPost.id != null && currentPost.id == postId.toString()) {
            val currentCommentCount = currentPost.commentNum ?: 0
            currentPost.commentNum = currentCommentCount + 1
            _postDetail.value = currentPost
        }
    }

    /**
     * The comment spinner starts before the mute check, and the fail path stops it, so a muted
     * user sees the message and the input unlocks.
     */
    fun addComment(contentAt: String, postId: Long, commentId: Long?, image: String?, replyFocus: Long?) {
        _isCommentLoading.value = true
        checkCommentMute(
            postAddComment = { postAddComment(contentAt, postId, commentId, image, replyFocus) },
            fail = { message ->
                _isCommentLoading.value = false
                ToastUtils2.showShort(message)
            }
        )
    }

    /**
     * Returns before touching the spinner when no numeric post id is loaded.
     */
    fun addCommentDlg(contentAt: String, commentId: Long?, image: String?, replyFocus: Long?) {
        var postid: Long? = null
        try {
            postid = _postDetail.value?.id?.toLongOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        postid ?: return
        _isCommentLoading.value = true
        checkCommentMute(
            postAddComment = {
                postAddCommentDlg(contentAt, postid, commentId, image, replyFocus)
            },
            fail = { message ->
                _isCommentLoading.value = false
                ToastUtils2.showShort(message)
            }
        )
    }

    /**
     * The addStarlight toast appears only when BooleanUtils.isPositive accepts the value. The
     * local like update runs on every success, with or without a toast.
     */
    fun addLike(postId: Long, commentId: Long?) {
        ApiServices.getUserService().addPostLike(postId, commentId).enqueue(object : BaseCallBack<StarAddTipResponse>() {
            override fun onSuccess3(bean: StarAddTipResponse?) {
                if (bean != null && BooleanUtils.isPositive(bean.addStarlight)) {
                    ToastUtils2.showShort("星光+${bean.addStarlight}")
                }
                updateLocalLikeStatus(postId, commentId, true)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { ToastUtils2.showShort(it) }
            }
        })
    }

    fun auditImg(url: String?, content: String?) {
        try {
            val request = AuditImgRequest().apply {
                ossContentsPath = url
                this.url = content
            }
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
            _errorAuditImgMessage.postValue(e.message ?: "未知错误")
        }
    }

    /**
     * Stores the viewer's comment moderation rights for this post in mCommentUserAuth, which the
     * canComment* checks take as their argument. A failure stores null, so those checks then
     * return false.
     */
    fun authCommentOperate(postId: Long?) {
        postId ?: return
        try {
            ApiServices.getUserService().getCommentAuth(postId)
                .enqueue(object : BaseCallBack<CommentUserAuthResponse?>() {
                    override fun onSuccess3(bean: CommentUserAuthResponse?) {
                        mCommentUserAuth.value = bean
                    }

                    override fun onFailed(code: Int, message: String?) {
                        mCommentUserAuth.value = null
                        ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.n1))
                    }
                })
        } catch (e: Exception) {
            LogUtils2.error("error", e.message)
        }
    }

    fun canAddEssencePost(celebrityId: String? = null): Boolean =
        findFeatureAuth(celebrityId)?.canFeature == true

    fun canBlacklistPost(celebrityId: String? = null): Boolean =
        findBlacklistAuth(celebrityId)?.canOperateBlacklist == true

    fun canBlockPost(celebrityId: String? = null): Boolean =
        findBlockAuth(celebrityId)?.canBlock == true

    fun canCommentBlacklist(auth: CommentUserAuthResponse?): Boolean =
        getPrimaryCommentAuthItem(auth)?.canOperateBlacklist == true

    fun canCommentBlock(auth: CommentUserAuthResponse?): Boolean =
        getPrimaryCommentAuthItem(auth)?.canBlock == true

    /**
     * Moving a comment needs at least two celebrity entries, just like canMovePost.
     */
    fun canCommentMove(auth: CommentUserAuthResponse?): Boolean =
        (auth?.celebritiesList?.size ?: 0) > 1

    fun canCommentMute(auth: CommentUserAuthResponse?): Boolean =
        getPrimaryCommentAuthItem(auth)?.canMute == true

    /**
     * A null comment gives false without consulting the login state.
     */
    fun canCommentRemove(comment: CommentDetailItem?): Boolean =
        comment != null && canManagerComment(comment)

    /**
     * When no post id can be found, the mute check is skipped and the comment goes straight to
     * postAddComment. Otherwise CommentMuteCallback receives postAddComment as onAllowed and fail
     * as onMuted.
     */
    private fun checkCommentMute(postAddComment: () -> Unit, fail: (String) -> Unit) {
        val postId = newsItem?.id?.toLongOrNull()
            ?: _postDetail.value?.id?.toLongOrNull()
        if (postId == null) {
            postAddComment()
            return
        }
        ApiServices.getUserService().checkCommentMute(postId).enqueue(
            CommentMuteCallback(
                onAllowed = postAddComment,
                onMuted = fail
            )
        )
    }

    /**
     * Returns true when the code means the post is gone, and the caller then stops its own failure
     * handling. postValue is used for both fields, so no main-thread call is needed here.
     */
    private fun markPostUnavailableIfNeeded(code: Int): Boolean {
        if (code != POST_UNAVAILABLE_CODE) return false
        postUnavailableFlag = true
        _postUnavailable.postValue(true)
        _isLoading.postValue(false)
        return true
    }

    /**
     * contentAt keeps the mention markup, content gets the text with the markup stripped by
     * MentionHelper, and the mentioned user ids are extracted from the same input. A non-null
     * image is reformatted by ImageUrlUtils before sending.
     */
    private fun postAddComment(content: String, postId: Long, commentId: Long?, image: String?, replyFocus: Long?) {
        var imgurl: String? = null
        LogUtils2.debug(NewsDetailViewModel::class.java.name, "addComment commentImg = $image")
        if (image != null) {
            imgurl = ImageUrlUtils.format(image)
        }
        LogUtils2.debug(NewsDetailViewModel::class.java.name, "addComment commentImgLast = $imgurl")
        val commentContent = MentionHelper.stripMentionMarkup(content)
        val mentionUserIds = MentionHelper.extractMentionUserIds(content)
        LogUtils2.debug(NewsDetailViewModel::class.java.name,
            "addComment contentAt=$content, content=$commentContent, mentionUserIds=$mentionUserIds")
        val request = AddCommentRequest().apply {
            this.content = commentContent
            this.contentAt = content
            this.mentionUserIds = mentionUserIds
            this.postId = postId
            this.commentId = commentId
            commentImg = imgurl
            firstCommentId = replyFocus
        }
        ApiServices.getUserService().addPostComment(request).enqueue(object : BaseCallBack<StarAddTipResponse>() {
            override fun onSuccess3(bean: StarAddTipResponse?) {
                _isCommentLoading.value = false
                _commentAddSuccess.value = true
                if (bean != null && BooleanUtils.isPositive(bean.addStarlight)) {
                    ToastUtils2.showShort("星光+${bean.addStarlight}")
                }
                updateLocalCommentData(postId, commentId)
                // The reload asks for one more than the loaded count so the new comment fits. For
                // example, 10 loaded gives limit 11; with no list it uses pageSize.
                val currentSize = _commentList.value?.size?.plus(1) ?: pageSize
                getPostCommentList(postId, 1, currentSize)
            }

            override fun onFailed(code: Int, message: String?) {
                _isCommentLoading.value = false
                if (message != null) {
                    // Blank server messages are dropped so no empty toast appears.
                    val msg = if (message.isBlank()) null else message
                    msg?.let { ToastUtils2.showShort(it) }
                }
            }
        })
    }

    /**
     * Builds the same request as postAddComment. On success it updates the post count but does not
     * reload the top-level list, and a null response body shows a fixed resource message instead
     * of a reward toast.
     */
    private fun postAddCommentDlg(content: String, postId: Long, commentId: Long?, image: String?, replyFocus: Long?) {
        var imgurl: String? = null
        LogUtils2.debug(NewsDetailViewModel::class.java.name, "addCommentDlg commentImg = $image")
        if (image != null) {
            imgurl = ImageUrlUtils.format(image)
        }
        LogUtils2.debug(NewsDetailViewModel::class.java.name, "addCommentDlg commentImgLast = $imgurl")
        val commentContent = MentionHelper.stripMentionMarkup(content)
        val mentionUserIds = MentionHelper.extractMentionUserIds(content)
        val request = AddCommentRequest().apply {
            this.content = commentContent
            this.contentAt = content
            this.mentionUserIds = mentionUserIds
            this.postId = postId
            this.commentId = commentId
            commentImg = imgurl
            firstCommentId = replyFocus
        }
        ApiServices.getUserService().addPostComment(request).enqueue(object : BaseCallBack<StarAddTipResponse>() {
            override fun onSuccess3(bean: StarAddTipResponse?) {
                _isCommentLoading.value = false
                _commentAddDlgSuccess.value = true
                if (bean == null) {
                    ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.o1))
                } else if (BooleanUtils.isPositive(bean.addStarlight)) {
                    ToastUtils2.showShort("星光+${bean.addStarlight}")
                }
                updateLocalCommentData(postId, commentId)
            }

            override fun onFailed(code: Int, message: String?) {
                _isCommentLoading.value = false
                if (message != null) {
                    val msg = if (message.isBlank()) null else message
                    msg?.let { ToastUtils2.showShort(it) }
                }
            }
        })
    }

    /** Post ID for share reporting: from newsItem, else from postDetail */
    private fun resolveSharePostId(): Long? {
        return try {
            newsItem?.id?.toLongOrNull()
                ?: _postDetail.value?.id?.toLongOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Does nothing when neither newsItem nor the detail has a numeric id. The response goes to
     * SilentCallback.
     */
    fun reportPostShare() {
        val postId = resolveSharePostId() ?: return
        ApiServices.getUserService().sharePosts(postId)
            .enqueue(SilentCallback())
    }

    /** Report a Douyin share to Annual Starlight Rush */
    fun reportAnnualStarlightRushDouyinShare() {
        // Uses the same id resolution as reportPostShare. The response is handled by
        // ResponseCallback.
        val postId = resolveSharePostId() ?: return
        ApiServices.getUserService().reportDouyinShareCallback(
            AnnualStarlightRushShareDouyinCallbackReq(postId)
        ).enqueue(ResponseCallback())
    }
}
