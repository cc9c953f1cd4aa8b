/*
 * Shows a fixed list of CardBookBeam entries as rows in a personal card book, with a cover, a name
 * colored by theme, a type tag, the obtain date, the signature state and a request-sign button.
 * onBindViewHolder calls the bind4 extension, which draws the cover through bindCover, colors set
 * cards through resolveThemeColor and adds tag icons through applyEndDrawable. Four areas of each
 * row send taps to a CardActionListener. The shared signEnabled flag gates root taps, and
 * setSignEnabled rebinds all rows when it changes. Every branch sets visibility both ways so that
 * recycled rows are reset.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardBookMyBinding
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.sign.ColorParser
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyCardBookAdapter(dataList: List<CardBookBeam>,private val listener: CardActionListener?) :
    RecyclerView.Adapter<MyCardBookAdapter.MyFlashCardBookViewHolderMy>() {
    /**
     * Mapping of the callbacks: cardArea calls onCardClick, previewArea calls onPreviewClick,
     * tvRequestSign calls onSignRequest and the row root calls onSignClick.
     */
    interface CardActionListener {
        fun onCardClick(item: CardBookBeam)
        fun onPreviewClick(item: CardBookBeam)
        fun onSignClick(item: CardBookBeam)
        fun onSignRequest(item: CardBookBeam)
    }

    /**
     * Assigned once in init from the constructor list, which is kept without changes.
     */
    val items: List<CardBookBeam>

    /**
     * Written as a holder extension inside the adapter so it can reach listener, dateFormat,
     * signEnabled and the private helpers.
     */
    private fun MyFlashCardBookViewHolderMy.bind4(item: CardBookBeam) {

        val context = binding.root.context

        val isSetCardItem = item.isSetCardItem()

        bindCover(item, binding, isSetCardItem)

         val defaultColor = context.getColor(R.color.card_text_primary)

         val cardName = if (isSetCardItem) {
            item.cardSetConfigResponse?.cardName ?: item.productName ?: ""
        } else {
            item.productName ?: ""
        }
        binding.tvCardName.text = cardName


         // Set cards take their name color from the theme by rarity; other cards keep the primary
         // text color.
         val displayColor = if (isSetCardItem) {
            val themeColor = resolveThemeColor(item, defaultColor)
            themeColor
        } else {
            defaultColor
        }
        binding.tvCardName.setTextColor(displayColor)

         binding.obtainTypeBadge.visibility =
            if (!isSetCardItem && item.obtainType == 1) View.VISIBLE else View.GONE

         binding.tvCardCode.text = "NO.${item.cardCode ?: ""}"

        if (isSetCardItem) {
            binding.tvTag.visibility = View.GONE
            // The icon is cleared because a recycled holder may still carry the birthday or
            // collection icon.
            binding.tvTag.setCompoundDrawablesRelative(null, null, null, null)
            binding.tvCardCode.setTextColor(context.getColor(R.color.card_text_primary))
        } else {
            when (item.cardType) {
                1 -> {
                    binding.tvTag.visibility = View.VISIBLE
                    binding.tvTag.text = context.getString(R.string.card_tag_birthday)
                    binding.tvTag.setBackgroundResource(R.drawable.bg_card_tag_birthday)
                    binding.tvCardCode.setTextColor(context.getColor(R.color.card_birthday))
                    applyEndDrawable(binding, R.drawable.ic_card_tag_birthday)
                }

                2 -> {
                    binding.tvTag.visibility = View.VISIBLE
                    binding.tvTag.text = context.getString(R.string.card_tag_collection)
                    binding.tvTag.setBackgroundResource(R.drawable.bg_card_tag_collection)
                    binding.tvCardCode.setTextColor(context.getColor(R.color.card_collection))
                    applyEndDrawable(binding, R.drawable.ic_card_tag_collection)
                }

                else -> {
                    // Missing or other card types get the plain style without a tag
                    binding.tvTag.visibility = View.GONE
                    binding.tvCardCode.setTextColor(context.getColor(R.color.card_code_normal))
                    binding.tvTag.setCompoundDrawablesRelative(null, null, null, null)
                }
            }
        }

        val createTimeValue = item.createTime
        if (createTimeValue != null && createTimeValue > 0) {
            val date = Date(createTimeValue)
            val dateStr = dateFormat.format(date)
            binding.tvObtainTime.text = "获得于${dateStr}"
        } else {
            binding.tvObtainTime.text = ""
        }

        // Status 1 shows the signed badge, and shows the signature image only when a URL is
        // present. Any other status makes the badge INVISIBLE, so it still takes up its space, and
        // hides the image.
        if (isSetCardItem) {
            binding.ivSignBadge.visibility = View.GONE
            binding.ivSignImage.visibility = View.GONE
            binding.ivSignImage.setImageDrawable(null)
        } else {
            when(item.signStatus){
                1->{
                    binding.ivSignImage.visibility = View.VISIBLE
                    binding.ivSignBadge.visibility = View.VISIBLE
                    // Trimming makes a URL of only spaces count as missing.
                    val imageUrl = item.signImageUrl?.trim().orEmpty()
                    if (imageUrl.isNotEmpty()) {
                        ImageLoader.load(binding.ivSignImage, imageUrl)
                    } else {
                        binding.ivSignImage.visibility = View.GONE
                        binding.ivSignImage.setImageDrawable(null)
                    }
                    binding.ivSignBadge.setImageResource(R.drawable.ic_card_signed)
                }
                else ->{
                    binding.ivSignBadge.visibility = View.INVISIBLE
                    binding.ivSignImage.visibility = View.GONE
                    binding.ivSignImage.setImageDrawable(null)
                }
            }
        }

        // A missing sign status counts as not yet signed, so a signature can still be requested
        val isSigned = (item.signStatus ?: 0) == 0
        if (isSetCardItem) {
            binding.tvRequestSign.visibility = View.GONE
        } else {
            when(item.isAuthored){
                1->{
                    binding.tvRequestSign.visibility = View.VISIBLE
                    // The button is enabled only when signStatus is null or 0, and is dimmed to
                    // half alpha otherwise. The click handler checks the same flag.
                    binding.tvRequestSign.isEnabled = isSigned
                    binding.tvRequestSign.alpha = if (isSigned) 1f else 0.5f
                }
                else ->{
                    binding.tvRequestSign.visibility = View.INVISIBLE
                }
            }
        }
        binding.cardArea.setOnClickListener {
            listener?.onCardClick(item)
        }
        binding.previewArea.setOnClickListener {
            listener?.onPreviewClick(item)
        }
        // The throttled listener forwards onSignRequest only for non-set items whose flag is true;
        // a tap on a set item sends nothing.
        binding.tvRequestSign.setThrottledClickListener {
            if(isSetCardItem){
            }else{
                if (isSigned) {
                    listener?.onSignRequest(item)
                }
                return@setThrottledClickListener
            }
        }
        binding.root.setOnClickListener {
            // signEnabled is read when the tap happens, not when the row is bound.
            if(signEnabled) {
                listener?.onSignClick(item)
            }
        }
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var signEnabled=true

    /**
     * Returns early when the value is unchanged; otherwise notifyDataSetChanged rebinds every row.
     */
    fun setSignEnabled(enabled: Boolean){
        if(signEnabled==enabled) return
        signEnabled = enabled
        notifyDataSetChanged()
    }

    private fun bindCover(
        item: CardBookBeam,
        binding: ItemMyFlashCardBookMyBinding,
        isSetCardItem: Boolean
    ) {
        if (!isSetCardItem) {
            // The radius here is 8dp; the fallback order is flashcards2x, then productImage, then
            // an empty string.
            ImageLoader.loadRounded(
                binding.ivCover,
                item.productImages?.flashcards2x
                    ?: item.productImage
                    ?: "", SDDisplayHelper.dpToPx(8)
            )
            binding.ivCover.visibility = View.VISIBLE
            binding.cardSetView.visibility = View.GONE
            return
        }

        val configResponse = item.cardSetConfigResponse
        val coverConfig = configResponse?.cardImage
        val reverseImg = configResponse?.cardsReverse

        // Set cards use the configured card face only when it has a cover or a reverse image
        if (coverConfig.isNullOrBlank().not() || (reverseImg.isNullOrBlank().not())) {
            binding.ivCover.visibility = View.GONE
            binding.cardSetView.visibility = View.VISIBLE
            val reverseCover = item.productImages?.setCardsReverse ?: item.productImages?.flashcardsReverse
            binding.cardSetView.setCardConfig(configResponse, reverseCover)
        } else {
            // This order is the reverse of the non-set branch: a non-blank productImage comes
            // first, then flashcards2x. Example: productImage "  " leads to flashcards2x.
            val imageUrl = item.productImage ?.takeIf { it.isBlank().not() }
                ?: item.productImages?.flashcards2x.orEmpty()
            ImageLoader.loadRounded(binding.ivCover, imageUrl, SDDisplayHelper.dpToPx(8))
            binding.ivCover.visibility = View.VISIBLE
            binding.cardSetView.visibility = View.GONE
        }
    }

    /**
     * Called only for set items. setCardType falls back to the item's cardType when there is no
     * config or its cardType is null.
     */
    private fun resolveThemeColor(item: CardBookBeam, default: Int): Int {
        val theme = item.defaultTheme
        val setCardType = item.cardSetConfigResponse?.cardType ?: item.cardType
        val cardHidden = item.cardSetConfigResponse?.isHidden
        // Branches are checked in order, so a hidden set card wins over rarity. Example: config
        // present, isHidden 1 and cardType 4 gives posterHideColor, not posterSsrColor.
        val colorString = when {
            item.cardSetConfigResponse != null && cardHidden == 1 -> theme?.posterHideColor
            setCardType == 4 -> theme?.posterSsrColor
            setCardType == 5 -> theme?.posterSrColor
            else -> theme?.posterRColor
        }

        // A null theme gives a null string; whenever ColorParser returns null, the default color
        // is used.
        return ColorParser.parseColor(colorString) ?: default
    }

    private fun applyEndDrawable(binding: ItemMyFlashCardBookMyBinding, resId: Int) {
        val context = binding.root.context
        val drawable = ContextCompat.getDrawable(context, resId) ?: return
        val sizePx = SDDisplayHelper.dpToPx(12)
        // setCompoundDrawablesRelative uses the drawable's current bounds, so it is sized to 12dp
        // square first.
        drawable.setBounds(0, 0, sizePx, sizePx)
        // The icon goes in the start slot, before the tag text, and replaces any earlier icon.
        binding.tvTag.setCompoundDrawablesRelative(
            drawable, null, null, null
        )
    }

    class MyFlashCardBookViewHolderMy(val binding: ItemMyFlashCardBookMyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MyFlashCardBookViewHolderMy {
        val from = LayoutInflater.from(parent.context)
        /**
         * attachToRoot is false because RecyclerView attaches the row to the parent itself.
         */
        val view = from.inflate(R.layout.item_my_flash_card_book_my, parent, false)
        val binding = ItemMyFlashCardBookMyBinding.bind(view)
        return MyFlashCardBookViewHolderMy(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: MyFlashCardBookViewHolderMy, position: Int
    ) {
        val item = items.get(position)
        holder.bind4(item)
    }

    init {
        this.items = dataList
    }
}
