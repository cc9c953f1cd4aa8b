/*
 * Shows a fixed list of CardBookBeam entries as RecyclerView rows built from the
 * item_my_flash_card_book layout. onCreateViewHolder inflates a row and wraps its view binding in
 * CardBookViewHolder. onBindViewHolder hands the item at the position to bind, which draws the
 * cover through the adapter's bindCover and then fills in the name, badge, code, tag and obtain
 * date. All rows share the adapter's one date formatter and the optional click callback.
 * Visibility and code color are set on every path, so a recycled row keeps none of them from an
 * earlier item.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardBookBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.image.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

 /**
  * The passed list is kept as it is, and there is no method to replace it, so the whole content is
  * fixed when the adapter is built.
  */
 class CardBookAdapter2(
    dataList: List<CardBookBeam>,
    private val itemClickListener: ((CardBookBeam) -> Unit)? = null
) : RecyclerView.Adapter<CardBookAdapter2.CardBookViewHolder>() {

    /**
     * Declared inner so bind can read the outer adapter's dateFormat, itemClickListener and
     * bindCover.
     */
    inner class CardBookViewHolder(val binding: ItemMyFlashCardBookBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CardBookBeam) {
            // This flag chooses between two styles: set cards use the name from the config, show
            // no tag and use the primary code color, while other cards are styled by cardType.
            val isSetCardItem = item.isSetCardItem()
            bindCover(item, binding, isSetCardItem)
            val context = binding.root.context

            val cardName = if (isSetCardItem) {
                // Example: config cardName null and productName "A" gives "A"; if both are null
                // the name is empty.
                item.cardSetConfigResponse?.cardName ?: item.productName ?: ""
            } else {
                item.productName ?: ""
            }
            binding.tvCardName.text = cardName

            // The obtain badge appears only for a non-set card whose obtainType is 1.
            binding.obtainTypeBadge.visibility = if (!isSetCardItem && item.obtainType == 1) View.VISIBLE else View.GONE

            // A null cardCode leaves the text as just "NO.".
            binding.tvCardCode.text = "NO.${item.cardCode ?: ""}"

             if (isSetCardItem) {
                binding.tvCardCode.setTextColor(context.getColor(R.color.card_text_primary))
                binding.tvTag.visibility = View.GONE
            } else {
                // cardType 1 and 2 each set the tag background and the code text to the same
                // matching color.
                when (item.cardType) {
                    1 -> {
                        binding.tvTag.visibility = View.VISIBLE
                        binding.tvCardCode.setTextColor(context.getColor(R.color.card_birthday)) 
                        binding.tvTag.text = "生日"
                        binding.tvTag.setBackgroundColor(context.getColor(R.color.card_birthday))
                    }
                    2 -> {
                        binding.tvTag.visibility = View.VISIBLE
                        binding.tvTag.text = "典藏"
                        binding.tvCardCode.setTextColor(context.getColor(R.color.card_collection)) 
                       binding.tvTag.setBackgroundColor(context.getColor(R.color.card_collection))
                    }
                    else -> {
                        // Missing or other card types get the plain style without a tag
                        binding.tvCardCode.setTextColor(context.getColor(R.color.card_code_normal))
                        binding.tvTag.visibility = View.GONE
                    }
                }
            }

            val createTime = item.createTime
            // createTime is read as epoch milliseconds; null or 0 gives empty text instead of a
            // 1970 date.
            if (createTime != null && createTime > 0) {
                binding.tvObtainTime.text = "获得于${dateFormat.format(Date(createTime))}"
            } else {
                binding.tvObtainTime.text = ""
            }
    
            // The listener is set again on each bind so it captures this row's current item; with
            // no callback, a tap does nothing.
            binding.root.setOnClickListener {
                itemClickListener?.invoke(item)
            }
        }
    }

    private val items: List<CardBookBeam> = dataList

    /**
     * One formatter is reused by every row and formats in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardBookViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.item_my_flash_card_book, parent, false)
        val binding = ItemMyFlashCardBookBinding.bind(view)
        return CardBookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardBookViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Non-set items always get a rounded image with a 10dp radius, using flashcards2x, then
     * productImage, then an empty string. Set items switch to cardSetView only when their config
     * has a face or reverse image.
     */
    private fun bindCover(
        item: CardBookBeam,
        binding: ItemMyFlashCardBookBinding,
        isSetCardItem: Boolean
    ) {
        if (!isSetCardItem) {
            ImageLoader.loadRounded(
                binding.ivCover,item.productImages?.flashcards2x?:item.productImage?:"", SDDisplayHelper.dpToPx(10)
            )
            binding.ivCover.visibility = View.VISIBLE
            binding.cardSetView.visibility = View.GONE
            return
        }

        val configResponse = item.cardSetConfigResponse
        val coverConfig = configResponse?.cardImage
        val cardReverseImg = configResponse?.cardsReverse

        // Set cards use the configured card face only when it has a cover or a reverse image
        if (coverConfig.isNullOrBlank().not() || (cardReverseImg.isNullOrBlank().not())) {
            binding.ivCover.visibility = View.GONE
            binding.cardSetView.visibility = View.VISIBLE
            // The reverse image prefers setCardsReverse and falls back to flashcardsReverse; it
            // may still be null when passed on.
            val reverseCover = item.productImages?.setCardsReverse ?: item.productImages?.flashcardsReverse
            binding.cardSetView.setCardConfig(configResponse, reverseCover)
        } else {
            // A set item without config images gets the same plain cover as a non-set item.
            ImageLoader.loadRounded(
                binding.ivCover,item.productImages?.flashcards2x?:item.productImage?:"", SDDisplayHelper.dpToPx(10)
            )
            binding.ivCover.visibility = View.VISIBLE
            binding.cardSetView.visibility = View.GONE
        }
    }

}
