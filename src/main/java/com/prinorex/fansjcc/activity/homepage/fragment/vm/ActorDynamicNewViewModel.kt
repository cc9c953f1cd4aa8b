/*
 * Fetches two celebrity feeds through the user service and publishes each result to LiveData for
 * observers: footprints, which take page and size, and news, which takes a celebrity id. Each load
 * checks its id first. It then enqueues a request whose BaseCallBack sends success data, failure
 * messages and the PageInfo from onError to three separate LiveData for that feed. The two feeds
 * share no state, so they can be loaded in any order.
 */
package com.prinorex.fansjcc.activity.homepage.fragment.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.StarDynamicResp
import com.prinorex.fansjcc.data.response.StarFootPrintResp
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class ActorDynamicNewViewModel : BaseViewModel() {

    /**
     * The news list, PageInfo and error text are set independently, so an observer of one field
     * sees no change when another is set.
     */
    val actorDynamicListLiveData = MutableLiveData<List<StarDynamicResp>?>()
    val actorDynamicPageLiveData = MutableLiveData<PageInfo?>()
    val actorDynamicErrorLiveData = MutableLiveData<String?>()
    val starFootPrintListLiveData = MutableLiveData<List<StarFootPrintResp>?>()
    val starFootPrintPageLiveData = MutableLiveData<PageInfo?>()
    val starFootPrintErrorLiveData = MutableLiveData<String?>()

    /**
     * Trims actorId first, so " 42 " is sent as "42". A null, empty or whitespace-only id sets the
     * error LiveData and sends no request. page and size go out as decimal strings.
     */
    fun loadActorFootPrints(actorId: String?, page: Int, size: Int) {
        val id = actorId?.trim()
        if (id.isNullOrEmpty()) {
            starFootPrintErrorLiveData.value = "actorId 不能为空"
            return
        }
        ApiServices.getUserService()
            .getCelebrityFootprints(id, page.toString(), size.toString())
            .enqueue(object : BaseCallBack<List<StarFootPrintResp>>() {
                override fun onSuccess3(data: List<StarFootPrintResp>?) {
                    starFootPrintListLiveData.value = data
                }

                override fun onFailed(code: Int, msg: String?) {
                    starFootPrintErrorLiveData.value = msg
                }

                // The PageInfo passed to onError goes to the page LiveData, not the error one.
                override fun onError(pageInfo: PageInfo?) {
                    starFootPrintPageLiveData.value = pageInfo
                }
            })
    }

    /**
     * Uses the same id guard as loadActorFootPrints but takes no paging arguments and reports to
     * the news LiveData.
     */
    fun loadActorListNews(celebrityId: String?) {
        val trimmed = celebrityId?.trim()
        if (trimmed.isNullOrEmpty()) {
            actorDynamicErrorLiveData.value = "celebrityId 不能为空"
            return
        }
        ApiServices.getUserService()
            .getActorNewsV3(trimmed)
            .enqueue(object : BaseCallBack<List<StarDynamicResp>>() {
                override fun onSuccess3(data: List<StarDynamicResp>?) {
                    actorDynamicListLiveData.value = data
                }

                override fun onFailed(code: Int, msg: String?) {
                    actorDynamicErrorLiveData.value = msg
                }

                override fun onError(pageInfo: PageInfo?) {
                    actorDynamicPageLiveData.value = pageInfo
                }
            })
    }


}
