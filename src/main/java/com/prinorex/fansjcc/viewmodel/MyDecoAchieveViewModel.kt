/*
 * Fetches the decorations an artist already owns and exposes them as read-only LiveData. Failures
 * are reported both as a toast and through decoErr.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ExistDecoItemBean
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 装扮成就
 */
class MyDecoAchieveViewModel : BaseViewModel() {

    private val _decoList = MutableLiveData<List<ExistDecoItemBean>>()
    val decoList: LiveData<List<ExistDecoItemBean>> = _decoList

    private val _decoErr = MutableLiveData<String?>()
    val decoErr: LiveData<String?> = _decoErr

    /**
     * 拉取装扮成就列表。
     */
    fun achieveDecoList(artistId: Long?) {
        ApiServices.getUserService().getExistingDecorations(artistId).enqueue(object : BaseCallBack<List<ExistDecoItemBean>>() {
            override fun onFailed(code: Int, msg: String?) {
                // decoErr accepts null, so a failure without a message still notifies observers,
                // while the toast is skipped.
                _decoErr.setValue(msg)
                if (msg != null) {
                    ToastUtils2.showShort(msg)
                }
            }

            override fun onSuccess3(data: List<ExistDecoItemBean>?) {
                _decoList.setValue(data)
            }
        })
    }
}
