/*
 * Lists the user's flash-card collections, one row per UserIdolCard, with a cover, a highlighted
 * card count, a name and two buttons that open the book page or the detail page. The secondary
 * constructor stores the source type and name, which are forwarded only to the book page. A row
 * click goes to the OnCardClickListener with the card and its position. A bizType of 2 changes
 * both how the cover URL is chosen and which detail screen opens.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.ItemMyFlashCardBinding
import com.prinorex.fansjcc.flashcard.FlashCardBookActivity
import com.prinorex.fansjcc.flashcard.FlashCardDetailActivity
import com.prinorex.fansjcc.flashcard.FlashSetCardDetailActivity
import com.prinorex.fansjcc.flashcard.bean.UserIdolCard
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

class MyFlashCardAdapter() : RecyclerView.Adapter<MyFlashCardAdapter.MyFlashCardViewHolder>() {

    /**
     * After the secondary constructor this is the caller's own ArrayList, not a copy, so changes
     * the caller makes to it show here once the adapter is notified.
     */
    private var cards: MutableList<UserIdolCard> = mutableListOf()
    /**
     * The no-argument constructor leaves an empty list, source type 0 and no listener, so row
     * clicks then do nothing.
     */
    private var sourceType: Int? = 0
    private var sourceName: String? = null
    private var listener: OnCardClickListener? = null

    constructor(
        sourceType: Int?,
        sourceName: String?,
        initialData: ArrayList<UserIdolCard>,
        callback: OnCardClickListener
    ) : this() {
        this.sourceType = sourceType
        this.sourceName = sourceName
        cards = initialData
        listener = callback
    }

    interface OnCardClickListener {
        fun onCardClick(card: UserIdolCard, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFlashCardViewHolder {
        val binding = ItemMyFlashCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyFlashCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyFlashCardViewHolder, position: Int) {
        // A position outside the list binds nothing and leaves the holder's previous content in
        // place.
        if (position in cards.indices) {
            holder.bind(cards[position], position, listener, sourceType, sourceName)
        }
    }

    override fun onBindViewHolder(holder: MyFlashCardViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = cards.size

    companion object {
        private const val MAX_LINES = 8
    }

    class MyFlashCardViewHolder(
        private val binding: ItemMyFlashCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: UserIdolCard,
            position: Int,
            listener: OnCardClickListener?,
            sourceType: Int?,
            sourceName: String?
        ) {
            // For bizType 2 the cover is the first non-blank URL among the product image and three
            // productImages entries; other types use productImage as it is.
            val isVoteSet = item.bizType == 2
            val previewUrl = if (isVoteSet) {
                pickFirstNonBlankUrl(
                    item.productImage,
                    item.productImages?.setDefaultBg,
                    item.productImages?.setCardsReverse,
                    item.productImages?.flashcards2x
                )
            } else {
                item.productImage.orEmpty()
            }
            // When no URL is found, the empty string is passed on and the loader is left to handle
            // the missing image.
            ImageLoader.loadProductImage(binding.ivCover, previewUrl.orEmpty())

            val countValue = item.idolCardCount.toString()
            val normalText = "获得闪卡数量 $countValue"
            val spannable = SpannableString(normalText)
            // The prefix holds no digits, so indexOf finds the appended count; with a count of 15,
            // the span covers the last two characters.
            val highlightStart = normalText.indexOf(countValue)
            if (highlightStart >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FC573F")),
                    highlightStart,
                    highlightStart + countValue.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvCardCount.text = spannable
            binding.tvName.text = item.formatMyFlashCardListName()

            // The position is captured at bind time and passed to the listener unchanged.
            binding.root.setOnClickListener {
                listener?.onCardClick(item, position)
            }
            binding.tvLookAt.setThrottledClick {
                openBookPage(item, sourceType, sourceName)
            }
            // Both buttons share the card's productId; openDetailPage picks the screen by bizType,
            // while the book page also receives the source values from the adapter.
            binding.tvLookRank.setThrottledClick {
                openDetailPage(item)
            }
        }

        private fun openBookPage(item: UserIdolCard, sourceType: Int?, sourceName: String?) {
            val context = binding.root.context
            FlashCardBookActivity.launcher.start(
                context = context,
                idolId = item.celebrityId,
                productId = item.productId,
                source = sourceType,
                sourceName = sourceName,
                bizType = item.bizType,
                productDesc = item.productDesc
            )
        }

        private fun openDetailPage(item: UserIdolCard) {
            val context = binding.root.context
            if (item.bizType == 2) {
                FlashSetCardDetailActivity.launch(context, item.productId)
            } else {
                FlashCardDetailActivity.launch(context, item.productId)
            }
        }

        /**
         * Trims each candidate and returns the first non-empty one: " ", null, "a.png" gives
         * "a.png", and all-blank input gives null.
         */
        private fun pickFirstNonBlankUrl(vararg urls: String?): String? {
            return urls.firstNotNullOfOrNull { raw ->
                raw?.trim()?.takeIf { it.isNotEmpty() }
            }
        }
    }
}
