/*
 * Renders DaemonAtlasItem values as cells. onCreateViewHolder inflates ItemDaemonAtlasCellBinding,
 * and onBindViewHolder hands the item at that position, plus the shared click callback, to the
 * holder. The holder fills in the image, the label colour, the optional badge and the click
 * handling. updateItems swaps in a whole new list and redraws every row.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemDaemonAtlasCellBinding
import com.prinorex.fansjcc.image.ImageLoader

class DaemonAtlasAdapter(
    private var items: List<DaemonAtlasItem>,
    private val onItemClick: ((DaemonAtlasItem, Int) -> Unit)?,
) : RecyclerView.Adapter<DaemonAtlasAdapter.DaemonAtlasViewHolder>() {

    /**
     * Keeps the given list reference and calls notifyDataSetChanged, so every visible row rebinds
     * without any per-item diff.
     */
    fun updateItems(newItems: List<DaemonAtlasItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaemonAtlasViewHolder {
        val binding = ItemDaemonAtlasCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return DaemonAtlasViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DaemonAtlasViewHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }

    override fun getItemCount(): Int = items.size

    class DaemonAtlasViewHolder(
        private val binding: ItemDaemonAtlasCellBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DaemonAtlasItem, onItemClick: ((DaemonAtlasItem, Int) -> Unit)?) {
            val isLocked = !item.slotUnlocked
            // A null or blank imageUrl falls back to the local imageRes; any other value is loaded
            // by URL.
            if (item.imageUrl.isNullOrBlank()) {
                binding.firstImage.setImageResource(item.imageRes)
            } else {
                ImageLoader.loadUrlImage(binding.firstImage, item.imageUrl)
            }
            binding.textView.text = item.label
            // The label uses R.color.F when slotUnlocked is true and R.color.P otherwise.
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (item.slotUnlocked) R.color.F else R.color.P
                )
            )
            val levelBadgeRes = item.levelBadgeRes
            // Null and 0 both mean no badge, since 0 is never a valid resource id.
            if (levelBadgeRes == null || levelBadgeRes == 0) {
                binding.secondImage.visibility = View.GONE
            } else {
                binding.secondImage.setImageResource(levelBadgeRes)
                binding.secondImage.alpha = if (isLocked) 0.88f else 1f
                binding.secondImage.visibility = View.VISIBLE
            }
            binding.root.setOnClickListener {
                // The position is read at click time, not bind time. NO_POSITION, seen while the
                // row is being removed or the data awaits layout, drops the click.
                val index = bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(item, index)
                }
            }
        }
    }
}
