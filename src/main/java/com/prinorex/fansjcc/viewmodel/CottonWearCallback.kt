/*
 * Finishes a cotton-doll wear request from MyUseDressUpViewModel: on success it toasts only for
 * action 1, posts the item and action to mCottonWearLivedata, then refreshes user info; a failure
 * only toasts the message.
 */
package com.prinorex.fansjcc.viewmodel

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 棉花娃娃穿戴回调，返回体是 Boolean
 */
internal class CottonWearCallback(
    private val action: Int,
    private val model: MyUseDressUpViewModel,
    private val item: UserDecorateVo,
) : BaseCallBack<Boolean>() {

    override fun onSuccess3(result: Boolean?) {
        if (action == 1) ToastUtils2.showShort("已取消佩戴")
        model.mCottonWearLivedata.value = Pair(item, action)
        model.getUserInfo()
    }

    override fun onFailed(code: Int, message: String?) {
        message?.let { ToastUtils2.showShort(it) }
    }
}
