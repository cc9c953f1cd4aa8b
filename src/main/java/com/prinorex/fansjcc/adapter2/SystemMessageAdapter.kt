/*
 * Renders system messages, each with a title, expandable content, a time, an unread dot, an
 * optional jump button, an optional image and a grid of rewards built from starlight and
 * decorations. Stable ids come from the message id, or else from a hash of its time, title and
 * content. seenIds records which rows the user has expanded, and markItemRead adds an id and
 * rebinds the row so the expanded state survives rebinding. Taps reach onItemClick, onActionClick
 * or UrlRouter depending on jumpType, unread state and reward state.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.OneReadBean
import com.prinorex.fansjcc.data.response.UserSystemMessageResponse
import com.prinorex.fansjcc.databinding.ItemMessageSysPicBinding
import com.prinorex.fansjcc.image.ExpandableTextHelper
import com.prinorex.fansjcc.session.UrlRouter
import java.util.LinkedHashSet

class SystemMessageAdapter(
    private val messages: List<UserSystemMessageResponse>,
    private val onItemClick: ((UserSystemMessageResponse) -> Unit)?,
    private val onActionClick: ((UserSystemMessageResponse) -> Unit)?
) : RecyclerView.Adapter<SystemMessageAdapter.SystemMessageViewHolder>() {

    /**
     * Ids whose content the user has expanded; bind reads this set to restore the expanded state.
     */
    private val seenIds = LinkedHashSet<Long>()

    init {
        // Stable ids must be enabled before the adapter is attached, and getItemId must then
        // return the same id for the same message.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = messages[position]
        // Messages with no id and equal time, title and content get the same fallback id, and so
        // share expanded state.
        return item.id ?: (item.createTime + "-" + item.title + "-" + item.content).hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemMessageViewHolder {
        val binding = ItemMessageSysPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SystemMessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SystemMessageViewHolder, position: Int) {
        val message = messages[position]
        val id = getItemId(position)
        // Only the first row gets a 10dp top margin. The params are reassigned only when the
        // margin differs, which resets recycled holders to 0.
        val topMargin = if (position == 0) SDDisplayHelper.dpToPx(10) else 0
        val lp = holder.binding.root.layoutParams
        if (lp is ViewGroup.MarginLayoutParams && lp.topMargin != topMargin) {
            lp.topMargin = topMargin
            holder.binding.root.layoutParams = lp
        }

        val title = message.title ?: ""
        val content = message.content ?: ""
        holder.binding.tvTitle.text = title
        holder.binding.tvTitle.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        holder.binding.tvContent.text = content
        holder.binding.tvContent.visibility = if (content.isBlank()) View.GONE else View.VISIBLE
        // Only isRead == 1 hides the dot; null or any other value shows it.
        holder.binding.viewUnread.visibility = if (message.isRead == 1) View.GONE else View.VISIBLE
        // Passes true when this id was expanded before, so a rebind keeps the text open. Expanding
        // records the id and rebinds the row.
        ExpandableTextHelper.setExpandableText(
            holder.binding.tvContent,
            content,
            seenIds.contains(id),
            onExpand = { markItemRead(holder, id) }
        )

        // operateTime wins over createTime, and an empty string is used when both are null.
        val time = message?.operateTime ?: message?.createTime ?: ""
        holder.binding.tvTime.text = time
        holder.binding.tvName.text = "系统消息"

        // 按钮区域（jumpType 为空时隐藏）
        if (message?.jumpType != null && (message?.jumpType ?: 0) > 0) {
            holder.binding.btnJump.visibility = View.VISIBLE
            holder.binding.viewJumpLine.visibility = View.VISIBLE
            holder.binding.btnJump.setOnClickListener { v ->
                handleJump(message.jumpType, message, holder, v)
            }
        } else {
            holder.binding.btnJump.visibility = View.GONE
            holder.binding.viewJumpLine.visibility = View.GONE
        }

        // 单图展示 imgUrl
        val imgUrl = message?.imgUrl
        if (!imgUrl.isNullOrBlank()) {
            holder.binding.ivImage.visibility = View.VISIBLE
            Glide.with(holder.binding.ivImage)
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.drawable.v7)
                .into(holder.binding.ivImage)
        } else {
            holder.binding.ivImage.visibility = View.GONE
        }

        // The layoutReward block is always hidden; rewards appear only in recyclerAwards.
        holder.binding.layoutReward.visibility = View.GONE
        val awards: List<OneReadBean> = buildAwards(message)

        if (awards.isNotEmpty()) {
            holder.binding.recyclerAwards.visibility = View.VISIBLE

            val showBadge = message?.isGetReward == 1
            // A new adapter and layout manager are created on every bind, with a badge only when
            // isGetReward is 1.
            val adapter = SysPicAwardAdapter(imageSizeDp = 70, showBadge = showBadge)

            val glm = GridLayoutManager(holder.binding.root.context, 4)
            holder.binding.recyclerAwards.layoutManager = glm
            holder.binding.recyclerAwards.adapter = adapter
            adapter.setData(awards)
            holder.binding.recyclerAwards.replaceItemDecoration(4, SDDisplayHelper.dpToPx(10), 0)
            holder.binding.recyclerAwards.isNestedScrollingEnabled = false
            // The listener returns true for every event, so the grid's children never get taps. On
            // finger-up it reports an item click unless the reward shows as received.
            holder.binding.recyclerAwards.setOnTouchListener { v, event ->
                handleTouch(showBadge, message, v, event)
            }
        } else {
            holder.binding.recyclerAwards.visibility = View.GONE
        }

        // A read row has its listener set to null so a recycled holder does not keep an older one.
        if (message.isRead == 1) {
            //未读的时候才会触发点击事件
            holder.binding.root.setOnClickListener(null)
        } else {
            holder.binding.root.setOnClickListener { v ->
                handleItemClick(message, v)
            }
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun onViewRecycled(holder: SystemMessageViewHolder) {
        super.onViewRecycled(holder)
        // Releases the expandable-text state tied to this TextView before the holder is reused.
        ExpandableTextHelper.clear(holder.binding.tvContent)
    }
    class SystemMessageViewHolder(val binding: ItemMessageSysPicBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starlight comes first, then each non-null decoration as one item. For example, starlight 50
     * with decorations [d1, null, d2] yields three items: "星光：50" (type 1, number 50), then d1 and
     * d2 (type 2, number 1).
     */
    fun buildAwards(message: UserSystemMessageResponse): List<OneReadBean> {
        val awards = mutableListOf<OneReadBean>()

        // 星光
        val star = message.rewardStarlight
        if (star != null && star > 0) {
            awards += OneReadBean(
                imageUrl = null,
                name = "星光：$star",
                number = star,
                type = 1
            )
        }

        // 装饰
        message.decorationList?.filterNotNull()?.forEach { d ->
            val name = d.decorationName ?: ""
            awards += OneReadBean(
                imageUrl = d.decorationImageUrl,
                name = name,
                number = 1,
                type = 2
            )
        }

        return awards
    }

    private fun markItemRead(holder: SystemMessageViewHolder, id: Long) {
        // A holder no longer bound to a position reports NO_POSITION; the expansion is then not
        // recorded.
        val pos = holder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        seenIds.add(id)
        notifyItemChanged(pos)
    }

    private fun handleJump(
        jumpType: Int?,
        message: UserSystemMessageResponse,
        holder: SystemMessageViewHolder,
        v: View
    ) {
        // Type 2 calls onItemClick and then onActionClick; type 1 routes appJumpUrl from the
        // button's activity. Any other value does nothing.
        if (jumpType == 2) {
            onItemClick?.invoke(message)
            onActionClick?.invoke(message)
        } else if (jumpType == 1) {
            UrlRouter.getInstance().route(SDActivityUtils.getActivity(holder.binding.btnJump), message.appJumpUrl, null)
        }
    }

    private fun handleTouch(
        showBadge: Boolean,
        message: UserSystemMessageResponse,
        v: View,
        event: MotionEvent,
    ): Boolean {
        if (!showBadge && event.action == MotionEvent.ACTION_UP) onItemClick?.invoke(message)
        return true
    }

    private fun handleItemClick(message: UserSystemMessageResponse, v: View) {
        onItemClick?.invoke(message)
    }

}
