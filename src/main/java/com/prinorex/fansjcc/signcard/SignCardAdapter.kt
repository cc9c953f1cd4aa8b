/*
 * Shows a list of sign cards in a RecyclerView, with one display state shared by every row.
 * setSelectedState stores the state string, and onBindViewHolder passes it to each holder's bind.
 * bind fills in names and times, then sets which views show for UNUSED, USED or EXPIRED. Rows take
 * a new state only when they are next bound.
 */
package com.prinorex.fansjcc.signcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.reponse_sign.SignCardsResp
import com.prinorex.fansjcc.databinding.ItemMyBusignCardBinding

class SignCardAdapter(
    val signCards : List<SignCardsResp>?
) :
    RecyclerView.Adapter<SignCardAdapter.SignCardViewHolder>() {

    //默认未使用
    private var state= "UNUSED"
    /**
     * Nothing is rebound here, so rows already on screen keep the state they were bound with.
     */
    public fun setSelectedState(state: String) {
        this.state = state
    }


    class SignCardViewHolder(val binding: ItemMyBusignCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SignCardsResp, position: Int, state: String) {
            // 绑定数据，比如显示卡名
            binding.tvCardName.text = item.cardName ?: "限时补签卡"
            // Each of the three known states overwrites this with a formatted string resource;
            // only an unknown state string leaves this plain text.
            binding.tvReceiveTime.text = "发放时间：" + (item.receiveTime ?: "--")

            // With an unknown state, visibilities and the status image stay as a recycled view
            // last had them.
            when(state){

                "UNUSED"->{
                    // getString fills the resource's format argument with the receive time, or
                    // "--" when it is null.
                    binding.tvReceiveTime.text=binding.root.context.getString(R.string.sign_card_receive_time,item.receiveTime ?: "--")
                    binding.tvDateInfo.text=binding.root.context.getString(R.string.sign_card_valid_end_time,item.validEndTime ?: "--")
                    binding.tvUseTime.visibility=View.GONE
                    binding.tvCelebrity.visibility=View.GONE
                    // INVISIBLE keeps the status icon's space in the layout, while GONE drops the
                    // two text rows entirely.
                    binding.ivStatus.visibility=View.INVISIBLE
                }

                "USED"->{
                    binding.tvReceiveTime.text=binding.root.context.getString(R.string.sign_card_receive_time,item.receiveTime ?: "--")
                    binding.tvUseTime.text="使用时间：" +(item.useTime ?: "--")
                    binding.tvDateInfo.text=binding.root.context.getString(R.string.sign_card_use_source_date,item.cardUseSourceDate ?: "--")
                    binding.tvCelebrity.text="补签艺人：" +(item.celebrityName ?: "--")
                    // Every branch sets visibility explicitly because a recycled holder may still
                    // have views hidden by an earlier bind.
                    binding.tvUseTime.visibility=View.VISIBLE
                    binding.tvCelebrity.visibility=View.VISIBLE
                    binding.ivStatus.visibility=View.VISIBLE
                    binding.ivStatus.setImageResource(R.drawable.ic_sign_card_used)
                }
                "EXPIRED"->{
                    binding.tvReceiveTime.text=binding.root.context.getString(R.string.sign_card_receive_time,item.receiveTime ?: "--")
                    binding.tvDateInfo.text=binding.root.context.getString(R.string.sign_card_valid_end_time,item.validEndTime ?: "--")
                    binding.tvUseTime.visibility=View.GONE
                    binding.tvCelebrity.visibility=View.GONE
                    binding.ivStatus.visibility=View.VISIBLE
                    binding.ivStatus.setImageResource(R.drawable.ic_sign_card_expired)
                }
            }

        }
    }

    override fun onBindViewHolder(holder: SignCardViewHolder, position: Int) {
        // The null-safe calls only guard a null list, and getItemCount already returns 0 then, so
        // bind is not reached.
        signCards?.get(position)?.let { holder.bind(it, position,state) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignCardViewHolder {
        return SignCardViewHolder(ItemMyBusignCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return signCards?.size ?: 0
    }

}
