/*
 * Shows a fan's growth profile for one celebrity: a level and experience header, follow and
 * activity counts, a horizontal strip of owned decorations and a two-column grid of posts. The
 * screen is opened through start, which passes the celebrity name and id as extras. initLoading
 * copies the celebrity id and the current user id into the view model, initView sets up both lists
 * and the empty state, and initData subscribes to the view model's LiveData streams before asking
 * it to load. Each stream feeds one binder: club header, posts, decoration list, or a toast for an
 * error. Tapping a decoration fetches its usage detail and opens a bottom dialog, and wearing it
 * reloads the decoration list.
 */
package com.prinorex.fansjcc.plushdoll

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.itemdecoration.SDStaggeredSpacingDecoration
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.activity.follow.BuSignActivity
import com.prinorex.fansjcc.activity.mydressup.MyDecoAchievementActivity
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.DecoOutDetailResp
import com.prinorex.fansjcc.data.response.ExistDecoItemBean
import com.prinorex.fansjcc.data.response.FunsCircleDetailHeaderResp
import com.prinorex.fansjcc.data.response.ListFansClubRespItem
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.ActivityPlushDollGrowthTimelineBinding
import com.prinorex.fansjcc.dialog4.MedalBottomDialog
import com.prinorex.fansjcc.growth.GrowthAchievementAdapter
import com.prinorex.fansjcc.growth.PlushGrowthTimelineAdapter
import com.prinorex.fansjcc.growth.PlushGrowthTimelinePostItem
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks
import com.prinorex.fansjcc.plushdoll.viewmodel.PlushDollGrowthTimelineViewModel
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager

