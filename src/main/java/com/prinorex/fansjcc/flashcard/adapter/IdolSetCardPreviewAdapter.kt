/*
 * Shows the cards of one card set as preview rows, each drawn by cardPreview.showCard together
 * with the set's code. submitItems replaces the whole list and the shared cardSetCode together,
 * then redraws every row with notifyDataSetChanged. A null or empty list leaves the adapter empty.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.ItemFlashSetCardPreviewBinding
import com.prinorex.fansjcc.flashcard.bean.IdolSetCardCode
import com.prinorex.fansjcc.image.setThrottledClick

class IdolSetCardPreviewAdapter : RecyclerView.Adapter<IdolSetCardPreviewAdapter.PreviewViewHolder>() {

    private val items = mutableListOf<IdolSetCardCode>()
    private var cardSetCode: String? = null

    /**
     * Read when a row is bound, so a listener set after rows are shown reaches only rows bound
     * later. The callback gets the item and its bound position.
     */
    var onItemClick: ((IdolSetCardCode, Int) -> Unit)? = null

    fun submitItems(list: List<IdolSetCardCode>?, cardSetCode: String?) {
        items.clear()
        this.cardSetCode = cardSetCode
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        val binding = ItemFlashSetCardPreviewBinding.inflate(inflater, parent, false)
        return PreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        if (position in items.indices) {
            holder.bind(items[position], cardSetCode, position, onItemClick)
        }
    }

    override fun getItemCount(): Int = items.size

    class PreviewViewHolder(
        private val binding: ItemFlashSetCardPreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            code: IdolSetCardCode,
            cardSetCode: String?,
            position: Int,
            listener: ((IdolSetCardCode, Int) -> Unit)?
        ) {
            binding.cardPreview.showCard(code, cardSetCode)
            binding.root.setThrottledClick {
                listener?.invoke(code, position)
            }
        }
    }
}
