/*
 * Shows a full-screen, bottom-anchored dialog of moderation actions for one comment, where each
 * action's visibility comes from a permission response held by the activity-scoped
 * NewsDetailViewModel. onCreate reads the comment from arguments, observes mCommentUserAuth and
 * asks the view model to load permissions for the comment id. Each response passes through
 * updateActions, which shows or hides each action row together with its divider, sets the mute and
 * blacklist labels, and rebinds the click handlers to that response. A tapped action dismisses the
 * dialog and forwards data to the callback registered through its setter, so if no callback is set
 * the tap only dismisses.
 */
package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailViewModel
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.data.response.CommentUserAuthResponse
import com.prinorex.fansjcc.data.response.FanClubCommentVo
import com.prinorex.fansjcc.databinding.DialogDeleteCommentBinding

/**
 * 评论更多选项弹窗
 */
@StabilityInferred(parameters = 0)
class CommentMoreSelectMgrDialog() : BaseBottomInsetDialogFragment() {

    private var _binding: DialogDeleteCommentBinding? = null
    /**
     * Throws a NullPointerException outside the view lifecycle; updateActions uses it, so that
     * method must only run while the view exists.
     */
    private val binding get() = _binding!!

    // 弹窗点击监听器
    private var onPrimaryActionListener: (() -> Unit)? = null

    /**
     * The delete, remove and blacklist callbacks receive the whole permission response, while the
     * mute callback receives the primary item that the view model derives from it.
     */
    private var onDeleteAction: ((CommentUserAuthResponse) -> Unit)? = null
    private var onRemoveAction: ((CommentUserAuthResponse) -> Unit)? = null
    // 取消监听器
    private var onSecondaryActionListener: (() -> Unit)? = null
    private var onMuteAction: ((FanClubCommentVo) -> Unit)? = null
    private var onBlacklistAction: ((CommentUserAuthResponse) -> Unit)? = null

    /**
     * The comment read from arguments; its id is used to request permissions, and the whole item
     * decides whether textView4 is visible.
     */
    private var replyToUser: CommentDetailItem? = null

