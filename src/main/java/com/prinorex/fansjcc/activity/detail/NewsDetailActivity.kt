/*
 * Shows the detail screen for one post: a comment list whose row 0 is the post header (media
 * pager, title, body, celebrity chips), plus an author bar with a follow button and like, comment
 * and share counters. NewsDetailViewModel does the loading, and observeViewModel routes each
 * LiveData result into UI updates. The post and the first comment page are requested together and
 * may arrive in either order, so comments that arrive first are parked in pendingComments until
 * applyPostDetailLoaded runs. Once applyUnavailableUi sets unavailable, later post, comment and
 * auth results are ignored. Management actions for comments and the post run through chains of
 * dialogs, each opened with showDialogSafely so nothing is shown once the activity is finishing or
 * its state is saved.
 */
package com.prinorex.fansjcc.activity.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.utils.SDStatusBarHelper
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.status.Status
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.PostMediaAdapter
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.SharePanelHelper
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.cottondoll.CottonDollTargetFactory
import com.prinorex.fansjcc.data.local.ExoPlayerParams
import com.prinorex.fansjcc.data.params.PersonalSignParam
import com.prinorex.fansjcc.data.response.Celebrities
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.data.response.CommentUserAuthResponse
import com.prinorex.fansjcc.data.response.FanClubCommentVo
import com.prinorex.fansjcc.data.response.PostDetailRespBean
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.PostMedia
import com.prinorex.fansjcc.data.response.UserToPostAuth
import com.prinorex.fansjcc.data.viewcode.ActorResCalendarParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPackDetailParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams
import com.prinorex.fansjcc.databinding.ActivityNewsDetailBinding
import com.prinorex.fansjcc.dialog4.BottomCommentBlockDialog
import com.prinorex.fansjcc.dialog4.BottomCommentDialog
import com.prinorex.fansjcc.dialog4.BottomPostSecondChooseDialog
import com.prinorex.fansjcc.dialog4.BottomSelectClubsDialog
import com.prinorex.fansjcc.dialog4.ClubMuteReasonDialog
import com.prinorex.fansjcc.dialog4.CommentMoreSelectMgrDialog
import com.prinorex.fansjcc.dialog.DetailMoreSelectDialog
import com.prinorex.fansjcc.dialog4.ReplyDetailInfoDialog
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.flashcard.FlashCardDetailActivity
import com.prinorex.fansjcc.flashcard.FlashSetCardDetailActivity
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.image.MediaSizer
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.mention.MentionHelper
import com.prinorex.fansjcc.helper.SearchStarInfoNavigator
import com.prinorex.fansjcc.share.ShareListener
import com.prinorex.fansjcc.toast.KeyboardUtils
import com.prinorex.fansjcc.toast.LogUtils2
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.widget.PriorityViewPagerContainer
import com.prinorex.share.ShareContent
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * Pairs ActivityNewsDetailBinding with NewsDetailViewModel through BaseVMActivity, which supplies
 * binding, viewModel and the initView/initData hooks used below.
 */
class NewsDetailActivity : BaseVMActivity<ActivityNewsDetailBinding, NewsDetailViewModel>() {

    /**
     * Log tag used by the isResetLoadMore observer; the tag parameter of showDialogSafely shadows
     * it inside that method.
     */
    private val tag: String = "NewsDetailActivity"

    /**
     * Created in setupCommentList. Comment rows start at adapter position 1
     * (COMMENT_LIST_START_POSITION), after the post header row.
     */
    private lateinit var newsDetailAdapter: CommentDetailAdapter

    /**
     * Becomes true in applyPostDetailLoaded. Until then, comment pages are parked in
     * pendingComments and comment-list errors are ignored.
     */
    private var postLoaded: Boolean = false
    /**
     * A one-way latch: applyUnavailableUi sets it, and no code here clears it. Once it is set,
     * post, comment and auth results are dropped.
     */
    private var unavailable: Boolean = false
    /**
     * Set only when a comment page is actually shown. It gates the load-more listener, so paging
     * cannot start before the first page is in the adapter.
     */
    private var canLoadMore: Boolean = false
    /**
     * Holds a comment page that arrived before the post detail; applyPostDetailLoaded hands it to
     * the adapter and clears it.
     */
    private var pendingComments: List<CommentDetailItem>? = null
    /**
     * Set by sendCommentFromDialog for top-level comments. The next handled comment page consumes
     * it and scrolls the list to the first comment.
     */
    private var scrollToCommentsPending: Boolean = false
    /**
     * Kept so the commentAddSuccess observer can dismiss the dialog that sent the comment.
     */
    private var commentDialog: BottomCommentDialog? = null
    /**
     * Paired with mediaPager so the callback can be unregistered from the exact pager it was added
     * to, either on rebind to another pager or in onDestroy.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var mediaPager: ViewPager2? = null

    /**
     * Replaced whenever mediaList changes (updateMediaList). The old instance is released first,
     * so only the current adapter holds a player.
     */
    private lateinit var infiniteMediaPagerAdapter: PostMediaAdapter
    /**
     * Set by the adapter's last callback. Every adapter created afterwards gets false as its loop
     * argument, because createMediaAdapter passes !mediaLoopDisabled.
     */
    private var mediaLoopDisabled: Boolean = false
    /**
     * The media currently shown in the header pager; createMediaAdapter and the indicator code
     * both read it.
     */
    private var mediaList: List<PostMedia> = emptyList()
    /**
     * Makes sure the showPostMoreDlg observer is registered only once, however often the more
     * button is tapped.
     */
    private var postMoreDlgObserved: Boolean = false
    /**
     * True between a tap on the more button and the next showPostMoreDlg emission; it keeps
     * redelivered or unrelated emissions from opening the dialog.
     */
    private var postMoreDlgPending: Boolean = false

    override fun isLightStatusBar(): Boolean = true

    override fun isTranslucentStatusBar(): Boolean = true

    /**
     * Either shows the empty state right away or starts the observers and the auth, post and
     * first-comment requests.
     */
    override fun initData() {
        super.initData()
        // Set through launchWithFlag. When it is true, no observer is registered and no request is
        // sent, so nothing can later replace the NO_DATA state.
        if (intent.getBooleanExtra("known_unavailable", false)) {
            applyUnavailableUi()
            return
        }
        // Observers are wired before the three requests. handleCommentsLoaded and
        // applyPostDetailLoaded cope with the post and comment results coming back in either
        // order.
        observeViewModel()
        viewModel.getAuth()
        viewModel.loadNewsDetail()
        viewModel.loadInitCommentList()
        applyUserFanCottonGif()
    }

    /**
     * resetMediaAdapter runs before setupCommentList, so infiniteMediaPagerAdapter exists by the
     * time the header row is first bound. handleIntent runs first so the view model holds the
     * launch item before the list is configured.
     */
    override fun initView(savedInstanceState: Bundle?) {
        SDStatusBarHelper.setStatusBarLightMode(this)
        viewModel.handleIntent(intent)
        resetMediaAdapter()
        setupCommentList()
        setupEmptyView()
        setupClickListeners()
        observePostUpdates()
    }

    /**
     * The keyboard is hidden before super.onDestroy while the window is still attached. Afterwards
     * the media player is released and the page callback, pager reference and LoginManager
     * listeners are dropped.
     */
    override fun onDestroy() {
        KeyboardUtils.hideKeyboard(this)
        super.onDestroy()
        if (::infiniteMediaPagerAdapter.isInitialized) {
            infiniteMediaPagerAdapter.release()
        }
        binding.listView.removeCallbacks(null)
        // Unregisters the callback from the pager it was added to, so the pager no longer holds
        // the anonymous callback that captures this activity.
        mediaPager?.let { pager ->
            pageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        }
        pageChangeCallback = null
        mediaPager = null
        // Removes the listener added in setupClickListeners under this activity.
        LoginManager.getInstance().removeActivityListeners(this)
    }

