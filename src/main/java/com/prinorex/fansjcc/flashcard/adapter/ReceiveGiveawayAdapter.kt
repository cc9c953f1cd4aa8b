/*
 * Lists received giveaway records. Each row shows the product image, the card code coloured by
 * card type, the sender's avatar and name, and the receive time. The adapter holds the record list
 * and one date formatter. Every bind sets each text, colour and visibility it uses, so recycled
 * rows do not keep values from other records.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardReceiveGiveawayBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordResp
import com.prinorex.fansjcc.image.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReceiveGiveawayAdapter(
    private val records: List<FlashCardReceiveGiveawayRecordResp>
) : RecyclerView.Adapter<ReceiveGiveawayAdapter.ReceiveGiveawayViewHolder>() {

    /**
     * One formatter serves all rows, using the default locale and time zone with minute precision.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiveGiveawayViewHolder {
        val binding = ItemMyFlashCardReceiveGiveawayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReceiveGiveawayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiveGiveawayViewHolder, position: Int) {
        holder.bind(records[position])
    }

    override fun getItemCount(): Int = records.size

    inner class ReceiveGiveawayViewHolder(
        private val binding: ItemMyFlashCardReceiveGiveawayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FlashCardReceiveGiveawayRecordResp) {
            val context = binding.root.context

            // Both images are loaded with corners of 10 dp converted to pixels.
            ImageLoader.loadRoundedImage(binding.ivProduct, item.productImage, SDDisplayHelper.dpToPx(10))
            ImageLoader.loadRoundedImage(binding.ivSenderAvatar, item.senderUserAvatar, SDDisplayHelper.dpToPx(10))


            // 设置卡片信息
            val cardCodeToDisplay = item.cardCode?.let { it.trim() }.orEmpty()
            // The code is trimmed first. A blank or null code gives empty text rather than a bare
            // "NO." prefix.
            binding.tvCardCode.text = if (cardCodeToDisplay.isNotEmpty()) {
                "NO.$cardCodeToDisplay"
            } else {
                ""
            }

            // 设置卡牌类型和颜色 (注意：cardType是Int类型)
            when (item.cardType ?: 3) {
                // A null `cardType` becomes 3 and falls into the `else` branch, the same as any
                // value other than 1 or 2.
                1 -> { // 生日卡
                    binding.tvCardType.visibility = View.VISIBLE
                    binding.tvCardCode.setTextColor(context.getColor(R.color.card_birthday))
                    binding.tvCardType.text = "生日"
                    binding.tvCardType.setBackgroundColor(context.getColor(R.color.card_birthday))


                }
                2 -> { // 典藏卡
                    binding.tvCardType.visibility = View.VISIBLE
                    binding.tvCardType.text = "典藏"
                    binding.tvCardCode.setTextColor(context.getColor(R.color.card_collection))
                    binding.tvCardType.setBackgroundColor(context.getColor(R.color.card_collection))
                }
                else -> {
                    // Resets the code colour and hides the tag, so a recycled row does not keep a
                    // birthday or collection style.
                    binding.tvCardCode.setTextColor(context.getColor(R.color.card_code_normal))
                    binding.tvCardType.visibility = View.GONE
                }
            }

            // 设置发送者信息
            ImageLoader.loadAvatar(binding.ivSenderAvatar, item.senderUserAvatar.orEmpty())
            // A null sender name shows as empty text; other names are trimmed.
            binding.tvSenderName.text = item.senderUserName?.let { it.trim() }.orEmpty()

            // 设置时间
            val receiveTime = item.receiveTime
            // Only a positive time is formatted, read as epoch milliseconds by `Date`. Null, 0 or
            // negative values give empty text.
            binding.tvReceiveTime.text = if (receiveTime != null && receiveTime > 0) {
                dateFormat.format(Date(receiveTime))
            } else {
                ""
            }
        }
    }
}
