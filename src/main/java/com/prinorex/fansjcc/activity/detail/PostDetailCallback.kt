/*
 * Handles the post-detail request result. Success ignores the returned bean and opens
 * NewsDetailActivity through launchWithFlag with the PostItemResponse held since construction,
 * while failure shows the server message as a toast.
 */
package com.prinorex.fansjcc.activity.detail

import android.content.Context
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.PostDetailRespBean
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.toast.ToastUtils2

internal class PostDetailCallback(
    private val context: Context,
    private val postItemResponse: PostItemResponse
) : BaseCallBack<PostDetailRespBean?>() {

    override fun onFailed(errorCode: Int, errorMessage: String?) {
        // A null message shows nothing, so a failure without text stays silent.
        if (errorMessage != null) {
            ToastUtils2.showShort(errorMessage)
        }
    }

    override fun onSuccess3(data: PostDetailRespBean?) {
        NewsDetailActivity.launchWithFlag(context, postItemResponse)
    }
}
