/*
 * Shows reply comments in a RecyclerView. Each non-null entry of comments is bound to an inflated
 * row, and like, reply, more and image taps go back through the optional constructor callbacks.
 * Callers fill comments directly and make their own notify calls; updateLike is the one method
 * that edits an entry and redraws its row itself.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemShortCommentReplayBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.util.ImageListParser
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment

class CommentReplyAdapter(
    private val onLikeClick: ((ShortDramaComment) -> Unit)?,
    private val onReplyClick: ((ShortDramaComment) -> Unit)?,
    private val onMoreClick: ((ShortDramaComment) -> Unit)?,
    private val onImagesClick: ((images: List<String>, index: Int) -> Unit)?
) : RecyclerView.Adapter<CommentReplyAdapter.CommentReplyViewHolder>() {

    /**
     * Null entries are counted by getItemCount but bind nothing. Because this is a plain
     * ArrayList, edits made here are not seen by the RecyclerView until the caller notifies it.
     */
    val comments: MutableList<ShortDramaComment?> = ArrayList()

    /**
     * Scans the whole list instead of stopping at the first match, so every entry with commentId
     * gets isLike set to 1 or 0 and likeNum replaced, and each such position is redrawn. An id
     * that is not in the list changes nothing.
     */
    fun updateLike(commentId: Long, isLiked: Boolean, newLikeCount: Int) {
        comments.forEachIndexed { index, item ->
            if (item != null && item.id == commentId) {
                item.isLike = if (isLiked) 1 else 0
                item.likeNum = newLikeCount
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentReplyViewHolder {
        val binding = ItemShortCommentReplayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommentReplyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentReplyViewHolder, position: Int) {
        // A null entry returns early and leaves the holder showing whatever it was last bound to.
        val item = comments.getOrNull(position) ?: return
        holder.bind(item)
    }

    override fun getItemCount(): Int = comments.size

    inner class CommentReplyViewHolder(
        private val binding: ItemShortCommentReplayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view, hidden states included, is set on each call because holders are reused and
         * would otherwise keep the previous comment's values.
         */
        fun bind(item: ShortDramaComment) {
            ImageLoader.loadAvatar(binding.img, item.avatar.orEmpty())
            binding.name.text = item.username ?: "--"
            binding.vip.text = item.content.orEmpty()
            binding.third.text = item.createTime.orEmpty()
            binding.lable.text = (item.likeNum ?: 0).toString()

            binding.xunhuan.visibility = View.GONE
            // A non-blank parentUsername shows the reply mark and puts the name plus a colon, such
            // as "abc:", in contentText; otherwise only the mark is hidden.
            if (!item.parentUsername.isNullOrBlank()) {
                binding.replyMark.visibility = View.VISIBLE
                binding.contentText.text = "${item.parentUsername}:"
            } else {
                binding.replyMark.visibility = View.GONE
            }
            binding.fourthLabel.visibility = View.GONE

            val images = ImageListParser.parse(item.images)
            // Only the first parsed image is shown, but a tap passes the full list with index 0.
            // With no images the view is hidden and its listener is cleared, so a reused row
            // cannot fire an old callback.
            if (images.isNotEmpty()) {
                binding.avatar.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.avatar, images[0])
                binding.avatar.setThrottledClick {
                    onImagesClick?.invoke(images, 0)
                }
            } else {
                binding.avatar.visibility = View.GONE
                binding.avatar.setOnClickListener(null)
            }

            // The liked icon shows only when isLike is exactly 1; any other value shows the
            // unliked icon.
            setLikeIcon(binding.gifImage, item.isLike == 1)
            binding.gifImage.setThrottledClickListener {
                onLikeClick?.invoke(item)
            }
            binding.gifPlayButton.setThrottledClickListener {
                onReplyClick?.invoke(item)
            }
            bindMoreButton(binding.badge, item)
        }

        fun setLikeIcon(imageView: ImageView, isLiked: Boolean) {
            imageView.setImageResource(if (isLiked) R.drawable.ic_comment_liked else R.drawable.ic_comment_unliked)
        }

        fun bindMoreButton(badgeView: ImageView, item: ShortDramaComment) {
            // The more button is VISIBLE only for the logged-in user's own comment, and INVISIBLE
            // otherwise so it keeps its space. Its parent view copies that visibility, and the
            // click listener is attached in both cases.
            val isMe = LoginManager.getInstance().isCurrentUser(item.userId?.toString())
            if (isMe) {
                badgeView.visibility = View.VISIBLE
            } else {
                badgeView.visibility = View.INVISIBLE
            }
            (badgeView.parent as View).visibility = badgeView.visibility
            badgeView.setThrottledClick {
                onMoreClick?.invoke(item)
            }
        }
    }
}
