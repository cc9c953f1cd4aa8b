/*
 * Fetches the general activity home data through the user service and publishes the outcome on two
 * LiveData values that the fragment observes.
 */
package com.prinorex.fansjcc.activity.main.fragment.general

import androidx.compose.runtime.internal.StabilityInferred
import com.dataeye.base.ui.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.ResultCallBack
import com.prinorex.fansjcc.data.response.GeneralActivityHomeResp
import com.prinorex.fansjcc.pagedata.ApiResult

@StabilityInferred(parameters = 0)
class MainGeneralActivityViewModel : BaseViewModel() {
    /**
     * Null before the first load and after a failed one; the fragment shows the no-network state
     * for both.
     */
    private val homeData = MutableLiveData<GeneralActivityHomeResp?>()
    fun getHomeData(): MutableLiveData<GeneralActivityHomeResp?> = homeData

    private val errorMessage = MutableLiveData<String?>()
    fun getErrorMessage(): MutableLiveData<String?> = errorMessage

    /**
     * Each call starts a new request, and postValue lets the callback publish from any thread.
     * Success sets the data and clears the error. Failure clears the data and sets the response
     * message.
     */
    fun loadActivityList() {
        ApiServices.getUserService().getGeneralActivityHome()
            .enqueue(object : ResultCallBack<GeneralActivityHomeResp?>() {
                override fun onResult(response: ApiResult<GeneralActivityHomeResp?>) {
                    if (response.isSuccess()) {
                        homeData.postValue(response.data())
                        errorMessage.postValue(null)
                    } else {
                        homeData.postValue(null)
                        errorMessage.postValue(response.message())
                    }
                }
            })
    }
}
