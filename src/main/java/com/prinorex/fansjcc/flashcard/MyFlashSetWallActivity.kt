/*
 * Shows a user's flash-card set wall for one product: a themed header, a collection progress bar
 * with milestone markers, and one three-column card grid per card group, with a tab for each
 * group. The product id comes in as an intent extra, the view model loads the wall for it, and the
 * result goes through bindWall, which themes the page and rebuilds every view. Two copies of the
 * tab row are kept in step: one inline in the scrolling content, and a sticky copy shown once the
 * inline row slides under the title bar. Scroll events fade in the header, toggle the sticky row
 * and pick the tab whose group header is at the top. Tapping a tab scrolls to that group's header
 * instead.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.IdolSetWallAdapter
import com.prinorex.fansjcc.adapter2.GridSpacingDecoration
import com.prinorex.fansjcc.databinding.ActivityMyFlashSetWallBinding
import com.prinorex.fansjcc.flashcard.bean.CardWallDecorationConfig
import com.prinorex.fansjcc.flashcard.bean.CardWallGroup
import com.prinorex.fansjcc.flashcard.bean.IdolCardDefaultTheme
import com.prinorex.fansjcc.flashcard.bean.IdolSetCardCode
import com.prinorex.fansjcc.flashcard.bean.UserCardWallResp
import com.prinorex.fansjcc.flashcard.dialogs.FlashSetWallPreviewDialogFragment
import com.prinorex.fansjcc.flashcard.vm.MyFlashSetWallViewModel
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.flashcard.sign.ColorParser
import com.prinorex.fansjcc.toast.ToastUtils2
import kotlin.math.roundToInt

class MyFlashSetWallActivity :
    BaseVMActivity<ActivityMyFlashSetWallBinding, MyFlashSetWallViewModel>() {

    /**
     * Assigned only in initLoading from the "productId" extra; if it is still null when initData
     * runs, the screen shows a toast and closes.
     */
    private var productId: Long? = null
    private var selectedTab: Int = 0
    /**
     * True while a tab-tap smooth scroll is running, so the scroll listener does not keep
     * re-selecting tabs for the groups it passes on the way.
     */
    private var scrollSuppressed: Boolean = false
    private var cardGroups: List<CardWallGroup> = emptyList()
    /**
     * Kept in the same order as cardGroups and the tab views, so a tab index is also an index into
     * this list.
     */
    private val groupHeaderViews: MutableList<View> = mutableListOf()
    /**
     * These colour defaults only apply until applyTheme overwrites them with theme values or the
     * same fallback strings.
     */
    private var pageBgColor: Int = Color.parseColor("#9E79E3")
    private var tabBgColor: Int = Color.parseColor("#1A222222")
    private var tabTextColor: Int = Color.parseColor("#FFFFFF")
    private var activeTabBgColor: Int = Color.parseColor("#FFFFFF")
    private var activeTabTextColor: Int = Color.parseColor("#222222")
    private var headerDrawable: GradientDrawable? = null
    /**
     * The header stays fully transparent for the first 24dp of scroll.
     */
    private val fadeStartPx: Int by lazy { dp(24) }
    /**
     * It then fades in over 96dp; the lower bound of 1 keeps the divisor in updateHeaderAlpha from
     * being zero.
     */
    private val fadeRangePx: Int by lazy { dp(96).coerceAtLeast(1) }
    private val titleBarHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.c) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.background = null
        observeViewModel()
    }

    /**
     * This depends on initLoading having already read productId, because that is the only place it
     * is set.
     */
    override fun initData() {
        productId?.let {
            viewModel.getUserCardWall(it)
        } ?: run {
            ToastUtils2.showShort("参数异常")
            finish()
        }
    }

    override fun initListener() {
        binding.ivBack.setThrottledClick { finish() }
        binding.tvDrawNow.setThrottledClick { finish() }
        // Every scroll updates the header fade and the sticky row; tab tracking is skipped while a
        // tab tap is scrolling the content.
        binding.nsvContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateHeaderAlpha(scrollY)
            updateStickyVisibility(scrollY)
            if (!scrollSuppressed) {
                updateCurrentTab(scrollY)
            }
        })
    }

    override fun initLoading() {
        super.initLoading()
        productId = intent.getLongExtraOrNull("productId")
    }

    private fun observeViewModel() {
        viewModel.wallLiveData.observe(this, Observer { resp ->
            if (resp == null) {
                ToastUtils2.showShort("暂无卡墙数据")
                return@Observer
            }
            bindWall(resp)
        })
        viewModel.wallErrLiveData.observe(this, Observer { msg ->
            ToastUtils2.showShort(msg ?: "卡墙加载失败，请稍后重试")
        })
    }

    /**
     * Order matters: the theme colours must be set before bindTabs styles the tabs, and cardGroups
     * must be filled before bindTabs and bindGroups read it. The final post waits for layout so
     * the header offsets are real values and not zero.
     */
    private fun bindWall(resp: UserCardWallResp) {
        applyTheme(resp.defaultTheme)
        bindUserInfo(resp)
        setBannerImage(resp)
        cardGroups = resp.cardWallList.orEmpty().filterNotNull()
        selectedTab = 0
        bindTabs()
        bindGroups(resp)
        binding.nsvContent.post { syncHeaderOnLayout() }
    }

    private fun applyTheme(theme: IdolCardDefaultTheme?) {
        // The wall-specific page colour wins over the general pageBgColor; the fixed default is
        // used only when neither parses.
        pageBgColor = (theme?.wallPageBg ?: theme?.pageBgColor).parseColorOr("#9E79E3")
        tabBgColor = theme?.wallTabBg.parseColorOr("#1A222222")
        tabTextColor = theme?.wallTabText.parseColorOr("#FFFFFF")
        activeTabBgColor = theme?.wallActiveTabBg.parseColorOr("#FFFFFF")
        activeTabTextColor = theme?.wallActiveTabText.parseColorOr("#222222")
        binding.root.setBackgroundColor(pageBgColor)
        binding.nsvContent.setBackgroundColor(Color.TRANSPARENT)
        binding.stickyTabContainer.setBackgroundColor(pageBgColor)
        // If the operation bar has no colour of its own, it takes the page colour.
        binding.operationBar.setBackgroundColor(ColorParser.parseColor(theme?.operationBgColor) ?: pageBgColor)
        ColorParser.parseGradientDrawable(theme?.operationShadow)?.let {
            binding.operationShadow.background = it
        }
        headerDrawable = createHeaderDrawable(theme)
        binding.titleBar.background = headerDrawable
        // A new header drawable starts fully opaque, so it is set straight away to the alpha that
        // matches the current scroll position.
        updateHeaderAlpha(binding.nsvContent.scrollY)
        ColorParser.parseColor(theme?.operationButtonBg)?.let { binding.tvDrawNow.tint(it) }
        ColorParser.parseColor(theme?.operationButtonText)?.let { binding.tvDrawNow.setTextColor(it) }
    }

    private fun bindUserInfo(resp: UserCardWallResp) {
        binding.tvUserName.text = resp.userName.orEmpty()
        ImageLoader.loadAvatar(binding.ivAvatar, resp.userAvatar.orEmpty())
        val progress = resp.cardProcess ?: 0
        val total = resp.totalCardCount ?: 0
        binding.tvProgress.text = "$progress/$total"
        // This is posted because progressTrack has no width until layout, and updateProgress sizes
        // the fill from that width.
        binding.progressContainer.post { updateProgress(total, progress, resp) }
    }

    private fun setBannerImage(resp: UserCardWallResp) {
        binding.ivBanner.setImageResource(R.drawable.i5)
    }

    private fun updateProgress(total: Int, progress: Int, resp: UserCardWallResp) {
        // For example, progress 3 of total 12 on a 300px track gives a 75px fill. A total of 0
        // gives an empty bar, and progress above the total is capped at the full track.
        val ratio = if (total > 0) progress.toFloat() / total.toFloat() else 0f
        val maxWidth = binding.progressTrack.width
        val targetWidth = (maxWidth * ratio.coerceIn(0f, 1f)).roundToInt()
        binding.progressFill.layoutParams = binding.progressFill.layoutParams.apply { width = targetWidth }
        // Decorations are laid out here, not in bindWall, because they also need the measured
        // track width.
        renderDecorations(resp.decorationConfig.orEmpty().filterNotNull(), total)
    }

    private fun renderDecorations(list: List<CardWallDecorationConfig>, totalCount: Int) {
        // Clearing first stops markers from piling up when the wall is bound more than once; it
        // also leaves the container empty when there is nothing to draw.
        binding.flDecorationContainer.removeAllViews()
        if (totalCount <= 0 || list.isEmpty()) {
            return
        }
        val barWidth = binding.progressTrack.width
        if (barWidth <= 0) {
            return
        }
        val barLeft = binding.progressTrack.left
        list.forEach {
            // Entries without a step are skipped, since they have no position on the bar.
            val step = it.step ?: return@forEach
            val ratio = (step.toFloat() / totalCount.toFloat()).coerceIn(0f, 1f)
            // For example, with barLeft 20, barWidth 300, step 6 and total 12, x = 20 + 150 = 170.
            // A step larger than the total is pinned to the right end.
            val x = (barLeft + barWidth * ratio).roundToInt().coerceIn(barLeft, barLeft + barWidth)
            val iconSize = dp(32)
            val dotSize = dp(8)
            val lineWidth = dp(4)
            // The 32dp icon is centred horizontally on x.
            val icon = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            val iconParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
                leftMargin = x - iconSize / 2
                topMargin = dp(4)
            }
            binding.flDecorationContainer.addView(icon, iconParams)
            ImageLoader.loadImage(icon, it.decorationImage.orEmpty())

            val flagBg = ImageView(this).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.j5)
            }
            val flagBgParams = FrameLayout.LayoutParams(dp(24), dp(12)).apply {
                // The small flag background starts just to the right of the marker position.
                leftMargin = x + dp(2)
                topMargin = 0
            }
            binding.flDecorationContainer.addView(flagBg, flagBgParams)

            val redDot = View(this).apply {
                background = createRoundDrawable("#FC573F".toColorInt(), 100)
            }
            // The red dot sits on the bar, and the 4dp white dot below is layered on top of it
            // because it is added afterwards.
            val redDotParams = FrameLayout.LayoutParams(dotSize, dotSize).apply {
                leftMargin = x - dotSize / 2
                topMargin = dp(40)
            }
            binding.flDecorationContainer.addView(redDot, redDotParams)

            val whiteLine = View(this).apply {
                background = createRoundDrawable(Color.WHITE, 100)
            }
            val lineParams = FrameLayout.LayoutParams(lineWidth, lineWidth).apply {
                leftMargin = x - lineWidth / 2
                topMargin = dp(42)
            }
            binding.flDecorationContainer.addView(whiteLine, lineParams)

            // 负责文字标签
            val label = TextView(this).apply {
                text = "集齐${step}款"
                setTextColor("#222222".toColorInt())
                textSize = 10f
                gravity = Gravity.CENTER
                includeFontPadding = false
                // The label is measured with no width limit to find its natural text width, so it
                // can be centred on x before layout.
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
            }
            // If measuring gives no width, 60dp is used so the label still shows and stays
            // centred.
            val labelWidth = label.measuredWidth.takeIf { it > 0 } ?: dp(60)
            val labelParams = FrameLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = x - labelWidth / 2
                topMargin = dp(52)
            }
            binding.flDecorationContainer.addView(label, labelParams)
        }
    }

    private fun bindGroups(resp: UserCardWallResp) {
        binding.llCardGroups.removeAllViews()
        groupHeaderViews.clear()
        // The set-card back image is preferred, then the flashcard back; every grid and preview on
        // the page shares this URL.
        val reverseUrl = resp.productImages?.setCardsReverse ?: resp.productImages?.flashcardsReverse
        cardGroups.forEachIndexed { index, group ->
            val header = createGroupHeader(group)
            // Only headers after the first get a top gap, so the first group sits directly under
            // the tabs.
            if (index > 0) {
                (header.layoutParams as LinearLayout.LayoutParams).topMargin = dp(20)
            }
            binding.llCardGroups.addView(header)
            groupHeaderViews.add(header)
            // Each group gets its own three-column grid inside the outer scroll view. With nested
            // scrolling turned off, the outer NestedScrollView does all the scrolling.
            val recyclerView = RecyclerView(this).apply {
                layoutManager = GridLayoutManager(this@MyFlashSetWallActivity, 3)
                val adapter = IdolSetWallAdapter(reverseUrl, -1, group.cardType).apply {
                    // Tapping a card opens the preview with the same back-image URL the grid uses.
                    setOnItemClickListener { card -> showPreviewDialog(card, reverseUrl) }
                }
                adapter.setItems(group.cardWallList?.filterNotNull())
                this.adapter = adapter
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                clipChildren = false
                clipToPadding = false
                addItemDecoration(
                    GridSpacingDecoration(
                        3,
                        dp(8),
                        dp(8),
                    )
                )
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(10)
            }
            binding.llCardGroups.addView(recyclerView, params)
        }
    }

    private fun bindTabs() {
        val types = buildTypeNames()
        binding.llInlineTabs.removeAllViews()
        binding.llStickyTabs.removeAllViews()
        if (types.isEmpty()) {
            binding.stickyTabContainer.visibility = View.GONE
            return
        }
        // Both tab rows are built from the same labels, and each view captures its index, so a tap
        // on either row selects the same group.
        types.forEachIndexed { index, label ->
            binding.llInlineTabs.addView(createTabView(label, index))
            binding.llStickyTabs.addView(createTabView(label, index))
        }
        // bindWall resets selectedTab to 0, and the clamp keeps it a valid index for the new list.
        selectTabIndex(selectedTab.coerceIn(0, types.size - 1))
    }

    private fun buildTypeNames(): List<String> {
        return cardGroups.map { group ->
            group.cardTypeStr?.takeIf { !it.isBlank() } ?: group.cardType.toCardTypeName()
        }
    }

    private fun createGroupHeader(group: CardWallGroup): TextView {
        val drawCount = group.drawCount ?: 0
        // If the group has no card count, the header total is the number of entries in its card
        // list.
        val totalCount = group.cardCount ?: group.cardWallList.orEmpty().size
        val typeName = group.cardTypeStr?.takeIf { !it.isBlank() } ?: group.cardType.toCardTypeName()
        return TextView(this).apply {
            text = "$typeName（$drawCount/$totalCount）"
            setTextColor(Color.WHITE)
            textSize = 16f
            setTypeface(Typeface.DEFAULT_BOLD)
            includeFontPadding = false
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun createTabView(label: String, index: Int): TextView {
        return TextView(this).apply {
            text = label
            textSize = 14f
            gravity = Gravity.CENTER
            includeFontPadding = false
            setPadding(dp(12), dp(6), dp(12), dp(6))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(32)
            ).apply {
                marginEnd = dp(8)
            }
            setOnClickListener { selectTab(index) }
        }
    }

    /**
     * Card types 4, 5 and 6 have their own names; any other value, including null, is shown as the
     * generic set label.
     */
    private fun Int?.toCardTypeName(): String = when (this) {
        4 -> "SSR特藏卡"
        5 -> "SR生日卡"
        6 -> "R主演卡"
        else -> "套卡"
    }

    /**
     * Highlights the tab at once, then scrolls the content so the group header sits just below the
     * title bar and sticky tabs.
     */
    private fun selectTab(index: Int) {
        selectedTab = index
        selectTabIndex(index)
        scrollSuppressed = true
        val target = groupHeaderViews.getOrNull(index) ?: return
        val selectedTop = getOffsetInContent(target)
        // For example, a header 900px into the content with a 200px header offset scrolls to 700;
        // headers near the top clamp the target to 0.
        val scrollTo = (selectedTop - getHeaderOffset()).coerceAtLeast(0)
        binding.nsvContent.smoothScrollTo(0, scrollTo)
        // Tab tracking is turned back on after 360 ms, once the smooth scroll has finished.
        binding.nsvContent.postDelayed({
            scrollSuppressed = false
        }, 360)
    }

    /**
     * This only restyles and scrolls the tab rows, never the content, so updateCurrentTab can call
     * it while the user is scrolling.
     */
    private fun selectTabIndex(index: Int) {
        selectedTab = index
        styleTabs(binding.llInlineTabs, index)
        styleTabs(binding.llStickyTabs, index)
        scrollBothTabs(index)
    }

    private fun styleTabs(container: LinearLayout, selectedIndex: Int) {
        container.children.forEachIndexed { index, view ->
            (view as? TextView)?.let {
                val selected = index == selectedIndex
                it.setTextColor(if (selected) activeTabTextColor else tabTextColor)
                it.setTypeface(if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                it.background = createRoundDrawable(if (selected) activeTabBgColor else tabBgColor, 30)
            }
        }
    }

    private fun scrollBothTabs(index: Int) {
        scrollTabIntoView(binding.hsvInlineTabs, binding.llInlineTabs, index)
        scrollTabIntoView(binding.hsvStickyTabs, binding.llStickyTabs, index)
    }

    private fun scrollTabIntoView(scrollView: HorizontalScrollView, container: LinearLayout, index: Int) {
        val target = container.getChildAt(index) ?: return
        // The tab is placed with a 16dp gap to its left; tabs near the start clamp the scroll to
        // 0.
        val left = (target.left - dp(16)).coerceAtLeast(0)
        scrollView.smoothScrollTo(left, 0)
    }

    private fun showPreviewDialog(card: IdolSetCardCode, reverseUrl: String?) {
        // Looking up the fragment tag stops fast repeated taps from opening more than one preview.
        if (supportFragmentManager.findFragmentByTag("FlashSetWallPreviewDialogFragment") != null) return
        val dialog = FlashSetWallPreviewDialogFragment.create(card, reverseUrl)
        dialog.show(supportFragmentManager, "FlashSetWallPreviewDialogFragment")
    }

    private fun updateStickyVisibility(scrollY: Int) {
        // With no tabs there is nothing to pin, so the sticky row stays hidden.
        if (binding.llInlineTabs.childCount == 0) {
            binding.stickyTabContainer.visibility = View.GONE
            return
        }
        val inlineTop = getOffsetInContent(binding.inlineTabContainer)
        // The sticky row appears as soon as the inline row's top would scroll under the title bar.
        val threshold = inlineTop - binding.titleBar.height
        val shouldShow = scrollY >= threshold
        if (shouldShow && binding.stickyTabContainer.visibility != View.VISIBLE) {
            // When the sticky row is about to appear, it copies the inline row's horizontal scroll
            // so it matches the row it replaces.
            binding.hsvStickyTabs.scrollX = binding.hsvInlineTabs.scrollX
        }
        binding.stickyTabContainer.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun updateCurrentTab(scrollY: Int) {
        if (groupHeaderViews.isEmpty()) return
        // The extra 12dp lets a header count as reached slightly before it touches the bottom of
        // the pinned header area.
        val currentTop = scrollY + getHeaderOffset() + dp(12)
        // This picks the last header at or above that line. Above the first header, indexOfLast
        // returns -1, which is raised to 0. For example, headers at 400 and 1200 with currentTop
        // 900 select index 0.
        val index = groupHeaderViews.indexOfLast { getOffsetInContent(it) <= currentTop }.coerceAtLeast(0)
        if (index != selectedTab) {
            selectTabIndex(index)
        }
    }

    private fun updateHeaderAlpha(scrollY: Int) {
        val drawable = headerDrawable ?: return
        // For example, with a 3px dp factor, scrollY 216px gives (216 - 72) / 288 = 0.5, so the
        // alpha is 128.
        val ratio = ((scrollY - fadeStartPx).toFloat() / fadeRangePx.toFloat()).coerceIn(0f, 1f)
        drawable.alpha = (255 * ratio).roundToInt()
    }

    /**
     * This runs after layout so the sticky row and the selected tab match the scroll position once
     * the wall is rebound.
     */
    private fun syncHeaderOnLayout() {
        updateStickyVisibility(binding.nsvContent.scrollY)
        updateCurrentTab(binding.nsvContent.scrollY)
    }

    private fun createHeaderDrawable(theme: IdolCardDefaultTheme?): GradientDrawable {
        val start = ColorParser.parseColor(theme?.headStartColor)
        val end = ColorParser.parseColor(theme?.headEndColor)
        // A left-to-right gradient is used only when both colours parse; otherwise the header is a
        // solid page colour.
        return if (start != null && end != null) {
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(start, end))
        } else {
            GradientDrawable().apply { setColor(pageBgColor) }
        }
    }

    private fun getHeaderOffset(): Int {
        // While the sticky container is hidden or not yet measured its height is 0, so the
        // dimension resource is used in its place.
        val titleHeight = binding.stickyTabContainer.height.takeIf { it > 0 } ?: titleBarHeight
        return titleHeight + binding.titleBar.height
    }

    /**
     * The offset is built by adding each view's top while walking up the parents to
     * contentContainer. A null view gives 0. If the view is not inside contentContainer, the walk
     * stops at the root and returns the offset so far.
     */
    private fun getOffsetInContent(view: View?): Int {
        var targetView = view ?: return 0
        var offset = 0
        while (targetView != binding.contentContainer) {
            offset += targetView.top
            val parent = targetView.parent as? View ?: break
            targetView = parent
        }
        return offset
    }

    private fun createRoundDrawable(color: Int, radiusDp: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = dp(radiusDp).toFloat()
        }
    }

    private fun View.tint(color: Int) {
        // The background is mutated before tinting so the tint stays off any drawable shared with
        // other views. A view with no background just gets the colour as a plain fill.
        val drawable = background?.mutate() ?: run {
            setBackgroundColor(color)
            return
        }
        drawable.setTint(color)
        background = drawable
    }

    private fun dp(value: Int): Int = SDDisplayHelper.dpToPx(value)

    /**
     * The default string is used whenever the value is null or cannot be parsed.
     */
    private fun String?.parseColorOr(default: String): Int {
        return ColorParser.parseColor(this) ?: default.toColorInt()
    }

    /**
     * When productId is null no extra is added, and the screen then closes itself in initData.
     */
    companion object Launcher {
        fun start(context: Context, productId: Long?) {
            val intent = Intent(context, MyFlashSetWallActivity::class.java).apply {
                putLongExtraIfNotNull("productId", productId)
            }
            context.startActivity(intent)
        }
    }
}
