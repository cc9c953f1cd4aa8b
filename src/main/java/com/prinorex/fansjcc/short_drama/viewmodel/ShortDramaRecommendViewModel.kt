/*
 * Runs the recommend-vote flow. startRecommend stores the chosen playlet and requests the
 * remaining vote count into voteLiveData. showRecommendDialog reads that stored playlet, so it
 * must come after startRecommend, and its confirm submits the vote. A successful vote fires
 * voteSuccessEvent and shows a streak dialog whose confirm opens BuRecommendActivity. clear resets
 * the pending state, after which showRecommendDialog does nothing.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import android.content.Context
import com.dataeye.base.ui.BaseViewModel
import com.dataeye.design.utils.SDActivityUtils
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.SDVoteRequest
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.dialog2.ShortDramaRecommendDialog
import com.prinorex.fansjcc.image.SingleDeliveryLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class ShortDramaRecommendViewModel : BaseViewModel() {
    val voteLiveData = MutableLiveData<SDVoteBean>()
    val voteSuccessEvent = SingleDeliveryLiveData<SDVoteResp>()

    /**
     * 0 and the empty name mean no playlet is pending; showRecommendDialog checks only the name.
     */
    private var pendingPlayletId: Long = 0L
    private var pendingPlayletName: String = ""

    /**
     * 获取投票信息次数
     */
    private fun getVotesCount() {
        ApiServices.getUserService().getPlayletVotesCount()
            .enqueue(object : BaseCallBack<SDVoteBean>() {
                override fun onSuccess3(bean: SDVoteBean?) {
                    voteLiveData.setValue(bean)
                }
                override fun onError(pageInfo: PageInfo?) { }
                override fun onFailed(code: Int, message: String?) {
                    message?.let {
                        ToastUtils2.showShort(it)
                    }
                }
            })
    }

    /**
     * 短剧投票
     */
    private fun voteShortDra(
        playletId: Long,
        recommendCount: Int,
        context: Context,
        recommendContent: String
    ) {
        val request = SDVoteRequest(recommendCount,System.currentTimeMillis(),playletId)
        ApiServices.getUserService().votePlaylet(request)
            .enqueue(object : BaseCallBack<SDVoteResp>() {
                override fun onSuccess3(resp: SDVoteResp?) {
                    // The event is set before the liveness check, so observers learn of the vote
                    // even when no dialog can be shown.
                    voteSuccessEvent.setValue(resp)
                    if (!SDActivityUtils.isActivityAlive(context)) return
                    // A null days value still reaches the title, which then shows the text null in
                    // place of the number.
                    showSDRecommendSuccessDialog(context,resp?.days,resp?.remark,recommendContent)
                }
                override fun onError(pageInfo: PageInfo?) { }
                override fun onFailed(code: Int, message: String?) {
                    message?.let {
                        ToastUtils2.showShort(it)
                    }
                }
            })
    }

    fun clear(){
        pendingPlayletId = 0L
        pendingPlayletName = ""
    }

    fun showRecommendDialog(context: Context,recommendCount: Int, confirmText: String){
        // Returns silently when no playlet is pending or when the context's activity is no longer
        // alive.
        if (pendingPlayletName.isEmpty()) return
        if (!SDActivityUtils.isActivityAlive(context)) return
        // The confirm lambda receives the number picked in the dialog and sends it as the vote
        // count; confirmText is not shown here and is only carried on to the success dialog.
        ShortDramaRecommendDialog.showDialog(
            context,
            "短剧推荐",
            "《$pendingPlayletName》",
            1,
            recommendCount,
            "今日剩余推荐次数："+recommendCount,
            "确定"
        ) { dialog, confirmedNum ->
            dialog.dismiss()
            // pendingPlayletId is read at confirm time, so a clear or a new startRecommend before
            // confirming changes which playlet is voted for.
            voteShortDra(pendingPlayletId,confirmedNum,context,confirmText)
        }
    }

    /**
     * Repeats the liveness check because the vote reply can arrive after the activity has
     * finished.
     */
    fun showSDRecommendSuccessDialog(
        context: Context,
        day:Int?,
        remark:String?,
        confirmText: String
    ){
        if (!SDActivityUtils.isActivityAlive(context)) return
        DialogHelper2.showAvatarDialog(
            context,
            "连续推荐${day}天",
            remark,
            confirmText,
            RecommendDialogCallback(context)
        )
    }

    /**
     * Shows no dialog itself; it only records the playlet and refreshes voteLiveData.
     */
    fun startRecommend(
        playletId: Long,
        playletName: String,
    ){
        pendingPlayletId = playletId
        pendingPlayletName = playletName
        getVotesCount()
    }
}
