/*
 * Shows a bottom-anchored dialog for writing a comment with an optional attached picture. The
 * reply target, preset picture URL and preset text come in through fragment arguments and are read
 * in onCreate. The views are wired in onViewCreated, and the window is sized in onStart, after
 * which a posted call attaches the keyboard-inset listener. The send button and the IME send key
 * pass the text and imageUrl to submitListener, while tapping the divider passes them to
 * publishListener and closes the dialog. isPublishing follows the activity-scoped view model's
 * loading flag and blocks sending while it is true.
 */
package com.prinorex.fansjcc.short_drama.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.databinding.DialogBottomCommentBinding
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.ImageAuditor
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.short_drama.viewmodel.DramaCommentsViewModel
import com.prinorex.fansjcc.toast.ToastUtils2

class DramaCommentDialog : DialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so callbacks that can arrive
     * later read _binding, because binding would throw outside that window.
     */
    private var _binding: DialogBottomCommentBinding? = null
    private val binding get() = _binding!!

    private var replyToUser: String? = null
    /**
     * This is the single attachment slot. It is filled by the preset argument or a successful
     * upload, cleared by an upload error or the remove button, and passed to both listeners.
     */
    private var imageUrl: String? = null  // 图片URL（用于显示和提交）
    private var presetText: String? = null
    /**
     * Receives the raw edit text, which may be empty, while publishListener gets null for blank
     * text through getCommentText.
     */
    private var submitListener: ((String, String?) -> Unit)? = null
    private var publishListener: ((text: String?, imageUrl: String?) -> Unit)? = null
    private var onImagePickClickListener: (() -> Unit)? = null  // 图片选择按钮点击回调
    private var isPublishing = false

    // ✅ 获取评论 ViewModel（检测评论加载状态）
    private val viewModel: DramaCommentsViewModel by activityViewModels()

    companion object {
        // Putting the values into the arguments Bundle lets them survive the fragment being
        // recreated, and a null value is read back as null in onCreate.
        fun newInstance(
            replyToUser: String?,
            imageUrl: String?,
            presetText: String?
        ): DramaCommentDialog {
            val dialog = DramaCommentDialog()
            val args = Bundle()
            args.putString("reply_to_user", replyToUser)
            args.putString("preset_image_url", imageUrl)
            args.putString("preset_text", presetText)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is called here
        // rather than in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CommentDialogStyle)
        replyToUser = arguments?.getString("reply_to_user")
        imageUrl = arguments?.getString("preset_image_url")
        presetText = arguments?.getString("preset_text")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // 关闭键盘
        hideKeyboard()
        // hideKeyboard reads binding.root, so it must run before the binding is cleared.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its layout, gravity and soft-input mode can be
        // set here.
        configureWindow()

        // 在窗口属性设置完成后设置inset监听器
        view?.post {
            setupWindowInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeCommentLoading()
    }

    /**
     * 观察评论加载状态
     */
    private fun observeCommentLoading() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed and
        // setPublishing can no longer touch the binding, and a null value counts as not loading.
        viewModel.isCommentLoading.observe(viewLifecycleOwner) { isLoading ->
            setPublishing(isLoading == true)
        }
    }

    private fun configureWindow() {
        dialog?.window?.apply {
            // A transparent, full-size window pinned to the bottom lets the layout decide what is
            // visible. ADJUST_RESIZE with ALWAYS_VISIBLE keeps the keyboard open when the window
            // gains focus.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ✅ 自适应，让系统自动调整位置
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun setupWindowInsets() {
        // ✅ 监听WindowInsets来处理键盘弹出位置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The listener is installed only on API 30 and above, and older versions rely only on
            // the soft-input mode set in configureWindow.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                val keyboardHeight = imeInsets.bottom

                // For example, an IME bottom inset of 800 px moves the toolbar up by setting
                // translationY to -800f, and an inset of 0 after the keyboard closes resets it to
                // 0f.
                if (keyboardHeight > 0) {
                    // 键盘弹出：将 Dialog 向上移动键盘高度
                    binding.layoutToolbar.translationY= -keyboardHeight.toFloat()

                } else {
                    // 键盘收起：恢复原位
                    binding.layoutToolbar.translationY= 0f
                }

                // The insets are returned unchanged, so child views still receive them.
                insets
            }

            // ✅ 请求应用inset
            binding.root?.requestApplyInsets()
        }
    }

    private fun setupViews() {
        // 设置表情按钮点击
        binding.imageEmoji.setOnClickListener {
            // 选择图片
            val uploadHandler = object :
                BatchUploader.UploadListener<List<OssData>>{
                override fun onError(
                    workId: Int,
                    msg: String
                ) {
                    // Clears the attachment and hides its preview, using _binding because the
                    // error can come after the view is gone.
                    imageUrl=null
                    _binding?.imageAvatar?.setImageResource(0)
                    _binding?.layoutInput?.visibility = View.GONE
                    ToastUtils2.showShort(msg)
                }

                override fun checkBatch(
                    results: List<java.io.File>
                ) : OssBatchUpdateCheckResult? {
                    return null
                }


                override fun onSuccess(results: List<OssData>) {
                    // Only the first upload result is used. imageUrl is set before the binding
                    // check, so a late success still records the URL even when there is no view
                    // left to update.
                    imageUrl=results[0]?.url
                    if (_binding == null) return
                    val requestOptions = RequestOptions()
                        .transform(
                            RoundedCorners(
                                SDDisplayHelper.dpToPx(8)))

                    // The uploaded picture is shown center-cropped with 8 dp rounded corners, and
                    // layoutInput is made visible to reveal the preview.
                    val activityCompat = SDActivityUtils.getActivity(binding.imageAvatar)
                    Glide
                        .with(activityCompat)
                        .load(results[0]?.url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .apply(requestOptions)
                        .into(binding.imageAvatar)
                    binding.layoutInput.visibility = View.VISIBLE

                }

                override fun onProgress(
                    total: Int,
                    completed: Int,
                    successCount: Int
                ) {
                }
            }
            onImagePickClickListener?.invoke()
            PictureSelector2.openGallery(
                requireActivity(), 1, 1, true, true,
                ImageAuditor(), uploadHandler
            )





        }

        // Removes the attachment by clearing the preview and hiding its container, and the
        // listeners will then receive a null URL.
        binding.imageAt.setOnClickListener {
            binding.imageAvatar.setImageResource(0)
            binding.layoutInput.visibility = View.GONE
            imageUrl = null
        }

        // 根据是否有@对象来设置提示文本
        replyToUser?.let {
            binding.editComment.hint = "回复 $it"
        }

        // 预设评论文本
        presetText?.let {
            binding.editComment.setText(it)
            // Puts the caret after the preset text, so the preset "hi" gives a selection of 2.
            binding.editComment.setSelection(it.length)
        }

        // ✅ 显示预设图片（如果有）
        imageUrl?.let { url ->
            ImageLoader.load(binding.imageAvatar, url).also{
                binding.layoutInput.visibility = View.VISIBLE
            }


        }

        // ✅ 自动弹出键盘
        binding.editComment.postDelayed({
            binding.editComment.requestFocus()
            showKeyboard(binding.editComment)
        }, 100)

        // ✅ 发送按钮点击
        binding.textSend.setThrottledClick {
            submitComment()
        }

        // Hides the keyboard, hands the current draft to publishListener and closes the dialog.
        // Taps are blocked while publishing because setPublishing turns off the divider's
        // clickability.
        binding.divider.setOnClickListener {
            hideKeyboard()
            // 只有在点击取消时才调用publishListener
            publishListener?.invoke(getCommentText(), imageUrl)
            dismiss()
        }

        // The empty listener makes the toolbar clickable, so taps on it are handled there and do
        // not reach the views beneath.
        binding.layoutToolbar.setOnClickListener { }
        // 软键盘回车键也可以发布评论
        binding.editComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // ✅ 防止发布中点击
                if (!isPublishing){
                    submitComment()
                }
                // The send action is consumed even when skipped during publishing, so the IME does
                // not handle it a second time.
                true
            } else {
                false
            }
        }
    }

    /**
     * 提交评论
     */
    fun submitComment(){
        // ✅ 防止发布中点击
        if (isPublishing) return


        val commentText = binding.editComment.text.toString()

        // 调用提交监听器
        submitListener?.invoke(commentText, imageUrl)

    }


    private fun showKeyboard(editText: EditText) {
        editText.post {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root?.windowToken, 0)
    }


    fun getCommentText(): String? {
        // Blank input becomes null, so "   " returns null while "hi" returns "hi".
        return _binding?.editComment?.text?.toString()?.takeIf { !it.isBlank() }
    }

    fun getImageUrl(): String? {
        return imageUrl
    }

    fun setSubmitListener(listener: (String, String?) -> Unit) {
        this.submitListener = listener
    }

    fun setPublishListener(listener: (text: String?, imageUrl: String?) -> Unit) {
        this.publishListener = listener
    }

    /**
     * 设置发布中状态
     * @param isLoading 是否正在发布
     */
    private fun setPublishing(isLoading: Boolean) {
        // While loading, the send and image buttons are disabled, the divider stops taking taps
        // and the send label dims to half opacity with the text "发布中...". Turning loading off
        // reverses each of these changes.
        isPublishing = isLoading
        binding.textSend.isEnabled = !isLoading
        binding.imageEmoji.isEnabled = !isLoading
        binding.divider.isClickable = !isLoading
        binding.textSend.apply {
            alpha = if (isLoading) 0.5f else 1.0f
            text = if (isLoading) "发布中..." else "发布"
        }
    }
}
