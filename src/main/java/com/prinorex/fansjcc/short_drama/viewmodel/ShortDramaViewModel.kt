/*
 * Fetches short-drama rank pages and the list of filter dates from the user service, and publishes
 * each outcome through LiveData. A rank request sends its result to one of three holders: the list
 * on success, the message on failure, or the PageInfo on error. Observers must watch all three to
 * see every outcome. The date list is cached in a LiveData and read back synchronously through
 * dateList, which stays null until getOnlineDate succeeds.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class ShortDramaViewModel : BaseViewModel() {
    val mShortDramaLiveData = MutableLiveData<List<ItemShortDramaRankBean?>?>()
    val mShortDramaErrorLiveData = MutableLiveData<String?>()
    val mShortDramaPagerLiveData = MutableLiveData<PageInfo?>()
    val mFilterDateShortDramaLiveData = MutableLiveData<MutableList<String?>?>()

    fun filterShortDrama(page: Int, pageSize: Int, flag: Int, date: String?) {
        ApiServices.getUserService().getPlayletRankList(page, pageSize, flag, date)
            .enqueue(object : BaseCallBack<List<ItemShortDramaRankBean>>() {
                override fun onFailed(code: Int, message: String?) {
                    mShortDramaErrorLiveData.setValue(message)
                }

                override fun onError(error: PageInfo?) {
                    super.onError(error)
                    mShortDramaPagerLiveData.setValue(error)
                }

                override fun onSuccess3(list: List<ItemShortDramaRankBean>?) {
                    mShortDramaLiveData.setValue(list)
                }
            })
    }

    val dateList: List<String?>?
        get() = mFilterDateShortDramaLiveData.getValue()

    fun getOnlineDate() {
        ApiServices.getUserService().playletOnlineDates
            .enqueue(object : BaseCallBack<List<String>>() {
                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                }

                override fun onSuccess3(list: List<String>?) {
                    // Copies the response into a mutable list so "default" can sit at index 0; for
                    // example, ["a","b"] becomes ["default","a","b"], and a null response stores
                    // null.
                    val list: MutableList<String?>? = list?.toMutableList()
                    if (list != null) {
                        list.add(0, "default")
                    }
                    mFilterDateShortDramaLiveData.setValue(list)
                }
            })
    }
}
