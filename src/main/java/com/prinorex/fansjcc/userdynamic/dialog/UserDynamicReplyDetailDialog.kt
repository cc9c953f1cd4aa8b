/*
 * Shows a bottom sheet with one parent comment in a header and its replies paged below it. The
 * parent arrives as a Parcelable argument and is read in onCreate. init builds the header and list
 * adapters around one shared list, and initData subscribes to the activity-scoped view model and
 * asks for the first page. Reply lists, page info and submit results come back through LiveData
 * observers, which feed RefreshHelper and recompute the reply count in the header. Reply, like and
 * delete actions from both the header and the rows go through the view model, and local like state
 * changes only after the view model reports a change.
 */
package com.prinorex.fansjcc.userdynamic.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.databinding.DialogUserDynamicReplyDetailBinding
import com.prinorex.fansjcc.databinding.HeaderUserDynamicReplyDetailBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.dynamic.CommentListAdapter
import com.prinorex.fansjcc.dynamic2.CommentOwnershipChecker
import com.prinorex.fansjcc.dynamic2.toCommentDetailItem
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.userdynamic.vm.UserDynamicCommentViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter

class UserDynamicReplyDetailDialog : SDBottomSheetDialogFragment() {

    private var binding: DialogUserDynamicReplyDetailBinding? = null
    /**
     * Scoped to the host activity, so this dialog shares the instance with any other fragment of
     * that activity that uses activityViewModels.
     */
    val viewModel: UserDynamicCommentViewModel by activityViewModels()

    private var parentComment: PersonalDynamicCommentVO? = null
    private lateinit var headerAdapter: ViewBindingAdapter<HeaderUserDynamicReplyDetailBinding>
    private lateinit var listAdapter: CommentListAdapter
    private lateinit var controller: ListController
    private lateinit var refreshHelper: RefreshHelper<PersonalDynamicCommentVO>

    /**
     * Decides whether the next replyList emission replaces the list or appends to it. It starts
     * true so the first load replaces.
     */
    private var isRefreshing = true
    private var replyTarget: PersonalDynamicCommentVO? = null
    private var commentDialog: UserDynamicCommentDialog? = null
    /**
     * Unsent text and image kept from the input dialog's confirm action. They are preset when the
     * input dialog reopens and cleared on submitSuccess.
     */
    private var draftContent: String? = null
    private var draftTarget: String? = null
    /**
     * Count shown in the header title. It is seeded from the embedded replies, recomputed by
     * updateReplyCount and decremented on a local delete.
     */
    private var replyCount: Int = 0
    var onSubmitSuccess: (() -> Unit)? = null

    /**
     * Throws if read before addContentView or after onDestroyView has cleared binding.
     */
    private val currentBinding: DialogUserDynamicReplyDetailBinding
        get() = requireNotNull(binding)

