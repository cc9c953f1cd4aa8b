/*
 * Backs a RecyclerView for a post detail screen, with the post header at position 0 followed by
 * comment rows, or by a single loading or empty row. Top-level comments arrive through
 * setComments, and rebuildList flattens them and their visible sub-comments into displayItems. The
 * header binder and the comment listener fill in all row content; the adapter only tracks
 * positions, view types and shared state such as auth and sort order. Like changes are pushed
 * through updateLike with a payload, so only the like state of that row is rebound.
 */
package com.prinorex.fansjcc.activity.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.data.response.PostDetailRespBean
import com.prinorex.fansjcc.data.response.UserToPostAuth

/**
 * Every callback is nullable; when one is null, its rows are still created but nothing is bound or
 * invoked for them.
 */
class CommentDetailAdapter(
    private val headerBinder: PostHeaderBinder?,
    private val commentListener: CommentActionListener?,
    private val shareListener: OnShareClickListener?,
    private val likeListener: OnLikeClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface PostHeaderBinder {
        fun bindPostHeader(root: View, data: PostDetailRespBean, auth: UserToPostAuth?)
    }

    /**
     * Comment rows are filled entirely by this listener, which receives the current auth and sort
     * order with each bind.
     */
    interface CommentActionListener {
        fun bindComment(root: View, comment: CommentDetailItem, auth: UserToPostAuth?, sortOrder: String?)
        fun bindSubComment(root: View, subComment: CommentDetailItem, parentComment: CommentDetailItem?, auth: UserToPostAuth?, sortOrder: String?)
    }

    fun interface OnShareClickListener {
        fun onShare()
    }

    fun interface OnLikeClickListener {
        fun onLike()
    }

    private var postDetail: PostDetailRespBean? = null
    private var auth: UserToPostAuth? = null
    private var sortOrder: String? = null
    /**
     * Holds the top-level comments exactly as passed to setComments; rebuildList reads from it.
     */
    private val topComments: MutableList<CommentDetailItem> = ArrayList()
    /**
     * The flattened rows after the header, so adapter position p maps to displayItems[p - 1].
     */
    private val displayItems: MutableList<CommentDetailItem> = ArrayList()
    /**
     * Maps each shown sub-comment id to its top-level comment, so bindSubComment can receive the
     * parent.
     */
    private val parentByCommentId: MutableMap<Long, CommentDetailItem> = LinkedHashMap()
    /**
     * Nothing in this class clears this set, so expanded ids carry over from one setComments call
     * to the next.
     */
    private val expandedIds: MutableSet<Long> = LinkedHashSet()
    private var loading = false
    private var showFooter = false

    fun setSortOrder(value: String?) { sortOrder = value }

    fun showLoading() {
        loading = true
        showFooter = false
        notifyDataSetChanged()
    }

    /**
     * The header always takes one row. Example: loading gives 2, and so does an empty list (header
     * plus loading or empty row); 3 display items with a footer give 2 + 3 = 5.
     */
    override fun getItemCount(): Int {
        return if (loading || displayItems.isEmpty()) 2
        else if (showFooter) 2 + displayItems.size
        else 1 + displayItems.size
    }

    /**
     * The checks run in order, so a loading row wins over the empty row at position 1, and the
     * footer is the slot just after the last display item.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TYPE_POST_HEADER
        if (loading && position == 1) return TYPE_LOADING
        if (displayItems.isEmpty() && position == 1) return TYPE_EMPTY
        if (showFooter && position == displayItems.size + 1) return TYPE_FOOTER
        val idx = position - 1
        if (idx < displayItems.size && !displayItems[idx].isTopLevel) return TYPE_SUB_COMMENT
        return TYPE_COMMENT
    }

    /**
     * Searches sub-comments too, because they sit in displayItems; only the first matching id is
     * updated, and the row is notified at i + 1 to skip the header.
     */
    fun updateLike(commentId: Long, liked: Boolean, num: Int) {
        for (i in displayItems.indices) {
            if (displayItems[i].id == commentId) {
                displayItems[i].isLike = if (liked) 1 else 0
                displayItems[i].likeNum = num
                notifyItemChanged(i + 1, PAYLOAD_COMMENT_LIKE)
                return
            }
        }
    }

    fun setComments(newComments: List<CommentDetailItem>, withFooter: Boolean = true) {
        topComments.clear()
        topComments.addAll(newComments)
        loading = false
        // The footer appears only for logged-out users, and only when the caller allows it and at
        // least one comment came back.
        showFooter = withFooter && !LoginManager.getInstance().isLoggedIn() && newComments.isNotEmpty()
        for (c in newComments) {
            // A comment that has sub-comments but not the more-than-five flag is expanded
            // automatically, so all its replies are shown.
            if (c.hasSubComments && !c.hasMoreFiveSubComments) {
                expandedIds.add(c.id)
            }
        }
        rebuildList()
        notifyDataSetChanged()
    }

    fun setPostDetail(data: PostDetailRespBean) {
        postDetail = data
        // Only the header row is refreshed, since it alone depends on postDetail.
        notifyItemChanged(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAuth(value: UserToPostAuth?) {
        auth = value
        // Auth feeds every row, so a full refresh is done, but only once the header has data to
        // bind.
        if (postDetail != null) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // A like payload on a comment row rebinds just the like state and skips the full bind.
        if (payloads.isNotEmpty() && payloads.contains(PAYLOAD_COMMENT_LIKE) && position > 0) {
            if (position - 1 < displayItems.size) {
                CommentViewBinder.bindLikeState(holder.itemView, displayItems[position - 1])
            }
            return
        }
        // 头部的分享、点赞 payload 不触发整体重新绑定
        if (payloads.isNotEmpty() && position == 0 && holder is PostHeaderViewHolder) {
            // Only the first payload is checked, so a header share or like payload leaves the
            // header as it is.
            if (payloads.first() == PAYLOAD_HEADER_SHARE || payloads.first() == PAYLOAD_HEADER_LIKE) {
                return
            }
        }
        // Any other payload, or none, falls through to the full bind.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_POST_HEADER -> PostHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.hb, parent, false))
            TYPE_COMMENT -> CommentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.x8, parent, false))
            TYPE_SUB_COMMENT -> SubCommentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.u8, parent, false))
            TYPE_EMPTY -> EmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.v8, parent, false))
            TYPE_LOADING -> LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.w8, parent, false))
            TYPE_FOOTER -> FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.A8, parent, false))
            else -> throw IllegalArgumentException("未知的 ViewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostHeaderViewHolder -> {
                if (postDetail != null && headerBinder != null) {
                    headerBinder.bindPostHeader(holder.itemView, postDetail!!, auth)
                }
            }
            is CommentViewHolder -> {
                val idx = position - 1
                if (idx < displayItems.size) {
                    commentListener?.bindComment(holder.itemView, displayItems[idx], auth, sortOrder)
                }
            }
            is SubCommentViewHolder -> {
                val idx = position - 1
                if (idx < displayItems.size) {
                    val comment = displayItems[idx]
                    // The parent lookup returns null for an id that rebuildList did not record.
                    commentListener?.bindSubComment(holder.itemView, comment, parentByCommentId[comment.id], auth, sortOrder)
                }
            }
            is EmptyViewHolder -> {}
            is LoadingViewHolder -> {
                val emptyText = holder.itemView.findViewById<TextView>(R.id.aT)
                emptyText.setOnClickListener { shareListener?.onShare() }
            }
            is FooterViewHolder -> {
                val footerText = holder.itemView.findViewById<TextView>(R.id.rQ)
                footerText.setOnClickListener { likeListener?.onLike() }
            }
        }
    }

    /**
     * Example: a comment flagged as having more than five replies, with 8 replies, adds itself
     * plus its first 5 replies; an unflagged one adds all its replies, but only if its id is in
     * expandedIds.
     */
    fun rebuildList() {
        displayItems.clear()
        parentByCommentId.clear()
        for (comment in topComments) {
            displayItems.add(comment)
            // The more-than-five branch is checked first, so the expanded set has no effect on
            // flagged comments.
            if (comment.hasMoreFiveSubComments) {
                for (sub in comment.subComments?.take(5).orEmpty()) {
                    displayItems.add(sub)
                    parentByCommentId[sub.id] = comment
                }
            } else if (expandedIds.contains(comment.id)) {
                for (sub in comment.subComments.orEmpty()) {
                    displayItems.add(sub)
                    parentByCommentId[sub.id] = comment
                }
            }
        }
    }

    inner class PostHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class SubCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * View type ids for getItemViewType and onCreateViewHolder, and payload keys for partial
     * rebinds.
     */
    companion object {
        private const val TYPE_POST_HEADER = 0
        private const val TYPE_COMMENT = 1
        private const val TYPE_SUB_COMMENT = 2
        private const val TYPE_EMPTY = 3
        private const val TYPE_LOADING = 4
        private const val TYPE_FOOTER = 5

        private const val PAYLOAD_COMMENT_LIKE = "payload_comment_like"
        private const val PAYLOAD_HEADER_SHARE = "payload_header_share"
        private const val PAYLOAD_HEADER_LIKE = "payload_header_like"
    }

}
