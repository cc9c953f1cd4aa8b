/*
 * Shows pending charity projects as clickable cards. Each bind fills in the title, activity tag
 * and status text, and a tap opens the project through CharityNavigator using the row's own
 * context.
 */
package com.prinorex.fansjcc.charity2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.databinding.ItemCharityPendingProjectBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.charity3.CharityNavigator

/**
 * 待处理公益项目的卡片列表适配器。
 *
 * 每个项目显示为一张卡片，点击时交给 [CharityNavigator.openProjectItem] 处理。
 */
class CharityCardAdapter(
    private val projects: List<CharityProjectItem>,
) : RecyclerView.Adapter<CharityCardAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(projects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCharityPendingProjectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = projects.size

    inner class ViewHolder(
        private val binding: ItemCharityPendingProjectBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CharityProjectItem) {
            binding.tvTitle.text = item.title.orEmpty()

            // Falls back to activityName only when activityTag is null. An empty activityTag stays
            // empty, and a null activityName gives an empty tag.
            val tag = item.activityTag ?: item.activityName.orEmpty()
            binding.tvActivityTag.text = tag
            // A blank or missing description shows the pending string. This adapter has no donated
            // case, so every card without its own text reads as pending.
            val statusDesc = item.statusDesc?.trim()?.ifEmpty { null }
            if (statusDesc != null) {
                binding.tvStatus.text = statusDesc
            } else {
                binding.tvStatus.setText(R.string.charity_status_pending)
            }

            binding.root.setThrottledClick {
                CharityNavigator.openProjectItem(binding.root.context, item)
            }
        }
    }
}
