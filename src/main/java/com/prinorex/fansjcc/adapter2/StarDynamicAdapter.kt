/*
 * Feeds a RecyclerView with a celebrity's activity summary, one row per StarDynamicResp, and picks
 * each row's layout from the item's category string. getItemViewType turns categories into small
 * codes and hands "LATEST_DYNAMIC" rows to StarFootPrintItemBinder. onCreateViewHolder wraps the
 * first of those rows in a container that has a clickable header. onBindViewHolder sends every
 * other holder to a per-category bind method in DynamicViewHolder. That method colors keywords in
 * the text, sets up a nested horizontal list through one of the small adapters declared below, and
 * wires clicks to Navigator and activity starters. The actor name and a fallback celebrity id come
 * from the constructor and are used wherever a response has no id of its own.
 */
package com.prinorex.fansjcc.adapter2

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.charity2.CharityActorProjectAdapter
import com.prinorex.fansjcc.charity3.CharityNavigator
import com.prinorex.fansjcc.contribute.MonthPairMapper
import com.prinorex.fansjcc.data.mapper.ActorCharityProjectMapper
import com.prinorex.fansjcc.data.params.ActorResCalendarParams
import com.prinorex.fansjcc.data.params.HomePageParams
import com.prinorex.fansjcc.data.response.ActorScrapbookModuleItem
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.data.response.ItemCheckinDate
import com.prinorex.fansjcc.data.response.ItemCheckinUser
import com.prinorex.fansjcc.data.response.ItemDyMedia
import com.prinorex.fansjcc.data.response.ItemGroupStarlightGather
import com.prinorex.fansjcc.data.response.ItemPowerCampaignList
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.StarDynamicResp
import com.prinorex.fansjcc.databinding.ItemStarDynamicCharityBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicCheckinBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicCreatePowerGroupBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicCreatePowerThumbBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicExchangeBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicFanLevelBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicGroupAvatarBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicGroupGatherBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicInteractionBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicLatestEntryContainerBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicPostsBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicPostsThumbBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicScrapbookBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicScrapbookThumbBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicSendStarlightBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicShortDramaBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicSupportPowerAvatarBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicSupportPowerGroupBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicTextBannerBinding
import com.prinorex.fansjcc.databinding.ItemStarDynamicUserAvatarWithNameBinding
import com.prinorex.fansjcc.decoration.GridSpacingDecoration
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.activity.homepage.ActorScrapbookListActivity
import com.prinorex.fansjcc.activity.homepage.HomePageActivity
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.applyHorizontalGradientColors
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.StarlightBalanceManager
import com.prinorex.fansjcc.sendmsg.BookCardBinder
import com.prinorex.fansjcc.short_drama.ShortDraRecommendRankActivity
import java.util.Locale

/**
 * dataList is only read by position here, so a change to it reaches the screen only through the
 * usual adapter notify calls. resCalendarCelebrityId stands in for a missing response celebrityId
 * when navigating. It is also the id the scrapbook list and resource calendar always use. Either
 * click action may be null, and then its header or footprint "more" tap does nothing.
 */
