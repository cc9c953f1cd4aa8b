/*
 * Binds comment and mention notifications from a list the caller passes in and keeps changing; the
 * adapter keeps that same list, so the caller must notify after edits. Every row gets avatar,
 * unread marker, sender name, time and a badge chosen by messageType. The body then takes one of
 * two routes: types recognised by CommentMessageClassifier get a one-line summary, and all others
 * go through bindMessage. bindMessage picks a title path for messageType 1 or a name/text path
 * otherwise, handling the informationStatus values, deleted comments and a reply prefix taken from
 * the current user's nickname.
 */
package com.prinorex.fansjcc.adapter2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.CommentMsgItem
import com.prinorex.fansjcc.databinding.ItemMessageReviewBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.mention.CommentMessageClassifier
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder

class CommentMsgAdapter(
    private val list: MutableList<CommentMsgItem>,
    private val onItemClick: ((CommentMsgItem) -> Unit)?,
    private val onAvatarClick: ((CommentMsgItem) -> Unit)?
) : RecyclerView.Adapter<CommentMsgAdapter.CommentMsgViewHolder>() {

    /**
     * Records the layout's own maxLines and ellipsize when the holder is created, so bindMessage
     * can undo the one-line truncation bindContent sets on a recycled holder.
     */
    class CommentMsgViewHolder(val binding: ItemMessageReviewBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultReplyMaxLines: Int = binding.replyView.maxLines
        val defaultReplyEllipsize: TextUtils.TruncateAt? = binding.replyView.ellipsize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentMsgViewHolder {
        val binding = ItemMessageReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentMsgViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CommentMsgViewHolder, position: Int) {
        val item = list[position]

        ImageLoader.load(holder.binding.avatarView, item.sourceAvatar)
        holder.binding.avatarView.setOnClickListener { onAvatarClick?.invoke(item) }

        // 已读 / 未读标记
        holder.binding.actionView.isVisible = item.isRead != 1

        holder.binding.contentView.text = item.sourceNickName ?: ""
        // operateTime wins when present; createTime is the fallback, then empty text.
        holder.binding.timeView.text = item.operateTime ?: item.createTime ?: ""
        holder.binding.replyView.movementMethod = null

        // Only messageType 1 gets the C5 badge; any other value, null included, gets D5.
        holder.binding.badgeView.setImageResource(
            if (item.messageType == 1) R.drawable.C5 else R.drawable.D5
        )

        if (CommentMessageClassifier.isRelated(item.relatedType)) {
            bindContent(holder, item)
        } else {
            bindMessage(holder, item)
        }

        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    /**
     * Summary form: the title comes from the classifier, the reply is cut to one line with a
     * trailing ellipsis, and the content area is always shown, even when the text is empty.
     */
    private fun bindContent(holder: CommentMsgViewHolder, item: CommentMsgItem) {
        holder.binding.nameView.text = CommentMessageClassifier.describe(item)
        holder.binding.replyView.apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = CommentMessageClassifier.getRelatedText(item)
        }
        holder.binding.contentLayout.isVisible = true
    }

    /**
     * Restores the saved line limits first, because this holder may last have been bound through
     * bindContent.
     */
    private fun bindMessage(holder: CommentMsgViewHolder, item: CommentMsgItem) {
        holder.binding.replyView.maxLines = holder.defaultReplyMaxLines
        holder.binding.replyView.ellipsize = holder.defaultReplyEllipsize
        if (item.messageType == 1) {
            bindRelatedTypeTitle(holder, item)
        } else {
            bindRelatedText(holder, item)
        }
    }

    private fun bindRelatedTypeTitle(
        holder: CommentMsgViewHolder,
        item: CommentMsgItem
    ) {
        val context = holder.binding.root.context

        // relatedType 7, 1 and any unlisted value all share the x9 title; only 6 and 4 get their
        // own.
        val title = when (item.relatedType) {

            7, 1 -> {
                context.getString(R.string.x9)
            }

            6 -> {
                context.getString(R.string.y9)
            }

            4 -> {
                context.getString(R.string.z9)
            }

            else -> {
                context.getString(R.string.x9)
            }
        }

        holder.binding.nameView.text = title


        // The title is already set here, so bindRelatedContent only fills the reply view and its
        // container.
        bindRelatedContent(holder, item)
    }

    private fun bindRelatedContent(
        holder: CommentMsgViewHolder,
        item: CommentMsgItem
    ) {
        val context = holder.binding.root.context
        val relatedType = item.relatedType

        // Branch order matters: type 4 is checked before the mention types 1 and 7, and all other
        // types fall to the last branch. For type 4, statuses 1 and -1 show fixed texts and force
        // the area visible; any other status shows relatedParentContent and hides the area when it
        // is blank.
        when {
            relatedType == 4 -> {
                when (item.informationStatus) {

                    1 -> {
                        holder.binding.replyView.text =
                            context.getString(R.string.w9)
                        holder.binding.contentLayout.isVisible = true
                    }

                    -1 -> {
                        holder.binding.replyView.text =
                            context.getString(R.string.v9)
                        holder.binding.contentLayout.isVisible = true
                    }

                    else -> {
                        val content = item.relatedParentContent ?: ""
                        holder.binding.replyView.text = content
                        holder.binding.contentLayout.isVisible = content.isNotBlank()
                    }
                }

                return
            }

            isMentionType(item) -> {

                // Mention rows check status 1, then -1, then deletion, then fall through to the
                // reply text.
                if (item.informationStatus == 1) {
                    holder.binding.replyView.text =
                        context.getString(R.string.w9)
                    holder.binding.contentLayout.isVisible = true
                    return
                }

                if (item.informationStatus == -1) {
                    holder.binding.replyView.text =
                        context.getString(R.string.v9)
                    holder.binding.contentLayout.isVisible = true
                    return
                }

                // 有评论被删除
                if (
                    item.informationStatus == 0
                    && isAnyCommentDeleted(item)
                ) {
                    // Reached only when informationStatus is exactly 0 and either comment flag is
                    // 1; a null status skips this check and shows the reply instead.
                    holder.binding.replyView.text =
                        context.getString(R.string.A9)
                    holder.binding.contentLayout.isVisible = true
                    return
                }

                // Prefers a non-blank relatedParentContent and otherwise uses relatedContent, e.g.
                // parent "" and related "hi" gives "hi"; when both are null the result is empty
                // and the area is hidden below.
                val replyContent = item.relatedParentContent
                    ?.takeIf { it.isNotBlank() }
                    ?: item.relatedContent
                    ?: ""

                if (replyContent.isBlank()) {
                    holder.binding.contentLayout.isVisible = false
                    return
                }

                // The reply is shown as the current user's nickname followed by the text, e.g.
                // nickname "N" and text "hi" give "N：hi".
                val replyText = joinNameAndText(
                    getCurrentNickname(),
                    replyContent
                )

                holder.binding.replyView.text = replyText
                holder.binding.contentLayout.isVisible = true
                return
            }

            else -> {

                // Every remaining type shows only relatedParentContent and ignores
                // informationStatus.
                val displayContent =
                    item.relatedParentContent
                        ?: ""

                holder.binding.replyView.text =
                    displayContent

                holder.binding.contentLayout.isVisible =
                    displayContent.isNotBlank()
            }
        }
    }

    private fun isMentionType(
        item: CommentMsgItem
    ): Boolean {

        return item.relatedType == 1
                || item.relatedType == 7
    }

    /**
     * Used only for relatedType 6. The title is A9 when commentIsDelete is 1 and otherwise B9
     * formatted with name; parentCommentIsDelete plays no part here. Both cases show the same
     * prefixed reply, and visibility depends on the bare text, so a blank text hides the area even
     * when a prefix exists.
     */
    private fun bindDeletedComment(
        holder: CommentMsgViewHolder,
        item: CommentMsgItem,
        name: String,
        text: String
    ) {
        val context = holder.binding.root.context

        // 前缀（当前用户）
        val prefix = getCurrentNickname()

        // ======================
        // 情况1：评论被删除
        // ======================
        if (item.commentIsDelete == 1) {
            // 标题
            holder.binding.nameView.text =
                context.getString(R.string.A9)

            // 前缀 + 正文
            holder.binding.replyView.text =
                joinNameAndText(prefix, text)
        }

        // ======================
        // 情况2：评论未被删除
        // ======================
        else {

            // 标题
            holder.binding.nameView.text =
                context.getString(
                    R.string.B9,
                    name
                )

            // 前缀 + 正文
            holder.binding.replyView.text =
                joinNameAndText(prefix, text)
        }

        // 空内容隐藏
        holder.binding.contentLayout.isVisible =
            text.isNotBlank()
    }

    // ======================
    // 拼接：前缀 + 正文
    // ======================
    private fun joinNameAndText(
        prefix: String,
        content: String
    ): String {

        // A blank prefix returns the content unchanged; otherwise a full-width colon joins the
        // two.
        return if (prefix.isNotBlank()) {
            "${prefix}：$content"
        } else {
            content
        }
    }

    /**
     * Handles messageType other than 1 with relatedType other than 6. The local flag holds
     * isAnyCommentDeleted, so it is true when either comment flag is 1.
     */
    private fun bindInformationStatus(
        holder: CommentMsgViewHolder,
        item: CommentMsgItem,
        name: String,
        text: String
    ) {
        val context = holder.binding.root.context
        val isAllCommentDelete = isAnyCommentDeleted(item)

        when (item.informationStatus) {

            // Statuses 1 and -1 always show their fixed text; the title becomes A9 only when a
            // comment is deleted.
            1 -> {
                holder.binding.replyView.text =
                    context.getString(R.string.w9)
                holder.binding.contentLayout.isVisible = true

                holder.binding.nameView.text =
                    if (isAllCommentDelete) context.getString(R.string.A9)
                    else name
                return
            }

            -1 -> {
                holder.binding.replyView.text =
                    context.getString(R.string.v9)
                holder.binding.contentLayout.isVisible = true

                holder.binding.nameView.text =
                    if (isAllCommentDelete) context.getString(R.string.A9)
                    else name
                return
            }
        }

        if (item.informationStatus == 0) {

            // For status 0 a deletion keeps the plain name as title and moves the A9 text into the
            // reply area.
            if (isAllCommentDelete) {
                // 评论/回复已删除
                holder.binding.nameView.text = name
                holder.binding.replyView.text =
                    context.getString(R.string.A9)
                holder.binding.contentLayout.isVisible = true

            } else {
                // 正常展示
                holder.binding.nameView.text = name
                holder.binding.replyView.text = text
                holder.binding.contentLayout.isVisible = text.isNotBlank()
            }
            return
        }

        // 其他状态（默认处理）
        holder.binding.nameView.text = name
        // Any other status, null included, shows name and text as given and hides the area when
        // the text is blank.
        holder.binding.replyView.text = text

        holder.binding.contentLayout.isVisible =
            text.isNotBlank()
    }

    private fun isAnyCommentDeleted(item: CommentMsgItem): Boolean {
        // Only the value 1 counts as deleted; null or any other value on both flags means not
        // deleted.
        return item.commentIsDelete == 1 ||
                item.parentCommentIsDelete == 1
    }

    /**
     * A non-blank LoginManager nickname wins; otherwise the UserInfoHolder nickname is returned
     * even when blank, and empty text when neither exists.
     */
    private fun getCurrentNickname(): String {
        // ✅ 第一优先级：LoginManager 的当前用户
        val loginName = LoginManager.getInstance()
            .getCurrentUser()
            ?.nickname
            ?.takeIf { !it.isBlank() }

        if (loginName != null) {
            return loginName
        }

        // ✅ 第二优先级：UserInfoHolder
        val userInfo = UserInfoHolder.getInstance().getUserInfo()

        return userInfo?.nickname ?: ""
    }

    private fun bindRelatedText(holder: CommentMsgViewHolder, item: CommentMsgItem) {
        // relatedContent serves as the row's name and relatedParentContent as its body text.
        val name = item.relatedContent ?: ""
        val text = item.relatedParentContent ?: ""

        // relatedType 6 goes to the deleted-comment layout whatever its informationStatus.
        if (item.relatedType == 6) {
            bindDeletedComment(holder, item, name, text)
            return
        }

        bindInformationStatus(holder, item, name, text)
    }
}
