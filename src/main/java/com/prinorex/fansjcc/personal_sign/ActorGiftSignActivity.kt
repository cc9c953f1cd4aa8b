/*
 * Runs the screen where an actor picks a sign option and confirms a gift sign, with the ViewModel
 * doing the loading, uploading and confirming. The page args are read from the launch intent in
 * initLoading. initView and the dialog launches depend on those args. initData asks the ViewModel
 * for the options. initListener connects the results of two dialogs to ViewModel calls, and it
 * observes the ViewModel's LiveData. Three busy flags, copied from that LiveData, together decide
 * whether the progress bar shows and whether the confirm button works. A successful confirm
 * returns RESULT_OK with a refresh flag and closes the screen.
 */
package com.prinorex.fansjcc.personal_sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.homepage.viewmodel.ActorGiftSignViewModel
import com.prinorex.fansjcc.adapter2.CelebritySignOptionAdapter
import com.prinorex.fansjcc.data.ActorGiftSignPageArgs
import com.prinorex.fansjcc.data.response.CelebritySignOptionItem
import com.prinorex.fansjcc.databinding.ActivityActorGiftSignBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.UrlUtils
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.personal_sign.dialogs.ActorConfirmGiftSignDialogFragment
import com.prinorex.fansjcc.personal_sign.dialogs.ActorHandwritePatternDialogFragment
import com.prinorex.fansjcc.toast.ToastUtils2
import java.io.File

class ActorGiftSignActivity : BaseVMActivity<ActivityActorGiftSignBinding, ActorGiftSignViewModel>() {

    /**
     * This is assigned in initLoading, and updateCardImage and both dialog flows read it, so
     * touching it before readPageArgs has run throws because it is lateinit.
     */
    private lateinit var pageArgs: ActorGiftSignPageArgs
    private lateinit var optionAdapter: CelebritySignOptionAdapter

    /**
     * These are local copies of the ViewModel's busy LiveData. If any one is true, the progress
     * bar shows. isAdding and isConfirming also disable the confirm button.
     */
    private var isLoading = false
    private var isAdding = false
    private var isConfirming = false
    /**
     * This holds the text last typed in the confirm dialog. It is passed back as the draft when
     * the dialog reopens, so typed text survives dismissal or rejection.
     */
    private var signMessage = ""
    /**
     * This is the option id to scroll to once the option list contains it. It is cleared only
     * after a successful scroll.
     */
    private var pendingScrollTargetId: Long? = null

