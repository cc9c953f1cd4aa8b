/*
 * Shows achievement badges in a RecyclerView from a list the adapter owns, each row with a name
 * and a remotely loaded image that is desaturated unless the item is active. replaceItems swaps
 * the whole list and forces a full rebind, and row taps go to the optional onItemClick callback
 * with the item and its bind-time position.
 */
package com.prinorex.fansjcc.growth

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ExistDecoItemBean
import com.prinorex.fansjcc.databinding.ItemPlushGrowthAchievementBinding

class GrowthAchievementAdapter(
    private val items: MutableList<ExistDecoItemBean> = mutableListOf(),
    private val onItemClick: ((item: ExistDecoItemBean, position: Int) -> Unit)? = null,
) : RecyclerView.Adapter<GrowthAchievementAdapter.VH>() {

    /** 替换全部条目并整体刷新。 */
    fun replaceItems(newItems: List<ExistDecoItemBean>) {
        // No per-row change events are sent, so notifyDataSetChanged is what makes every visible
        // row rebind to the new contents.
        items.clear()
        items.addAll(newItems.toList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlushGrowthAchievementBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A position outside the current list returns early, and the row keeps whatever it showed
        // before.
        if (position !in items.indices) return
        holder.bind(items[position], position)
    }

    inner class VH(
        private val binding: ItemPlushGrowthAchievementBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExistDecoItemBean, position: Int) {
            binding.titleText.text = item.decorationName.orEmpty()

            val url = item.decorationImgUrl?.trim().orEmpty()
            // Empty or whitespace-only URLs skip Glide and show r2 directly; r2 is also Glide's
            // placeholder and error image.
            if (url.isNotEmpty()) {
                Glide.with(binding.badgeImage)
                    .load(url)
                    .placeholder(R.drawable.r2)
                    .error(R.drawable.r2)
                    .into(binding.badgeImage)
            } else {
                binding.badgeImage.setImageResource(R.drawable.r2)
            }

            // 未激活的成就显示为灰色
            val greyFilter =
                if (item.active == true) {
                    null
                } else {
                    ColorMatrixColorFilter(
                        ColorMatrix().apply {
                            setSaturation(0f)
                        },
                    )
                }
            binding.badgeImage.colorFilter = greyFilter
            // The captured position is the one passed at bind time, not a live adapter position.
            binding.root.setOnClickListener {
                onItemClick?.invoke(item, position)
            }
        }
    }
}
