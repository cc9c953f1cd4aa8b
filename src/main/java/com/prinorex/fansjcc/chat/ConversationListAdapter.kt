package com.prinorex.fansjcc.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.ItemPrivateChatConversationBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.im.model.IMConversationItem

/**
 * Rows of the private-chat list. A tap on the row opens the chat; the swiped-open menu mutes,
 * pins or deletes the conversation.
 */
class ConversationListAdapter(
    private val onClick: (IMConversationItem) -> Unit,
    private val onMute: (IMConversationItem) -> Unit,
    private val onPin: (IMConversationItem) -> Unit,
    private val onDelete: (IMConversationItem) -> Unit
) : RecyclerView.Adapter<ConversationListAdapter.ViewHolder>() {

    private val items = mutableListOf<IMConversationItem>()

    fun replaceItems(list: List<IMConversationItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPrivateChatConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position == items.lastIndex)
    }

    inner class ViewHolder(private val binding: ItemPrivateChatConversationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IMConversationItem, isLast: Boolean) {
            binding.root.close()
            ImageLoader.loadImage(binding.avatar, item.faceUrl)
            binding.nameText.text = item.showName ?: item.peerUserId.orEmpty()
            binding.timeText.text = if (item.lastMessageTimeMs > 0) MessageTimeFormatter.formatTimestamp(item.lastMessageTimeMs) else ""
            val draft = item.draftText?.takeIf { it.isNotBlank() }
            binding.messageText.text = if (draft != null) "[草稿]$draft" else item.previewText.orEmpty()
            // A muted conversation shows the mute mark instead of the count.
            binding.badge.visibility = if (item.isMuted) View.VISIBLE else View.GONE
            val count = item.unreadCount
            binding.countText.visibility = if (!item.isMuted && count > 0) View.VISIBLE else View.GONE
            binding.countText.text = if (count > 99) "99+" else count.toString()
            binding.container.isSelected = item.isPinned
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.bottomDivider.visibility = if (isLast) View.VISIBLE else View.GONE

            // The menu: mute, pin, delete.
            binding.actionText.text = if (item.isMuted) "取消免打扰" else "免打扰"
            binding.statusText.text = if (item.isPinned) "取消置顶" else "置顶"

            binding.container.setOnClickListener { onClick(item) }
            binding.actionText.setOnClickListener {
                binding.root.close()
                onMute(item)
            }
            binding.statusText.setOnClickListener {
                binding.root.close()
                onPin(item)
            }
            binding.deleteText.setOnClickListener {
                binding.root.close()
                onDelete(item)
            }
        }
    }
}
