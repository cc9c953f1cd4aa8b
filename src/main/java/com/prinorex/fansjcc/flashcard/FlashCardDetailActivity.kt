/*
 * Shows one flash card product: its detail, owned card count, draw prices, the user's DKP balance,
 * a ranking list with likes and a marquee of recent draws. productId comes from the launch intent
 * and is passed to every view-model request. observeViewModel routes each LiveData result to a
 * bind method, and those methods store their results in the shared fields detail, cardCodes and
 * rankList. The click handlers read that state and start draws, likes, paging or navigation.
 * isFirstPage decides whether the next ranking result replaces rankList or is appended to it.
 * After each draw, reloadAll refetches the detail and the user info.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.flashcard.adapter.RankAdapter2
import com.prinorex.fansjcc.databinding.ActivityFlashCardDetailBinding
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.flashcard.bean.FlashDetailResp
import com.prinorex.fansjcc.flashcard.bean.Rank
import com.prinorex.fansjcc.flashcard.bean.RecentDrawlResp
import com.prinorex.fansjcc.flashcard.dialogs.TakeOutOneDialog
import com.prinorex.fansjcc.flashcard.dialogs.TakeOutTenDialog
import com.prinorex.fansjcc.flashcard.vm.FlashCardDetailViewModel
import com.prinorex.fansjcc.giveaway.showItemGridDialog
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig

class FlashCardDetailActivity : BaseVMActivity<ActivityFlashCardDetailBinding, FlashCardDetailViewModel>() {

    /**
     * Backing list shared with RankAdapter2 and changed in place, so every change here must be
     * followed by an adapter notify; when detail has myRank, that entry is pinned at index 0 ahead
     * of the server rows.
     */
    private val rankList = ArrayList<Rank>()
    private var rankAdapter: RankAdapter2? = null
    /**
     * Stays null when launch was called with null, because the extra is only written for a
     * non-null id; null is then passed on to the view model unchanged.
     */
    private var productId: Long? = null
    /**
     * Latest detail from detailLiveData; click handlers and canDraw read it at click time, so
     * before the first response they see null.
     */
    private var detail: FlashDetailResp? = null
    /**
     * Arrives through its own LiveData and is copied onto detail only when the preview is opened.
     */
    private var cardCodes: List<CardCode>? = null
    /**
     * Set to true before each full refresh and to false just before a load-more request; the rank
     * list and error observers use it to choose between replacing and appending.
     */
    private var isFirstPage = true

    /**
     * Only its RGB channels are used; applyScrollAlpha supplies the alpha from the scroll
     * position.
     */
    private val accentColor = Color.parseColor("#FF3A94FF")
    /**
     * A colour int of 0 is fully transparent, so the title bar starts invisible until the page
     * scrolls.
     */
    private var titleBarColor: Int = 0

    companion object {
        @JvmStatic
        fun launch(context: Context, productId: Long?) {
            val intent = Intent(context, FlashCardDetailActivity::class.java)
            intent.putLongExtraIfNotNull("productId", productId)
            context.startActivity(intent)
        }
    }

    override fun initLoading() {
        super.initLoading()
        // Read back with the same key that launch writes; a missing extra leaves productId null.
        productId = intent.getLongExtraOrNull("productId")
    }

    override fun initData() {
        // Marks the coming ranking result as a first page, so it replaces rankList instead of
        // being appended to it.
        isFirstPage = true
        viewModel.getFlashDetail(productId, true)
        viewModel.getRecentDraws(productId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        rankAdapter = RankAdapter2(rankList, productId)
        // Like toggle: sends the request and updates the local rows at once, without waiting for
        // the response. Every row with the tapped userId is changed, so the pinned myRank copy and
        // that user's ranked row stay in step. A null likeCount stays null because of the safe
        // call.
        rankAdapter?.setOnItemClickListener { item ->
            if (item?.isLiked == true) { //取消点赞
                viewModel.cancelLikeCard(detail?.id, item?.userId?.toLong())
                rankList.filter { it.userId == item?.userId }.forEach { it.isLiked = false;it.likeCount = it.likeCount?.minus(1) }
            } else { //点赞
                viewModel.likeCard(detail?.id, item?.userId?.toLong())
                rankList.filter { it.userId == item?.userId }.forEach { it.isLiked = true;it.likeCount = it.likeCount?.plus(1) }
            }
            // Full refresh, because more than one row may have changed.
            rankAdapter?.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = rankAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.statusView.setSupportAppBarScroll(false)
        binding.titleBar.setBackgroundColor(titleBarColor)
        // Hidden at first; updateTitleVisibility shows this bottom bar once relativeLayout2 has
        // scrolled off screen.
        binding.bottomBinding.root.visibility = View.GONE
        bindScrollListener()
    }

    override fun initListener() {
        observeViewModel()
        // The preview is blocked with a toast only when cardCount is exactly 0; a null cardCount
        // skips that check. The preview then opens only if cardCodes is non-empty, and those codes
        // are copied onto detail before detail is handed over.
        binding.rlCard.setThrottledClick {
            //预览
            detail?.cardCount?.let {
                if (it == 0) {
                    ToastUtils2.showShort("请先抽卡")
                    return@setThrottledClick
                }
            }
            if (cardCodes?.isNotEmpty() == true) {
                detail?.cardCodes = cardCodes
                FlashPreviewActivity.launchDetail(this, detail)
            }
        }
        binding.ivHeaderFocus.setThrottledClick {
            //关注
            pendingLoginRefresh = true
            // Sets the flag so that onResume refetches the detail when the user returns from the
            // homepage, which updates the follow state shown in bindTitleAndFollow.
            Navigator.openHomePageByIds(this, null, detail?.celebrityId)
        }

        binding.ivHeaderMyCard.setThrottledClick {
            //卡册
            openMainMineTab()
        }

        binding.ivHeaderCardSquare.setThrottledClick {
            //商城
            val intent = Intent(this, MainActivity::class.java)
            // Passes tab index 1 and a page path as extras to MainActivity.
            intent.putExtra("target_tab", 1)
            intent.putExtra("page_path", "home_mall_flash_card")
            startActivity(intent)
        }

        binding.ivHeaderCardRule.setThrottledClick {
            CommonWebViewActivity.start(
                this,
                getString(R.string.bj),
                UrlConfig.idolCardRulesUrl
            )
        }

        binding.statusView.setNoNetRefreshClickListener {
            // The retry after a network error refetches only the detail; the recent-draw marquee
            // is not requested again.
            isFirstPage = true
            viewModel.getFlashDetail(productId, true)
        }

        binding.ivSearch.setThrottledClick {
            //搜索
            FlashCardSearchActivity.start(this, productId)
        }

        binding.tvSearch.setThrottledClick {
            //搜索
            FlashCardSearchActivity.start(this, productId)
        }

        binding.tvMyDkp.setThrottledClick {//我的dkp
        }

        binding.tvGetDkp.setThrottledClick {
            //我的卡册
            openMainMineTab()
        }

        // priceType 0 is a single draw and 1 is a ten draw; the same value selects the price in
        // canDraw and is sent to drawCard.
        binding.lyOne.setThrottledClick {
            //单抽
            if (canDraw(0)) {
                viewModel.drawCard(productId, 0)
            }
        }

        binding.lyTen.setThrottledClick {
            //十抽
            if (canDraw(1)) {
                viewModel.drawCard(productId, 1)
            }

        }

        binding.tvLevel.setThrottledClick {
            // With no fansLevel this opens the card rules page; otherwise it opens the fans-level
            // page.
            if (detail?.fansLevel == null) {
                CommonWebViewActivity.start(
                    this,
                    getString(R.string.bj),
                    UrlConfig.idolCardRulesUrl
                )
            } else {
                CommonWebViewActivity.start(
                    this,
                    getString(R.string.m7),
                    UrlConfig.fansLevelSystemUrl
                )
            }
        }

        binding.lyListFoot.setThrottledClick {
            // Expected row count is the server total plus one when myRank is pinned. For example,
            // totalSize 25 with myRank gives 26, so a tap with 26 rows loaded does nothing.
            var size = viewModel.totalSize
            if (detail?.myRank != null) {
                size += 1
            }
            if (rankList.size >= size) return@setThrottledClick
            // Cleared before the request so that the result is appended, not used to replace the
            // list.
            isFirstPage = false
            viewModel.getFlashDetailRankList(viewModel.getLoadMorePage(rankList), productId)
        }

        bindDrawButtons()
    }

    private fun openMainMineTab() {
        val intent = Intent(this, MainActivity::class.java)
        // Opens MainActivity on tab 3 with the flash card sub tab of MainMineFragment selected.
        intent.putExtra("target_tab", 3)
        intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_FLASH_CARD)
        startActivity(intent)
    }

    private fun bindDrawButtons() {
        // The bottom bar repeats the header draw buttons with the same checks; it is shown while
        // the header section is off screen.
        binding.bottomBinding.lyOne.setThrottledClick {
            //单抽
            if (canDraw(0)) {
                viewModel.drawCard(productId, 0)
            }
        }

        binding.bottomBinding.lyTen.setThrottledClick {
            //十抽
            if (canDraw(1)) {
                viewModel.drawCard(productId, 1)
            }
        }

        binding.bottomBinding.tvMyDkp.setThrottledClick {//我的dkp
        }

        binding.bottomBinding.tvGetDkp.setThrottledClick {//卡册
            openMainMineTab()
        }
    }

    private fun observeViewModel() {
        viewModel.mRefreshDkpLiveData.observe(this) {
            // Reads the balance from UserInfoHolder rather than from the emitted value, and writes
            // the same text to both the header and the bottom bar.
            val userInfo = UserInfoHolder.getInstance()?.getUserInfo()
            //DKP余额
            val dkp = NumberFormatter.formatLongWithUnit(userInfo?.dkpBalance, 100, "", false).toString()
            binding.tvMyDkp.text = dkp
            binding.bottomBinding.tvMyDkp.text = dkp
        }

        viewModel.mDrawCardLiveData.observe(this) {
            showOneDrawResult(it)
        }

        viewModel.mDrawTenCardLiveData.observe(this) {
            showTenDrawResult(it)
        }

        viewModel.detailErrLiveData.observe(this) {
            // Detail errors only show a toast; the views keep whatever was bound before.
            if (it != null) {
                ToastUtils2.showShort(it)
            }
        }

        viewModel.mRankListErrLiveData.observe(this) {
            // A failure on the first page resets paging, empties the list and shows the no-network
            // state; a failure while loading more keeps the rows already shown and only shows a
            // toast.
            if (isFirstPage) {
                viewModel.currPage = 0
                rankList.clear()
                rankAdapter?.notifyDataSetChanged()
                binding.statusView.changeStatus(Status.NO_NET)
            }
            ToastUtils2.showShort(it)
        }

        viewModel.mRankListPageLiveData.observe(this) {
            // Each page result refreshes the cached total and the footer text.
            updateLoadMoreFooter(it)
        }

        viewModel.mRankListLiveData.observe(this) { list ->
            if (isFirstPage) {//第一页刷新
                replaceRankList(list)
            } else {//加载更多
                appendRankList(list)
            }
        }

        viewModel.detailLiveData.observe(this) {
            // Stored before binding because bindPrices' collection handler, canDraw and the footer
            // all read detail later.
            detail = it
            bindTitleAndFollow(it)
            bindCardImages(it)
            bindCardCount(it)
            bindPrices(it)
        }

        viewModel.detailCardCodesLiveData.observe(this) {
            cardCodes = it
        }

        viewModel.mMarqueeLiveData.observe(this) { list ->
            bindRecentDraws(list)
        }
    }

    private fun bindScrollListener() {
        // Each scroll step updates the title bar alpha and the bottom bar visibility.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            applyScrollAlpha(scrollY)
            updateTitleVisibility()
        })
    }

    /**
     * 追加列表
     */
    private fun appendRankList(list: ArrayList<Rank>?) {
        // An empty list restarts paging at firstPage; otherwise currPage goes up by one, for
        // example from 2 to 3, to match the page just appended.
        val lastPage = rankList.isEmpty()
        if (lastPage) {
            viewModel.currPage = viewModel.firstPage
        } else {
            viewModel.currPage = viewModel.currPage + 1
        }
        if (list != null) {
            rankList.addAll(list)
        }
        // The empty state shows only if nothing has been loaded at all, including from earlier
        // pages.
        if (rankList.isEmpty()) {
            binding.statusView.changeStatus(Status.NO_DATA)
        } else {
            binding.statusView.changeStatus(Status.CONTENT_VIEW)
        }
        rankAdapter?.notifyDataSetChanged()
    }

    private fun replaceRankList(list: ArrayList<Rank>?) {
        // The list is cleared and notified before refilling, so the adapter never sees the old
        // rows. The pinned myRank entry, when present, goes first with the adapter's first badge
        // on. The range insert covers every row, myRank included, and is sent only when list is
        // non-null.
        viewModel.currPage = viewModel.firstPage
        rankList.clear()
        rankAdapter?.notifyDataSetChanged()
        if (detail?.myRank != null) {
            detail?.myRank?.let { rankList.add(it) }
            rankAdapter?.setFirstBadgeVisible(true)
        } else {
            rankAdapter?.setFirstBadgeVisible(false)
        }
        if (list != null) {
            rankList.addAll(list)
        }
        if (list != null) {
            rankAdapter?.notifyItemRangeInserted(0, rankList.size)
        }
        if (rankList.isEmpty()) {
            binding.statusView.changeStatus(Status.NO_DATA)
        } else {
            binding.statusView.changeStatus(Status.CONTENT_VIEW)
        }
    }

    private fun reloadAll() {
        // Called after a draw: refetching the detail and the user info updates stock, card count,
        // card images and the DKP balance.
        isFirstPage = true
        viewModel.getFlashDetail(productId, true)
        viewModel.getUserInfo(true)
    }

    private fun showOneDrawResult(it: DrawCardResp?) {
        // Only an empty cardCodes list stops here; a null response or null cardCodes still goes on
        // to open the dialog.
        if (it?.cardCodes?.isEmpty() == true) {
            ToastUtils2.showShort("没抽到卡")
            return
        }
        TakeOutOneDialog.create(
            it,
            productId,
            detail?.celebrityId,
            detail?.productName,
            detail?.celebrityName
        ).show(
            supportFragmentManager, "TakeOutOneDialog"
        )
        // The dialog is shown first, and the data refresh runs behind it.
        reloadAll()
    }

    private fun showTenDrawResult(it: DrawCardResp?) {
        if (it?.cardCodes?.isEmpty() == true) {
            ToastUtils2.showShort("没抽到卡")
            return
        }
        TakeOutTenDialog.newInstance(
            it,
            detail?.celebrityName,
            productId,
            detail?.celebrityId
        )
            .show(
                supportFragmentManager,
                "TakeOutTenDialog"
            )
        reloadAll()
    }

    private fun bindCardCount(it: FlashDetailResp?) {
        // A count above 99 shows "99+", so 150 is shown as 99+; the badge is hidden when the count
        // is 0 or null.
        if (it != null && it.cardCount != null) {
            val cardCount: Int = it.cardCount?.toInt() ?: 0
            binding.textView2.text = if (cardCount > 99) "99+张" else "${cardCount}张"
            if (cardCount == 0) {
                binding.textView2.visibility = View.GONE
            } else {
                binding.textView2.visibility = View.VISIBLE
            }
        } else {
            binding.textView2.visibility = View.GONE
        }
        binding.textView10.text = "剩余：${it?.stock}"
    }

    private fun bindPrices(item: FlashDetailResp?) {
        //reset status
        binding.lyOne.visibility = View.INVISIBLE
        binding.lyTen.visibility = View.INVISIBLE
        binding.bottomBinding.lyOne.visibility = View.INVISIBLE
        binding.bottomBinding.lyTen.visibility = View.INVISIBLE

        // Each entry sets the header and bottom-bar copies of its button. If a priceType appears
        // twice, the later entry's text wins. Other priceType values are ignored.
        item?.priceList?.forEach {
            when (it.priceType) {
                //priceType：0单抽价；1 十抽价
                0 -> {
                    binding.lyOne.visibility = View.VISIBLE
                    binding.textView5.text = it.priceName
                    binding.textView8.text =
                        "(${NumberFormatter.formatLongWithoutDecimal(it.priceDkp, 100, "", false)})DKP"

                    binding.bottomBinding.lyOne.visibility = View.VISIBLE
                    binding.bottomBinding.tvOneName.text = it.priceName
                    binding.bottomBinding.tvOneDkp.text =
                        "(${NumberFormatter.formatLongWithoutDecimal(it.priceDkp, 100, "", false)})DKP"
                }

                1 -> {
                    binding.lyTen.visibility = View.VISIBLE
                    binding.textView6.text = it.priceName
                    binding.textView11.text =
                        "(${NumberFormatter.formatLongWithoutDecimal(it.priceDkp, 100, "", false)})DKP"

                    binding.bottomBinding.lyTen.visibility = View.VISIBLE
                    binding.bottomBinding.tvTenName.text = it.priceName
                    binding.bottomBinding.tvTenDkp.text =
                        "(${NumberFormatter.formatLongWithoutDecimal(it.priceDkp, 100, "", false)})DKP"
                }
            }
        }

        //已登录
        if (LoginManager.getInstance().isLoggedIn()) {
            //DKP余额
            val userInfo = UserInfoHolder.getInstance()?.getUserInfo()
            // Uses the same 100 argument as the balance observer, so the formatted balance matches
            // the price texts.
            val dkp = NumberFormatter.formatLongWithUnit(userInfo?.dkpBalance, 100, "", false)
            binding.tvMyDkp.setBottomLineVisible(false)
            binding.tvMyDkp.setTextBold(2)
            binding.tvMyDkp.text = dkp
            binding.bottomBinding.tvMyDkp.setTextBold(2)
            binding.bottomBinding.tvMyDkp.text = dkp
        } else {
            //未登录
            binding.tvMyDkp.setTextBold(0)
            binding.tvMyDkp.setBottomLineVisible(true)
            binding.tvMyDkp.text = "登录查看"
            // When logged out, tvMyDkp's click handler is replaced with an empty one.
            binding.tvMyDkp.setThrottledClick(){}
            binding.bottomBinding.tvMyDkp.setTextBold(0)
            binding.bottomBinding.tvMyDkp.text = "登录查看"
        }
        binding.textView7.text = item?.birthdayCodeDesc
        binding.textView1.text = "NO." + item?.birthdayCode
        //展示典藏号
        binding.lyCollection.setThrottledClick {
            showItemGridDialog(
                this,
                detail?.collectionNo,
                "${detail?.productName}典藏号"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //停止跑马灯循环
        binding.marqueeView.stop()
    }

    /**
     * A one-shot flag set by the follow button and consumed in onResume.
     */
    private var pendingLoginRefresh = false

    override fun onResume() {
        super.onResume()
        if (pendingLoginRefresh) {
            // Cleared before the request, so each return from the follow page triggers exactly one
            // refetch.
            pendingLoginRefresh = false
            viewModel.getFlashDetail(productId, false)
        }
    }

    private fun bindTitleAndFollow(item: FlashDetailResp?) {
        binding.titleBar.apply {
            setTitle(item?.productName)
        }
        // When logged out, only the level text changes; the follow icon and icon margins keep
        // their current state.
        if (!LoginManager.getInstance().isLoggedIn()) {
            binding.tvLevel.text = "登录查看"
        } else {
            // When the follow icon is hidden, the remaining three header icons are spaced 20dp
            // apart; when it is visible, 10dp apart.
            if (item?.isFollow == true) {
                binding.ivHeaderFocus.visibility = View.GONE
                val myCardParams = binding.ivHeaderMyCard.layoutParams as? LinearLayout.LayoutParams
                myCardParams?.marginStart = SDDisplayHelper.dpToPx(20)
                binding.ivHeaderMyCard.layoutParams = myCardParams
                val squareParams = binding.ivHeaderCardSquare.layoutParams as? LinearLayout.LayoutParams
                squareParams?.marginStart = SDDisplayHelper.dpToPx(20)
                binding.ivHeaderCardSquare.layoutParams = squareParams
                val ruleParams = binding.ivHeaderCardRule.layoutParams as? LinearLayout.LayoutParams
                ruleParams?.marginStart = SDDisplayHelper.dpToPx(20)
                binding.ivHeaderCardRule.layoutParams = ruleParams
            } else {
                binding.ivHeaderFocus.visibility = View.VISIBLE
                val myCardParams = binding.ivHeaderMyCard.layoutParams as? LinearLayout.LayoutParams
                myCardParams?.marginStart = SDDisplayHelper.dpToPx(10)
                binding.ivHeaderMyCard.layoutParams = myCardParams
                val squareParams = binding.ivHeaderCardSquare.layoutParams as? LinearLayout.LayoutParams
                squareParams?.marginStart = SDDisplayHelper.dpToPx(10)
                binding.ivHeaderCardSquare.layoutParams = squareParams
                val ruleParams = binding.ivHeaderCardRule.layoutParams as? LinearLayout.LayoutParams
                ruleParams?.marginStart = SDDisplayHelper.dpToPx(10)
                binding.ivHeaderCardRule.layoutParams = ruleParams
            }

            // Without a fan level the text links to the rules; otherwise ViewBinder formats the
            // level into tvLevel.
            if (item?.fansLevel == null) {
                binding.tvLevel.text = "查看规则"
            } else {
                item?.fansLevel?.let { ViewBinder.bindLevelText(binding.tvLevel, it) }
            }
        }
    }

    private fun bindCardImages(item: FlashDetailResp?) {
        // The two side cards are dimmed to 0.2 and the middle card stays opaque. The reverse image
        // is used only when cardCount is exactly 0; a null item or null count falls through to the
        // front image.
        binding.imageView8.alpha = 0.2f
        binding.imageView10.alpha = 0.2f
        if (item != null && item.cardCount == 0) {
            ImageLoader.loadRoundImage(binding.imageView9, item?.productImages?.flashcardsReverse ?: "", SDDisplayHelper.dpToPx(18))
            ImageLoader.loadRoundImage(binding.imageView8, item?.productImages?.flashcardsReverse ?: "", SDDisplayHelper.dpToPx(18))
            ImageLoader.loadRoundImage(binding.imageView10, item?.productImages?.flashcardsReverse ?: "", SDDisplayHelper.dpToPx(18))
        } else {
            ImageLoader.loadRoundImage(binding.imageView9, item?.productImages?.flashcards2x ?: "", SDDisplayHelper.dpToPx(18))
            ImageLoader.loadRoundImage(binding.imageView10, item?.productImages?.flashcards2x ?: "", SDDisplayHelper.dpToPx(18))
            ImageLoader.loadRoundImage(binding.imageView8, item?.productImages?.flashcards2x ?: "", SDDisplayHelper.dpToPx(18))
        }
    }


    private fun bindRecentDraws(list: List<RecentDrawlResp>?) {
        // A null or empty result hides the whole section. Otherwise the marquee gets the new data
        // and is started, and an avatar tap opens that user's homepage.
        if (list.isNullOrEmpty()) {
            binding.linearLayout4.visibility = View.GONE
        } else {
            binding.linearLayout4.visibility = View.VISIBLE
            binding.marqueeView.setData(list)
            binding.marqueeView.onAvatarClickListener = { userId ->
                if (userId != null) {
                    Navigator.openHomePageByIds(this, userId.toString(), null)
                }
            }
            binding.marqueeView.start()
        }
    }

    private fun applyScrollAlpha(scrollY: Int) {
        // Alpha rises linearly over the first 200dp of scroll and is clamped to 255 after that.
        // For example, scrollY at 100dp gives 0.5 × 255, which is 127.
        val distance = SDDisplayHelper.dpToPx(200).toFloat()
        val alpha =
            ((scrollY / distance).coerceIn(0f, 1f) * 255).toInt()
        val color = Color.argb(
            alpha,
            Color.red(accentColor),
            Color.green(accentColor),
            Color.blue(accentColor)
        )
        binding.titleBar.setBackgroundColor(color)
    }

    private fun updateTitleVisibility() {
        // relativeLayout2 counts as on screen while any part of it overlaps the range 0 to
        // screenHeight, so the bottom bar appears only once it is fully off screen. The visibility
        // checks skip setters that would change nothing.
        val location = IntArray(2)
        binding.relativeLayout2.getLocationOnScreen(location)
        val top = location[1]
        val bottom = top + binding.relativeLayout2.getHeight()
        val screenHeight = resources.displayMetrics.heightPixels
        val inScreen = bottom >= 0 && top <= screenHeight
        if (inScreen) {
            if (binding.bottomBinding.root.visibility != View.GONE) binding.bottomBinding.root.setVisibility(
                View.GONE
            )
        } else {
            if (binding.bottomBinding.root.visibility != View.VISIBLE) binding.bottomBinding.root.setVisibility(
                View.VISIBLE
            )
        }
    }

    private fun canDraw(priceType: Int): Boolean {
        // A logged-out user passes this check, so the draw request is sent and its outcome is left
        // to the view model.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return true
        }
        // The balance and priceDkp are compared as raw longs; a missing balance or stock counts as
        // 0.
        val dkp = UserInfoHolder.getInstance()?.getUserInfo()?.dkpBalance ?: 0L
        val stock = detail?.stock ?: 0
        val price = detail?.priceList?.firstOrNull { it.priceType == priceType }
        if (price == null) {
            ToastUtils2.showShort("价格信息异常")
            return false
        }
        val needDkp = price.priceDkp ?: 0L
        // Any priceType other than 0 needs 10 in stock. For example, a stock of 5 blocks a ten
        // draw but allows a single draw.
        val requireCount = if (priceType == 0) 1 else 10
        if (dkp < needDkp) {
            ToastUtils2.showShort("DKP余额不足")
            return false
        }
        if (stock < requireCount) {
            ToastUtils2.showShort("当前闪卡数量不足")
            return false
        }
        return true
    }

    /**
     * 动态更新“查看更多”尾部文案与可见性
     */
    private fun updateLoadMoreFooter(pageInfo: PageInfo?) {
        if (pageInfo != null) {
            // The total is cached on the view model because the footer click reads it too; a null
            // pageInfo keeps the previous total.
            viewModel.totalSize = pageInfo.totalCount
        }
        var size = viewModel.totalSize
        if (detail?.myRank != null) {
            size += 1
        }
        // Uses the same plus-one rule as the footer click: with total 25, myRank pinned and 26
        // rows loaded, the footer shows the end text and hides the arrow.
        val hasMore = rankList.size < size
        if (!hasMore) {
            binding.textView4.text = "到底了,没有更多了~"
            binding.imageView3.visibility = View.GONE

        } else {
            binding.textView4.text = "查看更多"
            binding.imageView3.visibility = View.VISIBLE
        }
    }
}
