/*
 * Binds a nullable list of ranked short-drama items into RecyclerView rows showing cover, rank
 * badge, name, tags, date, score, vote count and actor cards. onBindViewHolder skips null entries.
 * For other entries it passes the item, its position, the three stored callbacks and the adapter
 * itself to ViewHolder.bind. bind reads the adapter's enabled flag to show or hide the rank views.
 * In bind, onItemClick fires from tvSignNum, onPrimaryClick fires from tvSign and onSecondaryClick
 * fires from the whole row. Actor cards are rebuilt on every bind by addActorView.
 */
package com.prinorex.fansjcc.shortdrama2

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
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.Navigator

class ShortDramaRankAdapter(
  private val items: List<ItemShortDramaRankBean?>?,
  private val onItemClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
  private val onPrimaryClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
  private val onSecondaryClick: ((ItemShortDramaRankBean, Int) -> Unit)?
) : RecyclerView.Adapter<ShortDramaRankAdapter.ViewHolder>() {

  /**
   * Only read during bind, so a change shows on rows as they are next bound.
   */
  var enabled: Boolean = true

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ItemShortDramaRecommendBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // A null list or entry returns without binding, leaving the holder's earlier contents in
    // place.
    val item = items?.get(position) ?: return
    holder.bind(item, position, onItemClick, onPrimaryClick, onSecondaryClick, this)
  }

  override fun getItemCount(): Int = items?.size ?: 0

  class ViewHolder(private val binding: ItemShortDramaRecommendBinding) : 
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
      item: ItemShortDramaRankBean,
      position: Int,
      onItemClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
      onPrimaryClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
      onSecondaryClick: ((ItemShortDramaRankBean, Int) -> Unit)?,
      adapter: ShortDramaRankAdapter
    ) {
      ImageLoader.loadImage(binding.ivCover, item.coverOss ?: "")

      if (adapter.enabled) {
        binding.tvRank.visibility = View.VISIBLE
        binding.ivRank.visibility = View.VISIBLE
      } else {
        binding.tvRank.visibility = View.GONE
        binding.ivRank.visibility = View.GONE
      }

      // A null rank shows empty text and takes the rank_other tint below.
      binding.tvRank.text = item.rank?.toString() ?: ""

      // Tint the rank badge for the top three places
      when (item.rank) {
        1 -> binding.ivRank.setColorFilter(binding.root.context.getColor(R.color.rank_first))
        2 -> binding.ivRank.setColorFilter(binding.root.context.getColor(R.color.rank_second))
        3 -> binding.ivRank.setColorFilter(binding.root.context.getColor(R.color.rank_third))
        else -> binding.ivRank.setColorFilter(binding.root.context.getColor(R.color.rank_other))
      }

      binding.tvName.text = item.name ?: ""
      // Null tags are dropped before joining, so [a, null, b] shows a/b.
      binding.tvTags.text = item.tags?.filterNotNull()?.joinToString("/") ?: ""
      binding.tvOnlineDate.text = "上线时间: ${item.onlineDate?.takeIf { it.isNotBlank() } ?: "-"}"
      binding.tvCountLabel.text = "烟花数"
      binding.tvScore.text = "评分: ${item.score ?: "-"}"
      // A missing vote total is formatted as 0.
      binding.tvCount.text = NumberFormatter.formatCount(item.totalVotes ?: 0)

      // Holders are recycled, so clearing first stops actor cards from an earlier bind piling up.
      binding.llActors.removeAllViews()
      val actorRoles = item.actorRoles
      if (!actorRoles.isNullOrEmpty()) {
        binding.layoutNoActors.visibility = View.GONE
        binding.layoutActors.visibility = View.VISIBLE
        // Null entries in the actor list are skipped.
        item.actorRoles?.forEach { actor ->
          actor?.let { addActorView(it) }
        }
      } else {
        binding.layoutNoActors.visibility = View.VISIBLE
        binding.layoutActors.visibility = View.GONE
      }

      binding.tvSignNum.text = "烟花榜"
      binding.tvSignNum.setThrottledClickListener { 
        onItemClick?.invoke(item, position)
      }

      if (FireworkActivityHolder.isFireworkActive) {
        binding.tvSign.text = "放烟花"
      } else {
        binding.tvSign.text = binding.root.context.getString(R.string.sign_default)
      }

      // Both branches fire onPrimaryClick with this bind's item and position; only the click
      // helper used changes with the firework flag.
      if (FireworkActivityHolder.isFireworkActive) {
        binding.tvSign.setThrottledClick {
          onPrimaryClick?.invoke(item, position)
        }
      } else {
        binding.tvSign.setThrottledClickListener {
          onPrimaryClick?.invoke(item, position)
        }
      }

      // Unlike the sign views, the row click is not routed through a throttled helper.
      binding.root.setOnClickListener {
        onSecondaryClick?.invoke(item, position)
      }
    }

    private fun addActorView(actor: ActorRole) {
      // Inflated against llActors without attaching, so it gets that parent's layout params, then
      // added once set up at the end.
      val actorBinding = ItemShortDramaRecommendChildBinding.inflate(
        LayoutInflater.from(binding.root.context),
        binding.llActors,
        false
      )
      ImageLoader.loadAvatar(actorBinding.ivAvatar, actor.avatar ?: "")
      actorBinding.tvRealName.text = actor.realName ?: ""
      actorBinding.tvRoleName.text = "饰 ${actor.roleName ?: "-"}"
      
      actorBinding.root.setOnClickListener {
        // Without a celebrity id the card click does nothing.
        if (actor.celebrityId != null) {
          Navigator.openHomePageByIds(
            binding.root.context,
            null,
            actor.celebrityId
          )
        }
      }
      
      binding.llActors.addView(actorBinding.root)
    }
  }
}
