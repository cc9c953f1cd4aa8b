/*
 * Binds a fixed list of charity project briefs into RecyclerView rows that show a title, a
 * contributor, a status badge and an avatar. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder passes the item at that position to the holder's bind. A tap on a
 * row goes to the caller's onLoveRankClick callback along with that row's item.
 */
package com.prinorex.fansjcc.charity2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.model.ItemCharityProjectBrief
import com.prinorex.fansjcc.databinding.ItemCharityActorDynamicProjectBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

class CharityActorProjectAdapter(
    private val projects: List<ItemCharityProjectBrief>,
    private val onLoveRankClick: (ItemCharityProjectBrief) -> Unit,
) : RecyclerView.Adapter<CharityActorProjectAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(projects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCharityActorDynamicProjectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = projects.size

    inner class ViewHolder(
        private val binding: ItemCharityActorDynamicProjectBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemCharityProjectBrief) {
            binding.tvTitle.text = item.title.orEmpty()
            binding.tvContributorName.text = item.contributorName.orEmpty()

            // The status match ignores case, so "donated" and "Donated" both count as completed.
            // Null or any other value is treated as pending.
            val isCompleted = item.status?.uppercase() == "DONATED"
            // A description that is null, empty or only whitespace becomes null, so the built-in
            // string is used instead. A non-blank description is shown as-is, but the badge
            // colours still follow isCompleted.
            val statusDesc = item.statusDesc?.trim()?.ifEmpty { null }
            if (statusDesc != null) {
                binding.tvStatus.text = statusDesc
                if (isCompleted) {
                    binding.tvStatus.setBackgroundResource(R.drawable.bg_charity_status_donated)
                    binding.tvStatus.setTextColor(binding.root.context.getColor(R.color.charity_status_donated_text))
                } else {
                    binding.tvStatus.setBackgroundResource(R.drawable.bg_charity_status_pending)
                    binding.tvStatus.setTextColor(binding.root.context.getColor(R.color.charity_status_pending_text))
                }
            } else if (isCompleted) {
                binding.tvStatus.setText(R.string.charity_status_donated)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_charity_status_donated)
                binding.tvStatus.setTextColor(binding.root.context.getColor(R.color.charity_status_donated_text))
            } else {
                binding.tvStatus.setText(R.string.charity_status_pending)
                binding.tvStatus.setBackgroundResource(R.drawable.bg_charity_status_pending)
                binding.tvStatus.setTextColor(binding.root.context.getColor(R.color.charity_status_pending_text))
            }

            // Null and empty URLs both fall back to the default drawable. Setting that drawable
            // explicitly stops a recycled row from showing the previous contributor's avatar.
            val avatarUrl = item.contributorAvatar?.takeIf { it.isNotEmpty() }
            if (avatarUrl != null) {
                ImageLoader.loadAvatar(binding.ivAvatar, avatarUrl)
            } else {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default)
            }

            // The detail link and the whole row both call the same callback with the item captured
            // at this bind.
            binding.tvViewDetail.setThrottledClick { onLoveRankClick(item) }
            binding.root.setThrottledClick { onLoveRankClick(item) }
        }
    }
}
