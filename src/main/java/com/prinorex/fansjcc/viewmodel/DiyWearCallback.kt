/*
 * Finishes a DIY-doll wear request from MyUseDressUpViewModel.diyDollWear. On success it toasts
 * when cancel is set, hands any returned doll to DiyDollState, posts the item and action to
 * mCottonWearLivedata, and refreshes user info; a failure only toasts.
 */
package com.prinorex.fansjcc.viewmodel

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.data.response.UserDecorateVo
import com.prinorex.fansjcc.Aa.DiyDollState
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * DIY娃娃穿戴请求的返回体是 DiyDollsUserDoll
 */
internal class DiyWearCallback(
    private val cancel: Boolean,
    private val model: MyUseDressUpViewModel,
    private val item: UserDecorateVo,
    private val action: Int,
) : BaseCallBack<DiyDollsUserDoll>() {

    override fun onSuccess3(doll: DiyDollsUserDoll?) {
        if (cancel) ToastUtils2.showShort("已取消佩戴")
        // A null body skips the doll-state update, but the result is still published below.
        doll?.let { DiyDollState.updateUserDoll(it) }
        model.mCottonWearLivedata.value = Pair(item, action)
        model.getUserInfo()
    }

    override fun onFailed(code: Int, message: String?) {
        message?.let { ToastUtils2.showShort(it) }
    }
}
