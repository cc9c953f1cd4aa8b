package com.prinorex.fansjcc.flashcard.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Fan-level choices of the giveaway condition sheet: one row per level name, the current one bold.
 * A tap hands the picked name to [onPick].
 */
class FanLevelAdapter(
    private val items: List<String>,
    private val currentName: String?,
    private val onPick: (String) -> Unit
) : RecyclerView.Adapter<FanLevelAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(pickRow(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val name = items[position]
        holder.textView.text = name
        holder.textView.typeface = if (name == currentName) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.textView.setOnClickListener { onPick(name) }
    }

    override fun getItemCount(): Int = items.size
}
