/*
 * Lists fans-group notice entries with a logo, a name and an unread badge, and reports row taps
 * through the onItemClick lambda. As a ListAdapter, it receives data through submitList. DiffUtil
 * then compares the old and new lists with FansGroupNoticeDiffCallback, matching rows by id and
 * rebinding those whose items are no longer equal.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.data.response.FansGroupNoticeItem
import com.prinorex.fansjcc.databinding.ItemFansGroupNoticeBinding
import com.prinorex.fansjcc.image.ImageLoader

/**
 * 粉丝团通知列表适配器
 */
class FansGroupNoticeAdapter(
    private val onItemClick: (FansGroupNoticeItem) -> Unit,
) : ListAdapter<FansGroupNoticeItem, FansGroupNoticeAdapter.FansGroupNoticeViewHolder>(
    FansGroupNoticeAdapter.FansGroupNoticeDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansGroupNoticeViewHolder {
        val binding = ItemFansGroupNoticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FansGroupNoticeViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: FansGroupNoticeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class FansGroupNoticeViewHolder(
        private val binding: ItemFansGroupNoticeBinding,
        private val onItemClick: (FansGroupNoticeItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FansGroupNoticeItem) {
            ImageLoader.loadImageWithSize(
                binding.ivLogo,
                item.logo,
                SDDisplayHelper.dpToPx(56),
                SDDisplayHelper.dpToPx(56),
            )

            binding.tvName.text = item.name ?: ""

            val unread = item.unReadNum ?: 0
            if (unread > 0) {
                binding.tvUnreadCount.visibility = View.VISIBLE
                // The badge caps its text: 5 shows "5", 99 shows "99" and 120 shows "99+"; a null
                // or zero count hides the badge instead.
                binding.tvUnreadCount.text = if (unread > 99) "99+" else unread.toString()
            } else {
                binding.tvUnreadCount.visibility = View.GONE
            }

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class FansGroupNoticeDiffCallback : DiffUtil.ItemCallback<FansGroupNoticeItem>() {
        override fun areItemsTheSame(oldItem: FansGroupNoticeItem, newItem: FansGroupNoticeItem): Boolean {
            // Identity rests on id alone, so two entries with the same id are treated as one row
            // that moved or changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FansGroupNoticeItem, newItem: FansGroupNoticeItem): Boolean {
            // Relies on FansGroupNoticeItem's equals, and any difference it reports makes that row
            // rebind.
            return oldItem == newItem
        }
    }
}
