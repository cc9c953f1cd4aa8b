/*
 * Shows a list of comments in a RecyclerView, with one inflated row per comment. Each holder gets
 * the two optional callbacks when it is created and wires them to the current comment every time
 * it is bound. The row shows author, star score, text, time, like and reply counts, and the first
 * usable image. The badge is shown only for the signed-in user's own comments. Callers fill the
 * backing list through getComments and must notify the adapter themselves, because the adapter
 * never does.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemShortCommentParentBinding
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.short_drama.ShortDramaCommentsActivity
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment

/**
 * Both callbacks are optional: when one is null, the matching tap does nothing because it is
 * invoked with a safe call.
 */
class CommentAdapter(
    val moreListener: ((ShortDramaComment) -> Unit)?,
    val likeListener: ((ShortDramaComment) -> Unit)?,
) : RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {
    /**
     * The list starts empty and is the only data source for getItemCount and onBindViewHolder.
     */
    private val comments = mutableListOf<ShortDramaComment>()

    /**
     * This returns the live backing list, not a copy, so any edit here changes what the adapter
     * renders.
     */
    fun getComments(): MutableList<ShortDramaComment> = comments

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemShortCommentParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding, moreListener, likeListener)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getOrNull skips binding when the position is past the end, and the holder then keeps
        // whatever it showed before.
        comments.getOrNull(position)?.let { holder.bindComment(it) }
    }

    override fun getItemCount() = comments.size

    class CommentViewHolder(
        val binding: ItemShortCommentParentBinding,
        val moreListener: ((ShortDramaComment) -> Unit)?,
        val likeListener: ((ShortDramaComment) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every view state here is set on each call, and each visibility
         * branch sets both outcomes so values from a previous comment do not carry over.
         */
        fun bindComment(item: ShortDramaComment) {
            CommentViewBinder.postExpandTouchArea(binding.gifPlayButton)
            CommentViewBinder.postExpandTouchArea(binding.gifImage)
            ImageLoader.load(binding.img, item.avatar ?: "")
            binding.name.text = item.username ?: "--"
            binding.topic.updateStars(item.score)
            binding.vip.text = item.content ?: ""
            binding.third.text = item.createTime ?: ""
            binding.lable.text = (item.likeNum ?: 0).toString() // 点赞数
            // Only isLike == 1 counts as liked; 0, null or any other value shows the unliked icon.
            setLikeState(binding.gifImage, item.isLike == 1)
            binding.xunhuan.text = (item.commentNum ?: 0).toString() //回复数
            binding.gifPlayButton.visibility = View.VISIBLE
            binding.xunhuan.visibility = View.VISIBLE
            binding.fifthLabel.visibility = View.GONE
            if(LoginManager.getInstance().isCurrentUser(item.userId?.toString())){
                binding.badge.visibility =  View.VISIBLE
            } else{
                // INVISIBLE keeps the badge's space in the layout, unlike GONE.
                binding.badge.visibility =  View.INVISIBLE
            }
            (binding.badge.parent as View).visibility = binding.badge.visibility
            // Listeners are set again on every bind so that each one captures this row's current
            // item.
            binding.badge.setThrottledClick { moreListener?.invoke(item) }
            binding.gifImage.setThrottledClickListener { likeListener?.invoke(item) }
            // First non-blank image of the comment, if any
            val firstImage = item.images?.find { !it.isNullOrBlank() }
            // For example, images of [null, " ", "a.jpg"] yield "a.jpg"; a null list or all-blank
            // entries hide the image view.
            if (firstImage != null) {
                binding.avatar.visibility = View.VISIBLE
                ImageLoader.display(binding.avatar, firstImage)
            } else {
                binding.avatar.visibility = View.GONE
            }
            // This opens the reply screen for this comment, passing the comment id and its playlet
            // id.
            binding.gifPlayButton.setThrottledClick {
                ShortDramaCommentsActivity.start(binding.root.context, item.id, item.playletId)
            }
        }

        fun setLikeState(imageView: ImageView, liked: Boolean) {
            imageView.setImageResource(if (liked) R.drawable.ic_comment_liked else R.drawable.ic_comment_like)
        }
    }
}
