/*
 * Shows a station's guard rank list as rows plus an optional footer row that acts as a load-more
 * or retry control. Callers push all state through submitRanks, which replaces the items, footer
 * flags and rank type, then rebinds the whole list. getItemViewType puts the footer just past the
 * last item, and onCreateViewHolder builds the matching holder. onBindViewHolder hands each row
 * its item, a last-row flag, a highlight flag and the rank type. Row taps go to itemClickListener
 * with that row's item, and footer taps go to footerClickListener.
 */
package com.prinorex.fansjcc.diydoll.guard2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollGuardRankItem
import com.prinorex.fansjcc.databinding.ItemDaemonRankListFootBinding
import com.prinorex.fansjcc.databinding.ItemDiyDollGuardStationRankRowBinding
import com.prinorex.fansjcc.diydoll.station.DiyDollGuardStationRankType
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * Both listeners are optional; when one is null, taps on rows or on the footer do nothing.
 */
class DiyDollGuardRankAdapter(
    private val itemClickListener: ((DiyDollGuardRankItem) -> Unit)? = null,
    private val footerClickListener: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rankItems: List<DiyDollGuardRankItem> = emptyList()
    /**
     * When true, the row at position 0 is the only one that gets the highlight passed to bindRow
     * as isMe.
     */
    private var highlightFirst = false
    private var hasFooter = false
    /**
     * While true, the footer shows its fixed loading string instead of footerTextRes.
     */
    private var footerLoading = false
    private var footerTextRes = R.string.Pd
    private var rankType: DiyDollGuardStationRankType = RankTypeHelper.getDefaultType()

    fun submitRanks(
        newItems: List<DiyDollGuardRankItem>,
        highlightFirst: Boolean,
        hasFooter: Boolean,
        footerLoading: Boolean,
        footerTextRes: Int,
        rankType: DiyDollGuardStationRankType
    ) {
        rankItems = newItems
        this.highlightFirst = highlightFirst
        this.hasFooter = hasFooter
        this.footerLoading = footerLoading
        this.footerTextRes = footerTextRes
        this.rankType = rankType
        // Every row is rebound, because a change to the footer or the rank type can alter rows
        // other than the changed ones, such as which row is last or which day count is shown.
        notifyDataSetChanged()
    }

    /**
     * A footer adds one position after the items: 5 items with a footer give a count of 6.
     */
    override fun getItemCount(): Int = rankItems.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to rankItems.size is the footer, so with 5 items that is
        // position 5.
        return if (hasFooter && position == rankItems.size) TYPE_FOOT else TYPE_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOT) {
            val binding = ItemDaemonRankListFootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RankFootViewHolder(binding, footerClickListener)
        } else {
            val binding = ItemDiyDollGuardStationRankRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RankRowViewHolder(binding, itemClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class that onCreateViewHolder chose for this position's view
        // type.
        when (holder) {
            is RankRowViewHolder -> holder.bindRow(
                rankItems[position],
                position == rankItems.lastIndex && !hasFooter,
                highlightFirst && position == 0,
                rankType
            )
            is RankFootViewHolder -> holder.bindFoot(footerLoading, footerTextRes)
        }
    }

    private class RankRowViewHolder(
        private val binding: ItemDiyDollGuardStationRankRowBinding,
        private val onItemClick: ((DiyDollGuardRankItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindRow(
            item: DiyDollGuardRankItem,
            isLast: Boolean,
            isMe: Boolean,
            rankType: DiyDollGuardStationRankType
        ) {
            // A missing rank becomes 0, which takes the default tier colour, while the text below
            // still formats the raw value.
            val rank = item.rank ?: 0
            // formatDays shows "-" for a missing or non-positive rank and "99+" above 99, so rank
            // 120 shows 99+.
            binding.n.text = RankTypeHelper.formatDays(item.rank)
            binding.n.setTextColor(RankFormatter.rankTierColor(binding.root.context, rank))

            // A blank or missing image URL, here and for the owner avatar below, shows a local
            // drawable without going through ImageLoader.
            val dollImage = item.dollPreviewUrl?.trim().orEmpty()
            if (dollImage.isEmpty()) {
                binding.d.setImageResource(R.drawable.Q2)
            } else {
                ImageLoader.loadWithPlaceholder(binding.d, dollImage, R.drawable.Q2)
            }

            val owner = item.ownerAvatar?.trim().orEmpty()
            if (owner.isEmpty()) {
                binding.e.setImageResource(R.drawable.r2)
            } else {
                ImageLoader.load(binding.e, owner)
            }

            val dollName = item.dollName?.trim().orEmpty()
            binding.g.text = dollName.ifEmpty { "-" }

            val nickname = item.ownerNickname?.trim().orEmpty()
            // An empty nickname shows "-", and a longer one is cut by truncateNickname.
            binding.l.text = RankFormatter.truncateNickname(nickname.ifEmpty { "-" })

            // This is shown only on the first row, and only when submitRanks set highlightFirst.
            binding.k.visibility = if (isMe) View.VISIBLE else View.GONE

            // Fall back to a title derived from the guard days when the server sends none
            val title = item.guardLevelTitle?.trim().orEmpty().ifEmpty {
                GuardTitles.titleForDays(item.guardDays ?: 0)
            }
            binding.j.text = title
            // When guardDays is 0 or null, the fallback title is empty and the view is hidden.
            binding.j.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE

            // Both the count and its label follow the rankType given to submitRanks.
            val days = RankTypeHelper.daysFor(item, rankType)
            binding.h.text = days.toString()
            binding.i.setText(RankTypeHelper.labelResFor(rankType))

            // This is hidden only for the row flagged as last at bind time.
            binding.c.visibility = if (isLast) View.GONE else View.VISIBLE
            // The listener is set on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.root.setThrottledClick { onItemClick?.invoke(item) }
        }
    }

    private class RankFootViewHolder(
        private val binding: ItemDaemonRankListFootBinding,
        private val onRetryClick: (() -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once here, because the footer callback does not depend on bound data.
            binding.root.setOnClickListener { onRetryClick?.invoke() }
        }

        fun bindFoot(loading: Boolean, textRes: Int) {
            // While loading, the fixed loading string replaces the caller's textRes.
            binding.c.text = binding.root.context.getString(if (loading) R.string.Qd else textRes)
            binding.b.visibility = if (loading) View.VISIBLE else View.GONE
            binding.root.isEnabled = loading
        }
    }

    private object RankFormatter {
        fun truncateNickname(value: String): String {
            // For example, a 12-character name keeps its first 10 characters plus "...", and names
            // of 10 or fewer characters stay as they are.
            return if (value.length <= 10) value else value.take(10) + "..."
        }

        fun rankTierColor(context: Context, rank: Int): Int {
            // Ranks 1 to 3 each get their own colour, and every other value, including 0 for a
            // missing rank, uses the default.
            val colorRes = when (rank) {
                1 -> R.color.n0
                2 -> R.color.s0
                3 -> R.color.t0
                else -> R.color.T
            }
            return ContextCompat.getColor(context, colorRes)
        }
    }

    companion object {
        /**
         * These are the view types returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val TYPE_ROW = 0
        private const val TYPE_FOOT = 1
    }
}
