/*
 * Shows flash card tab items and switches each row between an upcoming look and an on-sale look.
 * The switch compares the server time with the exchange start time. Each row is also either a
 * birthday card (`bizType` 2) or a normal card, which sets its background, image source, name,
 * stock text and mask. Clicks on upcoming rows open a countdown dialog. Clicks on on-sale rows go
 * to the optional `OnItemClickListener`. Every bind resets the views it changes, because holders
 * are recycled between items of both states.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemFlashCardTabBinding
import com.prinorex.fansjcc.flashcard.bean.FlashListTabItem
import com.prinorex.fansjcc.giveaway.showFlashCardCountdownDialog
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.toast.DateFormatter

/**
 * 预告/可兑换Tab列表适配器
 */
class FlashCardTabAdapter() : RecyclerView.Adapter<FlashCardTabAdapter.FlashCardTabViewHolder>() {

    /**
     * The secondary constructor assigns the caller's list directly, so the adapter and the caller
     * share one list object.
     */
    private var items: MutableList<FlashListTabItem> = ArrayList()
    private var listener: OnItemClickListener? = null

    /**
     * The no-argument constructor leaves an empty list and no listener, so the tab shows no rows
     * and clicks go nowhere.
     */
    constructor(
        initialData: ArrayList<FlashListTabItem>,
        listener: OnItemClickListener
    ) : this() {
        items = initialData
        this.listener = listener
    }

    companion object {
        /**
         * Returns an empty string when the formatter gives empty text; otherwise it appends a
         * suffix to a "yyyy-MM-dd HH:mm" date.
         */
        private fun formatSaleDate(time: Long): String {
            val dateText = DateFormatter.format(time, "yyyy-MM-dd HH:mm")!!

            return if (dateText.isEmpty()) {
                ""
            } else {
                "$dateText 上线"
            }
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(item: FlashListTabItem, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashCardTabViewHolder {
        val binding = ItemFlashCardTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FlashCardTabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FlashCardTabViewHolder, position: Int) {
        // Positions outside the list are skipped, so the holder keeps whatever it showed before.
        if (position >= 0 && position < items.size) {
            holder.bind(items[position], position, listener)
        }
    }

    /**
     * `super` here calls the two-argument `onBindViewHolder`, so every payload update is a full
     * rebind.
     */
    override fun onBindViewHolder(holder: FlashCardTabViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items.size

    class FlashCardTabViewHolder(private val binding: ItemFlashCardTabBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FlashListTabItem, position: Int, listener: OnItemClickListener?) {
            // `bizType` 2 marks a birthday card. That flag also picks the image source, the name
            // field and how the stock and upcoming states look.
            val isBirthdayCard = item.bizType == 2
            binding.layoutCard.setBackgroundResource(if (isBirthdayCard) R.drawable.bg_flash_card_birthday else R.drawable.bg_flash_card_normal)

            ImageLoader.loadCardImage(
                binding.ivCard,
                resolveImage(item, isBirthdayCard)
            )

            bindCelebrityName(binding, item, isBirthdayCard)

            // Default visibilities for an on-sale row. The upcoming branch below overrides them.
            binding.layoutInfo.visibility = View.VISIBLE
            binding.viewUpcoming.visibility = View.GONE
            if (isBirthdayCard) {
                binding.tvStock.visibility = View.GONE
            } else {
                binding.tvStock.visibility = View.VISIBLE
                binding.tvStock.text = "剩余${item.stock ?: 0}张"
            }
            // A missing server time falls back to the device clock. A missing start time becomes
            // 0, so the row counts as on sale. Example: serviceTime 1000 and saleTime 2000 take
            // the upcoming branch; 2000 and 2000 take the on-sale branch.
            val serviceTime = item.serviceTime ?: System.currentTimeMillis()
            val saleTime = item.exchangeStartTime ?: 0L

            if (serviceTime < saleTime) {
                // Upcoming birthday cards stay unmasked and show the upcoming marker, and the
                // stock view is reused to show the sale date.
                if (isBirthdayCard) {
                    binding.viewMask.visibility = View.GONE
                    binding.layoutInfo.visibility = View.VISIBLE
                    binding.viewUpcoming.visibility = View.VISIBLE
                    binding.tvStock.visibility = View.VISIBLE
                    binding.tvStock.text = formatSaleDate(saleTime)
                } else {
                    // Upcoming normal cards hide the info area and cover the image with a
                    // semi-transparent black mask.
                    binding.layoutInfo.visibility = View.GONE
                    binding.viewMask.visibility = View.VISIBLE
                    binding.viewMask.setBackgroundColor(0xBF000000.toInt())
                }
                // Blur needs API 31 or later. Birthday cards get a null effect, which also clears
                // a blur left on a recycled holder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val blurEffect: RenderEffect? = if (isBirthdayCard) null else RenderEffect.createBlurEffect(
                        10f, 10f, Shader.TileMode.CLAMP
                    )
                    binding.ivCard.setRenderEffect(blurEffect)
                }
                // While the card is upcoming, tapping the row opens the countdown dialog instead
                // of calling the listener.
                binding.root.setOnClickListener { openCelebrity(binding, saleTime, item, it) }
            } else {
                // Clears the mask and blur that an upcoming item may have left on this recycled
                // holder.
                binding.viewMask.visibility = View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    binding.ivCard.setRenderEffect(null)
                }
                // The position is captured at bind time, so it is only current until the list
                // changes without a rebind.
                binding.root.setOnClickListener { notifyItemClick(listener, item, position, it) }
            }
        }

        /**
         * Birthday cards show `productDesc`; other cards show `celebrityName`, or empty text when
         * it is null.
         */
        private fun bindCelebrityName(binding: ItemFlashCardTabBinding, item: FlashListTabItem, isBirthdayCard: Boolean) {
            binding.tvName.text = if (isBirthdayCard) {
                item.productDesc
            } else {
                item.celebrityName ?: ""
            }
        }

        /**
         * Normal cards use only `productImage`. Birthday cards take the first of five candidates
         * that is not blank after trimming. Example: productImage "  " and setDefaultBg "a.png"
         * give "a.png". If all five are blank, the result is "".
         */
        private fun resolveImage(item: FlashListTabItem, isBirthdayCard: Boolean): String {
            if (!isBirthdayCard) {
                return item.productImage ?: ""
            }
            // 取第一个非空白的图片地址
            return sequenceOf(
                item.productImage,
                item.productImages?.setDefaultBg,
                item.productImages?.setCardsReverse,
                item.cardsReverse,
                item.productImages?.flashcards2x
            ).mapNotNull { trimToNull(it) 
            }.firstOrNull() ?: ""
        }

        /**
         * Trims the value and turns blank text into null, so `mapNotNull` drops it.
         */
        private fun trimToNull(value: String?): String? {
            return value
                ?.let { it.trim() }
                ?.takeIf { it.isNotEmpty() }
        }

        companion object {
            /**
             * Passes the sale time and the celebrity name to the countdown dialog, using the row's
             * context.
             */
            fun openCelebrity(binding: ItemFlashCardTabBinding, saleTime: Long, item: FlashListTabItem, it: View) {
                showFlashCardCountdownDialog(binding.root.context, saleTime, item.celebrityName)
            }
            /**
             * Does nothing when no listener was set.
             */
            fun notifyItemClick(listener: OnItemClickListener?, item: FlashListTabItem, position: Int, it: View) {
                listener?.onItemClick(item, position)
            }
        }
    }
}
