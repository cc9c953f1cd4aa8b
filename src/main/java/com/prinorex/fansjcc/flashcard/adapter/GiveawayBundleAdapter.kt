/*
 * Shows the cards that can go into a giveaway bundle and tracks which ones the user picked, up to
 * MAX_SELECT. The selection is held as adapter positions in selectedPositions. Tapping a row calls
 * toggleSelection, which updates the set, redraws that row and reports the selected items to
 * onSelectionChanged. setCardsPreservingSelection replaces the whole list and rebuilds the set by
 * matching cards against a previous selection.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardGiveawayBundleCardBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayBundleCardsResp
import com.prinorex.fansjcc.image.ImageLoader

/**
 * 转赠卡片列表：单击选中/取消，可多选；最多 10 张。
 */
class GiveawayBundleAdapter(
    private val dataList: MutableList<FlashCardGiveawayBundleCardsResp> = mutableListOf(),
    private val onSelectionChanged: (List<FlashCardGiveawayBundleCardsResp>) -> Unit
) : RecyclerView.Adapter<GiveawayBundleAdapter.GiveawayBundleViewHolder>() {

    /**
     * A linked set keeps insertion order. The reported list follows the order in which cards were
     * tapped, or list order after a reload.
     */
    private val selectedPositions = linkedSetOf<Int>()

    class GiveawayBundleViewHolder(
        private val binding: ItemMyFlashCardGiveawayBundleCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlashCardGiveawayBundleCardsResp, selected: Boolean) {
            val context = binding.root.context
            val productImages = item.productImages
            // 取第一张非空白的图片地址
            val imageUrl = sequenceOf(
                productImages?.flashcards2x,
                productImages?.normalPoster,
                productImages?.normalShare,
                item.productImage,
                productImages?.flashcardsReverse
            ).firstOrNull { !it.isNullOrBlank() }
            // imageUrl is the first of the five candidates, in the order listed, that is neither
            // null nor blank. When none qualifies, the row shows the r2 drawable.
            if (imageUrl.isNullOrBlank()) {
                binding.b.setImageResource(R.drawable.r2)
            } else {
                ImageLoader.load(binding.b, imageUrl, SDDisplayHelper.dpToPx(8))
            }

            binding.e.text = "NO.${item.cardCode ?: "--"}"

            // 生日卡与典藏卡角标
            when (item.cardType ?: 3) {
                1 -> {
                    binding.e.setTextColor(ContextCompat.getColor(context, R.color.r))
                    binding.f.visibility = View.VISIBLE
                    binding.f.text = context.getString(R.string.i6)
                    binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.r))
                    binding.f.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.n5, 0, 0, 0)
                }
                2 -> {
                    binding.e.setTextColor(ContextCompat.getColor(context, R.color.v))
                    binding.f.visibility = View.VISIBLE
                    binding.f.text = context.getString(R.string.j6)
                    binding.f.setBackgroundColor(ContextCompat.getColor(context, R.color.v))
                    binding.f.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.p5, 0, 0, 0)
                }
                else -> {
                    // This branch clears the badge drawable and hides f, so a recycled row keeps
                    // no type styling. A null cardType ends up here as 3.
                    binding.e.setTextColor(ContextCompat.getColor(context, R.color.i))
                    binding.f.visibility = View.GONE
                    binding.f.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            binding.f.setCompoundDrawablePadding(SDDisplayHelper.dpToPx(2))

            // Both g and c follow the selected flag passed in from onBindViewHolder.
            binding.g.visibility = if (selected) View.VISIBLE else View.GONE
            binding.c.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    fun setCardsPreservingSelection(
        list: List<FlashCardGiveawayBundleCardsResp>,
        preserveSelectionFrom: List<FlashCardGiveawayBundleCardsResp>,
    ) {
        dataList.clear()
        dataList.addAll(list)
        // Old positions mean nothing for the new list, so the set is rebuilt from scratch.
        selectedPositions.clear()
        if (preserveSelectionFrom.isNotEmpty()) {
            val keys = preserveSelectionFrom.map { keyOf(it) }.toSet()
            // Matches are taken in list order. Once MAX_SELECT positions are chosen, the remaining
            // cards are skipped, so with 12 matching cards only the first 10 are selected.
            dataList.forEachIndexed { index, card ->
                if (selectedPositions.size >= MAX_SELECT) return@forEachIndexed
                val k = keyOf(card)
                if (k in keys) {
                    selectedPositions.add(index)
                }
            }
        }
        notifyDataSetChanged()
        // The callback fires even when nothing was preserved, and then reports an empty list.
        onSelectionChanged(selectedPositions.map { dataList[it] })
    }

    /**
     * A card with id 42 gets the key "42". One without an id but with cardCode "A7" gets "c:A7".
     * Cards lacking both share the key "c:" and so match one another.
     */
    private fun keyOf(card: FlashCardGiveawayBundleCardsResp): String =
        card.id?.toString() ?: "c:${card.cardCode.orEmpty()}"

    private fun toggleSelection(position: Int, anchor: View) {
        // Tapping a selected row deselects it. At the cap a new tap is ignored, yet the row is
        // still redrawn and the unchanged selection is reported again.
        if (position in selectedPositions) {
            selectedPositions.remove(position)
        } else if (selectedPositions.size < MAX_SELECT) {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
        onSelectionChanged(selectedPositions.map { dataList[it] })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiveawayBundleViewHolder {
        val binding = ItemMyFlashCardGiveawayBundleCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GiveawayBundleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiveawayBundleViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item, selectedPositions.contains(position))
        holder.itemView.setOnClickListener {
            toggleSelection(position, it)
        }
    }

    override fun getItemCount(): Int = dataList.size

    companion object {
        /**
         * The cap is enforced by both toggleSelection and setCardsPreservingSelection.
         */
        const val MAX_SELECT = 10
    }
}
