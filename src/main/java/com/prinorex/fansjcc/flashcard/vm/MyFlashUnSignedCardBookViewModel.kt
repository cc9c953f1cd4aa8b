/*
 * Requests one page of a user's card books and forwards the callback results to three LiveData
 * fields: the list, an error message and the page info.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.bean.CardBookReq
import com.prinorex.fansjcc.pagedata.PageInfo

class MyFlashUnSignedCardBookViewModel : BaseViewModel() {
    val mDecorationListLiveData = MutableLiveData<List<CardBookBeam>>()
    val mDecorationListErrLiveData = MutableLiveData<String?>()

    val mDecorationListPageLiveData = MutableLiveData<PageInfo?>()

    fun getCardBooks(pageNo: Int, pageSize: Int, userId: Long?) {
        val req =  CardBookReq(pageNo, pageSize,userId,0)

        // If the data service is null, the method returns without sending a request or posting to
        // any LiveData.
        val call = ApiServices.getDataService()?.getUserCardBook(req)?:return

        call.enqueue(object : BaseCallBack<List<CardBookBeam>>() {
            override fun onSuccess3(data: List<CardBookBeam>?) {
                mDecorationListLiveData.setValue(data)
            }

            override fun onFailed(code: Int, errMsg: String?) {
                mDecorationListErrLiveData.setValue(errMsg)
            }

            // Publishes whatever PageInfo the callback passes, including null, without checking
            // it.
            override fun onError(page: PageInfo?) {
                mDecorationListPageLiveData.setValue(page)
            }
        })
    }
}
