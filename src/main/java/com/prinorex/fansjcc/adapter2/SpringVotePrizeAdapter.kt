/*
 * Binds a fixed list of vote prizes, each row showing an icon and a name-and-value label. Prize
 * types 1 and 2 use bundled icons and append a value; any other type loads its image URL and shows
 * just the name.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.spingacts.resp.ItemSpringVotePrizeBean
import com.prinorex.fansjcc.image.ImageLoader

/**
 * Prize list for the spring vote.
 */
class SpringVotePrizeAdapter(
    private val items: List<ItemSpringVotePrizeBean>,
) : RecyclerView.Adapter<SpringVotePrizeAdapter.PrizeViewHolder>() {

    /**
     * Read at every bind and handed to the holder, so setting it after rows are shown affects them
     * only once they rebind.
     */
    var onItemClick: ((ItemSpringVotePrizeBean, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.k3, parent, false)
        return PrizeViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        // getOrNull leaves a row untouched instead of throwing when the position is out of range.
        items.getOrNull(position)?.let { holder.bind(it, position, onItemClick) }
    }

    override fun getItemCount(): Int = items.size

    class PrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.yf)
        private val text: TextView = itemView.findViewById(R.id.lR)

        fun bind(
            bean: ItemSpringVotePrizeBean?,
            position: Int,
            onItemClick: ((ItemSpringVotePrizeBean, Int) -> Unit)?,
        ) {
            val item = bean ?: return
            when (val prizeType = item.prizeType) {
                1, 2 -> icon.setImageResource(
                    if (prizeType == 2) R.drawable.F5 else R.drawable.j6
                )
                else -> ImageLoader.load(icon, item.displayImageUrl.orEmpty())
            }
            val name = item.prizeName.orEmpty()
            val label = if (item.prizeType == 1 || item.prizeType == 2) {
                // Type 2 values are stored in hundredths
                val value = if (item.prizeType == 2) {
                    // Integer division on the parsed value: "250" gives 2, so the label ends in
                    // "：2"; a null or non-numeric value shows "0".
                    item.prizeValue?.toLongOrNull()?.div(100) ?: "0"
                } else {
                    item.prizeValue ?: "0"
                }
                "$name：$value"
            } else {
                name
            }
            text.text = label
            itemView.setOnClickListener { onItemClick?.invoke(item, position) }
        }
    }
}