    /**
     * Playback is paused in both onPause and onStop. The isInitialized guard covers a lifecycle
     * call that arrives before initView created the adapter.
     */
    override fun onPause() {
        super.onPause()
        if (::infiniteMediaPagerAdapter.isInitialized) {
            infiniteMediaPagerAdapter.pausePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::infiniteMediaPagerAdapter.isInitialized) {
            infiniteMediaPagerAdapter.pausePlayer()
        }
    }

    /**
     * Re-reads the logged-in user on every resume and pushes the derived cotton-doll URL to the
     * adapter and view model again.
     */
    override fun onResume() {
        super.onResume()
        applyUserFanCottonGif()
    }

    /**
     * Starts from an empty media list, so the first adapter is empty until updateMediaList swaps
     * in the post's media.
     */
    private fun resetMediaAdapter() {
        mediaList = emptyList()
        infiniteMediaPagerAdapter = createMediaAdapter()
    }

    /**
     * Derives a URL from the current user info, gives it to the adapter (setSortOrder) and the
     * view model, then redraws every comment row. For example, with itemCount 6, rows 1 to 5
     * (count 5) are refreshed and the header at row 0 is left alone.
     */
    private fun applyUserFanCottonGif() {
        val gifUrl = CottonDollTargetFactory.getUserInfoUrl(LoginManager.getInstance().getUserInfo())
        newsDetailAdapter.setSortOrder(gifUrl)
        viewModel.postMyWearingCottonGifUrl(gifUrl)
        if (::newsDetailAdapter.isInitialized && newsDetailAdapter.itemCount > FIRST_ITEM_INDEX) {
            newsDetailAdapter.notifyItemRangeChanged(
                COMMENT_LIST_START_POSITION,
                maxOf(0, newsDetailAdapter.itemCount - FIRST_ITEM_INDEX),
            )
        }
    }

    /**
     * Idempotent because of the early return. It hides the comment action row, turns off paging,
     * shows the NO_DATA status and blanks the author bar.
     */
    private fun applyUnavailableUi() {
        if (unavailable) return
        unavailable = true
        dismissLoading()
        binding.actionRowTwo.visibility = View.GONE
        binding.refreshLayout.setEnableLoadMore(false)
        binding.statusView.changeStatus(Status.NO_DATA)
        resetAuthorUi()
    }

