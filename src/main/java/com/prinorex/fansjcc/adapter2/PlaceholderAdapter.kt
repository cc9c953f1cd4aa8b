/*
 * Supplies one fixed row inflated from R.layout.W8 and binds nothing to it.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R

class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.W8, parent, false)
        return PlaceholderViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        // 不需要绑定数据
    }

    override fun getItemCount(): Int {
        // The count is a constant, so the row never disappears and no change notification is
        // needed; binding stays empty because the view carries no per-position data.
        return 1 // 始终只占一个空间
    }
}
