/*
 * Shows a full-screen bottom dialog that lists the replies under one root comment, which arrives
 * as a Parcelable argument. From it the user can reply, like, open images and profiles, and run
 * moderation actions on any entry. All loading and mutations go through the activity-scoped
 * NewsDetailViewModel: the dialog issues requests, and LiveData observers registered in
 * observeViewModel react to the results, usually by re-fetching the reply list with
 * refreshChildCommentList. Moderation flows open nested child dialogs (the more menu, club
 * pickers, a mute reason picker) before calling the view model. Deletions, blocks and added
 * replies are tallied in commentCountChange and hasChanged, and these are reported to the listener
 * from setOnDismissListener when the dialog is dismissed or cancelled.
 */
package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.activity.detail.NewsDetailViewModel
import com.prinorex.fansjcc.adapter.ReplyCommonAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.CommentLikeUpdate
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.data.response.CommentUserAuthResponse
import com.prinorex.fansjcc.data.response.FanClubCommentVo
import com.prinorex.fansjcc.data.response.OssData
import com.prinorex.fansjcc.databinding.DialogReplyDetailInfoBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.picker2.PictureSelector2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.upload.BatchUploader
import com.prinorex.fansjcc.upload.ImageAuditor
import java.io.File
import com.scwang.smart.refresh.footer.ClassicsFooter

class ReplyDetailInfoDialog : BaseNavBarDialogFragment() {

