/*
 * Loads sign-card statistics and a paged sign-card list through the user service and publishes the
 * results into public MutableLiveData, which the screen observes and may also write to. A failed
 * count only toasts, while list failures, page info and list data each go to their own LiveData.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.reponse_sign.ItemKeyValue
import com.prinorex.fansjcc.data.reponse_sign.SignCardsResp
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 签卡相关ViewModel
 */
class MyBuSignCardViewModel: BaseViewModel() {

    /**
     * 签卡列表相关数据
     */
    val mSignCardsResp = androidx.lifecycle.MutableLiveData<MutableList<SignCardsResp>>()
    val mSignCardsErr = androidx.lifecycle.MutableLiveData<String>()
    val mSignCardsPage = androidx.lifecycle.MutableLiveData<PageInfo>()
    val mItemKeyValueLiveData = androidx.lifecycle.MutableLiveData<MutableList<ItemKeyValue>>()

    /**
     * 签卡统计
     */
    fun getCardCnt() {
        ApiServices.getUserService().getCardsCount().enqueue(object : BaseCallBack<MutableList<ItemKeyValue>>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    ToastUtils2.showShort(it)
                }
            }

            override fun onSuccess3(data: MutableList<ItemKeyValue>?) {
                mItemKeyValueLiveData.setValue(data)
            }
        })
    }

    /**
     * 签卡列表
     */
    fun getSignCardList(celebrityId: String, state: String, page: Int, pageSize: Int) {
        // Each call replaces mSignCardsResp with the returned page rather than appending. A
        // failure with a null message leaves mSignCardsErr unchanged.
        ApiServices.getUserService().getSignCardList(celebrityId, state, page, pageSize).enqueue(object :
            BaseCallBack<MutableList<SignCardsResp>?>() {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let {
                    mSignCardsErr.setValue(msg)
                }
            }

            override fun onError(pageInfo: PageInfo?) {
                // The base handling runs before the page info is published to mSignCardsPage.
                super.onError(pageInfo)
                mSignCardsPage.setValue(pageInfo)
            }

            override fun onSuccess3(data: MutableList<SignCardsResp>?) {
                mSignCardsResp.setValue(data)
            }
        })
    }

}
