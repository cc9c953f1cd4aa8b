/*
 * Renders a list of photo URLs as thumbnails in one of two layouts, a plain strip or a section
 * layout, chosen once by showSection. Both layouts expose an ivPhoto view, so one ViewHolder type
 * serves both. A tap on any thumbnail opens the image viewer with the whole URL list, starting at
 * the tapped index.
 */
package com.prinorex.fansjcc.charity2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.databinding.ItemCharityReturnPhotoBinding
import com.prinorex.fansjcc.databinding.ItemCharityReturnPhotoSectionBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

class CharityPhotoAdapter(
    private val photoUrls: List<String>,
    private val showSection: Boolean = false,
) : RecyclerView.Adapter<CharityPhotoAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(photoUrls[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (showSection) {
            val binding = ItemCharityReturnPhotoSectionBinding.inflate(inflater, parent, false)
            ViewHolder(binding.root, binding.ivPhoto)
        } else {
            val binding = ItemCharityReturnPhotoBinding.inflate(inflater, parent, false)
            ViewHolder(binding.root, binding.ivPhoto)
        }
    }

    override fun getItemCount(): Int = photoUrls.size

    inner class ViewHolder(
        itemView: View,
        private val photo: ImageView,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(url: String, position: Int) {
            ImageLoader.loadPhoto(photo, url)
            if (!showSection) {
                // Only the strip layout gets end margins, and every photo except the last gets
                // 8dp. For example, with three URLs, indices 0 and 1 get 8dp and index 2 gets 0.
                // Both values have to be written because a recycled holder may still carry the
                // other one.
                val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    val targetEnd = if (position == photoUrls.lastIndex) 0 else SDDisplayHelper.dpToPx(8)
                    // Layout params are reassigned only when the margin actually changes, which
                    // avoids a layout request on every bind.
                    if (params.marginEnd != targetEnd) {
                        params.marginEnd = targetEnd
                        itemView.layoutParams = params
                    }
                }
            }
            itemView.setThrottledClick {
                ImageViewerActivity.startWithUrls(
                    itemView.context,
                    photoUrls,
                    position,
                )
            }
        }
    }
}
