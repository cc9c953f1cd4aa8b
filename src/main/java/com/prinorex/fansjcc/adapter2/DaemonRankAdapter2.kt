/*
 * Renders a ranked list of DaemonRankItem rows, with an optional footer row after the last item.
 * updateItems replaces the list and both footer flags together, then rebinds everything;
 * getItemCount and getItemViewType use showFooter to place the footer at index items.size.
 * Callbacks are passed to the view holders when they are created. On every bind a row decides
 * whether its like, avatar and tag views are clickable, based on which callbacks are non-null and
 * whether the item has a target user id. The footer forwards its click only when footerState is
 * true.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemDaemonRankListFootBinding
import com.prinorex.fansjcc.databinding.ItemDaemonRankRowBinding
import com.prinorex.fansjcc.image.ImageLoader

class DaemonRankAdapter2(
    items: List<DaemonRankItem>,
    private val onCheckChanged: ((Long, Boolean) -> Unit)?,
    private val onFootClick: (() -> Unit)?,
    private val onAvatarClick: ((Long) -> Unit)?,
    private val onLoadMoreClick: (() -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DaemonRankItem> = items
    /**
     * When true, one extra row is added after the last item.
     */
    private var showFooter: Boolean = false
    /**
     * Passed to the footer as hasMore, where it picks the footer text and whether a click does
     * anything.
     */
    private var footerState: Boolean = false

    fun updateItems(newItems: List<DaemonRankItem>, showFoot: Boolean, state: Boolean) {
        items = newItems
        showFooter = showFoot
        footerState = state
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 10 items with showFooter set give 11 rows, and the last of them is the
        // footer.
        return items.size + if (showFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The footer can only be at the final position, items.size; every other position maps
        // straight to items[position].
        return if (showFooter && position == items.size) VIEW_FOOT else VIEW_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_FOOT) {
            FootViewHolder(
                ItemDaemonRankListFootBinding.inflate(inflater, parent, false),
                onFootClick
            )
        } else {
            RowViewHolder(
                binding = ItemDaemonRankRowBinding.inflate(inflater, parent, false),
                onCheckChanged = onCheckChanged,
                onAvatarClick = onAvatarClick,
                onLoadMoreClick = onLoadMoreClick
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RowViewHolder -> holder.bindItem(items[position])
            is FootViewHolder -> holder.bindState(footerState)
        }
    }

    class FootViewHolder(
        private val binding: ItemDaemonRankListFootBinding,
        private val onFootClick: (() -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * hasMore true sets text Qd, shows b and forwards clicks to onFootClick; false sets text
         * Pd, hides b and ignores clicks.
         */
        fun bindState(hasMore: Boolean) {
            val context = binding.root.context
            if (hasMore) {
                binding.c.setText(R.string.Qd)
                binding.b.visibility = View.VISIBLE
            } else {
                binding.c.setText(R.string.Pd)
                binding.b.visibility = View.GONE
            }
            // The listener is replaced on every bind and captures hasMore, so a recycled footer
            // follows the latest state.
            binding.root.setOnClickListener {
                if (hasMore) {
                    onFootClick?.invoke()
                }
            }
        }
    }

    class RowViewHolder(
        private val binding: ItemDaemonRankRowBinding,
        private val onCheckChanged: ((Long, Boolean) -> Unit)?,
        private val onAvatarClick: ((Long) -> Unit)?,
        private val onLoadMoreClick: (() -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: DaemonRankItem) {
            binding.g.text = item.rankText
            // Trimming lets padded text such as " 2 " still count as a top-three rank; any other
            // text, including non-numeric text, gets color T.
            val rankNumber = item.rankText.trim()
            val isMedalRank = rankNumber == "1" || rankNumber == "2" || rankNumber == "3"
            binding.g.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isMedalRank) R.color.n0 else R.color.T
                )
            )
            // A null or blank URL falls back to the local avatarRes resource instead of loading an
            // image.
            if (item.avatarUrl.isNullOrBlank()) {
                binding.b.setImageResource(item.avatarRes)
            } else {
                ImageLoader.load(binding.b, item.avatarUrl)
            }
            binding.e.text = item.name
            binding.f.text = item.nick
            // A null or blank levelTag hides c, and that visibility later also decides whether c
            // is clickable.
            if (item.levelTag.isNullOrBlank()) {
                binding.c.visibility = View.GONE
            } else {
                binding.c.visibility = View.VISIBLE
                binding.c.text = item.levelTag
            }
            binding.i.text = item.userIdText
            binding.h.text = binding.root.context.getString(R.string.wa, item.unlockTotal)
            binding.d.text = item.likeCountText
            // Icon e4 is used when liked and f4 otherwise, drawn at the start of d with 4dp
            // padding.
            val checkIcon = if (item.liked) {
                R.drawable.e4
            } else {
                R.drawable.f4
            }
            val d = ContextCompat.getDrawable(binding.root.context, checkIcon)
            binding.d.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
            binding.d.compoundDrawablePadding = SDDisplayHelper.dpToPx(4)
            val targetId = item.targetUserId
            // A click needs both a callback and a target id. It passes the current liked state and
            // changes nothing in the row, so the icon only changes after updateItems rebinds.
            if (onCheckChanged != null && targetId != null) {
                binding.d.isClickable = true
                binding.d.setOnClickListener {
                    onCheckChanged.invoke(targetId, item.liked)
                }
            } else {
                // Clearing the listener matters because holders are recycled; otherwise a listener
                // left from an earlier item would fire with that item's id.
                binding.d.isClickable = false
                binding.d.setOnClickListener(null)
            }
            binding.e.setTextColor(ContextCompat.getColor(binding.root.context, R.color.F))
            // Null when either the callback or the id is missing, and setting the listener to null
            // then also removes one left from an earlier bind.
            val avatarClick = if (onAvatarClick != null && targetId != null) {
                { onAvatarClick.invoke(targetId) }
            } else {
                null
            }
            binding.b.isClickable = avatarClick != null
            binding.b.setOnClickListener(avatarClick?.let {
                View.OnClickListener { _ -> it.invoke() }
            })
            binding.e.isClickable = false
            binding.e.setOnClickListener(null)
            // Depends on the visibility of c set in the levelTag branch above, so this check must
            // stay after it.
            if (onLoadMoreClick != null && binding.c.visibility == View.VISIBLE) {
                binding.c.isClickable = true
                binding.c.setOnClickListener { onLoadMoreClick.invoke() }
            } else {
                binding.c.isClickable = false
                binding.c.setOnClickListener(null)
            }
        }
    }

    companion object {
        private const val VIEW_ITEM: Int = 0
        private const val VIEW_FOOT: Int = 1
    }
}
