/*
 * Shows one root comment on a short drama as a list header, with its replies paged underneath, and
 * lets the user like, reply (optionally with one image) and delete their own comments. The comment
 * and playlet ids come from Intent extras. initData asks the view model for the header comment and
 * the first page of replies. The LiveData observers then send results either to the header adapter
 * or to RefreshHelper, which drives the CommentAdapter2 list. The isRefresh flag, set just before
 * each page request, decides whether a later page or error result is treated as a refresh or a
 * load-more.
 */
package com.prinorex.fansjcc.short_drama

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.adapter3.CommentAdapter2
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.databinding.ActivityDramaCommentsBinding
import com.prinorex.fansjcc.databinding.HeaderDramaItemCommentBinding
import com.prinorex.fansjcc.databinding.ItemShortCommentParentBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.image.OneShotValue
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.like.LikeResult
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.short_drama.dialog.DramaCommentDialog
import com.prinorex.fansjcc.short_drama.dialog.ShortDramaReplyDetailDialog
import com.prinorex.fansjcc.short_drama.resp.ShortCommentBeanId
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment
import com.prinorex.fansjcc.short_drama.viewmodel.DramaCommentsViewModel
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.ImageAuditor

class ShortDramaCommentsActivity : BaseVMActivity<ActivityDramaCommentsBinding, DramaCommentsViewModel>() {

    /**
     * Read from the "comment_id" extra in initView and null when the extra is absent; it is also
     * the default parent for new comments.
     */
    private var commentId: Long? = null
    private var playletId: Long? = null
    private lateinit var adapter: CommentAdapter2
    private lateinit var headerAdapter: ViewBindingAdapter<HeaderDramaItemCommentBinding>
    /**
     * Draft text and uploaded image URL are kept across comment dialogs so a reopened dialog
     * starts from them; onAddCommentResult clears both.
     */
    private var draftText: String? = null
    private var imageUrl: String? = null
    private var commentDialog: DramaCommentDialog? = null
    /**
     * Source for the header bind lambda; while it is null the header binds nothing.
     */
    private var headerComment: ShortCommentBeanId? = null
    private lateinit var controller: ListController
    private lateinit var refreshHelper: RefreshHelper<ShortDramaComment?>
    /**
     * Holds only the kind of the most recent page request, so a result or error is classified by
     * whichever request was made last.
     */
    private var isRefresh = true

    /**
     * Relies on initView having run first, because refreshHelper is lateinit and assigned there.
     */
    override fun initData() {
        viewModel.getCommentsById(commentId)
        loadComments(true)
    }

