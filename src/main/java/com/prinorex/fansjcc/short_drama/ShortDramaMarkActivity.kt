/*
 * Lets the user rate a short drama on a 0–10 scale, add an optional comment of up to 500
 * characters, and submit both through DramaMarkViewModel. Star taps and the score from the intent
 * both go into the view model. Its scoreLiveData then updates the cached score and redraws the
 * label, icon and submit background. Submit checks the cached score before sending the trimmed
 * comment. Success shows a toast, returns RESULT_OK and closes the page; an error message is only
 * shown as a toast.
 */
package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityShortDramaMarkBinding
import com.prinorex.fansjcc.image.getIntExtraOrNull
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.putIntExtraIfNotNull
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.short_drama.viewmodel.DramaMarkViewModel
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 短剧评分页
 * 点击星星评分，可填写评价，点提交即完成
 */
class ShortDramaMarkActivity : BaseVMActivity<ActivityShortDramaMarkBinding, DramaMarkViewModel>() {

    companion object {
        /**
         * Builds the launch intent. Its keys must match the ones read in initView. Content is
         * always written, even when it is null.
         */
        fun newIntent(
            context: Context,
            playletId: Long?,
            score: Int?,
            content: String?
        ): Intent =
            Intent(context, ShortDramaMarkActivity::class.java).apply {
                putLongExtraIfNotNull("playlet_id", playletId)
                putIntExtraIfNotNull("score", score)
                putExtra("content", content)
            }
    }

    /**
     * Read from the intent and passed unchanged to submitRating, so it may stay null.
     */
    private var playletId: Long? = null
    /**
     * Copy of the latest scoreLiveData value. The submit check reads it, so it is only current
     * after the observer has run.
     */
    private var score: Int = 0

    override fun initData() = Unit

    override fun initView(savedInstanceState: Bundle?) {
        playletId = intent.getLongExtraOrNull("playlet_id")
        val initialScore = intent.getIntExtraOrNull("score")
        val initialContent = intent.getStringExtra("content")

        // The filter and watcher are installed before setText, so the initial comment is cut to
        // 500 characters and the counter already reflects it.
        setupCommentInput()
        binding.commentInput.setText(initialContent ?: "")

        binding.starsView.setOnScoreSelected { value ->
            viewModel.updateScore(value.toInt())
        }
        // The initial score goes through the view model so it renders by the same observer path as
        // a star tap. For example, 7 becomes 6 and null becomes 0.
        viewModel.updateScore(normalizeScore(initialScore))
    }

    override fun initListener() {
        binding.submitText.setThrottledClick {
            // Zero means not rated. The button stays clickable, so this check is what stops an
            // unrated submit.
            if (score <= 0) {
                ToastUtils2.showShort("请给短剧评分")
                return@setThrottledClick
            }
            val content = binding.commentInput.text?.toString()?.trim().orEmpty()
            viewModel.submitRating(playletId, score, content)
        }

        viewModel.scoreLiveData.observe(this) { value ->
            score = value
            renderScore(value)
        }

        // Only true reacts; false or null values are ignored.
        viewModel.submitSuccessLiveData.observe(this) { isSuccess ->
            if (isSuccess == true) {
                ToastUtils2.showShort("评分成功！")
                setResult(RESULT_OK)
                finish()
            }
        }

        viewModel.submitErrorLiveData.observe(this) { message ->
            if (message != null) {
                ToastUtils2.showShort(message)
            }
        }
    }

    // 限制在 0..10，并向下取偶数（整星）
    private fun normalizeScore(score: Int?): Int = (score ?: 0).coerceIn(0, 10).let { value -> (value / 2) * 2 }

    private fun renderScore(value: Int) {
        binding.starsView.setScore10(value)

        if (value <= 0) {
            binding.coverImage.visibility = View.INVISIBLE
            binding.countText.text = "点击星星评分"
            binding.countText.setTextColor(getColor(R.color.score_hint_text))
            binding.countText.setBackground(null)
            setSubmitEnabled(false)
            return
        }

        // Maps 0..10 to a level from 1 to 5. For example, 6 gives 3; an odd 1 gives 0 and is
        // raised to 1; anything above 10 is capped at 5.
        val score5 = (value / 2).coerceIn(1, 5)
        val coverResId = when (score5) {
            1 -> R.drawable.ic_score_level_1
            2 -> R.drawable.ic_score_level_2
            3 -> R.drawable.ic_score_level_3
            4 -> R.drawable.ic_score_level_4
            else -> R.drawable.ic_score_level_5
        }
        val label = when (score5) {
            1 -> "很差"
            2 -> "较差"
            3 -> "还行"
            4 -> "推荐"
            else -> "力荐"
        }
        val textColorValue = when (score5) {
            1, 2 -> -6447715
            3 -> -15561
            4 -> -23018
            else -> -216001
        }
        val bgColorValue = when (score5) {
            1 -> 0x1A9D9D9D
            2 -> 0x249D9D9D
            3 -> 0x26FFC337
            4 -> 0x26FFA616
            else -> 0x26FCB43F
        }

        binding.coverImage.visibility = View.VISIBLE
        binding.coverImage.setImageResource(coverResId)
        binding.countText.text = label
        binding.countText.setTextColor(textColorValue)
        binding.countText.setBackground(
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The 11 is in dp and is converted to pixels with the screen density.
                cornerRadius = 11 * resources.displayMetrics.density
                setColor(bgColorValue)
            }
        )
        setSubmitEnabled(true)
    }

    // 按钮始终可点，只切换背景；未评分时点击会提示
    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitText.isEnabled = true
        binding.submitText.setBackgroundResource(if (enabled) R.drawable.bg_submit_enabled else R.drawable.bg_submit_disabled)
    }

    private fun setupCommentInput() {
        val lengthLimit = InputFilter.LengthFilter(500)
        // Appends the length limit to any filters already on the view instead of replacing them.
        binding.commentInput.filters = binding.commentInput.filters.orEmpty().toList()
            .plus(lengthLimit)
            .toTypedArray()

        // Focus changes also refresh the counter, because its visibility depends on focus.
        binding.commentInput.setOnFocusChangeListener { _, _ -> updateCounter() }
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateCounter()
        })
        updateCounter()
    }

    private fun updateCounter() {
        val textLength = binding.commentInput.text?.length ?: 0
        binding.scoreText.text = "$textLength/500"
        // The counter is hidden only when the field is both unfocused and empty.
        binding.scoreText.visibility =
            if (binding.commentInput.hasFocus() || textLength > 0) View.VISIBLE else View.GONE
    }
}
