/*
 * Lists the cards of one giveaway record, one row per entry in `records`. All rows share the same
 * name text, code text and colour mode given to the adapter. How each row is filled is left to
 * `GiveawayDetailBinder`.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardGiveawayDetailBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordDetailCardItem

class GiveawayDetailAdapter(
    private val records: List<FlashCardReceiveGiveawayRecordDetailCardItem>,
    private val nameText: String?,
    private val codeText: String?,
    private val colorMode: Int
) : RecyclerView.Adapter<GiveawayDetailAdapter.GiveawayDetailViewHolder>() {

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiveawayDetailViewHolder {
        // The row layout is inflated first and then wrapped with `bind`, which gives a binding for
        // an already created view.
        val binding = ItemMyFlashCardGiveawayDetailBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_flash_card_giveaway_detail, parent, false)
        )
        return GiveawayDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiveawayDetailViewHolder, position: Int) {
        // There is no bounds check here, so `records` must not shrink without notifying the
        // adapter.
        holder.bind(records[position])
    }

    override fun getItemCount(): Int = records.size

    /**
     * Declared `inner` so `bind` can read the adapter's `nameText`, `codeText` and `colorMode`.
     */
    inner class GiveawayDetailViewHolder(
        private val binding: ItemMyFlashCardGiveawayDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FlashCardReceiveGiveawayRecordDetailCardItem) {
            // Each row gets its own record plus the same three adapter-wide values.
            GiveawayDetailBinder.bind(binding, item, nameText, codeText, colorMode)
        }
    }
}