class StarDynamicAdapter(

    private val dataList: List<StarDynamicResp>,
    private val actorName: String,
    private val resCalendarCelebrityId: String,
    private val headerClickAction: (() -> Unit)?,
    private val moreClickAction: (() -> Unit)?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Decides whether scrapbook titles need one line or two, so every card in a row can
         * reserve the same height. Each title is trimmed, and a blank one becomes "--", as the
         * card itself shows it. It is then laid out at 12sp in a centered StaticLayout 87dp wide.
         * The first title that wraps returns 2 at once; otherwise the result is 1, and an empty
         * list also gives 1.
         */
        private fun computeScrapbookLines(context: Context, list: List<ActorScrapbookModuleItem>): Int {
            if (list.isEmpty()) return 1
            // The 87dp width and 12sp size define the measuring box. A title counts as two lines
            // only if it wraps inside this box, so these values must follow the card's title view.
            val maxWidthPx = SDDisplayHelper.dpToPx(87)
            val textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics)
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = textSizePx }
            list.forEach { item ->
                val raw = (item.scrapbookName ?: "").trim()
                val text = if (raw.isEmpty()) "--" else raw
                // The line cap is 2 because only "more than one line" matters, and the layout
                // never needs to measure further.
                val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, maxWidthPx)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setIncludePad(false)
                    .setMaxLines(2)
                    .build()
                if (layout.lineCount > 1) return 2
            }
            return 1
        }
    }

    /**
     * Adapts the zero-argument more action to the per-item listener that
     * StarFootPrintItemBinder.bindViewHolder receives, ignoring which item was tapped. It stays
     * null when no action was given.
     */
    private val moreClickListener: ((FootPrintRenderItem) -> Unit)? = moreClickAction?.let { action ->
        { _: FootPrintRenderItem -> action() }
    }

    /**
     * Runs after every bind, because a recycled view keeps the visibility and padding of its
     * previous position. The last row hides R.id.hG and gets 30dp bottom padding on R.id.gG; every
     * other row shows it and gets 16dp. Both lookups are null-safe, so a layout without these ids
     * is left untouched.
     */
    private fun updateItemSpacing(view: View, position: Int) {
        val isLast = position == itemCount - 1
        view.findViewById<View>(R.id.hG)?.visibility = if (isLast) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.gG)?.let { decorator ->
            val bottomPx = SDDisplayHelper.dpToPx(if (isLast) 30 else 16)
            decorator.setPadding(decorator.paddingLeft, decorator.paddingTop, decorator.paddingRight, bottomPx)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Maps the category to layout codes 1 to 14, and both charity categories share 14. A null
     * category becomes "" and, like any unknown one, yields 99. onCreateViewHolder and bindItem
     * both treat 99 as posts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList.getOrNull(position)?.category.orEmpty()) {
            "CHECKIN" -> 1
            "CREATE_POWER_GROUP" -> 2
            "EXCHANGE_RESOURCE" -> 3
            "INTERACTION" -> 4
            "POSTS" -> 5
            "SEND_STARLIGHT" -> 6
            "SUPPORT_POWER_GROUP" -> 7
            "SHORT_DRAMA" -> 8
            "GROUP_STARLIGHT_GATHER" -> 9
            "FOLLOW" -> 10
            "FAN_LEVEL" -> 11
            "ACTOR_LIKE" -> 12
            "SCRAPBOOK_SYNC_HOME" -> 13
            "LOVE_CHARITY_HOME", "CHARITY_PROJECT" -> 14
            "LATEST_DYNAMIC" -> {
                // The footprint code comes from the operate, comment and like types of the same
                // item. onCreateViewHolder treats any code of 1001 or more as a footprint layout.
                val base = StarFootPrintItemBinder.viewTypeOf(
                    dataList.getOrNull(position)?.operateType,
                    dataList.getOrNull(position)?.commentData?.commentType,
                    dataList.getOrNull(position)?.likeData?.likeType
                )
                // 首项加 2000，使用带入口头部的容器布局
                if (position == 0) base + 2000 else base
            }
            else -> 99
        }
    }

    /**
     * Opens the fan ranking for one month. offset is handed to MonthPairMapper.monthToPair for the
     * date key and title, and a null pair ends the call quietly. The celebrity id comes from the
     * response, or else from the constructor fallback; an empty result also ends the call. The
     * request is marked as the current month and uses StarlightBalanceManager's first rank id, or
     * 0 when that is null.
     */
    private fun openMonthRank(view: View, resp: StarDynamicResp, offset: Int) {
        val (dateKey, title) = MonthPairMapper.monthToPair(offset) ?: return
        val celebrityId = resp.celebrityId?.takeIf { it.isNotEmpty() } ?: resCalendarCelebrityId
        if (celebrityId.isEmpty()) return
        val itemData = GetMonthRankListResponse().apply {
            this.celebrityId = celebrityId
            this.celebrityNickname = actorName
            this.isIsCurrentMonth = true
        }
        Navigator.openUserFanDkp(view.context, itemData, StarlightBalanceManager.getInstance().firstRankId ?: 0, 0, dateKey, title)
    }

    /**
     * A LatestEntryHolder exists only for the codes that getItemViewType raises by 2000 for a
     * LATEST_DYNAMIC item at position 0. Every other holder re-derives its code from the position.
     * That matches the code it was created with as long as the item there has not changed
     * category.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LatestEntryHolder -> holder.bindEntry(dataList[position])
            is DynamicViewHolder -> holder.bindItem(dataList[position], getItemViewType(position))
        }
        // Spacing is applied to both holder kinds, after the content bind.
        updateItemSpacing(holder.itemView, position)
    }

    /**
     * The checks run from the highest range down. Container codes (2000 and up) are also at least
     * 1001, so testing 1001 first would lose the header container. For example, if viewTypeOf gave
     * 1005 for the first row, 3005 arrives here and 3005 - 2000 = 1005 selects the inner layout.
     * The footprint view is inflated into entryContainer once, and the holder keeps it for later
     * binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType >= 2000) {
            val containerBinding = ItemStarDynamicLatestEntryContainerBinding.inflate(inflater, parent, false)
            val baseType = viewType - 2000
            val footPrintView = inflater.inflate(StarFootPrintItemBinder.layoutIdOf(baseType), containerBinding.entryContainer, false)
            containerBinding.entryContainer.addView(footPrintView)
            return LatestEntryHolder(containerBinding, baseType, footPrintView)
        }
        if (viewType >= 1001) {
            val view = inflater.inflate(StarFootPrintItemBinder.layoutIdOf(viewType), parent, false)
            return DynamicViewHolder(view)
        }
        // Codes 10 and 12 share one layout, because follow and actor-like both bind
        // ItemStarDynamicTextBannerBinding and differ only in icon and text. The else branch
        // inflates the posts layout, matching bindItem's fallback.
        val layoutId = when (viewType) {
            1 -> R.layout.Ec
            2 -> R.layout.Gc
            3 -> R.layout.Ic
            4 -> R.layout.Mc
            5 -> R.layout.Pc
            6 -> R.layout.Tc
            7 -> R.layout.Wc
            8 -> R.layout.Uc
            9 -> R.layout.Lc
            10 -> R.layout.Xc
            11 -> R.layout.Jc
            12 -> R.layout.Xc
            13 -> R.layout.Rc
            14 -> R.layout.Dc
            else -> R.layout.Pc
        }
        val view = inflater.inflate(layoutId, parent, false)
        return DynamicViewHolder(view)
    }

    /**
     * Holder for the first LATEST_DYNAMIC row: an entry header above one footprint view that was
     * added to the container when the holder was built.
     */
    inner class LatestEntryHolder(
        private val binding: ItemStarDynamicLatestEntryContainerBinding,
        private val baseType: Int,
        private val footPrintView : View
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindEntry(item: StarDynamicResp) {
            // The title is the item's dynamicContent, painted with a three-stop horizontal
            // gradient.
            binding.entryBinding.titleText.text = item.dynamicContent.orEmpty()
            binding.entryBinding.titleText.applyHorizontalGradientColors(
                Color.parseColor("#FF6988"),
                Color.parseColor("#E041E8"),
                Color.parseColor("#8196FF")
            )
            // Tapping anywhere on the header runs headerClickAction; when it is null, nothing
            // happens.
            binding.entryBinding.root.setOnClickListener {
                headerClickAction?.invoke()
            }
            // 绑定 FootPrint 数据
            StarFootPrintItemBinder.bindViewHolder(footPrintView, baseType, StarFootPrintItemBinder.toFootPrintItem(item), moreClickListener)
        }
    }


    /**
     * Holder for every other row. Each bind method creates a fresh view binding over the reused
     * itemView. bindItem must therefore receive the same code onCreateViewHolder inflated for, or
     * the binding will not match the views.
     */
    inner class DynamicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(resp: StarDynamicResp, type: Int) {

            // Footprint codes skip the category switch and go straight to StarFootPrintItemBinder,
            // with the item converted to its footprint form.
            if (type >= 1001) {

                StarFootPrintItemBinder.bindViewHolder(itemView, type, StarFootPrintItemBinder.toFootPrintItem(resp), moreClickListener)
                return
            }
            when (type) {
                1 -> bindCheckin(resp)
                2 -> bindCreatePower(resp)
                3 -> bindMonthlyExchange(resp)
                4 -> bindInteraction(resp)
                5 -> bindPosts(resp)
                6 -> bindSendStarlight(resp)
                7 -> bindSupportPower(resp)
                8 -> bindShortDrama(resp)
                9 -> bindGroupGather(resp)
                10 -> bindFollow(resp)
                11 -> bindFanLevel(resp)
                12 -> bindActorLike(resp)
                13 -> bindScrapbook(resp)
                14 -> bindCharity(resp)
                else -> bindPosts(resp)
            }
        }

        /**
         * Shows the interaction count, with 0 for null, and a horizontal avatar row for the
         * interacting users. Null entries are dropped first, and the row's container is hidden
         * when none remain.
         */
        private fun bindInteraction(resp: StarDynamicResp) {
            val binding = ItemStarDynamicInteractionBinding.bind(itemView)
            val context = itemView.context
            binding.tvItemDynamicGood.text = (resp.interactionCount ?: 0).toString()
            val interactions = (resp.interactionUserList ?: emptyList()).filterNotNull()
            binding.llItemDynamicMessageBox.visibility = if (interactions.isEmpty()) View.GONE else View.VISIBLE
            if (interactions.isNotEmpty()) {
                // The layout manager and adapter are replaced on each non-empty bind, so a
                // recycled holder never shows the previous item's users. When the list is empty,
                // the old adapter stays but its container is hidden.
                binding.rvItemDynamicMessage.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvItemDynamicMessage.adapter = SupportPowerAvatarAdapter(interactions, resp.celebrityId.orEmpty())
            }

            // The icon opens the month ranking with offset 5, through a throttled click.
            setThrottledClick(binding.ivItemDynamicMessage) {
                openMonthRank(it, resp, 5)
            }
        }

        /**
         * A featured count above 0 shows the first and fifth text views and gives the second the
         * R.string.Eg label. At 0 or null, both views are hidden and R.string.Dg is used. Every
         * view is set in both branches, because the holder may come from a row that took the other
         * branch.
         */
        private fun bindPosts(resp: StarDynamicResp) {
            val binding = ItemStarDynamicPostsBinding.bind(itemView)
            val context = itemView.context
            binding.textThird.text = "${resp.postCount ?: 0} "
            val featuredCount = (resp.featuredPost ?: 0)
            if (featuredCount > 0) {
                binding.textSecond.setText(R.string.Eg)
                binding.textSecond.visibility = View.VISIBLE
                binding.textFirst.setText("$featuredCount ")
                binding.textFirst.visibility = View.VISIBLE
                binding.textFifth.visibility = View.VISIBLE
            } else {
                binding.textSecond.setText(R.string.Dg)
                binding.textSecond.visibility = View.VISIBLE
                binding.textFirst.visibility = View.GONE
                binding.textFifth.visibility = View.GONE
            }
            // Thumbnails appear only when at least one non-null media entry exists; otherwise the
            // whole media area is hidden.
            val mediaList = (resp.mediaList ?: emptyList()).filterNotNull()
            binding.sdLayout.visibility = if (mediaList.isEmpty()) View.GONE else View.VISIBLE
            if (mediaList.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = PostsThumbAdapter(mediaList)
            }

            // One lambda serves both the media area and the arrow image. openCelebrityHome decides
            // whether to switch tab in place or open a new page.
            val openCelebrity = { v: View -> openCelebrityHome(v, resp) }
            binding.sdLayout.setOnClickListener(openCelebrity)
            binding.imageSecond.setOnClickListener(openCelebrity)
        }

        /**
         * The header text puts actorName into R.string.Fg.
         */
        private fun bindScrapbook(resp: StarDynamicResp) {
            val binding = ItemStarDynamicScrapbookBinding.bind(itemView)
            val context = itemView.context
            binding.textSecond.text = context.getString(R.string.Fg, actorName)
            val books = (resp.scrapbooks ?: emptyList()).filterNotNull()
            // The count shown is scrapbookCount when present, otherwise the number of non-null
            // books received.
            val total = resp.scrapbookCount ?: books.size
            binding.textFirst.text =  total.toString()

            // The decoration is built with the book count floored at 1, so an empty list still
            // passes a positive value.
            val itemDecoration = GridSpacingDecoration(books.size.coerceAtLeast(1)).apply {
                setEdgeSpacing(
                    0, SDDisplayHelper.dpToPx(8),
                    SDDisplayHelper.dpToPx(0),
                    SDDisplayHelper.dpToPx(0)
                )

                setItemSpacing(
                    0, SDDisplayHelper.dpToPx(4),
                    SDDisplayHelper.dpToPx(0),
                    SDDisplayHelper.dpToPx(0)
                )
            }
            // Old decorations are removed first, because addItemDecoration adds to the ones
            // already there. Without this, every rebind of a recycled holder would stack one more
            // spacing.
            while (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(0)
            binding.recyclerView.addItemDecoration(itemDecoration)

            binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The line count is computed once per bind over all books and passed to every card, so
            // the titles of one row reserve equal height.
            val lines = computeScrapbookLines(itemView.context, books)
            binding.recyclerView.adapter = ScrapbookAdapter(books, lines)

            // Both the header area and the arrow open the scrapbook list for the constructor's
            // celebrity id and actor name, not the response's celebrityId.
            val openList = { ActorScrapbookListActivity.start(context, resCalendarCelebrityId, actorName) ; Unit }
            setThrottledClick(binding.layoutFirst) { openList() }
            setThrottledClick(binding.imageSecond) { openList() }

        }

        /**
         * A missing starlight count shows "0" and a missing unlock number shows "-".
         */
        private fun bindSendStarlight(resp: StarDynamicResp) {
            val binding = ItemStarDynamicSendStarlightBinding.bind(itemView)
            val context = itemView.context
            val starlightCount = resp.startLightCount?.toString() ?: "0"
            val unlockNum = resp.unlockStartLightMedalNum?.toString() ?: "-"
            val medalName = resp.medal.orEmpty().ifEmpty { context.getString(R.string.Lg) }
            // The short template, highlighting only the count, is used when the unlock number is
            // null or the medal name is empty. Otherwise the long template highlights the count
            // and unlock number in order, then the bracketed medal name.
            binding.text.text = if (resp.unlockStartLightMedalNum == null || resp.medal.isNullOrEmpty()) {
                val text = context.getString(R.string.Kg, starlightCount)
                text.highlightKeywords(listOf(starlightCount))
            } else {
                val text = context.getString(R.string.Jg, starlightCount, unlockNum, medalName)
                text.highlightWithMedal(listOf(starlightCount, unlockNum), medalName)
            }

            val users = (resp.sendStarLightUserList ?: emptyList()).filterNotNull()
            binding.sdLayout.visibility = if (users.isEmpty()) View.GONE else View.VISIBLE
            if (users.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = SupportPowerAvatarAdapter(users, resp.celebrityId.orEmpty())
            }
            // The image opens the month ranking with offset 1.
            setThrottledClick(binding.imageSecond) {
                openMonthRank(it, resp, 1)
            }
        }

        /**
         * rankValue falls back to "-", which makes topLabel "Top-". The period word and the "Top"
         * label are colored with R.color.e0 through highlightSimple, in that order.
         */
        private fun bindShortDrama(resp: StarDynamicResp) {
            val binding = ItemStarDynamicShortDramaBinding.bind(itemView)
            val context = itemView.context
            val rankValue = resp.shortDramaRanking?.toString() ?: "-"
            // The period wording comes from shortDramaRankingType, matched without regard to case.
            val rankPeriod = formatRankPeriod(resp.shortDramaRankingType)
            val topLabel = "Top$rankValue"
            val text = context.getString(R.string.Mg, actorName, rankPeriod, rankValue)
            binding.text.text = text.highlightSimple(listOf(rankPeriod, topLabel))

            val users = (resp.shortDramaUserList ?: emptyList()).filterNotNull()
            binding.sdLayout.visibility = if (users.isEmpty()) View.GONE else View.VISIBLE
            if (users.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = SupportPowerAvatarAdapter(users, resp.celebrityId.orEmpty())
            }
            // The rank page needs shortDramaId. Without it, tapping the image or the avatar area
            // does nothing.
            val openRank: (View) -> Unit = {
                resp.shortDramaId?.let { id ->
                    it.context.let { ctx ->
                        ShortDraRecommendRankActivity.Launcher.start(ctx, id)
                    }
                }
            }
            setThrottledClick(binding.imageSecond, block = openRank)
            setThrottledClick(binding.sdLayout, block = openRank)
        }

        /**
         * The count defaults to 0. The avatar row is hidden when no supporters remain after nulls
         * are dropped.
         */
        private fun bindSupportPower(resp: StarDynamicResp) {
            val binding = ItemStarDynamicSupportPowerGroupBinding.bind(itemView)
            binding.sdTextView1.text = itemView.context.getString(R.string.Qg, actorName)
            binding.sdTextView2.text = (resp.supportCount ?: 0).toString()

            val supportList = (resp.supportUserList ?: emptyList()).filterNotNull()
            binding.sdLinearLayout.visibility = if (supportList.isEmpty()) View.GONE else View.VISIBLE
            if (supportList.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = SupportPowerAvatarAdapter(supportList, resp.celebrityId.orEmpty())
            }

        }

        /**
         * campaignCount arrives as a string, so it is trimmed and shown as it is, with "0" for
         * null. The list is cut to its first 10 non-null campaigns. Unlike the other rows, the
         * adapter is set even when the list is empty.
         */
        private fun bindCreatePower(resp: StarDynamicResp) {
            val binding = ItemStarDynamicCreatePowerGroupBinding.bind(itemView)
            binding.secondText.text = itemView.context.getString(R.string.zg, actorName)

            binding.firstText.text = (resp.campaignCount ?: "0").trim()

            val campaigns = (resp.powerCampaignList ?: emptyList()).filterNotNull().take(10)
            binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = CreatePowerAdapter(campaigns)
        }

        /**
         * The exchange count defaults to 0, and the check-in dates, with nulls removed, fill the
         * time and label views.
         */
        private fun bindMonthlyExchange(resp: StarDynamicResp) {
            val binding = ItemStarDynamicExchangeBinding.bind(itemView)
            binding.tvDynamicExchangeRecommendNumber.text = (resp.monthlyExchangeCount ?: 0).toString()
            val checkinDates = (resp.checkinDates ?: emptyList()).filterNotNull()
            bindExchangeDates(binding, checkinDates)
            // The calendar date is worked out at click time. The calendar opens for the
            // constructor's celebrity id at the year-month of the first check-in, or with an empty
            // string when that date is missing or badly formed.
            binding.llDynamicExchange.setOnClickListener {
                val dateForCalendar = extractCalendarDate(resp)
                val params = ActorResCalendarParams(resCalendarCelebrityId, actorName, dateForCalendar)
                Navigator.openActorResCalendar(it.context, params)
            }

        }

        /**
         * formatFanCounts supplies both the line and its numbers. When neither count is positive,
         * the text is empty and no spans are made.
         */
        private fun bindFanLevel(resp: StarDynamicResp) {
            val binding = ItemStarDynamicFanLevelBinding.bind(itemView)
            val (levelText, keywords) = formatFanCounts(resp.goldFanCount, resp.diamondFanCount)
            binding.tvDynamicLevelInfo.text = if (levelText.isEmpty()) "" else levelText.highlightKeywords(keywords)

            // This row uses UserAvatarAdapter, which shows names and rank badges, rather than the
            // plain avatar adapter.
            val levelUsers = (resp.levelUserList ?: emptyList()).filterNotNull()
            binding.llDynamicLevelIcLayout.visibility = if (levelUsers.isEmpty()) View.GONE else View.VISIBLE
            if (levelUsers.isNotEmpty()) {
                binding.rvDynamicLevelLabelList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvDynamicLevelLabelList.adapter = UserAvatarAdapter(levelUsers, resp.celebrityId.orEmpty())
            }
            // The tag and its container share one handler, which opens the month ranking with
            // offset 8.
            val onLevelClick: (View) -> Unit = { openMonthRank(it, resp, 8) }
            setThrottledClick(binding.llDynamicLevelIc, block = onLevelClick)
            setThrottledClick(binding.llDynamicLevelIcLayout, block = onLevelClick)
        }

        /**
         * resetBannerLeft sets the icon and clears background and tint first. Follow and
         * actor-like rows share one layout, and a recycled holder may last have shown the other
         * row.
         */
        private fun bindFollow(resp: StarDynamicResp) {
            val binding = ItemStarDynamicTextBannerBinding.bind(itemView)
            resetBannerLeft(binding)
            val context = itemView.context
            // The count goes through NumberFormatter.formatCount. The same formatted string is the
            // keyword, so the span lands on what is displayed.
            val countText = NumberFormatter.formatCount(resp.followCount ?: 0)
            // An unlock number of null or 0 uses only the count template. Otherwise an empty medal
            // name falls back to "--", which highlightWithMedal skips.
            binding.sdTextView.text = if (!hasMedal(resp.unlockFollowMedalNum)) {
                val text = context.getString(R.string.Bg, countText)
                text.highlightKeywords(listOf(countText))
            } else {
                val medal = resp.unlockFollowMedalNum.toString()
                val medalName = resp.medal.orEmpty().ifEmpty { "--" }
                val text = context.getString(R.string.Ag, countText, medal, medalName)
                text.highlightWithMedal(listOf(countText, medal), medalName)
            }
        }

        /**
         * Works like bindFollow with the other icon. The unlock number prefers
         * unlockActorLikeMedalNum and falls back to unlockFollowMedalNum, both in the check and in
         * the text shown.
         */
        private fun bindActorLike(resp: StarDynamicResp) {
            val binding = ItemStarDynamicTextBannerBinding.bind(itemView)
            resetBannerRight(binding)
            val context = itemView.context
            val countText = NumberFormatter.formatCount(resp.actorLikeCount ?: 0)
            binding.sdTextView.text = if (!hasMedal(resp.unlockActorLikeMedalNum ?: resp.unlockFollowMedalNum)) {
                val text = context.getString(R.string.vg, countText)
                text.highlightKeywords(listOf(countText))
            } else {
                val medal = (resp.unlockActorLikeMedalNum ?: resp.unlockFollowMedalNum).toString()
                val medalName = resp.medal.orEmpty().ifEmpty { "--" }
                val text = context.getString(R.string.ug, countText, medal, medalName)
                text.highlightWithMedal(listOf(countText, medal), medalName)
            }
        }

        /**
         * LOVE_CHARITY_HOME rows always build the title from the actor name and count
         * charityProjectCount. Their projects come from charityProjects through
         * ActorCharityProjectMapper.toBriefList.
         */
        private fun bindCharity(resp: StarDynamicResp) {
            val binding = ItemStarDynamicCharityBinding.bind(itemView)
            val isHome = resp.category == "LOVE_CHARITY_HOME"
            // CHARITY_PROJECT rows prefer charityFanGroupName, falling back to the same
            // actor-based title, count charityLitCount, and read charityProjectList directly.
            val projectName = if (isHome) {
                "${actorName}的粉丝团"
            } else {
                resp.charityFanGroupName.orEmpty().ifEmpty { "${actorName}的粉丝团" }
            }
            val count = if (isHome) (resp.charityProjectCount ?: 0) else (resp.charityLitCount ?: 0)
            val countText = count.toString()
            // The count is formatted into R.string.I0 as an Int, then searched as its decimal
            // string for the span.
            val template = itemView.context.getString(R.string.I0, projectName, count)
            binding.textView.text = template.highlightKeywords(listOf(countText))

            val projects = if (isHome) ActorCharityProjectMapper.toBriefList(resp.charityProjects?.filterNotNull()) else (resp.charityProjectList ?: emptyList()).filterNotNull()
            binding.recyclerView.visibility = if (projects.isEmpty()) View.GONE else View.VISIBLE
            // The header click is cleared on every bind, so only the project cards can be tapped,
            // even on a recycled holder.
            binding.layoutFirst.setOnClickListener(null)
            binding.layoutFirst.isClickable = false
            if (projects.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                // Each project card opens its brief through CharityNavigator.
                binding.recyclerView.adapter = CharityActorProjectAdapter(projects) { brief ->
                    CharityNavigator.openProjectBrief(itemView.context, brief)
                }
            }
        }

        /**
         * checkinCount is a string, and null or empty shows "0". The short or long template is
         * chosen as in bindSendStarlight, by unlock number and medal name.
         */
        private fun bindCheckin(resp: StarDynamicResp) {
            val binding = ItemStarDynamicCheckinBinding.bind(itemView)
            val context = itemView.context
            val dayCount = resp.checkinCount.orEmpty().ifEmpty { "0" }
            val unlockDays = resp.unlockCheckinMedalNum?.toString() ?: "-"
            val medalName = resp.medal.orEmpty().ifEmpty { context.getString(R.string.yg) }
            binding.textView.text = if (resp.unlockCheckinMedalNum == null || resp.medal.isNullOrEmpty()) {
                val text = context.getString(R.string.xg, dayCount)
                text.highlightKeywords(listOf(dayCount))
            } else {
                val text = context.getString(R.string.wg, dayCount, unlockDays, medalName)
                text.highlightWithMedal(listOf(dayCount, unlockDays), medalName)
            }

            val checkinUsers = (resp.checkinUserList ?: emptyList()).filterNotNull()
            binding.sdLayout.visibility = if (checkinUsers.isEmpty()) View.GONE else View.VISIBLE
            if (checkinUsers.isNotEmpty()) {
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = SupportPowerAvatarAdapter(checkinUsers, resp.celebrityId.orEmpty())
            }

            // The image opens the month ranking with offset 10.
            setThrottledClick(binding.imageSecond) {
                openMonthRank(it, resp, 10)
            }

        }

        /**
         * The count and the literal "Top30" are colored in that order. "Top30" is therefore
         * searched only after the position where the count was found.
         */
        private fun bindGroupGather(resp: StarDynamicResp) {
            val binding = ItemStarDynamicGroupGatherBinding.bind(itemView)
            val count = resp.groupStarlightGatherCount ?: 0
            val text = itemView.context.getString(R.string.Cg, count.toString())
            binding.tvItemDynamicGroupCount.text = text.highlightKeywords(listOf(count.toString(), "Top30"))

            val gatherList = (resp.groupStarlightGatherList ?: emptyList()).filterNotNull()
            // Group logos show only when the gather list has non-null entries; otherwise their
            // container is hidden.
            binding.llItemDynamicGroup.visibility = if (gatherList.isEmpty()) View.GONE else View.VISIBLE
            if (gatherList.isNotEmpty()) {
                binding.rvItemDynamicGroupGather.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvItemDynamicGroupGather.adapter = GroupAvatarAdapter(gatherList)
            }

        }

        /**
         * Clears the background and tint and sets the y3 icon, so state left by the follow banner
         * does not carry over.
         */
        private fun resetBannerRight(binding: ItemStarDynamicTextBannerBinding) {
            binding.frameLayout.setBackgroundResource(0)
            binding.imageView.setImageResource(R.drawable.y3)
            ImageViewCompat.setImageTintList(binding.imageView, null)
        }

        /**
         * Clears the background and tint and sets the x3 icon, so state left by the actor-like
         * banner does not carry over.
         */
        private fun resetBannerLeft(binding: ItemStarDynamicTextBannerBinding) {
            binding.frameLayout.setBackgroundResource(0)
            binding.imageView.setImageResource(R.drawable.x3)
            ImageViewCompat.setImageTintList(binding.imageView, null)
        }

        /**
         * Null and 0 both count as no medal, so a zero unlock number still picks the short
         * template.
         */
        private fun hasMedal(num: Int?): Boolean = !(num == null || num == 0)

        /**
         * Uppercases with Locale.ROOT, so "week" and "WEEK" both match. Null or any other value
         * gives R.string.Ng.
         */
        private fun formatRankPeriod(type: String?): String {
            val context = itemView.context
            return when (type?.uppercase(Locale.ROOT)) {
                "MONTH" -> context.getString(R.string.Og)
                "WEEK" -> context.getString(R.string.Pg)
                else -> context.getString(R.string.Ng)
            }
        }

        /**
         * The first entry fills the main time and label, with "--" for a missing entry or date.
         * The four views for a second entry show only when one exists and are hidden otherwise.
         * Later entries are ignored.
         */
        private fun bindExchangeDates(binding: ItemStarDynamicExchangeBinding, dates: List<ItemCheckinDate>) {
            val first = dates.getOrNull(0)
            binding.tvDynamicExchangeRecommendTime.text = first?.checkinDate.orEmpty().ifEmpty { "--" }
            binding.tvDynamicExchangeStatus.text = first.formatResourceLabel()
            val second = dates.getOrNull(1)
            val visibility = if (second == null) View.GONE else View.VISIBLE
            binding.tvDynamicExchangeStatusMinute.visibility = visibility
            binding.tvDynamicExchangeStatusHeadline.visibility = visibility
            binding.sdLlDynamicExchangeFgy.visibility = visibility
            binding.taDynamicExchangeFgy.visibility = visibility
            if (second != null) {
                binding.tvDynamicExchangeStatusMinute.text = second.checkinDate.orEmpty()
                binding.tvDynamicExchangeStatusHeadline.text = second.formatResourceLabel()
            }
        }

        /**
         * Builds the fan-level line from positive counts only, joined with "、", and returns the
         * bare numbers as keywords in display order. For gold 3 and diamond 3 the text is
         * "昨日新增3位金粉、3位钻粉" with keywords ["3","3"]. applyHighlight finds the first "3" at index 4,
         * then searches from 5 and finds the second at 9. Counts of 0 and 0 return empty text and
         * an empty list.
         */
        private fun formatFanCounts(gold: Int?, diamond: Int?): Pair<String, List<String>> {
            val tags = mutableListOf<String>()
            val goldCount = gold ?: 0
            val diamondCount = diamond ?: 0
            if (goldCount > 0) tags.add("${goldCount}位金粉")
            if (diamondCount > 0) tags.add("${diamondCount}位钻粉")
            if (tags.isEmpty()) return "" to emptyList()
            val text = "昨日新增" + tags.joinToString("、")
            val keywords = buildList {
                if (goldCount > 0) add(goldCount.toString())
                if (diamondCount > 0) add(diamondCount.toString())
            }
            return text to keywords
        }

        /**
         * A null entry gives "--". Non-null resource point names are joined with "、". With no
         * names, the resource type name alone is shown, or "--" if it is empty too. Otherwise the
         * label is the type name, a full-width colon, then the names, even when the type name is
         * empty.
         */
        private fun ItemCheckinDate?.formatResourceLabel(): String {
            if (this == null) return "--"
            val names = (resourcePointNames ?: emptyList()).filterNotNull().joinToString("、")
            return if (names.isEmpty()) {
                resourceTypeName.orEmpty().ifEmpty { "--" }
            } else {
                val typeName = resourceTypeName.orEmpty()
                "$typeName：$names"
            }
        }

        // 取首个打卡日期的 "yyyy-MM" 部分
        private fun extractCalendarDate(resp: StarDynamicResp): String {
            val checkinDates = (resp.checkinDates ?: emptyList()).filterNotNull()
            val first = checkinDates.firstOrNull()?.checkinDate?.trim().orEmpty()
            // The value is used only if it has at least seven characters with '-' as the fifth.
            // Anything else gives an empty string, which is still passed on to the calendar
            // params.
            return if (first.length >= 7 && first.getOrNull(4) == '-') {
                first.take(7)
            } else {
                ""
            }
        }

        /**
         * Inside HomePageActivity, the tab titled by R.string.L7 is selected and the app bar
         * expanded instead of opening a new screen. Elsewhere, HomePageParams built with the
         * celebrity id and 3 opens the home page. If both the response id and the constructor id
         * are empty, the method stops before either path.
         */
        private fun openCelebrityHome(view: View, resp: StarDynamicResp) {
            val celebrityId = resp.celebrityId.orEmpty().ifEmpty { resCalendarCelebrityId }
            if (celebrityId.isEmpty()) return
            val activity = SDActivityUtils.getActivity(view)
            val homePage = activity as? HomePageActivity
            if (homePage != null) {
                val targetTitle = view.context.getString(R.string.L7)
                homePage.selectTabWithTitle(targetTitle)
                homePage.expandAppBar()
                return
            }
            val params = HomePageParams("", celebrityId, 3)
            Navigator.openHomePage(view.context, params)
        }

        // 扩展方法：高亮指定关键词（仅前景色）
        private fun String.highlightKeywords(keywords: List<String>): CharSequence {
            val sb = SpannableStringBuilder(this)
            applyHighlight(sb, this, keywords, R.color.n0)
            return sb
        }

        /**
         * Works like highlightKeywords, but colors with R.color.e0.
         */
        private fun String.highlightSimple(keywords: List<String>): CharSequence {
            val sb = SpannableStringBuilder(this)
            applyHighlight(sb, this, keywords, R.color.e0)
            return sb
        }

        /**
         * The count keywords are colored first with R.color.n0. The medal name, wrapped in 【】, is
         * then searched from the start of the text in a separate pass and colored with R.color.F.
         * An empty name or "--" adds no medal span.
         */
        private fun String.highlightWithMedal(keywords: List<String>, medalName: String): CharSequence {
            val sb = SpannableStringBuilder(this)
            applyHighlight(sb, this, keywords, R.color.n0)
            val medalText = medalName.takeIf { it.isNotEmpty() && it != "--" }
                ?.let { "【$it】" }
                ?: ""
            if (medalText.isNotEmpty()) {
                applyHighlight(sb, this, listOf(medalText), R.color.F)
            }
            return sb
        }

        /**
         * Colors the first match of each keyword in source, searching from where the previous
         * match ended, so repeated numbers land on successive occurrences. A keyword that is not
         * found leaves the search position unchanged, and empty keywords are skipped. source must
         * hold the same text as sb so the indices line up. The spans are exclusive at both ends.
         */
        private fun applyHighlight(
            sb: SpannableStringBuilder,
            source: String,
            keywords: List<String>,
            colorResId: Int
        ) {
            val foreground = ContextCompat.getColor(itemView.context, colorResId)
            var startOffset = 0
            keywords.forEach { keyword ->
                if (keyword.isEmpty()) return@forEach
                val index = source.indexOf(keyword, startOffset, ignoreCase = false)
                if (index >= 0) {
                    sb.setSpan(ForegroundColorSpan(foreground), index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    startOffset = index + keyword.length
                }
            }
        }
    }

    /**
     * Shows media thumbnails for the posts row; each item is a rounded image plus an overlay image
     * that shows only for videos.
     */
    class PostsThumbAdapter(
        private val medias: List<ItemDyMedia>
    ) : RecyclerView.Adapter<PostsThumbAdapter.PostsThumbHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostsThumbHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.Qc, parent, false)
            return PostsThumbHolder(view)
        }

        override fun onBindViewHolder(holder: PostsThumbHolder, position: Int) {
            holder.bindMedia(medias[position])
        }

        override fun getItemCount(): Int = medias.size

        class PostsThumbHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemStarDynamicPostsThumbBinding.bind(itemView)
            fun bindMedia(item: ItemDyMedia) {
                // The type check ignores case, so "VIDEO" also shows the overlay.
                val isVideo = item.type.equals("video", ignoreCase = true)
                binding.image.visibility = if (isVideo) View.VISIBLE else View.GONE
                // 先清空图片
                binding.roundImage.setImageDrawable(null)
                // 带监听加载，失败时清空当前图片
                ImageLoader.loadWithListener(
                    binding.roundImage,
                    item.url.orEmpty(),
                    SDDisplayHelper.dpToPx(4),
                    object : RequestListener<Drawable> {
                        // Returning false lets Glide go on and set the drawable itself.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean = false

                        // Clears the image again after a failed load, and returns false so Glide's
                        // own failure handling still runs.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.roundImage.setImageDrawable(null)
                            return false
                        }
                    }
                )
                // The listener is set on every bind, but a blank or missing postId makes the tap
                // do nothing.
                itemView.setOnClickListener{
                    if (!item.postId.isNullOrBlank()) {
                        NewsDetailActivity.launchWithFlag(it.context, PostItemResponse(item.postId))
                    }
                }

            }
        }
    }

    /**
     * Shows group logos only; the name view is always hidden.
     */
    class GroupAvatarAdapter(private val groups: List<ItemGroupStarlightGather>) : RecyclerView.Adapter<GroupAvatarAdapter.GroupAvatarHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupAvatarHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.Kc, parent, false)
            return GroupAvatarHolder(view)
        }
        override fun onBindViewHolder(holder: GroupAvatarHolder, position: Int) = holder.bindGroup(groups[position])
        override fun getItemCount(): Int = groups.size

        class GroupAvatarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemStarDynamicGroupAvatarBinding.bind(itemView)
            fun bindGroup(item: ItemGroupStarlightGather) {
                ImageLoader.loadAvatar(binding.riItemDynamicGroupUser, item.groupLogo.orEmpty())
                binding.tvItemDynamicGroupUser.visibility = View.GONE
            }
        }
    }

    /**
     * A cover tap opens the campaign detail only when campaignId parses as a Long. The initiator's
     * name and avatar both open that user's home page with no celebrity id, and an empty name
     * shows "--".
     */
    class CreatePowerAdapter(private val campaigns: List<ItemPowerCampaignList>) : RecyclerView.Adapter<CreatePowerAdapter.CreatePowerHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreatePowerHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.Hc, parent, false)
            return CreatePowerHolder(view)
        }
        override fun onBindViewHolder(holder: CreatePowerHolder, position: Int) = holder.bindCampaign(campaigns[position])
        override fun getItemCount(): Int = campaigns.size

        class CreatePowerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemStarDynamicCreatePowerThumbBinding.bind(itemView)
            fun bindCampaign(item: ItemPowerCampaignList) {
                ImageLoader.loadCover(binding.firstRoundImage, item.campaignVideo.orEmpty())
                ImageLoader.loadAvatar(binding.secondRoundImage, item.initiatorUserId.avatar.orEmpty())
                binding.textView.text = item.initiatorUserId.username.orEmpty().ifEmpty { "--" }
                setThrottledClick(binding.firstRoundImage) {
                    item.campaignId?.toLongOrNull()?.let { campaignId ->
                        Navigator.openPowerGenerationDetail(it.context, campaignId)
                    }
                }
                setThrottledClick(binding.textView) {
                    item.initiatorUserId?.userId?.let { userId ->
                        Navigator.openHomePageByIds(it.context, userId, null)
                    }
                }
                setThrottledClick(binding.secondRoundImage) {
                    item.initiatorUserId?.userId?.let { userId ->
                        Navigator.openHomePageByIds(it.context, userId, null)
                    }
                }
            }
        }
    }

    /**
     * The badge uses the server rank when present, otherwise position + 1. Only ranks 1 to 3 get a
     * badge with a background per rank, so a server rank of 5 at position 0 shows no badge. A tap
     * opens the user's home page for the row's celebrity id, and a null userId is passed as an
     * empty string.
     */
    class UserAvatarAdapter(
        private val users: List<ItemCheckinUser>,
        private val celebrityId: String
    ) : RecyclerView.Adapter<UserAvatarAdapter.UserAvatarHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAvatarHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.Yc, parent, false)
            return UserAvatarHolder(view)
        }
        override fun onBindViewHolder(holder: UserAvatarHolder, position: Int) = holder.bindUser(users[position], position, celebrityId)
        override fun getItemCount(): Int = users.size

        class UserAvatarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemStarDynamicUserAvatarWithNameBinding.bind(itemView)
            fun bindUser(item: ItemCheckinUser, position: Int, celebrityId: String) {
                ImageLoader.loadAvatar(binding.roundImageView, item.avatar.orEmpty())
                binding.sdTextView1.text = item.username.orEmpty().ifEmpty { "--" }
                val rank = item.rank ?: (position + 1)
                if (rank in 1..3) {
                    binding.sdTextView2.visibility = View.VISIBLE
                    binding.sdTextView2.text = rank.toString()
                    val bgRes = when (rank) {
                        1 -> R.drawable.X1
                        2 -> R.drawable.Y1
                        else -> R.drawable.Z1
                    }
                    binding.sdTextView2.setBackgroundResource(bgRes)
                } else {
                    binding.sdTextView2.visibility = View.GONE
                }
                itemView.setOnClickListener {
                    val targetUserId = item.userId.orEmpty()
                    Navigator.openHomePageByIds(it.context, targetUserId, celebrityId)
                }
            }
        }
    }

    /**
     * Badges come from position alone: the first three avatars are numbered 1, 2 and 3, and later
     * ones have none. A tap opens the user's home page for the row's celebrity id, with a null
     * userId passed as an empty string.
     */
    class SupportPowerAvatarAdapter(
        private val users: List<ItemCheckinUser>,
        private val celebrityId: String
    ) : RecyclerView.Adapter<SupportPowerAvatarAdapter.SupportPowerAvatarHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportPowerAvatarHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.Vc, parent, false)
            return SupportPowerAvatarHolder(view)
        }
        override fun onBindViewHolder(holder: SupportPowerAvatarHolder, position: Int) = holder.bindItem(users[position], position, celebrityId)
        override fun getItemCount(): Int = users.size

        class SupportPowerAvatarHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemStarDynamicSupportPowerAvatarBinding.bind(itemView)
            fun bindItem(item: ItemCheckinUser, position: Int, celebrityId: String) {
                ImageLoader.loadAvatar(binding.roundImage, item.avatar.orEmpty())
                if (position < 3) {
                    binding.text.visibility = View.VISIBLE
                    binding.text.text = (position + 1).toString()
                    val bgRes = when (position) {
                        0 -> R.drawable.X1
                        1 -> R.drawable.Y1
                        else -> R.drawable.Z1
                    }
                    binding.text.setBackgroundResource(bgRes)
                } else {
                    binding.text.visibility = View.GONE
                }
                itemView.setOnClickListener {
                    val targetUserId = item.userId.orEmpty()
                    Navigator.openHomePageByIds(it.context, targetUserId, celebrityId)
                }
            }
        }
    }

    /**
     * minLines comes from computeScrapbookLines and is shared by every card in the row.
     */
    class ScrapbookAdapter(private val books: List<ActorScrapbookModuleItem>, private val minLines: Int) : RecyclerView.Adapter<ScrapbookAdapter.ScrapbookThumbHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrapbookThumbHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.Sc, parent, false)
            return ScrapbookThumbHolder(view)
        }
        override fun onBindViewHolder(holder: ScrapbookThumbHolder, position: Int) = holder.bindScrapbook(books[position], minLines)
        override fun getItemCount(): Int = books.size

        class ScrapbookThumbHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemStarDynamicScrapbookThumbBinding.bind(itemView)
            fun bindScrapbook(item: ActorScrapbookModuleItem, minLines: Int) {
                binding.image.setImageResource(BookCardBinder.getThemeTypeIcon(item.themeType))
                // minLines is set on each title before its text, so a recycled card never keeps
                // the height of an earlier row.
                binding.textFirst.minLines = minLines
                binding.textFirst.text = item.scrapbookName?.trim().orEmpty().ifEmpty { "--" }
                binding.textSecond.text = itemView.context.getString(BookCardBinder.getThemeTypeName(item.themeType))
                // The note opens with bookId converted to Long and status 0; a null bookId makes
                // the tap do nothing.
                setThrottledClick(itemView) {
                    item.bookId?.let { bookId ->
                        Navigator.openHeartNoteWithStatus(it.context, bookId.toLong(), 0)
                    }
                }
            }
        }
    }
}
