/*
 * Shows one dynamic post as a header above a paged comment list, with a bottom bar for liking,
 * sharing and writing comments. The intent extras are copied into the ViewModel first, so every
 * later request already carries the dynamic and user ids. One mutable list is shared by
 * ParentCommentAdapter and RefreshHelper. ListController drives refresh, load-more and retry
 * through loadComments, which records in isRefresh how the next list or error result should be
 * applied. Likes, forwards and deletions update local objects only after the ViewModel callback
 * reports success; submitting or replying reloads both the comments and the detail.
 */
package com.prinorex.fansjcc.userdynamic.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.VibrateUtils
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.dynamic.ParentCommentAdapter
import com.prinorex.fansjcc.dynamic2.DynamicShareBuilder
import com.prinorex.fansjcc.dynamic2.CommentOwnershipChecker
import com.prinorex.fansjcc.dynamic2.PersonalDynamicRenderer
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.SharePanelHelper
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.share.ShareListener
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO
import com.prinorex.fansjcc.databinding.ActivityUserDynamicCommentBinding
import com.prinorex.fansjcc.databinding.HeaderUserDynamicCommentBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.activity.detail.LikeIconBinder
import com.prinorex.fansjcc.userdynamic.dialog.UserDynamicCommentDeleteDialog
import com.prinorex.fansjcc.userdynamic.dialog.UserDynamicCommentDialog
import com.prinorex.fansjcc.userdynamic.dialog.UserDynamicReplyDetailDialog
import com.prinorex.fansjcc.userdynamic.vm.UserDynamicCommentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 功能描述：个人动态评论页，承载动态详情与评论列表。
 *
 * 能力说明：
 * 1. 展示动态详情与评论列表。
 * 2. 支持动态点赞、评论点赞与回复。
 * 3. 支持删除权限校验与评论计数更新。
 *
 * 核心类：UserDynamicCommentActivity（页面）
 *        UserDynamicCommentViewModel（ViewModel）
 *        HeaderUserDynamicCommentBinding（动态详情头部）
 */
class UserDynamicCommentActivity : BaseVMActivity<ActivityUserDynamicCommentBinding, UserDynamicCommentViewModel>() {

    /**
     * Each extra key written here must match the key that readIntentExtras reads back, or that
     * value arrives as its default.
     */
    companion object {
        fun launch(
            context: Context,
            dynamicId: Long,
            profileUserId: String?,
            visitorMode: Boolean,
            ownerUserId: String?,
            profileNickname: String?,
            profileAvatar: String?
        ) {
            val intent = Intent(context, UserDynamicCommentActivity::class.java)
            intent.putExtra("dynamicId", dynamicId)
            intent.putExtra("profileUserId", profileUserId)
            intent.putExtra("visitorMode", visitorMode)
            intent.putExtra("ownerUserId", ownerUserId)
            intent.putExtra("profileNickname", profileNickname)
            intent.putExtra("profileAvatar", profileAvatar)
            context.startActivity(intent)
        }
    }

    private lateinit var headerAdapter: ViewBindingAdapter<HeaderUserDynamicCommentBinding>
    private lateinit var listAdapter: ParentCommentAdapter
    private lateinit var controller: ListController
    // 统一刷新管理
    private lateinit var refreshHelper: RefreshHelper<PersonalDynamicCommentVO>
    /**
     * Set by every loadComments call and read when a list or error arrives, so it reflects only
     * the most recent request kind.
     */
    private var isRefresh: Boolean = true
    // 评论数展示文案
    private var commentCountText: String = ""
    // 当前回复目标
    private var replyTarget: PersonalDynamicCommentVO? = null
    // 当前动态用户名称（用于显示）
    private var profileNickname: String? = null
    // 当前动态头像
    private var profileAvatar: String? = null
    /**
     * Kept so that submitSuccess can dismiss the dialog that sent the comment. It is replaced each
     * time showCommentDialog builds a new dialog.
     */
    private var commentDialog: UserDynamicCommentDialog? = null
    // 临时记录输入草稿
    private var draftContent: String? = null
    /**
     * Both drafts are filled by the dialog's confirm listener and fed back into the next dialog
     * that opens; submitSuccess clears them.
     */
    private var draftExtra: String? = null

