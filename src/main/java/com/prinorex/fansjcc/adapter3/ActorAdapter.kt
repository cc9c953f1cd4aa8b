/*
 * Shows a list of actors, each row with an avatar, a name and a "饰"-prefixed role, and opens that
 * actor's home page on a throttled tap. The caller fills the list through setActors, which
 * triggers a full rebind. Each bind then reads one Actor and wires the click to the profile lookup
 * keyed by celebrityId.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.ItemActorDirectorsBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.short_drama.resp.Actor

class ActorAdapter : RecyclerView.Adapter<ActorAdapter.ActorViewHolder>() {
    /**
     * Only data behind the list; setActors replaces it wholesale, so it never mixes old and new
     * entries.
     */
    private val actors = mutableListOf<Actor>()

    class ActorViewHolder(private val binding: ItemActorDirectorsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun openActorProfile(item: Actor, view: View) {
            // Without a celebrityId there is nothing to open, so the tap does nothing; the user id
            // slot is passed as null.
            if (item.celebrityId.isNullOrEmpty()) return
            Navigator.openHomePageByIds(view.context, null, item.celebrityId)
        }

        fun bind(item: Actor, position: Int) {
            binding.root.context
            ImageLoader.load(binding.avatarImage, item.headPic)
            binding.nameText.text = item.nickname
            binding.roleText.text = "饰 ${item.role}"
            binding.root.setThrottledClick {
                openActorProfile(item, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorViewHolder {
        val binding =
            ItemActorDirectorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActorViewHolder, position: Int) {
        // getOrNull makes a stale position bind nothing instead of throwing, leaving the holder's
        // previous contents.
        actors.getOrNull(position)?.let { holder.bind(it, position) }
    }

    override fun getItemCount(): Int = actors.size

    fun setActors(list: List<Actor>) {
        actors.clear()
        // addAll copies the elements, so later changes to the caller's list do not show until
        // setActors runs again.
        actors.addAll(list)
        notifyDataSetChanged()
    }
}
