/*
 * Shows purchase tiers in a RecyclerView and tracks which one is selected. A click reports the
 * adapter position through onTierClick. selectTier moves the highlight and rebinds only the old
 * and new rows. onBindViewHolder passes each row's selection state, position and the item count to
 * ViewHolder.bind, which sets the text, size, price and colors.
 */
package com.prinorex.fansjcc.activitypay2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ActivityPayProductResp
import com.prinorex.fansjcc.databinding.ItemHammerPurchaseTierBinding

class TierAdapter(private val onTierClick: (Int) -> Unit) :
    ListAdapter<ActivityPayProductResp, TierAdapter.ViewHolder>(TierDiffCallback) {

    /**
     * Starts at 0, so the first tier is highlighted until selectTier picks another.
     */
    private var selectedPosition = 0

    fun selectTier(position: Int) {
        // Re-selecting the same row, or passing an index outside 0 until itemCount, does nothing.
        if (position == this.selectedPosition || position < 0 || position >= itemCount) return
        val oldPosition = this.selectedPosition
        this.selectedPosition = position
        if (oldPosition >= 0 && oldPosition < itemCount) notifyItemChanged(oldPosition)
        notifyItemChanged(this.selectedPosition)
    }

    fun getCurrentSelection(): Int {
        return selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHammerPurchaseTierBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding, onTierClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemCount is passed on as the value TierLayoutHelper uses as its span count.
        holder.bind(getItem(position), position == this.selectedPosition, position, itemCount)
    }

    class ViewHolder(
        private val binding: ItemHammerPurchaseTierBinding,
        private val onTierClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION while the row is being removed or the
                // list is updating, so such clicks are dropped.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onTierClick(pos)
                }
            }
        }

        fun bind(item: ActivityPayProductResp, isSelected: Boolean, position: Int, itemCount: Int) {
            binding.originalPriceText.text = item.productName.orEmpty()
            TierLayoutHelper.layoutItem(binding.root, position, itemCount)
            PriceLabelBinder.bindPriceLabel(binding, item.resolvePriceLabel())

            val ctx = binding.root.context
            // Selected rows use the y0 background with the L0 color on all three texts. Other rows
            // use x0 with a fixed dark gray.
            if (isSelected) {
                binding.tierRoot.setBackgroundResource(R.drawable.y0)
                val white = ContextCompat.getColor(ctx, R.color.L0)
                binding.originalPriceText.setTextColor(white)
                binding.priceText.setTextColor(white)
                binding.tvTierPrice.setTextColor(white)
            } else {
                binding.tierRoot.setBackgroundResource(R.drawable.x0)
                val dark = Color.parseColor("#141414")
                binding.originalPriceText.setTextColor(dark)
                binding.priceText.setTextColor(dark)
                binding.tvTierPrice.setTextColor(dark)
            }
        }
    }

    /**
     * Decides which rows DiffUtil keeps, moves or rebinds when submitList replaces the list.
     */
    object TierDiffCallback : DiffUtil.ItemCallback<ActivityPayProductResp>() {
        override fun areItemsTheSame(
            oldItem: ActivityPayProductResp,
            newItem: ActivityPayProductResp
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ActivityPayProductResp,
            newItem: ActivityPayProductResp
        ) = oldItem.productCode == newItem.productCode
    }
}
