/*
 * Runs the flow for recommending a short drama with votes. startRecommend records the chosen
 * playlet and refreshes the remaining vote count into voteLiveData; the screen then calls
 * showRecommendDialog with that count, which asks for a number and, if it fits, submits the vote.
 * On success the response goes to voteSuccessEvent, and a success dialog can lead to
 * MyShortDraRecommendActivity. The pending playlet id and name are the state shared between these
 * steps, and clear resets them.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

import com.bochk.saildesign.api.ApiClient
import com.bochk.saildesign.dialog.InputDialogHelper
import com.bochk.saildesign.dialog.TipDialogHelper
import com.bochk.saildesign.event.SingleLiveEvent
import com.bochk.saildesign.listener.DialogClickListener
import com.bochk.saildesign.livedata.AppLiveData
import com.bochk.saildesign.observer.ApiObserver
import com.bochk.saildesign.response.PageInfo
import com.bochk.saildesign.util.ToastHelper
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.shortdrama.MyShortDraRecommendActivity
import com.prinorex.fansjcc.data.request.SDVoteRequest
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp

class ShortDramaRecommendViewModel : BaseViewModel() {
    val voteLiveData = AppLiveData<SDVoteBean>()
    val voteSuccessEvent = SingleLiveEvent<SDVoteResp>()

    private var pendingPlayletId: Long = 0L
    /**
     * Set by startRecommend and read by showRecommendDialog, which opens nothing while this is
     * empty.
     */
    private var pendingPlayletName: String = ""

    private fun getVotesCount() {
        ApiClient.getService().getVotesCount().subscribe(object : ApiObserver<SDVoteBean>() {
            override fun onSuccess(t: SDVoteBean?) {
                voteLiveData.emit(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                msg?.let { ToastHelper.show(it) }
            }

            override fun onPageInfo(pageInfo: PageInfo) {}
        })
    }

    /**
     * The callback holds context weakly and uses it to show the success dialog only while the
     * screen is still alive.
     */
    private fun voteShortDra(playletId: Long, votes: Int, context: Context) {
        val contextRef = WeakReference(context)
        ApiClient.getService().vote(SDVoteRequest(votes,System.currentTimeMillis(), playletId)).subscribe(object: ApiObserver<SDVoteResp>() {
            override fun onSuccess(t: SDVoteResp?) {
                // The event is emitted before the context checks, so observers learn of the vote
                // even when no dialog can be shown.
                voteSuccessEvent.emit(t)
                val ctx = contextRef.get() ?: return
                // A finishing or destroyed Activity cannot host a dialog, so the dialog is
                // skipped; a context that is not an Activity passes straight through.
                if (ctx is Activity && (ctx.isFinishing || ctx.isDestroyed)) return
                showSDRecommendSuccessDialog(ctx, t?.days, t?.remark)
            }

            override fun onFailure(code: Int, msg: String?) {
                msg?.let { ToastHelper.show(it) }
            }

            override fun onPageInfo(pageInfo: PageInfo) {}
        })
    }

    /**
     * After this, showRecommendDialog returns at once until startRecommend is called again.
     */
    fun clear() {
        pendingPlayletId = 0L
        pendingPlayletName = ""
    }

    /**
     * 显示推荐弹框
     */
    fun showRecommendDialog(context: Context, refreshCount: Int) {
        // An empty name means startRecommend has not run since construction or the last clear.
        if (pendingPlayletName.isEmpty()) return

        // The name is wrapped in double angle brackets, and the same string goes into the title
        // and as a separate argument to the dialog helper.
        val dictrialName = "<<$pendingPlayletName>>"
        InputDialogHelper.show(
            context,
            "推荐$dictrialName:",
            dictrialName,
            2,
            R.color.dialog_highlight,
            1,
            "今日剩余推荐次数：$refreshCount",
            "确定"
        ) { dialog, value ->
            if (value > refreshCount){
                // The check uses the refreshCount passed in, not a fresh fetch. For example, with
                // refreshCount 3, entering 5 shows this toast and keeps the dialog open, while
                // entering 2 dismisses it and votes 2.
                ToastHelper.show("推荐次数不足")
                return@show
            }else{
                dialog.dismiss()
                // pendingPlayletId is read when the user confirms, so a startRecommend or clear
                // call while the dialog is open changes which playlet is voted for.
                voteShortDra(pendingPlayletId, value, context)
            }
        }
    }

    fun showSDRecommendSuccessDialog(context: Context, days: Int?, remark: String?) {
        // Confirming dismisses the dialog and opens MyShortDraRecommendActivity with the same
        // context, while cancelling does nothing.
        TipDialogHelper.show(
            context,
            "连续推荐${days}天",
            remark,
            object : DialogClickListener {

                override fun onConfirm(dialog: android.app.Dialog?) {
                    dialog?.dismiss()
                    // ✅ 跳转页面
                    MyShortDraRecommendActivity.start(context)
                }

                override fun onCancel(dialog: android.app.Dialog?) {
                }
            }
        )
    }


    fun startRecommend(playletId: Long, playletName: String) {
        pendingPlayletId = playletId
        pendingPlayletName = playletName

        // The count arrives asynchronously through voteLiveData, so the screen should wait for it
        // before calling showRecommendDialog with an up-to-date count.
        getVotesCount() // 异步更新剩余次数
    }

}
