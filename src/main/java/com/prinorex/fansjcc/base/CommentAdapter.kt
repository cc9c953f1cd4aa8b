/*
 * Shows a comment thread by flattening parentItems into flatItems: each parent row, then its reply
 * rows, with an expand entry on the last reply shown from a long thread. RecyclerView's reads of
 * count, view type and bind first call refreshCacheIfChanged, which rehashes parentItems through
 * CommentListHasher and rebuilds flatItems only when the hash changes. Rows are drawn by
 * CommentViewBinder, taps go to the host's Callbacks, and a PAYLOAD_LIKE payload redraws only the
 * like views.
 */
package com.prinorex.fansjcc.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.dynamic2.toCommentDetailItem
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * 评论列表 RecyclerView Adapter
 *
 * 支持展开回复：最多显示 5 条回复，剩余通过展开入口查看。
 * INITIAL_REPLY_LIMIT 为每个父评论默认显示的回复条数。
 *
 * 用身份哈希（System.identityHashCode）做快速变化检测，变化时重建扁平列表。
 */
open class CommentAdapter(
    private val parentItems: List<PersonalDynamicCommentVO>,
    private val canDeleteComment: (PersonalDynamicCommentVO) -> Boolean,
    private val callbacks: Callbacks,
    private val enableReplies: Boolean = false
) : RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

    /**
     * Host hooks for row actions; onViewReplies and onAvatarClick have empty defaults. Positions
     * passed here are flat-list positions that count reply rows too, not indexes into parentItems.
     */
    interface Callbacks {
        fun onLikeClick(comment: PersonalDynamicCommentVO, position: Int)
        fun onDeleteClick(comment: PersonalDynamicCommentVO, position: Int)
        fun onReplyClick(comment: PersonalDynamicCommentVO)
        fun onViewReplies(comment: PersonalDynamicCommentVO) {}
        fun onAvatarClick(comment: PersonalDynamicCommentVO) {}
    }
    /**
     * Keeps the view type it was inflated for, so onBindViewHolder picks the parent or reply
     * binder from the holder itself.
     */
    class ViewHolder(view: View, val viewType: Int) : RecyclerView.ViewHolder(view)

    /**
     * One row of the flattened list. Reply rows carry parentComment and parentDetail;
     * showExpandMore and totalReplyCount are set only on the last reply shown from a thread above
     * the limit.
     */
    data class FlatCommentItem(
        val comment: PersonalDynamicCommentVO,
        val isParent: Boolean,
        /** 预构建的 CommentDetailItem */
        val commentDetail: CommentDetailItem,
        val parentComment: PersonalDynamicCommentVO? = null,
        /** 子评论对应的父评论 CommentDetailItem */
        val parentDetail: CommentDetailItem? = null,
        val showExpandMore: Boolean = false,
        val totalReplyCount: Int = 0
    )

    /** 上次构建 flatItems 时的列表哈希 */
    private var cachedHash: Int = 0

    /** 身份哈希：基于元素 identityHashCode 计算，用于快速变化检测 */
    private fun hashParentItems(): Int = CommentListHasher.computeHash(parentItems)

    /** 检测数据是否变化，变化则重建 flatItems */
    private fun refreshCacheIfChanged() {
        // cachedHash starts at 0 and an empty parentItems hashes to 0, so an empty list skips the
        // rebuild while flatItems is still empty.
        val h = hashParentItems()
        if (h == cachedHash) return
        cachedHash = h
        rebuildFlatItems()
    }

    private val flatItems = mutableListOf<FlatCommentItem>()

    override fun getItemViewType(position: Int): Int {
        // Refreshing here, as in getItemCount and onBindViewHolder, keeps flatItems in step with
        // parentItems whichever of these RecyclerView calls first.
        refreshCacheIfChanged()
        // 0 marks a parent row and 1 a reply row; onCreateViewHolder and onBindViewHolder switch
        // on the same values.
        return if (flatItems[position].isParent) 0 else 1
    }

    override fun getItemCount(): Int {
        refreshCacheIfChanged()
        return flatItems.size
    }

    /**
     * Prefers a positive replyCount over the loaded replies: replyCount 8 with 3 loaded gives 8,
     * and replyCount null or 0 with 4 loaded gives 4.
     */
    private fun getTotalReplyCount(parent: PersonalDynamicCommentVO, replies: List<PersonalDynamicCommentVO>): Int {
        return parent.replyCount
            ?.takeIf { it > 0 } ?: replies.size
    }

    private fun rebuildFlatItems() {
        flatItems.clear()
        parentItems.forEach { parent ->
            val replies = parent.replyComments ?: emptyList()
            // Built once, then shared by the parent row and all of its reply rows.
            val parentDetail = parent.toCommentDetailItem()
            flatItems.add(FlatCommentItem(parent, true, parentDetail))
            // A total of 5 or fewer lists every loaded reply with no expand entry.
            if (getTotalReplyCount(parent, replies) <= INITIAL_REPLY_LIMIT) {
                if (replies.isNotEmpty()) {
                    replies.forEach { reply ->
                        flatItems.add(
                            FlatCommentItem(
                                comment = reply,
                                isParent = false,
                                commentDetail = reply.toCommentDetailItem(parent.id, false),
                                parentComment = parent,
                                parentDetail = parentDetail
                            )
                        )
                    }
                }
            } else {
                // With replyCount 8 and 3 loaded replies, all 3 are kept and only index 2 gets
                // showExpandMore with totalReplyCount 8. With no replies loaded the sublist is
                // empty and no expand entry appears.
                val sublist = replies.take(INITIAL_REPLY_LIMIT)
                sublist.forEachIndexed { index, reply ->
                    flatItems.add(
                        FlatCommentItem(
                            comment = reply,
                            isParent = false,
                            commentDetail = reply.toCommentDetailItem(parent.id, false),
                            parentComment = parent,
                            parentDetail = parentDetail,
                            showExpandMore = index == sublist.lastIndex,
                            totalReplyCount = getTotalReplyCount(parent, replies)
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutRes = if (viewType == 0) R.layout.item_comment_parent else R.layout.item_comment_reply
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        refreshCacheIfChanged()
        val item = flatItems[position]
        when (holder.viewType) {
            0 -> bindParentItem(holder, item, position)
            1 -> bindReplyItem(holder, item, position)
        }
    }

    /** 点赞局部更新：仅刷新点赞视图，避免整行重绑定 */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A PAYLOAD_LIKE anywhere in payloads redraws the like views from the comment's current
        // liked and likeCount and returns. Any other payload, or none, falls through to a full
        // rebind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    CommentAdapter.PAYLOAD_LIKE -> {
                        refreshCacheIfChanged()
                        // A position past the end of flatItems is skipped instead of throwing.
                        val item = flatItems.getOrNull(position) ?: return
                        val comment = item.comment
                        CommentViewBinder.updateLikeState(holder.itemView, comment.liked == true, comment.likeCount)
                        return
                    }
                }
            }
        }
        onBindViewHolder(holder, position)
    }

    private fun bindParentItem(holder: ViewHolder, item: FlatCommentItem, position: Int) {
        val comment = item.comment
        // position is captured at bind time, so callbacks get the row's flat position as of the
        // last bind. A long-press handler is set only when canDeleteComment allows it.
        CommentViewBinder.bindComment(
            itemView = holder.itemView,
            comment = item.commentDetail,
            onReplyClick = { onReplyClickUnbound(comment, position) },
            onLikeClick = { onLikeClick(comment, position) },
            onImageClick = { url -> onImageClickUnbound(holder, url) },
            onCountClick = { onItemClickUnbound(comment) },
            onLongPress = if (canDeleteComment(comment)) { _ -> onDeleteClick(comment, position) } else null
        )
    }

    private fun bindReplyItem(holder: ViewHolder, item: FlatCommentItem, position: Int) {
        val reply = item.comment
        // Reply rows from rebuildFlatItems always carry both fields; without them nothing is
        // bound.
        val parentComment = item.parentComment ?: return
        val parentDetail = item.parentDetail ?: return
        CommentViewBinder.bindCommentWithReplies(
            itemView = holder.itemView,
            comment = item.commentDetail,
            parentComment = parentDetail,
            onReplyClick = { onReplyClick(reply, position) },
            onLikeClick = { onLikeClick(reply, position) },
            onImageClick = { url -> onImageClick(holder, url) },
            onCountClick = { onItemClick(reply) },
            onLongPress = if (canDeleteComment(reply)) { _ -> onDeleteClick(reply, position) } else null,
            showLoadMore = true
        )
        val expandMoreView = holder.itemView.findViewById<View>(R.id.layout_expand_more)
        val replyCountTv = holder.itemView.findViewById<TextView>(R.id.tv_reply_count)
        // Holders are recycled, so the else branch must hide the entry and clear its listener, or
        // a reused row would keep another thread's expand entry.
        if (item.showExpandMore) {
            expandMoreView?.visibility = View.VISIBLE
            replyCountTv?.visibility = View.VISIBLE
            replyCountTv?.text = holder.itemView.context.getString(R.string.comment_reply_count, item.totalReplyCount)
            // The tap forwards the parent comment through onDeleteReplyClick to
            // callbacks.onViewReplies.
            expandMoreView?.setThrottledClick { onDeleteReplyClick(parentComment) }
        } else {
            expandMoreView?.visibility = View.GONE
            expandMoreView?.setOnClickListener(null)
            replyCountTv?.visibility = View.GONE
        }
    }

    private fun onDeleteClick(comment: PersonalDynamicCommentVO, position: Int) {
        callbacks.onDeleteClick(comment, position)
    }

    private fun onLikeClick(comment: PersonalDynamicCommentVO, position: Int) {
        callbacks.onLikeClick(comment, position)
    }

    private fun onDeleteReplyClick(comment: PersonalDynamicCommentVO) {
        callbacks.onViewReplies(comment)
    }

    private fun onItemClick(comment: PersonalDynamicCommentVO) {
        callbacks.onAvatarClick(comment)
    }

    private fun onReplyClick(comment: PersonalDynamicCommentVO, position: Int) {
        callbacks.onReplyClick(comment)
    }

    private fun onImageClick(holder: ViewHolder, url: String) {
        ImageViewerActivity.startWithUrls(holder.itemView.context, listOf(url), 0)
    }


    private fun onItemClickUnbound(comment: PersonalDynamicCommentVO) {
        callbacks.onAvatarClick(comment)
    }

    private fun onReplyClickUnbound(comment: PersonalDynamicCommentVO, position: Int) {
        callbacks.onReplyClick(comment)
    }

    private fun onImageClickUnbound(holder: ViewHolder, url: String) {
        ImageViewerActivity.startWithUrls(holder.itemView.context, listOf(url), 0)
    }



    private fun onLikeClickUnbound(comment: PersonalDynamicCommentVO, position: Int) {
        callbacks.onLikeClick(comment, position)
    }

    companion object {
        /**
         * Value recognised by the three-argument onBindViewHolder for a like-only redraw.
         */
        const val PAYLOAD_LIKE = "payload_like"
        private const val INITIAL_REPLY_LIMIT = 5
    }
}
