/*
 * Displays one news item and its comment thread: a top bar with the publisher and follow button,
 * an action bar with comment, like and share counts, a header row that renders the article HTML in
 * two WebViews with related celebrities, and a paged comment list below. The view model owns all
 * data and is observed through LiveData, while this activity only renders it and forwards taps.
 * The first non-null detail triggers the first comment refresh. Each comment result is routed to
 * refresh or load-more handling by the remembered isRefresh flag. Once isUnavailable is set,
 * observers and comment loading are ignored, so the empty-state screen stays. Several observers
 * and showUnavailable use lateinit fields built in initView, so that setup must run before any
 * data arrives.
 */
package com.prinorex.fansjcc.starlightnews.detail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.activity.detail.LikeIconBinder
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.base.CommentAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.local.ExoPlayerParams
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.databinding.ActivityStarLightNewsDetailBinding
import com.prinorex.fansjcc.databinding.HeaderStarLightNewsDetailBinding
import com.prinorex.fansjcc.dialog4.BottomCommentDialog
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.html.ListHtmlNormalizer
import com.prinorex.fansjcc.html.PosterWebHelper
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.SharePanelHelper
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.share.ShareListener
import com.prinorex.fansjcc.sharecontent.NewsShareContentFactory
import com.prinorex.fansjcc.starlight.StarLightNewsCelebrity
import com.prinorex.fansjcc.starlight.StarLightNewsDetail
import com.prinorex.fansjcc.starlight.StarLightNewsRepository
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.userdynamic.dialog.UserDynamicCommentDeleteDialog

class StarLightNewsDetailActivity : BaseVMActivity<ActivityStarLightNewsDetailBinding, StarLightNewsDetailViewModel>() {

    companion object {
        @JvmStatic
        fun startFromNews(context: Context, newsId: String) {
            startWithFlag(context, newsId)
        }

        /**
         * The two extras are read back in initView and initData. Passing true skips the detail
         * request and shows the unavailable screen straight away.
         */
        fun startWithFlag(context: Context, newsId: String, knownUnavailable: Boolean = false) {
            context.startActivity(
                Intent(context, StarLightNewsDetailActivity::class.java)
                    .putExtra("newsId", newsId)
                    .putExtra("known_unavailable", knownUnavailable)
            )
        }
    }

    /**
     * Adapter for the single header row that holds the article WebViews; it is placed above the
     * comment adapter by the ListController.
     */
    private lateinit var headerAdapter: ViewBindingAdapter<HeaderStarLightNewsDetailBinding>
    private lateinit var listAdapter: CommentAdapter
    private lateinit var controller: ListController
    /**
     * Works on the same comments list that listAdapter displays, so the list changes it makes are
     * what the adapter shows.
     */
    private lateinit var refreshHelper: RefreshHelper<PersonalDynamicCommentVO>

    /**
     * Target of a reply: null means a new top-level comment. It is read when the comment dialog
     * submits, not when the dialog opens.
     */
    private var selectedComment: PersonalDynamicCommentVO? = null
    private val comments = mutableListOf<PersonalDynamicCommentVO>()
    /**
     * Records whether the latest request was a refresh or a load-more, because both results arrive
     * through the same comments and error observers; only loadComments sets it.
     */
    private var isRefresh = true
    /**
     * One-way latch set by showUnavailable; nothing resets it.
     */
    private var isUnavailable = false
    /**
     * newsId whose HTML is currently loaded, so later detail emissions for the same item (for
     * example after a like) don't reload the WebViews.
     */
    private var lastContentId: String? = null
    /**
     * Ensures that only the first non-null detail starts a comment refresh.
     */
    private var detailLoaded = false
    private var headerBinding: HeaderStarLightNewsDetailBinding? = null
    private var contentWebView: WebView? = null
    private var contentMoreWebView: WebView? = null
    /**
     * imageUrls covers every image in the whole article. imageOffset is how many of them sit in
     * the first part; with 3 images in the first part it is 3.
     */
    private var imageUrls: List<String> = emptyList()
    private var imageOffset: Int = 0
    /**
     * Kept so that opening a new comment dialog first dismisses the previous one.
     */
    private var commentDialog: BottomCommentDialog? = null

