package com.prinorex.fansjcc.navigation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.adapter2.StarlightBoxIconClickPayload
import com.prinorex.fansjcc.dialog4.StarlightBabyBoxDetailDialogFragment

/**
 * 星光宝箱图标点击：按负载（宝箱 / 解锁预览快照）弹出宝箱详情；宝箱已不可用时回调 onBindingChanged。
 */
object PayloadClickHandler {

    @JvmStatic
    fun handle(view: View, payload: StarlightBoxIconClickPayload, onBindingChanged: (() -> Unit)? = null) {
        val activity = SDActivityUtils.getActivity(view) as? AppCompatActivity ?: return
        StarlightBabyBoxDetailDialogFragment.showBabyBoxDetail(
            activity,
            payload.type,
            payload.boxId,
            payload.snapshotId,
            payload.celebrityId,
        ) { onBindingChanged?.invoke() }
    }
}
