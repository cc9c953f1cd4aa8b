/*
 * Shows a collection leaderboard. Each row has a rank label, avatar, nickname, fan level badge,
 * SSR, SR and R card counts, and a like count. submitRanks replaces the whole list and redraws
 * every row. The three click callbacks and showTopBadge are read at bind time and passed into
 * RankViewHolder.bind, so changing them affects only rows bound afterwards. The rank text sets
 * both the label, through formatRankLabel, and its color, through parseRank and getRankColor.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemFlashSetCollectRankBinding
import com.prinorex.fansjcc.flashcard.bean.Rank
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.ViewBinder

class RankAdapter : RecyclerView.Adapter<RankAdapter.RankViewHolder>() {

    private val ranks = mutableListOf<Rank>()
    var onItemClick: ((Rank?) -> Unit)? = null
    var onAvatarClick: ((Rank?) -> Unit)? = null
    var onLikeClick: ((Rank?) -> Unit)? = null
    /**
     * When true, the badge appears on the row at adapter position 0 only, whatever rank that row
     * holds.
     */
    var showTopBadge: Boolean = false

    fun submitRanks(list: List<Rank>?) {
        ranks.clear()
        if (!list.isNullOrEmpty()) {
            ranks.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        val binding = ItemFlashSetCollectRankBinding.inflate(inflater, parent, false)
        return RankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        if (position in ranks.indices) {
            holder.bind(ranks[position], position, showTopBadge, onItemClick, onAvatarClick, onLikeClick)
        }
    }

    override fun getItemCount(): Int = ranks.size

    class RankViewHolder(
        private val binding: ItemFlashSetCollectRankBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            rank: Rank?,
            position: Int,
            showTopBadge: Boolean,
            listener: ((Rank?) -> Unit)?,
            avatarClickListener: ((Rank?) -> Unit)?,
            likeClickListener: ((Rank?) -> Unit)?
        ) {
            with(binding) {
                // The rank is parsed for the color and formatted separately for the label. For
                // example, " 3 " shows as "3" in the third-place color.
                val rankValue = parseRank(rank?.rankStr)
                tvRank.text = formatRankLabel(rank?.rankStr)
                tvRank.setTextColor(getRankColor(rankValue))

                ivTopBadge.visibility = if (showTopBadge && position == 0) View.VISIBLE else View.GONE

                ImageLoader.loadImage(ivAvatar, rank?.avatar)
                tvName.text = rank?.nickname.orEmpty()
                ViewBinder.bindLevelBadge(tvLevel, rank?.fansLevel)

                // A null rank shows zero for every card count and for the like count.
                tvSsrCount.text = "SSR卡 ${rank?.ssrCardCount ?: 0}"
                tvSrCount.text = "SR卡 ${rank?.srCardCount ?: 0}"
                tvRCount.text = "R卡 ${rank?.rcardCount ?: 0}"
                tvLikeCount.text = (rank?.likeCount ?: 0).toString()
                // Only isLiked == true counts as liked; null and false both give gray text and the
                // normal icon.
                tvLikeCount.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (rank?.isLiked == true) R.color.color_highlight else R.color.color_text_gray
                    )
                )
                ivLikeIcon.setImageResource(
                    if (rank?.isLiked == true) R.drawable.ic_like_selected else R.drawable.ic_like_normal
                )

                // The whole row uses a plain click listener, while the avatar and the like area
                // use setThrottledClick. Each callback receives this row's Rank, which may be
                // null.
                root.setOnClickListener { listener?.invoke(rank) }
                ivAvatar.setThrottledClick {
                    avatarClickListener?.invoke(rank)
                }
                llyLikeInfo.setThrottledClick {
                    likeClickListener?.invoke(rank)
                }
            }
        }

        // Blank ranks show as "--", ranks above 99 as "99+"
        private fun formatRankLabel(rankStr: String?): String {
            val value = rankStr?.trim().orEmpty()
            if (value.isBlank()) return "--"
            val number = value.toIntOrNull()
            // Non-numeric text passes through unchanged, so "12a" shows as is. "120" becomes
            // "99+", while "99" stays "99".
            return if (number != null && number > 99) "99+" else value
        }

        /**
         * Returns null for a null, blank or non-numeric rank, which getRankColor maps to gray.
         */
        private fun parseRank(rankStr: String?): Int? {
            val value = rankStr?.trim().orEmpty()
            if (value.isEmpty()) return null
            return value.toIntOrNull()
        }

        /**
         * Ranks 1 to 3 get their own colors. Any other value, including null, 0 and ranks above 3,
         * gets gray.
         */
        private fun getRankColor(rank: Int?): Int {
            return ContextCompat.getColor(
                binding.root.context,
                when (rank) {
                    1 -> R.color.color_highlight
                    2 -> R.color.color_rank_second
                    3 -> R.color.color_rank_third
                    else -> R.color.color_text_gray
                }
            )
        }
    }
}
