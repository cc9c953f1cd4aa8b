/*
 * Turns the result of the exchange detail request into view updates through ExchangeHelper. Both
 * paths are skipped when isActive reports that the host view is gone.
 */
package com.prinorex.fansjcc.diydoll.exchange

import android.content.Context
import androidx.fragment.app.Fragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserDollFragmentExchangeDetailResp
import com.prinorex.fansjcc.databinding.DialogDiyDollSetExchangeBinding
import kotlinx.coroutines.Job

internal class ExchangeLoadCallback(
    private val isActive: () -> Boolean,
    private val onLoaded: (UserDollFragmentExchangeDetailResp) -> Unit,
    private val fragment: Fragment,
    private val context: Context,
    private val binding: DialogDiyDollSetExchangeBinding,
    private val onPreviewJob: (Job?) -> Unit,
) : BaseCallBack<UserDollFragmentExchangeDetailResp>() {

    override fun onFailed(code: Int, msg: String?) {
        // Checked first because the binding may belong to a destroyed view.
        if (!isActive()) {
            return
        }

        // A null or blank server message is replaced by the generic load-failure string.
        val message = msg?.takeUnless { it.isBlank() } ?: context.getString(R.string.exchange_detail_load_failed)
        ExchangeHelper.showError(binding, message)
    }

    override fun onSuccess3(resp: UserDollFragmentExchangeDetailResp?) {
        if (!isActive()) {
            return
        }

        // A successful call with no body is shown as the same failure as onFailed.
        if (resp == null) {
            ExchangeHelper.showError(binding, context.getString(R.string.exchange_detail_load_failed))
            return
        }

        // Stored before rendering so that the host's exchange action has the detail as soon as the
        // content is visible.
        onLoaded(resp)
        ExchangeHelper.renderDetail(fragment, context, binding, resp, onPreviewJob)
    }
}
