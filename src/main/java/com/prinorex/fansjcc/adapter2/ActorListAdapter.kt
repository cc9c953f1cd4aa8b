/*
 * Shows actors in a RecyclerView, one row per ActorItem from the fixed list given at construction.
 * Taps on a row go to an optional ActorClickListener. Each holder fills in the avatar, nickname,
 * fan count and intro when RecyclerView calls onBindViewHolder.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ActorItem
import com.prinorex.fansjcc.databinding.ItemActorBinding
import com.prinorex.fansjcc.image.ImageLoader

class ActorListAdapter(
    private val actors: List<ActorItem>,
    private val listener: ActorClickListener?
) : RecyclerView.Adapter<ActorListAdapter.ActorViewHolder>() {

    /**
     * Called when a row is tapped, with the ActorItem bound to that row.
     */
    interface ActorClickListener {
        fun onActorClick(item: ActorItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_actor, parent, false)
        return ActorViewHolder(ItemActorBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        holder.bind(actors[position])
    }

    override fun getItemCount(): Int = actors.size

    inner class ActorViewHolder(private val binding: ItemActorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActorItem) {
            // The avatar is requested at 60dp, converted to pixels, for both width and height.
            val avatarSize = SDDisplayHelper.dpToPx(60)
            ImageLoader.loadImage(binding.avatarImage, item.avatar, avatarSize, avatarSize)
            // A null fan count is shown as 0, giving "粉丝数：0".
            val fansCount = item.jccFansNum ?: 0
            binding.nameText.setText(item.nickname ?:"")
            binding.descText.setText("粉丝数：${fansCount}")
            binding.roleText.setText(item.intro)
            binding.root.setOnClickListener { listener?.onActorClick(item) }
        }
    }
}
