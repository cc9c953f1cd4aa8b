/*
 * Plays preview pages that arrive as JSON in the launch intent through a PreviewController,
 * finishing at once if none parse. The controller's close callback and the back key both route
 * through finishPreview. For intents built by createPaySuccessIntent, the first finishPreview also
 * shows the optional toast, stores the pay-success flag and publishes the cotton_dolls_pay_success
 * event. The controller is released both there and in onDestroy.
 */
package com.prinorex.fansjcc.plushdoll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.dataeye.base.ui.BaseVMActivity
import com.google.gson.Gson
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewData
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewPage
import com.prinorex.fansjcc.databinding.ActivityPlushDollCreatePreviewBinding
import com.prinorex.fansjcc.doll.PreviewController
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.imagerequest.ImageRequests
import com.prinorex.fansjcc.plushdoll.viewmodel.PlushDollCreatePreviewViewModel
import com.prinorex.fansjcc.prefs.PreferenceStore
import com.prinorex.fansjcc.toast.ToastUtils2

class PlushDollCreatePreviewActivity : BaseVMActivity<ActivityPlushDollCreatePreviewBinding, PlushDollCreatePreviewViewModel>() {

    private var previewController: PreviewController? = null
    /** 关闭回调与返回键都会走 finishPreview，防止重复处理付款成功回调。 */
    private var payCallbackHandled = false

    override fun initView(savedInstanceState: Bundle?) {
        val pages = PlushUnlockPreviewData.parsePagesFromJson(
            intent.getStringExtra("extra_plush_unlock_pages_json").orEmpty(),
        )
        // Returns before creating the controller or back handler; onDestroy copes because
        // previewController stays null.
        if (pages.isEmpty()) {
            finish()
            return
        }

        previewController = PreviewController(
            binding = mBinding,
            individualLoader = ImageRequests.create(this),
            pages = pages,
        ).apply {
            setOnClose { finishPreview() }
            start()
        }
        // Registered enabled and tied to this lifecycle, so the back key runs finishPreview
        // instead of the default back handling.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishPreview()
                }
            },
        )
    }

    private fun finishPreview() {
        // A missing extra counts as false, so intents from createIntent skip the pay-success
        // steps.
        if (intent.getBooleanExtra("extra_plush_atlas_pay_success_callback", false) && !payCallbackHandled) {
            payCallbackHandled = true
            // Null, empty or whitespace-only toast text shows nothing, but the flag and event are
            // still sent.
            intent.getStringExtra("extra_plush_pay_success_toast")
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let(ToastUtils2::showShort)
            PreferenceStore.setPaySuccess(true)
            // 广播付款成功事件
            ActivityEventBus.getInstance().publish("cotton_dolls_pay_success", EventPayload(null))
        }
        previewController?.release()
        // Cleared after release so onDestroy, which follows finish, does not release the
        // controller again.
        previewController = null
        finish()
    }

    override fun onDestroy() {
        previewController?.release()
        previewController = null
        super.onDestroy()
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            pages: List<PlushUnlockPreviewPage>,
        ): Intent =
            Intent(context, PlushDollCreatePreviewActivity::class.java).apply {
                // Pages travel as Gson JSON and are read back with parsePagesFromJson in initView.
                putExtra("extra_plush_unlock_pages_json", Gson().toJson(pages))
            }

        /** 付款成功后播放：关闭时弹出提示并发送付款成功事件。 */
        fun createPaySuccessIntent(
            context: Context,
            pages: List<PlushUnlockPreviewPage>,
            paySuccessToast: String?,
        ): Intent =
            createIntent(context, pages).apply {
                // The two extras read by finishPreview; the toast may be null, which finishPreview
                // treats as no toast.
                putExtra("extra_plush_atlas_pay_success_callback", true)
                putExtra("extra_plush_pay_success_toast", paySuccessToast)
            }
    }
}
