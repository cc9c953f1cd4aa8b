/*
 * Shows a bottom comment box for a user dynamic where the user types text and can attach one
 * uploaded image, then hands the result to listeners the host registers. newInstance packs the
 * reply target, preset image URL and preset text into arguments, which onCreate reads back before
 * the views are built. The mutable imageUrl is shared state: it is set from arguments, from a
 * successful upload, and cleared by an upload error or the remove button, and updatePublishButton
 * combines it with the text and isSending. The activity-scoped view model's loading flag drives
 * setSending, which locks the controls while a send is in progress.
 */
package com.prinorex.fansjcc.userdynamic.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.databinding.DialogBottomCommentBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.bumptech.glide.request.RequestOptions
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.ImageAuditor
import com.prinorex.fansjcc.userdynamic.vm.UserDynamicCommentViewModel

class UserDynamicCommentDialog : DialogFragment() {

    companion object {
        private const val KEY_REPLY_TO_USER = "reply_to_user"
        private const val KEY_IMAGE_URL = "preset_image_url"
        private const val KEY_PRESET_TEXT = "preset_text"
        private const val IMAGE_CORNER_RADIUS_DP = 8

        /**
         * Any of the three values may be null; getString then returns null in onCreate, so no hint
         * prefix, text or image is preset.
         */
        fun newInstance(replyToUser: String?, imageUrl: String?, presetText: String?): UserDynamicCommentDialog {
            return UserDynamicCommentDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_REPLY_TO_USER, replyToUser)
                    putString(KEY_IMAGE_URL, imageUrl)
                    putString(KEY_PRESET_TEXT, presetText)
                }
            }
        }
    }

    private var _binding: DialogBottomCommentBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so callbacks that can run later,
     * such as upload results, check _binding first.
     */
    private val binding get() = _binding!!

    private var replyToUser: String? = null
    private var imageUrl: String? = null
    private var presetText: String? = null
    private var confirmListener: ((String?, String?) -> Unit)? = null
    private var sendListener: ((String, String?) -> Unit)? = null
    /**
     * Mirrors the view model's loading state; it blocks repeat submits and disables the send
     * button.
     */
    private var isSending = false

    /**
     * Shared with the host activity, so a loading flag the activity sets reaches this dialog.
     */
    val viewModel: UserDynamicCommentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here.
        setStyle(STYLE_NORMAL, R.style.BottomCommentDialog)
        arguments?.apply {
            replyToUser = getString(KEY_REPLY_TO_USER)
            imageUrl = getString(KEY_IMAGE_URL)
            presetText = getString(KEY_PRESET_TEXT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBottomCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared because hideKeyboard reads the root view's window token.
        hideKeyboard()
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        configureWindow()
        // Posted so the root view is attached before insets are requested.
        view?.post { setupWindowInsets() }
    }

    private fun configureWindow() {
        dialog?.window?.apply {
            // The window fills the screen with a transparent background, and the resize mode lets
            // the layout shrink when the keyboard opens.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun setupWindowInsets() {
        // Only on API 30 and above is the toolbar moved by hand; on older versions only the
        // adjust-resize mode applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
                val keyboardInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                val keyboardHeight = keyboardInsets.bottom
                // With an 800 px keyboard the toolbar gets translationY of -800, lifting it above
                // the keyboard; when the keyboard closes the height is 0 and it returns to place.
                binding.layoutToolbar.translationY = if (keyboardHeight > 0) -keyboardHeight.toFloat() else 0F
                windowInsets
            }
            // Forces an immediate insets dispatch so the keyboard state at this moment is applied
            // without waiting for a change.
            binding.root.requestApplyInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeLoading()
    }

    private fun observeLoading() {
        viewModel.isCommentLoading.observe(viewLifecycleOwner) { isLoading ->
            setSending(isLoading == true)
        }
    }

    /**
     * 初始化视图与交互
     */
    private fun setupViews() {
        configureEditText()

        val uploadListener = object : BatchUploader.UploadListener<List<OssData>> {
            override fun onSuccess(results: List<OssData>) {
                // The URL is stored before the view check, so it is still kept if the view was
                // destroyed during the upload.
                imageUrl = results.firstOrNull()?.url
                if (_binding == null) return
                val options = RequestOptions().transform(RoundedCorners(SDDisplayHelper.dpToPx(IMAGE_CORNER_RADIUS_DP)))
                // Shows the uploaded image cropped to the centre, with 8 dp rounded corners.
                Glide.with(SDActivityUtils.getActivity(binding.imageAvatar)).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().apply(options)
                    .into(binding.imageAvatar)
                binding.layoutInput.visibility = View.VISIBLE
                updatePublishButton()
            }

            override fun onError(code: Int, message: String?) {
                // A failed upload drops any previous image URL and shows the error message even
                // when the view is gone.
                imageUrl = null
                ToastUtils2.showShort(message)
                if (_binding == null) return
                updatePublishButton()
            }

            override fun onProgress(index: Int, total: Int, progress: Int) {

            }

            override fun checkBatch(result: List<java.io.File>): OssBatchUpdateCheckResult? {
                return null
            }
        }

        binding.imageEmoji.setOnClickListener {
            // Upload results come back through uploadListener, which updates the preview and the
            // send button.
            PictureSelector2.openGallery(
                requireActivity(),
                1,
                1,
                true,
                true,
                ImageAuditor(),
                uploadListener
            )
        }

        binding.imageAt.setOnClickListener {
            // Clears the preview drawable, hides it and forgets the URL, so a send afterwards
            // carries no image.
            binding.imageAvatar.setImageResource(0)
            binding.layoutInput.visibility = View.GONE
            imageUrl = null
            updatePublishButton()
        }

        // 设置提示文本
        binding.editComment.hint = replyToUser?.let { getString(R.string.comment_reply_prefix) + " " + it }
            ?: getString(R.string.comment_input_hint)

        // 设置预填文本
        presetText?.let {
            binding.editComment.setText(it)
            // Puts the cursor after the preset text so typing continues it.
            binding.editComment.setSelection(it.length)
        }

        imageUrl?.let {
            // A preset image is shown with ImageLoader, without the rounded-corner transform used
            // after uploads.
            ImageLoader.loadImage(binding.imageAvatar, it)
            binding.layoutInput.visibility = View.VISIBLE
        }

        // 自动聚焦并显示键盘
        binding.editComment.postDelayed({
            binding.editComment.requestFocus()
            showKeyboard(binding.editComment)
        }, 100)

        binding.textSend.setThrottledClickListener {
            submitComment()
        }

        // 关闭前回传当前内容
        binding.divider.setOnClickListener {
            // Hands the current text (null when blank) and image URL to the confirm listener, then
            // closes the dialog without sending.
            hideKeyboard()
            confirmListener?.invoke(getCommentText(), getImageUrlText())
            dismiss()
        }

        // 消费点击事件，不做处理
        binding.layoutToolbar.setOnClickListener { }
        
        // 监听输入变化更新按钮状态
        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit re-checks whether the send button should be enabled.
                updatePublishButton()
            }
        })
        
        // 键盘发送按钮
        binding.editComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (!isSending) {
                    submitComment()
                }
                // The send action is reported as handled even while a send is in progress, so the
                // editor does not fall back to its default action.
                true
            } else {
                false
            }
        }
        
        // Sets the first button state from any preset text or image.
        updatePublishButton()
    }
    
    /**
     * 获取输入的评论内容
     */
    fun getCommentText(): String? {
        // Returns null both for blank input and once the view has been destroyed.
        return _binding?.editComment?.text?.toString()?.takeIf { !it.isBlank() }
    }

    fun getImageUrlText(): String? {
        return imageUrl
    }
    
    /**
     * 设置评论确认监听器
     */
    fun setOnConfirmListener(listener: (String?, String?) -> Unit) {
        confirmListener = listener
    }

    /**
     * 设置发送监听器
     */
    fun setOnSendListener(listener: (String, String?) -> Unit) {
        sendListener = listener
    }

    fun configureEditText() {
        binding.editComment.apply {
            val horizontalPadding = SDDisplayHelper.dpToPx(12)
            val verticalPadding = SDDisplayHelper.dpToPx(10)
            minLines = 2
            maxLines = 6
            gravity = android.view.Gravity.START or android.view.Gravity.TOP
            includeFontPadding = false
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
            // The existing layout params are changed in place and assigned back so the new height
            // is applied.
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setCompoundDrawables(null, null, null, null)
            (parent as? LinearLayout)?.gravity = android.view.Gravity.TOP
        }
    }

    
    /**
     * 显示键盘
     */
    private fun showKeyboard(editText: EditText) {
        editText.post {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
    
    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
    
    /**
     * 提交评论
     */
    private fun submitComment() {
        if (isSending) {
            return
        }
        
        val comment = binding.editComment.text.toString()
        val trimmed = comment.trim()
        // Whitespace-only text with no image stops here; text "  hi " passes and is sent as typed,
        // untrimmed.
        if (trimmed.isEmpty() && imageUrl.isNullOrBlank()) {
            return
        }
        
        // isSending is not set here; it changes only when the view model reports loading through
        // observeLoading.
        sendListener?.invoke(comment, imageUrl)
    }
    
    /**
     * 更新发布按钮状态
     */
    private fun updatePublishButton() {
        val hasText = !binding.editComment.text?.toString()?.trim().isNullOrEmpty()
        // A null or blank URL counts as no image.
        val hasImage = imageUrl?.let { !it.isBlank() } == true
        val shouldEnable = (hasText || hasImage) && !isSending
        binding.textSend.isEnabled = shouldEnable
        // Opacity is always full; the enabled and disabled states differ only in background and
        // text colour.
        binding.textSend.alpha = 1f
        binding.textSend.setBackgroundResource(
            if (shouldEnable) R.drawable.bg_publish_enabled else R.drawable.bg_publish_disabled
        )
        binding.textSend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (shouldEnable) R.color.publish_text_enabled else R.color.publish_text_disabled
            )
        )
    }

    private fun setSending(sending: Boolean) {
        isSending = sending
        binding.imageEmoji.isEnabled = !sending
        // While sending, the divider stops taking clicks, so the dialog cannot be closed that way
        // in the middle of a send.
        binding.divider.isClickable = !sending
        binding.textSend.text = if (sending) getString(R.string.comment_sending) else getString(R.string.comment_send)
        // Re-evaluated so the button is disabled during a send and enabled again afterwards if
        // content remains.
        updatePublishButton()
    }
}
