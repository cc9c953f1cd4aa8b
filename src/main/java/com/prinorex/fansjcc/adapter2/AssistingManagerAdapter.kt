/*
 * Shows a fixed list of assisting managers in a RecyclerView, one row per item. onCreateViewHolder
 * inflates a row binding, and onBindViewHolder passes each item, a divider flag and the shared
 * click callback to the holder's bind. bind then fills the avatar, nickname, membership and level
 * icons, medals, experience and appointment date.
 */
package com.prinorex.fansjcc.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.AssistingManagerItem
import com.prinorex.fansjcc.databinding.ItemAssistingManagerListMemberBinding
import com.prinorex.fansjcc.toast.DateFormatter
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.MedalViewBinder
import com.prinorex.fansjcc.session.ViewBinder

class AssistingManagerAdapter(
    private val items: List<AssistingManagerItem>,
    private val onItemClick: ((AssistingManagerItem) -> Unit)?
) : RecyclerView.Adapter<AssistingManagerAdapter.AssistingManagerViewHolder>() {

    class AssistingManagerViewHolder(
        private val binding: ItemAssistingManagerListMemberBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is rewritten on each call because RecyclerView reuses holders, and a reused
         * row would otherwise keep the previous item's content.
         */
        fun bind(
            item: AssistingManagerItem,
            showDivider: Boolean,
            onItemClick: ((AssistingManagerItem) -> Unit)?
        ) {
            ImageLoader.loadAvatar(
                binding.ivAvatar,
                item.avatar
            )
            binding.tvNickname.text = item.nickname.orEmpty()
            ViewBinder.bindMemberLevelIcon(binding.ivMembership, item.membershipType)
            ViewBinder.bindLevelBadge(binding.ivLevel, item.level)
            MedalViewBinder.bindMedal(
                llMedal = binding.llMedal,
                tvMedalName = binding.tvMedalName,
                ivMedal = binding.ivMedal,
                medals = item.decorations
            )

            val context: Context = binding.root.context
            // Both string resources are format patterns with one argument: the raw exp value, and
            // the appointment time after DateFormatter.formatDotDate.
            binding.tvExp.text = context.getString(R.string.l0, item.exp)
            binding.tvAppointmentTime.text = context.getString(R.string.j0, DateFormatter.formatDotDate(item.appointmentTime))

            binding.viewDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
            // Only the avatar reacts to taps. The listener captures this item, so it is replaced
            // on every bind. A null callback makes the tap do nothing.
            binding.ivAvatar.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssistingManagerViewHolder {
        val binding = ItemAssistingManagerListMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssistingManagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssistingManagerViewHolder, position: Int) {
        // The divider shows under every row except the last. With 3 items, positions 0 and 1 are
        // below lastIndex 2 and show it, and position 2 hides it.
        holder.bind(items[position], position < items.lastIndex, onItemClick)
    }

    override fun getItemCount(): Int = items.size
}
