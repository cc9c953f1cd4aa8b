/*
 * Adapts a fixed list of pinned star news items to a RecyclerView, binding each row through
 * StarNewsBinder and reporting taps through OnItemClickListener. Rows are forced to span the full
 * width of a staggered grid both when bound and when attached, so pinned items never share a row
 * with other columns. The adapter keeps the list it was given by reference, so a caller that
 * changes that list must notify the adapter.
 */
package com.prinorex.fansjcc.Ab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.prinorex.fansjcc.databinding.ItemStarLightNewsActorPinBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.starlight.StarLightNewsListItem
import com.prinorex.fansjcc.starnews.StarNewsBinder

class StarNewsPinAdapter(
    private val items: List<StarLightNewsListItem>,
    private val onItemClick: OnItemClickListener
) : RecyclerView.Adapter<StarNewsPinAdapter.PinViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: StarLightNewsListItem)
    }

    class PinViewHolder(val binding: ItemStarLightNewsActorPinBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinViewHolder {
        return PinViewHolder(
            ItemStarLightNewsActorPinBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Repeated on attach so the full-span flag holds even if the layout params were replaced after
     * binding; applyFullSpan does nothing when the flag is already set.
     */
    override fun onViewAttachedToWindow(holder: PinViewHolder) {
        super.onViewAttachedToWindow(holder)
        applyFullSpan(holder)
    }

    override fun onBindViewHolder(holder: PinViewHolder, position: Int) {
        applyFullSpan(holder)
        val item = items[position]
        StarNewsBinder.bind(
            item,
            holder.binding.actionText,
            holder.binding.titleText,
            holder.binding.subtitleText,
            holder.binding.timeText,
            holder.binding.tagImage,
            holder.binding.avatarImage
        )
        // The listener captures the item from this bind, so a recycled row reports the item at its
        // current position.
        holder.binding.root.setThrottledClick {
            onItemClick.onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    /** 让置顶项在瀑布流中占满整行 */
    private fun applyFullSpan(holder: PinViewHolder) {
        // Existing staggered-grid params are changed and reassigned only when not already full
        // span, which avoids a needless layout pass; any other params are replaced with full-span
        // params of match-parent width and wrap-content height.
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            if (!layoutParams.isFullSpan) {
                layoutParams.isFullSpan = true
                holder.itemView.layoutParams = layoutParams
            }
        } else {
            holder.itemView.layoutParams =
                StaggeredGridLayoutManager.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                ).apply {
                    isFullSpan = true
                }
        }
    }
}
