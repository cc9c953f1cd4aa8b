/*
 * Loads a page of the user's own submissions through the user service. It publishes the list, vote
 * count, page info and error message through separate LiveData fields.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.MRecommendShortDraBean
import com.prinorex.fansjcc.data.response.SearchHisBean
import com.prinorex.fansjcc.data.response.ShortDramaRecommendBean
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class MyShortDraViewModel : BaseViewModel() {

    val mSearchHisLiveData: AppLiveData<SearchHisBean> = AppLiveData<SearchHisBean>()

    val mShortDramaLiveData: AppLiveData<List<ShortDramaRecommendBean?>?> =
        AppLiveData<List<ShortDramaRecommendBean?>?>()
    val mShortDramaVoteLiveData: AppLiveData<Int?> = AppLiveData<Int?>()
    val mShortDramaPageLiveData: AppLiveData<PageInfo> = AppLiveData<PageInfo>()
    val mShortDramaErrorLiveData: AppLiveData<String?> = AppLiveData<String?>()


    /**
     * 获取我的投稿
     */
    fun getMyRecommendationShortDrama(page: Int = 1, pageSize: Int = 30) {
        // Defaults to page 1 with 30 items per page, and the request carries only these two
        // values. Each success replaces the list and the vote count together; both become null if
        // the response is null.
        ApiServices.getUserService().getMyRecommendationPage(page, pageSize)
            .enqueue(object : BaseCallBack<MRecommendShortDraBean?>() {
                override fun onFailed(code: Int, message: String?) {
                    // A failure only sets the error field, even when the message is null; no toast
                    // is shown, unlike the drama comment calls.
                    mShortDramaErrorLiveData.value = message
                }

                override fun onError(pageInfo: PageInfo?) {
                    // Calls the base onError before forwarding the PageInfo to
                    // mShortDramaPageLiveData.
                    super.onError(pageInfo)
                    mShortDramaPageLiveData.value = pageInfo
                }

                override fun onSuccess3(t: MRecommendShortDraBean?) {
                    mShortDramaLiveData.value = t?.list
                    mShortDramaVoteLiveData.value = t?.votes
                }
            })
    }

}
