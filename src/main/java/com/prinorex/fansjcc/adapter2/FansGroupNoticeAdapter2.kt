/*
 * Lists fan group notices, one row each, with long content collapsed through ExpandableTextHelper.
 * The adapter remembers which stable ids are expanded; binding reads that set, and the expand
 * callback adds to it and redraws the row. Recycling a holder clears the helper's hold on its
 * content view.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.FansGroupNoticeDetail
import com.prinorex.fansjcc.databinding.ItemFansGroupNoticeDetailBinding
import com.prinorex.fansjcc.image.ExpandableTextHelper

class FansGroupNoticeAdapter2(
    private val notices: List<FansGroupNoticeDetail>,
    private val onItemClick: (FansGroupNoticeDetail) -> Unit,
) : RecyclerView.Adapter<FansGroupNoticeAdapter2.NoticeViewHolder>() {

    /**
     * Ids from getItemId whose content has been expanded; entries are only added, so a notice
     * stays expanded for the adapter's lifetime.
     */
    private val expandedIds = mutableSetOf<Long>()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val binding = ItemFansGroupNoticeDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return NoticeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val item = notices[position]
        val itemId = getItemId(position)
        // The expand callback reads bindingAdapterPosition when it fires, since the holder may
        // have moved or been detached since binding; NO_POSITION skips the redraw.
        holder.bind(
            item = item,
            isExpanded = expandedIds.contains(itemId),
            onExpand = {
                expandedIds.add(itemId)
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    notifyItemChanged(pos)
                }
            },
            onItemClick = onItemClick,
        )
    }

    override fun onViewRecycled(holder: NoticeViewHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    override fun getItemCount(): Int = notices.size

    override fun getItemId(position: Int): Long {
        val item = notices[position]
        // Without an id, falls back to the hash of "createTime-title-content"; null fields print
        // as "null", so two id-less notices with equal texts get the same id.
        return item.id ?: "${item.createTime}-${item.title}-${item.content}".hashCode().toLong()
    }

    class NoticeViewHolder(
        private val binding: ItemFansGroupNoticeDetailBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: FansGroupNoticeDetail,
            isExpanded: Boolean,
            onExpand: () -> Unit,
            onItemClick: (FansGroupNoticeDetail) -> Unit,
        ) {
            binding.countView.text = "粉丝团通知"
            binding.nameView.text = item.createTime ?: ""
            binding.contentView.text = item.title ?: ""

            val content = item.content ?: ""
            ExpandableTextHelper.setExpandableText(
                tv = binding.titleView,
                fullText = content,
                expanded = isExpanded,
                onExpand = onExpand,
            )

            binding.divider.visibility = if (item.isRead == 0) View.VISIBLE else View.GONE

            // The jump row appears only when both its text and URL are non-empty; both it and the
            // root report the same notice to onItemClick.
            if (item.jumpText.isNullOrEmpty() || item.jumpUrl.isNullOrEmpty()) {
                binding.container.visibility = View.GONE
            } else {
                binding.container.visibility = View.VISIBLE
                binding.timeView.text = item.jumpText
            }

            binding.root.setOnClickListener { onItemClick(item) }
            binding.container.setOnClickListener { onItemClick(item) }
        }

        fun recycle() {
            ExpandableTextHelper.clear(binding.titleView)
        }
    }
}