    /**
     * Puts the author bar back to placeholders: default avatar, "--" nickname, no badges, and a
     * disabled follow button in its not-following look.
     */
    private fun resetAuthorUi() {
        Glide.with(this).clear(binding.iconFifth)
        binding.iconFifth.setImageResource(R.drawable.L2)
        binding.subtitleText.text = "--"
        binding.subtitleText.setTextColor(getColor(R.color.F))
        binding.iconSecond.visibility = View.GONE
        binding.iconThird.visibility = View.GONE
        binding.iconFourth.visibility = View.GONE
        binding.actionRowThree.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.isEnabled = false
        binding.titleText.text = getString(R.string.X7)
        binding.titleText.setTextColor(getColor(R.color.n0))
        binding.titleText.setBackgroundResource(R.drawable.r1)
        binding.titleText.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Only registered from initData on the normal path. Each LiveData result is mapped to one UI
     * reaction.
     */
    private fun observeViewModel() {
        viewModel.postDetail.observe(this) { post ->
            post?.let { applyPostDetailLoaded(it) }
        }
        // Only parts 1 and 2 refresh the counters, and only when a post detail is already present.
        // Other part values are ignored.
        viewModel.postDetailPart.observe(this) { part ->
            val post = viewModel.postDetail.value ?: return@observe
            if (part == 1 || part == 2) {
                updateCountsUi(post)
            }
        }
        viewModel.commentList.observe(this) { comments ->
            comments?.let { handleCommentsLoaded(it) }
        }
        // A like toggled inside a comment dialog is reflected in the list by comment id, without
        // reloading the page.
        viewModel.commentDlgLikeUpdate.observe(this) { update ->
            if (update != null) {
                newsDetailAdapter.updateLike(update.commentId, update.isLiked, update.likeNum)
            }
        }
        // Before the post is shown, errors are ignored. A failed load-more ends the footer with
        // failure. A failed first page that left the list empty puts the adapter into its loading
        // state.
        viewModel.errorCommentListMessage.observe(this) {
            if (!postLoaded) return@observe
            if (viewModel.isRequestLoadMore) {
                viewModel.isRequestLoadMore = false
                binding.refreshLayout.finishLoadMore(false)
            } else {
                val comments = viewModel.commentList.value
                if (comments != null && comments.isEmpty()) {
                    newsDetailAdapter.showLoading()
                }
            }
        }
        // When the screen is unavailable the loader is always dismissed. While comments are
        // loading, this observer leaves the loader as it is.
        viewModel.isLoading.observe(this) { loading ->
            if (unavailable) {
                dismissLoading()
                return@observe
            }
            val commentLoading = viewModel.isCommentLoading.value == true
            if (commentLoading) return@observe
            if (loading == true) showLoading() else dismissLoading()
        }
        // Asserts a non-null value; a null emission would throw here.
        viewModel.followRes.observe(this) { isFollow -> updateFollowButton(isFollow!!) }
        // Any non-null post error message switches the screen to the unavailable state.
        viewModel.errorPostMessage.observe(this) { msg ->
            if (msg != null) applyUnavailableUi()
        }
        // On a successful comment, shows the "评论成功" (comment posted) toast and closes and forgets
        // the comment dialog.
        viewModel.commentAddSuccess.observe(this) { success ->
            if (success == true) {
                ToastUtils2.showLong("评论成功")
                commentDialog?.dismissAllowingStateLoss()
                commentDialog = null
            }
        }
        viewModel.deletePostSuccess.observe(this) { success ->
            if (success == true) {
                // Publishes DELE_POST_DETAIL with no payload so subscribers elsewhere can drop the
                // post, then closes this screen.
                ActivityEventBus.getInstance().publish<Any>("DELE_POST_DETAIL", null)
                finish()
            }
        }
        viewModel.errorDeletePostMessage.observe(this) { msg ->
            if (msg != null) {
                ToastUtils2.showLong("删除帖子失败: $msg")
            }
        }
        // Null is ignored. True and false each show their own toast.
        viewModel.deleteCommentSuccess.observe(this) { success ->
            if (success != null) {
                if (success) {
                    ToastUtils2.showLong("删除评论成功")
                } else {
                    ToastUtils2.showLong("删除评论失败")
                }
            }
        }
        // Every errorNormal message is shown behind the delete-comment failure prefix, whatever
        // action produced it.
        viewModel.errorNormal.observe(this) { msg ->
            msg?.let {
                Toast.makeText(this, "删除评论失败: $it", Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.isResetLoadMore.observe(this) {
            Log.i(tag, "resetNoMoreData")
            binding.refreshLayout.resetNoMoreData()
        }
        // The emitted value is ignored. Load-more is re-enabled or disabled purely by the current
        // login state.
        viewModel.isEnableLoadMore.observe(this) {
            binding.refreshLayout.setEnableLoadMore(viewModel.isUserLoggedIn())
        }
        // Auth results go to the adapter, which redraws rows with the new permissions, and the
        // cotton-doll URL is reapplied.
        viewModel.authSuccMessage.observe(this) { auth ->
            if (!unavailable) {
                newsDetailAdapter.setAuth(auth)
                applyUserFanCottonGif()
            }
        }
        viewModel.authErrMessage.observe(this) { }
        viewModel.postUnavailable.observe(this) { if (it == true) applyUnavailableUi() }
    }

    /**
     * A "post_update" event replaces postDetail, and the postDetail observer then rebinds
     * everything through applyPostDetailLoaded. On the known-unavailable path that observer is
     * never registered, so the event has no visible effect.
     */
    private fun observePostUpdates() {
        ActivityEventBus.getInstance()
            .subscribe(this, this, "post_update", object : ActivityEventBus.Subscriber<PostDetailRespBean> {
                override fun onEvent(
                    key: String?,
                    data: EventPayload<PostDetailRespBean>,
                ) {
                    viewModel.postDetail.value = data.value
                }
            })
    }

    /**
     * Wires the static controls. The avatar and the nickname both open the author's home page from
     * the current post's userId and celebrityId, read at click time.
     */
    private fun setupClickListeners() {
        binding.iconFirst.setThrottledClick { finish() }
        // Registered under this activity so that removeActivityListeners in onDestroy can drop it.
        LoginManager.getInstance().addListener(this, EmptyUserInfoListener())
        // A top-level comment: no reply name and no root comment, level 1. actionRowTwo below
        // opens the same dialog.
        binding.commentInput.setThrottledClickListener { showCommentDialog(null, null, null, 1) }
        binding.actionRowOne.setThrottledClickListener {
            // Gives 100 ms of haptic feedback before the like request is sent.
            VibrateUtils.vibrate(100L)
            toggleLike()
        }
        binding.actionRowTwo.setThrottledClickListener { showCommentDialog(null, null, null, 1) }
        binding.headerLayout.setThrottledClickListener {
            // Restricted users get a toast saying they may not repost from this fan circle, and no
            // share dialog opens.
            if (!viewModel.canSharePost()) {
                ToastUtils2.showShort("您已被限制，不能转发该粉丝圈的贴文")
                return@setThrottledClickListener
            }
            sharePost()
        }
        // Posted so the hit rect is read after layout, when the button has real bounds.
        binding.actionRowOne.post { scrollLikeButtonTouchArea() }
        binding.titleText.setThrottledClickListener { viewModel.handleFollow() }
        binding.subtitleText.setThrottledClick {
            val userId = viewModel.postDetail.value?.userVo?.userId?.toString()
            val celebrityId = viewModel.postDetail.value?.userVo?.celebrityId?.toString()
            Navigator.openHomePageByIds(this, userId, celebrityId)
        }
        binding.iconFifth.setThrottledClick {
            val userId = viewModel.postDetail.value?.userVo?.userId?.toString()
            val celebrityId = viewModel.postDetail.value?.userVo?.celebrityId?.toString()
            Navigator.openHomePageByIds(this, userId, celebrityId)
        }
    }

    /**
     * Grows the like button's tap area by 24 dp on every side. A 40 dp square button becomes an 88
     * dp square target. A parent holds only one TouchDelegate, so this replaces any delegate the
     * parent had.
     */
    private fun scrollLikeButtonTouchArea() {
        (binding.actionRowOne.parent as? View)?.let { parent ->
            val rect = Rect()
            binding.actionRowOne.getHitRect(rect)
            val padding = SDDisplayHelper.dpToPx(24)
            rect.left -= padding
            rect.top -= padding
            rect.right += padding
            rect.bottom += padding
            parent.touchDelegate = TouchDelegate(rect, binding.actionRowOne)
        }
    }

    private fun setupEmptyView() {
        binding.statusView.setNoDataImg(ContextCompat.getDrawable(this, R.drawable.V6))
        binding.statusView.setNoDataMainText(getString(R.string.I1))
    }

    /**
     * Builds the comment adapter and the paging layout. The adapter calls back into this activity
     * for the header (bindPostHeader), top-level rows (showCommentMenuDialog) and rows with
     * replies (showCommentMenu). Its share callback reloads the first comment page, and its like
     * callback does nothing here.
     */
    private fun setupCommentList() {
        newsDetailAdapter = CommentDetailAdapter(
            object : CommentDetailAdapter.PostHeaderBinder {
                override fun bindPostHeader(
                    itemView: View,
                    data: PostDetailRespBean,
                    auth: UserToPostAuth?,
                ) {
                    this@NewsDetailActivity.bindPostHeader(itemView, data, auth)
                }
            },
            object : CommentDetailAdapter.CommentActionListener {
                override fun bindSubComment(
                    itemView: View,
                    comment: CommentDetailItem,
                    item: CommentDetailItem?,
                    auth: UserToPostAuth?,
                    s: String?,
                ) {
                    showCommentMenu(itemView, comment, item, auth, s)
                }

                override fun bindComment(
                    itemView: View,
                    comment: CommentDetailItem,
                    auth: UserToPostAuth?,
                    s: String?,
                ) {
                    showCommentMenuDialog(itemView, comment, auth, s)
                }
            },
            object : CommentDetailAdapter.OnShareClickListener {
                override fun onShare() {
                    viewModel.loadInitCommentList()
                }
            },
            CommentDetailAdapter.OnLikeClickListener {},
        )
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@NewsDetailActivity)
            adapter = newsDetailAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = true
        }
        // Pull-to-refresh is off. Load-more is enabled only for logged-in users, only on an
        // explicit pull and never while the content is shorter than the screen.
        binding.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(viewModel.isUserLoggedIn())
            setEnableLoadMoreWhenContentNotFull(false)
            setEnableOverScrollDrag(true)
            setEnableAutoLoadMore(false)
            val footer = ClassicsFooter(this@NewsDetailActivity)
            footer.setTextSizeTitle(20f)
            setRefreshFooter(footer)
            // Skips the pull when a page request is already in flight or no page has been shown
            // yet; currPage and pageSize come from the view model.
            setOnLoadMoreListener {
                if (!viewModel.isRequestLoadMore && canLoadMore) {
                    viewModel.getPostCommentListMore(viewModel.currPage, viewModel.pageSize)
                }
            }
        }
    }

    /**
     * Captures the current mediaList. Item clicks go to openMediaItem and play clicks to
     * playMedia. The final lambda only flips mediaLoopDisabled, which affects adapters created
     * after it.
     */
    private fun createMediaAdapter(): PostMediaAdapter {
        return PostMediaAdapter(
            mediaList,
            { item, pos -> openMediaItem(item, pos) },
            { item, _ -> playMedia(item) },
            !mediaLoopDisabled,
        ) { mediaLoopDisabled = true }
    }

    /**
     * Runs every time the adapter binds row 0. It sizes the media area from the first media item,
     * attaches the pager adapter and page callback, builds the dots, decides whether the
     * flash-card entry shows and binds the body text.
     */
    private fun bindPostHeader(
        itemView: View,
        data: PostDetailRespBean,
        auth: UserToPostAuth?,
    ) {
        val containerHeader =
            itemView.findViewById<PriorityViewPagerContainer>(R.id.r20)
        // The pager and both flash-card views are asserted non-null, so the header layout must
        // contain them. The other lookups are optional.
        val viewPager2 = itemView.findViewById<ViewPager2>(R.id.q20)!!
        updateMediaContainerHeight(containerHeader, data.postMediaList?.firstOrNull())
        val tabIndicator = itemView.findViewById<LinearLayout>(R.id.We)
        val surTitle = itemView.findViewById<SDTextView>(R.id.MQ)
        val surContent = itemView.findViewById<SDTextView>(R.id.LQ)
        val tfHeader = itemView.findViewById<FlexboxLayout>(R.id.ac)
        val surTime = itemView.findViewById<SDTextView>(R.id.qS)
        val surMore = itemView.findViewById<ImageView>(R.id.Hh)
        val itemFlashcard = itemView.findViewById<LinearLayout>(R.id.Zn)!!
        val itemFlashcard1 = itemView.findViewById<TextView>(R.id.eo)!!
        itemFlashcard.setThrottledClick { openFlashCard(data) }
        surMore?.post { scrollTouchArea(surMore) }
        // If the header row now holds a different ViewPager2, the old callback is detached and
        // cleared, so a fresh one is registered on the new pager below.
        if (mediaPager != viewPager2) {
            mediaPager?.let { pager ->
                pageChangeCallback?.let { callback ->
                    pager.unregisterOnPageChangeCallback(callback)
                }
            }
            pageChangeCallback = null
            mediaPager = viewPager2
        }
        // Zero or one media item disables swiping, hides the dots and adds the 16 dp top margin in
        // updateTopMargin.
        val hasSingle = mediaList.size <= 1
        viewPager2.isUserInputEnabled = !hasSingle
        tabIndicator?.visibility = if (hasSingle) View.GONE else View.VISIBLE
        updateTopMargin(itemView, hasSingle)

        // The adapter is reassigned only after updateMediaList replaced it. A non-empty list then
        // starts at the adapter's middle position without animation.
        if (viewPager2.adapter !== infiniteMediaPagerAdapter) {
            viewPager2.adapter = infiniteMediaPagerAdapter
            if (mediaList.isNotEmpty()) {
                viewPager2.setCurrentItem(
                    infiniteMediaPagerAdapter.getMiddlePosition(),
                    false,
                )
            }
        }

        // Registered once per pager. It converts each pager position to an index in mediaList with
        // getRealPosition, lets the adapter release its player when that index changes, and moves
        // the selected dot when there is more than one item.
        if (pageChangeCallback == null) {
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val realPosition =
                        infiniteMediaPagerAdapter.getRealPosition(position)
                    infiniteMediaPagerAdapter.releaseIfPositionChanged(realPosition)
                    if (mediaList.size > 1) {
                        updatePageIndicatorDots(tabIndicator, realPosition)
                    }
                }
            }
            pageChangeCallback = callback
            viewPager2.registerOnPageChangeCallback(callback)
        }

