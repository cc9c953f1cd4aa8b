/*
 * Loads a celebrity's assisting managers into an observable result and error. It trims the id and
 * rejects a blank one locally, without a request. A success clears any earlier error before
 * publishing the data, and a failure publishes the server message.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.AssistingManagersResponse
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.repository.AssistingManagerRepository

class AssistingManagerListViewModel : BaseViewModel() {
    private val repository = AssistingManagerRepository()

    private val _data = AppLiveData<AssistingManagersResponse>()
    val data: LiveData<AssistingManagersResponse> = _data

    private val _error = AppLiveData<String>()
    val error: LiveData<String> = _error

    fun load(celebrityId: String) {
        val safe = celebrityId.trim()
        if (safe.isEmpty()) {
            _error.value = "celebrityId 不能为空"
            return
        }
        repository.fetchAssistingManagers(safe, object : BaseCallBack<AssistingManagersResponse>() {
            override fun onSuccess3(data: AssistingManagersResponse?) {
                // null is published to clear an earlier message, so observers of error must accept
                // null.
                _error.value = null
                _data.value = data
            }

            override fun onFailed(code: Int, msg: String?) {
                _error.value = msg
            }
        })
    }
}
