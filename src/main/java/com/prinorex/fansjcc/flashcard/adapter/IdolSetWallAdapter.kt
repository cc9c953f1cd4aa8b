/*
 * Shows the cards of an idol set as a wall, with each item's card face, name, optional draw count
 * and, for one status value, a sales line. setItems replaces the whole list and redraws
 * everything. The click listener is read at bind time, so setting it after items are shown only
 * affects items bound afterwards.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.ItemFlashSetWallCardBinding
import com.prinorex.fansjcc.flashcard.bean.IdolSetCardCode
import com.prinorex.fansjcc.image.setThrottledClick

class IdolSetWallAdapter(
    private val name: String?,
    private val textColor: Int,
    private val statusType: Int?
) : RecyclerView.Adapter<IdolSetWallAdapter.IdolSetWallViewHolder>() {

    /**
     * setItems copies the passed entries into this list, so later changes to the caller's list
     * don't reach the adapter.
     */
    private val items = mutableListOf<IdolSetCardCode>()
    private var itemClickListener: ((IdolSetCardCode) -> Unit)? = null

    fun setItems(list: List<IdolSetCardCode>?) {
        items.clear()
        items.addAll(list ?: emptyList())
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((IdolSetCardCode) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdolSetWallViewHolder {
        val binding = ItemFlashSetWallCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IdolSetWallViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IdolSetWallViewHolder, position: Int) {
        // getOrNull keeps a stale position from throwing; the holder then binds a null code and
        // shows an empty item.
        holder.bind(items.getOrNull(position), name, textColor, statusType, itemClickListener)
    }

    override fun getItemCount(): Int = items.size

    class IdolSetWallViewHolder(
        private val binding: ItemFlashSetWallCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            code: IdolSetCardCode?,
            name: String?,
            textColor: Int,
            statusType: Int?,
            click: ((IdolSetCardCode) -> Unit)?
        ) {
            binding.cardView.showCard(code, name)
            binding.tvCardName.text = code?.cardName.orEmpty()
            binding.tvCardName.setTextColor(textColor)
            bindSalesStatus(code, textColor, statusType)

            // A missing count counts as 0. The text is set even while hidden: 0 hides the badge,
            // and 7 shows "7".
            val drawCount = code?.drawCount ?: 0
            binding.tvDrawCount.visibility = if (drawCount > 0) View.VISIBLE else View.GONE
            binding.tvDrawCount.text = drawCount.toString()

            // Clearing the listener matters because holders are recycled; without it, a null item
            // would keep the previous card's click.
            if (code == null) {
                binding.root.setOnClickListener(null)
                return
            }
            binding.root.setThrottledClick {
                click?.invoke(code)
            }
        }

        private fun bindSalesStatus(code: IdolSetCardCode?, textColor: Int, statusType: Int?) {
            // Only statusType 4 shows the sales line; null or any other value hides it and skips
            // building the text.
            val canShow = statusType == 4
            binding.tvSales.visibility = if (canShow) View.VISIBLE else View.GONE
            if (!canShow) return
            binding.tvSales.setTextColor(textColor)
            binding.tvSales.text = buildSalesText(code)
        }

        private fun buildSalesText(code: IdolSetCardCode?): String {
            val salesCount = code?.salesCount ?: 0
            val stock = code?.stock
            // Hidden cards show only the sold count, even when stock is set. Otherwise salesCount
            // 12 and stock 50 give 已出12/50, while a null or 0 stock gives 已出12.
            if (code?.isHidden == 1) {
                return "已出$salesCount"
            }
            return if (stock != null && stock > 0) {
                "已出$salesCount/$stock"
            } else {
                "已出$salesCount"
            }
        }
    }
}
