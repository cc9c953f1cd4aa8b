/*
 * Renders a read-only list of owned flash cards. Each row shows an image, the product name, the
 * card number, a badge and number colour for card types 1 and 2, and the date the card was
 * obtained. Rows come from the fixed list passed to the constructor, and a tap on the row or on f
 * passes that row's item to onSelectCard.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardBookUnsignedBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.image.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 图鉴适配器
 */
class CardBookAdapter(
    private val dataList: List<CardBookBeam>,
    private val onSelectCard: (CardBookBeam) -> Unit,
) : RecyclerView.Adapter<CardBookAdapter.CardBookViewHolder>() {

    /**
     * One formatter per adapter, shared by every row. createTime is read as epoch milliseconds and
     * shown to the day.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    inner class CardBookViewHolder(
        private val binding: ItemMyFlashCardBookUnsignedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardBookBeam) {
            // Falls back only on null: flashcards2x, then productImage, then an empty string. A
            // blank but non-null flashcards2x is still used.
            val imageUrl = item.productImages?.flashcards2x ?: item.productImage ?: ""
            ImageLoader.load(binding.b, imageUrl, SDDisplayHelper.dpToPx(8))

            binding.e.text = item.productName ?: ""

            binding.d.text = "NO.${item.cardCode ?: ""}"

            // 生日卡与典藏卡显示角标并改变编号颜色
            when (item.cardType ?: 3) {
                1 -> {
                    binding.c.visibility = View.VISIBLE
                    binding.d.setTextColor(binding.root.context.getColor(R.color.r))
                    binding.c.text = "生日"
                    binding.c.setBackgroundColor(binding.root.context.getColor(R.color.r))
                }
                2 -> {
                    binding.c.visibility = View.VISIBLE
                    binding.c.text = "典藏"
                    binding.d.setTextColor(binding.root.context.getColor(R.color.v))
                    binding.c.setBackgroundColor(binding.root.context.getColor(R.color.v))
                }
                else -> {
                    // Every branch sets d's colour and c's visibility, so a recycled row from a
                    // birthday or collection card does not keep its badge. A null cardType ends up
                    // here as 3.
                    binding.d.setTextColor(binding.root.context.getColor(R.color.i))
                    binding.c.visibility = View.GONE
                }
            }

            val ts = item.createTime
            // Zero, negative or missing times leave the text empty, so the 1970 epoch date is
            // never shown.
            if (ts != null && ts > 0L) {
                binding.g.text = "获得于" + dateFormat.format(Date(ts))
            } else {
                binding.g.text = ""
            }

            // Listeners are replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                onSelectCard(item)
            }
            binding.f.setOnClickListener {
                onSelectCard(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardBookViewHolder {
        val binding = ItemMyFlashCardBookUnsignedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CardBookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardBookViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size
}
