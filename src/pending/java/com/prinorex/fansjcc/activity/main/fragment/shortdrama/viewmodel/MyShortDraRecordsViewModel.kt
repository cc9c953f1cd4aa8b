/*
 * Loads one page of the user's short-drama recommendation log and publishes the outcome through
 * separate live-data streams. A caller invokes getMyRecommendationLogShortDrama and then observes
 * the list, the consecutive-day count, the page info and the error message. Each request may
 * update several of these streams independently.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel

import com.bochk.saildesign.api.ApiClient
import com.bochk.saildesign.livedata.AppLiveData
import com.bochk.saildesign.observer.ApiObserver
import com.bochk.saildesign.response.PageInfo
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.data.response.MRecommendSDRecordBean
import com.prinorex.fansjcc.data.response.MRecommendSDRecordOutBean

class MyShortDraRecordsViewModel : BaseViewModel() {

    /**
     * Receives t?.list, so the value passed to emit is null when the response body is null.
     */
    val mShortDramaLiveData = AppLiveData<List<MRecommendSDRecordBean>>()
    /**
     * Carries continuousDays from the same response as the list.
     */
    val mShortDramaVoteLiveData = AppLiveData<Int>()
    val mShortDramaPageLiveData = AppLiveData<PageInfo>()
    val mShortDramaErrorLiveData = AppLiveData<String>()

    /**
     * page defaults to 1 and pageSize to 30; no page counter is kept here, so the caller must pass
     * the next page number itself.
     */
    fun getMyRecommendationLogShortDrama(page: Int = 1, pageSize: Int = 30) {
        ApiClient.getService().getMyRecommendationLog(page, pageSize).subscribe(object : ApiObserver<MRecommendSDRecordOutBean>() {
            override fun onSuccess(t: MRecommendSDRecordOutBean?) {
                mShortDramaLiveData.emit(t?.list)
                mShortDramaVoteLiveData.emit(t?.continuousDays)
            }

            override fun onFailure(code: Int, msg: String?) {
                mShortDramaErrorLiveData.emit(msg)
            }

            override fun onPageInfo(pageInfo: PageInfo) {
                // super runs before the page info is republished, so any paging handling in the
                // base observer happens first.
                super.onPageInfo(pageInfo)
                mShortDramaPageLiveData.emit(pageInfo)
            }
        })
    }
}
