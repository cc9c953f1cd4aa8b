/*
 * Lists starlight account rows, each with a title and a balance, and draws a divider under every
 * row but the last. setItems replaces the whole list and redraws every row. That full redraw also
 * keeps the divider right, since the last-row check only runs when a row is bound.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.UserStarlightWarehousePreviewResponse
import com.prinorex.fansjcc.databinding.ItemStarlightWarehouseRowBinding

class StarlightAdapter : RecyclerView.Adapter<StarlightAdapter.StarlightViewHolder>() {
    private val items = mutableListOf<UserStarlightWarehousePreviewResponse>()

    fun setItems(data: List<UserStarlightWarehousePreviewResponse>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarlightViewHolder {
        val binding = ItemStarlightWarehouseRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StarlightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StarlightViewHolder, position: Int) {
        // isLast is worked out at bind time. A row only updates its divider when it is bound
        // again, which setItems' full refresh ensures.
        holder.bind(items[position], position == items.lastIndex)
    }

    override fun getItemCount(): Int = items.size

    class StarlightViewHolder(private val binding: ItemStarlightWarehouseRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserStarlightWarehousePreviewResponse, isLast: Boolean) {
            binding.countText.text = formatTitle(item)
            binding.nameText.text = item.balance.toString()
            binding.dividerView.visibility = if (isLast) View.GONE else View.VISIBLE
        }

        fun formatTitle(item: UserStarlightWarehousePreviewResponse): String {
            // Type 0 gets a fixed title. Any other type uses celebrityName as-is when it is
            // non-null. Otherwise it uses accountName with the spaced suffix removed and the
            // unspaced suffix added, so "X · 限定星光" becomes "X·限定星光".
            return when (item.accountType) {
                0 -> "通用星光"
                else -> (item.celebrityName
                    ?: item.accountName.replace(" · 限定星光", ""))
                    .plus("·限定星光")
            }
        }
    }
}