    /**
     * readIntentExtras runs first so the ViewModel has its ids before any adapter or controller
     * can trigger a load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 读取入参并写入 ViewModel
        readIntentExtras()
        binding.titleBar.setTitle(this@UserDynamicCommentActivity.getString(R.string.zk))
        // The same instance goes to the adapter and to RefreshHelper, so items that RefreshHelper
        // adds or removes are what the adapter renders.
        val list = mutableListOf<PersonalDynamicCommentVO>()
        // 评论区事件回调
        val adapterCallbacks = object : ParentCommentAdapter.Callbacks {
            override fun onDeleteClick(c: PersonalDynamicCommentVO, position: Int) {
                // 删除评论：二次确认
                confirmDeleteComment(c, position)
            }

            override fun onLikeClick(c: PersonalDynamicCommentVO, position: Int) {
                // 评论点赞
                toggleCommentLike(c, position)
            }

            override fun onReplyClick(c: PersonalDynamicCommentVO) {
                // 点击评论回复入口
                replyToComment(c)
            }

            override fun onShowRepliesClick(parent: PersonalDynamicCommentVO) {
                // 查看回复列表
                showReplyDetail(parent)
            }
        }
        // 评论列表适配器
        listAdapter = ParentCommentAdapter(
            list,
            { c ->
                // 判断是否可删除
                canDeleteComment(c)
            },
            adapterCallbacks
        )
        // 头部动态详情
        headerAdapter = ViewBindingAdapter(
            inflate = HeaderUserDynamicCommentBinding::inflate,
            bind = { bindHeader(it) }
        )
        // 初始化统一列表控制器
        val recyclerView = binding.recyclerView
        val refreshLayout: SmartRefreshLayout = binding.refreshLayout
        // Pull-to-refresh and retry both restart from the first page through loadComments(true);
        // load-more continues through loadComments(false).
        controller = ListController(
            recyclerView = recyclerView,
            refreshLayout = refreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = listAdapter,
            refreshEnabled = true,
            loadMoreEnabled = true,
            onRefresh = this::reloadFromStart,
            onLoadMore = this::loadMoreComments,
            onRetry = this::retryComments
        )
        // 使用项目自定义空状态文案
        controller.getStatusAdapter().whenViewReady {
            // Runs once the status view exists, overriding its empty-state text.
            it.setNoDataMainText(this@UserDynamicCommentActivity.getString(R.string.W7))
        }
        // 初始化刷新管理助手
        refreshHelper = RefreshHelper(
            controller = controller,
            adapter = listAdapter,
            items = list,
        )
        // 关闭评论列表动画
        binding.recyclerView.itemAnimator = null
    }

    override fun initListener() {
        // 评论输入入口
        binding.etWriteComment.setThrottledClick {
            // Clearing the reply target makes the dialog send a top-level comment rather than a
            // reply left over from earlier.
            replyTarget = null
            showCommentDialog()
        }
        binding.lyComment.setThrottledClick {
            replyTarget = null
            showCommentDialog()
        }
        // 动态详情点赞
        binding.btnLike.setThrottledClick {
            // Gives a 100 ms vibration as feedback before the like request is sent.
            VibrateUtils.vibrate(100L)
            toggleDynamicLike()
        }
        // 动态详情分享
        binding.lyShare.setThrottledClick {
            shareDynamic()
        }
        // 扩大点赞按钮的点击区域
        binding.btnLike.post { setupLikeTouchArea() }
        // 动态详情更新
        viewModel.dynamicDetail.observe(this) {
            // 触发头部刷新并更新评论数展示
            headerAdapter.refresh()
            // The header is refreshed here as well, because updateCommentCountText only refreshes
            // it when the count text changes.
            bindDynamicDetail(it)
            updateCommentCountText(viewModel.page.value)
        }
        viewModel.commentList.observe(this) {
            val list = it ?: emptyList()
            // 刷新/加载完成统一回调
            if (isRefresh) {
                // A refresh replaces the list, while a load-more appends, according to the flag
                // set by the last loadComments call.
                refreshHelper.onRefreshSuccess(list)
            } else {
                refreshHelper.onLoadMoreSuccess(list)
            }
            // Recounted after each page because, when the detail has no commentCount, the count
            // falls back to the loaded items.
            updateCommentCountText(viewModel.page.value)
        }
        // 分页信息更新
        viewModel.page.observe(this) {
            refreshHelper.updatePage(it)
            updateCommentCountText(it)
        }
        // 错误提示
        viewModel.errorMessage.observe(this) {
            // Null or blank messages are ignored; others are routed to the refresh or load-more
            // failure state, following isRefresh.
            if (!it.isNullOrBlank()) {
                // 统一错误提示
                if (isRefresh) {
                    refreshHelper.onRefreshFailed(it)
                } else {
                    refreshHelper.onLoadMoreFailed(it)
                }
            }
        }
        // 提交成功提示
        viewModel.submitSuccess.observe(this) {
            // 关闭输入弹框
            commentDialog?.dismissAllowingStateLoss()
            // After a successful send, the dialog, drafts and reply target are reset, then the
            // list restarts from the first page and the detail reloads so its counts match.
            commentDialog = null
            // 清空草稿
            draftContent = null
            draftExtra = null
            // 清空回复目标
            replyTarget = null
            // 触发刷新评论列表
            loadComments(true)
            viewModel.loadDynamicDetail()
            ToastUtils2.showShort(this@UserDynamicCommentActivity.getString(R.string.o1))
        }
    }

    override fun initData() {
        // 初始化加载动态详情与评论
        viewModel.loadDynamicDetail()
        // Detail and first page are requested independently; either may arrive first, and the
        // count text recomputes on each.
        loadComments(true)
    }

    /**
     * 初始化入参：从 Intent 中读取动态 id 与用户信息
     */
    private fun readIntentExtras() {
        // 读取入参并写入 ViewModel
        viewModel.dynamicId = intent.getLongExtra("dynamicId", 0L)
        // A missing dynamicId becomes 0 and a missing visitorMode becomes false; the string extras
        // stay null.
        viewModel.profileUserId = intent.getStringExtra("profileUserId")
        viewModel.isVisitorMode = intent.getBooleanExtra("visitorMode", false)
        viewModel.ownerUserId = intent.getStringExtra("ownerUserId")
        profileNickname = intent.getStringExtra("profileNickname")
        profileAvatar = intent.getStringExtra("profileAvatar")
    }

