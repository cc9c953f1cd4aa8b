/*
 * RecyclerView adapter for a ranked short-drama list. onBindViewHolder hands each non-null item,
 * its position, the three click lambdas and the adapter itself to ViewHolder.bind. bind fills the
 * cover, the rank badge, text fields and vote count, then rebuilds one inflated child row per
 * actor role. The adapter owns the nullable item list and the rank-visibility flag, which holders
 * read through isRankVisible() while binding.
 */
package com.prinorex.fansjcc.shortdrama

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ActorRole
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendBinding
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendChildBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.Navigator

class ShortDramaRankAdapter(
    private val items: List<ItemShortDramaRankBean?>?,
    private val onSignNumClick: ((item: ItemShortDramaRankBean, position: Int) -> Unit)?,
    private val onSignClick: ((item: ItemShortDramaRankBean, position: Int) -> Unit)?,
    private val onItemClick: ((item: ItemShortDramaRankBean, position: Int) -> Unit)?
) : RecyclerView.Adapter<ShortDramaRankAdapter.ViewHolder>() {

    /**
     * Read by every bind to show or hide both the rank number and its badge. Nothing in this class
     * changes it from true.
     */
    private var rankVisible = true
    fun isRankVisible(): Boolean = rankVisible

    class ViewHolder(private val binding: ItemShortDramaRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Appends one actor row to actorContainer. It inflates without attaching and then calls
         * addView explicitly. Callers must clear the container first, or rows pile up across
         * rebinds.
         */
        fun bindActorRole(role: ActorRole) {
            val b = ItemShortDramaRecommendChildBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.actorContainer,
                false
            )
            ImageLoader.loadAvatar(b.ivAvatar, role.avatar ?: "")
            b.tvRealName.text = role.realName ?: ""
            // A null or empty roleName both display as "饰 -". A name such as "Li" shows "饰 Li".
            if (TextUtils.isEmpty(role.roleName)) {
                b.tvRoleName.text = "饰 -"
            } else {
                b.tvRoleName.text = "饰 ${role.roleName ?: "-"}"
            }
            b.root.setOnClickListener {
                // Rows whose role has no celebrityId stay clickable but do nothing.
                if (role.celebrityId != null) {
                    Navigator.openHomePageByIds(
                        binding.root.context,
                        null, role.celebrityId
                    )
                }

            }
            binding.actorContainer.addView(b.root)
        }

        fun bind(
            item: ItemShortDramaRankBean,
            position: Int,
            onSignNumClick: ((item: ItemShortDramaRankBean, position: Int) -> Unit)?,
            onSignClick: ((item: ItemShortDramaRankBean, position: Int) -> Unit)?,
            onItemClick: ((item: ItemShortDramaRankBean, position: Int) -> Unit)?,
            adapter: ShortDramaRankAdapter
        ) {
            ImageLoader.loadCover(binding.ivCover, item.coverOss ?: "")
            // Visibility is set on every bind in both branches, so a recycled holder never keeps a
            // state from its previous item.
            if (adapter.isRankVisible()) {
                binding.tvRank.visibility = View.VISIBLE
                binding.ivRankBadge.visibility = View.VISIBLE
            } else {
                binding.tvRank.visibility = View.GONE
                binding.ivRankBadge.visibility = View.GONE
            }
            binding.tvRank.text = item.rank?.toString() ?: ""
            binding.tvVotesLabel.text = "烟花数"

            // Ranks 1, 2 and 3 get their own tint, and anything else, including a null rank, gets
            // rank_other. For example, rank 5 shows the text "5" with the rank_other colour, while
            // a null rank shows empty text with the same colour.
            when (item.rank) {
                1 -> binding.ivRankBadge.setColorFilter(
                    binding.root.context.getColor(R.color.rank_first)
                )

                2 -> binding.ivRankBadge.setColorFilter(
                    binding.root.context.getColor(R.color.rank_second)
                )

                3 -> binding.ivRankBadge.setColorFilter(
                    binding.root.context.getColor(R.color.rank_third)
                )

                else -> binding.ivRankBadge.setColorFilter(
                    binding.root.context.getColor(R.color.rank_other)
                )

            }

            binding.tvName.text = item.name ?: ""
            // Null tags are dropped before joining, so ["A", null, "B"] shows as "A/B". A null
            // list shows as empty text.
            binding.tvTags.text = item.tags?.filterNotNull()?.joinToString("/") ?: ""

            binding.tvOnlineDate.text =
                "上线时间: ${item.onlineDate?.takeIf { it.isNotBlank() } ?: "-"}"
            binding.tvScore.text = "评分: ${item.score?.toString() ?: "-"}"

            // A missing vote total is formatted as 0.
            binding.tvVotes.text = NumberFormatter.formatCount(item.totalVotes ?: 0)

            // Clear the previous item's actor rows, because bindActorRole only ever adds rows.
            binding.actorContainer.removeAllViews()
            val showActorRole = item.actorRoles

            if (!showActorRole.isNullOrEmpty()) {
                binding.noActorView.visibility = View.GONE
                binding.actorLayout.visibility = View.VISIBLE
                // Null roles are skipped. If every role is null, the actor layout is still visible
                // but empty.
                for (role in showActorRole) {
                    if (role != null) {
                        bindActorRole(role)
                    }
                }
            } else {
                binding.noActorView.visibility = View.VISIBLE
                binding.actorLayout.visibility = View.GONE
            }
            binding.tvSignNum.text = binding.root.context.getString(R.string.short_drama_sign_num)
            binding.tvSign.text = binding.root.context.getString(R.string.short_drama_sign)

            // The lambdas capture the item and position as they were at bind time. The position is
            // not re-read when the click happens.
            binding.tvSignNum.setThrottledClick {
                onSignNumClick?.invoke(item, position)
            }

            binding.tvSign.setThrottledClick {
                onSignClick?.invoke(item, position)
            }


            binding.root.setOnClickListener {
                onItemClick?.invoke(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShortDramaRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry returns without binding, so the holder keeps whatever it showed for its
        // previous item.
        val item = items?.get(position) ?: return
        holder.bind(
            item,
            position,
            onSignNumClick,
            onSignClick,
            this.onItemClick, this
        )
    }

    /**
     * A null list is treated as empty.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