class PlushDollGrowthTimelineActivity :
    BaseVMActivity<ActivityPlushDollGrowthTimelineBinding, PlushDollGrowthTimelineViewModel>() {

    /**
     * Created in initView; updateAchievements only touches it when there are items to show, so the
     * empty calls it receives never reach the adapter.
     */
    private lateinit var achievementAdapter: GrowthAchievementAdapter
    private lateinit var postAdapter: PlushGrowthTimelineAdapter

    /**
     * Registers all six observers first, then starts loading only when there is a celebrity id and
     * a positive user id. A blank id shows a tip, and a zero user id requests nothing, so the
     * screen stays in the empty state set by initView.
     */
    override fun initData() {
        // A null club response is ignored, so the header keeps the nickname and avatar from the
        // local user info set in initView.
        viewModel.clubInfo.observe(this) { resp -> resp?.let { bindClubHeader(it) } }
        viewModel.posts.observe(this) { bindPosts(it) }
        viewModel.clubInfoErr.observe(this) { showClubInfoError(it) }
        viewModel.postsErr.observe(this) { showPostsError(it) }
        viewModel.decoExists.observe(this) { updateDecoExists(it) }
        viewModel.decoExistsErr.observe(this) {
            showDecoExistsError(it)
        }

        // Both values are read from the view model, so this relies on initLoading having filled
        // them from the intent and the login session.
        if (viewModel.celebrityId.isBlank()) {
            ToastUtils2.showShort(getString(R.string.growth_no_celebrity_tip))
        } else if (viewModel.userId > 0) {
            viewModel.loadAll()
        }
    }

    override fun initListener() {
        binding.timeText.setOnClickListener {
            CommonWebViewActivity.start(
                this,
                getString(R.string.growth_web_title),
                UrlConfig.fansLevelSystemUrl
            )
        }
        // Takes the celebrity id straight from the intent extra, untrimmed and possibly null,
        // while the other handlers use the trimmed copy held in the view model.
        binding.titleText.setOnClickListener {
            val userId = UserInfoHolder.getInstance().userInfo?.userId
            val celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID)
            Navigator.openHomePageByIds(this, userId, celebrityId)
        }
        binding.nameText.setOnClickListener {
            // A blank id leaves nothing to open, so the tap is ignored.
            val celebrityId = viewModel.celebrityId.trim()
            if (celebrityId.isNotEmpty()) {
                MyDecoAchievementActivity.start(this, celebrityId)
            }
        }
        binding.emptyLayout.setOnClickListener {
            val celebrityId = viewModel.celebrityId.trim()
            if (celebrityId.isNotEmpty()) {
                BuSignActivity.start(this, celebrityId)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or whitespace-only name falls back to the default title, and any other name is
        // inserted into the named title format.
        val celebrityName = intent.getStringExtra(EXTRA_CELEBRITY_NAME)?.trim().orEmpty()
        binding.titleBar.setTitle(
            if (celebrityName.isNotEmpty()) getString(R.string.growth_title_named, celebrityName) else getString(
                R.string.growth_title_default
            )
        )

        val userInfo = UserInfoHolder.getInstance().userInfo
        // Shows the cached local nickname and avatar until bindClubHeader replaces them with
        // server values.
        binding.actionText.text = userInfo?.nickname?.takeIf { it.isNotBlank() } ?: ""
        ImageLoader.load(binding.moreImage, userInfo?.avatar.orEmpty())

        // The click position is discarded and only the decoration item is passed on.
        achievementAdapter = GrowthAchievementAdapter(onItemClick = { item, _ -> useDecoration(item) })
        binding.timelineList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.timelineList.adapter = achievementAdapter
        binding.timelineList.isNestedScrollingEnabled = false
        // The count check keeps a second initView on the same RecyclerView from stacking spacing
        // decorations, which would add the 4dp gap more than once.
        if (binding.timelineList.itemDecorationCount == 0) {
            binding.timelineList.addItemDecoration(LeftSpacingDecoration())
        }
        // Starts with no decorations, which shows the placeholder text in place of the strip.
        updateAchievements(emptyList())

        // Only posts that have a postId navigate, and the detail screen gets a bare
        // PostItemResponse carrying just that id as a string.
        postAdapter = PlushGrowthTimelineAdapter(mutableListOf(), onItemClick = { item, _ ->
            item.postId?.let { postId ->
                NewsDetailActivity.launchWithFlag(this, PostItemResponse().apply { id = postId.toString() })
            }
        })
        // Two staggered columns with 6dp side padding. Turning off clipToPadding lets cards scroll
        // through the padding, and the spacing decoration adds 6dp between cards.
        binding.outfitList.layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.outfitList.setPadding(SDDisplayHelper.dpToPx(6), 0, SDDisplayHelper.dpToPx(6), 0)
        binding.outfitList.clipToPadding = false
        binding.outfitList.adapter = postAdapter
        binding.outfitList.isNestedScrollingEnabled = false
        if (binding.outfitList.itemDecorationCount == 0) {
            binding.outfitList.addItemDecoration(SDStaggeredSpacingDecoration(SDDisplayHelper.dpToPx(6)))
        }

        binding.statusView.setNoDataMainText("暂无数据")
        // Stays in the no-data state until bindPosts receives at least one post.
        setEmptyState(true)
    }

    override fun initLoading() {
        super.initLoading()
        viewModel.celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID)?.trim().orEmpty()
        // The current user id must be non-null here or `!!` throws. A non-numeric id becomes 0,
        // and initData then skips loading.
        viewModel.userId = LoginManager.getInstance().getCurrentUserId()!!.toLongOrNull() ?: 0L
    }

    /**
     * Needs both a non-blank celebrity id and a non-blank decoration id, or it returns without a
     * request. The item's current using flag is sent with the request, and the reply goes to
     * DecoExchangeCallback, which holds this activity to refresh it later.
     */
    private fun useDecoration(item: ExistDecoItemBean) {
        val celebrityId = viewModel.celebrityId.trim()
        if (celebrityId.isEmpty()) return
        val formId = item.decorationId?.takeIf { it.isNotBlank() } ?: return
        ApiServices.getUserService()
            .getDecorationUsageDetail(formId, celebrityId, item.using)
            .enqueue(DecoExchangeCallback(celebrityId, this))
    }

    /**
     * Has three outcomes. With no celebrity id the whole header is hidden. With an id but a null
     * or empty list, the header shows dateText as a placeholder in place of the strip. Otherwise
     * the strip shows the items.
     */
    private fun updateAchievements(items: List<ExistDecoItemBean>?) {
        val celebrityId = viewModel.celebrityId.trim()
        if (celebrityId.isEmpty()) {
            binding.headerLayout.isVisible = false
            return
        }
        binding.headerLayout.isVisible = true
        // Takes a separate list from the caller's, so the adapter does not share the list object
        // it was handed.
        val source = items.orEmpty().toList()
        if (source.isEmpty()) {
            binding.timelineList.isVisible = false
            binding.dateText.isVisible = true
            return
        }
        binding.timelineList.isVisible = true
        binding.dateText.isVisible = false
        achievementAdapter.replaceItems(source)
    }

    private fun bindClubHeader(resp: FunsCircleDetailHeaderResp) {
        // Nickname falls back from the server value to the local one and then to an empty string,
        // skipping blank values at each step.
        binding.actionText.text = resp.nickname?.takeIf { it.isNotBlank() }
            ?: UserInfoHolder.getInstance().userInfo?.nickname?.takeIf { it.isNotBlank() }
                    ?: ""
        ImageLoader.load(binding.moreImage, resp.avatar.orEmpty())
        val levelName = resp.levelName?.trim()
        // A non-empty level name wins; otherwise the numeric level, defaulting to 1, goes into the
        // level format.
        val levelText = if (levelName.isNullOrEmpty()) {
            getString(R.string.growth_level_format, resp.level ?: 1)
        } else {
            levelName
        }
        binding.levelText.text = levelText
        val exp = resp.exp ?: 0
        // Clamping the maximum to at least 1 keeps the progress bar from having two zero weights.
        // For example, exp 120 with max 100 gives need 0, text "120/100" and a full bar; exp 30
        // with max 0 gives max 1 and text "30/1".
        val maxExp = (resp.currentLevelMaxExp ?: 0).coerceAtLeast(1)
        val need = maxOf(0, maxExp - exp)
        binding.countText.text = getString(R.string.growth_exp_format, exp, need)
        val countNum = "$exp/$maxExp"
        binding.descText.text = countNum
        // Experience is clamped to 0..maxExp here, so an overflowing value fills the bar without
        // overrunning it.
        updateExpProgress(exp.coerceIn(0, maxExp), maxExp)
        binding.valueText.text = getString(R.string.growth_days_format, resp.followDay ?: 0)
        // Consecutive check-in days reuse the same days format as follow days.
        binding.hintText.text = getString(R.string.growth_days_format, resp.continuousCheckinDays ?: 0)
        binding.statusText.text = getString(R.string.growth_post_count_format, resp.postCount ?: 0)
        binding.tagText.text = getString(R.string.growth_interact_count_format, resp.interactTimes ?: 0)
        val bgRes = when (resp.level ?: 1) {
            in 1..4 -> R.drawable.growth_level_bg
            in 5..8 -> R.drawable.growth_level_bg
            in 9..12 -> R.drawable.growth_level_bg
            else -> R.drawable.growth_level_bg
        }
        binding.backImage.setImageDrawable(ContextCompat.getDrawable(this, bgRes))
    }

    // Splits the progress bar by layout weight into the reached and the remaining part.
    private fun updateExpProgress(currentExp: Int, maxExp: Int) {
        val safeMax = maxExp.coerceAtLeast(1)
        val safeCurrent = currentExp.coerceIn(0, safeMax)
        val left = safeCurrent
        val right = (safeMax - safeCurrent).coerceAtLeast(0)
        val leftParams = binding.divider.layoutParams as LinearLayout.LayoutParams
        val rightParams = binding.bottomDivider.layoutParams as LinearLayout.LayoutParams
        // Weights are the raw counts, so exp 40 of 100 gives weights 40 and 60, a 40% fill. The
        // 0.01 floor keeps a zero side from collapsing to a zero weight, so at 0 of 100 the
        // reached part gets only a sliver.
        leftParams.weight = left.toFloat().coerceAtLeast(0.01f)
        rightParams.weight = right.toFloat().coerceAtLeast(0.01f)
        // Setting the params back on each view makes it lay itself out again with the new weights.
        binding.divider.layoutParams = leftParams
        binding.bottomDivider.layoutParams = rightParams
    }

    private fun bindPosts(posts: ArrayList<ListFansClubRespItem>?) {
        val source = posts.orEmpty()
        // Each post is turned into a card item. The cover and the video flag come from the first
        // media entry, the title falls back to the content, and a post counts as featured only
        // when its flag equals 1.
        val mapped = source.map { item ->
            PlushGrowthTimelinePostItem(
                postId = item.postId,
                coverUrl = item.postMediaList?.firstOrNull()?.mediaUrl,
                title = item.title?.takeIf { it.isNotBlank() } ?: (item.content ?: ""),
                avatarUrl = item.userVo?.avatar,
                nickName = item.userVo?.nickname?.takeIf { it.isNotBlank() } ?: "",
                likeText = NumberFormatter.formatCount(item.likeNum ?: 0)!!,
                isVideo = item.postMediaList?.firstOrNull()?.mediaType.orEmpty() == "video",
                isFeatured = item.isFeatured == 1
            )
        }.toMutableList()
        postAdapter.updateItems(mapped)
        // The empty state follows the mapped list, so a null or empty posts value switches back to
        // no data.
        setEmptyState(mapped.isEmpty())
    }

    private fun setEmptyState(showEmpty: Boolean) {
        binding.statusView.changeStatus(if (showEmpty) Status.NO_DATA else Status.CONTENT_VIEW)
    }

    private fun showClubInfoError(message: String?) {
        message?.let { ToastUtils2.showShort(it) }
    }

    private fun showPostsError(message: String?) {
        message?.let { ToastUtils2.showShort(it) }
    }

    private fun showDecoExistsError(message: String?) {
        message?.let { ToastUtils2.showShort(it) }
        // A failed decoration request also clears the strip back to its placeholder.
        updateAchievements(emptyList())
    }

    private fun updateDecoExists(list: List<ExistDecoItemBean>?) {
        updateAchievements(list)
    }

    private class DecoExchangeCallback(
        private val celebrityId: String,
        private val activity: PlushDollGrowthTimelineActivity
    ) : BaseCallBack<DecoOutDetailResp>() {

        /**
         * Shows the medal dialog for the returned detail; a successful wear reloads the decoration
         * list through the view model. The dialog goes to the fragment manager of the current
         * activity when that is a FragmentActivity, and otherwise to this activity's.
         */
        override fun onSuccess3(resp: DecoOutDetailResp?) {
            val dialog = MedalBottomDialog.newInstance(resp, celebrityId)
            dialog.setOnWearSuccessListener {
                activity.viewModel.loadDecoExists()
            }
            val currentActivity = AppLifecycleCallbacks.currentActivity
            val fragmentManager = (currentActivity as? FragmentActivity)?.supportFragmentManager
                ?: activity.supportFragmentManager
            dialog.show(fragmentManager, "MedalBottomDialog")
        }

        override fun onFailed(code: Int, message: String?) = Unit
    }

    /**
     * Gives every item except the first a 4dp left gap, so space appears only between decorations;
     * views without an adapter position get no offset.
     */
    private class LeftSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION || position <= 0) {
                return
            }
            outRect.left = SDDisplayHelper.dpToPx(4)
        }
    }

    companion object {
        private const val EXTRA_CELEBRITY_NAME = "extra_celebrity_name"
        private const val EXTRA_CELEBRITY_ID = "extra_celebrity_id"

        /**
         * Each extra is added only when it is non-null. Without an id, initLoading stores an empty
         * string and initData shows the no-celebrity tip in place of loading.
         */
        fun start(context: Context, celebrityName: String? = null, celebrityId: String? = null) {
            val intent = Intent(context, PlushDollGrowthTimelineActivity::class.java).apply {
                celebrityName?.let { putExtra(EXTRA_CELEBRITY_NAME, it) }
                celebrityId?.let { putExtra(EXTRA_CELEBRITY_ID, it) }
            }
            context.startActivity(intent)
        }
    }
}