    /**
     * 加载评论数据
     * 入参：refresh-是否刷新
     */
    private fun loadComments(refresh: Boolean) {
        isRefresh = refresh
        // A refresh passes pageSize as the first argument; a load-more passes the number of items
        // already held. For example, with 35 items loaded, a load-more sends 35.
        val offset = if (refresh) refreshHelper.pageSize else refreshHelper.items.size
        viewModel.loadComments(offset, refreshHelper.page)
    }

    /**
     * 删除权限判断
     */
    private fun canDeleteComment(c: PersonalDynamicCommentVO): Boolean {
        // Deletion rights are delegated to CommentOwnershipChecker, using both the owner id and
        // the profile id from the intent.
        return CommentOwnershipChecker.isOwnComment(c, viewModel.ownerUserId, viewModel.profileUserId)
    }

    /**
     * 更新评论数展示文案
     * 入参：page-分页信息（可为空）
     */
    private fun updateCommentCountText(page: PageInfo?) {
        val count = resolveCommentCount(page)
        val text = this@UserDynamicCommentActivity.getString(R.string.wk, count)
        // Skips the header refresh when the formatted text is unchanged.
        if (text == commentCountText) {
            return
        }
        commentCountText = text
        // Guards calls made before initView assigns the header adapter, where reading the lateinit
        // property would throw.
        if (::headerAdapter.isInitialized) {
            headerAdapter.refresh()
        }
    }

    /**
     * 解析评论总数，优先使用动态详情数据
     */
    private fun resolveCommentCount(page: PageInfo?): Int {
        // Order of preference: the detail's commentCount, then the local count if it is above
        // zero, then page.total, then 0. For example, with no detail and three comments holding 2,
        // 0 and 1 replies, the result is 3 + 3 = 6.
        val detail = viewModel.dynamicDetail.value
        val detailCount = detail?.commentCount
        if (detailCount != null) {
            return detailCount
        }
        val count = countComments(refreshHelper.items)
        if (count > 0) {
            return count
        }
        return page?.total ?: 0
    }

