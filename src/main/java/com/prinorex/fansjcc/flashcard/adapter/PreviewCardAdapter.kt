/*
 * Lists preview cards in a RecyclerView, binding each CardCode with the same product image and
 * display name. Each holder switches between two layouts inside one item view. Types 1 and 2 show
 * e with their own background and text color, and any other type shows d instead. The image URL
 * comes from flashcards2x, or is empty when the images or that field are null.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemFlashPreviewCardBinding
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.ProductImages
import com.prinorex.fansjcc.image.ImageLoader

/**
 * 预览卡片 Adapter
 *
 * 按 cardType 区分样式（1、2 共用一套布局，其余为另一套；cardType 为空时按 3 处理）。
 */
class PreviewCardAdapter(
    private val cards: List<CardCode>,
    private val productImages: ProductImages?,
    private val displayName: String
) : RecyclerView.Adapter<PreviewCardAdapter.PreviewCardViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewCardViewHolder {
        val binding = ItemFlashPreviewCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreviewCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreviewCardViewHolder, position: Int) {
        holder.bind(cards.get(position), productImages, displayName)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    class PreviewCardViewHolder(
        private val binding: ItemFlashPreviewCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            card: CardCode,
            images: ProductImages?,
            displayName: String
        ) {
            // A null cardType becomes 3 and so takes the else branch, and a null code shows as
            // empty text.
            val cardType = card.cardType ?: 3
            val code = card.cardCode ?: ""
            val photoUrl = if (images?.flashcards2x != null) images.flashcards2x else ""
            // 图片统一 16dp 圆角
            val avatarRadius = SDDisplayHelper.dpToPx(16)

            // Each branch sets the visibility of both e and d, because a recycled holder may have
            // been bound to the other layout before.
            when (cardType) {
                1 -> {
                    binding.e.visibility = View.VISIBLE
                    binding.d.visibility = View.GONE
                    binding.e.setBackgroundResource(R.drawable.O3)
                    binding.i.text = code
                    binding.g.text = displayName
                    // Types 1 and 2 differ only in background drawable and text color. Both write
                    // into i and g and load the image into c.
                    binding.i.setTextColor(binding.root.context.getColor(R.color.w))
                    binding.g.setTextColor(binding.root.context.getColor(R.color.w))
                    ImageLoader.loadRounded(binding.c, photoUrl, avatarRadius)
                }

                2 -> {
                    binding.e.visibility = View.VISIBLE
                    binding.d.visibility = View.GONE
                    binding.e.setBackgroundResource(R.drawable.X3)
                    binding.i.text = code
                    binding.g.text = displayName
                    binding.i.setTextColor(binding.root.context.getColor(R.color.L0))
                    binding.g.setTextColor(binding.root.context.getColor(R.color.L0))
                    ImageLoader.loadRounded(binding.c, photoUrl, avatarRadius)
                }

                else -> {
                    // This layout writes into h, f and b and sets no text colors.
                    binding.e.visibility = View.GONE
                    binding.d.visibility = View.VISIBLE
                    binding.d.setBackgroundResource(R.drawable.M5)
                    binding.h.text = code
                    binding.f.text = displayName
                    ImageLoader.loadRounded(binding.b, photoUrl, avatarRadius)
                }
            }
        }
    }
}
