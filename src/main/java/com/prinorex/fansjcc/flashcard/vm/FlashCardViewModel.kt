/*
 * Loads the flash card tab list in one unpaged request. It publishes the list, a failure message
 * or an onError PageInfo into three separate LiveData for the screen to observe.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.FlashListTabItem
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class FlashCardViewModel : BaseViewModel() {
    val mDecorationListLiveData = AppLiveData<ArrayList<FlashListTabItem>>()
    val mDecorationListErrLiveData = AppLiveData<String?>()
    val mDecorationListPageLiveData = AppLiveData<PageInfo>()

    fun getFlashList() {
        // No parameters are sent. If getCardListNew() returns null, the call is skipped and all
        // three LiveData stay unchanged.
        ApiServices.getDataService().getCardListNew()?.enqueue(object : BaseCallBack<ArrayList<FlashListTabItem>>() {
            override fun onSuccess3(list: ArrayList<FlashListTabItem>?) {
                mDecorationListLiveData.setValue(list)
            }

            override fun onFailed(code: Int, message: String?) {
                mDecorationListErrLiveData.setValue(message)
            }

            override fun onError(pageInfo: PageInfo?) {
                mDecorationListPageLiveData.setValue(pageInfo)
            }
        })
    }
}
