package com.prinorex.fansjcc.image

import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DecoOutDetailResp
import com.prinorex.fansjcc.dialog4.MedalBottomDialog
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks

/**
 * 点击用户佩戴的勋章：按勋章 id 取勋章详情，在当前页面弹出勋章弹窗（MedalBottomDialog）。
 * autoScrollToTarget：弹窗直接定位到这枚勋章（弹窗只展示这一枚）。
 */
fun fetchAndShowMedal(decorationId: String?, celebrityId: String?, autoScrollToTarget: Boolean) {
    if (decorationId.isNullOrEmpty()) return
    ApiServices.getUserService().getDecorationUsageDetail(decorationId, celebrityId, null)
        .enqueue(object : BaseCallBack<DecoOutDetailResp>() {
            override fun onSuccess3(detail: DecoOutDetailResp?) {
                val activity = AppLifecycleCallbacks.currentActivity as? FragmentActivity ?: return
                if (activity.isFinishing || activity.isDestroyed) return
                MedalBottomDialog.newInstance(detail, celebrityId)
                    .show(activity.supportFragmentManager, "MedalBottomDialog")
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        })
}
