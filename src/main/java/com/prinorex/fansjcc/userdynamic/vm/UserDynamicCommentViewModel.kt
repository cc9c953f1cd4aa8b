/*
 * Backs a dynamic's detail screen: it loads the dynamic, its top-level comment page and nested
 * reply pages, and sends comment, like, forward and delete requests through
 * ApiServices.getUserService(). Callers set dynamicId, and for visitor browsing isVisitorMode and
 * profileUserId, before calling anything, because every request reads these fields at call time.
 * Each enqueue callback posts into a private MutableLiveData that is exposed as a read-only
 * LiveData, and every failure lands in the shared errorMessage. toggleDynamicLike and
 * forwardDynamic read the last posted detail, so they do nothing until loadDynamicDetail has
 * succeeded.
 */
package com.prinorex.fansjcc.userdynamic.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.ResultCallBack
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicCommentRequest
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicDeleteCommentRequest
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicForwardRequest
import com.prinorex.fansjcc.data.request.userdynamic.PersonalDynamicLikeRequest
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO
import com.prinorex.fansjcc.pagedata.ApiResult
import com.prinorex.fansjcc.pagedata.PageInfo

class UserDynamicCommentViewModel : BaseViewModel() {
    /**
     * Stays 0L until the caller sets it, and is sent as-is in every request. It is also the
     * fallback id when the loaded detail has no dynamicId.
     */
    var dynamicId: Long = 0L
    /**
     * 他人主页浏览时的目标用户 ID：访客模式下不为空时按该用户加载动态详情
     */
    var profileUserId: String? = null
    /**
     * Selects the profile detail endpoint only when profileUserId is also non-blank.
     */
    var isVisitorMode: Boolean = false

    var ownerUserId :String?=null
    private val _commentList = MutableLiveData<List<PersonalDynamicCommentVO>>()
    val commentList: LiveData<List<PersonalDynamicCommentVO>> = _commentList

    /** 某条评论下的楼中楼回复 */
    private val _replyList = MutableLiveData<List<PersonalDynamicCommentVO>>()
    val replyList: LiveData<List<PersonalDynamicCommentVO>> = _replyList

    private val _dynamicDetail = MutableLiveData<PersonalDynamicVO>()
    val dynamicDetail: LiveData<PersonalDynamicVO> = _dynamicDetail

    /**
     * Both loadComments and loadReplies write this, so it holds the page info of whichever
     * response arrived last.
     */
    private val _page = MutableLiveData<PageInfo>()
    val page: LiveData<PageInfo> = _page

    /**
     * Internal, so code in the same module can also post errors here.
     */
    internal val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _submitSuccess = MutableLiveData<Boolean>()
    val submitSuccess: LiveData<Boolean> = _submitSuccess

    /**
     * Starts at false so observers see a not-loading state before the first submit; only
     * submitComment changes it.
     */
    private val _isCommentLoading = MutableLiveData(false)
    val isCommentLoading: LiveData<Boolean> = _isCommentLoading

    fun loadDynamicDetail() {
        val target = profileUserId
        // For example, isVisitorMode true with profileUserId "" or "  " falls back to
        // getDynamicDetail(dynamicId).
        val req = if (isVisitorMode && !target.isNullOrBlank()) {
            ApiServices.getUserService().getDynamicProfileDetail(dynamicId, target)
        } else {
            ApiServices.getUserService().getDynamicDetail(dynamicId)
        }
        req.enqueue(object : BaseCallBack<PersonalDynamicVO>() {
            override fun onFailed(code: Int, msg: String) {
                _errorMessage.postValue(msg)
            }

            override fun onSuccess3(vo: PersonalDynamicVO) {
                _dynamicDetail.postValue(vo)
            }
        })
    }

    /**
     * Replaces the whole comment list with the requested page instead of appending to it.
     */
    fun loadComments(pageIndex: Int, pageSize: Int) {
        ApiServices.getUserService().getDynamicCommentPage(dynamicId, pageIndex, pageSize).enqueue(object : ResultCallBack<List<PersonalDynamicCommentVO>?>() {
            override fun onResult(response: ApiResult<List<PersonalDynamicCommentVO>?>) {
                if (response.isSuccess()) {
                    // A successful load posts null to clear any earlier error.
                    _errorMessage.postValue(null)
                    // Null data becomes an empty list, so observers never receive null from a
                    // successful load.
                    _commentList.postValue(response.data ?: emptyList())
                    _page.postValue(response.page)
                } else {
                    _errorMessage.postValue(response.message)
                }
            }
        })
    }

    /**
     * replyList is replaced on each call, so it holds one parent's reply page at a time.
     */
    fun loadReplies(parentId: Long, pageIndex: Int, pageSize: Int) {
        ApiServices.getUserService().getDynamicCommentReplyPage(dynamicId, parentId, pageIndex, pageSize)
            .enqueue(object : ResultCallBack<List<PersonalDynamicCommentVO>?>() {
                override fun onResult(response: ApiResult<List<PersonalDynamicCommentVO>?>) {
                    if (response.isSuccess()) {
                        _errorMessage.postValue(null)
                        _replyList.postValue(response.data ?: emptyList())
                        _page.postValue(response.page)
                    } else {
                        _errorMessage.postValue(response.message)
                    }
                }
            })
    }

