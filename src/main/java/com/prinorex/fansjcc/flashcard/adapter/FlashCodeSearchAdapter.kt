/*
 * Shows flash-card search results as RecyclerView rows, each with a card preview, the owner's
 * avatar and name, the product name, the card code and the date the card was obtained. The adapter
 * holds the result list and the current keyword. onBindViewHolder passes both, with the click
 * callback, into SearchResultViewHolder.bind, which chooses how to draw the preview and colors
 * keyword matches. Setting keyword only trims and stores it, so rows already on screen show the
 * new highlight only after they are bound again.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemFlashSetCardSearchResultBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCodeSearch
import com.prinorex.fansjcc.flashcard.bean.IdolSetCardCode
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.Navigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FlashCodeSearchAdapter(
    private val results: List<FlashCodeSearch>?,
    private val onItemClick: ((FlashCodeSearch, Int) -> Unit)?
) : RecyclerView.Adapter<FlashCodeSearchAdapter.SearchResultViewHolder>() {

    var keyword: String = ""
        set(value) {
            field = value.trim()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchResultViewHolder {
        return SearchResultViewHolder(
            ItemFlashSetCardSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // getOrNull skips binding when position is past the end of the list. A null results list
        // counts as empty, so getItemCount returns 0.
        results?.getOrNull(position)?.let {
            holder.bind(it, position, keyword, onItemClick)
        }
    }

    override fun getItemCount(): Int = results?.size ?: 0

    class SearchResultViewHolder(
        private val binding: ItemFlashSetCardSearchResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder has one formatter that it reuses on every bind, with the device's default
         * locale.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        fun bind(
            item: FlashCodeSearch,
            position: Int,
            keyword: String,
            listener: ((FlashCodeSearch, Int) -> Unit)?
        ) {
            val context = binding.root.context
            val higlightColor = context.getColor(R.color.color_highlight)
            val normalColor = context.getColor(R.color.color_text_normal)
            // The reverse image prefers setCardsReverse and falls back to flashcardsReverse; both
            // may be null.
            val previewReversed = item.productImages?.setCardsReverse ?: item.productImages?.flashcardsReverse
            val representativeCard = item.cardSetConfigResponse
            // The card config from the search result is used only when it has a non-blank front or
            // back image. Otherwise a card is built from product images, trying flashcards2x, then
            // normalPoster, then productImage, and finally an empty URL.
            if (representativeCard != null &&
                (!representativeCard.cardImage.isNullOrBlank() || !representativeCard.cardsReverse.isNullOrBlank())
            ) {
                binding.cardPreview.setCardConfig(representativeCard, previewReversed)
            } else {
                val backgroundUrl = item.productImages?.flashcards2x
                    ?: item.productImages?.normalPoster
                    ?: item.productImage
                    ?: ""
                val imageData = toIdolSetCardCode(item, backgroundUrl)
                binding.cardPreview.showCard(imageData, previewReversed)
            }

            ImageLoader.loadImage(binding.ivUser, item.userAvatar.orEmpty())
            val productName = item.productName.orEmpty()
            binding.tvProductName.text = productName
            binding.tvProductName.setTextColor(
                if (productName.contains(keyword, true) && keyword.isNotEmpty()) {
                    higlightColor
                } else {
                    normalColor
                }
            )

            // Only the first case-insensitive match is colored. For keyword "12" and cardCode
            // "0012", the text "NO.0012" gets a span over indices 5 to 7.
            binding.tvCardCode.text = highlightKeyword("NO." + (item.cardCode ?: ""), keyword, higlightColor)
            // Date(it) reads createTime as epoch milliseconds; a null createTime leaves the label
            // empty.
            binding.tvObtainTime.text = item.createTime?.let { "获得于 ${dateFormat.format(Date(it))}" }.orEmpty()
            binding.tvUserName.text = item.userName.orEmpty()

            binding.ivUser.setThrottledClick {
                openUserProfile(context, item)
            }

            // The listener receives the position this row had when it was bound.
            binding.root.setThrottledClick { view ->
                listener?.invoke(item, position)
            }
        }

        private fun openUserProfile(context: android.content.Context, item: FlashCodeSearch) {
            // The item's user id goes in as creatorId with no fandomId. A null userId passes null.
            Navigator.openHomePageByIds(context, item.userId?.toString(), null)
        }

        private fun highlightKeyword(text: String, keyword: String, color: Int): android.text.SpannableString {
            val spannable = android.text.SpannableString(text)
            // A blank keyword, or text with no match, returns the text with no span.
            if (keyword.isBlank()) return spannable

            val start = text.indexOf(keyword, ignoreCase = true)
            if (start < 0) return spannable

            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                start + keyword.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        private fun toIdolSetCardCode(item: FlashCodeSearch, url: String): IdolSetCardCode {
            // A non-blank url gives drawCount 1 and isDrawCard true; a blank one gives 0 and
            // false.
            val hasUrl = url.isNotBlank()
            // A card is marked hidden when cardTypeDesc holds the hidden marker text. For example,
            // cardType 2 with that marker gives isHidden 1 and keeps cardType 2.
            val hiddenByText = item.cardTypeDesc.orEmpty().contains("隐藏")
            // Card type -1 always counts as hidden and is shown as type 4
            val hiddenByCardType = when (item.cardType) {
                -1 -> true
                else -> hiddenByText
            }
            return IdolSetCardCode(
                drawCount = if (hasUrl) 1 else 0,
                isHidden = if (hiddenByCardType) 1 else 0,
                isDrawCard = if (hasUrl) true else hasUrl,
                cardType = if (item.cardType == -1) 4 else item.cardType,
                cardName = item.productName,
                cardImage = url,
                cardsReverse = item.productImages?.setCardsReverse ?: item.productImages?.flashcardsReverse
            )
        }
    }
}
