/*
 * Displays a list of SubTabsDTO labels and highlights the selected one, keeping the selection in
 * each item's isSelected flag. A click goes through TabClickListener, which first calls selectItem
 * to update the flags in the shared list and rebind, then passes the clicked view and item to the
 * external listener. When listener is null, clicks change nothing.
 */
package com.prinorex.fansjcc.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.ItemClickListener
import com.prinorex.fansjcc.data.response.PGLabelListItem
import com.prinorex.fansjcc.databinding.ItemMedalTabBinding
import com.prinorex.fansjcc.listener.DebouncedClickListener

class MedalTabAdapter(
    private val dataList: List<PGLabelListItem.SubTabsDTO>,
    private val listener: ItemClickListener<PGLabelListItem.SubTabsDTO>?,
) : RecyclerView.Adapter<MedalTabAdapter.TabViewHolder>() {

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemMedalTabBinding = ItemMedalTabBinding.bind(itemView)

        fun bind(position: Int, item: PGLabelListItem.SubTabsDTO) {
            val context = binding.getRoot().getContext()
            // Only the first tab has no left padding; every later tab gets 10dp, which spaces it
            // from the one before.
            if (position == 0) {
                binding.root.setPadding(0, 0, 0, 0)
            } else {
                binding.root.setPadding(SDDisplayHelper.dpToPx(10), 0, 0, 0)
            }
            binding.labelView.text = item.labelName
            if (item.isSelected) {
                binding.labelView.setTextColor(context.getColor(R.color.F))
                binding.labelView.setBackgroundColor(context.getColor(R.color.L0))
            } else {
                binding.labelView.setTextColor(context.getColor(R.color.R))
                binding.labelView.background = null
            }
            // A new listener is built on every bind, so a recycled holder always carries the item
            // it currently shows.
            binding.labelView.setOnClickListener(TabClickListener(this@MedalTabAdapter, item))
        }
    }

    /**
     * Keeps the adapter so it can reach the adapter's private listener and selectItem.
     */
    internal class TabClickListener(
        private val adapter: MedalTabAdapter,
        private val dto: PGLabelListItem.SubTabsDTO,
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            val listener = adapter.listener
            if (listener != null) {
                // The flags are updated before the listener runs, so the listener already sees the
                // new selection in dataList.
                adapter.selectItem(dto)
                listener.onItemClick(v, dto)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.Ba, parent, false)
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(position, dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 更新当前被选中的徽章Tab并分发界面刷新事件。
     */
    fun selectItem(selectedItem: PGLabelListItem.SubTabsDTO) {
        // Selection is decided by equality, not identity: every entry equal to selectedItem
        // becomes selected, and a selectedItem that is not in the list clears every flag.
        for (item in dataList) {
            item.isSelected = item == selectedItem
        }
        notifyDataSetChanged()
    }
}
