/*
 * Backs the decoration detail screen: it loads one decoration's details, exchanges for it, and
 * wears or removes it. After a successful exchange or switch, it re-requests the login user's info
 * and the same decoration's details so both reflect the change. Failures surface only as toasts.
 * The user info refresh stores its result in UserInfoHolder rather than in a LiveData.
 */
package com.prinorex.fansjcc.viewmodel

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DecorationDetBean
import com.prinorex.fansjcc.data.response.ExchangeDecoRequest
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.toast.ToastUtils2

class DressUpDetailViewModel : BaseViewModel() {

    val mDecorationDetailLivedata = AppLiveData<DecorationDetBean>()
    val mExchangeDecoLivedata = AppLiveData<Boolean>()
    val mRefreshDkpLiveData = AppLiveData<Boolean>()

    fun exchangeDecoration(decorationId: String) {
        val request = ExchangeDecoRequest(decorationId)
        val observable = ApiServices.getUserService().exchangeDecoration(request)
        observable.enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(data: Any?) {
                // Passing true makes a later successful user info fetch also set
                // mRefreshDkpLiveData. The exchange flag below is set right after both refreshes
                // are enqueued, without waiting for their responses.
                getUserInfo(true)
                getDecorationDetail(decorationId)
                mExchangeDecoLivedata.setValue(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                msg?.let { ToastUtils2.showShort(it) }
            }
        })
    }

    fun getDecorationDetail(decorationId: String) {
        ApiServices.getUserService().getDecorationDetail(decorationId).enqueue(
            object : BaseCallBack<DecorationDetBean>() {
                override fun onSuccess3(bean: DecorationDetBean?) {
                    mDecorationDetailLivedata.setValue(bean)
                }

                override fun onFailed(code: Int, msg: String?) {
                    msg?.let { ToastUtils2.showShort(it) }
                }
            }
        )
    }

    fun getUserInfo(refreshDkp: Boolean = false) {
        // Logged-out users send no request, so mRefreshDkpLiveData is not set even when refreshDkp
        // is true.
        if (!LoginManager.getInstance().isLoggedIn) {
            return
        }
        ApiServices.getUserService().getLoginUserInfo().enqueue(object : BaseCallBack<UserInfo>() {
            override fun onSuccess3(info: UserInfo?) {
                // A null body is ignored. Otherwise the refresh flag is set first and then the
                // shared holder is updated.
                if (info != null) {
                    if (refreshDkp) mRefreshDkpLiveData.setValue(true)
                    UserInfoHolder.getInstance().updateUserInfo(info)
                }
            }
            override fun onFailed(code: Int, msg: String?) {}
        })
    }

    fun switchDressUp(dkpType: Int?, decorationId: String, isPick: Int) {
        ApiServices.getUserService().switchDecoration(dkpType).enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(data: Any?) {
                // isPick == 1 selects the first toast text and any other value selects the second.
                // Only dkpType is sent to the server, and decorationId is used only for the detail
                // refresh.
                if (isPick == 1) {
                    ToastUtils2.showShort("已取消佩戴")
                } else {
                    ToastUtils2.showShort("装扮成功")
                }
                // Called without the flag, so this refresh never sets mRefreshDkpLiveData.
                getUserInfo()
                getDecorationDetail(decorationId)
            }
            override fun onFailed(code: Int, msg: String?) {
                msg?.let { ToastUtils2.showShort(it) }
            }
        })
    }
}
