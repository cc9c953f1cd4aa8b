/*
 * Binds ItemShortDramaRankBean entries into RecyclerView rows built from
 * ItemShortDramaRecommendBinding. Unlike the rank variant, it always shows totalVotes and can
 * report exposure. onBindViewHolder passes the item, its position, the callbacks and the adapter
 * to RecommendViewHolder.bindItem. bindItem reads rankVisible, autoRank and exposeEnabled from the
 * adapter on each call, then fills the cover, rank badge, text, votes and actor role children.
 * addActorRole creates those children in b. Changing a flag affects only rows bound after the
 * change.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ActorRole
import com.prinorex.fansjcc.data.response.ItemShortDramaRankBean
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendBinding
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendChildBinding
import com.prinorex.fansjcc.image.FireworkActivityHolder
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.tracking.ExposureTracker
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UserSpManager

/**
 * The callbacks receive the item and the position held at bind time. Any of them may be null, and
 * a null callback makes the click a no-op.
 */
class ShortDramaRecommendAdapter(
    val items: List<ItemShortDramaRankBean>?,
    private val onCoverClick: ((ItemShortDramaRankBean, Int) -> Unit)? = null,
    private val onSignClick: ((ItemShortDramaRankBean, Int) -> Unit)? = null,
    private val onItemClick: ((ItemShortDramaRankBean, Int) -> Unit)? = null
) : RecyclerView.Adapter<ShortDramaRecommendAdapter.RecommendViewHolder>() {

    /**
     * Read during each bind to show or hide h and e. Setting it does not refresh rows that are
     * already bound.
     */
    var rankVisible: Boolean = true

    /**
     * When true, an item with a null rank is numbered from its position plus one.
     */
    var autoRank = false

    /**
     * When true, every bind calls ExposureTracker.trackExposure with the row's root view and
     * position.
     */
    var exposeEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val binding = ItemShortDramaRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // A null element leaves the recycled holder showing its previous item.
        items?.get(position)?.let {
            holder.bindItem(
                it,
                position,
                onCoverClick,
                onSignClick,
                onItemClick,
                this
            )
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return this.items?.size ?: 0
    }


    class RecommendViewHolder(val binding: ItemShortDramaRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is written again on each call because holders are recycled. The adapter is
         * passed so its flags are read at bind time.
         */
        fun bindItem(
            item: ItemShortDramaRankBean,
            position: Int,
            onCoverClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
            onSignClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
            onItemClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
            adapter: ShortDramaRecommendAdapter
        ) {
            // 封面
            ImageLoader.loadRoundImage(binding.f, item.coverOss ?: "")

            // The rank block that follows can make e visible again, or hide it, based only on
            // whether rankNum is present.
            if (adapter.rankVisible) {
                binding.h.visibility = View.VISIBLE
                binding.e.visibility = View.VISIBLE
            } else {
                binding.h.visibility = View.GONE
                binding.e.visibility = View.GONE
            }
            var rankNum = item.rank
            // A rank from the item takes priority. Example: autoRank true, rank null, position 0
            // gives rankNum 1 and the R.color.e0 filter.
            if (adapter.autoRank && rankNum == null) {
                rankNum = position + 1
            }
            if (rankNum != null) {
                binding.e.visibility = View.VISIBLE
                binding.h.setText(rankNum.toString())
                // Ranks 1 to 3 each get a distinct colour filter. Any other value, such as 4, 0 or
                // -1, uses R.color.W.
                if (rankNum == 1) {
                    binding.e.setColorFilter(
                        binding.root.context.getColor(
                            R.color.e0
                        )
                    )
                } else if (rankNum == 2) {
                    binding.e.setColorFilter(
                        binding.root.context.getColor(
                            R.color.n0
                        )
                    )
                } else if (rankNum == 3) {
                    binding.e.setColorFilter(
                        binding.root.context.getColor(
                            R.color.N
                        )
                    )
                } else {
                    binding.e.setColorFilter(
                        binding.root.context.getColor(
                            R.color.W
                        )
                    )
                }
            } else {
                // The text is cleared so that a recycled row does not show a stale rank.
                binding.h.setText("")
                binding.e.visibility = View.GONE
            }

            // 标题
            binding.k?.text = item.name ?: ""

            // tag 标签
            binding.m?.text = item.tags?.toList()?.joinToString("/") ?: ""

            // 上线时间
            val onlineDate = item.onlineDate?.let { rawData ->
                rawData.takeIf { it.isNotBlank() } ?: "-"
            } ?: "-"
            // An online date that is null or blank is shown as "-".
            binding.n?.text = "上线时间: $onlineDate"

            // 评分
            binding.l?.text = "评分: ${item.score ?: "-"}"

            // 总票数
            binding.j?.text =
                NumberFormatter.formatCount(item.totalVotes ?: 0)

            // 明星演员和角色
            binding.b.removeAllViews()
            // The b container was emptied above, before any roles are added. A list whose entries
            // are all null counts as non-empty, so c is shown with no role views.
            if (!item.actorRoles.isNullOrEmpty()) {
                binding.g.visibility = View.GONE
                binding.c.visibility = View.VISIBLE
                var actorRoles = item.actorRoles
                actorRoles?.forEach { role ->
                    if (role != null) {
                        addActorRole(role)
                    }
                }
            } else {
                binding.g.visibility = View.VISIBLE
                binding.c.visibility = View.GONE
            }
            binding.p.setThrottledClickListener {
                onCoverClick?.invoke(item, position)
            }
            // The label and the choice of click helper both follow the firework flag as it stands
            // when the row binds.
            if (FireworkActivityHolder.isFireworkActive) {
                binding.o.text = "放烟花"
            } else {
                binding.o.text = binding.root.context.getString(R.string.Of)
            }
            if (FireworkActivityHolder.isFireworkActive) {
                binding.o.setThrottledClick() {
                    onSignClick?.invoke(item, position)
                }
            } else {
                binding.o.setThrottledClickListener {
                    onSignClick?.invoke(item, position)
                }
            }

            // This visibility applies even after role views have been added to b.
            if (!UserSpManager.getInstance().isFlagSetH) {
                binding.b.visibility = View.GONE
            } else {
                binding.b.visibility = View.VISIBLE
            }


            // 点击事件
            binding.root.setOnClickListener {
                // Unlike p and o, the root uses an unthrottled listener.
                onItemClick?.invoke(item, position)
            }

            if (adapter.exposeEnabled) {
                // Tracking runs on every bind, so a row that is rebound reports its position
                // again.
                ExposureTracker.trackExposure(binding.root, position)
            }
        }

        /**
         * The child is inflated against b only for layout params, since attachToParent is false.
         * It is then added to b explicitly on the last line.
         */
        private fun addActorRole(
            role: ActorRole
        ) {
            val roleBinding = ItemShortDramaRecommendChildBinding.inflate(
                LayoutInflater.from(
                    binding.root.context
                ),
                binding.b,
                false
            )

            // 加载头像
            ImageLoader.loadImage(roleBinding.b, role.avatar ?: "")
            roleBinding.c.text = role.realName ?: ""
            roleBinding.c.setTextColor(roleBinding.c.context.getColor(R.color.F))
            roleBinding.d.text = "饰 ${role.roleName ?: "-"}"
            roleBinding.d.setTextColor(roleBinding.c.context.getColor(R.color.R))
            // 跳转点击事件
            roleBinding.root.setOnClickListener {
                // When celebrityId is null, tapping the role does nothing.
                role.celebrityId?.let { celebrityId ->
                    Navigator.openHomePageByIds(
                        binding.root.context,
                        null,
                        celebrityId
                    )
                }
            }

            binding.b.addView(roleBinding.root)
        }
    }
}
