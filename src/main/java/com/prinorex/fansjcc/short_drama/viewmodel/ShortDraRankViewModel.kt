/*
 * Fetches the recommendation ranking and the user's remaining vote count, and submits playlet
 * votes, all through the user service, publishing results on LiveData. The three requests are
 * independent and need no call order. Callbacks write with setValue, which LiveData accepts only
 * on the main thread. Ranking errors are split: failure messages go to mShortDramaErrorLiveData
 * and onError page info goes to mShortDramaPageLiveData, while the vote calls only toast failures.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.SDVoteRequest
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp
import com.prinorex.fansjcc.data.response.ShortDraRankingBean
import com.prinorex.fansjcc.data.response.UserRank
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class ShortDraRankViewModel: BaseViewModel(){

    val mShortDramaListLiveData = MutableLiveData<List<UserRank>>()

    val mShortDramaTopLiveData = MutableLiveData<ShortDraRankingBean>()

    val mShortDramaPageLiveData = MutableLiveData<PageInfo>()

    val mShortDramaErrorLiveData = MutableLiveData<String>()

    val mSDVoteLiveData = MutableLiveData<SDVoteBean>()

    val mSDVoteActionLiveData = MutableLiveData<SDVoteResp>()

    /**
     * Publishes the rank list and the whole bean separately; a null bean sets both to null.
     */
    fun getRecommendationRank(
        page:Int = 1,
        pageSize:Int = 30,
        date:String,
        rankTimestamp:Long,
    ){
        ApiServices.getUserService().getRecommendRank(page,pageSize,date,rankTimestamp).enqueue(object :
            BaseCallBack<ShortDraRankingBean>() {
            override fun onSuccess3(bean: ShortDraRankingBean?) {
                mShortDramaListLiveData.setValue(bean?.userRankList)
                mShortDramaTopLiveData.setValue(bean)
            }

            override fun onError(pageInfo: PageInfo?) {
                // Keeps the base class handling before forwarding the page info.
                super.onError(pageInfo)
                mShortDramaPageLiveData.setValue(pageInfo)
            }

            override fun onFailed(code: Int, message: String?) {
                // A null message is passed on as null.
                mShortDramaErrorLiveData.setValue(message)
            }

        })
    }

    /**
     * 获取投票信息次数
     */
    fun getVotesCount() {
        ApiServices.getUserService().getPlayletVotesCount()
            .enqueue(object : BaseCallBack<SDVoteBean>() {
                override fun onSuccess3(bean: SDVoteBean?) {
                    mSDVoteLiveData.setValue(bean)
                }

                // Page info from onError is dropped here.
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
    fun voteShortDra(playletId: Long, recommendCount: Int) {
        // The request carries the vote count, the current time in epoch milliseconds and the
        // playlet id.
        val request = SDVoteRequest(recommendCount,System.currentTimeMillis(),playletId)
        ApiServices.getUserService().votePlaylet(request)
            .enqueue(object : BaseCallBack<SDVoteResp>() {
                override fun onSuccess3(resp: SDVoteResp?) {
                    // The reply goes to mSDVoteActionLiveData as is, null included.
                    mSDVoteActionLiveData.setValue(resp)
                }
                override fun onError(pageInfo: PageInfo?) { }
                override fun onFailed(code: Int, message: String?) {
                    message?.let {
                        ToastUtils2.showShort(it)
                    }
                }
            })
    }
}
