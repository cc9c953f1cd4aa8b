/*
 * Shows one parent comment as a header above a paged list of its replies, in a full-screen dialog
 * anchored to the bottom, and lets the user like, reply, attach an image, and delete comments.
 * User actions call the activity-scoped DramaCommentsViewModel. Results come back through the
 * LiveData observed in observeViewModel, which sends them to the RefreshHelper, the header or list
 * adapter, or a fresh reload. The isRefreshAction flag tells the shared load callbacks whether an
 * answer belongs to a refresh or a load-more. setupViews must run before observeViewModel and
 * loadComments, because both use the lateinit controller, helper and adapters it creates.
 */
package com.prinorex.fansjcc.short_drama.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.adapter3.CommentReplyAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.databinding.DialogReplyDetailInfoBinding
import com.prinorex.fansjcc.databinding.ItemShortCommentReplayTopBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.OneShotValue
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.like.LikeResult
import com.prinorex.fansjcc.util.ImageListParser
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment
import com.prinorex.fansjcc.short_drama.viewmodel.DramaCommentsViewModel
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.ImageAuditor
import com.scwang.smart.refresh.footer.ClassicsFooter

class ShortDramaReplyDetailDialog : BaseNavBarDialogFragment() {

    companion object {

        /**
         * The playlet id is stored only when non-null. onCreate then reads a missing key as 0 and
         * falls back to the comment's own playletId.
         */
        fun newInstance(
            parentComment: ShortDramaComment,
            playletId: Long?
        ): ShortDramaReplyDetailDialog {
            return ShortDramaReplyDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("parent_comment", parentComment)
                    playletId?.let { putLong("playlet_id", it) }
                }
            }
        }
    }

    private var binding: DialogReplyDetailInfoBinding? = null
    /**
     * The view model is scoped to the activity, so its LiveData are shared with other screens in
     * that activity. Add and delete results are therefore read through takeOnce with this dialog's
     * own key.
     */
    val viewModel: DramaCommentsViewModel by activityViewModels()

    private var parentComment: ShortDramaComment? = null
    private var playletId: Long? = null
    private lateinit var headerAdapter: ViewBindingAdapter<ItemShortCommentReplayTopBinding>
    private lateinit var listAdapter: CommentReplyAdapter
    private lateinit var controller: ListController
    private lateinit var refreshHelper: RefreshHelper<ShortDramaComment?>

    /**
     * Each loadComments call overwrites this flag, and the next load or error callback reads it to
     * choose between the refresh path and the load-more path.
     */
    private var isRefreshAction = true
    /**
     * Keeps the most recently opened input dialog so onAddCommentResult can close it after a
     * successful submit.
     */
    private var commentDialog: DramaCommentDialog? = null
    // 外部传入的回调，评论新增或删除后触发
    private var mOnDismissAction: (() -> Unit)? = null

    /**
     * Replaces any earlier action; passing null clears it.
     */
    fun setOnDismissAction(action: (() -> Unit)?) {
        mOnDismissAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.d)
        parentComment = arguments?.let {
            // API 33 added the typed getParcelable overload; older versions must use the
            // deprecated untyped call.
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable("parent_comment", ShortDramaComment::class.java)
            else
                @Suppress("DEPRECATION")
                it.getParcelable<ShortDramaComment>("parent_comment")
        }
        // Example: newInstance(c, null) with c.playletId = 42 gives getLong = 0, takeIf turns that
        // into null, and the fallback yields 42. An explicitly passed 0 is also treated as absent.
        playletId = arguments?.getLong("playlet_id")
            ?.takeIf { it != 0L }
            ?: parentComment?.playletId
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is set, which is why it is done as
        // soon as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogReplyDetailInfoBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps destroyed views from being held; getBinding throws if it
        // is called after this point.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is shown, so layout, gravity and soft-input mode
        // are applied in onStart rather than onCreateDialog.
        applyWindowLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        loadComments(refresh = true)
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private fun getBinding(): DialogReplyDetailInfoBinding = binding!!

    private fun applyWindowLayout() {
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(0))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun dismissIfSafe() {
        // Calling dismiss after state is saved throws IllegalStateException, so in that case the
        // call is skipped.
        if (isAdded && !isStateSaved) {
            dismiss()
        }
    }

    private fun setupViews() {
        getBinding().divider.setOnClickListener { dismissIfSafe() }

        getBinding().refreshLayout.setRefreshFooter(ClassicsFooter(getBinding().refreshLayout.layout.context))
        // Load-more stays possible when the first page is too short to fill the screen.
        // Pull-to-refresh is off, and refreshes happen only in code.
        getBinding().refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        getBinding().refreshLayout.setEnableRefresh(false)

        // Each header rebind reads the current parentComment, so applyLikeResult can mutate that
        // object and call refresh to redraw it.
        headerAdapter = ViewBindingAdapter(
            inflate = ItemShortCommentReplayTopBinding::inflate,
            bind = { bindTopComment(it, parentComment) }
        )
        // A reply row's reply button targets that row's comment, and its more button goes through
        // the ownership check in requestDeleteComment.
        listAdapter = CommentReplyAdapter(
            onLikeClick = { comment -> viewModel.togglePlayletCommentLike(comment) },
            onReplyClick = { comment -> showCommentDialog(replyName = comment.username, targetComment = comment) },
            onMoreClick = { comment -> requestDeleteComment(comment) },
            onImagesClick = { images, position ->
                ImageViewerActivity.startWithUrls(requireContext(), images, position)
            }
        )

        controller = ListController(
            recyclerView = getBinding().recyclerView,
            refreshLayout = getBinding().refreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = listAdapter,
            refreshEnabled = false,
            loadMoreEnabled = true,
            onLoadMore = { loadComments(refresh = false) },
            onRefresh = { loadComments(refresh = true) }
        )

        // The helper works on the adapter's own comments list, so the paging results it applies
        // change what the adapter shows.
        refreshHelper = RefreshHelper(
            controller = controller,
            adapter = listAdapter,
            items = listAdapter.comments
        )

        getBinding().inputEdit.setOnClickListener {
            showCommentDialog()
        }
        getBinding().actionImage.setOnClickListener {
            // Only the first upload result is used. If its entry is null, the input dialog opens
            // with a null image path, and the reply goes to the parent comment.
            PictureSelector2.openGallery(requireActivity(), 1,1, true, true,
                ImageAuditor(),object : BatchUploader.UploadListener<List<OssData?>> {

                    override fun onProgress(total: Int, completed: Int, successCount: Int) {

                    }

                    override fun onSuccess(results: List<OssData?>) {
                        if (results.isNotEmpty()) {

                            showCommentDialogForUpload(null,null,results[0]?.url)
                        }
                    }

                    override fun checkBatch(list: List<java.io.File>): OssBatchUpdateCheckResult? {
                        return null
                    }

                    override fun onError(position: Int, errorMsg: String) {
                        ToastUtils2.showShort(errorMsg)
                    }

                },
            )
        }
    }

    private fun showCommentDialogForUpload(replyName: String? = null, targetComment: ShortDramaComment? = null
        , imagePath: String?){
        showCommentDialog(replyName=replyName,targetComment = targetComment, imagePath = imagePath)
    }

    private fun showCommentDialog(replyName: String? = null, targetComment: ShortDramaComment? = null
    , imagePath: String? = null) {
        // A new input dialog is built on every call and replaces the stored reference.
        commentDialog = DramaCommentDialog.newInstance(replyName, imagePath, null)
        // targetComment is captured when the dialog opens, so the submit goes to the comment
        // chosen at that moment.
        commentDialog?.setSubmitListener { content, imgPath ->
            submitComment(targetComment = targetComment, content = content, imagePath = imgPath)
        }
        commentDialog?.show(childFragmentManager, "DramaCommentDialog")
    }

    private fun submitComment(targetComment: ShortDramaComment? = null, content: String, imagePath: String?) {
        // targetComment = null 表示回复顶部的父评论，targetComment != null 表示回复某条评论
        val targetId = targetComment?.id ?: parentComment?.id
        viewModel.addComment(content, imagePath, playletId, targetId)
    }

    private fun showConfirm(action: () -> Unit) {
        // The action runs only on confirm, after the dialog is closed; cancel just closes it.
        DialogHelper.showCommonDialog(
            requireContext(),
            null,
            getString(R.string.G1),
            true,
            object : DialogCallback {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    action()
                }
                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    private fun loadComments(refresh: Boolean) {
        isRefreshAction = refresh
        val targetId = parentComment?.id
        // The loading state is shown only for a refresh; load-more relies on the footer.
        if (refresh) {
            controller.showLoading()
        }
        // Page numbers come from the helper, which is updated through dialogPageLiveData once each
        // page answers.
        val pageNum = if (refresh) refreshHelper.firstPage else refreshHelper.nextPage
        viewModel.getCommentsInnerForDialog(
            playletId = playletId,
            commentId = targetId,
            page = pageNum,
            pageSize = refreshHelper.pageSize
        )
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they are removed in onDestroyView along
        // with the binding.
        viewModel.dialogCommentsLiveData.observe(viewLifecycleOwner) { comments ->
            onCommentsLoaded(comments)
        }
        viewModel.dialogPageLiveData.observe(viewLifecycleOwner) { pageInfo ->
            refreshHelper.updatePage(pageInfo)
        }
        viewModel.dialogErrorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            onLoadError(errorMsg)
        }
        viewModel.playletCommentLikeResult.observe(viewLifecycleOwner) { result ->
            applyLikeResult(result)
        }
        viewModel.mAddCommentLiveData.observe(viewLifecycleOwner) {
            onAddCommentResult(it)
        }
        viewModel.mDelCommentLiveData.observe(viewLifecycleOwner) {

            onDeleteCommentResult(it)
        }
    }

    private fun onCommentsLoaded(comments: List<ShortDramaComment>?) {
        // A null list is treated as empty, so the helper still finishes its refresh or load-more
        // state.
        if (isRefreshAction) refreshHelper.onRefreshSuccess(comments.orEmpty()) else refreshHelper.onLoadMoreSuccess(comments.orEmpty())
    }

    private fun onLoadError(errorMsg: String?) {
        if (isRefreshAction) refreshHelper.onRefreshFailed(errorMsg) else refreshHelper.onLoadMoreFailed(errorMsg)
    }

    fun applyLikeResult(result: LikeResult) {
        val top = parentComment
        // Example: the header has id 10 and the result has commentId 10, liked true, likeNum 5.
        // The header then gets isLike 1 and likeNum 5 and is rebound; any other id is passed to
        // the list adapter.
        if (top != null && top.id == result.commentId) {
            top.isLike = if (result.liked) 1 else 0
            top.likeNum = result.likeNum
            headerAdapter.refresh()
        } else {
            listAdapter.updateLike(result.commentId, result.liked, result.likeNum)
        }
    }

    private fun onAddCommentResult(event: OneShotValue<Boolean>) {

        val result = event.takeOnce("dialog")
        // Any non-null value, whether true or false, closes the input dialog, runs the outside
        // callback, and reloads from the first page.
        if (result != null){

            // The allowing-state-loss variant avoids an exception if the result arrives after
            // state was saved.
            commentDialog?.dismissAllowingStateLoss()
            commentDialog=null
            // 评论提交后回调通知外部
            mOnDismissAction?.invoke()

            loadComments(refresh = true)
        }
    }

    private fun onDeleteCommentResult(event: OneShotValue<Int>) {
        val result = event.takeOnce("dialog")
        if (result!=null){
            mOnDismissAction?.invoke()
            // A value of 1 closes this whole dialog; any other non-null value reloads the list
            // from the first page.
            if (result==1){
                dismissIfSafe()
            }else{
                loadComments(refresh = true)
            }
        }

    }

    /**
     * Deletes a reply from the list.
     */
    private fun deleteComment(targetId: Long, comment: ShortDramaComment) {
        // targetId is the playlet id resolved in requestDeleteComment.
        viewModel.deletePlayletComment(targetId, comment.id, isSubComment = false)
    }

    /**
     * Deletes the parent comment shown at the top.
     */
    private fun deleteCommentConfirmed(targetId: Long, comment: ShortDramaComment) {

        // Called only from confirmDeleteComment, which the header's more button triggers.
        viewModel.deletePlayletComment(targetId, comment.id,isSubComment = true)
    }

    private fun requestDeleteComment(comment: ShortDramaComment) {
        // A comment with no userId is ignored without feedback; a comment owned by someone else
        // shows a toast.
        val commentUserId = comment.userId ?: return
        if (!LoginManager.getInstance().isCurrentUser(commentUserId.toString())) {
            ToastUtils2.showShort(getString(R.string.Af))
            return
        }
        // The comment's own playletId wins over the dialog's; if both are null, nothing happens.
        val targetId = comment.playletId ?: playletId ?: return
            showConfirm { deleteComment(targetId, comment) }
    }

    /**
     * Runs the same ownership and playlet checks as requestDeleteComment, but deletes through the
     * header path.
     */
    fun confirmDeleteComment(comment: ShortDramaComment) {
        val commentUserId = comment.userId ?: return
        if (!LoginManager.getInstance().isCurrentUser(commentUserId.toString())) {
            ToastUtils2.showShort(getString(R.string.Af))
            return
        }
        val targetId = comment.playletId ?: playletId ?: return
        showConfirm { deleteCommentConfirmed(targetId, comment) }
    }

    fun bindTopComment(
        binding: ItemShortCommentReplayTopBinding,
        comment: ShortDramaComment?
    ) {
        // With a null comment the header views are left as inflated.
        if (comment == null) return
        val top = binding.replyTop
        ImageLoader.loadAvatar(top.img, comment.avatar.orEmpty())
        top.name.text = comment.username ?: "--"
        top.vip.text = comment.content.orEmpty()
        top.third.text = comment.createTime.orEmpty()
        // A null like count is shown as 0.
        top.lable.text = (comment.likeNum ?: 0).toString()
        top.xunhuan.visibility = View.GONE
        top.replyMark.visibility = View.GONE
        top.fourthLabel.visibility = View.GONE

        val images = ImageListParser.parse(comment.images)
        // Only the first image appears as a thumbnail, and tapping it opens the viewer on the full
        // list at index 0. Without images, the old listener is cleared so a rebind leaves no stale
        // click.
        if (images.isNotEmpty()) {
            top.avatar.visibility = View.VISIBLE
            ImageLoader.loadImage(top.avatar, images[0])
            top.avatar.setThrottledClick {
                ImageViewerActivity.startWithUrls(requireContext(), images, 0) }
        } else {
            top.avatar.visibility = View.GONE
            top.avatar.setOnClickListener(null)
        }

        updateLikeIcon(top.gifImage, comment.isLike == 1)
        top.gifImage.setThrottledClickListener { viewModel.togglePlayletCommentLike(comment) }
        top.gifPlayButton.setThrottledClickListener {
            // A null target makes submitComment fall back to the parent comment's id.
            showCommentDialog(replyName = null, targetComment = null) }
        bindMoreButton(top.badge, comment)
    }

    fun bindMoreButton(view: android.widget.ImageView, comment: ShortDramaComment) {
        val isMine = LoginManager.getInstance().isCurrentUser(comment.userId?.toString())
        // INVISIBLE keeps the button's layout space. The click listener is set either way, and
        // confirmDeleteComment checks ownership again.
        view.visibility = if (isMine) View.VISIBLE else View.INVISIBLE
        view.setThrottledClick { confirmDeleteComment(comment) }
    }

    fun updateLikeIcon(icon: android.widget.ImageView, liked: Boolean) {
        icon.setImageResource(if (liked) R.drawable.O2 else R.drawable.N2)
    }
}
