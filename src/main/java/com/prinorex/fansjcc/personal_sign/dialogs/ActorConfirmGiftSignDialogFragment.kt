/*
 * Shows a bottom dialog where the user confirms a gift signature by writing a short message, which
 * can start from a saved draft or from one of four preset wishes. Arguments are read in onCreate
 * and views are bound in onViewCreated, where a TextWatcher keeps the character count, the wish
 * highlight and the confirm button in step with the input. Confirming with a trimmed message of at
 * least two characters posts it under RESULT_KEY and sets resultSubmitted. Any other dismissal
 * posts the current text under RESULT_KEY_DRAFT, or the initial draft if that text is blank.
 * show() is the entry point and does nothing when a dialog with the same tag is already attached.
 */
package com.prinorex.fansjcc.personal_sign.dialogs

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.card.CardTypeBinder
import com.prinorex.fansjcc.data.ActorGiftSignPageArgs
import com.prinorex.fansjcc.databinding.DialogActorConfirmGiftSignBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.MedalViewBinder
import com.prinorex.fansjcc.image.UrlUtils
import com.prinorex.fansjcc.toast.ToastUtils2

class ActorConfirmGiftSignDialogFragment : BaseBottomInsetDialogFragment() {

    private var binding: DialogActorConfirmGiftSignBinding? = null
    private lateinit var pageArgs: ActorGiftSignPageArgs
    /**
     * Raw sign content from the arguments. bindCardInfo resolves it to a URL for the gift image.
     */
    private var signContent: String? = null
    /**
     * Initial draft, empty when none was passed. onDismiss also sends it back when the input is
     * blank.
     */
    private var draft: String = ""
    /**
     * Set only after a successful confirm, so onDismiss does not also post a draft result.
     */
    private var resultSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogTheme)
        val args = requireArguments()
        // API 33 and later use the typed getParcelable, and older releases use the deprecated
        // untyped one. A missing page args entry throws here, before any bind method reads
        // pageArgs.
        pageArgs = (if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("arg_page_args", ActorGiftSignPageArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<ActorGiftSignPageArgs>("arg_page_args")
        }) ?: throw IllegalStateException("ActorGiftSignPageArgs required")
        // These keys match the ARG_ constants that show() writes.
        signContent = args.getString("arg_sign_content")
        draft = args.getString("arg_initial_draft").orEmpty()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogActorConfirmGiftSignBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen with a transparent background and bottom gravity, so the
        // outer views handled in onViewCreated receive the taps around the content.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on these surrounding views close the dialog without submitting, and onDismiss then
        // posts a draft.
        requireBinding().dividerView.setOnClickListener { dismissAllowingStateLoss() }
        // 消费点击，不做处理
        requireBinding().actionLayout.setOnClickListener { }
        requireBinding().dialogContainer.setOnClickListener { dismissAllowingStateLoss() }
        requireBinding().cardContainer.setOnClickListener { dismissAllowingStateLoss() }
        requireBinding().labelThree.setOnClickListener { dismissAllowingStateLoss() }

        bindApplicantInfo()
        bindCardInfo()
        bindWishButtons()

        // 回填草稿
        if (draft.isNotEmpty()) {
            requireBinding().signatureInput.setText(draft)
            // Puts the cursor at the end, e.g. at index 5 for a 5-character draft.
            requireBinding().signatureInput.setSelection(draft.length)
        }

        requireBinding().signatureInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs on every edit, including setText from a wish button, so the count, wish
            // highlight and confirm state stay current.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                requireBinding().labelFive.text = getString(R.string.sign_message_count, text.length)
                updateWishSelection(text)
                updateConfirmButton(text)
            }
        })

        // titleText acts as the confirm button. Its look from updateConfirmButton does not block
        // clicks, so the length is checked again here: "  a " trims to "a", length 1, and shows a
        // toast instead of submitting.
        requireBinding().titleText.setOnClickListener {
            val text = requireBinding().signatureInput.text?.toString().orEmpty().trim()
            if (text.length < 2) {
                ToastUtils2.showShort(getString(R.string.sign_message_too_short))
                return@setOnClickListener
            }
            // The trimmed text is posted, not the raw input.
            parentFragmentManager.setFragmentResult(
                RESULT_KEY,
                bundleOf(RESULT_SIGN_MESSAGE to text)
            )
            resultSubmitted = true
            dismissAllowingStateLoss()
        }

        requireBinding().labelFive.text =
            getString(R.string.sign_message_count, requireBinding().signatureInput.text?.length ?: 0)
        updateWishSelection(requireBinding().signatureInput.text?.toString().orEmpty())
        updateConfirmButton(requireBinding().signatureInput.text?.toString().orEmpty())
    }

    /**
     * This also runs after a confirm, and the flag keeps that path to a single result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // 如果不是通过确认提交关闭的，将当前草稿文字回传
        if (!resultSubmitted) {
            // binding may already be null here. In that case the text is empty and the initial
            // draft is sent back.
            val currentText = binding?.signatureInput?.text?.toString().orEmpty()
            val draftText = if (currentText.isBlank()) draft else currentText
            parentFragmentManager.setFragmentResult(
                RESULT_KEY_DRAFT,
                bundleOf(RESULT_SIGN_MESSAGE_DRAFT to draftText)
            )
        }
        super.onDismiss(dialog)
    }

    private fun bindApplicantInfo() {
        // Null applicant fields are shown as empty text.
        ImageLoader.load(requireBinding().closeButton, pageArgs.applyUserAvatar.orEmpty())
        requireBinding().labelTwo.text = pageArgs.applyUserName.orEmpty()
        requireBinding().labelOne.text = pageArgs.applyContent.orEmpty()
        // Null entries in the decoration list are dropped before binding.
        MedalViewBinder.bindMedalBadge(
            requireBinding().arrowImage,
            requireBinding().labelSix,
            requireBinding().footerLayout,
            requireBinding().labelSeven,
            requireBinding().badgeImage,
            pageArgs.applyUserMembershipType,
            pageArgs.applyUserLevel,
            pageArgs.applyUserDecorations?.filterNotNull()
        )
    }

    private fun bindCardInfo() {
        // cardImageUrl falls back to signImageUrl when it is null, and the result then goes
        // through UrlUtils.resolveUrl.
        val cardUrl = (pageArgs.cardImageUrl ?: pageArgs.signImageUrl)
            .let(UrlUtils::resolveUrl)
        if (!cardUrl.isNullOrBlank()) {
            ImageLoader.loadImage(requireBinding().avatarImage, cardUrl)
        } else {
            // A null or blank URL clears the image instead of loading one.
            requireBinding().avatarImage.setImageDrawable(null)
        }
        val signUrl = UrlUtils.resolveUrl(signContent)
        // The gift image is hidden entirely unless the sign content resolves to a non-blank URL.
        if (!signUrl.isNullOrBlank()) {
            requireBinding().giftImage.visibility = View.VISIBLE
            ImageLoader.loadImage(requireBinding().giftImage, signUrl)
        } else {
            requireBinding().giftImage.visibility = View.GONE
            requireBinding().giftImage.setImageDrawable(null)
        }

        // A null or blank code leaves labelFour empty. A code "8" is shown as "NO.8".
        val cardCode = pageArgs.cardCode?.takeIf { !it.isBlank() }
        requireBinding().labelFour.text = cardCode?.let { "NO.$it" }.orEmpty()
        // CardTypeBinder then styles labelFour according to the card type.
        CardTypeBinder.bind(requireBinding().labelFour, pageArgs.cardType)
    }

    private fun bindWishButtons() {
        // Views and WISHES are paired by index, so getWishViews must not return more views than
        // WISHES has entries. Both currently have four.
        getWishViews().forEachIndexed { index, view ->
            view.text = WISHES[index]
            view.setOnClickListener {
                val wish = WISHES[index]
                // Replacing the text fires the TextWatcher, which highlights this wish and enables
                // confirm.
                requireBinding().signatureInput.setText(wish)
                requireBinding().signatureInput.setSelection(wish.length)
            }
        }
    }

    /**
     * The fixed order maps each view to the wish at the same index.
     */
    private fun getWishViews(): List<SDTextView> = listOf(
        requireBinding().subtitleText,
        requireBinding().dateText,
        requireBinding().nameText,
        requireBinding().amountText
    )

    private fun updateConfirmButton(message: String) {
        val trimmed = message.trim()
        // For example, " hi " trims to "hi", length 2, which meets MIN_SIGN_LENGTH and enables the
        // button.
        val canSubmit = trimmed.length >= MIN_SIGN_LENGTH
        requireBinding().titleText.isSelected = canSubmit
        requireBinding().titleText.alpha = if (canSubmit) 1f else 0.5f
    }

    private fun updateWishSelection(message: String) {
        val trimmed = message.trim()
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.wish_selected_text)
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.wish_unselected_text)
        getWishViews().forEachIndexed { index, view ->
            val selected = trimmed == WISHES[index]
            view.isSelected = selected
            view.setTextColor(if (selected) selectedColor else unselectedColor)
        }
    }

    companion object {
        const val RESULT_KEY = "actor_confirm_gift_sign_result"
        const val RESULT_KEY_DRAFT = "actor_confirm_gift_sign_result_draft"
        const val RESULT_SIGN_MESSAGE = "result_sign_message"
        const val RESULT_SIGN_MESSAGE_DRAFT = "result_sign_message_draft"
        private const val MIN_SIGN_LENGTH = 2
        private const val TAG = "ActorConfirmGiftSignDialogFragment"
        private const val ARG_PAGE_ARGS = "arg_page_args"
        private const val ARG_SIGN_CONTENT = "arg_sign_content"
        private const val ARG_DRAFT = "arg_initial_draft"
        /**
         * Preset messages, in the same order as getWishViews.
         */
        private val WISHES = listOf("要一直一直开心下去哦", "祝你生日快乐，天天开心", "感觉你的喜爱，期待下次见面～", "天天开心，一起加油！")

        fun show(fragmentManager: FragmentManager, pageArgs: ActorGiftSignPageArgs, signContent: String?, draft: String?) {
            // Returns early when a dialog with this tag is already in the manager, so repeated
            // calls don't stack dialogs.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            ActorConfirmGiftSignDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PAGE_ARGS, pageArgs)
                    putString(ARG_SIGN_CONTENT, signContent)
                    putString(ARG_DRAFT, draft)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): DialogActorConfirmGiftSignBinding = binding!!
}
