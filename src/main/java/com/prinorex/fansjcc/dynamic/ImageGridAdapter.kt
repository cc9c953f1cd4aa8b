/*
 * Renders at most nine media thumbnails as itemSize squares. The secondImage view is shown for
 * videos, and a "+N" overlay appears on the ninth cell when totalCount exceeds nine. totalCount
 * comes from the caller separately from items, so N reflects the caller's total rather than the
 * list size. Tapping any cell opens the post detail when postUrl is non-blank, otherwise it calls
 * onImageClick.
 */
package com.prinorex.fansjcc.dynamic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.ItemUserDynamicMediaGridBinding
import com.prinorex.fansjcc.image.ImageLoader

/**
 * 网格图片适配器
 */
class ImageGridAdapter(
    private val items: List<UserDynamicGridMediaItem>,
    private val itemSize: Int,
    private val totalCount: Int,
    private val placeholderResId: Int,
    private val postUrl: String?,
    private val onImageClick: () -> Unit
) : RecyclerView.Adapter<ImageGridAdapter.GridViewHolder>() {

    private val maxDisplayCount get() = 9

    class GridViewHolder(val binding: ItemUserDynamicMediaGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val binding = ItemUserDynamicMediaGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        /**
         * A new holder starts with square itemSize layout params so the grid cells line up.
         */
        binding.root.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        return GridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        // The size is applied again on every bind so each displayed cell is itemSize square,
        // whatever params the view had before.
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
            height = itemSize
            width = itemSize
        }

        val displayItem = items[position]
        val isVideo = displayItem.isVideo

        ImageLoader.load(holder.binding.firstImage, displayItem.url, placeholderResId)
        holder.binding.secondImage.visibility = if (isVideo) View.VISIBLE else View.GONE

        // +N 遮罩（仅第9张且总数>9）
        val isLastDisplayItem = position == maxDisplayCount - 1 && totalCount > maxDisplayCount
        val remaining = totalCount - maxDisplayCount
        // The overlay is hidden and its text cleared in the other case, so a reused cell keeps no
        // old "+N".
        holder.binding.container.visibility = if (isLastDisplayItem && remaining > 0) View.VISIBLE else View.GONE
        holder.binding.text.text = if (isLastDisplayItem && remaining > 0) "+$remaining" else ""

        holder.binding.root.setOnClickListener {
            if (!postUrl.isNullOrBlank()) {
                NewsDetailActivity.launchWithFlag(
                    holder.binding.root.context,
                    PostItemResponse(postUrl)
                )
            } else {
                onImageClick()
            }
        }
    }

    override fun getItemCount(): Int {
        // Caps the grid at nine cells even if items holds more.
        return items.size.coerceAtMost(maxDisplayCount)
    }
}
