package com.prinorex.fansjcc.flashcard.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.data.response.FansGroupItems

/**
 * Fan-group choices of the giveaway condition sheet: one row per group name; the current choice
 * (or the "none" entry when nothing is chosen) is shown bold. A tap hands the row to [onPick].
 */
class FanGroupAdapter(
    private val items: List<FansGroupItems>,
    currentName: String?,
    noneText: String,
    private val onPick: (FansGroupItems) -> Unit
) : RecyclerView.Adapter<FanGroupAdapter.Holder>() {

    private val selectedName: String = currentName?.takeIf { it.isNotEmpty() } ?: noneText

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(pickRow(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = item.name.orEmpty()
        holder.textView.typeface = if (item.name == selectedName) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.textView.setOnClickListener { onPick(item) }
    }

    override fun getItemCount(): Int = items.size
}

/** A full-width, 48dp single-line row used by the condition pick sheets. */
internal fun pickRow(parent: ViewGroup): TextView = TextView(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SDDisplayHelper.dpToPx(48))
    gravity = android.view.Gravity.CENTER
    maxLines = 1
}
