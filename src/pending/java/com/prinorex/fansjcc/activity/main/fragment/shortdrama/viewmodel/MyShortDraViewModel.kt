/*
 * Fetches one page of the short dramas the user has recommended, together with a vote total from
 * the same response, and republishes the parts through live data. The caller chooses page and
 * pageSize. On success the list and vote streams are filled, on failure the error stream is
 * filled, and paging details arrive separately through onPageInfo.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel

import com.bochk.saildesign.api.ApiClient
import com.bochk.saildesign.livedata.AppLiveData
import com.bochk.saildesign.observer.ApiObserver
import com.bochk.saildesign.response.PageInfo
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.data.response.MRecommendShortDraBean
import com.prinorex.fansjcc.data.response.SearchHisBean
import com.prinorex.fansjcc.data.response.ShortDramaRecommendBean

class MyShortDraViewModel : BaseViewModel() {

    val mSearchHisLiveData = AppLiveData<SearchHisBean>()
    /**
     * Filled from t?.list, while the vote stream gets t?.votes from the same response; when the
     * body is null, both receive null.
     */
    val mShortDramaLiveData = AppLiveData<List<ShortDramaRecommendBean>>()
    val mShortDramaVoteLiveData = AppLiveData<Int>()
    val mShortDramaPageLiveData = AppLiveData<PageInfo>()
    val mShortDramaErrorLiveData = AppLiveData<String>()

    /**
     * The defaults request the first page of 30 items, and no paging state is kept in this class.
     */
    fun getMyRecommendationShortDrama(page:Int = 1, pageSize: Int = 30) {
        ApiClient.getService().getMyRecommendation(page, pageSize).subscribe(object: ApiObserver<MRecommendShortDraBean>() {
            override fun onSuccess(t: MRecommendShortDraBean?) {
                mShortDramaLiveData.emit(t?.list)
                mShortDramaVoteLiveData.emit(t?.votes)
            }

            override fun onFailure(code: Int, msg: String?) {
                // Only the message is forwarded, and it may be null; the numeric code is not
                // passed on.
                mShortDramaErrorLiveData.emit(msg)
            }

            override fun onPageInfo(pageInfo: PageInfo) {
                super.onPageInfo(pageInfo)
                mShortDramaPageLiveData.emit(pageInfo)
            }

        })
    }
}
