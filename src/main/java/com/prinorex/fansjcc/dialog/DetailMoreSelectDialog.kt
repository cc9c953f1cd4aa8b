/*
 * Shows a bottom-anchored menu of actions on the post open in the news detail screen, with which
 * actions appear decided by the activity-scoped NewsDetailViewModel. When the view is inflated,
 * updateButtons shows or hides each entry and its divider and sets the labels for the blacklist,
 * block and essence entries. Edit, delete, blacklist and move clicks dismiss the dialog and then
 * call a callback the host set through the setters. Block and essence clicks instead call the view
 * model directly, choosing on or off from the button's current label. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.prinorex.fansjcc.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailViewModel
import com.prinorex.fansjcc.databinding.DialogPostEditBinding

/**
 *
 * 新闻详情页的更多操作弹窗
 */
class DetailMoreSelectDialog : BaseNavBarDialogFragment() {

    /**
     * Invoked after dismissal when delete is tapped; while null, the tap only closes the dialog.
     */
    private var deleteListener: (() -> Unit)? = null

    fun setOnDeleteListener(listener: () -> Unit) {
        deleteListener = listener
    }

    private var editListener: (() -> Unit)? = null

    fun setOnEditListener(listener: () -> Unit) {
        editListener = listener
    }

    private var blacklistListener: (() -> Unit)? = null

    fun setOnBlacklistListener(listener: () -> Unit) {
        blacklistListener = listener
    }

    private var moveListener: (() -> Unit)? = null

    /**
     * Unlike the other setters this accepts null, which clears a previously set move callback.
     */
    fun setOnMoveListener(d: (() -> Unit)?) {
        moveListener = d
    }

    /**
     * Scoped to the host activity, so the dialog reads and changes the same post state that the
     * detail screen holds.
     */
    private val viewModel: NewsDetailViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the dialog is
        // created with it.
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    private var binding: DialogPostEditBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared the binding.
     */
    private val mBinding get() = binding!!//判空

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPostEditBinding.inflate(inflater, container, false)
        // Visibility is computed once here, before the view is returned, so later changes in the
        // view model are not reflected while this view exists.
        updateButtons()
        return mBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the views be released while the fragment instance itself can
        // still live on.
        binding = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // The window is resized on every start: full screen, transparent and bottom-gravity, so
        // only the layout's own content is visible.
        setupWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun bindClickListeners() = with(mBinding) {

        // Each callback runs after dismiss(), so the host reacts while the dialog is already
        // closing.
        mBinding.tvEdit.setOnClickListener {

            dismiss()
            editListener?.invoke()

        }
        mBinding.tvDelete.setOnClickListener {
            dismiss()

            deleteListener?.invoke()

        }
        mBinding.tvBlacklist.setOnClickListener {
            dismiss()
            blacklistListener?.invoke()
        }
        mBinding.tvBlock.setOnClickListener {

            // The label sets the direction: if the text equals block_post, the tap blocks (true),
            // and any other label unblocks (false); the label itself came from getResBlockPost.
            if (mBinding.tvBlock.text == context?.getString(R.string.block_post)) {
                viewModel.postBlock(true)

            } else {

                viewModel.postBlock(false)
            }

            dismiss()
        }
        mBinding.tvEssence.setOnClickListener {

            // Same rule as block: text equal to add_essence_post sends true, and any other text
            // sends false.
            if (mBinding.tvEssence.text == context?.getString(R.string.add_essence_post)) {
                viewModel.postEssence(true)
            } else {
                viewModel.postEssence(false)
            }

            dismiss()
        }
        mBinding.tvMove.setOnClickListener {

            dismiss()

            moveListener?.invoke()
        }

        mBinding.cancelArea.setOnClickListener {
            // Here the callback runs before dismiss(), the reverse of the action buttons.
            cancelListener?.invoke()
            dismiss()

        }
        mBinding.tvCancel.setOnClickListener {

            cancelListener?.invoke()
            dismiss()
        }
    }

    private fun updateButtons() {

        // Each entry and its divider line are switched together so that no stray separator
        // remains.
        if (viewModel.canEditPost()) {
            mBinding.tvEdit.visibility = View.VISIBLE
            mBinding.lineEdit.visibility = View.VISIBLE
        } else {
            mBinding.tvEdit.visibility = View.GONE
            mBinding.lineEdit.visibility = View.GONE

        }


        if (viewModel.canDelePost()) {
            mBinding.tvDelete.visibility = View.VISIBLE

        } else {
            mBinding.tvDelete.visibility = View.GONE

        }


        // The label is assigned even when the entry is hidden.
        mBinding.tvBlacklist.visibility = if (viewModel.canBlacklistPost()) View.VISIBLE else View.GONE
        mBinding.tvBlacklist.text = viewModel.getResBlacklistPost(context)

        if (viewModel.canMovePost()) {

            mBinding.tvMove.visibility = View.VISIBLE
            mBinding.lineMove.visibility = View.VISIBLE
        } else {
            mBinding.tvMove.visibility = View.GONE
            mBinding.lineMove.visibility = View.GONE

        }

        // Move permission takes precedence: when it holds, block is hidden whatever canBlockPost
        // says, and block is shown only when move is not allowed and canBlockPost is true.
        if (viewModel.canMovePost()) {
            mBinding.tvBlock.visibility = View.GONE
            mBinding.lineBlock.visibility = View.GONE
        } else {

            if (viewModel.canBlockPost()) {

                mBinding.tvBlock.visibility = View.VISIBLE
                mBinding.lineBlock.visibility = View.VISIBLE
                mBinding.tvBlock.text = viewModel.getResBlockPost(context)
            } else {

                mBinding.tvBlock.visibility = View.GONE
                mBinding.lineBlock.visibility = View.GONE
            }
        }

        // Same precedence for essence: it appears only when move is not allowed and
        // canAddEssencePost is true.
        if (viewModel.canMovePost()) {
            mBinding.tvEssence.visibility = View.GONE
            mBinding.tvEssence.visibility = View.GONE
        } else {

            if (viewModel.canAddEssencePost()) {

                mBinding.tvEssence.visibility = View.VISIBLE
                mBinding.tvEssence.visibility = View.VISIBLE
                mBinding.tvEssence.text = viewModel.getResAddEssencePost(context)
            } else {

                mBinding.tvEssence.visibility = View.GONE
                mBinding.tvEssence.visibility = View.GONE
            }
        }
    }

    private var cancelListener: (() -> Unit)? = null

    companion object {
        /**
         * Takes no arguments, so the callbacks must be attached with the setters on the returned
         * instance.
         */
        fun newInstance(): DetailMoreSelectDialog {
            return DetailMoreSelectDialog()
        }
    }
}
