/*
 * Binds comment and feedback notice rows from a fixed list. onBindViewHolder fills the parts every
 * row shares: avatar, sender name, time, read marker and the click handlers. It then calls
 * bindFeedbackMessage when relatedType is 6 and bindCommentMessage otherwise, and these fill
 * nameView, replyView and contentLayout. Feedback rows prefix the reply with the current user's
 * nickname, taken from LoginManager first and UserInfoHolder second.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.CommentMsgItem
import com.prinorex.fansjcc.databinding.ItemMessageReviewBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder

class CommentReviewAdapter(
    private val comments: List<CommentMsgItem>,
    private val onItemClickListener: ((CommentMsgItem) -> Unit)?,
    private val onAvatarClickListener: ((CommentMsgItem) -> Unit)?
) : RecyclerView.Adapter<CommentReviewAdapter.ReviewViewHolder>() {

    class ReviewViewHolder(val binding: ItemMessageReviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ItemMessageReviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val comment = comments[position]

        // 加载头像
        ImageLoader.loadImage(holder.binding.avatarView, comment.sourceAvatar)
        // Avatar taps go to their own callback. When that callback is null, the tap does nothing.
        holder.binding.avatarView.setOnClickListener {
            onAvatarClickListener?.invoke(comment)
        }

        // 设置数据
        val name = comment.sourceNickName ?: ""
        // The time falls back from operateTime to createTime, then to an empty string.
        val time = comment.operateTime ?: comment.createTime ?: ""
        val contentText = comment.relatedContent ?: ""
        val replyText = comment.relatedParentContent ?: ""

        // 设置已读状态
        val isRead = comment.isRead
        // actionView is shown whenever isRead is not 1, which includes null and 0.
        holder.binding.actionView.setVisibility(if (isRead == 1) View.GONE else View.VISIBLE)
        // contentView holds the sender's name. The message content itself goes into nameView in
        // the bind helpers.
        holder.binding.contentView.setText(name)
        holder.binding.timeView.setText(time)

        // relatedType 为 6 时按反馈消息绑定，其余按评论消息绑定
        val relatedType = comment.relatedType
        if (relatedType == 6) {
            bindFeedbackMessage(holder, comment, contentText, replyText)
        } else {
            bindCommentMessage(holder, comment, contentText, replyText)
        }

        // 点击事件
        holder.binding.root.setOnClickListener {
            onItemClickListener?.invoke(comment)
        }
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    /**
     * Every branch sets nameView, replyView and contentLayout, so a recycled holder keeps no text
     * or visibility from an earlier row. For informationStatus 1 or -1, the review result replaces
     * the reply, and the layout is always shown. In those cases, if either delete flag is 1, the
     * deleted notice replaces the content. For status 0 the deleted notice goes into replyView
     * instead. Any other status shows the content and reply, and hides the layout when the reply
     * is blank.
     */
    fun bindCommentMessage(
        holder: ReviewViewHolder,
        item: CommentMsgItem,
        contentText: String,
        replyText: String
    ) {
        val context = holder.binding.root.context
        val isDeleteFlag = item.commentIsDelete == 1 || item.parentCommentIsDelete == 1
        val informationStatus = item.informationStatus

        when (informationStatus) {
            1 -> {
                holder.binding.replyView.setText(context.getString(R.string.message_status_passed))
                holder.binding.contentLayout.setVisibility(View.VISIBLE)
                holder.binding.nameView.setText(if (isDeleteFlag) context.getString(R.string.comment_deleted) else contentText)
            }
            -1 -> {
                holder.binding.replyView.setText(context.getString(R.string.message_status_failed))
                holder.binding.contentLayout.setVisibility(View.VISIBLE)
                holder.binding.nameView.setText(if (isDeleteFlag) context.getString(R.string.comment_deleted) else contentText)
            }
            0 -> {
                if (isDeleteFlag) {
                    holder.binding.nameView.setText(contentText)
                    holder.binding.replyView.setText(context.getString(R.string.comment_deleted))
                    holder.binding.contentLayout.setVisibility(View.VISIBLE)
                } else {
                    holder.binding.nameView.setText(contentText)
                    holder.binding.replyView.setText(replyText)
                    holder.binding.contentLayout.setVisibility(if (replyText.isNullOrBlank()) View.GONE else View.VISIBLE)
                }
            }
            else -> {
                // 其他情况
                holder.binding.nameView.setText(contentText)
                holder.binding.replyView.setText(replyText)
                holder.binding.contentLayout.setVisibility(if (replyText.isNullOrBlank()) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * Only commentIsDelete is checked here. The reply is always prefixed with the current user's
     * nickname, and contentLayout is hidden when the reply is blank, deleted or not.
     */
    fun bindFeedbackMessage(
        holder: ReviewViewHolder,
        item: CommentMsgItem,
        contentText: String,
        replyText: String
    ) {
        val context = holder.binding.root.context
        val selfName = resolveSelfNickname()
        val isCommentIsDelete = item.commentIsDelete == 1

        if (isCommentIsDelete) {
            // 评论已删除
            holder.binding.nameView.setText(context.getString(R.string.comment_deleted))
            holder.binding.replyView.setText(formatPrefixed(selfName, replyText))
        } else {
            holder.binding.nameView.setText(context.getString(R.string.message_feedback_content, contentText))
            holder.binding.replyView.setText(formatPrefixed(selfName, replyText))
        }

        holder.binding.contentLayout.setVisibility(if (replyText.isNullOrBlank()) View.GONE else View.VISIBLE)
    }

    private fun formatPrefixed(name: String, text: String): String {
        // Name "X" with text "ok" gives "X：ok". A blank name returns the text alone.
        return if (name.isBlank()) text else "$name：$text"
    }

    /**
     * A blank nickname from LoginManager falls through to UserInfoHolder. If neither has one, the
     * result is empty and formatPrefixed drops the prefix.
     */
    private fun resolveSelfNickname(): String {
        LoginManager.getInstance().getCurrentUser()?.let { user ->
            val nick = user.nickname
            if (!nick.isNullOrBlank()) return nick
        }
        return UserInfoHolder.getInstance().getUserInfo()?.nickname ?: ""
    }
}
