/*
 * Shows a short drama's detail screen: one header built from four separately loaded results
 * (playlet info, making team, top-rank honor and the current user's fan data) above a paged
 * comment list. initLoading passes the intent to the view model, initView builds the adapters,
 * list controller and refresh helper, and initData starts the four header requests. Each header
 * observer caches its result in a field and re-binds the whole header, and the bind methods skip
 * any section whose field is still null. Comments load through loadComments, which records whether
 * the request is a refresh so the shared observers can send results and errors down the refresh
 * helper's refresh or load-more path.
 */
package com.prinorex.fansjcc.short_drama

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.activity.detail.VideoPlayerActivity
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.adapter3.CommentAdapter
import com.prinorex.fansjcc.databinding.ActivityShortDetailBinding
import com.prinorex.fansjcc.databinding.ItemShortDramaBigRecommendChildBinding
import com.prinorex.fansjcc.databinding.ItemShortDramaVideoBinding
import com.prinorex.fansjcc.databinding.ViewHeaderShortDetailBinding
import com.prinorex.fansjcc.databinding.ViewShortDramaDetailHeaderBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.short_drama.dlg.DramaCommentOrderType
import com.prinorex.fansjcc.short_drama.dlg.DramaFilterDialog
import com.prinorex.fansjcc.short_drama.resp.Actor
import com.prinorex.fansjcc.short_drama.resp.Director
import com.prinorex.fansjcc.short_drama.resp.FansUsersDataResp
import com.prinorex.fansjcc.short_drama.resp.MakingTeamResp
import com.prinorex.fansjcc.short_drama.resp.Material
import com.prinorex.fansjcc.short_drama.resp.PlayletInfoBean
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment
import com.prinorex.fansjcc.short_drama.resp.TopRankHonorResp
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaDetailViewModel
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.like.LikeResult
import kotlin.math.roundToInt

class ShortDramaDetailActivity : BaseVMActivity<ActivityShortDetailBinding, ShortDramaDetailViewModel>(){
    
    companion object Launcher {

        @JvmStatic
        fun start(context: Context, playletId: Long?) {
            // The id goes in under the key "playletId", which initLoading reads back with
            // getLongExtraOrNull.
            val intent = Intent(context, ShortDramaDetailActivity::class.java)
            intent.putLongExtraIfNotNull("playletId", playletId)
            context.startActivity(intent)
        }

    }

