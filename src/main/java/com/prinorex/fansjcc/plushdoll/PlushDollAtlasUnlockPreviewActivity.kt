/*
 * Shows a full-screen animated preview from a URL passed in the intent, with optional narration
 * text, and closes when the user taps outside the card. initView reads the extras, sets up click
 * handling and starts the loader; onDestroy cancels the loader and clears the image.
 */
package com.prinorex.fansjcc.plushdoll

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.firework.FireWorkFactory
import com.prinorex.fansjcc.databinding.ActivityPlushDollAtlasUnlockPreviewBinding
import com.prinorex.fansjcc.plushdoll.viewmodel.PlushDollAtlasUnlockPreviewViewModel
import kotlinx.coroutines.Job

class PlushDollAtlasUnlockPreviewActivity :
    BaseVMActivity<ActivityPlushDollAtlasUnlockPreviewBinding, PlushDollAtlasUnlockPreviewViewModel>() {

    private var previewJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        val gifUrl = intent.getStringExtra("extra_atlas_preview_gif_url").orEmpty()
        if (gifUrl.isEmpty()) {
            finish()
            return
        }
        val narration = intent.getStringExtra("extra_atlas_preview_narration")
            ?.trim()
            .orEmpty()

        // The action area is hidden in both branches. It appears only after the loader reports
        // completion, and only when the narration is non-empty.
        if (narration.isNotEmpty()) {
            binding.descriptionText.text = narration
            binding.actionLayout.visibility = View.GONE
        } else {
            binding.actionLayout.visibility = View.GONE
        }

        binding.titleText.setOnClickListener { finish() }
        binding.contentLayout.setOnClickListener { finish() }
        binding.imageView.setOnClickListener { finish() }
        // 消费点击，不关闭页面
        binding.cardView.setOnClickListener { }

        previewJob = PlushDollApngLoader.loadLoopOrGlide(
            scope = lifecycleScope,
            imageView = binding.imageView,
            url = gifUrl,
            fallbackRes = R.drawable.L2,
            onLoaderFinished = {
                if (narration.isNotEmpty()) {
                    binding.actionLayout.visibility = View.VISIBLE
                }
            },
        )
    }

    override fun onDestroy() {
        // The stored job is cancelled so the load stops along with the screen, and the image view
        // is then cleared through FireWorkFactory before super runs.
        previewJob?.cancel()
        FireWorkFactory.clear(binding.imageView)
        super.onDestroy()
    }
}
