/*
 * Turns a list of top-level comments into a flat RecyclerView list where each top-level comment is
 * followed by up to five of its replies, and renders each row with a top-comment or reply layout.
 * The caller fills the public comments list and then calls reload, which rebuilds the flat list
 * and the reply-to-parent map that both viewholders read when binding. Row actions (like, reply,
 * delete, image, expand) are passed back through the optional constructor callbacks; nothing is
 * changed here except the like state applied by updateLikeState.
 */
package com.prinorex.fansjcc.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.image.CommentViewBinder
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.util.ImageListParser
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.short_drama.resp.ShortDramaComment

/**
 * Every callback is optional, and a missing one makes the matching tap do nothing. The delete
 * button passes its comment to onItemLongClick.
 */
class CommentAdapter2(
    private val rootCommentId: Long? = null,
    private val onExpandClick: ((ShortDramaComment) -> Unit)? = null,
    private val onLikeClick: ((ShortDramaComment) -> Unit)? = null,
    private val onReplyClick: ((ShortDramaComment) -> Unit)? = null,
    private val onItemLongClick: ((ShortDramaComment) -> Unit)? = null,
    private val onImageClick: ((imageUrls: List<String>, position: Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the source list the caller changes. Changes show up only after reload, because rows
     * are read from flatComments.
     */
    val comments = mutableListOf<ShortDramaComment?>()
    /**
     * These are the rows actually displayed, rebuilt from comments by rebuildFlatList. Null
     * entries are kept, so positions match, and they render as GONE rows.
     */
    private val flatComments = mutableListOf<ShortDramaComment?>()
    // 记录每个子评论所属的一级评论，key 为子评论 id
    private val replyToParent = mutableMapOf<Long?, ShortDramaComment>()

    companion object {
        private const val TYPE_TOP = 0
        private const val TYPE_REPLY = 1
    }

    /**
     * A comment is treated as top-level if it has no parentId, if its parentId equals
     * rootCommentId, or if its parentId equals its own firstCommentId. For example, a reply with
     * parentId 10 and firstCommentId 10 is still drawn with the top-level layout.
     */
    private fun isRootComment(comment: ShortDramaComment): Boolean {
        return comment.parentId == null ||
            comment.parentId?.toLong() == rootCommentId ||
            comment.firstCommentId == comment.parentId?.toLong()
    }

    /**
     * This must be called after changing comments. Otherwise getItemCount and the bindings keep
     * using the old flat list and map.
     */
    fun reload() {
        rebuildFlatList()
        notifyDataSetChanged()
    }

    /**
     * The update goes through the flat rows, which hold the same objects as comments and their
     * subComments. Every row with a matching id is updated, and the change survives a later
     * reload.
     */
    fun updateLikeState(id: Long, liked: Boolean, likeNum: Int) {
        flatComments.forEach {
            if (it != null && it.id == id) {
                it.isLike = if (liked) 1 else 0
                it.likeNum = likeNum
            }
        }
        notifyDataSetChanged()
    }

    private fun setLikeIcon(view: ImageView, liked: Boolean) {
        view.setImageResource(
            if (liked) R.drawable.O2 else R.drawable.N2
        )
    }

    /**
     * 绑定评论图片：解析 images 列表，显示第一张图
     */
    private fun bindImages(imageView: ImageView, comment: ShortDramaComment) {
        // Only the first parsed URL is displayed, but the whole list goes to onImageClick with
        // starting index 0.
        val imageList = ImageListParser.parse(comment.images)
        if (imageList.isNotEmpty()) {
            imageView.visibility = View.VISIBLE
            ImageLoader.load(imageView, imageList[0])
            imageView.setThrottledClick {
                onImageClick?.invoke(imageList, 0)
            }
        } else {
            imageView.visibility = View.GONE
            // The listener is cleared because recycled views could otherwise keep the previous
            // comment's image click.
            imageView.setOnClickListener(null)
        }
    }

    /**
     * 判断评论是否属于当前登录用户，是则显示删除按钮，否则隐藏
     */
    private fun bindDeleteButton(deleteIcon: ImageView, comment: ShortDramaComment) {
        // INVISIBLE keeps the icon's layout space, unlike GONE. The icon's parent is then given
        // the same visibility, so the whole delete area disappears for other users' comments.
        val isCurrentUser = LoginManager.getInstance().isCurrentUser(comment.userId?.toString())
        if (isCurrentUser) {
            deleteIcon.visibility = View.VISIBLE
        } else {
            deleteIcon.visibility = View.INVISIBLE
        }
        (deleteIcon.parent as View).visibility = deleteIcon.visibility
        // 始终绑定点击事件
        deleteIcon.setThrottledClick {
            onItemLongClick?.invoke(comment)
        }
    }

    /**
     * For example, comments [A with replies r1..r7, null] becomes [A, r1, r2, r3, r4, r5, null].
     * The two maps are cleared first so stale rows and parents from an earlier build do not
     * remain.
     */
    private fun rebuildFlatList() {
        // 展开为扁平列表：每条一级评论后跟最多 5 条子评论
        flatComments.clear()
        replyToParent.clear()
        comments.forEach { comment ->
            flatComments.add(comment)
            if (comment != null) {
                // take(5) runs before filterNotNull, so null replies among the first five reduce
                // how many rows appear rather than letting later replies move up.
                comment.subComments?.take(5)?.filterNotNull()?.forEach { sub ->
                    flatComments.add(sub)
                    // A reply is mapped only when both ids exist. An unmapped reply later binds
                    // with a null parent and never shows the view-more hint.
                    if (comment.id != null && sub.id != null) {
                        replyToParent[sub.id] = comment
                    }
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return flatComments.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null row is given the top type. onBindViewHolder then hides it regardless of its type.
        val comment = flatComments.getOrNull(position) ?: return TYPE_TOP
        return if (isRootComment(comment)) TYPE_TOP else TYPE_REPLY
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TOP) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ic, parent, false)
            TopCommentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.gc, parent, false)
            ReplyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comment = flatComments.getOrNull(position)
        // Visibility is set on every bind because a recycled view might have been hidden for an
        // earlier null row.
        holder.itemView.visibility = if (comment == null) View.GONE else View.VISIBLE
        if (comment == null) return
        when (holder) {
            is TopCommentViewHolder -> holder.bind(comment)
            is ReplyViewHolder -> {
                // 该子评论所属的一级评论，无记录时为 null
                val actualParent = replyToParent[comment.id]
                // A reply is looked up by its own id. Replies with a null id all share the null
                // key, which is never written, so they get a null parent.
                holder.bind(comment, actualParent)
            }
        }
    }

    /**
     * 第一层评论
     */
    private inner class TopCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both viewholders look up the same view ids, so the two inflated layouts are expected to
         * contain all of them.
         */
        private val avatar: ImageView = itemView.findViewById(R.id.gg)
        private val username: TextView = itemView.findViewById(R.id.JM)
        private val content: TextView = itemView.findViewById(R.id.KM)
        private val createTime: TextView = itemView.findViewById(R.id.RM)
        private val likeIcon: ImageView = itemView.findViewById(R.id.N1)
        private val likeCount: TextView = itemView.findViewById(R.id.NM)
        private val replyIcon: ImageView = itemView.findViewById(R.id.O1)
        private val commentImage: ImageView = itemView.findViewById(R.id.ig)
        private val deleteIcon: ImageView = itemView.findViewById(R.id.Hh)

        // 以下 view 在一级评论中隐藏
        private val container: TextView = itemView.findViewById(R.id.JV)
        private val subCommentHint: TextView = itemView.findViewById(R.id.OM)
        private val subHint: TextView = itemView.findViewById(R.id.TM)

        /**
         * Every listener and visibility is reset on each bind, so a recycled row does not keep
         * state from the comment it showed before.
         */
        fun bind(comment: ShortDramaComment?) {
            if (comment == null) return

            // 扩展点赞/回复图标触摸范围
            CommentViewBinder.postExpandTouchArea(likeIcon)
            CommentViewBinder.postExpandTouchArea(replyIcon)

            // -------------------- 基础信息 --------------------
            ImageLoader.loadAvatar(avatar, comment.avatar ?: "")
            username.text = comment.username ?: "--"
            content.text = comment.content ?: ""
            createTime.text = comment.createTime ?: ""
            likeCount.text = (comment.likeNum ?: 0).toString()

            // subCommentHint and replyHint refer to the same view id, and both holders hide it.
            subCommentHint.visibility = View.GONE

            // -------------------- 点赞 --------------------
            setLikeIcon(likeIcon, comment.isLike == 1)
            likeIcon.setThrottledClickListener {
                onLikeClick?.invoke(comment)
            }

            // -------------------- 回复按钮 --------------------
            replyIcon.setThrottledClickListener {
                onReplyClick?.invoke(comment)
            }

            // -------------------- 删除按钮 --------------------
            bindDeleteButton(deleteIcon, comment)

            // -------------------- 一级评论隐藏二级评论相关 view --------------------
            (container.parent as? View)?.visibility = View.GONE
            // The reply-only views are hidden in the top layout: the parent of the view holding
            // the reply target name, and the view-more hint.
            subHint.visibility = View.GONE

            // -------------------- 图片 --------------------
            bindImages(commentImage, comment)
        }
    }

    /**
     * 子评论 ViewHolder：绑定单个子评论 + "查看更多"入口
     */
    private inner class ReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: ImageView = itemView.findViewById(R.id.gg)
        private val username: TextView = itemView.findViewById(R.id.JM)
        /**
         * This view shows "name:" for the comment being replied to. When parentUsername is null it
         * shows just ":".
         */
        private val parentUsername: TextView = itemView.findViewById(R.id.JV)
        private val content: TextView = itemView.findViewById(R.id.KM)
        private val createTime: TextView = itemView.findViewById(R.id.RM)
        private val likeIcon: ImageView = itemView.findViewById(R.id.N1)
        private val likeCount: TextView = itemView.findViewById(R.id.NM)
        private val replyIcon: ImageView = itemView.findViewById(R.id.O1)
        private val commentImage: ImageView = itemView.findViewById(R.id.ig)
        private val deleteIcon: ImageView = itemView.findViewById(R.id.Hh)
        private val viewMoreHint: TextView = itemView.findViewById(R.id.TM)

        // 以下 view 在子评论中隐藏
        private val replyHint: TextView = itemView.findViewById(R.id.OM)

        /**
         * actualParent is the top-level comment this reply was grouped under in rebuildFlatList,
         * or null if no mapping exists.
         */
        fun bind(comment: ShortDramaComment, actualParent: ShortDramaComment?) {
            // 扩展点赞/回复图标触摸范围
            CommentViewBinder.postExpandTouchArea(likeIcon)
            CommentViewBinder.postExpandTouchArea(replyIcon)

            // -------------------- 基础信息 --------------------
            ImageLoader.loadAvatar(avatar, comment.avatar ?: "")
            username.text = comment.username ?: "--"
            content.text = comment.content ?: ""
            createTime.text = comment.createTime ?: ""
            likeCount.text = (comment.likeNum ?: 0).toString()

            // -------------------- 点赞 --------------------
            setLikeIcon(likeIcon, comment.isLike == 1)
            likeIcon.setThrottledClickListener { onLikeClick?.invoke(comment) }

            // -------------------- 回复按钮 --------------------
            replyIcon.setThrottledClickListener { onReplyClick?.invoke(comment) }

            // -------------------- 删除按钮 --------------------
            bindDeleteButton(deleteIcon, comment)

            // -------------------- parent 关系 --------------------
            replyHint.visibility = View.GONE

            // 显示直接回复的用户名（xxx:）
            parentUsername.text = (comment.parentUsername ?: "") + ":"

            // -------------------- 图片 --------------------
            bindImages(commentImage, comment)

            // -------------------- 查看更多（仅当前是展示的最后一条子评论且还有更多时显示）--------------------
            bindViewMore(comment, actualParent)
        }

        /**
         * The view-more hint is shown on at most one reply per top-level comment, the last one
         * shown under it. Every other row hides the hint, because the view may be recycled.
         */
        private fun bindViewMore(comment: ShortDramaComment, actualParent: ShortDramaComment?) {
            if (actualParent == null) {
                viewMoreHint.visibility = View.GONE
                return
            }

            val subList = actualParent.subComments ?: emptyList()
            val hasMore = actualParent.subHasMore == 1
            // For example, with 7 replies this is 4, so the check uses the fifth reply. With 3
            // replies it is 2. With none it is -1, take(0) is empty, and the hint stays hidden.
            val lastShownIndex = minOf(5, subList.size) - 1
            // The hint shows on one row only: the last non-null reply up to that index, and
            // only when the server reports more via subHasMore == 1.
            val shouldShow = hasMore && subList.take(lastShownIndex + 1).filterNotNull().lastOrNull()?.id == comment.id

            if (shouldShow) {
                viewMoreHint.visibility = View.VISIBLE
                // The count shown in the text is commentNum when present. Otherwise it falls back
                // to the number of replies loaded locally, which can be smaller than the real
                // total.
                val serverTotal = actualParent.commentNum ?: subList.size
                viewMoreHint.text = viewMoreHint.context.getString(
                    R.string.Bf,
                    serverTotal
                )
                // Tapping the hint passes the top-level comment to onExpandClick, not the reply,
                // so the caller can load that comment's full reply list.
                viewMoreHint.setThrottledClickListener {
                    onExpandClick?.invoke(actualParent)
                }
            } else {
                viewMoreHint.visibility = View.GONE
            }
        }
    }
}
