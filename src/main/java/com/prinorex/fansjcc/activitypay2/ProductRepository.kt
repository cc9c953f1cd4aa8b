/*
 * Fetches the activity-pay product list for a purchase entry point and hands the result to the
 * caller's callbacks. The call is asynchronous through the shared user service, and exactly one of
 * onLoaded or onFailed runs per request once the callback fires.
 */
package com.prinorex.fansjcc.activitypay2

import com.prinorex.fansjcc.activitypurchase.ActivityPurchaseEntry
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ActivityPayProductListResp

object ProductRepository {

    fun loadProducts(
        entry: ActivityPurchaseEntry,
        activityCode: String,
        onLoaded: (ActivityPayProductListResp) -> Unit,
        onFailed: (code: Int, msg: String?) -> Unit
    ) {
        // The when covers the entry values the code lists, and each one routes to a request; here
        // GENERAL maps to the V2 product list.
        when (entry) {
            ActivityPurchaseEntry.GENERAL -> requestProductList(activityCode, onLoaded, onFailed)
        }
    }

    private fun requestProductList(
        activityCode: String,
        onSuccess: (ActivityPayProductListResp) -> Unit,
        onFail: (code: Int, msg: String?) -> Unit
    ) {
        ApiServices.getUserService().getActivityPayProductListV2(activityCode)
            .enqueue(object : BaseCallBack<ActivityPayProductListResp>() {
                override fun onSuccess3(d: ActivityPayProductListResp?) {
                    // A null body becomes a default-constructed response, so onLoaded never
                    // receives null and callers need no null check.
                    onSuccess(d ?: ActivityPayProductListResp())
                }

                override fun onFailed(code: Int, msg: String?) {
                    // Failure code and message are forwarded unchanged, leaving all error display
                    // to the caller.
                    onFail(code, msg)
                }
            })
    }
}
