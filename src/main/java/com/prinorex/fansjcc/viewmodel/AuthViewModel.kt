/*
 * Submits a real-name verification with the given name and id number and reports the outcome as a
 * single boolean through SingleDeliveryLiveData. A loading indicator is shown for the whole
 * request.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.RealNameRequest
import com.prinorex.fansjcc.image.SingleDeliveryLiveData

class AuthViewModel : BaseViewModel() {
    val authResult = SingleDeliveryLiveData<Boolean>()

    /**
     * 发起实名认证请求
     */
    fun submitAuthInfo(realName: String, idCard: String) {
        showLoading()
        val request = RealNameRequest("", idCard, realName)
        ApiServices.getUserService().submitRealName(request)
            .enqueue(object : BaseCallBack<Void>() {
                override fun onSuccess3(data: Void?) {
                    dismissLoading()
                    authResult.postValue(true)
                }

                override fun onFailed(code: Int, msg: String?) {
                    dismissLoading()
                    // The failure code and message are dropped; observers only learn that
                    // verification failed.
                    authResult.postValue(false)
                }
            })
    }
}