    override fun initListener() {
        viewModel.mShortCommentLiveData.observe(this) { onHeaderCommentLoaded(it) }
        viewModel.pageLiveData.observe(this) { onPageLoaded(it) }
        viewModel.errorLiveData.observe(this) { onErrorMessage(it) }
        viewModel.mShortCommentInnerLiveData.observe(this) { onCommentsLoaded(it) }
        viewModel.playletCommentLikeResult.observe(this) { onPlayletCommentLikeResult(it) }

        binding.editText.setThrottledClickListener { onWriteCommentClick(it) }
        binding.imageView.setThrottledClickListener { onSelectPicClick(it) }

        viewModel.mAddCommentLiveData.observe(this) { onAddCommentResult(it) }
        viewModel.mDelCommentLiveData.observe(this) { onDelCommentResult(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        commentId = intent.getLongExtraOrNull("comment_id")
        playletId = intent.getLongExtraOrNull("PLAYLET_ID")

        // The bind lambda reads headerComment at bind time, so onHeaderCommentLoaded and
        // updateLikeState only need to set that field and call refresh.
        headerAdapter = ViewBindingAdapter(
            inflate = HeaderDramaItemCommentBinding::inflate,
            bind = { vb ->
                val item = headerComment
                if (item != null) {
                    val itemBinding = vb.commentItem
                    // The title bar is updated from the header item on every bind, not once at
                    // start-up.
                    this@ShortDramaCommentsActivity.binding.titleBarView.setTitle("评论 - ${item.playletName}")
                    CommentViewBinder.postExpandTouchArea(itemBinding.gifImage, 24)
                    CommentViewBinder.postExpandTouchArea(itemBinding.gifPlayButton, 24)
                    ImageLoader.loadAvatar(itemBinding.img, item.avatar ?: "")
                    itemBinding.name.text = item.username ?: "--"
                    itemBinding.topic.updateStars(item.score)
                    itemBinding.vip.text = item.content ?: ""
                    itemBinding.third.text = item.createTime ?: ""
                    // Null counts show as zero, for example likeNum null gives the text "0".
                    itemBinding.lable.text = (item.likeNum ?: 0).toString()
                    // Only isLike == 1 shows the liked icon; null or any other value shows the
                    // unliked one.
                    setLikeIcon(itemBinding.gifImage, item.isLike == 1)
                    itemBinding.xunhuan.text = (item.commentNum ?: 0).toString()
                    itemBinding.gifPlayButton.visibility = View.VISIBLE
                    itemBinding.xunhuan.visibility = View.VISIBLE

                    itemBinding.fifthLabel.visibility = View.GONE
                    itemBinding.avatar.visibility = View.GONE

                    bindMoreButton(itemBinding, item)

                    // Reads the current LiveData value instead of the captured item, so the toggle
                    // acts on the latest header; a click before anything has loaded does nothing.
                    itemBinding.gifImage.setThrottledClick {
                        val currentId = viewModel.mShortCommentLiveData.value ?: return@setThrottledClick
                        viewModel.togglePlayletCommentLikeTop(currentId)
                    }
                    itemBinding.gifPlayButton.setThrottledClick {
                        showCommentDialog()
                    }
                }
            }
        )
        // List callbacks: expand opens the reply detail sheet, reply opens the comment dialog
        // addressed to that comment, and long-press goes through the ownership check before
        // delete.
        adapter = CommentAdapter2(
            rootCommentId = commentId,
            onExpandClick = { showReplyDetail(it) },
            onLikeClick = { viewModel.togglePlayletCommentLike(it) },
            onReplyClick = { showCommentDialog(it.username, it) },
            onItemLongClick = { requestDeleteComment(it) },
            onImageClick = { urls, index -> ImageViewerActivity.startWithUrls(this, urls, index) }
        )
        // Pull-to-refresh and retry both reload the first page; only load-more asks for the next
        // page.
        controller = ListController(
            recyclerView = binding.recyclerView,
            refreshLayout = binding.smartRefreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = adapter,
            onRefresh = { loadComments(true) },
            onLoadMore = { loadComments(false) },
            onRetry = { loadComments(true) }
        )
        controller.getStatusAdapter().whenViewReady { }
        // RefreshHelper gets adapter.comments as its items list, together with the controller that
        // owns the refresh and load-more UI.
        refreshHelper = RefreshHelper(
            controller = controller,
            adapter = adapter,
            items = adapter.comments
        )
    }

    private fun loadComments(refresh: Boolean) {
        if (refresh) refreshComments() else loadMoreComments()
    }

    /**
     * isRefresh must be set before the request so that onCommentsLoaded and onErrorMessage route
     * the answer to the refresh handlers.
     */
    private fun refreshComments() {
        isRefresh = true
        val requestId = refreshHelper.firstPage
        viewModel.getCommentsInner(
            playletId = playletId,
            commentId = commentId,
            page = requestId,
            pageSize = refreshHelper.pageSize
        )
    }

    private fun loadMoreComments() {
        isRefresh = false
        val requestId = refreshHelper.nextPage
        viewModel.getCommentsInner(
            playletId = playletId,
            commentId = commentId,
            page = requestId,
            pageSize = refreshHelper.pageSize
        )
    }

    /**
     * An explicit imageUrl argument wins; otherwise the cached one from an earlier dialog is
     * preset.
     */
    private fun showCommentDialog(
        replyName: String? = null,
        replyComment: ShortDramaComment? = null,
        imageUrl: String? = null
    ) {
        val dialog = DramaCommentDialog.newInstance(
            replyToUser = replyName,
            imageUrl = imageUrl ?: this.imageUrl,
            presetText = draftText
        )
        commentDialog = dialog
        // The parent id is the replied-to comment's id when replying, or the root commentId
        // otherwise. For example, replying to list item 42 sends parentId 42, while the header
        // reply button sends commentId.
        dialog.setSubmitListener { text, url ->
            viewModel.addComment(
                content = text,
                image = url,
                dramaId = playletId,
                parentId = replyComment?.id ?: commentId
            )
        }
        // The publish callback only stores the text and URL for the next dialog; it sends nothing.
        dialog.setPublishListener { text, url ->
            draftText = text
            this.imageUrl = url
        }
        dialog.show(supportFragmentManager, "DramaCommentDialog")
    }

    private fun showReplyDetail(comment: ShortDramaComment) {
        val dialog = ShortDramaReplyDetailDialog.newInstance(
            parentComment = comment,
            playletId = playletId
        )
        // Refreshes the reply list when the detail sheet closes, so changes made inside it show
        // here.
        dialog.setOnDismissAction { refreshComments() }
        dialog.show(supportFragmentManager, "ShortDramaReplyDetailDialog")
    }

    /**
     * A comment with a null userId returns silently, without a toast. The playlet id falls back
     * from the comment's own to this screen's, and a list item is deleted with isSubComment =
     * false.
     */
    private fun requestDeleteComment(comment: ShortDramaComment) {
        val commentUserId = comment.userId?.toString() ?: return
        if (!LoginManager.getInstance().isCurrentUser(commentUserId)) {
            ToastUtils2.showShort(getString(R.string.only_delete_own_comment))
            return
        }
        val targetPlayletId = comment.playletId ?: playletId ?: return
        showDeleteConfirm {
            viewModel.deletePlayletComment(targetPlayletId, comment.id, isSubComment = false)
        }
    }

    /**
     * The dialog is dismissed before onConfirm runs, so the delete request starts with the dialog
     * already closed.
     */
    private fun showDeleteConfirm(onConfirm: () -> Unit) {
        DialogHelper.showCommonDialog(
            this,
            null,
            getString(R.string.confirm_delete_comment),
            true,
            object : DialogCallback {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    onConfirm()
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    private fun setLikeIcon(view: ImageView, isLiked: Boolean) {
        view.setImageResource(if (isLiked) R.drawable.ic_comment_liked else R.drawable.ic_comment_like)
    }

    /**
     * The badge is VISIBLE for the owner and INVISIBLE (keeping its space) for others, and its
     * parent view copies that visibility.
     */
    private fun bindMoreButton(binding: ItemShortCommentParentBinding, comment: ShortCommentBeanId?) {
        if (comment == null) {
            binding.badge.visibility = View.GONE
            return
        }
        if (LoginManager.getInstance().isCurrentUser(comment.userId?.toString())) {
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.INVISIBLE
        }
        (binding.badge.parent as View).visibility = binding.badge.visibility
        binding.badge.setThrottledClickListener {
            requestDeleteHeaderComment(comment)
        }
    }

    /**
     * Same ownership and fallback checks as requestDeleteComment, but the header's ids are
     * converted with toLong and the delete uses isSubComment = true.
     */
    private fun requestDeleteHeaderComment(comment: ShortCommentBeanId) {
        val commentUserId = comment.userId?.toString() ?: return
        if (!LoginManager.getInstance().isCurrentUser(commentUserId)) {
            ToastUtils2.showShort(getString(R.string.only_delete_own_comment))
            return
        }
        val targetPlayletId = comment.playletId?.toLong() ?: playletId ?: return
        showDeleteConfirm {
            viewModel.deletePlayletComment(targetPlayletId, comment.id?.toLong(), isSubComment = true)
        }
    }


    private fun onHeaderCommentLoaded(comment: ShortCommentBeanId?) {
        headerComment = comment
        headerAdapter.refresh()
    }

    private fun onPageLoaded(page: PageInfo?) {
        refreshHelper.updatePage(page)
    }

    /**
     * A null or empty message is ignored, so the refresh or load-more state is not changed for it.
     */
    private fun onErrorMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        if (isRefresh) {
            refreshHelper.onRefreshFailed(message)
        } else {
            refreshHelper.onLoadMoreFailed(message)
        }
    }

    /**
     * adapter.reload runs after RefreshHelper has applied the page, whether it was the first page
     * or a later one.
     */
    private fun onCommentsLoaded(list: List<ShortDramaComment>) {
        if (isRefresh) {
            refreshHelper.onRefreshSuccess(list)
        } else {
            refreshHelper.onLoadMoreSuccess(list)
        }
        adapter.reload()
    }

    /**
     * Returns early when takeOnce yields null. The Boolean inside is not checked, so any delivered
     * result closes the dialog, drops the draft and image, and reloads the first page.
     */
    private fun onAddCommentResult(event: OneShotValue<Boolean>) {
        event.takeOnce("activity") ?: return
        commentDialog?.dismissAllowingStateLoss()
        commentDialog = null
        draftText = null
        imageUrl = null
        refreshComments()
    }

    /**
     * A result of 1 closes the screen; any other value reloads the first page.
     */
    private fun onDelCommentResult(event: OneShotValue<Int>) {
        val result = event.takeOnce("activity") ?: return
        if (result == 1) {
            finish()
            return
        }
        refreshComments()
    }

    companion object {
        /**
         * Null ids are left out of the Intent, and initView then reads them back as null.
         */
        fun start(context: Context, commentId: Long?, playletId: Long?) {
            val intent = Intent(context, ShortDramaCommentsActivity::class.java).apply {
                putLongExtraIfNotNull("comment_id", commentId)
                putLongExtraIfNotNull("PLAYLET_ID", playletId)
            }
            context.startActivity(intent)
        }
    }

    private fun onWriteCommentClick(view: View?) {
        showCommentDialog()
    }

    /**
     * When the upload succeeds, only the first result is used and the comment dialog opens with
     * its URL. An empty result list opens nothing.
     */
    private fun onSelectPicClick(view: View?) {
        PictureSelector2.openGallery(
            this,
            1,
            1,
            true,
            true,
            ImageAuditor(),
            object : BatchUploader.UploadListener<List<OssData>> {
                override fun onProgress(total: Int, completed: Int, successCount: Int) = Unit

                override fun checkBatch(list: List<java.io.File>): OssBatchUpdateCheckResult? {
                    return null
                }

                override fun onSuccess(results: List<OssData>) {
                    if (results.isNotEmpty()) {
                        val ossData = results[0]
                        // If the URL is null, showCommentDialog gets null, falls back to
                        // this.imageUrl, which is now also null, and opens with no image.
                        imageUrl = ossData?.url
                        showCommentDialog(null, null, imageUrl)
                    }
                }

                // Upload errors only show the message as a toast; the dialog is not opened.
                override fun onError(code: Int, msg: String) {
                    ToastUtils2.showShort(msg)
                }
            }
        )
    }

    private fun onPlayletCommentLikeResult(result: LikeResult) {
        updateLikeState(result)
    }

    /**
     * When the result's commentId matches the header's id, the header object from the LiveData is
     * changed in place and redrawn, and the list is left alone. For example, header id 7 with
     * result commentId 7 updates only the header, while any other id goes to
     * adapter.updateLikeState.
     */
    private fun updateLikeState(result: LikeResult) {
        val headerItem = viewModel.mShortCommentLiveData.value
        if (headerItem?.id != null && headerItem.id == result.commentId) {
            headerItem.isLike = if (result.liked) 1 else 0
            headerItem.likeNum = result.likeNum
            headerComment = headerItem
            headerAdapter.refresh()
            return
        }
        adapter.updateLikeState(result.commentId, result.liked, result.likeNum)
    }
}