    /**
     * 统计评论与子评论的总数量
     */
    private fun countComments(list: List<PersonalDynamicCommentVO>): Int {
        var total = 0
        // Each top-level comment counts as one, plus however many replies it currently holds in
        // replyComments.
        list.forEach { comment ->
            total += 1 + (comment.replyComments?.size ?: 0)
        }
        return total
    }

    /**
     * 弹出评论对话框
     * 入参：nickname-被评论/回复用户昵称；replyTarget-被回复的评论对象（为空时使用当前回复目标）；initialContent-仅用于本地预填（可空）。
     * 作用：展示评论对话框，发送后调用接口提交评论/回复。
     */
    private fun showCommentDialog(nickname: String? = null, replyTarget: PersonalDynamicCommentVO? = null, initialContent: String? = null) {
        // An explicit reply target overrides the stored one; both are null for a top-level
        // comment, so replyId and parentId are then sent as null.
        val target = replyTarget ?: this.replyTarget
        val targetNickname = nickname ?: target?.username
        // The second argument takes initialContent, falling back to the saved attachment draft;
        // the text draft goes in the third.
        UserDynamicCommentDialog.newInstance(targetNickname, initialContent ?: draftExtra, draftContent).apply {
            // Stored before showing so that the submitSuccess observer can dismiss this exact
            // dialog.
            commentDialog = this
            // 发送回调：提交评论或回复
            setOnSendListener { content, attachments ->
                viewModel.submitComment(
                    content = content,
                    mediaJson = attachments,
                    replyId = target?.id,
                    parentId = findRootCommentId(target)
                )
            }
            // Confirming without sending keeps the text and attachments, so the next dialog
            // reopens with them.
            setOnConfirmListener { content, attachments ->
                draftContent = content
                draftExtra = attachments
            }
        }.also { dialog ->
            dialog.show(supportFragmentManager, "UserDynamicCommentDialog")
        }
    }

    /**
     * 回复评论：记录回复目标并弹出评论对话框
     */
    private fun replyToComment(c: PersonalDynamicCommentVO) {
        // Stored in the field as well as passed in, so the target stays set until a top-level
        // entry or a successful submit clears it.
        replyTarget = c
        showCommentDialog(c.username, c)
    }

    /**
     * 确认删除评论：二次确认
     * 入参：c-待删除的评论对象；position-列表位置
     */
    private fun confirmDeleteComment(c: PersonalDynamicCommentVO, position: Int) {
        // The delete dialog's confirmation leads to deleteComment, which asks once more through a
        // common dialog before sending the request.
        UserDynamicCommentDeleteDialog.show(supportFragmentManager) { deleteComment(c, position) }
    }

    /**
     * 展示回复列表弹层
     * 入参：parent-父评论对象
     */
    private fun showReplyDetail(parent: PersonalDynamicCommentVO) {
        // The replies sheet receives profileUserId as its owner id and treats the user as owner
        // whenever this is not visitor mode. Its callback reloads the list and the detail.
        UserDynamicReplyDetailDialog.show(
            fragmentManager = supportFragmentManager,
            parentComment = parent,
            dynamicId = viewModel.dynamicId,
            ownerUserId = viewModel.profileUserId,
            isOwner = !viewModel.isVisitorMode
        ) {
            // 刷新评论与详情
            refreshAfterReply()
        }
    }

    /**
     * 切换评论点赞状态
     * 入参：c-评论对象；position-列表位置
     */
    private fun toggleCommentLike(c: PersonalDynamicCommentVO, position: Int) {
        // The like state is changed locally only inside the callback, and only when the request
        // succeeds.
        viewModel.toggleCommentLike(c) { success -> applyCommentLike(c, position, success) }
    }

    /**
     * 刷新列表首页
     */
    private fun reloadFromStart() {
        // 下拉刷新
        loadComments(true)
    }

