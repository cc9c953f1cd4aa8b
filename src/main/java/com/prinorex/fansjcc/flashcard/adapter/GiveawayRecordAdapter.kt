/*
 * Lists giveaway-bundle records and styles each row by whether isGiveawayExpired() reports it as
 * expired. Taps go to an optional OnRecordActionListener. j fires onPrimaryAction and is hidden
 * for expired records, while a tap on the row itself fires onSecondaryAction.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemMyFlashCardGiveawayBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordResp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * “转赠卡包记录”列表适配器。
 *
 * 行内的点击操作通过回调交给调用方处理。
 */
class GiveawayRecordAdapter(
    private val dataList: List<FlashCardGiveawayRecordResp>,
    private val listener: OnRecordActionListener?
) : RecyclerView.Adapter<GiveawayRecordAdapter.GiveawayRecordViewHolder>() {

    /**
     * Shared by all rows. createTime is read as epoch milliseconds and shown to the minute in the
     * device's default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Both callbacks receive the record of the tapped row. With a null listener, every tap does
     * nothing.
     */
    interface OnRecordActionListener {
        fun onPrimaryAction(item: FlashCardGiveawayRecordResp)
        fun onSecondaryAction(item: FlashCardGiveawayRecordResp)
    }

    inner class GiveawayRecordViewHolder(
        private val binding: ItemMyFlashCardGiveawayBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlashCardGiveawayRecordResp) {
            val context = binding.root.context
            val expired = item.isGiveawayExpired()

            binding.l.text = item.productName.ensureGiveawaySuffix()

            // Each branch sets the same four properties, so a recycled row that switches between
            // expired and active keeps no stale styling.
            if (expired) {
                binding.c.setImageResource(R.drawable.q5)
                binding.e.text = context.getString(R.string.Tb)
                binding.e.setBackgroundColor(ContextCompat.getColor(context, R.color.l0))
                binding.e.setTextColor(ContextCompat.getColor(context, R.color.T))
            } else {
                binding.c.setImageResource(R.drawable.m5)
                binding.e.text = context.getString(R.string.Vj)
                binding.e.setBackgroundColor(ContextCompat.getColor(context, R.color.u0))
                binding.e.setTextColor(ContextCompat.getColor(context, R.color.n0))
            }

            // Missing counts show as 0 rather than blank.
            binding.g.text = (item.receivedCount ?: 0).toString()
            binding.i.text = (item.totalCount ?: 0).toString()

            binding.f.text = context.getString(R.string.N9)

            val createTime = item.createTime
            binding.k.text =
                if (createTime != null && createTime > 0L) dateFormat.format(Date(createTime)) else ""

            // Hiding j means onPrimaryAction can only be reached for records that are not expired.
            binding.j.visibility = if (expired) View.GONE else View.VISIBLE
            binding.j.setOnClickListener {
                listener?.onPrimaryAction(item)
            }

            binding.root.setOnClickListener {
                listener?.onSecondaryAction(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiveawayRecordViewHolder {
        // The inflated layout must contain every view that ItemMyFlashCardGiveawayBinding
        // requires, because bind throws when one is missing.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.Ua, parent, false)
        val binding = ItemMyFlashCardGiveawayBinding.bind(view)
        return GiveawayRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiveawayRecordViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size
}
