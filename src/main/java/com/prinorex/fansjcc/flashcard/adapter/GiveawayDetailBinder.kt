/*
 * Fills one giveaway-detail row from a card record and a status code. It loads the card image with
 * rounded corners and the receiver avatar, writes the card code after "NO.", colors e and d by
 * card type, and picks the texts of f and g by status. In the default status branch, formatTime
 * uses the single shared dateFormat to show the receive time.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.View
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardGiveawayDetailBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordDetailCardItem
import com.prinorex.fansjcc.image.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * item_my_flash_card_giveaway_detail 的绑定逻辑：图片、接收人头像、NO.号及颜色、
 * 卡类型描述、状态文案的填充。
 */
object GiveawayDetailBinder {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * @param fallbackPrizeName 接收人昵称为空时显示的名称
     * @param status            状态：2 待领取，3 已退回，其余显示接收人与领取时间
     */
    fun bind(
        binding: ItemMyFlashCardGiveawayDetailBinding,
        detail: FlashCardReceiveGiveawayRecordDetailCardItem,
        fallbackPrizeName: String?,
        imageUrl: String?,
        status: Int
    ) {
        // A null imageUrl is passed as an empty string, and the corner radius is 10dp converted to
        // pixels.
        ImageLoader.loadRounded(
            binding.c,
            imageUrl ?: "",
            SDDisplayHelper.dpToPx(10)
        )
        ImageLoader.loadImage(binding.b, detail.receiverUserAvatar ?: "")
        binding.e.text = "NO." + (detail.cardCode ?: "")
        // A null card type falls into the else branch below, the same as type 3.
        val cardType = detail.cardType ?: 3
        val cardTypeDesc = detail.cardTypeDesc?.let { it.trim() }.orEmpty()

        val context = binding.root.context

        // Each branch gives e's text color and d's background the same color, so the two stay
        // matched for every card type.
        when (cardType) {
            1 -> {
                binding.e.setTextColor(context.getColor(R.color.r))
                binding.d.setBackgroundColor(context.getColor(R.color.r))
            }

            2 -> {
                binding.e.setTextColor(context.getColor(R.color.v))
                binding.d.setBackgroundColor(context.getColor(R.color.v))
            }

            else -> {
                binding.e.setTextColor(context.getColor(R.color.i))
                binding.d.setBackgroundColor(context.getColor(R.color.i))
            }

        }

        // d is shown only for status 1 with a non-blank description. Otherwise it is set to GONE,
        // so a reused binding does not keep an earlier description.
        if (status == 1 && cardTypeDesc.isNotEmpty()) {
            binding.d.visibility = View.VISIBLE
            binding.d.text = cardTypeDesc
        } else {
            binding.d.visibility = View.GONE
        }

        when (status) {
            2 -> { // 待领取
                binding.f.text = "待领取"
                binding.g.text = ""
            }

            3 -> {
                binding.f.text = "无人领取"
                binding.g.text = "已退回卡册"
            }

            else -> {
                val receiverName = detail.receiverUserName?.let { it.trim() }.orEmpty()
                // A blank name such as "  " trims to empty and falls back to fallbackPrizeName, or
                // to "" if that is null too.
                binding.f.text = receiverName.ifEmpty { fallbackPrizeName.orEmpty() }

                binding.g.text = formatTime(detail.receiveTime)
            }
        }


    }

    /**
     * The timestamp is read as epoch milliseconds. Null, 0 or a negative value gives an empty
     * string instead of a date.
     */
    fun formatTime(ts: Long?): String =
        if (ts != null && ts > 0) dateFormat.format(Date(ts)) else ""
}
