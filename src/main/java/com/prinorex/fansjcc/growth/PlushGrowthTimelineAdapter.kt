/*
 * Shows timeline posts in a RecyclerView, with each cell carrying a cover, title, avatar, two text
 * fields and two flag-driven views. Items are read by position from the MutableList passed in.
 * updateItems clears and refills that same list instance and then redraws every cell. A tap
 * reports the bound item and its position to the optional callback.
 */
package com.prinorex.fansjcc.growth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.databinding.ItemPlushGrowthTimelinePostBinding
import com.prinorex.fansjcc.image.ImageLoader

class PlushGrowthTimelineAdapter(
    private val items: MutableList<PlushGrowthTimelinePostItem>,
    private val onItemClick: ((PlushGrowthTimelinePostItem, Int) -> Unit)?,
) : RecyclerView.Adapter<PlushGrowthTimelineAdapter.TimelinePostViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelinePostViewHolder {
        return TimelinePostViewHolder(
            ItemPlushGrowthTimelinePostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TimelinePostViewHolder, position: Int) {
        val item = items[position]
        // Each post occupies a single column in the staggered grid
        val isStaggeredItem = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        // The cast yields null under any layout manager other than StaggeredGridLayoutManager, and
        // then nothing is set.
        isStaggeredItem?.isFullSpan = false

        with(holder.binding) {
            contentLayout.setRadius(SDDisplayHelper.dpToPx(8))
            ImageLoader.load(coverImage, item.coverUrl.orEmpty())
            contentText.text = item.title
            ImageLoader.loadAvatar(avatarImage, item.avatarUrl.orEmpty())
            // timeText shows the nickname and nameText shows the like text.
            timeText.text = item.nickName
            nameText.text = item.likeText
            // moreImage appears only for video posts, and titleText only for featured ones.
            moreImage.isVisible = item.isVideo
            titleText.isVisible = item.isFeatured
            root.setOnClickListener {
                // The position is the one captured at bind time. Taps do nothing when no callback
                // was given.
                onItemClick?.invoke(item, position)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<PlushGrowthTimelinePostItem>) {
        items.clear()
        items.addAll(newItems)
        // This rebinds every visible cell, which also refreshes the position captured by each
        // click listener.
        notifyDataSetChanged()
    }

    class TimelinePostViewHolder(
        val binding: ItemPlushGrowthTimelinePostBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
