/*
 * Loads one page of the user's recommendation log through the user service. It splits the response
 * across separate LiveData fields for the list, continuousDays, page info and error message.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.MRecommendSDRecordBean
import com.prinorex.fansjcc.data.response.MRecommendSDRecordOutBean
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class MyShortDraRecordsViewModel : BaseViewModel() {
    val mShortDramaLiveData: AppLiveData<List<MRecommendSDRecordBean?>?> =
        AppLiveData<List<MRecommendSDRecordBean?>?>()
    val mShortDramaVoteLiveData: AppLiveData<Int?> = AppLiveData<Int?>()
    val mShortDramaPageLiveData: AppLiveData<PageInfo> = AppLiveData<PageInfo>()
    val mShortDramaErrorLiveData: AppLiveData<String?> = AppLiveData<String?>()

    /**
     * Defaults to page 1 with 30 items per page. Each success replaces the list value rather than
     * appending to it, and a failure sets only the error field, with no toast.
     */
    fun getMyRecommendationLogShortDrama(page: Int = 1,pageSize:Int = 30) {
        ApiServices.getUserService().getMyRecommendationLog(page,pageSize).enqueue(object : BaseCallBack<MRecommendSDRecordOutBean?>() {
            override fun onFailed(code: Int, message: String?) {
                mShortDramaErrorLiveData.value = message
            }

            override fun onError(pageInfo: PageInfo?) {
                // The base onError runs first, and then the same PageInfo is forwarded.
                super.onError(pageInfo)
                mShortDramaPageLiveData.value = pageInfo
            }

            override fun onSuccess3(t: MRecommendSDRecordOutBean?) {
                mShortDramaLiveData.value = t?.list
                // continuousDays is stored in the field named for votes, and it is null if the
                // response is null.
                mShortDramaVoteLiveData.value = t?.continuousDays
            }
        })
    }
}