    /**
     * These four fields cache the latest header responses; the header bind methods read them
     * instead of the LiveData, so a re-bind always uses the newest value of each.
     */
    var playletInfo: PlayletInfoBean? = null
    var makingTeam: MakingTeamResp? = null
    var topRankHonor: TopRankHonorResp? = null
    var fansUsersData: FansUsersDataResp? = null
    var playletId: Long? = null
    /**
     * Selected comment sort; its sortType is sent with every comment request and is changed only
     * by the filter dialog on the header title.
     */
    var orderType: DramaCommentOrderType = DramaCommentOrderType.LATEST
    /**
     * Shared between loadComments and the comment result and error observers: the value set by the
     * most recent loadComments call decides whether a response replaces the list or is appended.
     */
    var isRefreshing = true
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; on RESULT_OK the fan data and the first comment page are
     * reloaded so the header and list show the new rating and comment.
     */
    private val markActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.getFansUsersData()
                loadComments(true)
            }
        }
    private lateinit var headerAdapter: ViewBindingAdapter<ViewShortDramaDetailHeaderBinding>
    private lateinit var commentAdapter: CommentAdapter
    private lateinit var refreshHelper: RefreshHelper<ShortDramaComment>
    private lateinit var controller: ListController

    override fun initView(savedInstanceState: Bundle?) {
        // This creates headerAdapter, commentAdapter, controller and refreshHelper. They are
        // lateinit, so the observers and initData throw if they run before this.
        setupHeaderList()

    }

    override fun initLoading() {
        super.initLoading()

        // Kept on the activity for the mark screen and the cast list, while viewModel.init reads
        // its own copy from the same intent.
        playletId = intent.getLongExtraOrNull("playletId")

        viewModel.init(intent)

    }

    override fun initData() {
        // The four header requests run independently, and the first comment page is not requested
        // here; onResume requests it.
        controller.showLoading()

        viewModel.getPlayletInfo()
        viewModel.getTopRankHonor()
        viewModel.getMakingTeam()
        viewModel.getFansUsersData()
    }

    override fun initListener() {
        observeViewModel()
    }
    private fun observeViewModel() {
        // Each header observer re-binds the entire header, so the sections fill in one by one as
        // responses arrive, in any order.
        viewModel.mPlayletInfoBeanLiveData.observe(this) { playletInfo ->
            this.playletInfo = playletInfo
            headerAdapter.refresh()
        }

        viewModel.mMakingTeamRespLiveData.observe(this) { makingTeam ->
            this.makingTeam = makingTeam
            headerAdapter.refresh()
        }

        viewModel.mTopRankHonorRespLiveData.observe(this) { topRankHonor ->
            this.topRankHonor = topRankHonor
            headerAdapter.refresh()
        }

        viewModel.mFansUsersDataRespLiveData.observe(this) { fansUsersData ->
            this.fansUsersData = fansUsersData
            headerAdapter.refresh()
        }

        viewModel.mCommentsLiveData.observe(this) { comments ->
            if (isRefreshing) refreshHelper.onRefreshSuccess(comments) else refreshHelper.onLoadMoreSuccess(comments)
        }

        viewModel.commentPageLiveData.observe(this) { page ->
            refreshHelper.updatePage(page)
        }

        viewModel.deletePlayletCommentSuccessLiveData.observe(this) {
            // After a deletion the list reloads from the first page, not just by removing the row.
            loadComments(isRefresh = true)
        }

        viewModel.playletCommentLikeResult.observe(this) { result ->
            updateCommentLike(result)
        }

        viewModel.commentsErrorLiveData.observe(this) { msg ->
            if (msg.isNullOrEmpty()) return@observe

            if (isRefreshing) {
                refreshHelper.onRefreshFailed(msg)
            } else {
                refreshHelper.onLoadMoreFailed(msg)
            }
        }
    }

    private fun loadComments(isRefresh: Boolean) {
        isRefreshing = isRefresh

        val pageSize = refreshHelper.pageSize
        // A refresh always restarts at firstPage; a load-more asks for the page after the last one
        // the helper recorded.
        val pageNum = if (isRefresh) refreshHelper.firstPage else refreshHelper.nextPage

        viewModel.getComments(pageNum, pageSize, orderType.sortType)
    }

    private fun updateCommentLike(result: LikeResult) {
        // Finds the comment by id among the rows already loaded; a result for a comment not on a
        // loaded page is dropped.
        val overallIndex = commentAdapter.getComments().indexOfFirst { it?.id == result.commentId }
        if (overallIndex < 0) return

        val item = commentAdapter.getComments()[overallIndex] ?: return
        // The like flag is stored as 1 or 0 and the count comes from the server result, not from a
        // local increment.
        item.isLike = if (result.liked) 1 else 0
        item.likeNum = result.likeNum

        // Refreshes the whole adapter rather than the single row, which also works when positions
        // shift by header rows.
        commentAdapter.notifyDataSetChanged()
    }

    fun confirmDeleteComment(item: ShortDramaComment) {
        // A comment with no userId returns here silently, without a toast or dialog.
        val userId = item.userId?.toString() ?: return
        // Only the author may delete: other users get a toast and no dialog.
        if (!LoginManager.getInstance().isCurrentUser(userId)) {
            ToastUtils2.showShort(getString(R.string.Af))
            return
        }

        DialogHelper.showCommonDialog(this, null, getString(R.string.G1), true, object : DialogCallback {
            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                // The deletion success observer then reloads the first page.
                viewModel.deletePlayletComment(item.id)
            }

            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }
        })
    }

    fun setupHeaderList() {
        // The "more" action on a comment leads to the delete confirmation, and the like action
        // toggles through the view model, whose result comes back through
        // playletCommentLikeResult.
        commentAdapter = CommentAdapter(
            moreListener = { item -> confirmDeleteComment(item) },
            likeListener = { item -> viewModel.togglePlayletCommentLike(item) })

        headerAdapter = ViewBindingAdapter(
            inflate = ViewShortDramaDetailHeaderBinding::inflate,
            bind = { vb ->
                with(vb.headerInclude) {
                    // Fixes the star count drawn on each rating-breakdown row; these counts do not
                    // depend on data and are set again on every bind.
                    ratingStarsView7.setStarsCount(4)
                    ratingStarsView6.setStarsCount(3)
                    ratingStarsView2.setStarsCount(2)
                    ratingStarsView1.setStarsCount(1)

                    // Each of these four bind methods returns early or hides its section when its
                    // cached field is still null.
                    bindPlayletInfo(this)
                    bindActors(this)
                    bindTopRank(this)
                    bindRatingSection(this)
                    followLayout.setThrottledClick{
                        // Decided at click time from the current fan data, so the button toggles
                        // between wantWatch and cancelWantWatch as that data changes.
                        if (fansUsersData?.isCurrentUserWantWatch == true) {
                            viewModel.cancelWantWatch()
                        } else {
                            viewModel.wantWatch()
                        }
                    }
                    overlayLayout.setThrottledClick {
                        launchMarkActivity(fansUsersData?.isCurrentUserRated, fansUsersData)
                    }
                }

                vb.titleView.setThrottledClick {

                    DramaFilterDialog.newInstance()
                        .apply {
                            // Choosing an order updates the field, relabels the title and reloads
                            // from the first page, so the new sort never mixes with pages fetched
                            // under the old one.
                            setOrderListener { order ->
                                orderType = order
                                vb.titleView.text = when (order) {
                                    DramaCommentOrderType.LATEST -> this@ShortDramaDetailActivity.getString(R.string.Ef)
                                    DramaCommentOrderType.HOT -> this@ShortDramaDetailActivity.getString(R.string.Df)
                                }
                                loadComments(isRefresh = true)
                            }
                        }.show(supportFragmentManager, "DramaFilterDialog")

                }

                vb.shareIcon.setThrottledClick {
                    DialogHelper2.showNoticeDialog(this@ShortDramaDetailActivity, getString(R.string.Cf))
                }

            }
        )

        // Pull-to-refresh and retry both reload the first page; reaching the end loads the next
        // one.
        controller = ListController(
            recyclerView = binding.recyclerView,
            refreshLayout = binding.refreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = commentAdapter,
            onRefresh = { loadComments(isRefresh = true) },
            onLoadMore = { loadComments(isRefresh = false) },
            onRetry = { loadComments(isRefresh = true) }
        ).also {
            // Adds a second header layout whose one view opens the mark screen, like the other
            // rating entry points.
            it.addHeaderLayout(R.layout.K4) { view ->
                view.findViewById<View>(R.id.LB)?.setThrottledClick { launchMarkActivity(fansUsersData?.isCurrentUserRated, fansUsersData) }
            }
        }

        // The helper gets the adapter and the list from getComments(), the same list
        // updateCommentLike and findMyCommentContent search.
        refreshHelper = RefreshHelper(controller, commentAdapter, commentAdapter.getComments())
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return to the screen, so the comment list is always
        // restarted from the first page.
        loadComments(isRefresh = true)
    }

    fun findMyCommentContent(): String? {
        // Null or blank current user id means no signed-in match, so null is returned.
        val userId = LoginManager.getInstance().currentUserId ?: return null
        if (userId.isBlank()) return null
        // Searches only the comment pages loaded so far and compares ids as strings; a user
        // comment on a later page is not found.
        return commentAdapter.getComments()
            .firstOrNull { item -> item?.userId?.toString() == userId }
            ?.content
    }

    fun launchMarkActivity(isRated: Boolean?, fansUsersData: FansUsersDataResp?) {
        // Only a rated user gets the previous score and comment prefilled; otherwise both are null
        // and the mark screen opens empty.
        val score = if (isRated == true) fansUsersData?.currentUserScore else null
        val content = if (isRated == true) findMyCommentContent() else null
        markActivityLauncher.launch(ShortDramaMarkActivity.newIntent(this, playletId, score, content))
    }

    /**
     * Used only from the unrated branch of bindRatingSection, so these styles show only while the
     * user has not rated.
     */
    fun bindWantWatched(vb: ViewHeaderShortDetailBinding) {

        vb.tipText.text = "已想看"
        vb.followLayout.background = getDrawable(R.drawable.A1)
        vb.tipText.setTextColor(getColor(R.color.L0))

        // The share icon's image and tint also follow the want-watch state.
        setLikeIcon(vb.shareIcon, R.drawable.s4, get_color = ContextCompat.getColor(vb.root.context, R.color.L0))
    }

    fun bindNotWantWatched(vb: ViewHeaderShortDetailBinding) {

        vb.tipText.text = "想看"
        vb.followLayout.background = getDrawable(R.drawable.C1)
        vb.tipText.setTextColor(getColor(R.color.n0))

        setLikeIcon(vb.shareIcon, R.drawable.y4, get_color = ContextCompat.getColor(vb.root.context, R.color.n0))
    }

    fun setLikeIcon(
        iconView: ImageView,
        iconRes: Int,
         get_color: Int?
    ) {
        val drawable = ContextCompat.getDrawable(this@ShortDramaDetailActivity, iconRes)
        // mutate gives this view its own drawable state, so the tint below does not carry over to
        // other users of the same resource.
        iconView.setImageDrawable(drawable?.mutate())
        // A null color removes any earlier tint instead of leaving it in place.
        if (get_color != null) {
            iconView.setColorFilter(get_color)
        } else {
            iconView.clearColorFilter()
        }
    }

    @OptIn(UnstableApi::class)
    fun addMaterialView(vb: ViewHeaderShortDetailBinding, material: Material) {
        // Inflated without attaching so the layout parameters come from rightInfoLayout, then
        // added explicitly below.
        val layout = ItemShortDramaVideoBinding.inflate(LayoutInflater.from(vb.root.context), vb.rightInfoLayout, false).apply {
            ImageLoader.loadImage(coverImage, material.cover.orEmpty())

            root.setOnClickListener {
                // A material with no videoUrl still opens the player, with an empty URL.
                VideoPlayerActivity.start(context = this@ShortDramaDetailActivity, videoUrl = material.videoUrl.orEmpty(), title = "视频播放")
            }
        }

        vb.rightInfoLayout.addView(layout.root)
    }

    fun bindRatingSection(vb: ViewHeaderShortDetailBinding) {
        with (vb) {

        // With no fan data the whole rating section is left as it was, including its visibility.
        val data = fansUsersData ?: return
        val isRated = data?.isCurrentUserRated ?: false
        // A rated user sees their own stars and rating time; otherwise the prompt layouts and
        // want-watch button are shown instead.
        if (isRated == true) {
            bottomLayout.isVisible = false
            ratingLayout.isVisible = true
            extraLayout.isVisible = false

            ratingStarsView3.updateStars(data.currentUserScore)

            headlineText.text = (data.currentUserScoreTime)

            ratingLayout.setThrottledClick {
                launchMarkActivity(fansUsersData?.isCurrentUserRated, fansUsersData)
            }

        } else {
            bottomLayout.isVisible = true
            ratingLayout.isVisible = false
            extraLayout.isVisible = true

            extraLayout.setThrottledClick {
                launchMarkActivity(fansUsersData?.isCurrentUserRated, fansUsersData)
            }

            actionLayout.setThrottledClick {
                launchMarkActivity(fansUsersData?.isCurrentUserRated, fansUsersData)
            }

            if (data.isCurrentUserWantWatch == true) {
                bindWantWatched(this)
            } else {
                bindNotWantWatched(this)
            }
        }

        // The ratingNum > 0 check prevents division by zero in the bars below, and a missing
        // breakdown also counts as "no ratings".
        val ratingNum = data.playletRatingNum ?: 0
        if (ratingNum > 0 && data.playletRatingData != null) {

            summaryText.text = (data.playletScore?.toString())
            // The stars use the rounded score, so 3.6 shows four stars while summaryText shows
            // 3.6.
            ratingStarsView4.updateStars(data.playletScore?.roundToInt())

            headerLayout.isVisible = true
            overlayLayout.isVisible = false
            captionText.isVisible = true
            captionText.text = ("${data.playletRatingNum}看过  ${data.playletWantWatchNum}人想看")
            // Each bar shows the share of ratings with that star count, in percent
            scoreBar3.setProgress((((data.playletRatingData?.playletScore5Num ?: 0) * 100) / ratingNum).coerceIn(0, 100))
            // Integer division truncates: 7 ratings of 30 gives 700 / 30 = 23; coerceIn keeps the
            // bar in 0..100 even if a bucket count exceeds the total.
            scoreBar5.setProgress((((data.playletRatingData?.playletScore4Num ?: 0) * 100) / ratingNum).coerceIn(0, 100))
            scoreBar4.setProgress((((data.playletRatingData?.playletScore3Num ?: 0) * 100) / ratingNum).coerceIn(0, 100))
            scoreBar2.setProgress((((data.playletRatingData?.playletScore2Num ?: 0) * 100) / ratingNum).coerceIn(0, 100))
            scoreBar1.setProgress((((data.playletRatingData?.playletScore1Num ?: 0) * 100) / ratingNum).coerceIn(0, 100))
        } else {
            headerLayout.isVisible = false
            // Without ratings the overlay shows a two-color prompt that opens the mark screen,
            // plus a want-watch count that defaults to 0.
            overlayLayout.isVisible = true
            descriptionSpanText.setTwoPartText(part1 = getString(R.string.Ff), color1 = getColor(R.color.W), part2 = getString(R.string.Hf), color2 = getColor(R.color.n0))
            descriptionSpanText.setThrottledClick {
                launchMarkActivity(fansUsersData?.isCurrentUserRated, fansUsersData)
            }
            footnoteText.text =  getString(R.string.Nf, data.playletWantWatchNum ?: 0)

            captionText.isVisible =  false
        }

        }
    }

    fun bindActors(vb: ViewHeaderShortDetailBinding) {
        with (vb) {

            val makingTeamData = makingTeam ?: return
            // Directors and actors are counted together; with null lists treated as empty, 2
            // directors and 5 actors give 7.
            val totalNum = (makingTeamData.directors?.size ?:0) + (makingTeamData.actors?.size ?:0)
            if (totalNum == 0) {
                // isInvisible hides the label and icon but keeps their space, so the header layout
                // does not shift.
                metaText1.isInvisible =  true
                closeIcon.isInvisible =  true
            } else {
                metaText1.text = ("全部${(makingTeamData.directors?.size ?:0) + (makingTeamData.actors?.size ?:0)}人")
                // Clears rows from an earlier bind, since every header refresh runs this again and
                // would otherwise duplicate the cast.
                leftInfoLayout.removeAllViews()
                // Directors are added first and actors after, with null entries skipped.
                makingTeamData.directors?.filterNotNull()?.forEach { director ->
                    addDirectorView(this, director)
                }

                makingTeamData.actors?.filterNotNull()?.forEach { actor ->
                    addActorView(this, actor)
                }

                // Both the count label and the icon open the full cast screen for this playlet.
                metaText1.setThrottledClick { v ->
                    ActorDirectorsActivity.start(context = v.context,playletId = playletId)
                }
                closeIcon.setThrottledClick { v ->
                    ActorDirectorsActivity.start(context = v.context,playletId = playletId)
                }

            }

        }
    }

    fun bindPlayletInfo(vb: ViewHeaderShortDetailBinding) {
        with (vb) {
        val playletInfoData = playletInfo ?: return
        bodyText.text = (playletInfoData.playletName)
            // A missing cover loads an empty URL into a view with 4 dp rounded corners.
            ImageLoader.loadRoundedImage(playIcon, playletInfoData.coverOss ?: "", SDDisplayHelper.dpToPx(4))

            var releaseStartDate = playletInfoData.releaseStartDate
            // A null or blank release date becomes "-", so metaText5 shows the placeholder text;
            // otherwise it shows the date followed by "上线".
            releaseStartDate = if (releaseStartDate != null) { if (releaseStartDate.isNotBlank()) releaseStartDate else null } else null
            releaseStartDate = releaseStartDate ?: "-"
            val totalNum = (playletInfoData.totalEpisode ?:0)
            metaText5.text = ("${if (releaseStartDate ==  "-") "上线时间: -" else releaseStartDate + "上线"}")
            // A null or zero episode count shows "全-集"; 24 episodes show "全24集".
            if (totalNum > 0) metaText4.text = ("全${totalNum}集") else metaText4.text = ("全-集")
            // Tags are joined with "/", so ["A", "B"] shows "A/B".
            metaText6.text = playletInfoData.playletTags?.joinToString("/")

            // The description panel is hidden when the description is null or empty.
            if (TextUtils.isEmpty(playletInfoData.description)) {
                panelLayout.isVisible = false
            } else{
                panelLayout.isVisible = true
            }
            expandableDescription.text = (playletInfoData.description)

            // Material tiles are cleared before re-adding, for the same repeated-bind reason as
            // the cast list.
            rightInfoLayout.removeAllViews()
            playletInfoData.materialList?.filterNotNull()?.forEach { item ->
                addMaterialView(this, item)
            }

        }
    }

    fun bindTopRank(vb: ViewHeaderShortDetailBinding) {
        val topData = topRankHonor
        if (topData == null) {
            vb.tagLayout.isVisible = false
        } else {
            vb.tagLayout.isVisible = true
            // Type 1 gets one color and icon scheme; every other type, including null, gets the
            // second.
            if (topData.type != null && topData.type == 1) {
                vb.tagLayout.setBackgroundColor(getColor(R.color.y))
                vb.statsLayout.background = getDrawable(R.drawable.S)
                vb.moreIcon.setImageResource(R.drawable.t4)
                vb.metaText2.setTextColor(getColor(R.color.E0))
                vb.metaText3.setTextColor(getColor(R.color.E0))
                vb.favoriteIcon.setImageResource(R.drawable.z4)
            }else {
                vb.tagLayout.setBackgroundColor(getColor(R.color.t))
                vb.statsLayout.background = getDrawable(R.drawable.T)
                vb.moreIcon.setImageResource(R.drawable.u4)
                vb.metaText2.setTextColor(getColor(R.color.m))
                vb.metaText3.setTextColor(getColor(R.color.m))
                vb.favoriteIcon.setImageResource(R.drawable.A4)
            }

            vb.metaText2.text = ("Top${topData.rankNum}")
            // Types 1 to 3 map to a label string; any other type leaves only the date before a
            // trailing space.
            val typeDesc = when (topData.type) {
                1 -> getString(R.string.If)
                2 -> getString(R.string.Jf)
                3 -> getString(R.string.Kf)
                else -> ""
            }
            vb.metaText3.text = (topData.dimDate.toString() + " " + typeDesc)
            vb.tagLayout.setThrottledClick {
                // Uses the view model's playletId, not the activity field.
                DramaMulRanksActivity.start(this,viewModel.playletId)
            }
        }
    }

    @OptIn(UnstableApi::class)
    fun addDirectorView(vb: ViewHeaderShortDetailBinding, director: Director) {
        val binding = ItemShortDramaBigRecommendChildBinding.inflate(LayoutInflater.from(vb.root.context), vb.leftInfoLayout, false).apply {
            ImageLoader.loadAvatar(avatarImage, director.headPic.orEmpty())
            nameText.text =  (director.nickname)
            roleText.text =  "导演"

            root.setOnClickListener {
                val userId = director.userId?.toString()
                // A director opens a home page only when a userId is present; the celebrityId is
                // passed along as well.
                if (userId != null) Navigator.openHomePageByIds(this@ShortDramaDetailActivity,userId, director.celebrityId)
            }

        }
        vb.leftInfoLayout.addView(binding.root)
    }

    @OptIn(UnstableApi::class)
    fun addActorView(vb: ViewHeaderShortDetailBinding, actor: Actor) {
        val binding = ItemShortDramaBigRecommendChildBinding.inflate(LayoutInflater.from(vb.root.context), vb.leftInfoLayout, false).apply {
            ImageLoader.loadAvatar(avatarImage, actor.headPic.orEmpty())
            nameText.text =  (actor.nickname)
            // The role is shown after the "饰" prefix.
            roleText.text =  "饰 ${actor.role}"

            root.setOnClickListener {
                // An actor with an empty celebrityId ignores clicks, and the home page is opened
                // by celebrityId alone, with no userId.
                if (TextUtils.isEmpty(actor.celebrityId)) return@setOnClickListener
                Navigator.openHomePageByIds(this@ShortDramaDetailActivity, null, actor.celebrityId)
            }

        }
        vb.leftInfoLayout.addView(binding.root)
    }
}