    companion object {
        fun create(
            replyToUser: CommentDetailItem?
        ) = CommentMoreSelectMgrDialog().apply {
            // Stored in arguments so the comment survives fragment recreation; the "reply_to_user"
            // key must match the one read in onCreate, and a null comment is allowed.
            arguments = Bundle().apply {
                putParcelable("reply_to_user", replyToUser)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replyToUser = arguments?.getParcelable("reply_to_user")
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        // Registered with the fragment as owner, so responses are delivered only while the
        // fragment is started, after its view exists; each response reruns updateActions.
        viewModel.mCommentUserAuth.observe(this) { updateActions(it) }
        viewModel.authCommentOperate(replyToUser?.id)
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
        _binding = DialogDeleteCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    private fun setupWindow() {
        // Same full-screen transparent window as the reason dialog, but with no soft-input mode,
        // since this layout takes no text input.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()

        // Applies the current value at once, so the permission rows are hidden while it is still
        // null and not left in the layout's default state.
        updateActions(viewModel.mCommentUserAuth.value)
    }

    private fun setupClickListeners() {
        // The primary action dismisses first and then calls back, whereas the cancel paths on
        // textView3 and view6 call back first and then dismiss.
        binding.textView4.setOnClickListener {
            dismiss()
            onPrimaryActionListener?.invoke()
        }

        binding.textView3.setOnClickListener {
            onSecondaryActionListener?.invoke()
            dismiss()
        }

        binding.view6.setOnClickListener {
            onSecondaryActionListener?.invoke()
            dismiss()
        }
    }

    fun setOnPrimaryActionListener(listener: () -> Unit) {
        this.onPrimaryActionListener = listener
    }
    /**
     * Move permission takes priority: when canCommentMove is true, textView5 is shown and the
     * delete (textView2) and mute (textView6) rows are hidden even if those permissions are
     * granted; for example, move true and block true gives textView5 visible and textView2 gone,
     * while move false and block true gives textView2 visible. The blacklist row depends only on
     * canCommentBlacklist, and textView4 depends on the comment rather than the response.
     * Listeners are reassigned on every non-null response, so they capture the latest one.
     */
    fun updateActions(commentSensitive: CommentUserAuthResponse?) {
        if (viewModel.canCommentRemove(replyToUser)) {
            binding.textView4.visibility = View.VISIBLE
            binding.view3.visibility = View.VISIBLE
        } else {
            binding.textView4.visibility = View.GONE
            binding.view3.visibility = View.GONE
        }

        if (commentSensitive != null) {
            val primaryAvailableItem =
                viewModel.getPrimaryCommentAuthItem(commentSensitive)
            if (viewModel.canCommentMove(commentSensitive)) {
                binding.textView5.visibility = View.VISIBLE
                binding.view4.visibility = View.VISIBLE
            } else {
                binding.textView5.visibility = View.GONE
                binding.view4.visibility = View.GONE
            }
            if (!viewModel.canCommentMove(commentSensitive)
                && viewModel.canCommentBlock(commentSensitive)) {
                binding.textView2.visibility = View.VISIBLE
                binding.view2.visibility = View.VISIBLE
            } else {
                binding.textView2.visibility = View.GONE
                binding.view2.visibility = View.GONE
            }

            if (!viewModel.canCommentMove(commentSensitive)
                && viewModel.canCommentMute(commentSensitive)) {
                binding.textView6.visibility = View.VISIBLE
                binding.view5.visibility = View.VISIBLE
                // A null primary item counts as not muted, so it is labelled "禁言".
                binding.textView6.text = if (primaryAvailableItem?.isMuted == true) {
                    "取消禁言"
                } else {
                    "禁言"
                }
            } else {
                binding.textView6.visibility = View.GONE
                binding.view5.visibility = View.GONE
            }

            if (viewModel.canCommentBlacklist(commentSensitive)) {
                binding.textView1.visibility = View.VISIBLE
                binding.view1.visibility = View.VISIBLE
                binding.textView1.text = viewModel.getResCommentBlacklist(context,primaryAvailableItem)
            } else {
                binding.textView1.visibility = View.GONE
                binding.view1.visibility = View.GONE
            }

            binding.textView2.setOnClickListener {
                dismiss()
                onDeleteAction?.invoke(commentSensitive)
            }

            binding.textView5.setOnClickListener {
                dismiss()
                onRemoveAction?.invoke(commentSensitive)

            }

            binding.textView6.setOnClickListener {
                // With no primary item the tap is ignored and the dialog stays open.
                primaryAvailableItem?.let { item ->
                    dismiss()
                    onMuteAction?.invoke(item)
                }
            }

            binding.textView1.setOnClickListener {
                dismiss()
                onBlacklistAction?.invoke(commentSensitive)
            }
        } else {
            // With no response yet, every permission-based row and its divider are hidden, and no
            // action listeners from this method are attached.
            binding.textView5.visibility = View.GONE
            binding.view4.visibility = View.GONE
            binding.textView2.visibility = View.GONE
            binding.view2.visibility = View.GONE
            binding.textView6.visibility = View.GONE
            binding.view5.visibility = View.GONE
            binding.textView1.visibility = View.GONE
            binding.view1.visibility = View.GONE
        }
    }

    fun setOnDeleteAction(listener: (( CommentUserAuthResponse) -> Unit)?) {
        this.onDeleteAction = listener
    }
    fun setOnRemoveAction(listener: (( CommentUserAuthResponse) -> Unit)?) {
        this.onRemoveAction = listener
    }
    fun setOnBlacklistAction(listener: ((CommentUserAuthResponse) -> Unit)?) {
        onBlacklistAction = listener
    }
    fun setOnMuteAction(listener: ((FanClubCommentVo) -> Unit)?) {
        onMuteAction = listener
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Shared with the host activity and its other fragments; it is lazy, so its first access, in
     * onCreate, needs the fragment to be attached.
     */
    private val viewModel by activityViewModels<NewsDetailViewModel>()
}
