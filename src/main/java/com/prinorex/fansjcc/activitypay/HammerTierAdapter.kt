/*
 * Shows purchase tiers as a list, with rows diffed by product code and one row highlighted as
 * selected. Clicks go to the caller through onTierClick as the row's current adapter position. The
 * adapter never moves the highlight on its own, so the caller must call setSelectedPosition.
 * Changing the selection rebinds only the old and new rows. onBindViewHolder picks the selected or
 * the normal styling by comparing each position with the stored index.
 */
package com.prinorex.fansjcc.activitypay

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activitypay2.PriceLabelBinder
import com.prinorex.fansjcc.activitypay2.TierLayoutHelper
import com.prinorex.fansjcc.data.response.ActivityPayProductResp
import com.prinorex.fansjcc.databinding.ItemHammerPurchaseTierBinding

class HammerTierAdapter(
    private val onTierClick: (position: Int) -> Unit
) : ListAdapter<ActivityPayProductResp, HammerTierAdapter.TierViewHolder>(HammerTierAdapter.TierDiffCallback) {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted once items
     * arrive.
     */
    private var selectedPosition: Int = 0

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        // Repeats and out-of-range indices are ignored. With 5 items and row 0 selected,
        // setSelectedPosition(2) rebinds rows 0 and 2, while calling it again with 2, or with 7,
        // does nothing.
        if (position != selectedPosition && position in 0 until itemCount) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // The old index can lie past the end if submitList has shrunk the list since it was
            // set, so it is only notified while still valid.
            if (oldPosition in 0 until itemCount) {
                notifyItemChanged(oldPosition)
            }
            notifyItemChanged(selectedPosition)
        }
    }

    class TierViewHolder(
        val binding: ItemHammerPurchaseTierBinding,
        private val onTierClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActivityPayProductResp, isSelected: Boolean, position: Int, itemCount: Int) {
            binding.originalPriceText.text = item.productName ?: ""
            TierLayoutHelper.layoutItem(binding.root, position, itemCount)
            PriceLabelBinder.bindPriceLabel(binding, item.resolvePriceLabel())

            val ctx = binding.root.context
            // Both branches set the background and all three text colors, because a recycled
            // holder keeps the styling of the row it showed before.
            if (isSelected) {
                binding.tierRoot.setBackgroundResource(R.drawable.bg_hammer_tier_selected)
                val selectedTextColor = ContextCompat.getColor(ctx, R.color.hammer_tier_selected_text)
                binding.originalPriceText.setTextColor(selectedTextColor)
                binding.priceText.setTextColor(selectedTextColor)
                binding.tvTierPrice.setTextColor(selectedTextColor)
            } else {
                binding.tierRoot.setBackgroundResource(R.drawable.bg_hammer_tier_normal)
                val normalTextColor = Color.parseColor("#141414")
                binding.originalPriceText.setTextColor(normalTextColor)
                binding.priceText.setTextColor(normalTextColor)
                binding.tvTierPrice.setTextColor(normalTextColor)
            }

            binding.root.setOnClickListener {
                // The position is read when the click happens rather than captured in bind, so it
                // stays correct after rows move. NO_POSITION shows up while a row is being removed
                // or its layout is pending.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onTierClick(pos)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierViewHolder {
        val binding = ItemHammerPurchaseTierBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TierViewHolder(binding, onTierClick)
    }

    override fun onBindViewHolder(holder: TierViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position == selectedPosition, position, itemCount)
    }

    object TierDiffCallback : DiffUtil.ItemCallback<ActivityPayProductResp>() {
        override fun areItemsTheSame(oldItem: ActivityPayProductResp, newItem: ActivityPayProductResp): Boolean {
            // Rows match by productCode, so a refreshed product with the same code is updated in
            // place instead of being removed and reinserted.
            return oldItem.productCode == newItem.productCode
        }

        override fun areContentsTheSame(oldItem: ActivityPayProductResp, newItem: ActivityPayProductResp): Boolean {
            return oldItem == newItem
        }
    }
}
