/*
 * Shows decoration items with a name, an icon loaded by Glide, a grey tint for inactive items and
 * an optional in-use tag. Clicks report the item and its bound position. replaceItems swaps the
 * whole contents and redraws every row.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ExistDecoItemBean
import com.prinorex.fansjcc.databinding.ItemClubDecoBinding

/**
 * The given list is kept and changed in place by replaceItems, so the caller's list is cleared and
 * refilled too.
 */
class DecoAdapter(
    private val items: MutableList<ExistDecoItemBean> = mutableListOf(),
    private val showUsingTag: Boolean = true,
    private val onItemClick: ((ExistDecoItemBean, Int) -> Unit)? = null,
) : RecyclerView.Adapter<DecoAdapter.DecoViewHolder>() {

    inner class DecoViewHolder(private val binding: ItemClubDecoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExistDecoItemBean, position: Int) {
            binding.nameView.text = item.decorationName.orEmpty()
            
            // 加载图标
            if (!item.decorationImgUrl.isNullOrEmpty()) {
                // The placeholder covers both loading and a failed load.
                Glide.with(binding.root.context)
                    .load(item.decorationImgUrl)
                    .placeholder(R.drawable.club_deco_placeholder)
                    .error(R.drawable.club_deco_placeholder)
                    .into(binding.iconView)
            } else {
                // Clearing cancels any pending load on a recycled view, so a late image cannot
                // replace the placeholder.
                Glide.with(binding.root.context).clear(binding.iconView)
                binding.iconView.setImageResource(R.drawable.club_deco_placeholder)
            }
            
            // 设置亮度/灰度
            if (item.active == true) {
                // Must be reset, or a recycled view keeps the grey filter from an inactive item.
                binding.iconView.colorFilter = null
            } else {
                // Saturation 0 turns the icon fully grey. A null active counts as inactive, like
                // false.
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                binding.iconView.colorFilter = ColorMatrixColorFilter(matrix)
            }

            // 显示或隐藏"装扮中"标签
            if (showUsingTag && item.using == true) {
                // With showUsingTag false, no row ever shows the tag.
                binding.usingTag.visibility = View.VISIBLE
                binding.usingTag.text = "装扮中"
            } else {
                binding.usingTag.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                onItemClick?.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecoViewHolder {
        val binding = ItemClubDecoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DecoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DecoViewHolder, position: Int) {
        // An out-of-range position leaves the holder as it was instead of throwing.
        if (position in items.indices) {
            holder.bind(items[position], position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun replaceItems(newItems: List<ExistDecoItemBean>) {
        items.clear()
        items.addAll(newItems.toList())
        // A full refresh is used because the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
