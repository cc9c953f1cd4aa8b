/*
 * Shows a message's HTML in a WebView, either from HTML passed directly in the intent or by
 * fetching a system message detail through MessageViewModel and rendering its newPage field. Both
 * paths skip blank HTML, and ImageFitWebViewClient resizes images after each load.
 */
package com.prinorex.fansjcc.activity.message_center

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.databinding.ActivityRichTextBinding

class RichTextActivity: BaseVMActivity<ActivityRichTextBinding, MessageViewModel>() {

    var messageId : Long?=null
    var newPage : String?= null

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // When the extra is absent, getLongExtra returns -1, and that value is passed on as the
        // detail id.
        messageId = intent.getLongExtra("messageId" , -1)
        newPage = intent.getStringExtra("newPage")
        // isEmpty only catches null or "", so a newPage of "  " takes the else branch, where the
        // blank check drops it and neither HTML nor a detail request follows.
        if (TextUtils.isEmpty(newPage)) {
            viewModel.getUserSystemMessageDetail(messageId)
        }else {
            newPage?.let {
                val content = if (it.isBlank()) null else it
                content?.let { html ->
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initListener() {
        // JavaScript must be enabled for the javascript: URL that ImageFitWebViewClient loads
        // after each page to run.
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.webViewClient = ImageFitWebViewClient()
        // Only HTML arriving through the detail response is rendered here; a detail whose newPage
        // is null or blank leaves the WebView empty.
        viewModel.systemMessageDetail.observe(this) {
            it?.newPage?.let {
                val contentBody = if (it.isBlank()) null else it
                contentBody?.let { html ->
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
            }
        }

    }

    companion object {
        /**
         * 打开富文本
         */
        @JvmStatic
        fun openRichText(context: Context, newPage: String?) {
            startWithPageContent(context, newPage)
        }

        fun startWithMessageId(context: Context, messageId: Long?) {
            val intent = Intent(context, RichTextActivity::class.java)
            intent.putExtra("messageId", messageId)
            context.startActivity(intent)
        }

        fun startWithPageContent(context: Context, newPage: String?) {
            val intent = Intent(context, RichTextActivity::class.java)
            // NEW_TASK lets this start from a non-Activity context; CLEAR_TOP finishes any
            // activities above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("newPage", newPage)
            context.startActivity(intent)
        }
    }

}
