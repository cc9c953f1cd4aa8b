/*
 * Shows a list of dynamic privacy items as rows. Each bind fills the title from the item's
 * dynamicType and the value from its visibleType through DynamicLabelHelper, hides the divider on
 * the final row, and reports taps to the caller with the item and its position.
 */
package com.prinorex.fansjcc.dynamic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.userdynamic.DynamicPrivacyItemVO
import com.prinorex.fansjcc.databinding.ItemDynamicPrivacyBinding
import com.prinorex.fansjcc.dynamic2.DynamicLabelHelper
import com.prinorex.fansjcc.image.setThrottledClick

class DynamicPrivacyAdapter(
    private val items: List<DynamicPrivacyItemVO>,
    private val onItemClick: (DynamicPrivacyItemVO, Int) -> Unit
) : RecyclerView.Adapter<DynamicPrivacyAdapter.DynamicPrivacyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicPrivacyViewHolder {
        val binding = ItemDynamicPrivacyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DynamicPrivacyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DynamicPrivacyViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text =
            DynamicLabelHelper.getTypeLabel(holder.binding.root.context, item.dynamicType)
        DynamicLabelHelper.bindTypeLabel(holder.binding.value, item.visibleType)
        // The last row has no divider below it
        holder.binding.divider.visibility =
            if (position == items.lastIndex) android.view.View.GONE else android.view.View.VISIBLE
        // The listener is set again on every bind and replaces the previous one, so a recycled
        // view reports the item and position from its latest bind.
        holder.binding.root.setThrottledClick {
            onItemClick(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Exposes the binding so onBindViewHolder can reach the row's views directly.
     */
    class DynamicPrivacyViewHolder(
        val binding: ItemDynamicPrivacyBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
