/*
 * Lists the outfits in use, and each cell shows an icon and a caption from a PlushUsingItem.
 * updateItems replaces the whole list reference and redraws every cell. Cells have no click
 * handling.
 */
package com.prinorex.fansjcc.growth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemPlushOutfitUsingBinding
import com.prinorex.fansjcc.image.ImageLoader

class PlushUsingAdapter(
    private var items: List<PlushUsingItem>,
) : RecyclerView.Adapter<PlushUsingAdapter.UsingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsingViewHolder {
        val binding = ItemPlushOutfitUsingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UsingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UsingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<PlushUsingItem>) {
        items = newItems
        // Every cell is rebound, because no diff between the old and new list is computed.
        notifyDataSetChanged()
    }

    class UsingViewHolder(
        val binding: ItemPlushOutfitUsingBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Example: an imageUrl of null or "  " makes remoteUrl null, so item.imageRes is shown
         * instead.
         */
        fun bind(item: PlushUsingItem) {
            // Prefer the remote image; fall back to the local resource when the URL is blank
            val remoteUrl = item.imageUrl?.trim()?.takeIf { it.isNotEmpty() }
            if (remoteUrl != null) {
                ImageLoader.loadWithPlaceholder(binding.iconImage, remoteUrl, R.drawable.ic_plush_placeholder)
            } else {
                binding.iconImage.setImageResource(item.imageRes)
            }
            binding.labelText.text = item.caption
        }
    }
}
