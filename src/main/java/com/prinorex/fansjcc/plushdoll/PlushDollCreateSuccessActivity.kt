/*
 * Shows the result screen after a plush doll is created. Callers build the launch intent with
 * createIntent, which serializes the preview pages to JSON with Gson and trims the guard name and
 * number. initView parses the pages back and closes at once if there are none. Otherwise it saves
 * any important guard numbers to PreferenceStore, fills the number and name texts from the extras
 * or the first page, and starts a looping image load into the icon image. Tapping the title
 * returns the pages with RESULT_OK, and onDestroy cancels the stored load job and clears the icon
 * image.
 */
package com.prinorex.fansjcc.plushdoll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dataeye.base.ui.BaseVMActivity
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.firework.FireWorkFactory
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewData
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewPage
import com.prinorex.fansjcc.databinding.ActivityPlushDollCreateSuccessBinding
import androidx.lifecycle.lifecycleScope
import com.prinorex.fansjcc.plushdoll.viewmodel.PlushDollCreateSuccessViewModel
import com.prinorex.fansjcc.prefs.PreferenceStore
import kotlinx.coroutines.Job

class PlushDollCreateSuccessActivity : BaseVMActivity<ActivityPlushDollCreateSuccessBinding, PlushDollCreateSuccessViewModel>() {

    companion object {
        /**
         * These keys are shared by createIntent, initView and the result intent, and
         * EXTRA_PAGES_JSON is reused as the result key, so the caller reads the pages back under
         * the same name.
         */
        private const val EXTRA_PAGES_JSON = "extra_plush_success_pages_json"
        private const val EXTRA_GUARD_NAME = "extra_plush_success_guard_name"
        private const val EXTRA_GUARD_NO = "extra_plush_success_guard_no"
        private const val EXTRA_IMPORTANT_GUARD_NOS = "extra_plush_success_important_guard_nos"

        fun createIntent(
            context: Context,
            pages: List<PlushUnlockPreviewPage>,
            guardName: String?,
            guardNumber: String?,
            importantGuardNumbers: List<String>? = null
        ): Intent {
            return Intent(context, PlushDollCreateSuccessActivity::class.java).apply {
                putExtra(EXTRA_PAGES_JSON, Gson().toJson(pages))
                // A null name or number is stored as an empty string, so the ifEmpty fallbacks in
                // initView cover both missing and blank values.
                putExtra(EXTRA_GUARD_NAME, guardName?.trim().orEmpty())
                putExtra(EXTRA_GUARD_NO, guardNumber?.trim().orEmpty())
                // Entries are trimmed and blanks are dropped, so [" 12 ", "", "  "] becomes
                // ["12"]; when nothing survives, the extra is not put at all.
                val importantNos = (importantGuardNumbers ?: emptyList())
                    .mapNotNull { it.trim().takeIf { s -> s.isNotEmpty() } }
                if (importantNos.isNotEmpty()) {
                    putStringArrayListExtra(EXTRA_IMPORTANT_GUARD_NOS, ArrayList(importantNos))
                }
            }
        }
    }

    /**
     * Holds the job returned by the loader so onDestroy can cancel the animation.
     */
    private var gifJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        val pages = PlushUnlockPreviewData.parsePagesFromJson(intent.getStringExtra(EXTRA_PAGES_JSON).orEmpty())

        // With no pages there is nothing to show, so the screen finishes before any binding is
        // filled.
        if (pages.isEmpty()) {
            finish()
            return
        }
        // Only a list that is present and non-empty reaches PreferenceStore.
        intent.getStringArrayListExtra(EXTRA_IMPORTANT_GUARD_NOS)?.takeIf { it.isNotEmpty() }?.let { list ->
            PreferenceStore.addNoImportantNumbers(list)
        }
        val page = pages.first()
        // The name falls back from the trimmed extra to the first page's trimmed subtitle, then to
        // a fixed default; with an extra of "  " and an empty subtitle, the default is shown.
        val guardName = intent.getStringExtra(EXTRA_GUARD_NAME)?.trim().orEmpty()
            .ifEmpty { page.subtitle.trim() }
            .ifEmpty { "守护娃娃" }
        // A missing or blank guard number is shown as "--".
        val guardNumber = intent.getStringExtra(EXTRA_GUARD_NO)?.trim().orEmpty().ifEmpty { "--" }
        binding.messageText.text = guardNumber
        binding.actionText.text = getString(R.string.plush_success_guard_name, guardName)

        // The placeholder drawable is passed as fallbackRes for the loader to use.
        gifJob = PlushDollApngLoader.loadLoopOrGlide(
            scope = lifecycleScope,
            imageView = binding.iconImage,
            url = page.gifUrl,
            fallbackRes = R.drawable.plush_success_hero_placeholder
        )

        binding.titleText.setOnClickListener {
            // The same pages are serialized again under the launch key, so the caller gets back
            // exactly what was shown.
            val data = Intent().apply {
                putExtra(EXTRA_PAGES_JSON, Gson().toJson(pages))
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        // The job is cancelled and the icon image is cleared through FireWorkFactory before the
        // base class tears down.
        gifJob?.cancel()
        FireWorkFactory.clear(binding.iconImage)
        super.onDestroy()
    }
}
