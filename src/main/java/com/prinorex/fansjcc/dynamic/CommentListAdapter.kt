/*
 * Shows a list of comments in a RecyclerView by converting each PersonalDynamicCommentVO with
 * toCommentDetailItem and passing it to CommentViewBinder, along with click lambdas that forward
 * to CommentActionCallbacks. Long-press deletion is wired only for comments where canDeleteComment
 * returns true. A partial rebind carrying "payload_like" refreshes only the like state, and every
 * other bind redraws the whole row. The adapter keeps the caller's items list rather than a copy,
 * so whoever changes that list must notify the adapter.
 */
package com.prinorex.fansjcc.dynamic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.dynamic2.toCommentDetailItem
import com.prinorex.fansjcc.image.CommentViewBinder

/**
 * 评论列表适配器（RecyclerView.Adapter 版本）
 *
 * 评论区 RecyclerView 适配器，使用 CommentViewBinder 绑定评论视图
 */
class CommentListAdapter(
        private val items: MutableList<PersonalDynamicCommentVO>,
        private val canDeleteComment: (PersonalDynamicCommentVO) -> Boolean,
        private val callbacks: CommentActionCallbacks
    ) : RecyclerView.Adapter<CommentListAdapter.ViewHolder>() {

    /**
     * 评论操作回调
     */
    interface CommentActionCallbacks {
        /**
         * The position passed here is the adapter position captured when the row was last fully
         * bound.
         */
        fun onReplyClick(comment: PersonalDynamicCommentVO, position: Int)
        fun onLikeClick(comment: PersonalDynamicCommentVO, position: Int)
        fun onDeleteClick(comment: PersonalDynamicCommentVO)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.x8, parent, false)
        return ViewHolder(view)
    }

    /**
     * If any payload equals "payload_like", only the like state is rebound. Other payloads, or
     * none, fall back to the full bind below.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads.any { it == "payload_like" }) {
            // getOrNull returns early instead of throwing when the position is no longer in items.
            val comment = items.getOrNull(position) ?: return
            com.prinorex.fansjcc.image.CommentViewBinder.bindLikeState(
                holder.itemView,
                comment.toCommentDetailItem()
            )
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = items[position]
        val detailItem = comment.toCommentDetailItem()

        // onLongPress is null when deletion is not allowed, so such rows get no delete action. A
        // tapped image opens the viewer with a one-item URL list starting at index 0.
        CommentViewBinder.bindCommentWithReplies(
            itemView = holder.itemView,
            comment = detailItem,
            onLongPress = if (canDeleteComment(comment)) {
                { callbacks.onDeleteClick(comment) }
            } else null,
            onLikeClick = { callbacks.onLikeClick(comment, position) },
            onImageClick = { listOf(it).let { urls ->
                ImageViewerActivity.startWithUrls(holder.itemView.context, urls, 0)
            }},
            onReplyClick = { callbacks.onReplyClick(comment, position) }
        )
        // 此列表中始终隐藏 TM 视图
        holder.itemView.findViewById<TextView>(R.id.TM)?.visibility = View.GONE
    }

    override fun getItemCount(): Int = items.size

    companion object
}
