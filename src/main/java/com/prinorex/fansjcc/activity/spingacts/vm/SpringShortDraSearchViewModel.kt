/*
 * Fetches search history and short-drama lists from remote services and exposes the results
 * through LiveData that a screen observes. Each fetch enqueues an asynchronous call, and its
 * BaseCallBack sends the outcome to its own LiveData: success data, a failure message or page
 * info. getSpringPlayList and filterByDate share the same three drama LiveData, so observers see
 * whichever response arrives last. Results are published with setValue, which LiveData permits
 * only on the main thread, so these callbacks must be delivered there.
 */
package com.prinorex.fansjcc.activity.spingacts.vm

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.data.response.SearchHisBean
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class SpringShortDraSearchViewModel : BaseViewModel() {
    val mSearchHisLiveData = MutableLiveData<SearchHisBean>()
    val mShortDramaLiveData = MutableLiveData<List<ItemShortDramaRankBean>>()
    /**
     * Carries the failure message from either drama request. It can be null when no message is
     * supplied.
     */
    val mShortDramaErrorLiveData = MutableLiveData<String?>()
    /**
     * Receives the page info that either drama request passes to onError.
     */
    val mShortDramaPageLiveData = MutableLiveData<PageInfo?>()
    fun getSearchHistory(pageSize: Int) {
        ApiServices.getUserService().getSearchHistory(pageSize)
            .enqueue(object : BaseCallBack<SearchHisBean>() {
                // A history failure only shows a toast, and skips it when the message is null. No
                // LiveData changes, so observers keep the previous history.
                override fun onFailed(code: Int, msg: String?) {
                    msg?.let {
                        ToastUtils2.showShort(msg)
                    }
                }

                override fun onSuccess3(bean: SearchHisBean) {
                    mSearchHisLiveData.setValue(bean)
                }
            })
    }

    fun getSpringPlayList(name: String?, pageNum: Int?, pageSize: Int?) {
        ApiServices.getConfigService().getPlayletRank(name, pageNum, pageSize)
            .enqueue(object : BaseCallBack<List<ItemShortDramaRankBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    mShortDramaErrorLiveData.setValue(msg)
                }

                // super.onError runs first to keep the base class's handling, and then the page
                // info is forwarded to observers.
                override fun onError(pageInfo: PageInfo?) {
                    super.onError(pageInfo)
                    mShortDramaPageLiveData.setValue(pageInfo)
                }

                override fun onSuccess3(bean: List<ItemShortDramaRankBean>) {
                    mShortDramaLiveData.setValue(bean)
                }
            })
    }


    /**
     * The defaults request page 1 with 10 items and name null. The name is passed last to
     * searchPlaylets, unlike the name-first order used with getPlayletRank.
     */
    fun filterByDate(name: String?=null,pageNum: Int=1,pageSize: Int=10) {
        ApiServices.getUserService().searchPlaylets(pageNum, pageSize,name)
            .enqueue(object : BaseCallBack<List<ItemShortDramaRankBean>>() {
                override fun onFailed(code: Int, msg: String?) {
                    mShortDramaErrorLiveData.setValue(msg)
                }

                override fun onError(pageInfo: PageInfo?) {
                    super.onError(pageInfo)
                    mShortDramaPageLiveData.setValue(pageInfo)
                }

                // Each result replaces the value of mShortDramaLiveData rather than adding to it,
                // so any combining of pages has to happen in the observer.
                override fun onSuccess3(bean: List<ItemShortDramaRankBean>) {
                    mShortDramaLiveData.setValue(bean)
                }
            })
    }
}
