/*
 * A reusable, stateless callback that toasts the server message on success or failure and ignores
 * page info, for requests whose result changes no screen state.
 */
package com.prinorex.fansjcc.viewmodel

import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class StarRallyReadCallback : DataCallBack<Any>() {
    override fun onFailed(code: Int, msg: String?) {
        if (msg != null) {
            ToastUtils2.showShort(msg)
        }
    }

    override fun onError(pageInfo: PageInfo?) {}
    override fun onDataResult(data: Any?, msg: String?) {
        if (msg != null) {
            ToastUtils2.showShort(msg)
        }
    }
}
