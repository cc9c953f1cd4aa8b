/*
 * Shows rank honor cards in a two-column grid, each with a "Top" number, a rank type name and a
 * date. Type 1 gets its own icon, background and text color, and every other type uses the default
 * set. The card's end margin depends on whether its position is even or odd, so the left column
 * leaves a gap before the right one. setRanks replaces all items and rebinds.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemDramaHonorRankCardBinding
import com.prinorex.fansjcc.short_drama.resp.RankHonorItem

class DramaHonorRankAdapter : RecyclerView.Adapter<DramaHonorRankAdapter.DramaHonorRankViewHolder>() {
    private val ranks = mutableListOf<RankHonorItem>()

    class DramaHonorRankViewHolder(private val binding: ItemDramaHonorRankCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RankHonorItem, position: Int) {
            val context = binding.root.context
            // A missing rank number shows as "Top0".
            binding.rankText.text = "Top${item.rankNum ?: 0}"
            binding.typeText.text = getRankTypeName(item.type)
            binding.dateText.text = item.dimDate ?: ""
            // The margin is only adjusted when the card's layout params support margins.
            if (binding.root.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // 8dp converted to pixels; at density 3.0 this is 24px.
                val gap = (8f * context.resources.displayMetrics.density).toInt()
                // Even positions sit in the left column of the two-span grid and get the gap. Odd
                // positions reset it to 0 because holders are recycled between columns.
                if (position % 2 == 0) {
                    params.marginEnd = gap
                } else {
                    params.marginEnd = 0
                }
                // Reassigning layoutParams makes the view apply the changed margin.
                binding.root.layoutParams = params
            }
            // Icon, background and all three text colors are chosen from this one flag, so they
            // always change together.
            val isTypeOne = item.type == 1
            binding.iconImage.setImageResource(if (isTypeOne) R.drawable.ic_rank_hot else R.drawable.ic_rank_default)
            val bgRes = if (isTypeOne) R.drawable.bg_rank_card_hot else R.drawable.bg_rank_card_default
            binding.cardBackground.background = ContextCompat.getDrawable(context, bgRes)
            val textColorRes = if (isTypeOne) R.color.rank_text_hot else R.color.rank_text_default
            val color = ContextCompat.getColor(context, textColorRes)
            binding.rankText.setTextColor(color)
            binding.typeText.setTextColor(color)
            binding.dateText.setTextColor(color)
        }

        // A null or unlisted type shows an empty type name.
        private fun getRankTypeName(type: Int?): String = when(type) {
            1 -> "热力榜"
            2 -> "抖音热播榜"
            3 -> "快手热播榜"
            else -> ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHonorRankViewHolder {
        val binding =
            ItemDramaHonorRankCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaHonorRankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DramaHonorRankViewHolder, position: Int) {
        ranks.getOrNull(position)?.let { holder.bind(it, position) }
    }

    override fun getItemCount(): Int = ranks.size

    fun setRanks(list: List<RankHonorItem>) {
        ranks.clear()
        ranks.addAll(list)
        notifyDataSetChanged()
    }
}
