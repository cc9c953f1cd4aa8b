/*
 * Opens the exchange sheet from any context and drives its content. showDialog trims the code and
 * unwraps the context to a FragmentActivity, and does nothing if either step fails. loadDetail
 * switches the view to loading and enqueues the detail request. ExchangeLoadCallback then calls
 * renderDetail or showError. The three show functions each leave exactly one of the loading text,
 * the content layout and the error label visible.
 */
package com.prinorex.fansjcc.diydoll.exchange

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.data.response.UserDollFragmentExchangeDetailResp
import com.prinorex.fansjcc.databinding.DialogDiyDollSetExchangeBinding
import com.prinorex.fansjcc.cottondoll2.ImageLoader
import kotlinx.coroutines.Job

object ExchangeHelper {

    fun showDialog(
        context: Context,
        assetCode: String,
        activityCode: String?,
        onExchanged: (() -> Unit)?,
    ) {
        val normalizedAssetCode = assetCode.trim()
        if (normalizedAssetCode.isEmpty()) {
            return
        }

        val activity = findFragmentActivity(context) ?: return
        DiyDollSetExchangeBottomSheetDialog
            .newInstance(normalizedAssetCode, activityCode)
            .setOnExchangedListener(onExchanged)
            .show(activity.supportFragmentManager, "DiyDollSetExchangeDialog")
    }

    private fun findFragmentActivity(context: Context): FragmentActivity? {
        var currentContext: Context? = context
        // Unwraps nested ContextWrapper layers, such as a themed wrapper around an activity. A
        // context that is not a wrapper ends the search with null.
        while (currentContext is ContextWrapper) {
            if (currentContext is FragmentActivity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }

    fun loadDetail(
        host: Fragment,
        context: Context,
        binding: DialogDiyDollSetExchangeBinding,
        assetCode: String,
        activityCode: String?,
        fragmentId: Int?,
        onLoaded: (UserDollFragmentExchangeDetailResp) -> Unit,
        onPreviewJob: (Job?) -> Unit,
        isActive: () -> Boolean,
    ) {
        // The loading state is set before the request so that earlier content or errors stay
        // hidden while it runs.
        showLoading(binding)
        ApiServices.getUserService().getDollFragmentExchangeDetail(
            activityCode,
            assetCode,
            fragmentId,
        ).enqueue(ExchangeLoadCallback(isActive, onLoaded, host, context, binding, onPreviewJob))
    }

    internal fun renderDetail(
        fragment: Fragment,
        context: Context,
        binding: DialogDiyDollSetExchangeBinding,
        detail: UserDollFragmentExchangeDetailResp,
        onPreviewJob: (Job?) -> Unit,
    ) {
        showContent(binding)
        // The job is handed back so that the owner can cancel it when its view is destroyed.
        onPreviewJob(
            ImageLoader.load(
                fragment,
                binding.image,
                detail.resolvePreviewUrl()
            )
        )
        val fragmentDetail = detail.fragment
        // Name fallback: a blank suitName trims to empty and falls back to fragmentName. If that
        // is also empty, the fixed default literal is shown.
        binding.fifthText.text = fragmentDetail?.suitName
            ?.trim()
            .ifNullOrEmpty { fragmentDetail?.fragmentName?.trim().orEmpty() }
            .ifEmpty { "套装" }
        // Missing balances are shown as 0.
        binding.fourthText.text = (detail.suitFragmentBalance ?: 0).toString()
        binding.sixthText.text = (detail.universalFragmentBalance ?: 0).toString()

        val showAcquire = fragmentDetail?.showAcquireButton == true
        binding.firstText.visibility = if (showAcquire) View.VISIBLE else View.GONE
        (binding.secondText.layoutParams as? LinearLayout.LayoutParams)?.run {
            marginStart = if (showAcquire) SDDisplayHelper.dpToPx(8) else 0
            binding.secondText.layoutParams = this
        }
    }

    private fun showContent(binding: DialogDiyDollSetExchangeBinding) {
        binding.thirdText.visibility = View.GONE
        binding.layout.visibility = View.VISIBLE
        binding.firstLabel.visibility = View.GONE
    }

    /**
     * The error text replaces the content entirely, and the loading indicator is hidden too.
     */
    internal fun showError(binding: DialogDiyDollSetExchangeBinding, message: String) {
        binding.thirdText.visibility = View.GONE
        binding.layout.visibility = View.GONE
        binding.firstLabel.visibility = View.VISIBLE
        binding.firstLabel.text = message
    }

    private fun showLoading(binding: DialogDiyDollSetExchangeBinding) {
        binding.thirdText.visibility = View.VISIBLE
        binding.layout.visibility = View.GONE
        binding.firstLabel.visibility = View.GONE
    }
}

/**
 * Unlike orEmpty, this replaces an empty string as well as null.
 */
private inline fun String?.ifNullOrEmpty(defaultValue: () -> String): String {
    return this?.takeIf(String::isNotEmpty) ?: defaultValue()
}
