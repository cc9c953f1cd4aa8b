/*
 * Loads the user's current outfit data and restores the default decoration through the user
 * service. loadDecorationHome publishes the response to decorationHome, while restoreDefault shows
 * a fixed confirmation toast and calls clear on restoreSuccessEvent. On failure, both methods show
 * the server's message as a short toast, but only when that message is not null.
 */
package com.prinorex.fansjcc.plushdoll.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.MyUseDressResp
import com.prinorex.fansjcc.image.SingleDeliveryLiveData
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.toast.ToastUtils2

class PlushDollOutfitViewModel : BaseViewModel() {

    val decorationHome = MutableLiveData<MyUseDressResp>()
    val restoreSuccessEvent = SingleDeliveryLiveData<Unit>()

    fun loadDecorationHome() {
        ApiServices.getUserService().getDecorationHome().enqueue(object : BaseCallBack<MyUseDressResp>() {
            override fun onFailed(code: Int, errMsg: String?) {
                // A failure with a null message produces no toast and no LiveData change.
                if (errMsg != null) {
                    ToastUtils2.showShort(errMsg)
                }
            }

            override fun onSuccess3(data: MyUseDressResp?) {
                decorationHome.value = data
            }
        })
    }

    fun restoreDefault() {
        ApiServices.getUserService().restoreDefaultDecoration().enqueue(object : BaseCallBack<Any>() {
            override fun onFailed(code: Int, errMsg: String?) {
                if (errMsg != null) {
                    ToastUtils2.showShort(errMsg)
                }
            }

            override fun onSuccess3(data: Any?) {
                ToastUtils2.showShort("已恢复默认")
                restoreSuccessEvent.clear()
            }
        })
    }
}
