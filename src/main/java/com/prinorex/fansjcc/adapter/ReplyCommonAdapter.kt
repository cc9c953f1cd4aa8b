/*
 * Builds a list whose row layout is fixed: position 0 is the header, position 1 is the root
 * comment, and replies start at position 2. The view type alone decides which layout is inflated
 * and which listener method binds the row. setRootComment, addData and showLoadError replace the
 * state and redraw the whole list. updateLikeState changes one comment in place and redraws only
 * that row.
 */
package com.prinorex.fansjcc.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.CommentDetailItem

/**
 * The reply sheet's list: a header row, the root comment, then its replies, or an error row in
 * place of the replies when they failed to load. The listener binds each row.
 */
class ReplyCommonAdapter(private val listener: ItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each method receives the inflated row view and fills it; the adapter itself sets no views.
     */
    interface ItemListener {
        fun bindHeader(itemView: View)
        fun bindMineComment(itemView: View, comment: CommentDetailItem)
        fun bindOtherComment(itemView: View, comment: CommentDetailItem)
    }

    /**
     * Null still leaves the root row in place, but onBindViewHolder then leaves it unbound.
     */
    private var rootComment: CommentDetailItem? = null
    private val replies: MutableList<CommentDetailItem> = ArrayList()
    /**
     * While true, the reply rows are replaced by a single error row, but the replies list itself
     * is kept.
     */
    private var loadError = false

    @SuppressLint("NotifyDataSetChanged")
    fun setRootComment(comment: CommentDetailItem?) {
        rootComment = comment
        notifyDataSetChanged()
    }

    /** The view model hands over the whole reply list so far, so it replaces the rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<CommentDetailItem>) {
        replies.clear()
        replies.addAll(list)
        // Fresh data clears an earlier load error, so the reply rows come back.
        loadError = false
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showLoadError() {
        loadError = true
        notifyDataSetChanged()
    }

    fun updateLikeState(commentId: Long, isLiked: Boolean, likeNum: Int) {
        val root = rootComment
        // The root comment is checked first. A match there redraws only position 1 and skips the
        // reply search.
        if (root != null && root.id == commentId) {
            root.isLike = if (isLiked) 1 else 0
            root.likeNum = likeNum
            notifyItemChanged(ROOT_POSITION)
            return
        }
        val index = replies.indexOfFirst { it.id == commentId }
        if (index < 0) return
        replies[index].isLike = if (isLiked) 1 else 0
        replies[index].likeNum = likeNum
        // Maps a list index to its row position: reply index 0 is row 2, index 3 is row 5.
        notifyItemChanged(index + FIRST_REPLY_POSITION)
    }

    override fun getItemCount(): Int =
        FIRST_REPLY_POSITION + if (loadError) 1 else replies.size

    /**
     * Header and root positions come first, so while loadError is set, every position from 2 on is
     * the error row (only row 2 exists then).
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_HEADER
        position == ROOT_POSITION -> TYPE_ROOT
        loadError -> TYPE_ERROR
        else -> TYPE_REPLY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            TYPE_HEADER -> R.layout.Ub
            TYPE_ROOT -> R.layout.x8
            TYPE_ERROR -> R.layout.w8
            else -> R.layout.u8
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // Row holders carry no fields; all binding goes through the listener with holder.itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> listener.bindHeader(holder.itemView)
            // Root rows use bindMineComment and replies use bindOtherComment; error rows get no
            // binding at all.
            TYPE_ROOT -> rootComment?.let { listener.bindMineComment(holder.itemView, it) }
            // Subtracts the two fixed rows to reach the reply index, so row 2 binds replies[0].
            TYPE_REPLY -> listener.bindOtherComment(holder.itemView, replies[position - FIRST_REPLY_POSITION])
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ROOT = 1
        private const val TYPE_REPLY = 2
        private const val TYPE_ERROR = 3
        private const val ROOT_POSITION = 1
        private const val FIRST_REPLY_POSITION = 2
    }
}
