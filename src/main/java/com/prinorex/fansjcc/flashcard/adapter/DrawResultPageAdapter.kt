/*
 * Pages a fixed list of drawn cards, one card per RecyclerView item, and gives every page the same
 * set name, subtitle and theme. The adapter only reads the list by index and never changes it, so
 * the list's size is the page count.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.ItemFlashSetDrawResultPageBinding
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.IdolCardDefaultTheme

class DrawResultPageAdapter(
    private val cards: List<CardCode>,
    private val setName: String?,
    private val setSubtitle: String?,
    private val theme: IdolCardDefaultTheme?
) : RecyclerView.Adapter<DrawResultPageAdapter.DrawResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawResultViewHolder {
        val binding = ItemFlashSetDrawResultPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DrawResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrawResultViewHolder, position: Int) {
        holder.bind(cards[position], setName, setSubtitle, theme)
    }

    override fun getItemCount(): Int = cards.size

    class DrawResultViewHolder(
        private val binding: ItemFlashSetDrawResultPageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            card: CardCode,
            setName: String?,
            setSubtitle: String?,
            theme: IdolCardDefaultTheme?
        ) {
            // A null or blank card name falls back to the fixed literal, but the card view still
            // receives the unchanged card together with the shared set values.
            val displayName = card.cardName?.takeIf { !it.isBlank() } ?: "“麒”迹发生"
            binding.tvCardName.text = displayName
            binding.cardView.bindCard(card, setName, setSubtitle, theme)
        }
    }
}
