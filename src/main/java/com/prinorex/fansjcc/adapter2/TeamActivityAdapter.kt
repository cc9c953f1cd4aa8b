/*
 * Lists past activity entries, leaving row rendering to FansTeamActivityViewHolder and sending its
 * click callback to the optional ActivityClickListener. The holder is inner so that its click
 * handler can reach the adapter's listener; when listener is null, clicks are ignored.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.PastActivityInfoResponse
import com.prinorex.fansjcc.databinding.ItemFansTeamActivityBinding

class TeamActivityAdapter(
    dataList: List<PastActivityInfoResponse>,
    private val listener: ActivityClickListener?,
) : RecyclerView.Adapter<TeamActivityAdapter.ActivityViewHolder>() {
    private val items: List<PastActivityInfoResponse> = dataList

    /**
     * Declared as a fun interface, so callers can pass a Kotlin lambda.
     */
    fun interface ActivityClickListener {
        fun onItemClick(activity: PastActivityInfoResponse, position: Int)
    }

    inner class ActivityViewHolder(
        binding: ItemFansTeamActivityBinding,
    ) : FansTeamActivityViewHolder(binding) {
        fun bind(activity: PastActivityInfoResponse, position: Int) {
            // Each bind gives the base holder a callback that goes to onItemClicked, so the
            // listener is looked up when the click happens; the item and index passed along are
            // the ones the base holder reports.
            super.bind(activity, position) { item, index -> onItemClicked(item, index) }
        }

        /**
         * 点击只转发给外部 listener。
         */
        private fun onItemClicked(item: PastActivityInfoResponse, clickPosition: Int) {
            listener?.onItemClick(item, clickPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val binding = ItemFansTeamActivityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ActivityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        // There is no header or footer, so the adapter position is the same as the list index.
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
