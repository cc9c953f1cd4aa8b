/*
 * Shows one charity certificate that arrives as JSON in the launching intent, and lets the user
 * close the screen or save the certificate as a poster. The launch function serializes the
 * certificate with Gson into an extra, and the lazy certificate property parses it back the first
 * time initView reads it.
 */
package com.prinorex.fansjcc.activity.charity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dataeye.base.ui.BaseActivity
import com.dataeye.design.utils.SDStatusBarHelper
import com.google.gson.Gson
import com.prinorex.fansjcc.charity3.CharityCertificateFormatter
import com.prinorex.fansjcc.charity.CharityCertificatePosterHelper
import com.prinorex.fansjcc.data.model.CharityCertificate
import com.prinorex.fansjcc.databinding.ActivityCharityCertificateBinding
import com.prinorex.fansjcc.image.setThrottledClick

class CharityCertificateActivity : BaseActivity<ActivityCharityCertificateBinding>() {

    /**
     * Parsed lazily with the same Gson type that launch used to encode it, so the extra is read
     * only when the activity's intent is available.
     */
    val certificate: CharityCertificate by lazy {
        Gson().fromJson(intent.getStringExtra(EXTRA_CERTIFICATE), CharityCertificate::class.java)
    }

    private val groupId: Long by lazy {
        intent.getLongExtra(EXTRA_GROUP_ID, 0L)
    }

    override fun initView(savedInstanceState: Bundle?) {
        SDStatusBarHelper.setStatusBarDarkMode(this)
        binding.imageSecond.setThrottledClick { finish() }
        CharityCertificateFormatter.bindCertificate(binding.cardInclude, certificate)
        // This runs after bindCertificate, so if the formatter also writes this view, this value
        // is the one shown; a null issue date shows as an empty string.
        binding.cardInclude.tvIssueDate.text = certificate.issueDate.orEmpty()
        binding.imageFirst.setThrottledClick {
            CharityCertificatePosterHelper.saveCertificatePoster(this, certificate)
        }
    }

    companion object {
        private const val EXTRA_CERTIFICATE = "extra_charity_certificate"
        private const val EXTRA_GROUP_ID = "fan_club_group_id"

        /**
         * The extras are written under the same keys the lazy properties read, so callers should
         * start this screen only through this function.
         */
        fun launch(context: Context, certificate: CharityCertificate, groupId: Long) {
            context.startActivity(Intent(context, CharityCertificateActivity::class.java).apply {
                putExtra(EXTRA_CERTIFICATE, Gson().toJson(certificate))
                putExtra(EXTRA_GROUP_ID, groupId)
            })
        }
    }
}
