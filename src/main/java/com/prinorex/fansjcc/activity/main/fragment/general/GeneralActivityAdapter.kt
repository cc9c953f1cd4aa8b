/*
 * Renders a mixed RecyclerView list of banner, section-header and activity-card rows from one
 * backing list of GeneralActivityItem values. setItems replaces that list and rebinds everything.
 * getItemViewType maps each item subtype to a view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the holder back and fills it. Banner and card clicks go out
 * through the two constructor lambdas, and a header's top margin depends on whether it is the
 * first header in the list.
 */
package com.prinorex.fansjcc.activity.main.fragment.general

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.banner.SDBanner
import com.dataeye.design.widget.banner.indicator.SDCircleIndicator
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.BannerAdapter
import com.prinorex.fansjcc.data.response.AppBannerListResp
import com.prinorex.fansjcc.data.response.GeneralActivityConfigVO
import com.prinorex.fansjcc.databinding.ItemGeneralActivityBannerBinding
import com.prinorex.fansjcc.databinding.ItemGeneralActivityCardBinding
import com.prinorex.fansjcc.databinding.ItemGeneralActivitySectionHeaderBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.listener.DebouncedClickListener

class GeneralActivityAdapter(
    private val onBannerClick: (AppBannerListResp) -> Unit,
    private val onCardClick: (GeneralActivityConfigVO) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only setItems changes this list, and the item count, view types and bound data are all read
     * from it.
     */
    private val items = mutableListOf<GeneralActivityItem>()

    companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_SECTION_HEADER = 1
        private const val TYPE_CARD = 2
    }

    /**
     * The new elements are copied into the adapter's own list, so changing newItems afterwards has
     * no effect here; notifyDataSetChanged rebinds every visible row without item animations.
     */
    fun setItems(newItems: List<GeneralActivityItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * This mapping must stay in step with onCreateViewHolder and with the casts in
     * onBindViewHolder, or binding a row throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is GeneralActivityItem.Banner -> TYPE_BANNER
        is GeneralActivityItem.SectionHeader -> TYPE_SECTION_HEADER
        is GeneralActivityItem.Card -> TYPE_CARD
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> BannerViewHolder(ItemGeneralActivityBannerBinding.inflate(inflater, parent, false))
            TYPE_SECTION_HEADER -> SectionHeaderViewHolder(ItemGeneralActivitySectionHeaderBinding.inflate(inflater, parent, false))
            else -> CardViewHolder(ItemGeneralActivityCardBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a header, indexOfFirst scans the whole list on every bind: with [Banner, Header,
        // Card, Header], the header at 1 is first and gets no margin, while the one at 3 gets
        // 16dp.
        when (val item = items[position]) {
            is GeneralActivityItem.Banner -> {
                (holder as BannerViewHolder).bindBanners(item.banners, onBannerClick)
            }

            is GeneralActivityItem.SectionHeader -> {
                // 计算是否是第一个分区头部
                val isFirstHeader = items.indexOfFirst { it is GeneralActivityItem.SectionHeader } == position
                (holder as SectionHeaderViewHolder).bind(item.title, isFirstHeader)
            }

            is GeneralActivityItem.Card -> {
                (holder as CardViewHolder).bind(item.config, onCardClick)
            }
        }
    }

    class BannerViewHolder(val binding: ItemGeneralActivityBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A new BannerAdapter is built on every bind, and the callback's data!! throws if the
         * banner passes a null item.
         */
        fun bindBanners(banners: List<AppBannerListResp>, onBannerClick: (AppBannerListResp) -> Unit) {
            (binding.bannerView as SDBanner<AppBannerListResp, BannerAdapter>)
                .setAdapter(BannerAdapter(banners) { data, _ -> onBannerClick(data!!) })
                .setIndicator(SDCircleIndicator(binding.root.context))
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorNormalColor(Color.parseColor("#66FFFFFF"))
        }
    }

    class SectionHeaderViewHolder(val binding: ItemGeneralActivitySectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String, isFirst: Boolean) {
            binding.headerText.text = title
            // 第一个分区头部不需要顶部间距
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Both branches set the margin, because a recycled holder that was last bound as a
            // later header would otherwise keep its 16dp when reused as the first header.
            params.topMargin = if (isFirst) 0 else SDDisplayHelper.dpToPx(16)
            // Assigning the params back makes the view lay itself out again with the new margin.
            binding.root.layoutParams = params
        }
    }

    class CardViewHolder(val binding: ItemGeneralActivityCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GeneralActivityConfigVO, onCardClick: (GeneralActivityConfigVO) -> Unit) {
            // A null activity name shows as empty text.
            binding.labelText.text = item.activityName ?: ""
            binding.seriesText.text = binding.root.context.getString(
                R.string.j7,
                formatDate(item.startTime),
                formatDate(item.endTime)
            )
            // A null inActivity counts as false, so the card then shows the not-in-activity text,
            // colour and background.
            val inActivity = item.inActivity == true
            val ctx = binding.root.context
            binding.titleText.text = ctx.getString(
                if (inActivity) R.string.i7 else R.string.h7
            )
            binding.titleText.setTextColor(
                ContextCompat.getColor(ctx, if (inActivity) R.color.L0 else R.color.T)
            )
            binding.titleText.setBackgroundResource(if (inActivity) R.drawable.u0 else R.drawable.t0)

            // TextUtils.isEmpty is true for both null and "", and in that case the placeholder
            // drawable is shown without calling ImageLoader.
            if (!TextUtils.isEmpty(item.imageUrl)) {
                ImageLoader.load(binding.coverImage, item.imageUrl, R.drawable.s0)
            } else {
                binding.coverImage.setImageResource(R.drawable.s0)
            }

            // The root and the title each get a fresh listener that captures the current item, so
            // a recycled holder never reports the item it showed before; both report through the
            // same callback.
            binding.root.setOnClickListener(CardClickListener(onCardClick, item))
            binding.titleText.setOnClickListener(CardButtonClickListener(onCardClick, item))
        }

        // 显示为 yyyy.MM.dd
        private fun formatDate(isoTime: String?): String {
            // Null, empty or whitespace-only times become "".
            if (isoTime.isNullOrBlank()) return ""
            // An input like yyyy-MM-ddTHH:mm:ss is cut to its first ten characters and becomes
            // yyyy.MM.dd; strings shorter than ten characters are kept whole.
            return isoTime.take(10).replace("-", ".")
        }


        /**
         * 点击回调类
         * @param onCardClick 卡片点击回调
         * @param item 数据资源
         */
        private class CardClickListener(private val onCardClick: (GeneralActivityConfigVO) -> Unit, private val item: GeneralActivityConfigVO) : DebouncedClickListener() {
            /**
             * Passes this card's item to the click callback.
             */
            override fun onDebouncedClick(v: View) {
                onCardClick(item)
            }

        }


        //点击按钮处理类
        private class CardButtonClickListener(private val onCardClick: (GeneralActivityConfigVO) -> Unit, private val item: GeneralActivityConfigVO) : DebouncedClickListener() {
            /**
             * Passes the same item to the same callback as a click on the whole card.
             */
            override fun onDebouncedClick(v: View) {
                onCardClick(item)
            }

        }
    }
}
