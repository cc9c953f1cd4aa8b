/*
 * Backs the playlet detail screen. init reads playletId from the launching Intent, and every
 * request then uses that id, so init must run first; deletePlayletComment alone returns early on a
 * null id. Detail, honor, team and fan data are fetched independently into their LiveData, and
 * marking or unmarking want-to-watch reloads the fan data on success. Comments load page by page
 * and can be deleted, and likes are toggled through LikeToggleCallback, which posts back to
 * playletCommentLikeResult.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import android.content.Intent
import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.like.LikeResult
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.service.ShortDramaService
import com.prinorex.fansjcc.short_drama.resp.FansUsersDataResp
import com.prinorex.fansjcc.short_drama.resp.MakingTeamResp
import com.prinorex.fansjcc.short_drama.resp.PlayletInfoBean
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment
import com.prinorex.fansjcc.short_drama.resp.TopRankHonorResp
import com.prinorex.fansjcc.toast.ToastUtils2

class ShortDramaDetailViewModel : BaseViewModel() {

    /**
     * Null until init runs; the service calls receive it as a nullable value.
     */
    var playletId:Long? = null


    val mPlayletInfoBeanLiveData = MutableLiveData<PlayletInfoBean>()
    val hasNewMsgErr = MutableLiveData<String>()

    val mTopRankHonorRespLiveData = MutableLiveData<TopRankHonorResp>()

    val mMakingTeamRespLiveData = MutableLiveData<MakingTeamResp>()

    val mFansUsersDataRespLiveData = MutableLiveData<FansUsersDataResp>()

    val mCommentsLiveData = MutableLiveData<List<ShortDramaComment>>()

    /**
     * Receives the PageInfo that BaseCallBack hands to onError for the comments request.
     */
    val commentPageLiveData = MutableLiveData<PageInfo>()
    val commentsErrorLiveData = MutableLiveData<String>()

    /**
     * Carries the id of the deleted comment, so observers can remove that entry.
     */
    val deletePlayletCommentSuccessLiveData = MutableLiveData<Long>()

    val playletCommentLikeResult = MutableLiveData<LikeResult>()



    fun wantWatch() {
        // Success reloads the fan data from the server instead of editing it locally.
        ShortDramaService.getService().wantWatch(playletId)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(data: Any?) {
                    getFansUsersData()
                }
                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                }
            })
    }

    fun cancelWantWatch() {
        ShortDramaService.getService().cancelWantWatch(playletId)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(data: Any?) {
                    getFansUsersData()
                }
                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                }
            })
    }


    fun getTopRankHonor(){
        ShortDramaService.getService().getTopRankHonor(playletId).enqueue(object :
            BaseCallBack<TopRankHonorResp>() {
            override fun onSuccess3(resp: TopRankHonorResp?) {
                mTopRankHonorRespLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

        })
    }

    fun getMakingTeam(){
        ShortDramaService.getService().getMakingTeam(playletId).enqueue(object :
            BaseCallBack<MakingTeamResp>() {
            override fun onSuccess3(resp: MakingTeamResp?) {
                mMakingTeamRespLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

        })
    }

    /**
     * Also called after each want-watch change, so a later reply overwrites
     * mFansUsersDataRespLiveData.
     */
    fun getFansUsersData(){
        ShortDramaService.getService().getFansUsersData(playletId).enqueue(object :
            BaseCallBack<FansUsersDataResp>() {
            override fun onSuccess3(resp: FansUsersDataResp?) {
                mFansUsersDataRespLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }

        })
    }

    fun getPlayletInfo(){
        ShortDramaService.getService().getPlayletInfo(playletId).enqueue(object :
            BaseCallBack<PlayletInfoBean>() {
            override fun onSuccess3(bean: PlayletInfoBean?) {
                mPlayletInfoBeanLiveData.setValue(bean)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let {
                    ToastUtils2.showShort(it)
                }
            }
        })
    }

    fun init(intent: Intent){
        // The result may be null, and every later request uses this value.
        playletId = intent.getLongExtraOrNull("playletId")
    }

    fun getComments(page: Int?,pageSize: Int?,sortType:Int?) {
        // Clears the previous error first, so an observer does not keep seeing a stale message
        // while the new page loads.
        commentsErrorLiveData.setValue(null)
        ShortDramaService.getService().getComments(playletId, page, pageSize,sortType)
            .enqueue(object : BaseCallBack<List<ShortDramaComment>>() {
                override fun onSuccess3(list: List<ShortDramaComment>?) {
                    // Unlike the other fetches here, this uses postValue, which delivers later on
                    // the main thread and keeps only the last value if two posts arrive before
                    // delivery.
                    mCommentsLiveData.postValue(list)
                }

                override fun onError(pageInfo: PageInfo?) {
                    super.onError(pageInfo)
                    commentPageLiveData.postValue(pageInfo)
                }

                override fun onFailed(code: Int, message: String?) {
                    commentsErrorLiveData.postValue(message)
                }
            })
    }

    fun deletePlayletComment(commentId:Long?) {
        // Both ids are required; if either is null, nothing is sent and no LiveData changes.
        if (playletId == null || commentId == null) return
        ShortDramaService.getService().deletePlayletComment(commentId, playletId)
            .enqueue(object : BaseCallBack<Any>() {
                override fun onSuccess3(data: Any?) {
                    deletePlayletCommentSuccessLiveData.postValue(commentId)
                }
                override fun onFailed(code: Int, msg: String?) {
                    msg?.let { ToastUtils2.showShort(it) }
                }
            })
    }

    /**
     * 短剧评论点赞
     */
    fun togglePlayletCommentLike(comment: ShortDramaComment) {
        // A comment without an id is skipped silently.
        val likeComment = comment.id ?: return
        // Only 1 counts as liked, and null or any other value counts as not liked; for example,
        // isLike 2 sends likeComment.
        val isCurrentlyLiked =  (comment.isLike ?: 0) == 1
        //提取公共回调逻辑
        val callback = LikeToggleCallback(isCurrentlyLiked, comment, this, likeComment)
        // The same callback serves both requests. It receives the pre-toggle state, so on success
        // it can invert that state and move the count by one; the comment object itself is not
        // modified here.
        if (isCurrentlyLiked) {
            ShortDramaService.getService().cancelCommentLike(likeComment).enqueue(callback)
        } else {
            ShortDramaService.getService().likeComment(likeComment).enqueue(callback)
        }
    }
}
