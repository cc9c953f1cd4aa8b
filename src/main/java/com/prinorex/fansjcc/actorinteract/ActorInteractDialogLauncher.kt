/*
 * Decides whether to show the actor-interaction popup and shows it. It checks login and activity
 * state first, then asks the user service for pending popup data. Once the data comes back, it
 * checks the activity and the response again before it shows the dialog. Every branch in this code
 * reports its outcome to the optional DialogCallback as NO_SHOW or SHOW. Before a new dialog is
 * added, any existing fragment under the same tag is removed, so only one copy is attached.
 */
package com.prinorex.fansjcc.actorinteract

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ActorInteractPopupResp
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode
import com.prinorex.fansjcc.dialogtask.DialogCallback
import com.prinorex.fansjcc.personal_sign.dialogs.ActorInteractDialog
import com.prinorex.fansjcc.session.LoginManager

object ActorInteractDialogLauncher {


    @JvmStatic
    fun showIfEligible(activity: FragmentActivity, callback: DialogCallback?) {
        // 1. 未登录不弹
        if (!LoginManager.getInstance().isLoggedIn()) {
            callback?.onResult(MainDialogShowCode.NO_SHOW)
            return
        }
        // Skip the network call when the activity is already going away, since no dialog could be
        // attached to it.
        if (activity.isFinishing || activity.isDestroyed) {
            callback?.onResult(MainDialogShowCode.NO_SHOW)
            return
        }
        // 2. 请求弹窗数据
        ApiServices.getUserService()
            .getUnPopupInteract()
            .enqueue(object : BaseCallBack<ActorInteractPopupResp>() {
                override fun onSuccess3(resp: ActorInteractPopupResp?) {
                    // The response arrives asynchronously, so the activity may have finished while
                    // the request was in flight. Check it again before touching its
                    // FragmentManager.
                    if (activity.isFinishing || activity.isDestroyed) {
                        callback?.onResult(MainDialogShowCode.NO_SHOW)
                        return
                    }
                    // 数据不完整 → 不弹
                    if (resp == null || resp.interactType == null || resp.businessId == null) {
                        callback?.onResult(MainDialogShowCode.NO_SHOW)
                        return
                    }
                    val fm = activity.supportFragmentManager
                    removeDialog(fm)
                    // SHOW is reported before the dialog is shown, and the same callback is also
                    // handed to the dialog.
                    callback?.onResult(MainDialogShowCode.SHOW)
                    val dialog = ActorInteractDialog.newInstance(resp, callback)
                    dialog.show(fm, "ActorInteractDialog")
                }

                // 请求失败 → 不弹
                override fun onFailed(code: Int, response: String?) {
                    callback?.onResult(MainDialogShowCode.NO_SHOW)
                }
            })
    }

    /**
     * Clears any fragment under the dialog's tag, using state-loss-tolerant calls so this still
     * works after state has been saved. Failures are ignored.
     */
    private fun removeDialog(fm: FragmentManager) {
        val existing = fm.findFragmentByTag("ActorInteractDialog") ?: return
        if (existing is DialogFragment) {
            existing.dismissAllowingStateLoss()
        } else {
            try {
                fm.beginTransaction().remove(existing).commitAllowingStateLoss()
            } catch (_: Exception) {
            }
        }
        // Applies the pending removal now, so the old fragment is gone before show() adds a new
        // one under the same tag.
        try {
            fm.executePendingTransactions()
        } catch (_: Exception) {
        }
    }
}
