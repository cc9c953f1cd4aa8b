/*
 * Shows a fixed list of sign-wall comments, one row each with avatar, user name, content and
 * creation time. The list is given at construction and no method changes it, so getItemCount is
 * always its size. onBindViewHolder hands each position's item to CommentViewHolder.bind. Null
 * text fields are shown as empty strings, and a null avatar URL is passed to
 * ImageLoader.loadAvatar as an empty string.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.PersonalSignWallPageCommentItem
import com.prinorex.fansjcc.databinding.ItemPersonalSignWallThreadCommentBinding
import com.prinorex.fansjcc.image.ImageLoader

class PersonalSignWallCommentAdapter(
    private val items: List<PersonalSignWallPageCommentItem>
) : RecyclerView.Adapter<PersonalSignWallCommentAdapter.CommentViewHolder>() {

    class CommentViewHolder(private val binding: ItemPersonalSignWallThreadCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * All four views are set on every bind, so a recycled holder never keeps the previous
         * comment's values.
         */
        fun bind(item: PersonalSignWallPageCommentItem) {
            ImageLoader.loadAvatar(binding.avatarImage, item.avatar ?: "")
            binding.nameText.text = item.userName.orEmpty()
            binding.contentText.text = item.content.orEmpty()
            binding.timeText.text = item.createTime.orEmpty()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemPersonalSignWallThreadCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommentViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
