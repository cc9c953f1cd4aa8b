/*
 * Backs a short-drama ranking screen. It loads a page of user rankings for a given date and
 * playlet, reads how many votes the user has, and submits votes. Each call is a one-shot request
 * whose result is pushed to its own live data, so the screen observes streams rather than return
 * values. Rank loading reports failures through mShortDramaErrorLiveData, while the vote-count and
 * vote calls show failures as a toast.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel

import com.bochk.saildesign.api.ApiClient
import com.bochk.saildesign.livedata.AppLiveData
import com.bochk.saildesign.observer.ApiObserver
import com.bochk.saildesign.response.PageInfo
import com.bochk.saildesign.util.ToastHelper
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.data.request.SDVoteRequest
import com.prinorex.fansjcc.data.response.SDVoteBean
import com.prinorex.fansjcc.data.response.SDVoteResp
import com.prinorex.fansjcc.data.response.ShortDraRankingBean
import com.prinorex.fansjcc.data.response.UserRank

class ShortDraRankViewModel : BaseViewModel() {

    /**
     * Holds only the userRankList field of the ranking response, while mShortDramaTopLiveData gets
     * the whole object, so the list and the header are both filled from one request.
     */
    val mShortDramaListLiveData = AppLiveData<List<UserRank>>()
    val mShortDramaTopLiveData = AppLiveData<ShortDraRankingBean>()
    val mShortDramaPageLiveData = AppLiveData<PageInfo>()
    val mShortDramaErrorLiveData = AppLiveData<String>()
    val mSDVoteLiveData = AppLiveData<SDVoteBean>()
    val mSDVoteActionLiveData = AppLiveData<SDVoteResp>()

    /**
     * page and pageSize come first and have defaults, so callers that skip them must pass date and
     * playletId by name; the caller drives paging.
     */
    fun getRecommendationRank(page:Int = 1, pageSize: Int = 30, date: String, playletId: Long) {
        ApiClient.getService().getRecommendationRank(page, pageSize, date, playletId).subscribe(object: ApiObserver<ShortDraRankingBean>() {
            override fun onSuccess(t: ShortDraRankingBean?) {
                mShortDramaListLiveData.emit(t?.userRankList)
                mShortDramaTopLiveData.emit(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                mShortDramaErrorLiveData.emit(msg)
            }

            override fun onPageInfo(pageInfo: PageInfo) {
                super.onPageInfo(pageInfo)
                mShortDramaPageLiveData.emit(pageInfo)
            }

        })
    }

    fun getVotesCount() {
        ApiClient.getService().getVotesCount().subscribe(object: ApiObserver<SDVoteBean>() {
            override fun onSuccess(t: SDVoteBean?) {
                mSDVoteLiveData.emit(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                msg?.let { ToastHelper.show(it) }
            }

            // Overridden with an empty body, so paging info from this single-value request is
            // ignored.
            override fun onPageInfo(pageInfo: PageInfo) {}
        })
    }

    fun voteShortDra(playletId:Long, votes: Int) {
        // SDVoteRequest is built positionally from the vote count, the current time in
        // milliseconds and the playlet id, in that order.
        ApiClient.getService().vote(SDVoteRequest(votes,System.currentTimeMillis(), playletId)).subscribe(object: ApiObserver<SDVoteResp>() {
            override fun onSuccess(t: SDVoteResp?) {
                mSDVoteActionLiveData.emit(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                // Failures only produce a toast; nothing is emitted, so observers of
                // mSDVoteActionLiveData see no change.
                msg?.let { ToastHelper.show(it) }
            }

            override fun onPageInfo(pageInfo: PageInfo) {}
        })
    }

}
