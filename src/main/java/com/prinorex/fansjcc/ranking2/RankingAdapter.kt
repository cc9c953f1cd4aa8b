/*
 * Binds a nullable list of ranking items into rows, each showing a rank badge, avatar, name,
 * membership icon, level badge and a gradient-coloured stat line. A displayMode of 0 shows
 * consecutive check-in days, and any other value shows experience points. Tapping the avatar opens
 * that user's home page through Navigator. Only the fiftieth row reveals its extra linear layout.
 */
package com.prinorex.fansjcc.ranking2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.data.response.DecoCheckRankingItem
import com.prinorex.fansjcc.databinding.ItemContinueRankBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.applyVerticalGradientColors
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder

class RankingAdapter(private val items: List<DecoCheckRankingItem>?, private val displayMode: Int = 0) :
    RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {

    inner class RankingViewHolder(val binding: ItemContinueRankBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DecoCheckRankingItem, position: Int) {
            // The rank is passed in string form, so a null rank becomes an empty string.
            ViewBinder.bindRankBadge(
                binding.secondImage,
                binding.fourthText,
                100,
                (item.ranking ?: "").toString()
            )
            ImageLoader.loadImage(binding.firstImage, item.avatar ?: "")
            binding.thirdText.text = item.userName ?: ""

            ViewBinder.bindMemberLevelIcon(
                binding.thirdImage,
                item.membershipType
            )
            ViewBinder.bindLevelBadge(
                binding.firstText,
                item.levelId
            )
            // Missing counts are shown as 0.
            binding.secondText.text = if (displayMode == 0) {
                "连续签到 ${item.continueCheckinDays ?: 0}天"
            } else {
                "经验值 ${item.expression ?: 0}"
            }

            binding.secondText.applyVerticalGradientColors(
                Color.parseColor("#6A82FB"),
                Color.parseColor("#FC5C7D")
            )

            binding.firstImage.setThrottledClickListener { view ->
                val activity = SDActivityUtils.getActivity(view)
                // uid is null when the item has no userId.
                val uid: String? = item.userId?.toString()
                Navigator.openHomePageByIds(
                    activity,
                    uid,
                    null
                )
            }
            // Positions are zero-based, so only position 49 shows linearLayout, and every other
            // row hides it, which also resets recycled holders.
            if (position + 1 == 50) {
                binding.linearLayout.visibility = View.VISIBLE
            } else {
                binding.linearLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemContinueRankBinding.inflate(layoutInflater, parent, false)
        return RankingViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        // With a null list getItemCount is 0, so this binds only when items exist.
        items?.get(position)?.let { holder.bind(it, position) }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
