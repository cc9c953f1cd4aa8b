/*
 * Renders footprint rows whose layout depends on each row's operate, comment and like types.
 * StarFootPrintItemBinder maps those types to a view type, the view type to a layout, and fills an
 * inflated view from the row; the adapter only routes between those steps.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FootPrintAdapter(
    private val items: List<FootPrintRenderItem>,
    private val onItemClick: ((FootPrintRenderItem) -> Unit)?,
) : RecyclerView.Adapter<FootPrintAdapter.TypedViewHolder>() {

    class TypedViewHolder(
        val viewType: Int,
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        val row = items[position]
        return StarFootPrintItemBinder.viewTypeOf(
            operateType = row.operateType,
            commentType = row.commentData?.commentType,
            likeType = row.likeData?.likeType,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            StarFootPrintItemBinder.layoutIdOf(viewType),
            parent,
            false,
        )
        return TypedViewHolder(viewType, view)
    }

    /**
     * Binding goes through the binder with just the view and the row, so it must handle whichever
     * layout getItemViewType picked; the click callback may be null.
     */
    override fun onBindViewHolder(holder: TypedViewHolder, position: Int) {
        StarFootPrintItemBinder.bind(
            itemView = holder.itemView,
            item = items[position],
            onItemClick = onItemClick,
        )
    }

    override fun getItemCount(): Int = items.size
}