    companion object {
        // Only parentComment goes into the arguments Bundle. The callback is set as a plain
        // property on the new instance.
        fun show(
            fragmentManager: FragmentManager,
            parentComment: PersonalDynamicCommentVO,
            dynamicId: Long,
            ownerUserId: String?,
            isOwner: Boolean,
            onSubmitSuccess: (() -> Unit)?
        ) {
            UserDynamicReplyDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("parent_comment", parentComment)
                }
                this.onSubmitSuccess = onSubmitSuccess
            }.show(fragmentManager, "UserDynamicReplyDetailDialog")
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelable overload exists from API 33. Older releases use the deprecated
        // one, hence the Suppress. With no argument, parentComment stays null, the header binds
        // nothing and loadReplies returns early.
        parentComment = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("parent_comment", PersonalDynamicCommentVO::class.java)
        } else {
            arguments?.getParcelable("parent_comment")
        }
        // For example, a parent carrying 3 embedded replies shows 3 until page data arrives.
        replyCount = parentComment?.replyComments.orEmpty().size
    }

    override fun addContentView(): View {
        binding = DialogUserDynamicReplyDetailBinding.inflate(layoutInflater, null, false)
        return currentBinding.root
    }

    override fun init() {
        // Rounds only the two top corners, by 12dp.
        val radius = SDDisplayHelper.dpToPx(12)
        setRadius(radius, radius, 0, 0)
        setHeightPercent(0.85f)
        setCancelable(true)
        setupViews()
    }

    override fun initData() {
        observeViewModel()
        loadReplies(refresh = true)
    }

    override fun initListener() {
        currentBinding.replyImage.setOnClickListener {
            dismissIfAdded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupViews() {
        val binding = currentBinding
        val anchorView = binding.refreshLayout
        anchorView.setRefreshFooter(ClassicsFooter(anchorView.context))
        // Lets load-more fire even when the first page does not fill the list.
        anchorView.setEnableLoadMoreWhenContentNotFull(true)

        // The same mutable list goes to both listAdapter and refreshHelper, so refreshHelper's
        // changes are what the adapter shows.
        val commentList = mutableListOf<PersonalDynamicCommentVO>()
        listAdapter = CommentListAdapter(commentList, {
            canManage(it)
        }, object : CommentListAdapter.CommentActionCallbacks {
            override fun onReplyClick(comment: PersonalDynamicCommentVO, index: Int) {
                replyTo(comment)
            }

            override fun onLikeClick(comment: PersonalDynamicCommentVO, index: Int) {
                // State flips only when the view model reports a change. For example, liked with
                // count 5 becomes unliked with 4, and a count of 0 stays 0 on unlike. A null count
                // counts as 0, so a like gives 1.
                viewModel.toggleCommentLike(comment) { changed ->
                    if (!changed) return@toggleCommentLike
                    val liked = comment.liked == true
                    comment.liked = !liked
                    comment.likeCount = (comment.likeCount ?: 0).let { current ->
                        if (liked) (current - 1).coerceAtLeast(0) else current + 1
                    }
                    // A row with the parent's id rebinds the header. Any other row gets a partial
                    // rebind with the like payload.
                    if (parentComment?.id == comment.id) {
                        headerAdapter.refresh()
                    } else {
                        listAdapter.notifyItemChanged(index, "payload_like")
                    }
                }
            }

            override fun onDeleteClick(comment: PersonalDynamicCommentVO) {
                // The index is looked up at click time. If it is -1, deleteComment reloads the
                // first page instead of removing the row locally.
                confirmDelete(comment, refreshHelper.items.indexOf(comment))
            }
        })
        headerAdapter = ViewBindingAdapter(
            inflate = { inflater, parent, attach -> HeaderUserDynamicReplyDetailBinding.inflate(inflater, parent, attach) },
            bind = {
                bindHeader(it)
            }
        )

        // Refresh and retry both reload page one, and load-more asks for the next page.
        controller = ListController(
            recyclerView = binding.replyRecyclerView,
            refreshLayout = binding.refreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = listAdapter,
            refreshEnabled = true,
            loadMoreEnabled = true,
            onRefresh = { loadReplies(refresh = true) },
            onLoadMore = { loadReplies(refresh = false) },
            onRetry = { loadReplies(refresh = true) }
        )
        // Owns the paging state (firstPage, nextPage, pageSize) and the shared item list.
        refreshHelper = RefreshHelper(
            controller = controller,
            adapter = listAdapter,
            items = commentList
        )
    }

    private fun bindHeader(headerBinding: HeaderUserDynamicReplyDetailBinding) {
        // Without a parent, the header is left unbound.
        val parent = parentComment ?: return
        headerBinding.replyText.text = getString(R.string.reply_count_title, replyCount)

        val item = parent.toCommentDetailItem()
        CommentViewBinder.bindComment(
            itemView = headerBinding.parentComment.root,
            comment = item,
            onReplyClick = { replyTo(parent) },
            onLikeClick = {
                viewModel.toggleCommentLike(parent) { changed ->
                    if (changed) {
                        val liked = parent.liked == true
                        parent.liked = !liked
                        parent.likeCount = (parent.likeCount ?: 0).let { current ->
                            if (liked) (current - 1).coerceAtLeast(0) else current + 1
                        }
                        headerAdapter.refresh()
                    }
                }
            },
            onImageClick = { url ->
                ImageViewerActivity.startWithUrls(requireContext(), listOf(url), 0)
            },
            onLongPress = if (canManage(parent)) {
                { confirmDelete(parent, -1) }
            } else {
                null
            }
        )
        // The layout is reused from the comment item, so its view-replies link is hidden here. The
        // safe call ignores a layout without that view.
        headerBinding.parentComment.root.findViewById<TextView>(R.id.tv_view_replies)?.visibility = View.GONE
    }

    private fun canManage(comment: PersonalDynamicCommentVO): Boolean {
        // Ownership is checked against the view model's ownerUserId and profileUserId.
        return CommentOwnershipChecker.isOwnComment(
            comment = comment,
            legacyUid = viewModel.ownerUserId,
            legacyUserId = viewModel.profileUserId
        )
    }

    /**
     * Deletion needs two confirmations: this dialog first, then the common dialog shown by
     * deleteComment.
     */
    private fun confirmDelete(comment: PersonalDynamicCommentVO, index: Int) {
        UserDynamicCommentDeleteDialog.show(childFragmentManager) {
            deleteComment(comment, index)
        }
    }

    private fun replyTo(target: PersonalDynamicCommentVO) {
        replyTarget = target
        showReplyDialog(defaultTarget = target.username, defaultReplyTo = target)
    }

    private fun showReplyDialog(
        defaultTarget: String? = null,
        defaultReplyTo: PersonalDynamicCommentVO? = null,
        replyMsg: String? = null
    ) {
        // Target precedence is the explicit argument, then the stored replyTarget, then the
        // parent. The send listener captures this local value, so later changes to the field do
        // not affect this input dialog.
        val replyTarget = defaultReplyTo ?: this.replyTarget ?: parentComment
        val dialog = UserDynamicCommentDialog.newInstance(
            replyToUser = defaultTarget ?: replyTarget?.username,
            imageUrl = replyMsg ?: draftTarget,
            presetText = draftContent
        )
        commentDialog = dialog
        dialog.setOnSendListener { content, replyMsg ->
            val rootCommentId = replyTarget?.rootId?.takeIf { it > 0 }
            // For example, a target with rootId 17 sends parentId 17. With rootId 0 or null and a
            // parent of rootId 0 and id 42, parentId is 42. replyId is always the target's id.
            if (rootCommentId != null) {
                viewModel.submitComment(
                    content = content,
                    mediaJson = replyMsg,
                    replyId = replyTarget?.id,
                    parentId = rootCommentId
                )
            } else {
                // Without a root on the target, the parent comment's root (or the parent itself) is the root
                val fallbackRoot = parentComment?.rootId?.takeIf { it > 0 } ?: parentComment?.id
                viewModel.submitComment(
                    content = content,
                    mediaJson = replyMsg,
                    replyId = replyTarget?.id,
                    parentId = fallbackRoot
                )
            }
        }
        // Confirm only stores the draft and sends nothing.
        dialog.setOnConfirmListener { text, target ->
            draftContent = text
            draftTarget = target
        }
        dialog.show(childFragmentManager, "UserDynamicCommentDialog")
    }

    private fun deleteComment(comment: PersonalDynamicCommentVO, index: Int) {
        // A comment without an id cannot be deleted, and nothing is shown.
        val id = comment.id ?: return
        DialogHelper.showCommonDialog(
            requireContext(),
            null,
            getString(R.string.delete_comment_confirm),
            true,
            object : DialogCallback {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    viewModel.deleteComment(id) { deleted ->
                        if (!deleted) return@deleteComment
                        // The caller is notified after every successful delete, before the local
                        // update.
                        onSubmitSuccess?.invoke()
                        // Deleting the parent itself closes the sheet.
                        if (parentComment?.id == comment.id) {
                            dismissIfAdded()
                            return@deleteComment
                        }
                        // With a known row, every item with that id is removed and the count
                        // drops, never below 0. Otherwise the first page is reloaded.
                        if (index >= 0) {
                            refreshHelper.items.removeAll { it.id == comment.id }
                            listAdapter.notifyDataSetChanged()
                            replyCount = (replyCount - 1).coerceAtLeast(0)
                            headerAdapter.refresh()
                        } else {
                            loadReplies(refresh = true)
                        }
                    }
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun updateReplyCount(page: PageInfo?) {
        // Prefer the server total, then the loaded list, then the replies embedded in the parent
        val pageTotal = page?.total?.takeIf { it > 0 }
        val listTotal = refreshHelper.items.size.takeIf { it > 0 }
        // For example, a page total of 0 with 4 loaded items gives 4. A total of 0 with no items
        // falls back to the parent's embedded reply count.
        val resolved = pageTotal
            ?: listTotal
            ?: (parentComment?.replyComments.orEmpty().size)
        // Skips a header rebind when the count is unchanged.
        if (resolved == replyCount) return
        replyCount = resolved
        // Skips the header refresh when setupViews has not yet built the header adapter.
        if (::headerAdapter.isInitialized) {
            headerAdapter.refresh()
        }
    }

    private fun loadReplies(refresh: Boolean) {
        // The flag is set before the null check, so it records the requested mode even when no
        // request is sent.
        isRefreshing = refresh
        val parentId = parentComment?.id ?: return
        val pageNum = if (refresh) refreshHelper.firstPage else refreshHelper.nextPage
        viewModel.loadReplies(parentId, pageNum, refreshHelper.pageSize)
    }

    private fun observeViewModel() {
        // A null list is treated as empty. The count is recomputed from the page value current at
        // that moment.
        viewModel.replyList.observe(viewLifecycleOwner, Observer { list ->
            val safeList = list ?: emptyList()
            if (isRefreshing) {
                refreshHelper.onRefreshSuccess(safeList)
            } else {
                refreshHelper.onLoadMoreSuccess(safeList)
            }
            updateReplyCount(viewModel.page.value)
        })

        // Page changes also recompute the count, so one load can update it twice. The check in
        // updateReplyCount avoids a second rebind.
        viewModel.page.observe(viewLifecycleOwner, Observer { page ->
            refreshHelper.updatePage(page)
            updateReplyCount(page)
        })

        // After a send succeeds, the input dialog is closed and the draft and target are cleared.
        // The replies reload from page one, the caller is told and a toast is shown.
        // dismissAllowingStateLoss avoids a throw if state has already been saved.
        viewModel.submitSuccess.observe(viewLifecycleOwner, Observer {
            commentDialog?.dismissAllowingStateLoss()
            commentDialog = null
            draftContent = null
            draftTarget = null
            replyTarget = null
            loadReplies(refresh = true)
            onSubmitSuccess?.invoke()
            ToastUtils2.showShort(getString(R.string.comment_success))
        })
    }

    private fun dismissIfAdded() {
        // Calling dismiss after state is saved throws IllegalStateException, so the call is
        // skipped then.
        if (!isAdded || isStateSaved) return
        dismiss()
    }
}
