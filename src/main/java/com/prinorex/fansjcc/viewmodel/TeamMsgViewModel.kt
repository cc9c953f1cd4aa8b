/*
 * Sends a titled message to a fans group and reports success through updateRes, toasting the
 * server message on both success and failure.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.data.request.GroupMessageRequest
import com.prinorex.fansjcc.toast.ToastUtils2

class TeamMsgViewModel : BaseViewModel() {

    fun sendGroupMessage(groupId: String?, content: String?, title: String?) {
        val request = GroupMessageRequest(groupId, content, title)
        ApiServices.getUserService().sendGroupMessage(request)
                .enqueue(object : DataCallBack<Any>() {
                    override fun onFailed(code: Int, message: String?) {
                        message?.let { ToastUtils2.showShort(it) }
                    }

                    override fun onDataResult(data: Any?, message: String?) {
                        // Only true is ever posted. On failure updateRes is left untouched, so the
                        // toast is the only sign of the error.
                        updateRes.setValue(true)
                        message?.let { ToastUtils2.showShort(it) }
                    }

                })
    }

    val updateRes = MutableLiveData<Boolean>()

}
