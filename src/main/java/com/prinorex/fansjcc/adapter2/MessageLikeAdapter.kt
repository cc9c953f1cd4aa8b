/*
 * Binds a fixed list of like messages: the sender's avatar and name, a time, action text chosen by
 * relatedType, an unread marker and a quoted-content area. bindContent sets that area's text and
 * visibility from relatedType, informationStatus and the delete flags. A status message takes
 * precedence over content. For types 1 and 7, the fallback content is prefixed with the current
 * user's nickname. Item and avatar clicks go to optional callbacks.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.CommentMsgItem
import com.prinorex.fansjcc.databinding.ItemMessageLikeBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder

class MessageLikeAdapter(
    private val list: List<CommentMsgItem>,
    private val onItemClick: ((CommentMsgItem) -> Unit)?,
    private val onAvatarClick: ((CommentMsgItem) -> Unit)?
) : RecyclerView.Adapter<MessageLikeAdapter.MessageLikeViewHolder>() {

    /**
     * Nested, not inner, and the binding is public so the adapter's helper methods can write to
     * it.
     */
    class MessageLikeViewHolder(val binding: ItemMessageLikeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageLikeViewHolder {
        val binding = ItemMessageLikeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageLikeViewHolder(binding)
    }

    private fun isCommentDeleted(item: CommentMsgItem): Boolean {
        // Either the comment or its parent being flagged 1 counts as deleted.
        return item.commentIsDelete == 1 || item.parentCommentIsDelete == 1
    }

    fun isSpecialRelated(item: CommentMsgItem): Boolean {
        return item.relatedType == 1 || item.relatedType == 7
    }

    /**
     * Only types 4 and 6 have their own string. Every other value, null included, gets the
     * default.
     */
    fun getActionText(holder: MessageLikeViewHolder, item: CommentMsgItem): String {
        val context = holder.binding.root.context
        return when (item.relatedType) {
            4 -> context.getString(R.string.msg_like_action_type_4)
            6 -> context.getString(R.string.msg_like_action_type_6)
            else -> context.getString(R.string.msg_like_action_default)
        }
    }

    fun bindContent(holder: MessageLikeViewHolder, item: CommentMsgItem) {
        val context = holder.binding.root.context
        when (item.relatedType) {
            4 -> {
                // For type 4, status 1 and -1 show fixed status text. Any other status shows the
                // parent content, and the area is hidden when that content is blank. timeView
                // carries the quoted text here.
                when (item.informationStatus) {
                    1 -> {
                        holder.binding.timeView.text = context.getString(R.string.msg_like_info_status_1)
                        holder.binding.containerLayout.visibility = View.VISIBLE
                    }
                    -1 -> {
                        holder.binding.timeView.text = context.getString(R.string.msg_like_info_status_negative_1)
                        holder.binding.containerLayout.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.binding.timeView.text = item.relatedParentContent.orEmpty()
                        holder.binding.containerLayout.visibility = if (item.relatedParentContent.isNullOrBlank()) View.GONE else View.VISIBLE
                    }
                }
            }
            else -> {
                // These checks run in order, so a status of 1 or -1 wins over deletion. A deleted
                // comment only gets the deleted text when the status is exactly 0; any other
                // status falls through to the content.
                if (isSpecialRelated(item)) {
                    when {
                        item.informationStatus == 1 -> {
                            holder.binding.timeView.text = context.getString(R.string.msg_like_info_status_1)
                            holder.binding.containerLayout.visibility = View.VISIBLE
                        }
                        item.informationStatus == -1 -> {
                            holder.binding.timeView.text = context.getString(R.string.msg_like_info_status_negative_1)
                            holder.binding.containerLayout.visibility = View.VISIBLE
                        }
                        item.informationStatus == 0 && isCommentDeleted(item) -> {
                            holder.binding.timeView.text = context.getString(R.string.msg_like_comment_deleted)
                            holder.binding.containerLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            // Parent content is used when it is not blank. Otherwise related
                            // content is used when it is non-empty, even if it is blank, and the
                            // blank test below then hides it. For example, parent "  " and related
                            // "hi" gives "hi".
                            val content = when {
                                !item.relatedParentContent.isNullOrBlank() -> item.relatedParentContent
                                !item.relatedContent.isNullOrEmpty() -> item.relatedContent
                                else -> ""
                            }.orEmpty()
                            // When hidden, the text is left as it was, since it cannot be seen.
                            if (content.isBlank()) {
                                holder.binding.containerLayout.visibility = View.GONE
                            } else {
                                // With nickname "Ann" and content "nice", this shows "Ann：nice".
                                // With no nickname, only "nice" is shown.
                                holder.binding.timeView.text = formatSender(getSelfNickname(), content)
                                holder.binding.containerLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // All other types show parent content only, hidden when blank.
                    holder.binding.timeView.text = item.relatedParentContent.orEmpty()
                    holder.binding.containerLayout.visibility = if (item.relatedParentContent.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun formatSender(sender: String, name: String): String {
        return if (sender.isBlank()) name else "$sender：$name"
    }

    fun getSelfNickname(): String {
        val user = LoginManager.getInstance().currentUser
        return when {
            // The logged-in user's nickname is preferred, then the one in UserInfoHolder, then
            // empty.
            user != null && !user.nickname.isNullOrBlank() -> user.nickname.orEmpty()
            else -> UserInfoHolder.getInstance().userInfo?.nickname.orEmpty()
        }
    }

    override fun onBindViewHolder(holder: MessageLikeViewHolder, position: Int) {
        val item = list[position]

        ImageLoader.load(holder.binding.iconView, item.sourceAvatar)
        holder.binding.iconView.setOnClickListener { onAvatarClick?.invoke(item) }

        holder.binding.countView.text = item.sourceNickName.orEmpty()
        // operateTime is used whenever it is non-null, even if empty. createTime is only used when
        // it is null.
        holder.binding.subtitleView.text = item.operateTime ?: item.createTime.orEmpty()
        holder.binding.titleView.text = getActionText(holder, item)
        // Only isRead 1 hides the marker; any other value, null included, shows it.
        holder.binding.actionView.visibility = if (item.isRead == 1) View.GONE else View.VISIBLE

        bindContent(holder, item)

        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = list.size
}
