/*
 * Shows a list of member cards in one of three display states, with every row sharing one state
 * string held by the adapter. The card list is fixed at construction and may be null, which counts
 * as empty. setCardState swaps the string that onBindViewHolder passes to each holder's bind. The
 * state set before a row is bound decides which time fields and which status icon that row shows.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.reponse_recommend.MemberCardVOS
import com.prinorex.fansjcc.databinding.ItemMyBuRecommendCardBinding

class MemberCardAdapter(
    private val memberCards: List<MemberCardVOS>?
) : RecyclerView.Adapter<MemberCardAdapter.MemberCardViewHolder>() {

    /**
     * Starts as "UNUSED". bind matches it against exact strings, so only "UNUSED", "USED" and
     * "EXPIRED" produce a layout.
     */
    private var cardState = "UNUSED"

    /**
     * Only the stored string changes here. Rows already on screen keep their current look until
     * RecyclerView binds them again.
     */
    fun setCardState(state: String) {
        cardState = state
    }

    class MemberCardViewHolder(private val binding: ItemMyBuRecommendCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each of the three branches sets the visibility of the valid-end, use-time, source-date
         * and status-icon views. Holders are recycled, so a row would otherwise keep the previous
         * card's layout. A state string that matches no branch sets only the card name and leaves
         * the other views as the last bind left them.
         */
        fun bind(card: MemberCardVOS, state: String) {
            // 设置补推卡名称
            binding.cardNameText.text = card.cardName ?: "补推卡"

            val context = binding.root.context

            // 根据不同状态显示不同内容
            when (state) {
                "UNUSED" -> {
                    // 设置领取时间
                    binding.receiveTimeText.text = context.getString(
                        R.string.receive_time_format,
                        card.receiveTime ?: "--"
                    )

                    // 未使用状态：显示失效时间
                    binding.validEndTimeText.text = context.getString(
                        R.string.valid_end_time_format,
                        card.validEndTime ?: "--"
                    )
                    binding.validEndTimeText.visibility = View.VISIBLE

                    // 隐藏使用时间和补推日期
                    binding.useTimeText.visibility = View.GONE
                    // The icon is made INVISIBLE rather than GONE, so it still takes its space in
                    // unused rows.
                    binding.useSourceDateText.visibility = View.GONE

                    // 设置图标
                    binding.statusIcon.visibility = View.INVISIBLE
                }
                "USED" -> {
                    // 设置领取时间
                    binding.receiveTimeText.text = context.getString(
                        R.string.receive_time_format,
                        card.receiveTime ?: "--"
                    )

                    // 已使用状态：显示使用时间
                    binding.useTimeText.text = "使用时间：${card.useTime ?: "--"}"
                    binding.useTimeText.visibility = View.VISIBLE

                    // 显示补推日期
                    binding.useSourceDateText.text = "补推日期：${card.cardUseSourceDate ?: "--"}"
                    // Used cards show the use time and source date and hide the end time. This is
                    // the reverse of the unused and expired branches.
                    binding.useSourceDateText.visibility = View.VISIBLE

                    // 隐藏失效时间
                    binding.validEndTimeText.visibility = View.GONE

                    // 设置图标
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.statusIcon.setImageResource(R.drawable.ic_card_used)
                }
                "EXPIRED" -> {
                    // 设置领取时间
                    binding.receiveTimeText.text = context.getString(
                        R.string.receive_time_format,
                        card.receiveTime ?: "--"
                    )

                    // 已失效状态：显示失效时间栏
                    binding.validEndTimeText.text = context.getString(
                        R.string.valid_end_time_format,
                        card.validEndTime ?: "--"
                    )
                    binding.validEndTimeText.visibility = View.VISIBLE

                    // 隐藏使用时间和补推日期
                    binding.useTimeText.visibility = View.GONE
                    binding.useSourceDateText.visibility = View.GONE

                    // 设置图标
                    binding.statusIcon.visibility = View.VISIBLE
                    // The expired branch lays out the time fields the same way as the unused
                    // branch. It differs only in showing the icon, with the expired drawable.
                    binding.statusIcon.setImageResource(R.drawable.ic_card_expired)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberCardViewHolder {
        val binding = ItemMyBuRecommendCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MemberCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberCardViewHolder, position: Int) {
        // The list holds non-null cards, so the safe call only covers a null list. A null list
        // makes getItemCount return 0, so this method is not reached for any position.
        val card = memberCards?.get(position)
        card?.let {
            holder.bind(it, cardState)
        }
    }

    override fun getItemCount(): Int = memberCards?.size ?: 0
}