    companion object {
        /**
         * Stores the comment under the key "comment_item". onCreate reads it back from the same
         * key, so the two must change together.
         */
        fun createInstance(comment: CommentDetailItem) = ReplyDetailInfoDialog().apply {
            arguments = Bundle().apply {
                putParcelable("comment_item", comment)
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws when read
     * outside that window.
     */
    private var _binding: DialogReplyDetailInfoBinding? = null
    val binding: DialogReplyDetailInfoBinding
        get() = _binding!!
    /**
     * The root comment whose replies are shown. If the argument is missing this is null, and
     * reload, reply and refresh calls then do nothing.
     */
    private var selectedComment: CommentDetailItem? = null
    private lateinit var replyAdapter: ReplyCommonAdapter
    /**
     * Called with the net count change and the change flag, from both dismiss and onCancel.
     */
    private var onDismissListener: ((commentCountChange: Int, hasChanged: Boolean) -> Unit)? = null
    /**
     * Goes down by 1 for each deleted or blocked comment and up by 1 for each added reply. For
     * example, two replies added and one deleted leaves 1.
     */
    private var commentCountChange: Int = 0
    /**
     * Set by every successful mutation, including mute, block-user and blacklist actions that
     * leave commentCountChange untouched.
     */
    private var hasChanged: Boolean = false
    /**
     * Kept so handleCommentAddSuccess can close the input dialog once the reply is reported as
     * posted.
     */
    private var commentInputDialog: BottomCommentDialog? = null


    /**
     * Scoped to the hosting activity, so its LiveData values and paging flags are shared with that
     * screen and outlive this dialog.
     */
    private  val viewModelDelegate: NewsDetailViewModel by activityViewModels()

    private val getNewsViewModel: NewsDetailViewModel
        get() = viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.d)
        // The typed getParcelable overload exists from API 33; older versions fall back to the
        // untyped call.
        selectedComment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("comment_item", CommentDetailItem::class.java)
        } else {
            arguments?.getParcelable("comment_item")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogReplyDetailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        getNewsViewModel.deleteCommentDlgSuccess.removeObservers(this)
        getNewsViewModel.commentAddDlgSuccess.removeObservers(this)
        getNewsViewModel.childCommentList.removeObservers(this)
        getNewsViewModel.muteCommentDlgSuccess.removeObservers(this)
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not retained by the fragment.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * The window exists once the dialog starts. Matching parent size, bottom gravity and a
     * transparent background let the layout draw its own sheet, and adjust-resize shrinks it above
     * the keyboard.
     */
    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to these observers only after the view lifecycle starts, which is
        // after setupViews has created replyAdapter, so the handlers can use it.
        observeViewModel()
        setupViews()
    }

    /**
     * Each source is a LiveData in the shared view model, so a value it already holds is delivered
     * again as soon as this view starts observing.
     */
    private fun observeViewModel() {
        getNewsViewModel.errorChildListCommentMessage.observe(viewLifecycleOwner) { error ->
            handleChildListError(error)
        }

        getNewsViewModel.childCommentList.observe(viewLifecycleOwner) { childComments ->
            handleChildListChange(childComments)
        }

        getNewsViewModel.errorUnLikeMessage.observe(viewLifecycleOwner) { error ->
            handleUnlikeError(error)
        }

        getNewsViewModel.deleteCommentDlgSuccess.observe(viewLifecycleOwner) { commentId ->
            handleDeleteSuccess(commentId)
        }

        getNewsViewModel.blockCommentDlgSuccess.observe(viewLifecycleOwner) { commentId ->
            handleBlockSuccess(commentId)
        }

        getNewsViewModel.muteCommentDlgSuccess.observe(viewLifecycleOwner) { success ->
            handleMuteSuccess(success)
        }

        getNewsViewModel.commentAddDlgSuccess.observe(viewLifecycleOwner) { success ->
            handleCommentAddSuccess(success)
        }

        getNewsViewModel.commentDlgLikeUpdate.observe(viewLifecycleOwner) { update ->
            handleLikeUpdate(update)
        }
    }

    /**
     * isMoreChildLoaded tells a page append apart from a first load. On an append, the footer ends
     * normally or, when hasMoreDlgChildComments is false, switches to no-more-data. On a first
     * load, the no-more-data state is reset so paging works again. In both cases the list goes to
     * addData, and a null list is ignored.
     */
    private fun handleChildListChange(childComments: List<CommentDetailItem>?) {
        childComments?.let { comments ->
            when {
                getNewsViewModel.isMoreChildLoaded -> {
                    Log.i("@@", "1  "+comments.size)
                    if (getNewsViewModel.hasMoreDlgChildComments) {
                        binding.refreshLayout.finishLoadMore(true)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                else -> {
                    Log.i("@@", "2  "+comments.size)
                    binding.refreshLayout.resetNoMoreData()
                }
            }
            replyAdapter.addData(comments)
        }
    }

    /**
     * Updates one row's like state and count in place instead of reloading the list.
     */
    private fun handleLikeUpdate(update: CommentLikeUpdate?) {
        update?.apply {
            replyAdapter.updateLikeState(commentId, isLiked, likeNum)
        }
    }

    private fun handleUnlikeError(error: String?) {
       error?.let {
            ToastUtils2.showLong(getString(R.string.A1))
        }
    }

    /**
     * A null id signals failure and only shows a toast. If the deleted comment is the root, the
     * dialog closes and dismiss reports the -1. Otherwise the replies under the root are fetched
     * again with the refresh flag true.
     */
    private fun handleDeleteSuccess(commentId: Long?) {
        if (commentId != null) {
            commentCountChange -= 1
            hasChanged = true
            ToastUtils2.showLong(getString(R.string.s1))

            if (commentId == selectedComment?.id) {
                dismissSafely()
            } else {
                selectedComment?.let {
                    getPostIdLong()?.let { postId ->
                        getNewsViewModel.refreshChildCommentList(it.id, postId, true)
                    }
                }
            }
        } else {
            ToastUtils2.showLong(getString(R.string.r1))
        }
    }

    /**
     * Follows the same path as deletion, and a block also counts as one removed comment.
     */
    private fun handleBlockSuccess(commentId: Long?) {
        if (commentId != null) {
            commentCountChange -= 1
            hasChanged = true
            ToastUtils2.showLong(getString(R.string.x1))

            if (commentId == selectedComment?.id) {
                dismissSafely()
            } else {
                selectedComment?.let {
                    getPostIdLong()?.let { postId ->
                        getNewsViewModel.refreshChildCommentList(it.id, postId, true)
                    }
                }
            }
        } else {
            ToastUtils2.showLong(getString(R.string.w1))
        }
    }

    /**
     * A mute does not change the comment count; it only sets hasChanged and re-fetches the
     * replies. A false or null result shows the failure toast.
     */
    private fun handleMuteSuccess(success: Boolean?) {
        if (success == true) {
            hasChanged = true
            ToastUtils2.showLong(getString(R.string.x1))
            selectedComment?.let {
                getPostIdLong()?.let { postId ->
                    getNewsViewModel.refreshChildCommentList(it.id, postId, true)
                }
            }
        } else {
            ToastUtils2.showLong(getString(R.string.w1))
        }
    }

    /**
     * Only success is handled, so on failure the input dialog stays open. dismissAllowingStateLoss
     * does not throw if the fragment state was already saved when the result arrives.
     */
    private fun handleCommentAddSuccess(success: Boolean?) {
        if (success == true) {
            commentCountChange += 1
            hasChanged = true
            commentInputDialog?.dismissAllowingStateLoss()
            commentInputDialog = null

            selectedComment?.let {
                getPostIdLong()?.let { postId ->
                    getNewsViewModel.refreshChildCommentList(it.id, postId, true)
                }
            }
        }
    }

    /**
     * If a page load fails, the footer finishes with a failure. If the first load fails, a toast
     * appears and the adapter shows its error state.
     */
    private fun handleChildListError(error: String?) {
        if (getNewsViewModel.isMoreChildLoaded) {
            binding.refreshLayout.finishLoadMore(false)
        } else {
            ToastUtils2.showLong(getString(R.string.y1))
            replyAdapter.showLoadError()
        }
    }

    private fun setupDialogWindow() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Pull-to-refresh is off and load-more is enabled even when the list does not fill the screen,
     * so paging is the only gesture. The adapter is built and given the root comment before
     * reloadChildComments starts the first request.
     */
    private fun setupViews() {
        binding.actionImage.setOnClickListener { onPickImageClick() }
        // Tapping the input field opens the reply dialog for the root comment instead of editing
        // in place.
        binding.inputEdit.setOnClickListener { onReplyButtonClick() }
        binding.divider.setOnClickListener { onCloseClick() }
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(binding.refreshLayout.layout.context))
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { onLoadMoreRequested(it) }

        // Own and others' comments are bound the same way. Long press is wired only when
        // canManagerComment allows it, and domain takes the current myWearingCottonGifUrl value at
        // bind time.
        replyAdapter = ReplyCommonAdapter(object : ReplyCommonAdapter.ItemListener {
            override fun bindHeader(itemView: View) {
                val refresh = itemView.findViewById<ImageView>(R.id.G2)
                // The header's refresh control reloads the first page, but only when a post id can
                // be resolved.
                refresh.setOnClickListener {
                  if (getPostIdLong() != null) {
                      reloadChildComments()
                  }
                }
            }

            override fun bindMineComment(itemView: View, comment: CommentDetailItem) {
                CommentViewBinder.bindCommentWithReplies(
                    itemView = itemView,
                    comment = comment,
                    onReplyClick = this@ReplyDetailInfoDialog::onReplyClick,
                    onLikeClick = this@ReplyDetailInfoDialog::onLikeClick,
                    onImageClick = this@ReplyDetailInfoDialog::onImageClick,
                    onCountClick = this@ReplyDetailInfoDialog::onProfileClick,
                    onLongPress = if (getNewsViewModel.canManagerComment(comment)) this@ReplyDetailInfoDialog::onCommentMore else null,
                    domain = getNewsViewModel.myWearingCottonGifUrl.value,
                    showMoreButtonWhenActionEnabled = true
                )
            }

            override fun bindOtherComment(itemView: View, comment: CommentDetailItem) {
                CommentViewBinder.bindCommentWithReplies(
                    itemView = itemView,
                    comment = comment,
                    onReplyClick = this@ReplyDetailInfoDialog::onReplyClick,
                    onLikeClick = this@ReplyDetailInfoDialog::onLikeClick,
                    onImageClick = this@ReplyDetailInfoDialog::onImageClick,
                    onCountClick = this@ReplyDetailInfoDialog::onProfileClick,
                    onLongPress = if (getNewsViewModel.canManagerComment(comment)) this@ReplyDetailInfoDialog::onCommentMore else null,
                    domain = getNewsViewModel.myWearingCottonGifUrl.value,
                    showMoreButtonWhenActionEnabled = true
                )
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = replyAdapter

        // Rows read the URL only when bound, so every row is rebound when the URL changes.
        getNewsViewModel.myWearingCottonGifUrl.observe(viewLifecycleOwner) { avatarFrameUrl ->
           if (::replyAdapter.isInitialized) {
               replyAdapter.notifyDataSetChanged()
            }
        }

        replyAdapter.setRootComment(selectedComment)
        reloadChildComments()
    }

    /**
     * UploadResultCallback receives the uploaded files and opens the reply dialog with the first
     * file's URL.
     */
    private fun onPickImageClick() {
        PictureSelector2.openGallery(
            requireActivity(),
            1,
            1,
            true,
            true,
            ImageAuditor(),
            UploadResultCallback(this)
        )
    }

    private fun onReplyButtonClick() {
        selectedComment?.let { showCommentDialog(null, it) }
    }

    private fun onCloseClick() {
        dismissSafely()
    }

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        loadMoreChildComments()
    }

    private fun onImageClick(url: String) {
        openImageViewer(url)
    }

    private fun onProfileClick(comment: CommentDetailItem) {
        openUserProfile(comment)
    }

    private fun onCommentMore(comment: CommentDetailItem) {
        showMoreMenu(comment)
    }

    private fun onLikeClick(comment: CommentDetailItem) {
        toggleLike(comment)
    }

    private fun onReplyClick(comment: CommentDetailItem) {
        replyToComment(comment)
    }

    private fun openImageViewer(url: String) {
        // The viewer receives a one-item list and starts at index 0.
        ImageViewerActivity.startWithUrls(context, listOf(url), 0)
    }

    private fun openUserProfile(comment: CommentDetailItem) {
        // userId is passed to the navigator as a String.
        Navigator.openHomePageByIds(requireActivity(), comment.userId.toString(), comment.celebrityId)
    }

    /**
     * isLike equal to 1 counts as liked. For example, 1 leads to cancelLike and 0 leads to
     * addLike. Without a numeric post id nothing is sent.
     */
    private fun toggleLike(comment: CommentDetailItem) {
        getPostIdLong()?.let {
            if (comment.isLike == 1) {
                getNewsViewModel.cancelLike(it, comment.id)
            } else {
                getNewsViewModel.addLike(it, comment.id)
            }
        }
    }

    private fun replyToComment(comment: CommentDetailItem) {
        showCommentDialog(null, comment)
    }


    /**
     * Fetches the first page of replies under the root with the refresh flag false, whereas the
     * mutation handlers pass true.
     */
    fun reloadChildComments() {
        selectedComment?.let { comment ->
            getPostIdLong()?.let { postId ->
                getNewsViewModel.refreshChildCommentList(comment.id, postId, false)
            }
        }
    }

    /**
     * Ends the footer at once when a load is already running, then asks for the next page under
     * the root. That page returns through handleChildListChange while isMoreChildLoaded is set.
     */
    fun loadMoreChildComments() {
        if (getNewsViewModel.isLoadingChildComments){
            binding.refreshLayout.finishLoadMore(true)
        }
        selectedComment?.let { comment ->
            getPostIdLong()?.let { postId ->
                getNewsViewModel.loadMoreChildComments(comment.id, postId)
            }
        }
    }

    /**
     * Sends the mute with the reason picked in ClubMuteReasonDialog, the club's celebrityId and
     * the author's userId. The trailing true matches formDlg = true on the no-reason path in
     * setRemarkView.
     */
    private fun doBlackAction(
        selectCommentItem: FanClubCommentVo,
        postActionType: Int,
        commentItem: CommentDetailItem,
        reason: String
    ) {
        getNewsViewModel.muteCommentUser(
            selectCommentItem.celebrityId,
            postActionType,
            commentItem.userId,
            reason,
            true
        )
    }


    /**
     * A nested class that holds the fragment explicitly. checkBatch returns null, only the first
     * result's url is forwarded, errors show the message as a toast, and progress is ignored.
     */
    private class UploadResultCallback(
        private val fragment: ReplyDetailInfoDialog
    ) : BatchUploader.UploadListener<List<OssData>> {
        override fun checkBatch(fileList: List<File>?): OssBatchUpdateCheckResult? {
            return null
        }

        override fun onSuccess(results: List<OssData>) {
            fragment.showReplyDialog(results[0]?.url)
        }

        override fun onError(errorCode: Int, message: String?) {
            ToastUtils2.showShort(message)
        }

        override fun onProgress(completed: Int, total: Int, currentProgress: Int) {}
    }

    /**
     * Cancel only closes the confirmation. Confirm closes it and asks the view model to delete the
     * comment; the outcome is handled by the dialog's observers.
     */
    private class ConfirmDeleteListener(
        private val fragment: ReplyDetailInfoDialog,
        private val comment: CommentDetailItem
    ) : DialogCallback {
        override fun onCancel(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
            fragment.getNewsViewModel.deleteCommentOrReplyDlg(comment)
        }
    }

    /**
     * The post id is stored as a string. "123" gives 123L, while a missing or non-numeric id gives
     * null, and every caller then skips its request.
     */
    fun getPostIdLong(): Long? = getNewsViewModel.postDetail.value?.id?.toLongOrNull()

    /**
     * Each menu action is routed to a handler together with the comment the menu was opened for.
     * The primary action asks for delete confirmation first. Showing the menu on
     * childFragmentManager keeps it tied to this dialog.
     */
    fun showMoreMenu(comment: CommentDetailItem) {
        val dialog = CommentMoreSelectMgrDialog.create(comment)
        dialog.setOnPrimaryActionListener {
            context?.let { ctx ->
                DialogHelper.showCommonDialog(ctx, null,
                    getString(R.string.G1), true, ConfirmDeleteListener(this, comment))
            }
        }
        dialog.setOnDeleteAction { response ->
            onBlockUserAuthed(comment, response)
        }
        dialog.setOnRemoveAction { response ->
            onClubListAuthed(comment, response)
        }

        dialog.setOnMuteAction { club ->
            onClubMuteAuthed(comment, club)
        }
        dialog.setOnBlacklistAction { response ->
            onBlacklistAuthed(comment, response)
        }

        dialog.show(childFragmentManager, "DetailCommentMoreSelectDialog")
    }

    private fun onBlacklistAuthed(comment: CommentDetailItem, response: CommentUserAuthResponse) {
        showClubMenu(response, comment)
    }

    private fun onClubMuteAuthed(comment: CommentDetailItem, club: FanClubCommentVo) {
        showMuteOrRemark(club, comment)
    }

    /**
     * The third argument is true when the target is the root comment itself.
     */
    private fun onClubListAuthed(comment: CommentDetailItem, response: CommentUserAuthResponse) {
        showClubSelectDialog(response.celebritiesList?.filterNotNull(), comment, comment.id == selectedComment?.id)
    }

    /**
     * Blocks right away with the same flags as blockComment, without any club selection.
     */
    private fun onBlockUserAuthed(comment: CommentDetailItem, response: CommentUserAuthResponse) {
        hasChanged = true
        getNewsViewModel.commentBlock(true, comment.id, true, comment.id == selectedComment?.id)
    }

    // 禁言且需要备注时先选择原因，否则直接执行
    private fun setRemarkView(clubItem: FanClubCommentVo, parent: CommentDetailItem, postActionType: Int) {
        // Returns after showing the picker so the request is sent only once, from the reason
        // callback.
        if (postActionType == 1 && clubItem.needRemark == true) {
            val dialog = ClubMuteReasonDialog.create()
            dialog.setOnReasonSelected { reason ->
                doBlackAction(clubItem, postActionType, parent, reason)
            }
            dialog.show(childFragmentManager, "ClubMuteReasonDialog")
            return
        }
        getNewsViewModel.muteCommentUser(clubItem.celebrityId, postActionType, parent.userId, formDlg = true)
    }

    /**
     * A null selection is ignored. A chosen club leads to a confirmation sheet whose first option
     * blocks the comment.
     */
    fun showClubSelectDialog(celebritiesList: List<FanClubCommentVo>?, parent: CommentDetailItem, parentCom: Boolean) {
        val newInstance = BottomSelectClubsDialog.newInstance(celebritiesList)
        newInstance.setClubSelectedListener { club -> club?.let { showBlockDialog(parent, parentCom, it) } }
        newInstance.show(childFragmentManager, "BottomSelectClubsDialog")
    }

    private fun showBlockDialog(parent: CommentDetailItem, parentCom: Boolean, club: FanClubCommentVo) {
        val newInstance = BottomCommentBlockDialog()
        newInstance.setOnFirstClick { blockComment(parent, parentCom) }
        newInstance.show(childFragmentManager, "BottomCommentBlockDialog")
    }

    /**
     * The parentCom flag is forwarded so the view model knows whether the root comment is the one
     * being blocked.
     */
    private fun blockComment(commentItem: CommentDetailItem, parentCom: Boolean) {
        hasChanged = true
        getNewsViewModel.commentBlock(true, commentItem.id, true, parentCom)
    }

    private fun showClubMenu(commentUserAuthResponse: CommentUserAuthResponse, parent: CommentDetailItem) {
        // Only clubs with canOperateBlacklist are kept. Zero clubs shows a toast, exactly one is
        // toggled without a picker, and two or more open the picker.
        val clubs = commentUserAuthResponse.celebritiesList?.filterNotNull()?.filter { it.canOperateBlacklist } ?: emptyList()
        when {
            clubs.isEmpty() -> {
                ToastUtils2.showShort(getString(R.string.w1))
            }
            clubs.size == 1 -> toggleBlacklist(clubs.first(), parent)
            else -> {
                showFanClubSelector(clubs, ) {
                    onClubChosen(it, parent)
                }
            }
        }
    }

    private fun onClubChosen(selectedClub: FanClubCommentVo, parent: CommentDetailItem) {
        toggleBlacklist(selectedClub, parent)
    }

    fun showMuteOrRemark(clubItem: FanClubCommentVo, parent: CommentDetailItem) {
        // muted is true when the club is not currently muted (false or null), giving action 1. A
        // club that is muted gives 0. For example, isMuted null leads to 1 and isMuted true leads
        // to 0.
        val muted = clubItem.isMuted != true
        val postActionType = if (muted) 1 else 0
        setRemarkView(clubItem, parent, postActionType)
    }

    /**
     * Passes the club's current blacklist state, with null counting as false. On completion the
     * callback sets hasChanged, re-checks permissions for the comment with authCommentOperate, and
     * re-fetches the root's replies.
     */
    private fun toggleBlacklist(club: FanClubCommentVo, parent: CommentDetailItem) {
        getNewsViewModel.toggleBlacklistUser(
            club.celebrityId,
            parent.userId,
            isBlacklisted = club.isBlacklisted == true,
            source = 1,
            commentId = parent.id
        ) {
            hasChanged = true
            getNewsViewModel.authCommentOperate(parent.id)
            selectedComment?.let {
                getPostIdLong()?.let { postId ->
                    getNewsViewModel.refreshChildCommentList(it.id, postId, true)
                }
            }
        }

    }

    private fun showFanClubSelector(
        clubs: List<FanClubCommentVo>,
        onClubChosen: (FanClubCommentVo) -> Unit
    ) {
        if (clubs.isNullOrEmpty()) return

        BottomSelectClubsDialog.newInstance(clubs).apply {
            setClubSelectedListener { club -> club?.let { onClubChosen.invoke(it) } }
            show(this@ReplyDetailInfoDialog.childFragmentManager, "BottomManagedFanClubSelectDialog")
        }
    }

    /**
     * Keeps the input dialog so it can be closed on success. The submitted text and image URL are
     * sent as a reply to itemData, which may be the root or any reply.
     */
    fun showCommentDialog(hint: String?, itemData: CommentDetailItem) {
        val dialog = BottomCommentDialog.create(hint)
        commentInputDialog = dialog
        dialog.setOnSubmitListener { content, imgUrl ->
            getNewsViewModel.sendDlgComment(content, imgUrl, itemData)
        }
        dialog.show(childFragmentManager, "BottomCommentDialog")
    }


    /**
     * Opened after an image upload with the URL already filled in. The submission always targets
     * the root comment and uses the URL the dialog returns.
     */
    fun showReplyDialog(imgUrl: String?) {
        val dialog = BottomCommentDialog.create(null, imgUrl)
        commentInputDialog = dialog
        dialog.setOnSubmitListener { content, url ->
            selectedComment?.let {
                getNewsViewModel.sendDlgComment(content, url, it)
            }
        }
        dialog.setOnDismissListener { dialog.dismiss() }
        dialog.show(childFragmentManager, "BottomCommentDialog")
    }

    /**
     * The listener fires before super.dismiss, so the host receives the totals while the fragment
     * is still attached.
     */
    override fun dismiss() {
        onDismissListener?.invoke(commentCountChange, hasChanged)
        super.dismiss()
    }

    /**
     * Cancelling by back press or an outside touch reaches this method without passing through the
     * dismiss override, so the totals are reported here as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismissListener?.invoke(commentCountChange, hasChanged)
        super.onCancel(dialog)
    }

    /**
     * Does nothing when the fragment is not added or is being removed. If dismiss throws
     * IllegalStateException, as it can after state is saved, it falls back to
     * dismissAllowingStateLoss.
     */
    fun dismissSafely() {
        if (isAdded && !isDetached && !isRemoving) {
            try {
                dismiss()
            } catch (e: IllegalStateException) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnDismissListener(listener: (commentCountChange: Int, hasChanged: Boolean) -> Unit) {
        onDismissListener = listener
    }
}
