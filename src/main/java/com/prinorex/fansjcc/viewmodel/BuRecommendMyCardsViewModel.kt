/*
 * Fetches the user's recommendation cards for a given state string. It exposes either the result
 * or the error message through two public MutableLiveData fields that callers observe.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.reponse_recommend.MakeUpPushMyCard
import androidx.lifecycle.MutableLiveData

class BuRecommendMyCardsViewModel : BaseViewModel() {
    val myPushCardData = MutableLiveData<MakeUpPushMyCard?>() //我的推荐卡列表
    val myPushCardErr = MutableLiveData<String?>() //请求接口错误信息

    /**
     * 我的推荐卡列表
     */
    fun getMyPushCard(state: String) {
        ApiServices.getUserService().getMyPushCard(state).enqueue(object : BaseCallBack<MakeUpPushMyCard?>() {
            override fun onFailed(code: Int, message: String?) {
                // The message is forwarded even when null, so observers can receive a null error.
                myPushCardErr.value = message
            }

            override fun onSuccess3(data: MakeUpPushMyCard?) {
                myPushCardData.value = data
            }
        })
    }
}