    override fun initLoading() {
        super.initLoading()
        pageArgs = readPageArgs()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.actor_gift_sign_title))
        updateCardImage()
        setupOptionList()
        updateConfirmButton(false)
    }

    override fun initData() {
        viewModel.loadSignOptions()
    }

    override fun initListener() {
        // A blank path or a file that no longer exists only shows a toast. Only a real file is
        // sent to the ViewModel for upload.
        supportFragmentManager.setFragmentResultListener(
            "actor_handwrite_pattern_result",
            this
        ) { _, bundle ->
            val path = bundle.getString("result_file_path").orEmpty()
            if (path.isBlank()) {
                ToastUtils2.showShort(getString(R.string.handwrite_pattern_file_invalid))
                return@setFragmentResultListener
            }
            val file = File(path)
            if (!file.exists()) {
                ToastUtils2.showShort(getString(R.string.handwrite_pattern_file_invalid))
                return@setFragmentResultListener
            }
            viewModel.uploadAndAddHandwriteOption(this, file)
        }
        supportFragmentManager.setFragmentResultListener(
            "actor_confirm_gift_sign_result",
            this
        ) { _, bundle ->
            val message = bundle.getString("result_sign_message").orEmpty()
            // The raw message is saved before validation, so a rejected message still comes back
            // as the draft.
            signMessage = message
            val text = message.trim()
            // The length check uses the trimmed text. For example, " a " trims to "a", which has
            // length 1, so it is rejected.
            if (text.length < 2) {
                ToastUtils2.showShort(getString(R.string.sign_message_too_short))
                return@setFragmentResultListener
            }
            // The selection is checked again because it may have been cleared while the dialog was
            // open.
            val selectedOption = viewModel.selectedOptionLiveData.value
            val optionId = selectedOption?.id
            if (optionId == null) {
                ToastUtils2.showShort(getString(R.string.select_sign_option_first))
                return@setFragmentResultListener
            }
            viewModel.confirmSign(
                pageArgs.signApplyId,
                optionId,
                text
            )
        }
        // Draft results only update signMessage. They never trigger a confirm.
        supportFragmentManager.setFragmentResultListener(
            "actor_confirm_gift_sign_result_draft",
            this
        ) { _, bundle ->
            signMessage = bundle.getString("result_sign_message_draft").orEmpty()
        }
        binding.secondaryText.setThrottledClick {
            ActorHandwritePatternDialogFragment.show(supportFragmentManager)
        }
        binding.primaryText.setThrottledClick {
            // Opening the confirm dialog needs a selected option with a non-null id. The current
            // draft is handed over so the user's text is restored.
            val selectedOption = viewModel.selectedOptionLiveData.value
            val optionId = selectedOption?.id
            if (optionId == null) {
                ToastUtils2.showShort(getString(R.string.select_sign_option_first))
                return@setThrottledClick
            }
            ActorConfirmGiftSignDialogFragment.show(
                fragmentManager = supportFragmentManager,
                pageArgs = pageArgs,
                signContent = selectedOption?.content,
                draft = signMessage
            )
        }

        viewModel.loadingLiveData.observe(this) {
            // Loading affects only the progress bar, not the confirm button.
            isLoading = it == true
            updateLoadingVisibility()
        }
        viewModel.addingLiveData.observe(this) {
            isAdding = it == true
            updateLoadingVisibility()
            // The button is re-evaluated here because isAdding is part of its enable rule.
            updateConfirmButton(viewModel.selectedOptionLiveData.value?.id != null)
        }
        viewModel.confirmingLiveData.observe(this) {
            isConfirming = it == true
            updateLoadingVisibility()
            updateConfirmButton(viewModel.selectedOptionLiveData.value?.id != null)
        }
        viewModel.optionsLiveData.observe(this) { options ->
            val currentSelected = viewModel.selectedOptionLiveData.value
            optionAdapter.submitOptions(options.orEmpty(), currentSelected)
            // An empty or null list shows thirdText and keeps the confirm button disabled, even if
            // a selection is still held.
            binding.thirdText.visibility = if (options.isNullOrEmpty()) View.VISIBLE else View.GONE
            updateConfirmButton(!options.isNullOrEmpty() && currentSelected?.id != null)
            // The list may now contain a target that was requested earlier, so the scroll is
            // retried.
            scrollToPendingTarget(options.orEmpty())
        }
        viewModel.selectedOptionLiveData.observe(this) { option ->
            optionAdapter.selectOption(option)
            updateContentImage(option)
            updateConfirmButton(option?.id != null)
        }
        viewModel.addSuccessLiveData.observe(this) { success ->
            if (success != null) {
                ToastUtils2.showShort(getString(R.string.handwrite_option_added))
            }
        }
        // Any emission counts as success, regardless of its value.
        viewModel.confirmSuccessLiveData.observe(this) {
            ToastUtils2.showShort(getString(R.string.gift_sign_success))
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("extra_refresh_sign_wall", true)
            )
            finish()
        }
        viewModel.pendingScrollTargetIdLiveData.observe(this) { targetId ->
            pendingScrollTargetId = targetId
            // The scroll is tried against the current list right away. If the target is not there
            // yet, the options observer retries when the list changes.
            scrollToPendingTarget(viewModel.optionsLiveData.value.orEmpty())
        }
        viewModel.openHandwriteDialogEvent.observe(this) {
            ActorHandwritePatternDialogFragment.show(supportFragmentManager)
        }
        viewModel.errorLiveData.observe(this) { errorMessage ->
            if (!errorMessage.isNullOrBlank()) {
                ToastUtils2.showShort(errorMessage)
            }
        }
    }

    fun updateLoadingVisibility() {
        // For example, isLoading false, isAdding true and isConfirming false gives VISIBLE.
        val isBusy = isLoading || isAdding || isConfirming
        binding.progressBar.visibility = if (isBusy) View.VISIBLE else View.GONE
    }

    fun updateCardImage() {
        // Prefer the card image, fall back to the sign image
        val cardSource = pageArgs.cardImageUrl?.takeIf { !it.isBlank() }
            ?: pageArgs.signImageUrl?.takeIf { !it.isBlank() }
        val resolved = UrlUtils.resolveUrl(cardSource)
        // If neither source resolves, the old image is cleared rather than left showing.
        if (resolved.isNullOrBlank()) {
            binding.imageView.setImageDrawable(null)
        } else {
            ImageLoader.load(binding.imageView, resolved)
        }
    }

    fun updateContentImage(option: CelebritySignOptionItem?) {
        val resolved = UrlUtils.resolveUrl(option?.content)
        if (resolved.isNullOrBlank()) {
            binding.secondImageView.visibility = View.GONE
            binding.secondImageView.setImageDrawable(null)
        } else {
            binding.secondImageView.visibility = View.VISIBLE
            ImageLoader.load(binding.secondImageView, resolved)
        }
    }

    fun readPageArgs(): ActorGiftSignPageArgs {
        // On API 33 and above, the typed overload is used. On either path, a missing extra throws
        // IllegalStateException.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "personal_sign_wall_gift_sign_args",
                ActorGiftSignPageArgs::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ActorGiftSignPageArgs>("personal_sign_wall_gift_sign_args")
        } ?: error("ActorGiftSignPageArgs required")
    }

    fun updateConfirmButton(hasSelection: Boolean) {
        // For example, with hasSelection true and isAdding true, the button stays unclickable and
        // shows at alpha 0.5.
        val enabled = hasSelection && !isAdding && !isConfirming
        binding.primaryText.isClickable = enabled
        binding.primaryText.alpha = if (enabled) 1f else 0.5f
    }

    fun scrollToPendingTarget(options: List<CelebritySignOptionItem>) {
        // Each early return leaves the target pending, so a later call can still scroll to it.
        val targetId = pendingScrollTargetId ?: return
        if (options.isEmpty()) return
        val index = options.indexOfFirst { it.id == targetId }
        if (index < 0) return
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        // The item is placed 16dp from the start edge of the horizontal list.
        layoutManager.scrollToPositionWithOffset(index, SDDisplayHelper.dpToPx(16))
        // The target is cleared both locally and in the ViewModel, so neither observer scrolls to
        // it again.
        pendingScrollTargetId = null
        viewModel.consumePendingScrollTarget()
    }

    fun setupOptionList() {
        optionAdapter = CelebritySignOptionAdapter { option ->
            viewModel.selectOption(option)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // This guard stops a second spacing decoration from being stacked if setup runs again.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        }
        binding.recyclerView.adapter = optionAdapter
    }

    /**
     * Adds an 8dp left gap before every item except the first. For example, position 0 gets 0 and
     * position 1 gets 8dp. Unbound views (NO_POSITION) get no gap.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        private val spacing = SDDisplayHelper.dpToPx(8)

        override fun getItemOffsets(
            outRect: Rect,
            view: android.view.View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION || position <= 0) return
            outRect.left = spacing
        }
    }

    companion object {
        /**
         * This puts the args under the same extra key that readPageArgs reads.
         */
        fun createIntent(context: Context, args: ActorGiftSignPageArgs): Intent {
            return Intent(context, ActorGiftSignActivity::class.java).apply {
                putExtra("personal_sign_wall_gift_sign_args", args)
            }
        }
    }
}
