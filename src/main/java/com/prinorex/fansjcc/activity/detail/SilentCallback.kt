/*
 * A callback whose success and failure handlers both do nothing, so every outcome is discarded.
 */
package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.callback.BaseCallBack

class SilentCallback : BaseCallBack<Any>() {
    override fun onSuccess3(response: Any?) {
    }

    override fun onFailed(code: Int, message: String?) {
    }
}
