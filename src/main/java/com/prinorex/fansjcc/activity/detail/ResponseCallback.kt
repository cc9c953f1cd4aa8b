/*
 * Receives each API result through onResult and does nothing with it.
 */
package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.callback.ResultCallBack
import com.prinorex.fansjcc.pagedata.ApiResult

class ResponseCallback : ResultCallBack<Any>() {
    override fun onResult(response: ApiResult<Any>) {
    }
}
