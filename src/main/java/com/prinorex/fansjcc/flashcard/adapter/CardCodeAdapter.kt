/*
 * Shows a fixed list of card code strings in a RecyclerView, one text row per code. The list
 * passed to the constructor is the only state: `getItemCount` and `onBindViewHolder` both read it,
 * so it must not change size unless the adapter is notified.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R

class CardCodeAdapter(private val cardCodes: List<String>) : RecyclerView.Adapter<CardCodeAdapter.CardCodeViewHolder>() {

    // 定义卡号条目的ViewHolder
    class CardCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per inflated row and reused each time the holder is recycled.
         */
        val textView: TextView = itemView.findViewById(R.id.tv_card_code)
    }

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardCodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_code, parent, false)
        return CardCodeViewHolder(view)
    }

    // 绑定数据到View
    override fun onBindViewHolder(holder: CardCodeViewHolder, position: Int) {
        val cardCode = cardCodes[position]
        // The code is not trimmed or checked, so an empty entry still shows the bare "NO." prefix.
        holder.textView.text = "NO.$cardCode"
    }

    // 获取项数
    override fun getItemCount(): Int {
        return cardCodes.size
    }
}
