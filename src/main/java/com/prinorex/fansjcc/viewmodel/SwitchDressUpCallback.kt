/*
 * Completes a decoration switch started by MyUseDressUpViewModel.switchDressUp: on success it
 * toasts only for action 1, posts the item and action to mSwitchDressUpLivedata, and refreshes
 * user info; a failure only toasts the message.
 */
package com.prinorex.fansjcc.viewmodel

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 切换装扮回调
 */
internal class SwitchDressUpCallback(
    private val action: Int,
    private val model: MyUseDressUpViewModel,
    private val item: UserDecorateVo,
) : BaseCallBack<Any?>() {

    override fun onSuccess3(result: Any?) {
        if (action == 1) {
            ToastUtils2.showShort("已取消佩戴")
        }
        // 通知装扮切换结果
        model.mSwitchDressUpLivedata.value = Pair(item, action)
        // 获取最新用户信息
        model.getUserInfo()
    }

    override fun onFailed(code: Int, message: String?) {
        message?.let { ToastUtils2.showShort(it) }
    }
}
