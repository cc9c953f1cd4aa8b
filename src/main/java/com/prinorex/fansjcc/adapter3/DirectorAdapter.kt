/*
 * Shows a list of directors in the same row layout as the actor list, with the role shown
 * unprefixed, and opens a director's home page on a throttled tap. The caller replaces the whole
 * list through setDirectors, which rebinds every row. The profile lookup is keyed by userId, with
 * celebrityId passed along as given.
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
import com.prinorex.fansjcc.short_drama.resp.Director

class DirectorAdapter : RecyclerView.Adapter<DirectorAdapter.DirectorViewHolder>() {
    private val directors = mutableListOf<Director>()

    class DirectorViewHolder(private val binding: ItemActorDirectorsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun openDirectorProfile(item: Director, view: View) {
            // Unlike the actor rows, the required key here is userId; celebrityId may be null and
            // is forwarded untouched.
            if (item.userId == null) return
            Navigator.openHomePageByIds(
                view.context,
                item.userId?.toString(),
                item.celebrityId
            )
        }

        fun bind(item: Director, position: Int) {
            binding.root.context
            ImageLoader.load(binding.avatarImage, item.headPic)
            binding.nameText.text = item.nickname
            // Role text is shown as it comes, so a null role leaves the field empty.
            binding.roleText.text = item.role
            binding.root.setThrottledClick {
                openDirectorProfile(item, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectorViewHolder {
        val binding =
            ItemActorDirectorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DirectorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DirectorViewHolder, position: Int) {
        // An out-of-range position binds nothing rather than throwing.
        directors.getOrNull(position)?.let { holder.bind(it, position) }
    }

    override fun getItemCount(): Int = directors.size

    fun setDirectors(list: List<Director>) {
        directors.clear()
        // Elements are copied into the adapter's own list, then every row is rebound.
        directors.addAll(list)
        notifyDataSetChanged()
    }
}
