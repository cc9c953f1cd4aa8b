/*
 * Shows a fixed list of recommendation records, each with a creation time, a name and a total vote
 * count. The list is passed in at construction. A null list shows no rows.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.MRecommendSDRecordBean
import com.prinorex.fansjcc.databinding.ItemShortDramaMyRecordsBinding

class MyRecordsAdapter(private val records: List<MRecommendSDRecordBean>?) :
    RecyclerView.Adapter<MyRecordsAdapter.MyRecordsViewHolder>() {

    class MyRecordsViewHolder(private val binding: ItemShortDramaMyRecordsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MRecommendSDRecordBean, position: Int) {

            // Turns the T separator of an ISO-style timestamp into a space. A null createTime
            // leaves the text empty.
            binding.createTimeText.text = item.createTime?.replace("T", " ")
            binding.nameText.text = item.name ?: ""
            // Missing vote totals show as "0".
            binding.votesText.text = (item.totalVotes ?: 0).toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRecordsViewHolder {
        val binding = ItemShortDramaMyRecordsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyRecordsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyRecordsViewHolder, position: Int) {
        // get rather than getOrNull; positions come from getItemCount, which is zero when records
        // is null.
        records?.get(position)?.let { holder.bind(it, position) }
    }

    override fun getItemCount(): Int = records?.size ?: 0
}
