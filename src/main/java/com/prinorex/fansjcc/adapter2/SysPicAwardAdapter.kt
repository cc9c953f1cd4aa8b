/*
 * Shows a row of award images, each with a caption, sized from imageSizeDp. The adapter owns its
 * list, and setData replaces the whole list and redraws every row. Null entries are allowed and
 * fall back to the default image and an empty caption.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.OneReadBean
import com.prinorex.fansjcc.databinding.ItemMessageSysPicAwardBinding

class SysPicAwardAdapter(
    private val items: MutableList<OneReadBean?> = mutableListOf(),
    private val imageSizeDp: Int = 78,
    private val showBadge: Boolean = false,
) : RecyclerView.Adapter<SysPicAwardAdapter.AwardViewHolder>() {

    class AwardViewHolder(val binding: ItemMessageSysPicAwardBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setData(data: List<OneReadBean?>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val binding = ItemMessageSysPicAwardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // 动态设置尺寸
        val sizePx = SDDisplayHelper.dpToPx(imageSizeDp)
        // Sizing happens once per holder at creation, so every cell in one adapter shares the same
        // square size, and the caption is capped to that width.
        binding.frame.layoutParams.apply {
            width = sizePx
            height = sizePx
        }
        // 设置文字容器最大宽度为 imageSize
        binding.nameText.maxWidth = sizePx

        return AwardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val data = items[position]
        val imageUrl = data?.imageUrl
        // A blank or missing URL sets the resource directly instead of going through Glide.
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(holder.binding.imageView)
                .load(imageUrl)
                .placeholder(R.drawable.x6)
                .into(holder.binding.imageView)
        } else {
            holder.binding.imageView.setImageResource(R.drawable.x6)
        }
        var xguangState = ""
        val number = data?.number ?: 0
        // Caption rule: type 1 with a positive number shows the star count, so number 5 gives
        // 星光：5; otherwise the caption is the name, or empty when the item or its name is null.
        xguangState = if (number > 0 && data?.type == 1) {
            "星光：$number"
        } else {
            data?.name ?: ""
        }
        holder.binding.nameText.text = xguangState
        // showBadge is fixed at construction, so the badge is either shown on every row or hidden
        // on all of them.
        holder.binding.badge.visibility = if (showBadge) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int =items.size
}
