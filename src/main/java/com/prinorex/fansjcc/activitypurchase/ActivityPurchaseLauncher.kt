/*
 * Opens the activity purchase bottom sheet from an Activity after checking the activity code. A
 * FragmentActivity is looked up by unwrapping ContextWrapper layers so the dialog can be shown
 * through the support fragment manager. If the code is blank a toast is shown, and if no
 * FragmentActivity is found the call returns without showing anything.
 */
package com.prinorex.fansjcc.activitypurchase

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.toast.ToastUtils2

object ActivityPurchaseLauncher {

    // Walks the ContextWrapper chain until the hosting FragmentActivity is found.
    fun findFragmentActivity(context: Context?): FragmentActivity? {
        var ctx: Context? = context
        // A plain Activity that is not a FragmentActivity is still a ContextWrapper, so the loop
        // keeps unwrapping base contexts and ends with null.
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    fun showPurchaseDialog(
        activity: Activity,
        activityCode: String,
        entry: ActivityPurchaseEntry,
        source: String?,
        onResult: ((Map<String, Any>) -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        val cleanCode = activityCode.trim()
        // A code made only of whitespace is rejected here, and the dialog receives the trimmed
        // code.
        if (cleanCode.isEmpty()) {
            ToastUtils2.showShort(activity.getString(R.string.activity_code_empty))
            return
        }
        val fragmentActivity = findFragmentActivity(activity) ?: return
        ActivityPurchaseBottomSheetDialog.newInstance(cleanCode, entry, source)
            .setOnResultListener(onResult)
            .setOnDismissListener(onDismiss)
            .show(fragmentActivity.supportFragmentManager, "ActivityPurchaseDialog")
    }
}