    /**
     * A logged-out user only gets a toast and still loads the page; the known-unavailable extra
     * ends here without any request.
     */
    override fun initData() {
        if (!LoginManager.getInstance().isLoggedIn) {
            ToastUtils2.showShort("未登录")
        }
        val knownUnavailable = intent.getBooleanExtra("known_unavailable", false)
        if (knownUnavailable) {
            showUnavailable()
            return
        }
        viewModel.loadDetail()
    }

    override fun initListener() {
        // Follow changes made on other screens arrive here and update the view model's celebrity
        // follow state; events with a null payload are dropped.
        ActivityEventBus.getInstance().addSubscriber(
            this,
            "star_light_honor_follow",
            object : ActivityEventBus.Subscriber<StarLightHonorFollowResult?> {
                override fun onEvent(eventId: String?, data: EventPayload<StarLightHonorFollowResult?>) {
                    val payload = data.value ?: return
                    viewModel.updateCelebrityFollowStatus(payload.celebrityId, payload.isFollow)
                }
            }
        )
        // Both entry points start a top-level comment, so any earlier reply target is cleared
        // first.
        binding.inputEdit.setThrottledClickListener {
            selectedComment = null
            showCommentDialog(null)
        }
        binding.thirdBlock.setThrottledClickListener {
            selectedComment = null
            showCommentDialog(null)
        }
        // Toggles the article like after a 100 ms vibration; the counts update later through the
        // detail observer.
        binding.secondBlock.setThrottledClickListener {
            VibrateUtils.vibrate(100)
            viewModel.toggleContentLike()
        }
        binding.headerLayout.setThrottledClickListener {
            shareNews()
        }
        // The follow button does nothing once the news is unavailable.
        binding.bodyText.setThrottledClickListener {
            if (!isUnavailable) {
                viewModel.toggleFollow()
            }
        }
        // bindDetailInfo and bindStats return early on null themselves. The header is bound here
        // only if it has already been inflated; otherwise the header's bind block at creation does
        // it.
        viewModel.detail.observe(this) { detail ->
            if (isUnavailable) return@observe
            bindDetailInfo(detail)
            bindStats(detail)
            if (detail == null) return@observe
            headerBinding?.let { bindHeader(it, detail) }
            if (!detailLoaded) {
                detailLoaded = true
                loadComments(true)
            }
        }
        // A null list is treated as empty. The no-more-data footer is shown only when
        // hasMoreComments is exactly false, not when it is null.
        viewModel.comments.observe(this) { list ->
            if (isUnavailable) return@observe
            if (isRefresh) {
                refreshHelper.onRefreshSuccess(list ?: emptyList())
            } else {
                refreshHelper.onLoadMoreSuccess(list ?: emptyList())
            }
            if (viewModel.hasMoreComments.value == false) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Blank messages are skipped. A real error ends whichever request mode was in progress, so
        // the refresh or load-more indicator stops.
        viewModel.error.observe(this) { message ->
            if (isUnavailable || message.isNullOrBlank()) return@observe
            ToastUtils2.showShort(message)
            if (isRefresh) {
                refreshHelper.onRefreshFailed(message)
            } else {
                refreshHelper.onLoadMoreFailed(message)
            }
        }
        viewModel.newsUnavailable.observe(this) { flag ->
            if (flag == true) {
                showUnavailable()
            }
        }
        // The value is a string resource id. Consuming it after display stops LiveData from
        // replaying the same toast to a later observer.
        viewModel.toastEvent.observe(this) { message ->
            if (message == null) return@observe
            ToastUtils2.showShort(getString(message))
            viewModel.consumeToastEvent()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupInsets()

        // A missing extra becomes an empty id rather than null.
        viewModel.newsId = intent.getStringExtra("newsId") ?: ""
        listAdapter = CommentAdapter(
            comments,
            viewModel::canDeleteComment,
            object : CommentAdapter.Callbacks {
                override fun onViewReplies(comment: PersonalDynamicCommentVO) {
                    // When the reply dialog calls back, the rows are redrawn and the comments are
                    // reloaded from the first page, so reply counts changed there are refreshed.
                    StarLightNewsReplyDetailDialog.show(
                        supportFragmentManager,
                        comment
                    ) {
                        listAdapter.notifyDataSetChanged()
                        loadComments(true)
                    }
                }

                override fun onAvatarClick(comment: PersonalDynamicCommentVO) {
                    Navigator.openHomePageByIds(
                        this@StarLightNewsDetailActivity,
                        comment.userId?.toString(),
                        comment.celebrityId
                    )
                }

                override fun onLikeClick(comment: PersonalDynamicCommentVO, position: Int) {
                    VibrateUtils.vibrate(100)
                    // After the view model updates the like, only this row is rebound, with the
                    // "payload_like" payload for a partial update.
                    viewModel.toggleCommentLike(comment) {
                        listAdapter.notifyItemChanged(position, "payload_like")
                    }
                }

                override fun onDeleteClick(comment: PersonalDynamicCommentVO, position: Int) {
                    confirmDeleteReply(comment)
                }

                // Setting selectedComment before the dialog opens makes the submit path send reply
                // ids; the commenter's name becomes the input hint.
                override fun onReplyClick(comment: PersonalDynamicCommentVO) {
                    selectedComment = comment
                    showCommentDialog(comment.username)
                }
            },
            true
        )
        // The bind block keeps references to both WebViews so that onPause and onDestroy can reach
        // them outside the adapter.
        headerAdapter = ViewBindingAdapter(
            { inflater, parent, attach -> HeaderStarLightNewsDetailBinding.inflate(inflater, parent, attach) },
            null,
        ) { hb -> hb.run {
            headerBinding = this
            contentWebView = webView
            contentMoreWebView = secondaryWebView
            // WebView content height changes only ask the header root to lay out again, so the
            // list row resizes to fit the rendered article.
            val onContentHeightChanged: (Int) -> Unit = { root.requestLayout() }
            // Each WebView reports its own image list and tapped index; the offset tells
            // selectGallery where that WebView's images begin in the full-article imageUrls.
            val openImages: (List<String>, Int, Int) -> Unit = { urls, index, offset ->
                val viewerImages = ImageUrlExtractor.selectGallery(imageUrls, urls, index, offset)
                ImageViewerActivity.startWithUrls(
                    this@StarLightNewsDetailActivity,
                    viewerImages.urls,
                    viewerImages.index
                )
            }
            val openVideo: (String) -> Unit = { url ->
                Navigator.openExoPlayer(this@StarLightNewsDetailActivity, ExoPlayerParams(url))
            }
            // The first WebView's images start the gallery, so its offset is 0.
            PosterWebHelper.setupWebView(
                webView,
                onContentHeightChanged,
                { urls, index -> openImages(urls, index, 0) },
                openVideo
            )
            // Images of the second part follow those of the first part.
            PosterWebHelper.setupWebView(
                secondaryWebView,
                onContentHeightChanged,
                { urls, index -> openImages(urls, index, imageOffset) },
                openVideo
            )
            // Covers a detail that arrived before the header existed.
            val detail = viewModel.detail.value
            if (detail != null) {
                bindHeader(this, detail)
            }
        } }

        // Pull-to-refresh, load-more and retry all go through loadComments, which records the mode
        // and respects the unavailable latch.
        controller = ListController(
            binding.commentList,
            binding.refreshLayout,
            headerAdapter,
            listAdapter,
            true,
            true,
            { loadComments(true) },
            { loadComments(false) },
            { loadComments(true) }
        )
        refreshHelper = RefreshHelper(controller, listAdapter, comments)

        // With no item animator, payload updates such as like changes redraw in place without a
        // change animation.
        binding.commentList.setItemAnimator(null)
        // Children of the list, including the WebViews, cannot take focus.
        binding.commentList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        // whenViewReady defers the call until the status view exists; showUnavailable later
        // replaces this empty layout.
        controller.getStatusAdapter().whenViewReady { it.setCustomEmptyLayoutId(R.layout.v8) }
        binding.firstImage.setThrottledClick { finish() }
        // The publisher id is read when tapped, so the latest detail is used. Taps are ignored
        // when the page is unavailable or the id is blank.
        val openPublisher = {
            if (!isUnavailable) {
                val userId = viewModel.detail.value?.publisherUserId
                if (!userId.isNullOrBlank()) {
                    Navigator.openHomePageByIds(this, userId, null)
                }
            }
        }
        binding.thirdImage.setThrottledClick { openPublisher() }
        binding.titleText.setThrottledClick { openPublisher() }
        binding.fourthImage.setThrottledClick { openPublisher() }
        // The loading state stays until the first comment result or error reaches refreshHelper.
        controller.showLoading()
    }

    /**
     * Each WebView has its helper state cleared, is pointed at about:blank and destroyed, and its
     * reference is dropped before super.onDestroy runs.
     */
    override fun onDestroy() {
        contentWebView?.let { webView ->
            PosterWebHelper.clearState(webView)
            webView.loadUrl("about:blank")
            webView.destroy()
        }
        contentWebView = null
        contentMoreWebView?.let { webView ->
            PosterWebHelper.clearState(webView)
            webView.loadUrl("about:blank")
            webView.destroy()
        }
        contentMoreWebView = null
        headerBinding = null
        super.onDestroy()
    }

    /**
     * Pauses video playback in both article parts when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        contentWebView?.let { PosterWebHelper.pauseVideos(it) }
        contentMoreWebView?.let { PosterWebHelper.pauseVideos(it) }
    }

    /**
     * Only the top padding follows the status bar inset; the other sides keep their own padding.
     * The insets are returned unconsumed, so child views still receive them. requestApplyInsets
     * starts the first pass.
     */
    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft,
                insets.top,
                view.paddingRight,
                view.paddingBottom
            )
            windowInsets
        }
        ViewCompat.requestApplyInsets(binding.contentLayout)
    }

    /**
     * Clearing the Glide request first stops a pending avatar load from replacing the placeholder
     * later. The follow button is disabled and shown in its not-followed style.
     */
    private fun resetHeader() {
        Glide.with(this).clear(binding.thirdImage)
        binding.thirdImage.setImageResource(R.drawable.L2)
        binding.titleText.text = "--"
        binding.fourthImage.setVisibility(View.GONE)
        binding.bodyText.isEnabled = false
        binding.bodyText.alpha = 1f
        binding.bodyText.text = getString(R.string.Ah)
        binding.bodyText.setTextColor(getColor(R.color.n0))
        binding.bodyText.setBackgroundResource(R.drawable.r1)
    }

    /**
     * Re-enables the follow button that resetHeader disables. The verified badge shows only when
     * publisherVerified is true.
     */
    private fun bindDetailInfo(detail: StarLightNewsDetail?) {
        if (detail == null) return
        binding.titleText.text = detail.publisherNickname ?: ""
        binding.fourthImage.setVisibility(if (detail.publisherVerified == true) View.VISIBLE else View.GONE)
        Glide.with(binding.thirdImage)
            .load(detail.publisherAvatar)
            .circleCrop()
            .placeholder(R.drawable.L2)
            .into(binding.thirdImage)
        binding.bodyText.isEnabled = true
        binding.bodyText.alpha = 1f
        setFollowButton(detail.followed == true)
    }

    /**
     * Null counts display as 0.
     */
    private fun bindStats(detail: StarLightNewsDetail?) {
        if (detail == null) return
        binding.firstLabel.text = (detail.commentCount ?: 0L).toString()
        binding.secondLabel.text = (detail.likeCount ?: 0L).toString()
        binding.footerLabel.text = (detail.shareCount ?: 0L).toString()
        LikeIconBinder.applyIconState(binding.secondImage, detail.liked == true)
    }

    /**
     * The HTML is reloaded only when newsId changes, with null compared as an empty string. For
     * example, a like emission for the same item updates the title, time, views and celebrities
     * but leaves both WebViews as they are.
     */
    private fun bindHeader(headerBinding: HeaderStarLightNewsDetailBinding, detail: StarLightNewsDetail) {
        if ((detail.newsId ?: "") != lastContentId) {
            lastContentId = detail.newsId ?: ""
            // Null or blank HTML becomes an empty paragraph, so the splitter and image extraction
            // always get markup.
            val primaryHtml = detail.htmlContent?.takeIf { !it.isBlank() } ?: "<p></p>"
            val htmlParts = HtmlArticleSplitter.split(primaryHtml)
            // Images are counted over the whole article for the gallery and over the first part
            // alone for the offset of the second WebView.
            imageUrls = ImageUrlExtractor.extractImageUrls(primaryHtml)
            imageOffset = ImageUrlExtractor.extractImageUrls(htmlParts.primary).size
            PosterWebHelper.loadContent(
                headerBinding.webView,
                htmlParts.primary,
                detail.cssContent,
                detail.cssUrl
            )
            val secondaryHtml = htmlParts.secondary
            // Without a second part its WebView is hidden. When there is one, only that part goes
            // through list normalization before loading.
            if (secondaryHtml.isNullOrBlank()) {
                headerBinding.secondaryWebView.setVisibility(View.GONE)
            } else {
                headerBinding.secondaryWebView.setVisibility(View.VISIBLE)
                PosterWebHelper.loadContent(
                    headerBinding.secondaryWebView,
                    ListHtmlNormalizer.normalizeLists(secondaryHtml),
                    detail.cssContent,
                    detail.cssUrl
                )
            }
        }

        headerBinding.summaryText.text = detail.title ?: ""
        headerBinding.summaryText.setVisibility(
            if (detail.title.isNullOrBlank()) View.GONE else View.VISIBLE
        )
        headerBinding.sourceText.text = getString(R.string.Dh, detail.publishTime ?: "")
        headerBinding.dateText.text = getString(
            R.string.Gh,
            detail.viewCountText ?: (detail.viewCount?.toString() ?: "0")
        )
        bindCelebrities(headerBinding.relatedRecyclerView, detail.relatedCelebrities ?: emptyList())
    }

    /**
     * Each call installs a fresh adapter over the given list. Already-followed celebrities have no
     * follow icon, and avatar and name taps open the home page by celebrity id only.
     */
    private fun bindCelebrities(recyclerView: RecyclerView, celebrities: List<StarLightNewsCelebrity>) {
        recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setAdapter(object : RecyclerView.Adapter<CelebrityViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelebrityViewHolder {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.Ad, parent, false)
                return CelebrityViewHolder(view)
            }

            override fun onBindViewHolder(holder: CelebrityViewHolder, position: Int) {
                val item = celebrities[position]
                holder.nameView.text = item.name ?: ""
                Glide.with(holder.avatar)
                    .load(item.avatar)
                    .circleCrop()
                    .placeholder(R.drawable.L2)
                    .into(holder.avatar)
                holder.followButton.setVisibility(if (item.followed == true) View.GONE else View.VISIBLE)
                holder.avatar.setThrottledClick {
                    Navigator.openHomePageByIds(this@StarLightNewsDetailActivity, null, item.celebrityId)
                }
                holder.nameView.setThrottledClick {
                    Navigator.openHomePageByIds(this@StarLightNewsDetailActivity, null, item.celebrityId)
                }
                holder.followButton.setThrottledClickListener {
                    viewModel.followCelebrity(item.celebrityId)
                }
            }

            override fun getItemCount(): Int = celebrities.size
        })
        // The strip is hidden when there are no related celebrities.
        recyclerView.setVisibility(if (celebrities.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * Runs at most once. It stops refresh and load-more, ends any running indicators, hides the
     * action bar and header, resets the top bar, and swaps the custom empty layout (id 0) for an
     * image and text before showing the empty state.
     */
    private fun showUnavailable() {
        if (isUnavailable) return
        isUnavailable = true
        binding.firstBlock.setVisibility(View.GONE)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        headerBinding?.root?.setVisibility(View.GONE)
        resetHeader()
        controller.getStatusAdapter().whenViewReady { it.run {
            setCustomEmptyLayoutId(0)
            setNoDataImg(ContextCompat.getDrawable(this@StarLightNewsDetailActivity, R.drawable.V6))
            setNoDataMainText(getString(R.string.Eh))
        } }
        controller.showEmpty()
    }

    /**
     * Does nothing after the page becomes unavailable; otherwise it records the mode for the
     * result observers before asking the view model.
     */
    private fun loadComments(isRefresh: Boolean) {
        if (isUnavailable) return
        this.isRefresh = isRefresh
        viewModel.loadComments(isRefresh)
    }

    /**
     * Only one comment dialog is kept; an open one is dismissed before the new one is created.
     */
    private fun showCommentDialog(hint: String?) {
        commentDialog?.dismissAllowingStateLoss()
        val dialog = BottomCommentDialog.create(hint)
        dialog.setOnSubmitListener { text, tag ->
            val replyTo = selectedComment?.id
            // The root id is the target's rootId unless that is null or 0, in which case it is the
            // target's own id. A top-level comment id 5 with rootId 0 gives replyTo 5 and root 5;
            // a reply id 9 under root 5 gives replyTo 9 and root 5; no target gives null for both.
            val rootCommentId = selectedComment?.rootId?.takeIf { it != 0L } ?: selectedComment?.id
            viewModel.submitComment(
                text,
                tag,
                replyTo,
                rootCommentId,
                { dialog.resetSubmitting() },
                {
                    // On success the dialog closes and both the dialog reference and the reply
                    // target are cleared; the first callback only re-enables the dialog's
                    // submitting state.
                    dialog.dismissAllowingStateLoss()
                    commentDialog = null
                    selectedComment = null
                    ToastUtils2.showShort(getString(R.string.o1))
                }
            )
        }
        dialog.show(supportFragmentManager, "starlight_news_comment")
        commentDialog = dialog
    }

    /**
     * Applies the followed or not-followed style as a pair: background, label and text color.
     */
    private fun setFollowButton(followed: Boolean) {
        if (followed) {
            binding.bodyText.setBackgroundResource(R.drawable.s1)
            binding.bodyText.setText(R.string.Ch)
            binding.bodyText.setTextColor(getColor(R.color.F))
        } else {
            binding.bodyText.setBackgroundResource(R.drawable.r1)
            binding.bodyText.setText(R.string.Ah)
            binding.bodyText.setTextColor(getColor(R.color.n0))
        }
    }

    /**
     * Nothing happens before a detail has loaded. The detail is captured when the panel opens.
     * Only a share-panel jump event bumps the local share count and reports the share; the other
     * callbacks do nothing.
     */
    private fun shareNews() {
        val detail = viewModel.detail.value ?: return
        val shareContent = ShareUtils.setPrimaryFlag(NewsShareContentFactory.create(this, detail))
        ShareDialog.showShareDialog(supportFragmentManager, shareContent).setCallback(object : ShareListener {
            override fun onStart(platformFlag: Int, shareFlag: String?) = Unit

            override fun onSuccess(platformFlag: Int, shareFlag: String?) = Unit

            override fun onError(
                platformFlag: Int,
                shareFlag: String?,
                errorCode: Int,
                errorMsg: String?
            ) = Unit

            override fun onEvent(action: String?, payload: Any?) {
                if (SharePanelHelper.isSharePanelJump(action)) {
                    viewModel.bumpShareCount()
                    StarLightNewsRepository.shareNews(detail.newsId ?: "")
                }
            }
        })
    }

    /**
     * Comments without an id are ignored. Deleting takes two steps, the delete sheet and then a
     * confirm dialog; on success the list reloads from the first page, and a failure produces no
     * feedback here.
     */
    private fun confirmDeleteReply(reply: PersonalDynamicCommentVO) {
        val replyId = reply.id ?: return
        UserDynamicCommentDeleteDialog.show(supportFragmentManager) {
            DialogHelper.showCommonDialog(
                this@StarLightNewsDetailActivity,
                null,
                getString(R.string.G1),
                true,
                object : DialogCallback {
                    override fun onConfirm(dialog: Dialog) {
                        dialog.dismiss()
                        viewModel.deleteComment(replyId) { success ->
                            if (success) {
                                ToastUtils2.showShort("删除评论成功")
                                loadComments(true)
                            }
                        }
                    }

                    override fun onCancel(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }
            )
        }
    }

    /**
     * Looks up the avatar, follow icon and name views once per holder so binding does not search
     * the view tree.
     */
    class CelebrityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.yf)
        val followButton: ImageView = view.findViewById(R.id.Pg)
        val nameView: TextView = view.findViewById(R.id.lR)
    }
}
