/*
 * Loads one page of a short-drama ranking by type. It publishes the list, the failure message, or
 * the PageInfo from the callback's onError on three separate LiveData fields. Each call enqueues
 * one request, and paging follows whatever page and limit the caller passes.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class SpringShortRankViewModel : BaseViewModel() {
    val mShortDramaLiveData = MutableLiveData<List<ItemShortDramaRankBean>?>()

    val mShortDramaErrorLiveData = MutableLiveData<String?>()

    val mShortDramaPageLiveData = MutableLiveData<PageInfo?>()

    fun getSpringPlayList(
        type: String?,
        page: Int?,
        limit: Int?,
    ) {
        ApiServices.getConfigService()
            .getPlayletRank(
                type,
                page,
                limit,
            )
            .enqueue(
                object : BaseCallBack<List<ItemShortDramaRankBean>>() {

                    override fun onSuccess3(list: List<ItemShortDramaRankBean>?) {
                        mShortDramaLiveData.value = list
                    }

                    override fun onFailed(code: Int, message: String?) {
                        mShortDramaErrorLiveData.value = message
                    }

                    override fun onError(pageInfo: PageInfo?) {
                        // This onError calls the base implementation before it publishes the
                        // PageInfo, unlike the other list loaders.
                        super.onError(pageInfo)
                        mShortDramaPageLiveData.value = pageInfo
                    }
                },
            )
    }
}
