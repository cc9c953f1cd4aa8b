/*
 * Opens the purchase sheet from any Activity. It validates the code, walks the context chain to a
 * FragmentActivity, and chains the callbacks onto the dialog before showing it.
 */
package com.prinorex.fansjcc.eggsmash

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.toast.ToastUtils2

object HammerPurchaseLauncher {

    /**
     * 展示锤子购买弹窗。
     *
     * 1. 先校验 activityCode；
     * 2. 再从 Context 链里拿到 FragmentActivity；
     * 3. 最后用 BottomSheetDialogFragment.show(...) 展示。
     */
    fun show(
        activity: Activity,
        activityCode: String,
        onSuccess: ((Map<String, Any>) -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        val normalizedActivityCode = activityCode.trim()
        if (normalizedActivityCode.isEmpty()) {
            ToastUtils2.showShort(activity.getString(R.string.q7))
            return
        }

        // Without a FragmentActivity the call returns silently, with no toast and no callback.
        val fragmentActivity = findFragmentActivity(activity) ?: return
        HammerPurchaseBottomSheetDialog.create(normalizedActivityCode)
            .setOnResult(onSuccess)
            .setOnDismiss(onDismiss)
            .show(fragmentActivity.supportFragmentManager, "HammerPurchaseDialog")
    }

    fun findFragmentActivity(context: Context): FragmentActivity? {
        var current: Context? = context
        // Unwraps layers through baseContext until a FragmentActivity turns up; a context that is
        // not a ContextWrapper ends the walk with null.
        while (current is ContextWrapper) {
            if (current is FragmentActivity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