    /**
     * parentId is sent as rootId and replyId as the request's parentId, and null becomes 0L. A
     * top-level comment (both null) sends rootId 0 and parentId 0; parentId 5 with replyId 9 sends
     * rootId 5 and parentId 9.
     */
    fun submitComment(
        content: String,
        mediaJson: String?,
        replyId: Long?,
        parentId: Long?,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        // Set before enqueueing; both callbacks reset it to false, so loading ends on success and
        // on failure alike.
        _isCommentLoading.postValue(true)
        val request = PersonalDynamicCommentRequest(
            dynamicId = dynamicId,
            rootId = parentId ?: 0L,
            parentId = replyId ?: 0L,
            content = content,
            image = mediaJson
        )
        ApiServices.getUserService().commentDynamic(request).enqueue(object : BaseCallBack<Boolean>() {
            override fun onSuccess3(success: Boolean) {
                _isCommentLoading.postValue(false)
                // Only true is ever posted, so each success posts true again.
                _submitSuccess.postValue(true)
                onResult?.invoke(true)
            }

            override fun onFailed(code: Int, msg: String) {
                _isCommentLoading.postValue(false)
                _errorMessage.postValue(msg)
                onResult?.invoke(false)
            }
        })
    }

    /**
     * Returns without invoking onResult when no detail has been posted. A null liked flag counts
     * as not liked, so the like endpoint is chosen. The posted detail is not changed here, so the
     * caller must update the shown like state itself.
     */
    fun toggleDynamicLike(onResult: ((Boolean) -> Unit)? = null) {
        val vo = _dynamicDetail.value ?: return
        // Both rootDynamicId and targetId take this id, paired with targetType 1.
        val targetId = vo.dynamicId ?: dynamicId
        val isLiked = vo.liked == true
        val request = PersonalDynamicLikeRequest(
            rootDynamicId = targetId,
            targetId = targetId,
            targetType = 1
        )
        val req = if (isLiked) {
            ApiServices.getUserService().cancelDynamicLike(request)
        } else {
            ApiServices.getUserService().likeDynamic(request)
        }
        req.enqueue(object : BaseCallBack<Boolean>() {
            override fun onSuccess3(data: Boolean) {
                onResult?.invoke(true)
            }

            override fun onFailed(code: Int, msg: String) {
                _errorMessage.postValue(msg)
                onResult?.invoke(false)
            }
        })
    }

    /**
     * Returns without invoking onResult when no detail has been posted. forwardText falls back to
     * the dynamic's content when it is null.
     */
    fun forwardDynamic(onResult: ((Boolean) -> Unit)? = null) {
        val vo = _dynamicDetail.value ?: return
        val targetId = vo.dynamicId ?: dynamicId
        val request = PersonalDynamicForwardRequest(
            dynamicId = targetId,
            dynamicType = vo.dynamicType,
            forwardText = vo.forwardText ?: vo.content
        )
        ApiServices.getUserService().forwardDynamic(request).enqueue(object : BaseCallBack<Boolean>() {
            override fun onSuccess3(data: Boolean) {
                onResult?.invoke(true)
            }

            override fun onFailed(code: Int, msg: String) {
                _errorMessage.postValue(msg)
                onResult?.invoke(false)
            }
        })
    }

    fun toggleCommentLike(comment: PersonalDynamicCommentVO, onResult: ((Boolean) -> Unit)? = null) {
        // A comment without an id returns without invoking onResult.
        val commentId = comment.id ?: return
        val isLiked = comment.liked == true
        // rootDynamicId is the ViewModel's dynamicId rather than a field of the comment, and
        // targetType 2 is sent with the comment id.
        val request = PersonalDynamicLikeRequest(
            rootDynamicId = dynamicId,
            targetId = commentId,
            targetType = 2
        )
        val req = if (isLiked) {
            ApiServices.getUserService().cancelDynamicLike(request)
        } else {
            ApiServices.getUserService().likeDynamic(request)
        }
        req.enqueue(object : BaseCallBack<Boolean>() {
            override fun onSuccess3(data: Boolean) {
                onResult?.invoke(true)
            }

            override fun onFailed(code: Int, msg: String) {
                _errorMessage.postValue(msg)
                onResult?.invoke(false)
            }
        })
    }

    /**
     * Removes nothing from commentList, so the caller must reload or edit the shown list after
     * success.
     */
    fun deleteComment(commentId: Long, onResult: ((Boolean) -> Unit)? = null) {
        val request = PersonalDynamicDeleteCommentRequest(
            dynamicId = dynamicId,
            commentId = commentId
        )
        ApiServices.getUserService().deleteDynamicComment(request).enqueue(object : BaseCallBack<Boolean>() {
            override fun onSuccess3(data: Boolean) {
                onResult?.invoke(true)
            }

            override fun onFailed(code: Int, msg: String) {
                _errorMessage.postValue(msg)
                onResult?.invoke(false)
            }
        })
    }
}