    /**
     * 加载更多评论
     */
    private fun loadMoreComments() {
        // 加载更多
        loadComments(false)
    }

    /**
     * 重试评论加载
     */
    private fun retryComments() {
        // 错误态重试
        loadComments(true)
    }

    /**
     * 删除评论
     */
    private fun deleteComment(c: PersonalDynamicCommentVO, position: Int) {
        // A comment without an id cannot be deleted, so nothing is shown.
        val commentId = c.id ?: return
        DialogHelper.showCommonDialog(
            this@UserDynamicCommentActivity,
            null,
            this@UserDynamicCommentActivity.getString(R.string.Ck),
            true,
            object : DialogCallback {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    viewModel.deleteComment(commentId) { ok ->
                        if (ok) {
                            // 从列表中移除主评论或回复后刷新列表
                            removeComment(c)
                            // A full rebind is used because the removed item may be a top-level
                            // row or a reply nested inside one.
                            listAdapter.notifyDataSetChanged()
                            // 重新计算评论总数并刷新头部
                            updateCommentCountText(viewModel.page.value)
                            // 重新加载动态详情
                            viewModel.loadDynamicDetail()
                        }
                    }
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * 从列表中移除评论（包含主评论与回复）
     */
    private fun removeComment(target: PersonalDynamicCommentVO) {
        // 主评论直接移除
        if (refreshHelper.items.removeAll { it.id == target.id }) {
            // removeAll returns true when a top-level comment matched, so the reply search is
            // skipped.
            return
        }
        val rootList = refreshHelper.items
        // Each parent's replies are copied, the first matching reply is dropped, and the copy is
        // assigned back to replyComments.
        rootList.forEach { parent ->
            val replies = parent.replyComments
            if (replies != null) {
                // 尝试移除回复
                val newList = replies.toMutableList()
                val replyIndex = newList.indexOfFirst { it.id == target.id }
                if (replyIndex >= 0) {
                    newList.removeAt(replyIndex)
                    parent.replyComments = newList
                }
            }
        }
    }

    /**
     * 从子评论或父评论中推断根评论 id
     */
    private fun findRootCommentId(comment: PersonalDynamicCommentVO?): Long? {
        if (comment == null) return null
        // A positive rootId is taken directly.
        if ((comment.rootId ?: 0L) > 0L) {
            return comment.rootId
        }
        // A null or non-positive parentId marks a top-level comment, which is its own root.
        if ((comment.parentId ?: 0L) <= 0L) {
            return comment.id
        }
        val rootList = refreshHelper.items
        // Otherwise the root is the loaded top-level comment that is this comment or holds it as a
        // reply. For example, reply 9 with parentId 5 listed under top-level 3 gives 3; if it is
        // not loaded, 5 is returned.
        val rootMatch = rootList.firstOrNull { parent ->
            parent.id == comment.id || (parent.replyComments ?: emptyList()).any { it.id == comment.id }
        }
        return rootMatch?.id ?: comment.parentId
    }

    /**
     * 刷新回复后，统一刷新评论列表与动态详情
     */
    private fun refreshAfterReply() {
        // Used when the replies sheet reports a change, so counts in both the list and the header
        // are brought up to date.
        loadComments(true)
        viewModel.loadDynamicDetail()
    }

    /**
     * 动态点赞切换
     */
    private fun toggleDynamicLike() {
        viewModel.toggleDynamicLike { ok -> applyDynamicLike(ok) }
    }

    /**
     * 绑定动态详情到底部操作栏
     */
    private fun bindDynamicDetail(detail: PersonalDynamicVO?) {
        if (detail == null) return
        // 评论/点赞/转发数
        binding.firstLabel.text = PersonalDynamicRenderer.formatCount(detail.commentCount)
        binding.secondLabel.text = PersonalDynamicRenderer.formatCount(detail.likeCount)
        binding.thirdLabel.text = PersonalDynamicRenderer.formatCount(detail.forwardCount)
        // 点赞状态图标
        val imageView = binding.btnLike.getChildAt(0) as? ImageView
        LikeIconBinder.applyIconState(imageView, detail.liked == true)
    }

    /**
     * 分享动态内容到第三方
     */
    private fun shareDynamic() {
        // Sharing does nothing until the detail has loaded.
        val detail = viewModel.dynamicDetail.value ?: return
        val shareContent = DynamicShareBuilder.buildShare(
            this,
            detail,
            viewModel.isVisitorMode,
            viewModel.ownerUserId,
            viewModel.profileUserId,
            profileAvatar
        )
        // Of the share callbacks, only onEvent does anything.
        ShareDialog.showShareDialog(supportFragmentManager, shareContent).setCallback(object : ShareListener {
            override fun onSuccess(type: Int, msg: String?) {
            }

            override fun onError(type: Int, msg: String?, errorNo: Int, errorMsg: String?) {
                // 分享失败：不处理
            }

            override fun onCancel(type: Int, msg: String?) {
            }

            override fun onEvent(eventName: String?, data: Any?) {
                // Only a share-panel jump event triggers the forward request.
                if (!SharePanelHelper.isSharePanelJump(eventName)) {
                    return
                }
                viewModel.forwardDynamic { ok ->
                    if (ok) {
                        // On success, the forward count of the captured detail object is raised by
                        // one and the bar is rebound, without reloading the detail.
                        val current = detail.forwardCount ?: 0
                        detail.forwardCount = current + 1
                        bindDynamicDetail(detail)
                    }
                }
            }
        })
    }

    /**
     * 绑定头部动态详情
     */
    private fun bindHeader(binding: HeaderUserDynamicCommentBinding) {
        // Reads the current detail value, which may still be null while the first load is pending.
        PersonalDynamicRenderer.bindDynamic(
            binding.badgeImage,
            binding.avatarContainer,
            binding.contentText,
            binding.timeText,
            binding.avatarImage,
            binding.rightLayout,
            viewModel.dynamicDetail.value,
            profileNickname,
            profileAvatar,
            viewModel.isVisitorMode
        )
        // The header's name field shows the comment count text built by updateCommentCountText.
        binding.nameText.text = commentCountText
    }

    /**
     * 应用评论点赞效果
     * 入参：c-评论对象；position-列表位置；success-接口是否成功
     */
    private fun applyCommentLike(c: PersonalDynamicCommentVO, position: Int, success: Boolean) {
        // 点赞成功后本地更新
        if (!success) {
            return
        }
        // Flips the like and adjusts the count, never going below zero. For example, liked with 0
        // likes stays at 0; not liked with 4 likes becomes 5.
        val liked = c.liked == true
        c.liked = !liked
        var count = c.likeCount ?: 0
        count = if (liked) {
            (count - 1).coerceAtLeast(0)
        } else {
            count + 1
        }
        c.likeCount = count
        // The "payload_like" payload asks the adapter for a partial rebind of that row.
        listAdapter.notifyItemChanged(position, "payload_like")
    }

    /**
     * 应用动态点赞效果
     * 入参：success-接口是否成功
     */
    private fun applyDynamicLike(success: Boolean) {
        // 点赞成功后本地更新
        if (!success) return
        // The LiveData's own object is changed in place without posting a new value, so the bar is
        // rebound directly here.
        val detail = viewModel.dynamicDetail.value ?: return
        val liked = detail.liked == true
        detail.liked = !liked
        var count = detail.likeCount ?: 0
        count = if (liked) {
            (count - 1).coerceAtLeast(0)
        } else {
            count + 1
        }
        detail.likeCount = count
        bindDynamicDetail(detail)
    }

    /**
     * 扩大点赞按钮的点击区域
     */
    private fun setupLikeTouchArea() {
        // 向四周各扩展 24dp
        val parent = binding.btnLike.parent as? View ?: return
        // Posted from initListener so that getHitRect runs after layout, when the button has its
        // final bounds in its parent's coordinates.
        val rect = Rect()
        binding.btnLike.getHitRect(rect)
        val extra = SDDisplayHelper.dpToPx(24)
        rect.left -= extra
        rect.top -= extra
        rect.right += extra
        rect.bottom += extra
        // The delegate is set on the parent, widening the touch area by 24 dp on each side.
        parent.touchDelegate = TouchDelegate(rect, binding.btnLike)
    }

}
