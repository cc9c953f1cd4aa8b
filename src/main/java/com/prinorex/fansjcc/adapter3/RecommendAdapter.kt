/*
 * Renders a fixed list of short-drama recommendations as cards, each with a cover, rank badge,
 * tags, date, score, votes and actor entries. Sign-count, sign and card taps are forwarded with
 * the item and its bind-time position. The nested holder is given the adapter so it can read
 * showRankBadge on each bind. The firework state and the actor-info setting are global values read
 * during bind, so changes to them show only when rows are rebound.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ActorRole
import com.prinorex.fansjcc.data.response.ShortDramaRecommendBean
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendBinding
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendChildBinding
import com.prinorex.fansjcc.image.FireworkActivityHolder
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserSpManager

class RecommendAdapter(
    private val recommendations: List<ShortDramaRecommendBean?>?,
    private val onSignNumClick: ((ShortDramaRecommendBean, Int) -> Unit)?,
    private val onSignClick: ((ShortDramaRecommendBean, Int) -> Unit)?,
    private val onCardClick: ((ShortDramaRecommendBean, Int) -> Unit)?
) : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {

    /**
     * Read on each bind; changing it does not redraw rows that are already bound until the adapter
     * is notified.
     */
    var showRankBadge: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val binding = ItemShortDramaRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // A null entry returns early and leaves the holder as it was last bound.
        val item = recommendations?.get(position) ?: return
        holder.bind(item, position, onSignNumClick, onSignClick, onCardClick, this)
    }

    override fun getItemCount(): Int = recommendations?.size ?: 0

    class RecommendViewHolder(private val binding: ItemShortDramaRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ShortDramaRecommendBean,
            position: Int,
            onSignNumClick: ((ShortDramaRecommendBean, Int) -> Unit)?,
            onSignClick: ((ShortDramaRecommendBean, Int) -> Unit)?,
            onCardClick: ((ShortDramaRecommendBean, Int) -> Unit)?,
            adapter: RecommendAdapter
        ) {
            ImageLoader.loadImage(binding.ivCover, item.coverOss.orEmpty())
            if (adapter.showRankBadge) {
                binding.tvRank.visibility = View.VISIBLE
                binding.ivRankBg.visibility = View.VISIBLE
            } else {
                binding.tvRank.visibility = View.GONE
                binding.ivRankBg.visibility = View.GONE
            }
            binding.tvRank.text = item.rank?.toString().orEmpty()
            // Ranks 1 to 3 get their own tint. Any other rank, and a null rank (whose text is
            // empty), uses rank_other.
            when (item.rank) {
                1 -> binding.ivRankBg.setColorFilter(binding.root.context.getColor(com.prinorex.fansjcc.R.color.rank_first))
                2 -> binding.ivRankBg.setColorFilter(binding.root.context.getColor(com.prinorex.fansjcc.R.color.rank_second))
                3 -> binding.ivRankBg.setColorFilter(binding.root.context.getColor(com.prinorex.fansjcc.R.color.rank_third))
                else -> binding.ivRankBg.setColorFilter(binding.root.context.getColor(com.prinorex.fansjcc.R.color.rank_other))
            }
            binding.tvName.text = item.name.orEmpty()
            // Null tags are dropped before joining, so ["a", null, "b"] shows "a/b"; a null list
            // shows an empty string.
            binding.tvTags.text = item.tags?.filterNotNull()?.joinToString("/").orEmpty()
            // A null or blank date, like a null score below, is shown as "-" after its label.
            val dateText = item.onlineDate
                ?.takeIf { !it.isBlank() }
                ?: "-"
            binding.tvOnlineDate.text = "上线时间: $dateText"
            binding.tvScore.text = "评分: ${item.score ?: "-"}"
            binding.tvVotes.text = formatVotes(item.totalVotes ?: 0)
            // Cleared first because a reused holder still holds the previous card's actor views,
            // and the loop below would otherwise add to them.
            binding.layoutActorList.removeAllViews()
            val actorRoles = item.actorRoles
            if (!actorRoles.isNullOrEmpty()) {
                binding.layoutNoActors.visibility = View.GONE
                binding.layoutActors.visibility = View.VISIBLE
                for (role in actorRoles) {
                    if (role != null) {
                        addActorRole(role)
                    }
                }
            } else {
                binding.layoutNoActors.visibility = View.VISIBLE
                binding.layoutActors.visibility = View.GONE
            }
            binding.tvSignNum.setThrottledClickListener {
                onSignNumClick?.invoke(item, position)
            }
            val isBurnActive = FireworkActivityHolder.isFireworkActive
            // With the firework flag on, the label changes and the click goes through
            // setThrottledClick. Otherwise the string resource is used with
            // setThrottledClickListener. Both paths call onSignClick with the same arguments.
            if (isBurnActive) {
                binding.tvSign.text = "放烟花"
            } else {
                binding.tvSign.text = binding.root.context.getString(com.prinorex.fansjcc.R.string.short_drama_sign)
            }

            if (isBurnActive) {
                binding.tvSign.setThrottledClick {
                    onSignClick?.invoke(item, position)
                }
            } else {
                binding.tvSign.setThrottledClickListener {
                    onSignClick?.invoke(item, position)
                }
            }

            // Runs after the actor branch and overrides the layoutActors visibility chosen there:
            // the row is hidden whenever the setting is off and shown whenever it is on.
            // layoutNoActors is not touched here.
            if (!UserSpManager.getInstance().isActorInfoEnabled())
            { binding.layoutActors.visibility = View.GONE }
            else
            { binding.layoutActors.visibility = View.VISIBLE }

            binding.root.setOnClickListener {
                onCardClick?.invoke(item, position)
            }
        }

        /**
         * The view is inflated with layoutActorList as its parent so it gets that parent's layout
         * params, but with attachToRoot false, so the addView at the end is what inserts it. A tap
         * opens the celebrity page only when celebrityId is non-null.
         */
        private fun addActorRole(role: ActorRole) {
            val roleBinding = ItemShortDramaRecommendChildBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.layoutActorList,
                false
            )
            ImageLoader.loadAvatar(roleBinding.ivAvatar, role.avatar.orEmpty())
            roleBinding.tvRealName.text = role.realName.orEmpty()
            roleBinding.tvRoleName.text = "饰 ${role.roleName ?: "-"}"
            roleBinding.root.setOnClickListener {
                role.celebrityId?.let {
                    Navigator.openHomePageByIds(binding.root.context, null, it)
                }
            }
            binding.layoutActorList.addView(roleBinding.root)
        }

        /**
         * Counts of 100000 and above are shown in units of ten thousand, with one decimal and a
         * "w" suffix. For example, 123456 becomes 12.3456, formatted as "12.3w", and 100000
         * becomes "10.0w"; 99999 stays "99999".
         */
        fun formatVotes(votes: Long): String {
            return if (votes >= 100000) {
                String.format("%.1fw", votes / 10000.0)
            } else {
                votes.toString()
            }
        }
    }
}
