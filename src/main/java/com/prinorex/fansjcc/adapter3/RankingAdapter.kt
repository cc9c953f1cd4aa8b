/*
 * Renders a ranking list from a UserRank list fixed at construction. A null list produces no rows,
 * and null entries are skipped at bind time. Each row shows a medal icon for ranks 1 to 3 and the
 * number otherwise, plus the avatar, name, member icon, score and the first medal decoration. The
 * medal decoration gets a border tinted with that medal's own color. Tapping the row opens the
 * user's home page, and tapping the medal fetches and shows that medal.
 */
package com.prinorex.fansjcc.adapter3

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.UserRank
import com.prinorex.fansjcc.databinding.ItemShortDramaRankingBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.fetchAndShowMedal
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder

/**
 * The adapter never changes this list, so new rankings need a new adapter instance.
 */
class RankingAdapter(val ranks: List<UserRank?>?) :
    RecyclerView.Adapter<RankingAdapter.RankViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = ItemShortDramaRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        // A null list gives an item count of 0, so get is never reached; a null element leaves the
        // recycled holder unbound.
        ranks?.get(position)?.let { holder.bindRank(it, position) }
    }

    override fun getItemCount() = ranks?.size ?: 0

    class RankViewHolder(val binding: ItemShortDramaRankingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindRank(item: UserRank, position: Int) {
            // When rank is null, the 1-based position is used instead; for example, position 4
            // shows "5".
            val rank = item.rank ?: (position + 1)
            // Only 1, 2 and 3 get icons; any other value, including 0 or a negative rank, is shown
            // as text.
            when (rank) {
                1 -> {
                    binding.rankIcon.visibility = View.VISIBLE
                    binding.rankText.visibility = View.GONE
                    binding.rankIcon.setImageResource(R.drawable.ic_rank_first)
                }
                2 -> {
                    binding.rankIcon.visibility = View.VISIBLE
                    binding.rankText.visibility = View.GONE
                    binding.rankIcon.setImageResource(R.drawable.ic_rank_second)
                }
                3 -> {
                    binding.rankIcon.visibility = View.VISIBLE
                    binding.rankText.visibility = View.GONE
                    binding.rankIcon.setImageResource(R.drawable.ic_rank_third)
                }
                else -> {
                    binding.rankIcon.visibility = View.GONE
                    binding.rankText.visibility = View.VISIBLE
                    binding.rankText.text = rank.toString()
                }
            }
            ImageLoader.load(binding.avatar, item.avatar)
            binding.nickname.text = item.username ?: ""
            val memberType = item.membershipType
            // Both a null and a 0 membership type hide the icon.
            if (memberType != null && memberType != 0) {
                ViewBinder.bindMemberLevelIcon(binding.memberIcon, memberType)
                binding.memberIcon.visibility = View.VISIBLE
            } else {
                binding.memberIcon.visibility = View.GONE
            }
            // The extra view is hidden for every row.
            binding.extraView.visibility = View.GONE
            // A null score shows as "0".
            binding.scoreText.text = (item.score ?: 0).toString()
            binding.root.setOnClickListener {
                // The activity is looked up from the view at tap time rather than being stored in
                // the holder.
                val activity = SDActivityUtils.getActivity(binding.root)
                Navigator.openHomePageByIds(activity, item.userId?.toString(), null)
            }

            item.userDecorationList?.filter { it?.decorationType == 1 }
            // Entries with decorationType 2 are treated as medals, and only the first is
            // displayed.
            val medalList = item.userDecorationList?.filter { it?.decorationType == 2 }

            if (medalList.isNullOrEmpty()) {
                binding.llMedal.visibility = View.GONE
            } else {
                binding.llMedal.visibility = View.VISIBLE
                binding.medalName.text = medalList[0]?.decorationAlias
                ImageLoader.load(binding.medalIcon, medalList[0]?.decorationImageUrl)
                // A missing or malformed color string makes parseColor throw, and the catch
                // substitutes a fixed default color.
                val color: Int = try {
                    Color.parseColor(medalList[0]?.decorationColor)
                } catch (e: Exception) {
                    Color.parseColor("#D14DED")
                }

                // 动态创建 GradientDrawable
                val drawable = GradientDrawable()
                // dpToPx turns 4 dp and 1 dp into pixels for the current screen density.
                drawable.cornerRadius = SDDisplayHelper.dpToPx(4).toFloat() // 圆角半径
                drawable.setStroke(SDDisplayHelper.dpToPx(1), color)  // 边框宽度和颜色
                binding.medalName.background = drawable
                // medalList is non-empty on this branch, so the first medal's ids are passed to
                // fetchAndShowMedal.
                binding.llMedal.setThrottledClick { fetchAndShowMedal(medalList[0]?.decorationId, medalList[0]?.celebrityId, true) }
            }
        }
    }
}
