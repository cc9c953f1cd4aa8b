/*
 * Loads team DKP rank dates and paged team rank lists from the user service and exposes them
 * through LiveData. Date responses are cached in two separate holders chosen by type. getDateList
 * reads their formattedDates back synchronously, so it returns null until getGroupDkpRankDate has
 * succeeded for that type. groupDKPList sends success, failure and error to three separate
 * holders.
 */
package com.prinorex.fansjcc.short_drama.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DkpRankDateResp
import com.prinorex.fansjcc.data.response.GroupDkpItemBean
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class TeamRankingViewModel : BaseViewModel() {
    val mShortDramaLiveData = MutableLiveData<List<GroupDkpItemBean?>?>()
    val mShortDramaErrorLiveData = MutableLiveData<String?>()
    val mShortDramaPagerLiveData = MutableLiveData<PageInfo?>()
    val mRankDateLiveWeekData = MutableLiveData<DkpRankDateResp?>()
    val mRankDateLiveMonthData = MutableLiveData<DkpRankDateResp?>()

    /**
     * The type picks which cached date response to read; a type other than 0 or 1, or a holder not
     * yet filled, returns null.
     */
    fun getDateList(type: Int): List<String?>? {
        when (type) {
            0 -> {
                return mRankDateLiveMonthData.getValue()?.formattedDates
            }

            1 -> {
                return mRankDateLiveWeekData.getValue()?.formattedDates
            }
        }
        return null
    }

    fun getGroupDkpRankDate(type: Int = 0) {
        ApiServices.getUserService().getDkpRankDate(type)
            .enqueue(object : BaseCallBack<DkpRankDateResp?>() {
                override fun onFailed(code: Int, message: String?) {
                    message?.let { ToastUtils2.showShort(it) }
                }

                override fun onError(error: PageInfo?) {
                    // Only the base handling runs, so no PageInfo is published for date requests.
                    super.onError(error)
                }

                override fun onSuccess3(list: DkpRankDateResp?) {
                    // Any nonzero type is stored in the month holder.
                    if (type == 0) {
                        mRankDateLiveWeekData.setValue(list)
                    } else {
                        mRankDateLiveMonthData.setValue(list)
                    }
                }
            })
    }

    fun groupDKPList(page: Int, pageSize: Int, groupId: Int?, date: String?, keyword: String? = null) {
        // A missing date or group id returns before any request, leaving all LiveData unchanged
        // and giving observers no signal.
        date ?: return
        groupId ?: return
        ApiServices.getUserService().searchDkpGroupList(page, pageSize, groupId, date, keyword)
            .enqueue(object : BaseCallBack<List<GroupDkpItemBean>>() {
                override fun onFailed(code: Int, message: String?) {
                    mShortDramaErrorLiveData.setValue(message)
                }

                override fun onError(error: PageInfo?) {
                    super.onError(error)
                    mShortDramaPagerLiveData.setValue(error)
                }

                override fun onSuccess3(list: List<GroupDkpItemBean>?) {
                    mShortDramaLiveData.setValue(list)
                }
            })
    }
}
