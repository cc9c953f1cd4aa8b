/*
 * Fetches a doll's ID card data and shows it in a dialog. Each entry point first checks its
 * argument, then queues a user-service request, maps the response's doll and user into a card, and
 * passes that card to DiyDollIdCardDialog. openById opens the owner's view through showMine, and
 * openBySerial opens the public view through showPublic. Caller callbacks and flags are forwarded
 * unchanged.
 */
package com.prinorex.fansjcc.idcard

import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.mapper.DiyDollApiMapper
import com.prinorex.fansjcc.data.response.DiyDollsMineResp
import com.prinorex.fansjcc.diydoll.idcard.DiyDollIdCardDialog
import com.prinorex.fansjcc.toast.ToastUtils2

/** 证件弹框入口，业务层按场景注入回调。 */
object IdCardLauncher {

    /**
     * 打开证件查看入口。
     * @param id 手办 id，为空或不大于 0 时不发起请求
     */
    fun openById(
        activity: FragmentActivity,
        id: Long?,
        isVip: Boolean = false,
        onDismiss: (() -> Unit)? = null
    ) {
        if (id == null || id <= 0L) return
        ApiServices.getUserService().getMyDoll(null).enqueue(object : BaseCallBack<DiyDollsMineResp>() {
            override fun onFailed(code: Int, message: String?) {
                // On failure the server message is shown as a short toast only when it is
                // non-blank; otherwise the failure is silent and no dialog appears.
                message?.takeIf { it.isNotBlank() }?.let(ToastUtils2::showShort)
            }

            override fun onSuccess3(response: DiyDollsMineResp?) {
                // When the mapper yields no card, the callback returns without showing anything or
                // reporting an error.
                val card = DiyDollApiMapper.toIdCard(response?.doll, response?.user) ?: return
                DiyDollIdCardDialog.showMine(activity, card, isVip, onDismiss)
            }
        })
    }

    /**
     * Public counterpart of openById that looks a doll up by serial; showAuctionButton, openFrame
     * and both callbacks are not used here and are only forwarded to showPublic.
     */
    fun openBySerial(
        activity: FragmentActivity,
        serial: String?,
        onViewPublic: (() -> Unit)? = null,
        showAuctionButton: Boolean = true,
        openFrame: Boolean = false,
        onOpenFrame: (() -> Unit)? = null
    ) {
        // A null, empty or whitespace-only serial stops here with no request, toast or dialog.
        if (serial == null || serial.isBlank()) return
        ApiServices.getUserService().getUserDoll(serial, null).enqueue(object : BaseCallBack<DiyDollsMineResp>() {
            override fun onFailed(code: Int, message: String?) {
                message?.takeIf { it.isNotBlank() }?.let(ToastUtils2::showShort)
            }

            override fun onSuccess3(response: DiyDollsMineResp?) {
                val card = DiyDollApiMapper.toIdCard(response?.doll, response?.user) ?: return
                DiyDollIdCardDialog.showPublic(
                    activity,
                    card,
                    onViewPublic,
                    showAuctionButton,
                    openFrame,
                    onOpenFrame
                )
            }
        })
    }
}
