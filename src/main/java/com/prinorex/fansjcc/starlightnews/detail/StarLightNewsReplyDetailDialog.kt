/*
 * Shows a bottom sheet listing the replies under one parent comment, with the parent drawn as a
 * header row that also shows the reply total. The parent comes in as a Parcelable argument read in
 * onCreate. init builds the adapters, list controller and refresh helper, and initData then
 * fetches page one through the activity-scoped view model. Paging, likes, deletes and new replies
 * all go through that view model. Their callbacks update the shared row list, replyTotal and the
 * parent object, then refresh the header and fire onChanged so the opener can update itself.
 */
package com.prinorex.fansjcc.starlightnews.detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.base.CommentAdapter
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.databinding.DialogUserDynamicReplyDetailBinding
import com.prinorex.fansjcc.databinding.HeaderUserDynamicReplyDetailBinding
import com.prinorex.fansjcc.dialog4.BottomCommentDialog
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.dynamic2.toCommentDetailItem
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.userdynamic.dialog.UserDynamicCommentDeleteDialog
import com.prinorex.fansjcc.callback.DialogCallback
import com.scwang.smart.refresh.footer.ClassicsFooter

class StarLightNewsReplyDetailDialog : SDBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this sheet shares one view model instance with that
     * activity's other fragments.
     */
    private val viewModel: StarLightNewsDetailViewModel by activityViewModels()

    /**
     * Set in addContentView and cleared in onDestroyView, and requireBinding throws if it is read
     * outside that window.
     */
    private var binding: DialogUserDynamicReplyDetailBinding? = null
    private var parentComment: PersonalDynamicCommentVO? = null
    /**
     * Last page requested: reset to 1 on refresh and incremented before each load-more request.
     */
    private var page = 0
    /**
     * Count shown in the header. It starts from the parent's replyCount, is kept at least as large
     * as the loaded rows, and drops by one for each deleted reply.
     */
    private var replyTotal = 0
    /**
     * Comment that the next submission answers; when it is null, the parent is answered.
     */
    private var replyTarget: PersonalDynamicCommentVO? = null
    private var commentDialog: BottomCommentDialog? = null
    /**
     * Set by Launcher.show and invoked after a successful like, delete or submit. It is a plain
     * field, so a recreated fragment does not get it back.
     */
    var onChanged: (() -> Unit)? = null

    private var isRefresh: Boolean = true
    /**
     * Set from each page response, and load-more requests stop once it is false.
     */
    private var hasMore: Boolean = true
    private lateinit var headerAdapter: ViewBindingAdapter<HeaderUserDynamicReplyDetailBinding>
    private lateinit var listAdapter: CommentAdapter
    private lateinit var controller: ListController
    private lateinit var refreshHelper: RefreshHelper<PersonalDynamicCommentVO>

    override fun addContentView(): View {
        binding = DialogUserDynamicReplyDetailBinding.inflate(layoutInflater, null, false)
        return requireBinding().root
    }

    override fun init() {
        val radius = SDDisplayHelper.dpToPx(12)
        setRadius(radius, radius, 0, 0)
        setHeightPercent(0.85f)
        isCancelable = true
        setupViews()
    }

    override fun initData() {
        loadReplies(true)
    }

    override fun initListener() {
        // Tapping replyImage closes the sheet.
        requireBinding().replyImage.setOnClickListener { dismissSafely() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelable, and older releases need the deprecated untyped
        // overload.
        parentComment =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    ARG_PARENT_COMMENT,
                    PersonalDynamicCommentVO::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(ARG_PARENT_COMMENT)
            }

        // With no replyCount, the size of the embedded replyComments is used, or 0 if that is null
        // too. For example, a null count with 3 embedded replies gives 3.
        replyTotal = parentComment?.replyCount ?: (parentComment?.replyComments ?: emptyList()).size
    }

    override fun onDestroyView() {
        // The input sheet is a child of this fragment, so it is closed together with these views,
        // with state loss allowed.
        commentDialog?.dismissAllowingStateLoss()
        commentDialog = null
        binding = null
        super.onDestroyView()
    }

    private fun setupViews() {
        requireBinding().refreshLayout.setRefreshFooter(ClassicsFooter(requireBinding().refreshLayout.context))
        requireBinding().refreshLayout.setEnableLoadMoreWhenContentNotFull(true)

        // This one list is given to both the adapter and the refresh helper, so the adapter shows
        // what the helper puts in it.
        val dataList = ArrayList<PersonalDynamicCommentVO>()
        listAdapter = CommentAdapter(
            dataList,
            { viewModel.canDeleteComment(it) },
            object : CommentAdapter.Callbacks {
                override fun onReplyClick(comment: PersonalDynamicCommentVO) {
                    replyTo(comment)
                }

                override fun onLikeClick(comment: PersonalDynamicCommentVO, position: Int) {
                    viewModel.toggleCommentLike(comment) {
                        // A like on the parent redraws the header, while a like on a reply rebinds
                        // only that row with the like payload.
                        if (parentComment?.id == comment.id) {
                            headerAdapter.refresh()
                        } else {
                            listAdapter.notifyItemChanged(position, "payload_like")
                        }
                        onChanged?.invoke()
                    }
                }

                override fun onDeleteClick(comment: PersonalDynamicCommentVO, position: Int) {
                    confirmDelete(comment, position)
                }
            }
        )
        headerAdapter = ViewBindingAdapter(
            inflate = { inflater, parent, attach -> HeaderUserDynamicReplyDetailBinding.inflate(inflater, parent, attach) },
            bind = ::bindHeader
        )
        // Refresh, load-more and retry all go to loadReplies, and retry restarts from page one.
        controller = ListController(
            recyclerView = requireBinding().replyRecyclerView,
            refreshLayout = requireBinding().refreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = listAdapter,
            refreshEnabled = true,
            loadMoreEnabled = true,
            onRefresh = { loadReplies(true) },
            onLoadMore = { loadReplies(false) },
            onRetry = { loadReplies(true) }
        )
        refreshHelper = RefreshHelper(
            controller = controller,
            adapter = listAdapter,
            items = dataList,
        )
    }

    fun bindHeader(binding: HeaderUserDynamicReplyDetailBinding) {
        // With no parent comment, the header views are left untouched.
        val vo = parentComment ?: return
        binding.replyText.text = getString(R.string.reply_count_format, replyTotal)
        val item = vo.toCommentDetailItem()
        CommentViewBinder.bindComment(
            itemView = binding.parentComment.root,
            comment = item,
            onReplyClick = { replyTo(vo) },
            onLikeClick = {
                viewModel.toggleCommentLike(vo) {
                    headerAdapter.refresh()
                    onChanged?.invoke()
                }
            },
            onImageClick = { imageUrl ->
                ImageViewerActivity.startWithUrls(requireContext(), listOf(imageUrl), 0)
            },
            onCountClick = {
                Navigator.openHomePageByIds(requireContext(), vo.userId?.toString(), vo.celebrityId)
            },
            onLongPress = if (viewModel.canDeleteComment(vo)) {
                { confirmDelete(vo, -1) }
            } else null
        )
        binding.parentComment.root.findViewById<TextView>(R.id.tv_comment_extra)?.visibility = View.GONE
    }

    private fun loadReplies(refresh: Boolean) {
        // Without a parent id nothing is requested.
        val commentId = parentComment?.id ?: return
        // The reply callback reads the argument rather than this field, so each result follows
        // its own call.
        isRefresh = refresh
        when {
            refresh -> {
                page = 1
                hasMore = true
                controller.startRefresh()
            }
            else -> {
                // After the last page, a load-more only closes the footer, with no request, and
                // page stays unchanged.
                if (!hasMore) {
                    requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
                    return
                }
                page += 1
            }
        }
        // Pages hold 20 replies, so page 3 covers rows 41 to 60.
        viewModel.loadCommentReplies(commentId, page, 20) { replies, hasMore ->
            this.hasMore = hasMore
            if (refresh) {
                refreshHelper.onRefreshSuccess(replies)
                // A refresh loads only page one, so the larger of its size and the known total is
                // kept: 57 known and 20 loaded stays 57. The parent object is then updated so
                // later header binds read the new values.
                replyTotal = replies.size.coerceAtLeast(replyTotal)
                parentComment?.replyComments = replies.toMutableList()
                parentComment?.replyCount = replyTotal
                headerAdapter.refresh()
            } else {
                refreshHelper.onLoadMoreSuccess(replies)
                // After loading more, the total only grows to the number of loaded rows, so 57
                // known replies stay at 57 after 20 + 20 = 40 rows.
                replyTotal = refreshHelper.items.size.coerceAtLeast(replyTotal)
                headerAdapter.refresh()
            }
            // Closes the footer for good on both refresh and load-more responses.
            if (!hasMore) {
                requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * A failed delete changes nothing. On success, deleting the parent closes the sheet, deleting
     * a listed reply removes it locally and lowers the total, and a negative position for any
     * other comment reloads from page one.
     */
    private fun deleteReply(vo: PersonalDynamicCommentVO, commentId: Long, position: Int) {
        viewModel.deleteComment(commentId) { success ->
            if (!success) return@deleteComment
            ToastUtils2.showLong("删除评论成功")
            onChanged?.invoke()
            if (parentComment?.id == vo.id) {
                dismissSafely()
            } else if (position >= 0) {
                // Removes by id rather than by position, so the row is found even if its index has
                // shifted.
                refreshHelper.items.removeAll {
                    it.id == vo.id
                }
                listAdapter.notifyDataSetChanged()
                // Clamped so the header never shows a negative count.
                replyTotal = (replyTotal - 1).coerceAtLeast(0)
                parentComment?.replyCount = replyTotal
                headerAdapter.refresh()
            } else {
                loadReplies(true)
            }
        }
    }

    private fun confirmDelete(vo: PersonalDynamicCommentVO, position: Int) {
        // A comment without an id cannot be deleted, so no dialog appears. Deletion runs only from
        // the confirm dialog's onConfirm.
        val commentId = vo.id ?: return
        UserDynamicCommentDeleteDialog.show(childFragmentManager) {
            DialogHelper.showCommonDialog(
                requireContext(),
                null,
                getString(R.string.delete_comment_confirm),
                true,
                object : DialogCallback {
                    override fun onConfirm(dialog: Dialog) {
                        dialog.dismiss()
                        deleteReply(vo, commentId, position)
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }
            )
        }
    }

    private fun replyTo(comment: PersonalDynamicCommentVO) {
        // Kept until a submission succeeds, so the hint name and the reply target stay in step.
        replyTarget = comment
        showCommentDialog(comment.username)
    }

    private fun showCommentDialog(hintName: String?) {
        // Only one input sheet exists at a time, because any earlier one is closed first.
        commentDialog?.dismissAllowingStateLoss()
        commentDialog = BottomCommentDialog.create(hintName).apply {
            setOnSubmitListener { text, img ->
                val replyTo = replyTarget ?: parentComment
                val toCommentId = replyTo?.id
                // The root is the parent's id whenever a parent exists, otherwise the target's
                // nonzero rootId, else the target's own id. For example, under parent 10, replying
                // to reply 25 sends toCommentId 25 and rootId 10.
                val rootId = parentComment?.id ?: replyTo?.rootId?.takeIf { it != 0L } ?: replyTo?.id
                // The first callback only resets the sheet's submitting state. The second clears
                // the sheet and target, toasts, and reloads from page one so the new reply shows.
                viewModel.submitComment(
                    text,
                    img,
                    toCommentId,
                    rootId,
                    { resetSubmitting() },
                    {
                        dismissAllowingStateLoss()
                        commentDialog = null
                        replyTarget = null
                        ToastUtils2.showShort(
                            this@StarLightNewsReplyDetailDialog.getString(R.string.comment_submit_success)
                        )
                        loadReplies(true)
                        onChanged?.invoke()
                    }
                )
            }
            show(this@StarLightNewsReplyDetailDialog.childFragmentManager, "starlight_reply_detail_comment")
        }
    }

    private fun dismissSafely() {
        // Dismissing after state is saved would throw, so the call is skipped in that case.
        if (isAdded && !isStateSaved) {
            dismiss()
        }
    }

    /**
     * Throws NullPointerException before addContentView or after onDestroyView.
     */
    private fun requireBinding(): DialogUserDynamicReplyDetailBinding = binding!!

    companion object Launcher {
        private const val ARG_PARENT_COMMENT = "parent_comment"

        fun show(
            fragmentManager: FragmentManager,
            parentComment: PersonalDynamicCommentVO,
            onChanged: (() -> Unit)?
        ) {
            // The parent is put in arguments so it survives recreation, while onChanged is set
            // only on this instance.
            StarLightNewsReplyDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARENT_COMMENT, parentComment)
                }
                this.onChanged = onChanged
                show(fragmentManager, "StarLightNewsReplyDetailDialog")
            }
        }


    }
}
