/*
 * Shows the detail page of one flash card set, identified by a productId read from the launch
 * intent. The page covers header images, a set card preview, SR progress, draw buttons with
 * prices, the DKP balance, follow state, theme colors and a paged collector rank list. initData
 * calls loadDetail, which asks the view model for the detail and the first rank page. The LiveData
 * observers pass each result to a static handler in the companion, and that handler updates
 * instance state and calls the bind methods. The detail, the fetched ranks, the known total and
 * several in-progress flags are shared state: each flag is set before a request and cleared in the
 * matching success or error handler. After a draw, the result dialog is shown and the detail and
 * user info are reloaded.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.error.ApiError
import androidx.core.graphics.drawable.DrawableCompat
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.adapter2.GridSpacingDecoration
import com.prinorex.fansjcc.databinding.ActivityFlashSetCardDetailBinding
import com.prinorex.fansjcc.flashcard.adapter.IdolSetCardPreviewAdapter
import com.prinorex.fansjcc.flashcard.adapter.RankAdapter
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.flashcard.bean.FlashDetailResp
import com.prinorex.fansjcc.flashcard.bean.IdolCardDefaultTheme
import com.prinorex.fansjcc.flashcard.bean.IdolSetCardCode
import com.prinorex.fansjcc.flashcard.bean.Price
import com.prinorex.fansjcc.flashcard.bean.Rank
import com.prinorex.fansjcc.flashcard.dialogs.FlashSetTakeOutOneDialogFragment
import com.prinorex.fansjcc.flashcard.dialogs.FlashSetTakeOutTenDialogFragment
import com.prinorex.fansjcc.flashcard.sign.ColorParser
import com.prinorex.fansjcc.flashcard.vm.FlashSetCardDetailViewModel
import com.prinorex.fansjcc.giveaway.showRealNameAuthDialog
import com.prinorex.fansjcc.giveaway.showRealNameAuthFailedDialog
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.prefs.PreferenceStore
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.viewext.setImageAndSize
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import kotlin.math.max
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class FlashSetCardDetailActivity :
    BaseVMActivity<ActivityFlashSetCardDetailBinding, FlashSetCardDetailViewModel>() {
    /**
     * Holds the launcher and the static handlers, each of which takes the activity as self. The
     * instance's click listeners, adapter callbacks and LiveData observers all forward to these
     * handlers.
     */
    companion object Launcher {
        @JvmStatic
        fun launch(context: Context, productId: Long?) {
            // A null productId is left out of the intent. initData then shows a toast and
            // finishes.
            val intent = Intent(context, FlashSetCardDetailActivity::class.java).apply {
            putLongExtraIfNotNull("productId", productId)
        }
            context.startActivity(intent)
        }

        private fun createSetCardAdapter()= IdolSetCardPreviewAdapter()
        private fun createRankAdapter() = RankAdapter()

        /**
         * Ignores item and position, so every preview tile opens the same wall page for the
         * current productId.
         */
        fun onSetCardClick(
            self: FlashSetCardDetailActivity,
            item: IdolSetCardCode?,
            position: Int
        ) {
            MyFlashSetWallActivity.start(self, self.productId)
        }

        fun onRankUserClick(self: FlashSetCardDetailActivity, item: Rank?) {
            // A null userId reaches openUserProfile as null, which shows an error toast and
            // navigates nowhere.
            self.openUserProfile(item?.userId?.toLong())
        }

        fun onRankLike(self: FlashSetCardDetailActivity, item: Rank?) {
            self.toggleLike(item)
        }

        /**
         * Runs from a posted runnable, so the activity may already be finishing by then. The tag
         * check stops a second story dialog from stacking on one that showStoryDialog already
         * added under the same tag. The shown state is written to PreferenceStore only after the
         * dialog is shown.
         */
        private fun showStoryDialogIfNeeded(self: FlashSetCardDetailActivity) {
            if (self.isFinishing || self.isDestroyed) return
            if (self.supportFragmentManager.findFragmentByTag("FlashSetStoryDialog") != null) return
            self.showStoryDialog()
            PreferenceStore.markFlashDetailStoryShown()
        }

        /**
         * Runs after layout through post, because the track reports width 0 before it is measured;
         * if the width is still 0, nothing changes. Example: track 300px at progress 0.05 gives
         * 15px, and progress 0.001 rounds to 0 but max keeps it at 1px so any count above zero
         * stays visible. A count of 0 gives width 0.
         */
        private fun applyProgressWidth(
            self: FlashSetCardDetailActivity,
            currentSrCount: Int,
            progress: Float
        ) {
            val trackWidth = self.binding.flSrProgressTrack.width
            if (trackWidth <= 0) return
            val targetWidth = if (currentSrCount <= 0) 0 else max(1, (trackWidth * progress).roundToInt())
            val params = self.binding.viewSrProgress.layoutParams
            params.width = targetWidth
            self.binding.viewSrProgress.layoutParams = params
        }
        private fun onDrawOneClick(self: FlashSetCardDetailActivity, it: View?) {
            self.drawCards(0)
        }

        private fun onDrawTenClick(self: FlashSetCardDetailActivity, it: View?) {
            self.drawCards(1)
        }

        private fun onFollowClickStatic(self: FlashSetCardDetailActivity, it: View?) {
            self.onFollowClick()
        }

        private fun onGetDkpClick(self: FlashSetCardDetailActivity, it: View?) {
            self.openMineFromDkp()
        }

        private fun onLevelArrowClick(self: FlashSetCardDetailActivity, it: View?) {
            self.openRuleWebPage()
        }

        private fun onLevelDescClick(self: FlashSetCardDetailActivity, it: View?) {
            self.openRuleWebPage()
        }

        private fun onDkpValueClick(it: View?) {}

        private fun onLoadMoreClick(self: FlashSetCardDetailActivity, it: View?) {
            self.loadMoreRanks()
        }

        private fun onBackClick(self: FlashSetCardDetailActivity, it: View?) {
            self.finish()
        }

        private fun onFlashSquareClick(self: FlashSetCardDetailActivity, it: View?) {
            self.openHomeMall()
        }

        private fun onMyFlashCardClick(self: FlashSetCardDetailActivity, it: View?) {
            self.openMyFlashCards()
        }

        private fun onActivityRuleClick(self: FlashSetCardDetailActivity, it: View?) {
            CommonWebViewActivity.start(
                self,
                self.getString(R.string.flash_set_rule_title),
                UrlConfig.deckCardRulesUrl,
            )
        }

        private fun onSearchClick(self: FlashSetCardDetailActivity, it: View?) {
            self.openSearch()
        }

        private fun onStoryClick(self: FlashSetCardDetailActivity, it: View?) {
            self.showStoryDialog()
        }

        private fun onSeeAllClick(self: FlashSetCardDetailActivity, it: View?) {
            MyFlashSetWallActivity.start(self, self.productId)
        }

        /**
         * Stores detail before binding, because bindRankList, canDraw, drawCards and the dialogs
         * read self.detail rather than the argument.
         */
        private fun onDetailLoaded(self: FlashSetCardDetailActivity, data: FlashDetailResp?) {
            self.detail = data
            self.bindDetail(data)
        }

        private fun onDetailError(msg: String?) {
            // A null message is dropped silently.
            if (msg != null) {
                ToastUtils2.showShort(msg)
            }
        }

        /**
         * The isRefreshing flag decides between replace and append: loadDetail sets it to true, so
         * the response replaces the list, and loadMoreRanks sets it to false, so pages accumulate.
         * A null or empty page adds nothing but still rebinds, so the footer is recomputed.
         */
        private fun onRankLoaded(self: FlashSetCardDetailActivity, list: ArrayList<Rank>?) {
            self.rankLoading = false
            if (self.isRefreshing) {
                self.fetchedRanks.clear()
            }
            if (!list.isNullOrEmpty()) {
                self.fetchedRanks.addAll(list)
            }
            self.bindRankList()
        }

        private fun onRankError(self: FlashSetCardDetailActivity, msg: String?) {
            self.rankLoading = false
            if (msg != null) {
                // The section is hidden only when no row is on screen; rows already displayed stay
                // put on a failed load-more.
                if (self.rankList.isEmpty()) {
                    self.binding.layoutCollectRank.visibility = View.GONE
                }
                ToastUtils2.showShort(msg)
            }
        }

        private fun onRankPageLoaded(self: FlashSetCardDetailActivity, pageInfo: PageInfo?) {
            // Falls back to the view model's firstPage when page info is missing. A null total
            // makes hasMoreRanks use the page-size rule instead.
            self.viewModel.currPage = pageInfo?.page ?: self.viewModel.firstPage
            self.totalCount = pageInfo?.total
            self.updateLoadMoreFooter()
        }

        /**
         * The success value is ignored. The whole detail and the first rank page are reloaded, so
         * the liked row's state comes back from the server and the rank list is replaced rather
         * than appended.
         */
        private fun onLikeSuccess(self: FlashSetCardDetailActivity, success: Boolean?) {
            self.likeInProgress = false
            self.loadDetail()
        }

        private fun onLikeError(self: FlashSetCardDetailActivity, msg: String?) {
            self.likeInProgress = false
            if (msg != null) {
                ToastUtils2.showShort(msg)
            }
        }

        private fun onFollowSuccess(self: FlashSetCardDetailActivity, success: Boolean?) {
            self.followInProgress = false
            // Updates the cached detail in place without a reload, so later bindDetail calls and
            // onFollowClick see the followed state.
            self.detail?.isFollow = true
            self.setFollowText(true)
            ToastUtils2.showShort("关注成功")
        }

        private fun onFollowError(self: FlashSetCardDetailActivity, msg: String?) {
            self.followInProgress = false
            if (msg != null) {
                ToastUtils2.showShort(msg)
            }
        }

        private fun onDrawOneSuccess(self: FlashSetCardDetailActivity, data: DrawCardResp?) {
            // The flag is cleared before the dialog is shown. refreshAfterDraw then reloads the
            // detail and user info, so stock, progress and balance reflect the draw.
            self.drawInProgress = false
            self.showOneDrawResult(data)
            self.refreshAfterDraw()
        }

        private fun onDrawTenSuccess(self: FlashSetCardDetailActivity, data: DrawCardResp?) {
            self.drawInProgress = false
            self.showTenDrawResult(data)
            self.refreshAfterDraw()
        }

        private fun onDrawError(self: FlashSetCardDetailActivity, error: ApiError?) {
            self.drawInProgress = false
            self.handleDrawError(error)
        }

        private fun onDkpRefresh(self: FlashSetCardDetailActivity, success: Boolean?) {
            // Does nothing until a detail has loaded; otherwise it rereads the balance from
            // UserInfoHolder. The success flag is ignored.
            self.detail?.let(self::bindDkpInfo)
        }
    }

    /**
     * Set in initLoading from the intent; when it is null, initData finishes the activity before
     * any request.
     */
    private var productId: Long? = null

    /**
     * Last detail received; it stays null until the first response, so draws, likes and follows
     * fall back to defaults or error toasts until then.
     */
    private var detail: FlashDetailResp? = null

    /**
     * Total rank count from the latest page info. loadDetail resets it to null until the new page
     * info arrives.
     */
    private var totalCount: Int? = null

    /**
     * Set when a like or unlike request starts and cleared in both like handlers; a second tap
     * while it is set is ignored.
     */
    private var likeInProgress = false

    /**
     * Guards follow requests the same way; it is cleared by the follow success and error handlers.
     */
    private var followInProgress = false

    /**
     * Set only after every draw check passes, and cleared by onDrawOneSuccess, onDrawTenSuccess or
     * onDrawError.
     */
    private var drawInProgress = false

    /**
     * Set only by loadMoreRanks and cleared by the rank handlers, so a second load-more cannot
     * start while a page is pending.
     */
    private var rankLoading = false

    /**
     * Per-instance guard so the story is scheduled at most once, even though bindDetail runs again
     * after each like or draw.
     */
    private var storyShown = false

    /**
     * Starts true so the first rank response replaces the empty list.
     */
    private var isRefreshing = true

    /**
     * Rows actually displayed: myRank first, then the fetched rows. It is rebuilt from scratch on
     * every bindRankList.
     */
    private val rankList = ArrayList<Rank>()

    /**
     * Raw rank rows gathered from all loaded pages; its size drives hasMoreRanks and the next page
     * number.
     */
    private val fetchedRanks = ArrayList<Rank>()

    val setCardAdapter by lazy { createSetCardAdapter() }

    val rankAdapter by lazy { createRankAdapter() }

    override fun initData() {
        // Depends on productId having been read in initLoading.
        if (productId == null) {
            ToastUtils2.showShort("参数异常")
            finish()
            return
        }
        loadDetail()
    }

    override fun initListener() {
        binding.ivBack.setThrottledClick { view -> onBackClick(this@FlashSetCardDetailActivity, view) }
        binding.tvFlashSquare.setThrottledClick { view -> onFlashSquareClick(this@FlashSetCardDetailActivity, view) }
        binding.tvMyFlashCard.setThrottledClickListener { view -> onMyFlashCardClick(this@FlashSetCardDetailActivity, view) }
        binding.tvActivityRule.setThrottledClick { view -> onActivityRuleClick(this@FlashSetCardDetailActivity, view) }
        binding.llyCollectRankSearch.setThrottledClickListener { view -> onSearchClick(this@FlashSetCardDetailActivity, view) }
        binding.ivStory.setThrottledClick { view -> onStoryClick(this@FlashSetCardDetailActivity, view) }
        binding.tvSetCardSeeAll.setThrottledClickListener { view -> onSeeAllClick(this@FlashSetCardDetailActivity, view) }
        binding.llyDrawOne.setThrottledClickListener { view -> onDrawOneClick(this@FlashSetCardDetailActivity, view) }
        binding.llyDrawTen.setThrottledClickListener { view -> onDrawTenClick(this@FlashSetCardDetailActivity, view) }
        binding.llyLeftFocus.setThrottledClickListener { view -> onFollowClickStatic(this@FlashSetCardDetailActivity, view) }
        binding.llyRightGetDkp.setThrottledClickListener { view -> onGetDkpClick(this@FlashSetCardDetailActivity, view) }
        binding.ivLevelArrow.setThrottledClickListener { view -> onLevelArrowClick(this@FlashSetCardDetailActivity, view) }
        binding.tvLevelDesc.setThrottledClickListener { view -> onLevelDescClick(this@FlashSetCardDetailActivity, view) }
        binding.tvDkpValue.setThrottledClickListener { view -> onDkpValueClick(view) }
        binding.llyCollectRankPager.setThrottledClick { view -> onLoadMoreClick(this@FlashSetCardDetailActivity, view) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerViews()
        observeViewModel()
        binding.ivLevelArrow.setImageAndSize(
            R.drawable.ic_level_arrow,
            ContextCompat.getColor(this, R.color.level_arrow_tint), 12, 12,
        )
    }

    override fun initLoading() {
        super.initLoading()
        productId = intent.getLongExtraOrNull("productId")
    }

    fun setupRecyclerViews() {
        // Four columns; bindCardSet submits at most four codes, so the preview is a single row.
        binding.rvSetCard.layoutManager = GridLayoutManager(this, 4)
        binding.rvSetCard.adapter = setCardAdapter
        setCardAdapter.onItemClick = { code, position ->
            onSetCardClick(this, code, position)
        }

        val spacing = SDDisplayHelper.dpToPx(4)
        binding.rvSetCard.addItemDecoration(GridSpacingDecoration(4, spacing, spacing))

        binding.rvRank.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The rank adapter reports taps on an avatar or a like button, and these go to the
        // companion's profile and like handlers.
        binding.rvRank.adapter = rankAdapter.also { adapter ->
            adapter.onAvatarClick = { onRankUserClick(this, it) }
            adapter.onLikeClick = { onRankLike(this, it) }
        }
    }

    fun observeViewModel() {
        // Each observer uses the activity as its lifecycle owner, so LiveData stops delivering
        // after the activity is destroyed.
        viewModel.detailLiveData.observe(this, Observer { data ->
            onDetailLoaded(this, data)
        })
        viewModel.detailErrLiveData.observe(this, Observer { msg ->
            onDetailError(msg)
        })
        viewModel.rankListLiveData.observe(this, Observer { list ->
            onRankLoaded(this, list)
        })
        viewModel.rankErrLiveData.observe(this, Observer { msg ->
            onRankError(this, msg)
        })
        viewModel.rankPageLiveData.observe(this, Observer { pageInfo ->
            onRankPageLoaded(this, pageInfo)
        })
        viewModel.likeActionSuccessLiveData.observe(this, Observer { success ->
            onLikeSuccess(this, success)
        })
        viewModel.likeActionErrLiveData.observe(this, Observer { msg ->
            onLikeError(this, msg)
        })
        viewModel.followActorSuccessLiveData.observe(this, Observer { success ->
            onFollowSuccess(this, success)
        })
        viewModel.followActorErrLiveData.observe(this, Observer { msg ->
            onFollowError(this, msg)
        })

        // Single and ten-card draws arrive on separate streams, so each opens its own dialog, but
        // both share one error stream.
        viewModel.drawCardLiveData.observe(this, Observer { data ->
            onDrawOneSuccess(this, data)
        })
        viewModel.drawTenCardLiveData.observe(this, Observer { data ->
            onDrawTenSuccess(this, data)
        })
        viewModel.drawCardErrLiveData.observe(this, Observer { error ->
            onDrawError(this, error)
        })
        viewModel.refreshDkpLiveData.observe(this, Observer { success ->
            onDkpRefresh(this, success)
        })
    }

    /**
     * Each color is applied only when ColorParser returns non-null, so a missing or unparsable
     * value keeps the layout's default. A null theme changes nothing.
     */
    fun applyTheme(theme: IdolCardDefaultTheme?) {
        if (theme == null) return

        ColorParser.parseColor(theme.pageBgColor)?.let { pageBg ->
            binding.layoutPageBg.setBackgroundColor(pageBg)
            binding.layoutBottomBar.setBackgroundColor(pageBg)
        }

        ColorParser.parseGradientDrawable(theme.operationShadow)?.let { drawable ->
            binding.viewOperationShadow.background = drawable
        }

        // Tinting keeps the button's drawable shape instead of replacing it with a flat color.
        ColorParser.parseColor(theme.operationButtonBg)?.let { bg ->
            tintBackground(binding.llyCenterDraw, bg)
        }
        ColorParser.parseColor(theme.operationButtonDesc)?.let { desc ->
            binding.tvDrawOnePrice.setTextColor(desc)
            binding.tvDrawTenPrice.setTextColor(desc)
        }

        ColorParser.parseColor(theme.sideButtonBg)?.let { bg ->
            tintBackground(binding.tvMyFlashCard, bg)
            tintBackground(binding.tvFlashSquare, bg)
            tintBackground(binding.tvActivityRule, bg)
        }
        ColorParser.parseColor(theme.sideButtonText)?.let { text ->
            binding.tvMyFlashCard.setTextColor(text)
            binding.tvFlashSquare.setTextColor(text)
            binding.tvActivityRule.setTextColor(text)
        }
    }

    fun bindDetail(data: FlashDetailResp?) {
        // A null detail leaves the page as it is. bindRankList reads self.detail for myRank, so it
        // relies on the caller having stored the detail first, as onDetailLoaded does.
        if (data == null) return
        bindHeaderImages(data)
        bindStoryButton(data)
        bindCardSet(data)
        bindSrProgress(data)
        bindDrawButtons(data)
        bindDkpInfo(data)
        setFollowText(data.isFollow == true)
        applyTheme(data.defaultTheme)
        bindRankList()
        maybeShowStory(data)
    }

    fun bindHeaderImages(data: FlashDetailResp) {
        // Falls back to productImage when setDefaultBg is null or blank. If both are null, an
        // empty string is passed to the loader.
        val bgUrl = data.productImages?.setDefaultBg?.takeIf { it.isNotBlank() } ?: data.productImage
        ImageLoader.load(binding.ivTopBg, bgUrl.orEmpty())

        ImageLoader.loadAvatar(binding.ivAvatar, data.celebrityAvatar)
    }

    fun bindStoryButton(data: FlashDetailResp) {
        // Picks the first of storyBtnImage and storyIcon that is not null or blank.
        val storyIcon = listOf(
            data.productImages?.storyBtnImage,
            data.productImages?.storyIcon,
        ).firstOrNull { !it.isNullOrBlank() }
        ImageLoader.load(binding.ivStory, storyIcon.orEmpty())
    }

    fun bindCardSet(data: FlashDetailResp) {
        // Shows the progress as, for example, "3/12"; missing values show 0.
        val process = data.cardProcess ?: 0
        val total = data.totalCardCount ?: 0
        binding.tvSetCardProgress.text = "$process/$total"
        val codes = data.idolSetCardCodeDTOS.orEmpty()
        val backUrl = data.productImages?.setCardsReverse ?: data.productImages?.flashcardsReverse
        // take(4) runs before filterNotNull, so a null among the first four codes shrinks the
        // preview instead of pulling in a fifth code.
        setCardAdapter.submitItems(codes.take(4).filterNotNull(), backUrl)

        // Visibility uses the unfiltered size, so a list of only nulls still shows the section,
        // with an empty grid.
        binding.tvSetCardSeeAll.visibility = if (codes.size > 0) View.VISIBLE else View.GONE
        binding.layoutSetCard.visibility = if (codes.size > 0) View.VISIBLE else View.GONE
    }

    fun bindSrProgress(data: FlashDetailResp) {
        // Defaults to 20, and the minimum of 1 prevents a division by zero. Example: 5 of 20 gives
        // 0.25; 25 of 20 is clamped to 1.
        val totalSr = (data.maxNoSrCount ?: 20).coerceAtLeast(1)
        val currentSr = (data.currentNoSrCount ?: 0).coerceAtLeast(0)

        binding.tvSrTip.text = "SR+卡面优先未获得"
        val progress = (currentSr.toFloat() / totalSr).coerceIn(0f, 1f)
        // Posted so the track has a measured width when applyProgressWidth reads it.
        binding.flSrProgressTrack.post {
            applyProgressWidth(this, currentSr, progress)
        }
    }

    fun bindDrawButtons(data: FlashDetailResp) {
        // Once the exchange has ended, every draw control is hidden and the ended notice is shown
        // instead.
        val isEnded = isExchangeEnded(data)
        binding.layoutExchangeEnded.visibility = if (isEnded) View.VISIBLE else View.GONE
        binding.llyCenterDraw.visibility = if (isEnded) View.GONE else View.VISIBLE
        binding.llyDrawOne.visibility = if (isEnded) View.GONE else View.VISIBLE
        binding.llyDrawTen.visibility = if (isEnded) View.GONE else View.VISIBLE
        bindPriceTexts(data.priceList)
    }

    fun bindDkpInfo(data: FlashDetailResp) {
        // Logged-out users see login prompts in place of the balance and level. A level that
        // formats to null or an empty string falls back to the rule link text.
        if (LoginManager.getInstance().isLoggedIn()) {
            val balance = UserInfoHolder.getInstance()?.getUserInfo()?.dkpBalance
            val displayBalance = NumberFormatter.formatLongWithUnit(balance, 100, "", false)
            binding.tvDkpValue.text = "我的DKP：$displayBalance"
            val fansLevel = data.fansLevel?.let { formatFansLevel(it) }
            binding.tvLevelDesc.text = if (fansLevel.isNullOrEmpty()) "查看规则" else "铁粉LV3+可抽卡  我的等级：$fansLevel"
        } else {
            binding.tvDkpValue.text = "我的DKP：登录查看"
            binding.tvLevelDesc.text = "铁粉LV3+可抽卡  登录查看"
        }
    }

    fun bindPriceTexts(priceList: List<Price>?) {
        // Price type 0 is the single draw and type 1 the ten draw. A missing entry passes null to
        // the formatter.
        val singlePrice = priceList?.firstOrNull { it.priceType == 0 }?.priceDkp
        val tenPrice = priceList?.firstOrNull { it.priceType == 1 }?.priceDkp
        binding.tvDrawOnePrice.text = "(${NumberFormatter.formatLongWithoutDecimal(singlePrice, 100, "", false)}DKP)"
        binding.tvDrawTenPrice.text = "(${NumberFormatter.formatLongWithoutDecimal(tenPrice, 100, "", false)}DKP)"
    }

    fun isExchangeEnded(data: FlashDetailResp): Boolean {
        // With no end time, the exchange never ends. Server time is preferred over the device
        // clock when present, and an equal time already counts as ended.
        val end = data.exchangeEndTime ?: return false
        val now = data.serverTime ?: System.currentTimeMillis()
        return now >= end
    }

    // Type 0 draws one card, type 1 draws ten.
    private fun canDraw(type: Int): Boolean {
        // Logged-out users skip every local check, and the draw request is sent anyway.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return true
        }
        // A missing balance or stock counts as 0, so the checks below fail with a toast. Example:
        // balance 500 against a price of 1000 shows the insufficient-DKP toast; stock 9 on a
        // ten-draw shows the stock toast.
        val balance = UserInfoHolder.getInstance()?.getUserInfo()?.dkpBalance ?: 0L
        val stock = detail?.stock ?: 0
        val price = detail?.priceList?.firstOrNull { it.priceType == type }
        if (price == null) {
            ToastUtils2.showShort("价格信息异常")
            return false
        }
        val requiredDkp = price.priceDkp ?: 0L
        val requiredStock = if (type == 0) 1 else 10
        if (balance < requiredDkp) {
            ToastUtils2.showShort("DKP余额不足")
            return false
        }
        if (stock < requiredStock) {
            ToastUtils2.showShort("当前闪卡数量不足")
            return false
        }
        return true
    }

    fun drawCards(type: Int) {
        // Checks run in order: a request already pending, an exchange that has ended, then
        // canDraw's toasts. The ended check is skipped while the detail is still null. The flag is
        // set only after every check passes, so a failed check never locks the buttons.
        if (drawInProgress) return
        if (detail?.let(::isExchangeEnded) == true) return
        if (!canDraw(type)) return
        drawInProgress = true
        viewModel.drawCard(productId, type)
    }

    fun showOneDrawResult(data: DrawCardResp?) {
        val codes = data?.cardCodes
        // A null response or empty cardCodes shows a toast, and no dialog opens.
        if (data == null || codes.isNullOrEmpty()) {
            ToastUtils2.showShort("没抽到卡")
            return
        }
        FlashSetTakeOutOneDialogFragment.newInstance(
            data,
            detail?.celebrityName,
            productId,
            detail?.celebrityId,
        ).show(supportFragmentManager, "FlashSetTakeOutOneDialog")
    }

    fun showTenDrawResult(data: DrawCardResp?) {
        val codes = data?.cardCodes
        if (data == null || codes.isNullOrEmpty()) {
            ToastUtils2.showShort("没抽到卡")
            return
        }
        FlashSetTakeOutTenDialogFragment.newInstance(
            data,
            detail?.celebrityName,
            productId,
            detail?.celebrityId,
        ).show(supportFragmentManager, "FlashSetTakeOutTenDialog")
    }

    fun handleDrawError(error: ApiError?) {
        // Codes 10005 and 10006 open the real-name dialogs. Any other error shows its message if
        // there is one, and a null error does nothing.
        when (error?.code) {
            10005 -> showRealNameAuthDialog(this@FlashSetCardDetailActivity)
            10006 -> showRealNameAuthFailedDialog(this@FlashSetCardDetailActivity)
            else -> error?.message?.let { ToastUtils2.showShort(it) }
        }
    }

    fun refreshAfterDraw() {
        loadDetail()
        viewModel.getUserInfo(true)
    }

    fun loadDetail() {
        // Resets the paging state so the next rank response replaces the list and the footer waits
        // for a fresh total. The detail and rank requests are sent together, and their responses
        // may arrive in either order; bindRankList runs on both.
        isRefreshing = true
        totalCount = null
        viewModel.getFlashSetCardDetail(productId)
        viewModel.getFlashSetCardRankList(viewModel.refreshPage, productId)
    }

    fun loadMoreRanks() {
        // The next page number is derived from the rows already fetched, and isRefreshing false
        // makes the response append.
        if (rankLoading || !hasMoreRanks()) return
        isRefreshing = false
        rankLoading = true
        val nextPage = viewModel.getLoadMorePage(fetchedRanks)
        viewModel.getFlashSetCardRankList(nextPage, productId)
    }

    fun hasMoreRanks(): Boolean {
        // Example: a total of 25 with 20 fetched means more remain; with 25 fetched, none do.
        val total = totalCount
        if (total != null) {
            return fetchedRanks.size < total
        }
        // Without a known total, a full page means more may follow.
        return fetchedRanks.size >= viewModel.pageSize
    }

    fun updateLoadMoreFooter() {
        // The footer is hidden when no row is displayed. This check uses rankList, which includes
        // myRank, while hasMoreRanks counts only fetchedRanks.
        if (rankList.isEmpty()) {
            binding.llyCollectRankPager.visibility = View.GONE
            return
        }
        binding.llyCollectRankPager.visibility = View.VISIBLE
        if (hasMoreRanks()) {
            binding.tvLoadMore.text = getString(R.string.load_more)
            binding.tvLoadMore.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_load_more_arrow, 0,
            )
        } else {
            binding.tvLoadMore.text = "到底了,没有更多了~"
            binding.tvLoadMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun toggleLike(rank: Rank?) {
        // Needs both the detail id and the row's userId. The row's isLiked value chooses between
        // unlike and like, and likeInProgress is cleared by either like handler.
        if (likeInProgress) return
        val cardId = detail?.id
        val targetUserId = rank?.userId
        if (cardId == null || targetUserId == null) {
            ToastUtils2.showShort("数据异常，请稍后重试")
            return
        }
        likeInProgress = true
        if (rank?.isLiked == true) {
            viewModel.cancelLikeCard(cardId, targetUserId.toLong())
        } else {
            viewModel.likeCard(cardId, targetUserId.toLong())
        }
    }

    fun onFollowClick() {
        val data = detail
        if (data == null) {
            ToastUtils2.showShort("数据异常，请稍后重试")
            return
        }
        // An already-followed celebrity only refreshes the label and sends no request.
        if (data.isFollow == true) {
            setFollowText(true)
            return
        }
        if (followInProgress) return
        followInProgress = true
        viewModel.followActor(data.celebrityId)
    }

    fun setFollowText(isFollowed: Boolean) {
        binding.tvFollow.text = if (isFollowed) {
            getString(R.string.followed)
        } else {
            "关注TA"
        }
    }

    fun maybeShowStory(data: FlashDetailResp) {
        // The story is skipped when there is no story image after trimming, when the global
        // preference is set, or when this instance has already scheduled it. storyShown is set
        // before posting, so repeated binds cannot queue another dialog.
        val storyImage = data.productImages?.storyImage?.trim()
        if (storyImage.isNullOrEmpty()) return

        if (PreferenceStore.flashDetailStoryShownGlobal) {
            return
        }

        if (storyShown) return
        storyShown = true
        binding.root.post { showStoryDialogIfNeeded(this@FlashSetCardDetailActivity) }
    }

    fun formatFansLevel(level: Int): String? {
        // Builds a throwaway SDTextView so that ViewBinder.bindLevelText can render the level
        // label, then reads its text back; an empty label becomes null.
        val label = SDTextView(this).apply {
            ViewBinder.bindLevelText(this, level)
        }.text?.toString()?.takeIf { it.isNotEmpty() }
        return label
    }

    fun bindRankList() {
        rankList.clear()
        // Example: myRank is user 7 and the fetched rows are users 3, 7 and 9; the displayed list
        // is 7 (myRank), then 3 and 9, so user 7 does not appear twice.
        val myRank = detail?.myRank
        myRank?.let { rankList.add(it) }
        val myUserId = myRank?.userId
        val others = if (myUserId == null) {
            fetchedRanks
        } else {
            fetchedRanks.filter { it.userId != myUserId }
        }
        rankList.addAll(others)
        // The top badge is shown only when the first row is the user's own rank.
        rankAdapter.showTopBadge = myRank != null
        rankAdapter.submitRanks(rankList)

        binding.layoutCollectRank.visibility = if (rankList.isEmpty()) View.GONE else View.VISIBLE

        updateLoadMoreFooter()
    }

    fun openMyFlashCards() {
        // Opens MainActivity on tab 3 with the flash card sub tab; openMineFromDkp builds the same
        // intent.
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("target_tab", 3)
            putExtra("target_tab_sub_tab", MainMineFragment.TAB_FLASH_CARD)
        }
        startActivity(intent)
    }

    fun openMineFromDkp() {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("target_tab", 3)
            putExtra("target_tab_sub_tab", MainMineFragment.TAB_FLASH_CARD)
        }
        startActivity(intent)
    }

    fun openHomeMall() {
        // Opens MainActivity on tab 1, using page_path to select the flash card mall page.
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("target_tab", 1)
            putExtra("page_path", "home_mall_flash_card")
        }
        startActivity(intent)
    }

    fun openSearch() {
        FlashSetCardSearchActivity.launch(this, productId)
    }

    fun tintBackground(view: View, color: Int) {
        // A view with no background just gets a plain color.
        val drawable = view.background ?: run {
            view.setBackgroundColor(color)
            return
        }
        // mutate keeps the tint from spreading to other views that share the same drawable from
        // resources. A GradientDrawable is recolored with setColor so its shape and corners stay;
        // other drawables are tinted.
        val tinted = drawable.mutate()
        if (tinted is GradientDrawable) {
            tinted.setColor(color)
        } else {
            DrawableCompat.setTint(tinted, color)
        }
        view.background = tinted
    }

    fun showStoryDialog() {
        // Uses the tag that showStoryDialogIfNeeded checks before showing, so the two paths do not
        // stack dialogs.
        FlashSetStoryDialogFragment.newInstance(
            detail?.productImages?.storyImage,
            detail?.productImages?.storyIcon,
        ).show(supportFragmentManager, "FlashSetStoryDialog")
    }

    fun openRuleWebPage() {
        CommonWebViewActivity.start(
            this,
            getString(R.string.fans_level_rule_title),
            UrlConfig.fansLevelSystemUrl,
        )
    }

    fun openUserProfile(userId: Long?) {
        if (userId == null) {
            ToastUtils2.showShort("数据异常，请稍后重试")
            return
        }
        // The id is passed as a string, and the second id argument is left null.
        Navigator.openHomePageByIds(
            this,
            userId.toString(),
            null,
        )
    }

}
