/*
 * Shows a full-screen dialog whose bottom panel lets the user pick a flash card and write a
 * message of 5 to 50 trimmed characters, then submits both through
 * PersonalSignWallLeaveMessageViewModel. show and showWithCard pack the arguments, and onCreate
 * reads them back and seeds the view model's selected card. Tapping the input area opens a picker
 * activity, whose returned card replaces that selection. Observers on the view model's card,
 * submitting, success and error streams redraw the preview and submit control. On success the
 * dialog posts a fragment result under RESULT_REFRESH_KEY and dismisses.
 */
package com.prinorex.fansjcc.personal_sign.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.homepage.viewmodel.PersonalSignWallLeaveMessageViewModel
import androidx.activity.result.contract.ActivityResultContracts
import com.prinorex.fansjcc.card.CardTypeBinder
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.prinorex.fansjcc.databinding.DialogPersonalSignWallLeaveMessageBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.personal_sign.MyFlashCardBookUnSignedActivity
import com.prinorex.fansjcc.toast.ToastUtils2

class PersonalSignWallLeaveMessageDialogFragment : BaseBottomInsetDialogFragment() {

    private var _binding: DialogPersonalSignWallLeaveMessageBinding? = null
    /**
     * Non-null accessor that throws if used outside onCreateView to onDestroyView, because
     * onDestroyView clears the backing field.
     */
    private val binding: DialogPersonalSignWallLeaveMessageBinding get() = _binding!!
    /**
     * Scoped to this fragment by viewModels(), so the selection outlives view and configuration
     * recreation; that is why onCreate seeds it only when it is empty.
     */
    private val viewModel by viewModels<PersonalSignWallLeaveMessageViewModel>()
    private var celebrityId: String? = null
    private var flashCardProductId: Long? = null
    private var presetCard: CardBookBeam? = null

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val cardPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val card = result.data?.let {
            // Any exception while reading the parcelable becomes null, which exits without
            // touching the selection.
            runCatching {
                IntentCompat.getParcelableExtra(it, EXTRA_RESULT_CARD_BOOK, CardBookBeam::class.java)
            }.getOrNull()
        } ?: return@registerForActivityResult
        viewModel.setSelectedCard(card)
    }

    override fun includesDisplayCutout(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        celebrityId = arguments?.getString(ARG_CELEBRITY_ID)
        // A missing key and a stored value of 0 or below both give null, so the picker then
        // receives null instead of a non-positive id.
        flashCardProductId = arguments
            ?.takeIf { it.containsKey(ARG_FLASH_CARD_PRODUCT_ID) }
            ?.getLong(ARG_FLASH_CARD_PRODUCT_ID)
            ?.takeIf { it > 0L }
        // A read failure is treated the same as an absent preset card.
        presetCard = runCatching {
            arguments?.let { BundleCompat.getParcelable(it, ARG_PRESET_CARD, CardBookBeam::class.java) }
        }.getOrNull()
        // After recreation the view model may already hold a card the user picked, and re-seeding
        // would overwrite it with the preset.
        if (viewModel.selectedCard.value == null) {
            viewModel.setSelectedCard(presetCard)
        }
        // Must run in onCreate, before onCreateDialog builds the dialog with this theme.
        setStyle(
            STYLE_NORMAL,
            R.style.PersonalSignWallLeaveMessageDialog
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Called on the fresh dialog before any content is set, which requestWindowFeature
            // requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogPersonalSignWallLeaveMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window fills the screen with a transparent background, so the layout's own views
            // draw the panel and the divider can take dismiss taps.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        binding.divider.setOnClickListener {
            // Allowing state loss avoids an exception if a tap lands after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.buttonLayout.setOnClickListener {
            // Swallow clicks so they don't dismiss the dialog.
        }
        binding.titleLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.inputLayout.setOnClickListener {
            // A null or blank id shows a toast and stops before the picker is launched.
            if (celebrityId.orEmpty().trim().isEmpty()) {
                ToastUtils2.showShort(getString(R.string.personal_sign_wall_no_celebrity))
                return@setOnClickListener
            }
            cardPickerLauncher.launch(
                MyFlashCardBookUnSignedActivity.createIntent(
                    requireContext(),
                    flashCardProductId
                )
            )
        }
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the raw length including whitespace, while validity uses the
                // trimmed length. For example, "  hello " shows 8 but counts as 5.
                val length: Int = s?.length ?: 0
                binding.cancelText.text = getString(R.string.personal_sign_wall_message_count, length)
                updateSubmitButton()
            }
        })
        binding.titleText.setOnClickListener {
            // Ignores taps while a submission is in flight, so one message cannot be sent twice.
            if (viewModel.submittingLiveData.value == true) {
                return@setOnClickListener
            }
            val message = binding.messageInput.text?.toString().orEmpty().trim()
            val productCardId = viewModel.selectedCard.value?.id
            // Uses the same rule as updateSubmitButton. A 4-character trimmed message fails, 5 to
            // 50 characters pass, and 51 fails, even when the control is not styled as ready.
            if (productCardId == null || message.length !in 5..50) {
                ToastUtils2.showShort(getString(R.string.personal_sign_wall_message_invalid))
                return@setOnClickListener
            }
            viewModel.submitApplySign(productCardId, message)
        }
        // LiveData delivers its current value on observe, so the preset or previously picked card
        // is drawn as soon as the view exists.
        viewModel.selectedCard.observe(viewLifecycleOwner) {
            bindSelectedCard(it)
        }
        viewModel.submittingLiveData.observe(viewLifecycleOwner) {
            updateSubmitButton()
        }
        viewModel.submitSuccessLiveData.observe(viewLifecycleOwner) {
            ToastUtils2.showShort(getString(R.string.personal_sign_wall_submit_success))
            // The bundle is empty because the key alone tells the parent's listener to refresh.
            parentFragmentManager.setFragmentResult(
                RESULT_REFRESH_KEY,
                Bundle()
            )
            dismissAllowingStateLoss()
        }
        viewModel.submitErrorLiveData.observe(viewLifecycleOwner) { error ->
            ToastUtils2.showShort(error ?: getString(R.string.personal_sign_wall_submit_failed))
        }
        updateSubmitButton()
    }

    private fun setupViews() {

    }

    /**
     * A null card clears the image, hides the code label and removes its background, then restyles
     * the submit control.
     */
    private fun bindSelectedCard(card: CardBookBeam?) {
        if (card == null) {
            binding.closeImage.setImageDrawable(null)
            binding.confirmText.isVisible = false
            binding.confirmText.background = null
            updateSubmitButton()
            return
        }
        // Prefers the flashcards2x image, then productImage, then an empty string if both are
        // null.
        val imageUrl = card.productImages?.flashcards2x ?: card.productImage.orEmpty()
        ImageLoader.loadRoundedImage(binding.closeImage, imageUrl, SDDisplayHelper.dpToPx(8))
        binding.confirmText.text = "NO." + card.cardCode.orEmpty()
        CardTypeBinder.bind(binding.confirmText, card.cardType)
        binding.confirmText.isVisible = true
        updateSubmitButton()
    }

    /**
     * Combines three conditions: a card with an id, a trimmed length of 5 to 50, and no submission
     * in progress. It is called from the text watcher, both observers and onViewCreated, so the
     * styling follows whichever changes last.
     */
    private fun updateSubmitButton() {
        val hasCard = viewModel.selectedCard.value?.id != null
        val contentLength = binding.messageInput.text?.toString().orEmpty().trim().length
        val validContentLength = contentLength in 5..50
        val isSubmitting = viewModel.submittingLiveData.value == true
        val enabled = hasCard && validContentLength && !isSubmitting
        // The button stays clickable so an invalid tap can show a hint; "selected" marks it as ready.
        binding.titleText.isEnabled = true
        binding.titleText.isClickable = true
        binding.titleText.isSelected = enabled
        // Half opacity is the only visible cue that the message is not ready yet.
        binding.titleText.alpha = if (enabled) 1f else 0.5f
    }

    companion object {
        private const val ARG_CELEBRITY_ID = "celebrity_id"
        private const val ARG_CELEBRITY_NAME = "celebrity_name"
        private const val ARG_FLASH_CARD_PRODUCT_ID = "flash_card_product_id"
        private const val ARG_PRESET_CARD = "arg_preset_card"
        private const val EXTRA_RESULT_CARD_BOOK = "result_card_book"
        /**
         * Public so a parent can register a fragment result listener under this key.
         */
        const val RESULT_REFRESH_KEY = "personal_sign_wall_leave_message_result_refresh"
        private const val TAG = "PersonalSignWallLeaveMessageDialogFragment"

        /**
         * Lets Java callers use this as a static method; it always opens without a preset card.
         */
        @JvmStatic
        fun show(
            fm: FragmentManager,
            celebrityId: String?,
            celebrityName: String?,
            flashCardProductId: Long?
        ) {
            showWithCard(fm, celebrityId, celebrityName, flashCardProductId, presetCard = null)
        }

        fun showWithCard(
            fm: FragmentManager,
            celebrityId: String?,
            celebrityName: String?,
            flashCardProductId: Long? = null,
            presetCard: CardBookBeam? = null
        ) {
            // If a fragment is already registered under TAG, the call does nothing, so repeated
            // taps do not stack dialogs.
            if (fm.findFragmentByTag(TAG) != null) return
            PersonalSignWallLeaveMessageDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(ARG_CELEBRITY_ID, celebrityId)
                    putString(ARG_CELEBRITY_NAME, celebrityName)
                    // Only positive ids are stored, which matches the filter onCreate applies when
                    // reading.
                    if (flashCardProductId != null && flashCardProductId > 0L) {
                        putLong(ARG_FLASH_CARD_PRODUCT_ID, flashCardProductId)
                    }
                    if (presetCard != null) {
                        // The card is left out when null, so onCreate's lookup returns null and
                        // seeds nothing.
                        putParcelable(ARG_PRESET_CARD, presetCard)
                    }
                }
            }.show(fm, TAG)
        }
    }
}
