/*
 * Shows a fixed list of cards, each with a name, a receive time and a use time, plus a status line
 * and icon that depend on one state value shared by all rows. The list is given at construction
 * and never replaced. Changing state affects only rows bound afterwards.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.SendStarListResp
import com.prinorex.fansjcc.databinding.ItemMyButouCardBinding

/**
 * A null list shows zero rows.
 */
class MyButouCardAdapter(private val items: List<SendStarListResp>?) :
    RecyclerView.Adapter<MyButouCardAdapter.MyButouCardViewHolder>() {

    /**
     * Applies to every row at once; rows already on screen keep the old look until they are
     * rebound.
     */
    var state: String = "UNUSED" // "UNUSED", "USED", "EXPIRED"

    class MyButouCardViewHolder(private val binding: ItemMyButouCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Any state other than the three listed matches no branch. The status text, icon and
         * use-time visibility then keep whatever a recycled holder last showed.
         */
        fun bind(item: SendStarListResp, position: Int, state: String) {
            // 卡片名称
            binding.cardNameText.text = item.cardName ?: "限时补投卡"

            // 领取时间
            binding.receiveTimeText.text = "领取时间：${item.receiveTime ?: "--"}"

            // 使用时间
            binding.useTimeText.text = "使用时间：${item.useTime ?: "--"}"

            // 根据状态设置状态文本和状态图标
            when (state) {
                "UNUSED" -> {
                    // 未使用：显示使用截止时间
                    binding.statusText.text = binding.root.context.getString(R.string.card_valid_end_time, item.validEndTime ?: "--")
                    binding.useTimeText.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not
                    // shift between states.
                    binding.statusIcon.visibility = View.INVISIBLE
                }

                "EXPIRED" -> {
                    // 已失效：显示使用截止时间
                    binding.statusText.text = binding.root.context.getString(R.string.card_valid_end_time, item.validEndTime ?: "--")
                    binding.useTimeText.visibility = View.GONE
                    // Each branch sets visibility and the image explicitly, because a recycled
                    // holder may carry another state's icon.
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.statusIcon.setImageResource(R.drawable.ic_card_expired)
                }

                "USED" -> {
                    // 已使用
                    binding.statusText.text = binding.root.context.getString(R.string.card_use_source_date, item.cardUseSourceDate ?: "--")
                    binding.useTimeText.visibility = View.VISIBLE
                    binding.statusIcon.visibility = View.VISIBLE
                    binding.statusIcon.setImageResource(R.drawable.ic_card_used)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyButouCardViewHolder {
        val binding = ItemMyButouCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyButouCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyButouCardViewHolder, position: Int) {
        // get rather than getOrNull, so position must stay within items, which getItemCount
        // guarantees while the list is unchanged.
        items?.get(position)?.let { holder.bind(it, position, state) }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
