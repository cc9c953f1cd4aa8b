/*
 * Serves a short-drama search screen. filterByDate loads one page of ranked dramas, optionally
 * limited by a from value, and getSearchHistory fetches stored searches of a given type. Results,
 * errors and page info go to separate live-data streams, while history failures appear only as a
 * toast and never reach the error stream.
 */
package com.prinorex.fansjcc.activity.main.fragment.shortdrama.viewmodel

import com.bochk.saildesign.api.ApiClient
import com.bochk.saildesign.livedata.AppLiveData
import com.bochk.saildesign.observer.ApiObserver
import com.bochk.saildesign.response.PageInfo
import com.bochk.saildesign.util.ToastHelper
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.data.response.SearchHisBean

class ShortDraSearchViewModel : BaseViewModel() {

    val mSearchHisLiveData = AppLiveData<SearchHisBean>()
    val mShortDramaLiveData = AppLiveData<List<ItemShortDramaRankBean>>()
    val mShortDramaErrorLiveData = AppLiveData<String>()
    val mShortDramaPageLiveData = AppLiveData<PageInfo>()

    /**
     * from defaults to null and is passed to the service unchanged. The service takes page and
     * pageSize before it, unlike this signature, and the default page size here is 10 rather than
     * 30.
     */
    fun filterByDate(from: String? = null,page:Int = 1, pageSize: Int = 10) {
        ApiClient.getService().filterShortDramaByDate(page, pageSize, from).subscribe(object: ApiObserver<List<ItemShortDramaRankBean>>() {
            override fun onSuccess(t: List<ItemShortDramaRankBean>?) {
                mShortDramaLiveData.emit(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                mShortDramaErrorLiveData.emit(msg)
            }

            override fun onPageInfo(pageInfo: PageInfo) {
                // super runs before the page info is republished to mShortDramaPageLiveData.
                super.onPageInfo(pageInfo)
                mShortDramaPageLiveData.emit(pageInfo)
            }

        })
    }

    /**
     * searchType is passed through unchanged, and a successful result replaces
     * mSearchHisLiveData's value with the whole response.
     */
    fun getSearchHistory(searchType: Int) {
        ApiClient.getService().getSearchHistory(searchType).subscribe(object: ApiObserver<SearchHisBean>() {
            override fun onSuccess(t: SearchHisBean?) {
                 mSearchHisLiveData.emit(t)
            }

            override fun onFailure(code: Int, msg: String?) {
                msg?.let { ToastHelper.show(it) }
            }
        })
    }
}
