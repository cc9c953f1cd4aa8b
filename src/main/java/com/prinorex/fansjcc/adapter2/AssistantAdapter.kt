/*
 * Shows a list whose row 0 is always a title header, followed by one row per pending application
 * or, when there are none, a single placeholder row at position 1. That placeholder is either an
 * empty message or a tappable error/retry row, chosen by `hasError`. `updateState`,
 * `setRetryAction` and `setApplications` each change the shared state and then tell the
 * RecyclerView what to rebind. `getItemViewType` maps position and state to a row type,
 * `onCreateViewHolder` inflates the matching binding, and `onBindViewHolder` dispatches on the
 * holder class. Audit and avatar taps on member rows are forwarded to the constructor callbacks
 * with the row's application.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.ManagerApplicationResponse
import com.prinorex.fansjcc.databinding.ItemAssistantEmptyBinding
import com.prinorex.fansjcc.databinding.ItemAssistantErrorBinding
import com.prinorex.fansjcc.databinding.ItemAssistantHeaderBinding
import com.prinorex.fansjcc.databinding.ItemAssistantMemberBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder

class AssistantAdapter(
    items: List<ManagerApplicationResponse>,
    private val onAuditClick: (ManagerApplicationResponse) -> Unit,
    private val onAvatarClick: ((ManagerApplicationResponse) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 列表数据源 */
    private var applications = items
    /** 标题内容 */
    private var headerTitle = "待审核申请"
    /** 空数据提示 */
    private var emptyMessage = "暂无待审核申请"
    /** 错误提示内容 */
    private var errorMessage = "加载失败，点击重试"
    /** 是否处于错误态 */
    private var hasError = false
    /** 重试动作 */
    private var retryAction: (() -> Unit)? = null

    companion object {
        // 类型定义：Header/Empty/Error/Member
        private const val TYPE_HEADER = 0
        private const val TYPE_EMPTY = 1
        private const val TYPE_ERROR = 2
        private const val TYPE_MEMBER = 3
    }

    /**
     * 更新页面状态并刷新
     */
    fun updateState(hasError: Boolean, message: String? = null) {
        // The error flag only changes a row type while the list is empty; with items present every
        // row is a member row whatever this flag says.
        this.hasError = hasError
        message?.let { errorMessage = it }
        // With no applications the count stays at 2, and only the placeholder at position 1 can
        // switch between the empty and error types, so only that row is refreshed.
        if (applications.isEmpty()) {
            notifyItemChanged(1)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * 设置重试回调并完成必要刷新
     */
    fun setRetryAction(action: (() -> Unit)?) {
        retryAction = action
        // The retry closure is captured when the error row is bound, so the row is rebound only
        // when it is actually on screen: empty list plus error state.
        if (applications.isEmpty() && hasError) {
            notifyItemChanged(1)
        }
    }

    /**
     * 覆盖列表数据并刷新全部
     */
    fun setApplications(newItems: List<ManagerApplicationResponse>) {
        applications = newItems
        // Only non-empty data clears the error; an empty result keeps the earlier flag, so a
        // previous failure still shows the error row instead of the empty message.
        if (newItems.isNotEmpty()) {
            hasError = false
        }
        notifyDataSetChanged()
    }

    /**
     * 计算列表项数量
     */
    override fun getItemCount(): Int {
        // Header plus either one placeholder or one row per item: 0 applications give 2 rows, 3
        // applications give 4 rows.
        return if (applications.isEmpty()) 2 else applications.size + 1
    }

    /**
     * 根据位置返回类型
     */
    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, so every later position is shifted by one relative to
        // `applications`.
        if (position == 0) return TYPE_HEADER
        return if (applications.isEmpty()) {
            if (hasError) TYPE_ERROR else TYPE_EMPTY
        } else {
            TYPE_MEMBER
        }
    }

    /**
     * 绑定具体内容
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder class; a member at position 1 reads `applications[0]` because
        // of the header offset.
        when (holder) {
            is HeaderViewHolder -> holder.setTitle(headerTitle)
            is EmptyViewHolder -> holder.setMessage(emptyMessage)
            is ErrorViewHolder -> holder.bind(errorMessage, retryAction)
            is MemberViewHolder -> holder.bindItem(
                applications[position - 1],
                onAuditClick,
                onAvatarClick
            )
        }
    }

    /**
     * 创建对应布局的 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemAssistantHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            TYPE_EMPTY -> {
                val binding = ItemAssistantEmptyBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }

            TYPE_ERROR -> {
                val binding = ItemAssistantErrorBinding.inflate(inflater, parent, false)
                ErrorViewHolder(binding)
            }

            else -> {
                val binding = ItemAssistantMemberBinding.inflate(inflater, parent, false)
                MemberViewHolder(binding)
            }
        }
    }

    /**
     * 成员条目 ViewHolder
     */
    private class MemberViewHolder(
        private val binding: ItemAssistantMemberBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定申请项内容
         * 1. 头像与昵称展示
         * 2. 等级、经验值绑定
         * 3. 审核与头像点击
         */
        fun bindItem(
            item: ManagerApplicationResponse,
            onAudit: ((ManagerApplicationResponse) -> Unit)?,
            onAvatar: ((ManagerApplicationResponse) -> Unit)?
        ) {
            // Falls back to a fixed pending label when the application carries no role name.
            binding.roleText.text = item.applyRoleName ?: "待审核"
            binding.auditButton.text = "审核"
            ImageLoader.loadImage(binding.avatarImage, item.avatar)
            binding.nameText.text = item.nickname
            // Hidden on every bind, so a recycled row never keeps it visible.
            binding.hiddenView.visibility = View.GONE
            ViewBinder.bindLevelBadge(binding.levelBadge, item.level)
            binding.expText.text = "经验值：${item.exp}"

            // Listeners are reassigned on each bind so a recycled holder reports its current item
            // rather than the one it showed before.
            binding.auditButton.setOnClickListener { onAudit?.invoke(item) }
            binding.avatarImage.setOnClickListener { onAvatar?.invoke(item) }
        }
    }

    /**
     * 空数据提示 ViewHolder
     */
    private class EmptyViewHolder(
        private val binding: ItemAssistantEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 设置空数据提示
         */
        fun setMessage(message: String) {
            binding.messageText.text = message
        }
    }

    /**
     * 错误提示 ViewHolder
     */
    private class ErrorViewHolder(
        private val binding: ItemAssistantErrorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定重试按钮点击
         */
        fun bind(message: String, retryAction: (() -> Unit)?) {
            // The error text is shown on the retry button itself; this row has no separate message
            // view.
            binding.retryButton.text = message
            // With no retry action set, tapping the button does nothing.
            binding.retryButton.setOnClickListener { retryAction?.invoke() }
        }
    }

    /**
     * 顶部标题 ViewHolder
     */
    private class HeaderViewHolder(
        private val binding: ItemAssistantHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 设置标题文案
         */
        fun setTitle(title: String) {
            binding.titleText.text = title
        }
    }
}
