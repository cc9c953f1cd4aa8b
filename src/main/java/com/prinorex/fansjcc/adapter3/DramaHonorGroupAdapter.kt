/*
 * Shows honor ranks grouped under a date title, each group holding its own two-column grid of rank
 * cards. The outer adapter binds one DramaHonorGroupUi per row. Each row's holder owns a nested
 * DramaHonorRankAdapter that receives that group's ranks on every bind.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.ItemDramaHonorRankGroupBinding

class DramaHonorGroupAdapter : RecyclerView.Adapter<DramaHonorGroupAdapter.DramaHonorGroupViewHolder>() {
    private val groups = mutableListOf<DramaHonorGroupUi>()

    class DramaHonorGroupViewHolder(private val binding: ItemDramaHonorRankGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // One nested adapter per holder, created when init first reads it and reused as the holder
        // is recycled across groups.
        private val rankAdapter by lazy { createRankAdapter() }

        fun bind(item: DramaHonorGroupUi) {
            binding.groupTitle.text = item.date
            // Replaces the nested list entirely, so a recycled holder never shows the previous
            // group's ranks.
            rankAdapter.setRanks(item.ranks)
        }

        private fun createRankAdapter(): DramaHonorRankAdapter = DramaHonorRankAdapter()

        init {
            binding.rankList.apply {
                // Two spans match the even/odd margin logic in the rank card binding.
                layoutManager = GridLayoutManager(context, 2)
                adapter = rankAdapter
                // The nested grid does not scroll itself, so scrolling stays with the outer list.
                isNestedScrollingEnabled = false
                // With no animator, the full rebind on each group change swaps cards without
                // change animations.
                itemAnimator = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHonorGroupViewHolder {
        val binding =
            ItemDramaHonorRankGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DramaHonorGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DramaHonorGroupViewHolder, position: Int) {
        groups.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = groups.size

    fun setGroups(list: List<DramaHonorGroupUi>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
    }
}
