/*
 * Lets the user pick or type a 2-to-4 character name for a plush doll, then sends it with the
 * launch intent's celebrity id through the view model's cottonDollsOpen. Guard details arrive as
 * Gson JSON in the intent and fill the four name chips and the top image. When the open succeeds,
 * the response is turned into pages. If there are no pages, the activity returns RESULT_OK with
 * the celebrity id. Otherwise it launches the success screen for a result, and any pages that
 * screen sends back go to the preview screen.
 */
package com.prinorex.fansjcc.plushdoll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.dataeye.base.ui.BaseVMActivity
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.homepage.HomePageActivity
import com.prinorex.fansjcc.data.response.CottonDollsGuardDetailResp
import com.prinorex.fansjcc.data.response.CottonDollsOpenResp
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewData
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewPage
import com.prinorex.fansjcc.databinding.ActivityPlushDollCreateBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.plushdoll.viewmodel.PlushDollCreateViewModel
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 毛绒公仔名字填写页（名字解锁）
 */
class PlushDollCreateActivity : BaseVMActivity<ActivityPlushDollCreateBinding, PlushDollCreateViewModel>() {

    /**
     * Only RESULT_OK is handled, so any other result leaves this page open; returned pages decide
     * whether to finish with the celebrity id or hand over to the preview screen.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val successPagesJson = result.data
            ?.getStringExtra("extra_plush_success_pages_json")
        // A missing extra becomes an empty string before parsing, so the parser never receives
        // null.
        val successPages = PlushUnlockPreviewData.parsePagesFromJson(successPagesJson.orEmpty())
        if (successPages.isEmpty()) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("extra_plush_celebrity_id", celebrityId)
            })
            finish()
        } else {
            navigateToPreview(successPages)
        }
    }

    /**
     * Lazy so the binding is read only when first needed; position i matches preset name i and
     * recommended name i.
     */
    private val nameViews: List<TextView> by lazy { createNameViews() }
    /**
     * Fallback chip texts, read by index in getChipText when a chip shows no text.
     */
    private val presetNames: Array<String> by lazy { resources.getStringArray(R.array.e) }
    private var guardDetail: CottonDollsGuardDetailResp? = null
    private var celebrityId: String = ""
    /**
     * True while onChipClick writes the input, so the watcher skips its refresh and onChipClick
     * refreshes once after placing the cursor.
     */
    private var programmaticEdit = false

