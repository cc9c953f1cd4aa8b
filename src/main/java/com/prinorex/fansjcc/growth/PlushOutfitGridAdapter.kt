/*
 * Shows outfit cells in a grid, and each view holder fills its cell from a PlushOutfitGridItem.
 * The adapter keeps a replaceable list reference. updateItems swaps that reference and redraws all
 * cells. Taps go through onItemClick, which is looked up when the tap happens, so it can be
 * assigned after cells are bound.
 */
package com.prinorex.fansjcc.growth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemPlushDollOutfitCellBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.plushdoll.adapter.PlushOutfitTier

class PlushOutfitGridAdapter(
    private var items: List<PlushOutfitGridItem>,
) : RecyclerView.Adapter<PlushOutfitGridAdapter.OutfitGridViewHolder>() {

    /**
     * When this is null, taps on cells do nothing.
     */
    var onItemClick: ((PlushOutfitGridItem, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutfitGridViewHolder {
        val binding = ItemPlushDollOutfitCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OutfitGridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OutfitGridViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<PlushOutfitGridItem>) {
        // The given list is kept as is and not copied, so it is read directly when binding.
        items = newItems
        notifyDataSetChanged()
    }

    class OutfitGridViewHolder(
        val binding: ItemPlushDollOutfitCellBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Example: an imageUrl of "  " trims to empty, so remoteUrl is null and imageRes is shown.
         */
        fun bind(item: PlushOutfitGridItem) {
            // Prefer the remote image; fall back to the local resource when the URL is blank
            val remoteUrl = item.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
            if (remoteUrl != null) {
                ImageLoader.loadWithPlaceholder(binding.outfitImage, remoteUrl, R.drawable.ic_plush_placeholder)
            } else {
                binding.outfitImage.setImageResource(item.imageRes)
            }
            binding.nameText.text = item.label
            binding.levelText.text = item.tierBadgeText
            val ctx = binding.root.context
            // Each of the three branches sets both the background and the text colour, so a cell
            // rebound to another tier replaces both and keeps none of the old look.
            when (item.tier) {
                PlushOutfitTier.IRON -> {
                    binding.levelText.setBackgroundResource(R.drawable.bg_plush_tier_iron)
                    binding.levelText.setTextColor(ContextCompat.getColor(ctx, R.color.plush_tier_iron_text))
                }
                PlushOutfitTier.GOLD -> {
                    binding.levelText.setBackgroundResource(R.drawable.bg_plush_tier_gold)
                    binding.levelText.setTextColor(ContextCompat.getColor(ctx, R.color.plush_tier_gold_text))
                }
                PlushOutfitTier.DIAMOND -> {
                    binding.levelText.setBackgroundResource(R.drawable.bg_plush_tier_diamond)
                    binding.levelText.setTextColor(ContextCompat.getColor(ctx, R.color.plush_tier_diamond_text))
                }
            }
            // The price text is shown only for the equipped outfit.
            binding.priceText.isVisible = item.equipped
        }
    }
}