        if (hasSingle) {
            tabIndicator?.removeAllViews()
        } else {
            buildPageIndicator(tabIndicator)
        }

        // Only these five detail keys show the flash-card entry. The pack key gets the Tc label
        // and the other four get Uc.
        if (!data.detailKey.isNullOrEmpty() && (data.detailKey.equals("mall_flashcard_pool_detail")
                    || data.detailKey.equals("mall_flashcard_set_detail")
                    || data.detailKey.equals("exposure_calendar_detail")
                    || data.detailKey.equals("mall_flashcard_pack_detail")
                    || data.detailKey.equals("star_home_autograph_wall"))
        ) {
            itemFlashcard.visibility = View.VISIBLE
            if (data.detailKey.equals("mall_flashcard_pack_detail")) {
                itemFlashcard1.setText(R.string.Tc)
            } else {
                itemFlashcard1.setText(R.string.Uc)
            }
        } else {
            itemFlashcard.visibility = View.GONE
        }

        bindPostBody(itemView, data)

        // The more button shows only when the view model allows post management for this auth; its
        // tap goes through showPostMoreDialog.
        if (viewModel.canShowManagerPostMoreButton(auth)) {
            surMore?.visibility = View.VISIBLE
            surMore?.setThrottledClick { showPostMoreDialog() }
        } else {
            surMore?.visibility = View.GONE
        }
    }

    /**
     * Parses detailParam as JSON with Gson into the params type for detailKey and opens the
     * matching screen. The set-detail key reuses the pool params type. Unknown keys, or an
     * autograph wall with no celebrityId, show the "暂未开放" (not open yet) toast. Any exception,
     * such as malformed JSON, is printed and swallowed.
     */
    private fun openFlashCard(data: PostDetailRespBean) {
        if (TextUtils.isEmpty(data.detailKey) || TextUtils.isEmpty(data.detailParam)) return
        try {
            if (data.detailKey.equals("mall_flashcard_pool_detail")) {
                val params = Gson().fromJson(data.detailParam, FlashCardPoolDetailParams::class.java)
                FlashCardDetailActivity.launch(this, params.productId)
            } else if (data.detailKey.equals("mall_flashcard_set_detail")) {
                val params = Gson().fromJson(data.detailParam, FlashCardPoolDetailParams::class.java)
                FlashSetCardDetailActivity.launch(this, params.productId)
            } else if (data.detailKey.equals("exposure_calendar_detail")) {
                val params = Gson().fromJson(data.detailParam, ActorResCalendarParams::class.java)
                // Copies the parsed fields into the data.params version of ActorResCalendarParams,
                // a different class with the same name.
                Navigator.openActorResCalendar(
                    this,
                    com.prinorex.fansjcc.data.params.ActorResCalendarParams(
                        params.celebrityId,
                        params.actorName,
                        params.monthDate,
                    ),
                )
            } else if (data.detailKey.equals("mall_flashcard_pack_detail")) {
                val params = Gson().fromJson(data.detailParam, FlashCardPackDetailParams::class.java)
                Navigator.openFlashCardGiveawayReceive(this, params, data.title, data.userVo?.nickname)
            } else if (data.detailKey.equals("star_home_autograph_wall")) {
                val param = Gson().fromJson(data.detailParam, PersonalSignParam::class.java)
                if (!TextUtils.isEmpty(param?.celebrityId)) {
                    Navigator.openCelebrityHomePage(this, param.celebrityId)
                } else {
                    ToastUtils2.showShort("暂未开放")
                }
            } else {
                ToastUtils2.showShort("暂未开放")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same 24 dp per-side hit-rect growth as the like button, applied to the header's more icon.
     */
    private fun scrollTouchArea(imView: ImageView) {
        (imView.parent as? View)?.let { parent ->
            val rect = Rect()
            imView.getHitRect(rect)
            val padding = SDDisplayHelper.dpToPx(24)
            rect.left -= padding
            rect.top -= padding
            rect.right += padding
            rect.bottom += padding
            parent.touchDelegate = TouchDelegate(rect, imView)
        }
    }

    /**
     * Binds the author, header and counters, then the media, then any parked comment page.
     * canLoadMore turns on only once that page is actually in the adapter.
     */
    private fun applyPostDetailLoaded(data: PostDetailRespBean) {
        if (unavailable) return
        postLoaded = true
        bindAuthor(data)
        newsDetailAdapter.setPostDetail(data)
        updateCountsUi(data)
        updateMediaList(data)
        pendingComments?.let { comments ->
            canLoadMore = true
            newsDetailAdapter.setComments(comments)
            pendingComments = null
        }
    }

    /**
     * Loads the avatar circle-cropped and fully disk-cached. A certified actor (isCertifiedActor
     * 1) gets the n0 name colour and the iconSecond badge. Badges are reset first and then
     * re-derived.
     */
    @SuppressLint("SetTextI18n")
    private fun bindAuthor(data: PostDetailRespBean) {
        Glide.with(this)
            .load(data.userVo?.avatar)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.iconFifth)
        binding.subtitleText.text = data.userVo?.nickname
        val certified = data.userVo?.isCertifiedActor == 1
        binding.subtitleText.setTextColor(getColor(if (certified) R.color.n0 else R.color.F))
        binding.iconSecond.visibility = if (certified) View.VISIBLE else View.GONE
        binding.iconThird.visibility = View.GONE
        binding.iconFourth.visibility = View.GONE
        data.userVo?.membershipType?.let { bindMembershipBadge(it.toInt()) }
        // An official account (offAccount 1) shows iconFourth and hides the membership badge even
        // if one was just set.
        if (data.userVo?.offAccount == 1) {
            binding.iconThird.visibility = View.GONE
            binding.iconFourth.visibility = View.VISIBLE
        }
        // The badge row stays visible only while at least one of the two badges shows.
        binding.actionRowThree.visibility =
            if (binding.iconThird.visibility == View.VISIBLE || binding.iconFourth.visibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        updateFollowButton(data.userVo?.alreadyFollowFlag == 1)
    }

    /**
     * Maps the membership type to a badge image: 1 or 101, 2 or 201, and 3 or 301. Type 0 and any
     * other value hide the badge.
     */
    private fun bindMembershipBadge(type: Int) {
        if (type == 0) {
            binding.iconThird.visibility = View.GONE
            return
        }
        // Wide badges get a wider frame than the square ones.
        val wide: Boolean
        when (type) {
            1, 101 -> {
                binding.iconThird.setImageResource(R.drawable.H5)
                wide = false
            }
            2, 201 -> {
                binding.iconThird.setImageResource(R.drawable.W5)
                wide = true
            }
            3, 301 -> {
                binding.iconThird.setImageResource(R.drawable.S6)
                wide = false
            }
            else -> {
                binding.iconThird.visibility = View.GONE
                return
            }
        }
        binding.iconThird.visibility = View.VISIBLE
        updateMemberBadgeSize(wide)
    }

    /**
     * The badge is always 20 dp tall. A wide badge is three times that (60 dp) wide, and a square
     * badge is 24 dp wide.
     */
    private fun updateMemberBadgeSize(wide: Boolean) {
        val height = SDDisplayHelper.dpToPx(20)
        val width = if (wide) height * 3 else SDDisplayHelper.dpToPx(24)
        val layoutParams = binding.iconThird.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.iconThird.layoutParams = layoutParams
        binding.iconThird.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * Null counts show "0". The like icon is the first child of actionRowOne; if that child is not
     * an ImageView, null is passed to LikeIconBinder.
     */
    private fun updateCountsUi(data: PostDetailRespBean) {
        binding.labelOne.text = data.commentNum?.toString() ?: "0"
        binding.labelTwo.text = data.likeNum?.toString() ?: "0"
        binding.labelThree.text = data.shareNum?.toString() ?: "0"
        LikeIconBinder.applyIconState(
            binding.actionRowOne.getChildAt(0) as? ImageView,
            data.isLike == 1,
        )
    }

    /**
     * Blank or whitespace-only URLs are ignored; otherwise the trimmed URL opens the ExoPlayer
     * screen.
     */
    private fun playMedia(item: PostMedia?) {
        val url = item?.mediaUrl?.trim().orEmpty()
        if (url.isEmpty()) return
        Navigator.openExoPlayer(this, ExoPlayerParams(url))
    }

    /**
     * When isShowFollow is false the button is hidden whatever the follow state. Otherwise the
     * text, background and colour switch between the following (Y7) and not-following (X7) looks.
     */
    private fun updateFollowButton(isFollowing: Boolean) {
        if (viewModel.isShowFollow()) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setCompoundDrawables(null, null, null, null)
            if (isFollowing) {
                binding.titleText.text = getString(R.string.Y7)
                binding.titleText.setBackgroundResource(R.drawable.s1)
                binding.titleText.setTextColor(getColor(R.color.F))
            } else {
                binding.titleText.text = getString(R.string.X7)
                binding.titleText.setBackgroundResource(R.drawable.r1)
                binding.titleText.setTextColor(getColor(R.color.n0))
            }
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    /**
     * Increments shareNum on the current post object itself and redraws the counters. No new value
     * is set on postDetail, so its observers are not notified. The share is reported to the view
     * model even when no post is loaded.
     */
    private fun recordShare() {
        val post = viewModel.postDetail.value
        if (post != null) {
            post.shareNum = (post.shareNum ?: 0) + 1
            if (::newsDetailAdapter.isInitialized) {
                updateCountsUi(post)
            }
        }
        viewModel.reportPostShare()
    }

    /**
     * The dot at position gets I0, every other dot gets J0; position is the real media index, not
     * the pager index.
     */
    private fun updatePageIndicatorDots(tabIndicator: LinearLayout?, position: Int) {
        tabIndicator?.let { indicator ->
            for (i in 0 until indicator.childCount) {
                indicator.getChildAt(i).setBackgroundResource(
                    if (i == position) R.drawable.I0 else R.drawable.J0,
                )
            }
        }
    }

    /**
     * Anything other than a running, non-destroyed activity whose supportFragmentManager.isStateSaved
     * is false counts as not alive. An exception there also counts as not alive.
     */
    private fun isActivityAlive(): Boolean {
        var alive = false
        if (!isFinishing && !isDestroyed) {
            try {
                alive = !supportFragmentManager.isStateSaved
            } catch (e: Exception) {
            }
        }
        return alive
    }

    /**
     * A null media list counts as empty. If the list equals the current one, the adapter and its
     * player are kept. Otherwise the old adapter is released and replaced, and bindPostHeader
     * later notices the new adapter and attaches it.
     */
    private fun updateMediaList(data: PostDetailRespBean) {
        val media = data.postMediaList ?: emptyList()
        if (media == mediaList) return
        mediaList = media
        if (::infiniteMediaPagerAdapter.isInitialized) {
            infiniteMediaPagerAdapter.release()
        }
        infiniteMediaPagerAdapter = createMediaAdapter()
    }

    /**
     * A video opens VideoPlayerActivity with the title "视频播放" (video playback). An image opens the
     * viewer over all image URLs, starting at this item's index among the images. Other media
     * types are ignored.
     */
    @OptIn(markerClass = [UnstableApi::class])
    private fun openMediaItem(item: PostMedia?, position: Int) {
        val media = item ?: return
        when (media.mediaType) {
            "video" -> VideoPlayerActivity.start(
                this,
                media.mediaUrl.orEmpty(),
                "视频播放",
            )
            "image" -> {
                val imageUrls =
                    mediaList
                        .filter { it?.mediaType == "image" }
                        .mapNotNull { it?.mediaUrl }
                // Counts images up to and including the tapped position, minus one. For [video,
                // image, image] and position 2 the count is 2, so index 1, the second image URL.
                val imagePosition =
                    mediaList
                        .take(position + 1)
                        .count { it?.mediaType == "image" } - 1
                ImageViewerActivity.startWithUrls(
                    this,
                    imageUrls,
                    maxOf(0, imagePosition),
                )
            }
        }
    }

    /**
     * Needs a loaded post with a numeric id; anything else does nothing. A null comment id marks
     * this as a like on the post itself.
     */
    private fun toggleLike() {
        val data = viewModel.postDetail.value ?: return
        val postId = data.id?.toLongOrNull() ?: return
        if (data.isLike == 1) {
            viewModel.cancelLike(postId, null)
        } else {
            viewModel.addLike(postId, null)
        }
    }

    /**
     * Called through the companion's onDeletePostConfirmed. It returns quietly when no post is
     * loaded or the id is not numeric.
     */
    private fun deletePost() {
        val data = viewModel.postDetail.value ?: return
        val postId = data.id?.toLongOrNull() ?: return
        viewModel.deletePost(postId)
    }

    /**
     * A 16 dp top margin for a single media item and 0 otherwise; headers without the fd view are
     * left as they are.
     */
    private fun updateTopMargin(headerView: View, fullWidth: Boolean) {
        val tabContainer = headerView.findViewById<View>(R.id.fd) ?: return
        (tabContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = if (fullWidth) SDDisplayHelper.dpToPx(16) else 0
            tabContainer.layoutParams = params
        }
    }

    /**
     * Height comes from MediaSizer for the full screen width and the first media item. The layout
     * params are written only when the height actually changes.
     */
    private fun updateMediaContainerHeight(container: PriorityViewPagerContainer?, media: PostMedia?) {
        if (container == null) return
        val widthPixels = resources.displayMetrics.widthPixels
        val height = MediaSizer.computeMediaHeight(widthPixels, media)
        val layoutParams = container.layoutParams ?: return
        if (layoutParams.height == height) return
        layoutParams.height = height
        container.layoutParams = layoutParams
    }

    /**
     * Title and content both get topic and mention styling in the h colour. Title topic taps go
     * through openPostLinkTitle, content topic taps go to copyText, and both end in a keyword
     * search. Mention taps open the celebrity page.
     */
    private fun bindPostBody(headerView: View, data: PostDetailRespBean) {
        val surTitle = headerView.findViewById<SDTextView>(R.id.MQ)
        val surContent = headerView.findViewById<SDTextView>(R.id.LQ)
        val flexHeader = headerView.findViewById<FlexboxLayout>(R.id.ac)
        val surTime = headerView.findViewById<SDTextView>(R.id.qS)
        val readCount = headerView.findViewById<TextView>(R.id.MV)
        val colSurTopic = ContextCompat.getColor(this, R.color.h)
        surTitle?.let {
            MentionHelper.setTopicAndMentionText(
                it,
                data.title,
                null,
                null,
                colSurTopic,
                colSurTopic,
                this::openPostLinkTitle,
                this::openCelebrityId,
            )
        }
        surContent?.let {
            MentionHelper.setTopicAndMentionText(
                it,
                data.content,
                data.contentAt,
                null,
                colSurTopic,
                colSurTopic,
                this::copyText,
                this::openCelebrityId,
            )
        }
        updateTextSpacing(surTitle, surContent, data.title, data.content)
        surTime?.text = getString(R.string.J1) + data.publishTime
        // The read count is formatted by NumberFormatter, and a null readNum shows as 0.
        readCount?.text = getString(R.string.V7, NumberFormatter.formatCount(data.readNum ?: 0))
        updateCountsUi(data)
        updateCelebrities(headerView, flexHeader, data.celebritiesList, data.userVo?.userId)
    }

    private fun openPostLinkTitle(url: String) {
        copyText(url)
    }

    /**
     * Ids of zero or below are ignored.
     */
    private fun openCelebrityId(id: Long) {
        if (id > 0L) {
            Navigator.openCelebrityHomePage(this, id.toString())
        }
    }

    /**
     * Stores the new dialog in commentDialog so a later success can close it. rootComment travels
     * with the submit callback to tell a reply from a top-level comment.
     */
    private fun showCommentDialog(
        replyName: String?,
        rootComment: CommentDetailItem?,
        replyToId: String?,
        level: Int,
    ) {
        if (!isActivityAlive()) return
        val dialog = BottomCommentDialog.create(replyName)
        commentDialog = dialog
        dialog.setOnSubmitListener { content, contentAt -> sendCommentFromDialog(content, contentAt, rootComment) }
        showDialogSafely(dialog, "BottomCommentDialog")
    }

    /**
     * After a top-level comment the list scrolls towards comments right away and again when the
     * refreshed page arrives, through scrollToCommentsPending. Replies do neither.
     */
    private fun sendCommentFromDialog(content: String, contentAt: String?, rootComment: CommentDetailItem?) {
        viewModel.sendComment(content, contentAt, rootComment)
        if (rootComment == null) {
            scrollToCommentsPending = true
            binding.listView.post {
                smoothScrollToComments()
            }
        }
    }

    /**
     * Scrolls only while the list can still move down, to position 1, the first comment row.
     */
    private fun smoothScrollToComments() {
        if (binding.listView.canScrollVertically(1)) {
            binding.listView.smoothScrollToPosition(1)
        }
    }

    /**
     * Trims the text and opens a keyword search with it; blank text does nothing.
     */
    private fun copyText(text: String) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        SearchStarInfoNavigator.openKeywordSearch(this, trimmed)
    }

    private fun openImage(url: String) {
        ImageViewerActivity.startWithUrls(this, listOf(url), 0)
    }

    /**
     * Besides the alive check, an IllegalStateException thrown by show is swallowed, so a dialog
     * that cannot be committed is just not shown.
     */
    private fun showDialogSafely(dialog: DialogFragment, tag: String) {
        if (!isActivityAlive()) return
        try {
            dialog.show(supportFragmentManager, tag)
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Rebuilds the celebrity chips on every bind. With celebrities, the tag row shows with 20 dp
     * margins above and below and the container loses its top margin. With none, the tag and chips
     * are hidden and the 20 dp moves to the container's top margin.
     */
    private fun updateCelebrities(
        headerView: View,
        flexHeader: FlexboxLayout?,
        celebrities: List<Celebrities?>?,
        userId: Long?,
    ) {
        flexHeader?.removeAllViews()
        val tTag = headerView.findViewById<View>(R.id.Zq)
        val tContainer = headerView.findViewById<View>(R.id.Fz)
        val verticalMargin = SDDisplayHelper.dpToPx(20)
        if (celebrities != null && celebrities.isNotEmpty()) {
            tTag?.visibility = View.VISIBLE
            flexHeader?.visibility = View.VISIBLE
            (tTag?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = verticalMargin
                it.bottomMargin = verticalMargin
                tTag.layoutParams = it
            }
            (tContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = 0
                tContainer.layoutParams = it
            }
            val horizontal = resources.getDimensionPixelSize(R.dimen.m)
            val vertical = resources.getDimensionPixelSize(R.dimen.h)
            val textStyle = resources.getDimension(R.dimen.k).toInt()
            // setTextSize takes sp, so the pixel dimension is divided by scaledDensity. For
            // example, 42 px at a scaled density of 3 gives 14 sp.
            val textSize = resources.getDimension(R.dimen.o) / resources.displayMetrics.scaledDensity
            val cornerRadius = resources.getDimension(R.dimen.n).toInt()
            val textColor = ContextCompat.getColor(this, R.color.e0)
            val margin = resources.getDimensionPixelSize(R.dimen.j)
            val margin6 = resources.getDimensionPixelSize(R.dimen.i)
            val drawable = ContextCompat.getDrawable(this, R.drawable.h4)
            // The leading icon is a square whose side is the vertical dimension in pixels.
            drawable?.setBounds(0, 0, vertical, vertical)
            for (celebrity in celebrities) {
                // Entries with a null or empty name get no chip; every chip opens that celebrity's
                // home page.
                if (!celebrity?.name.isNullOrEmpty()) {
                    val btnFlex = SDTextView(this).apply {
                        text = celebrity?.name
                        setPadding(horizontal, horizontal, horizontal, horizontal)
                        setBackgroundResource(R.drawable.a2)
                        setTextColor(textColor)
                        drawable?.let {
                            setCompoundDrawables(it, null, null, null)
                            compoundDrawablePadding = textStyle
                        }
                        setTextSize(textSize)
                        gravity = Gravity.CENTER_VERTICAL
                        setRadius(cornerRadius)
                        layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, 0, margin, margin6)
                        }
                        setThrottledClick { openCelebrityProfile(celebrity) }
                    }
                    flexHeader?.addView(btnFlex)
                }
            }
        } else {
            tTag?.visibility = View.GONE
            flexHeader?.visibility = View.GONE
            (tTag?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = 0
                it.bottomMargin = 0
                tTag.layoutParams = it
            }
            (tContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = verticalMargin
                tContainer.layoutParams = it
            }
        }
    }

    private fun openCelebrityProfile(celebrity: Celebrities?) {
        Navigator.openHomePageByIds(this, null, celebrity?.celebrityId)
    }

    /**
     * Blank title or content hides its view. The 4 dp gap above the content applies only when both
     * are shown, and line spacing adds 10 dp for the title and 8 dp for the content.
     */
    private fun updateTextSpacing(
        surTitle: SDTextView?,
        surContent: SDTextView?,
        title: String?,
        content: String?,
    ) {
        val hasTitle = !title.isNullOrBlank()
        val hasContent = !content.isNullOrBlank()
        surTitle?.visibility = if (hasTitle) View.VISIBLE else View.GONE
        surContent?.visibility = if (hasContent) View.VISIBLE else View.GONE
        surTitle?.setLineSpacing(SDDisplayHelper.dpToPx(10).toFloat(), 1.0f)
        surContent?.setLineSpacing(SDDisplayHelper.dpToPx(8).toFloat(), 1.0f)
        (surContent?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = if (hasTitle && hasContent) SDDisplayHelper.dpToPx(4) else 0
            surContent.layoutParams = it
        }
    }

    /**
     * One dot per media item, each with the e dimension as width and height and a d end margin on
     * all but the last; the first dot starts selected. Three items give three dots and two gaps.
     */
    private fun buildPageIndicator(tabIndicator: LinearLayout?) {
        tabIndicator?.removeAllViews()
        if (mediaList.size <= 1) {
            tabIndicator?.visibility = View.GONE
            return
        }
        tabIndicator?.visibility = View.VISIBLE
        for (i in mediaList.indices) {
            val indicator = View(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.e),
                    resources.getDimensionPixelSize(R.dimen.e),
                ).apply {
                    if (i < mediaList.size - 1) {
                        marginEnd = resources.getDimensionPixelSize(R.dimen.d)
                    }
                }
                setBackgroundResource(
                    if (i == 0) R.drawable.I0 else R.drawable.J0,
                )
            }
            tabIndicator?.addView(indicator)
        }
    }

    /**
     * Needs a numeric post id. isLike 1 cancels the like and anything else adds it, with the
     * comment id passed along.
     */
    private fun likeComment(item: CommentDetailItem) {
        val postId = viewModel.postDetail.value?.id?.toLongOrNull() ?: return
        if (item.isLike == 1) {
            viewModel.cancelLike(postId, item.id)
        } else {
            viewModel.addLike(postId, item.id)
        }
    }

    /**
     * Binds a top-level comment row. The long-press management callback is passed only when
     * canManagerComment allows it.
     */
    private fun showCommentMenuDialog(
        itemView: View,
        comment: CommentDetailItem,
        auth: UserToPostAuth?,
        s: String?,
    ) {
        CommentViewBinder.bindComment(
            itemView,
            comment,
            ::replyToComment,
            ::likeComment,
            ::openImage,
            ::openCommentUser,
            if (viewModel.canManagerComment(comment)) ::showCommentMoreMenu else null,
            s,
        )
    }

    /**
     * Binds a comment row together with its replies. The load-more link opens the reply detail
     * dialog, and management is again gated by canManagerComment.
     */
    private fun showCommentMenu(
        itemView: View,
        comment: CommentDetailItem,
        subComment: CommentDetailItem?,
        auth: UserToPostAuth?,
        s: String?,
    ) {
        val onManage: ((CommentDetailItem) -> Unit)? =
            if (viewModel.canManagerComment(comment)) {
                { item -> showCommentMoreMenu(item) }
            } else {
                null
            }
        CommentViewBinder.bindCommentWithReplies(
            itemView,
            comment,
            subComment,
            ::replyToComment,
            ::likeComment,
            ::openImage,
            ::openCommentUser,
            onLongPress = onManage,
            onLoadMoreClick = ::showReplyDetail,
            domain = s,
        )
    }

    /**
     * Wires the management menu for one comment: block confirm, delete, remove through club
     * selection, mute and blacklist.
     */
    private fun showCommentMoreMenu(item: CommentDetailItem) {
        if (!isActivityAlive()) return
        CommentMoreSelectMgrDialog.create(item).run {
            setOnPrimaryActionListener { onBlockAction(item) }
            setOnDeleteAction { onDeleteCommentAuth(item, it) }
            setOnRemoveAction { onRemoveCommentAuth(item, it) }
            setOnMuteAction { onMuteCommentClub(item, it) }
            setOnBlacklistAction { onBlacklistCommentAuth(item, it) }
            showDialogSafely(this, "DetailCommentMoreSelectDialog")
        }
    }

    /**
     * Asks for confirmation with the G1 text; DeleteCommentListener receives the answer.
     */
    private fun onBlockAction(item: CommentDetailItem) {
        if (!isActivityAlive()) return
        DialogHelper.showCommonDialog(this, null, getString(R.string.G1), true, DeleteCommentListener(this, item))
    }

    /**
     * Goes straight to commentBlock(true, id) with no confirmation.
     */
    private fun onDeleteCommentAuth(
        item: CommentDetailItem,
        auth: CommentUserAuthResponse,
    ) {
        viewModel.commentBlock(true, item.id)
    }

    private fun onRemoveCommentAuth(
        item: CommentDetailItem,
        auth: CommentUserAuthResponse,
    ) {
        showBlockClubSelect(auth, item)
    }

    private fun onMuteCommentClub(
        item: CommentDetailItem,
        club: FanClubCommentVo,
    ) {
        muteCommentUser(club, item.userId)
    }

    private fun onBlacklistCommentAuth(
        item: CommentDetailItem,
        club: CommentUserAuthResponse,
    ) {
        blacklistCommentUser(club, item)
    }

    /**
     * Null clubs are filtered out. Picking any club opens the block confirmation; the chosen club
     * itself is not passed on.
     */
    private fun showBlockClubSelect(response: CommentUserAuthResponse, item: CommentDetailItem) {
        val dialog = BottomSelectClubsDialog.newInstance(response.celebritiesList?.filterNotNull())
        dialog.setClubSelectedListener { showCommentBlockConfirm(item) }
        showDialogSafely(dialog, "BottomSelectClubsDialog")
    }

    private fun showCommentBlockConfirm(item: CommentDetailItem) {
        val dialog = BottomCommentBlockDialog()
        dialog.setOnFirstClick { viewModel.commentBlock(true, item.id) }
        showDialogSafely(dialog, "BottomCommentBlockDialog")
    }

    /**
     * If the reply dialog reports changes when it closes, the comment list is refreshed at the
     * position it returns.
     */
    private fun showReplyDetail(item: CommentDetailItem) {
        if (!isActivityAlive()) return
        LogUtils2.debug("NewsDetail", "点击展开更多回复: ${item.id}, 总回复数: ${item.formattedCommentCount}")
        val dialog = ReplyDetailInfoDialog.createInstance(item)
        showDialogSafely(dialog, "showReplyDetailDlg")
        // The listener is set after show is called; it only takes effect if the dialog was
        // actually shown.
        dialog.setOnDismissListener { position, changed ->
            if (changed) {
                viewModel.updateCommentList(position)
            }
        }
    }

    /**
     * A reply: the name fills the dialog hint, the comment becomes the root comment, level 2.
     */
    private fun replyToComment(item: CommentDetailItem) {
        showCommentDialog(item.username, item, null, 2)
    }

    private fun openCommentUser(item: CommentDetailItem) {
        Navigator.openHomePageByIds(this, item.userId.toString(), item.celebrityId)
    }

    /**
     * Only clubs allowing blacklist operations count. None shows the w1 toast, one is used
     * directly, and several open a picker.
     */
    private fun blacklistCommentUser(
        item: CommentUserAuthResponse,
        comment: CommentDetailItem,
    ) {
        val clubs =
            item.celebritiesList?.filterNotNull()?.filter { it.canOperateBlacklist }
                ?: emptyList()
        if (clubs.isEmpty()) {
            ToastUtils2.showShort(getString(R.string.w1))
            return
        }
        if (clubs.size == 1) {
            toggleBlacklistFromClub(clubs.first(), comment)
            return
        }
        showClubPicker(clubs) { onBlockClubSelected(it, comment) }
    }

    private fun onBlockClubSelected(
        selected: FanClubCommentVo,
        comment: CommentDetailItem,
    ) {
        toggleBlacklistFromClub(selected, comment)
    }

    /**
     * Passes the current blacklist state, where null counts as not blacklisted, plus 1 and the
     * comment id. When it completes, the comment is handled and the list refreshed.
     */
    private fun toggleBlacklistFromClub(
        club: FanClubCommentVo,
        comment: CommentDetailItem,
    ) {
        viewModel.toggleBlacklistUser(
            club.celebrityId,
            comment.userId,
            club.isBlacklisted == true,
            1,
            comment.id,
        ) {
            blockComment(comment)
        }
    }

    private fun blockComment(comment: CommentDetailItem) {
        viewModel.authCommentOperate(comment.id)
        viewModel.updateCommentList()
    }

    /**
     * Same none/one/many club selection as the comment path, using the view model's clubs for the
     * post author.
     */
    private fun showBlacklistForPost() {
        val clubs =
            viewModel.getCelebritiesListFanClubComment()?.filterNotNull()?.filter { it.canOperateBlacklist }
                ?: emptyList()
        if (clubs.isEmpty()) {
            ToastUtils2.showShort(getString(R.string.w1))
            return
        }
        if (clubs.size == 1) {
            toggleBlacklistForPostAuthor(clubs.first())
            return
        }
        showClubPicker(clubs) { toggleBlacklistForPostAuthor(it) }
    }

    /**
     * Passes 2 and no comment id; on completion auth is reloaded.
     */
    private fun toggleBlacklistForPostAuthor(club: FanClubCommentVo) {
        val userId = viewModel.postDetail.value?.userVo?.userId
        viewModel.toggleBlacklistUser(
            club.celebrityId,
            userId,
            club.isBlacklisted == true,
            2,
        ) {
            viewModel.getAuth()
        }
    }

    /**
     * Mutes (1) unless the club reports the user already muted (0 unmutes); null counts as not
     * muted. Muting in a club that needs a remark first asks for a reason, while unmuting never
     * does.
     */
    private fun muteCommentUser(club: FanClubCommentVo, targetUserId: Long?) {
        val muteAction = if (club.isMuted != true) 1 else 0
        if (muteAction == 1 && club.needRemark == true) {
            val dialog = ClubMuteReasonDialog.create()
            dialog.setOnReasonSelected { reason ->
                handleMuteReasonSelected(club, targetUserId, muteAction, reason)
            }
            showDialogSafely(dialog, "ClubMuteReasonDialog")
            return
        }
        viewModel.muteCommentUser(club.celebrityId, muteAction, targetUserId)
    }

    private fun handleMuteReasonSelected(
        club: FanClubCommentVo,
        targetUserId: Long?,
        muteAction: Int,
        reason: String,
    ) {
        viewModel.muteCommentUser(club.celebrityId, muteAction, targetUserId, reason)
    }

    /**
     * Dropped when unavailable, and parked until the post is shown. An in-flight load-more
     * finishes its footer with success, or with no more data when hasMoreChildComments is false.
     */
    private fun handleCommentsLoaded(comments: List<CommentDetailItem>) {
        if (unavailable) return
        if (postLoaded) {
            if (viewModel.isRequestLoadMore) {
                viewModel.isRequestLoadMore = false
                if (viewModel.hasMoreChildComments()) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            canLoadMore = true
            newsDetailAdapter.setComments(comments)
            // Posted so the scroll happens after the adapter lays out the new rows; the flag is
            // cleared at once so later pages do not scroll.
            if (scrollToCommentsPending) {
                binding.listView.post { scrollToFirstComment() }
                scrollToCommentsPending = false
            }
        } else {
            pendingComments = comments
        }
    }

    private fun scrollToFirstComment() {
        if (binding.listView.canScrollVertically(1)) {
            val layoutManager =
                binding.listView.layoutManager as? LinearLayoutManager ?: return
            // Puts the first comment row 120 px below the list top.
            layoutManager.scrollToPositionWithOffset(1, 120)
        }
    }

    /**
     * Empty or null club lists and a dead activity open nothing. A null selection is ignored.
     */
    private fun showClubPicker(clubs: List<FanClubCommentVo>?, onSelected: ((FanClubCommentVo) -> Unit)?) {
        if (clubs.isNullOrEmpty() || !isActivityAlive()) return
        val dialog = BottomSelectClubsDialog.newInstance(clubs)
        dialog.setClubSelectedListener { club -> club?.let { onSelected?.invoke(it) } }
        showDialogSafely(dialog, "BottomManagedFanClubSelectDialog")
    }

    /**
     * The observer is added lazily, once. Each tap sets the pending flag and refreshes auth; the
     * next emission of showPostMoreDlg clears the flag and opens the menu with delete, edit,
     * blacklist and move.
     */
    private fun showPostMoreDialog() {
        if (!postMoreDlgObserved) {
            postMoreDlgObserved = true
            viewModel.showPostMoreDlg.observe(this) {
            if (!postMoreDlgPending) return@observe
            postMoreDlgPending = false
            if (!isActivityAlive()) return@observe
            val dialog = DetailMoreSelectDialog.newInstance()
            dialog.setOnDeleteListener { confirmPostDelete() }
            dialog.setOnEditListener { editPostFromDetail() }
            dialog.setOnBlacklistListener { showBlacklistForPost() }
            dialog.setOnMoveListener { showClubSelectForPost() }
            showDialogSafely(dialog, "DetailPostMoreSelectDialog")
            }
        }
        postMoreDlgPending = true
        viewModel.getAuth(false, true)
    }

    /**
     * Asks with the H1 text; ConfirmDialogListener receives the answer.
     */
    private fun confirmPostDelete() {
        if (!isActivityAlive()) return
        DialogHelper.showCommonDialog(this, null, getString(R.string.H1), true, ConfirmDialogListener(this))
    }

    private fun editPostFromDetail() {
        viewModel.postDetail.value?.let { Navigator.openPostFromDetail(this, it) }
    }

    /**
     * Any index selected among the view model's clubs opens the second-choice dialog.
     */
    private fun showClubSelectForPost() {
        val dialog = BottomSelectClubsDialog.newInstance(viewModel.getCelebritiesListFanClubComment())
        dialog.setSelectedIndexListener { showPostSecondChoose(it) }
        showDialogSafely(dialog, "BottomSelectClubsDialog")
    }

    private fun showPostSecondChoose(index: Int?) {
        showDialogSafely(BottomPostSecondChooseDialog(), "BottomCommentBlockDialog")
    }

    /**
     * With a loaded post and a non-blank id, builds a post_detail share path from the id, title,
     * content and an optional image. Otherwise the default share content is used.
     */
    private fun sharePost() {
        if (!isActivityAlive()) return
        val post = viewModel.postDetail.value
        val postId = post?.id?.trim() ?: ""
        val shareContent: ShareContent =
            if (post != null && postId.isNotEmpty()) {
                val params = mutableMapOf(
                    "posterId" to postId,
                    "postTitle" to (post.title?.trim() ?: ""),
                    "postContent" to (post.content?.trim() ?: ""),
                )
                extractShareImageUrl(post)?.let {
                    params["shareImageUrl"] = it
                }
                ShareUtils.buildShareContentFromJump(
                    this,
                    ShareUtils.buildPathWithQuery(SHARE_TAG_POST, params),
                )
            } else {
                ShareUtils.buildDefaultShareContent(this)
            }
        ShareDialog.showShareDialog(supportFragmentManager, shareContent)
            .setCallback(object : ShareListener {
                override fun onSuccess(platform: Int, message: String?) {}

                override fun onError(platform: Int, message: String?, code: Int, error: String?) {}

                override fun onCancel(platform: Int, message: String?) {}

                // A share-panel jump records the share. The "douyin_panel_click" channel also
                // reports to the view model.
                override fun onEvent(
                    shareChannel: String?,
                    data: Any?,
                ) {
                    if (SharePanelHelper.isSharePanelJump(shareChannel)) {
                        recordShare()
                    }
                    if ("douyin_panel_click" == shareChannel) {
                        viewModel.reportAnnualStarlightRushDouyinShare()
                    }
                }
            })
    }

    /**
     * Prefers the first image with a non-blank URL, trimmed, and falls back to the trimmed author
     * avatar; returns null when both are missing or blank.
     */
    private fun extractShareImageUrl(data: PostDetailRespBean): String? {
        return data.postMediaList
            ?.firstOrNull { it != null && it.mediaType == "image" && !it.mediaUrl.isNullOrBlank() }
            ?.mediaUrl
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: data.userVo?.avatar
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
    }

    companion object {
        private const val SHARE_TAG_POST = "post_detail"
        private const val FIRST_ITEM_INDEX = 1
        private const val COMMENT_LIST_START_POSITION = 1

        /**
         * Same as launchWithFlag with knownUnavailable false.
         */
        @JvmStatic
        fun launch(context: Context, item: PostItemResponse) {
            launchWithFlag(context, item)
        }

        /**
         * Offline, shows the Wb toast and starts nothing. A non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK, because Android requires it to start an activity from outside an
         * activity.
         */
        fun launchWithFlag(context: Context, item: PostItemResponse, knownUnavailable: Boolean = false) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils2.showShort(context.getString(R.string.Wb))
                return
            }
            Intent(context, NewsDetailActivity::class.java).apply {
                putExtra("news_item", item)
                putExtra("known_unavailable", knownUnavailable)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
        }

        /**
         * Fetches the post before opening anything. A non-numeric id is sent as 0, and
         * PostDetailCallback handles the response.
         */
        @JvmStatic
        fun launchById(context: Context, item: PostItemResponse) {
            if (!NetworkUtils.isConnected()) {
                ToastUtils2.showShort(context.getString(R.string.Wb))
                return
            }
            ApiServices.getUserService()
                .getPostInfo(item.id.toLongOrNull() ?: 0L, 1)
                .enqueue(PostDetailCallback(context, item))
        }

        /**
         * Lets code outside this class run the private deletePost on a given instance.
         */
        @JvmStatic
        fun onDeletePostConfirmed(activity: NewsDetailActivity) {
            activity.deletePost()
        }
    }
}
