/*
 * Shows a ranking of `DaemonDollRankItem` rows with an optional footer row after the last item.
 * `updateItems` replaces the list, whether the footer is shown and the footer state in one step
 * and then rebinds everything, so the count, view types and footer content always agree. Rank rows
 * set their rank colour, avatar, texts, like icon and level tag from the item, and attach follow,
 * avatar and tag listeners only when the matching callback and data are present; otherwise they
 * clear them so recycled rows keep no stale listeners. The footer shows one of two texts and a
 * loading view, and calls `onFooterClick` only in its active state.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemDaemonDollRankRowBinding
import com.prinorex.fansjcc.databinding.ItemDaemonRankListFootBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder

class DaemonRankAdapter(
    private var items: List<DaemonDollRankItem>,
    private val onFollowClick: ((Long, Boolean) -> Unit)?,
    private val onFooterClick: (() -> Unit)?,
    private val onAvatarClick: ((Long) -> Unit)?,
    private val onTagClick: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 是否展示底部脚部视图 */
    private var showFooter = false
    /** 脚部状态：为真时显示进度并响应点击 */
    private var footerState = false

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }

    /**
     * 更新列表数据与脚部状态：根据新数据、是否展示脚部与脚部状态刷新
     */
    fun updateItems(newItems: List<DaemonDollRankItem>, showFooter: Boolean, footerState: Boolean) {
        // All three values are replaced before one full refresh, because the item count and the
        // footer position both depend on them together.
        this.items = newItems
        this.showFooter = showFooter
        this.footerState = footerState
        notifyDataSetChanged()
    }

    /**
     * 计算总条目数：列表数据加可选脚部
     */
    override fun getItemCount(): Int = items.size + if (showFooter) 1 else 0

    /**
     * 获取指定位置的视图类型：根据位置判定列表项或脚部
     */
    override fun getItemViewType(position: Int): Int = if (showFooter && position == items.size) TYPE_FOOTER else TYPE_ITEM

    /**
     * 绑定视图：根据视图类型绑定到对应 ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With 5 items and the footer shown, positions 0–4 are rank rows and position 5
        // (`items.size`) is the footer, so `items[position]` is read only for rank rows.
        if (holder is RankRowViewHolder) {
            holder.bind(items[position])
        } else if (holder is FootViewHolder) {
            holder.bindFooter(footerState)
        }
    }

    /**
     * 创建视图：根据视图类型创建对应 ViewHolder 并传入点击回调
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer type is only produced when `showFooter` is true, so footer holders exist only
        // in that case.
        return if (viewType == TYPE_FOOTER) {
            val binding = ItemDaemonRankListFootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FootViewHolder(binding, onFooterClick)
        } else {
            val binding = ItemDaemonDollRankRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RankRowViewHolder(binding, onFollowClick, onAvatarClick, onTagClick)
        }
    }

    private class FootViewHolder(
        private val binding: ItemDaemonRankListFootBinding,
        private val onFooterClick: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * 绑定脚部：根据状态更新文本与进度显示，并绑定点击
         */
        fun bindFooter(canLoadMore: Boolean) {
            // `canLoadMore` is the adapter's `footerState`; it picks the text and whether the
            // loading view shows.
            if (canLoadMore) {
                binding.footerText.setText(R.string.Qd)
                binding.loadingView.visibility = View.VISIBLE
            } else {
                binding.footerText.setText(R.string.Pd)
                binding.loadingView.visibility = View.GONE
            }
            // The click checks the state captured at bind time; because `updateItems` rebinds
            // everything, the captured value follows the latest footer state.
            binding.root.setOnClickListener {
                if (canLoadMore) onFooterClick?.invoke()
            }
        }
    }

    private class RankRowViewHolder(
        private val binding: ItemDaemonDollRankRowBinding,
        private val onFollowClick: ((Long, Boolean) -> Unit)?,
        private val onAvatarClick: ((Long) -> Unit)?,
        private val onTagClick: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * 绑定列表项：根据数据更新排名、头像、昵称与各项文本
         */
        fun bind(item: DaemonDollRankItem) {
            binding.rankView.text = item.rankText
            // The first three ranks get one text colour and every other rank gets another.
            val rankColor = ContextCompat.getColor(
                binding.root.context,
                if (item.rankTopThree) R.color.n0 else R.color.T
            )
            binding.rankView.setTextColor(rankColor)
            val avatarUrl = item.avatarUrl
            // A non-blank URL is loaded remotely; null or blank falls back to the local
            // `avatarRes` drawable.
            if (!avatarUrl.isNullOrBlank()) {
                ImageLoader.loadImage(binding.avatarView, avatarUrl)
            } else {
                binding.avatarView.setImageResource(item.avatarRes)
            }
            binding.nameView.text = item.name
            binding.dollNickView.text = item.dollNickLine
            binding.userIdView.text = item.userIdLine
            binding.experienceView.text = item.experienceLine

            binding.likeView.text = item.likeCountText
            val likeIcon = ContextCompat.getDrawable(
                binding.root.context,
                if (item.liked) R.drawable.e4 else R.drawable.f4
            )
            // Relative placement puts the like icon on the start side, so it follows layout
            // direction.
            binding.likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(likeIcon, null, null, null)
            // A 4 dp gap is converted to pixels for the current screen density.
            binding.likeView.compoundDrawablePadding = SDDisplayHelper.dpToPx(4)
            val targetUserId = item.targetUserId
            // Local copies let the nullable callback and id be smart-cast inside the click
            // lambdas.
            val followClick = onFollowClick
            if (followClick != null && targetUserId != null) {
                binding.likeView.isClickable = true
                binding.likeView.setOnClickListener {
                    // The callback receives the target id and the item's current `liked` flag as
                    // bound.
                    followClick.invoke(targetUserId, item.liked)
                }
            } else {
                // The listener is cleared so a recycled row cannot fire for the item it showed
                // before.
                binding.likeView.isClickable = false
                binding.likeView.setOnClickListener(null)
            }
            val levelCode = item.fanLevelCode
            // Only codes 1–12 count as valid; for example null, 0 or 13 all take the fallback-name
            // path below.
            val validLevelCode = levelCode?.takeIf { it in 1..12 }
            if (validLevelCode != null)
            {
                binding.levelView.visibility = View.VISIBLE
                ViewBinder.bindLevelText(binding.levelView, validLevelCode)

            }
            else
            {
                val levelName = item.levelNameFallback
                if (levelName.isNullOrBlank()) {
                    // With neither a valid code nor a fallback name, the level tag is hidden.
                    binding.levelView.visibility = View.GONE
                } else {
                    binding.levelView.visibility = View.VISIBLE
                    binding.levelView.text = levelName
                }
            }
            val avatarClick = onAvatarClick
            if (avatarClick != null && targetUserId != null) {
                binding.avatarView.isClickable = true
                binding.avatarView.setOnClickListener {
                    avatarClick.invoke(targetUserId)
                }
            } else {
                binding.avatarView.isClickable = false
                binding.avatarView.setOnClickListener(null)
            }
            // The name is never clickable; clearing it undoes any listener left on a recycled
            // view.
            binding.nameView.isClickable = false
            binding.nameView.setOnClickListener(null)
            val tagClick = onTagClick
            // This relies on the visibility set by the level block above, so it must stay after
            // it; a hidden tag is never made clickable.
            if (tagClick != null && binding.levelView.visibility == View.VISIBLE) {
                binding.levelView.isClickable = true
                binding.levelView.setOnClickListener { tagClick() }
            } else {
                binding.levelView.isClickable = false
                binding.levelView.setOnClickListener(null)
            }
        }
    }
}
