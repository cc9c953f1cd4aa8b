package com.prinorex.fansjcc.image

import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DecoOutDetailResp
import com.prinorex.fansjcc.dialog4.MedalBottomDialog
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks

/**
 * Loads a medal's detail and shows it in the medal sheet on the activity in front. A blank id,
 * a failed request or no FragmentActivity in front shows nothing.
 */
fun fetchAndShowMedal(decorationId: String?, celebrityId: String?, showMine: Boolean) {
    if (decorationId.isNullOrBlank()) return
    ApiServices.getUserService().getDecorationUsageDetail(decorationId, celebrityId, showMine)
        .enqueue(object : BaseCallBack<DecoOutDetailResp>() {
            override fun onSuccess3(result: DecoOutDetailResp?) {
                val activity = AppLifecycleCallbacks.currentActivity as? FragmentActivity ?: return
                if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
                MedalBottomDialog.newInstance(result, celebrityId)
                    .show(activity.supportFragmentManager, "MedalBottomDialog")
            }

            override fun onFailed(code: Int, msg: String?) {}
        })
}