    override fun initView(savedInstanceState: Bundle?) {
        celebrityId = intent.getStringExtra("extra_plush_celebrity_id").orEmpty()
        // Malformed JSON is caught and leaves guardDetail null, so the page falls back to preset
        // names and no image.
        intent.getStringExtra("extra_plush_guard_detail_json")?.let { json ->
            guardDetail = try {
                Gson().fromJson(json, CottonDollsGuardDetailResp::class.java)
            } catch (e: Exception) {
                null
            }
        }
        bindGuardDetail()

        binding.titleText.isEnabled = false
        updateSubmitButton()

        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (programmaticEdit) return
                refreshChipStates()
                updateSubmitButton()
            }
        })

        nameViews.forEachIndexed { index, view ->
            view.setOnClickListener { onChipClick(index) }
        }
        binding.titleText.setOnClickListener { onSubmitClick() }
    }

    override fun initListener() {
        viewModel.cottonDollsOpenSuccess.observe(this) { onOpenSuccess(it) }
        viewModel.cottonDollsOpenError.observe(this) { showOpenError(it) }
    }

    /**
     * Recommended names overwrite chips by position; a list of two fills only the first two chips,
     * names past the fourth are ignored, and blank entries leave that chip unchanged.
     */
    private fun bindGuardDetail() {
        val detail = guardDetail ?: return
        detail.recommendNameList?.takeIf { it.isNotEmpty() }?.let { names ->
            nameViews.forEachIndexed { index, view ->
                names.getOrNull(index)?.trim()?.takeIf { it.isNotEmpty() }?.let { view.text = it }
            }
        }
        // The image is loaded only for a non-empty trimmed URL.
        val imageUrl = detail.dolls?.initImage?.trim()?.takeIf { it.isNotEmpty() }
        if (!imageUrl.isNullOrBlank()) {
            ImageLoader.loadImage(binding.firstImage, imageUrl)
        }
    }

    private fun onChipClick(index: Int) {
        val text = getChipText(index)
        // A chip with neither text nor a preset at its index does nothing.
        if (text.isEmpty()) return
        programmaticEdit = true
        binding.nameInput.setText(text)
        binding.nameInput.setSelection(text.length)
        programmaticEdit = false
        refreshChipStates()
        updateSubmitButton()
    }

    /**
     * The trimmed name is checked before the celebrity id, each failure with its own toast; the
     * request is sent only when both pass.
     */
    private fun onSubmitClick() {
        val name = binding.nameInput.text?.toString()?.trim().orEmpty()
        if (!isValidName(name)) {
            ToastUtils2.showShort(getString(R.string.pc))
            return
        }
        if (celebrityId.isBlank()) {
            ToastUtils2.showShort(getString(R.string.qc))
            return
        }
        viewModel.cottonDollsOpen(celebrityId, name)
    }

    private fun onOpenSuccess(response: CottonDollsOpenResp?) {
        if (response == null) return
        ToastUtils2.showShort(getString(R.string.oc))
        navigateToSuccess(response)
    }

    private fun navigateToSuccess(response: CottonDollsOpenResp) {
        // Pages are built from the open response plus the guard detail parsed at launch, which may
        // be null.
        val successPages = PlushUnlockPreviewData.buildPages(response, guardDetail)
        if (successPages.isEmpty()) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("extra_plush_celebrity_id", celebrityId)
            })
            finish()
            return
        }
        // Started through resultLauncher so the success screen's answer comes back to the callback
        // above.
        resultLauncher.launch(
            PlushDollCreateSuccessActivity.createIntent(
                context = this,
                pages = successPages,
                guardName = response.guardName?.trim(),
                guardNumber = response.guardNo,
            )
        )
    }

    private fun navigateToPreview(successPages: List<PlushUnlockPreviewPage>) {
        // Uses the newest HomePageActivity that is neither finishing nor destroyed to start the
        // preview, or this activity if none is found.
        val target = findHomePage() ?: this
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("extra_plush_celebrity_id", celebrityId)
        })
        target.startActivity(PlushDollCreatePreviewActivity.createIntent(target, successPages))
        finish()
    }

    private fun showOpenError(message: String?) {
        if (!message.isNullOrBlank()) {
            ToastUtils2.showShort(message)
        }
    }

    /**
     * Enabled, clickable and the m1 background only for a valid name, n1 otherwise; the text
     * colour is the same in both states.
     */
    private fun updateSubmitButton() {
        val valid = isValidName(binding.nameInput.text?.toString()?.trim().orEmpty())
        binding.titleText.isEnabled = valid
        binding.titleText.isClickable = valid
        binding.titleText.setBackgroundResource(if (valid) R.drawable.m1 else R.drawable.n1)
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.L0))
    }

    /**
     * Counts UTF-16 chars of the already trimmed name, e.g. "ab" and "abcd" pass while "a" and
     * "abcde" fail.
     */
    private fun isValidName(name: String): Boolean = name.length in 2..4

    /**
     * Activates every chip whose text equals the trimmed input, so duplicate chip texts light up
     * together and empty input activates none.
     */
    private fun refreshChipStates() {
        val current = binding.nameInput.text?.toString()?.trim().orEmpty()
        nameViews.forEachIndexed { index, view ->
            val selected = current.isNotEmpty() && current == getChipText(index)
            view.isActivated = selected
        }
    }

    /**
     * Trimmed chip text wins; an empty chip falls back to the preset at the same index, or to an
     * empty string if the array is shorter.
     */
    private fun getChipText(index: Int): String {
        val fromView = nameViews.getOrNull(index)?.text?.toString()?.trim().orEmpty()
        if (fromView.isNotEmpty()) return fromView
        return presetNames.getOrNull(index).orEmpty()
    }

    private fun createNameViews(): List<TextView> =
        listOf(
            binding.label1,
            binding.label2,
            binding.label3,
            binding.label4,
        )

    /**
     * Scans from the end of the activity list and returns the first live HomePageActivity, or null
     * when none exists or the list is null.
     */
    private fun findHomePage(): HomePageActivity? {
        val activities = ActivityUtils.getActivityList() ?: return null
        for (index in activities.indices.reversed()) {
            val activity = activities[index]
            if (activity is HomePageActivity && !activity.isFinishing && !activity.isDestroyed) {
                return activity
            }
        }
        return null
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            celebrityId: String,
            guardDetail: CottonDollsGuardDetailResp?,
        ): Intent =
            Intent(context, PlushDollCreateActivity::class.java).apply {
                putExtra("extra_plush_celebrity_id", celebrityId)
                // Guard detail is serialized only when present; initView reads the same key back
                // with Gson.
                guardDetail?.let { putExtra("extra_plush_guard_detail_json", Gson().toJson(it)) }
            }
    }
}
