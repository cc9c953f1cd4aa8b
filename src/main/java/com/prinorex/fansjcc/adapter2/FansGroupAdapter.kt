/*
 * Shows fans groups with name, level, actor, member count, intro, activity status and an apply
 * button, and sends taps to two callbacks the caller assigns. A row's behaviour depends on the
 * current user's offAccount flag from UserInfoHolder and on the item's applyStatus, both read at
 * bind time and again at tap time. updateButton sets the button's look, bind decides whether the
 * whole row is clickable, and handleApply picks the callback for a button tap. All three follow
 * the same rules: status 1 is disabled, while status 2 or an off-account user leads to
 * onJoinClickListener.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.FansGroupItems
import com.prinorex.fansjcc.databinding.ItemFansGroupBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.ViewBinder

class FansGroupAdapter() : RecyclerView.Adapter<FansGroupAdapter.GroupViewHolder>() {

    // 默认状态下点击按钮时的回调
    var onItemClickListener: ((FansGroupItems) -> Unit)? = null
    // 条目点击，以及 offAccount 或 applyStatus 为 2 时点击按钮的回调
    var onJoinClickListener: ((FansGroupItems) -> Unit)? = null

    /**
     * With the secondary constructor, this is the caller's own list object rather than a copy.
     * setItems' clear and addAll therefore change that list as well.
     */
    private var items: MutableList<FansGroupItems> = ArrayList()

    constructor(initialData: MutableList<FansGroupItems>) : this() {
        items = initialData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ItemFansGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder keeps the adapter so the listeners are looked up at tap time. Callbacks
        // assigned after binding still take effect.
        return GroupViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // A position outside the list leaves the holder as it was instead of throwing.
        if (position in 0 until items.size) {
            holder.bind(items[position], position)
        }
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads.contains("payload_like")) {
            if (position in 0 until items.size) {
                // 带 payload_like 时不重新绑定整项
            }
        } else {
            // With no payloads, or with payloads lacking "payload_like", the default
            // implementation falls back to the full two-argument bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setItems(list: List<FansGroupItems>?) {
        // The list is copied before clear, so passing in the adapter's own list does not empty it
        // before it is read. A null list leaves the adapter empty.
        val newItems = list?.toList()
        items.clear()
        newItems?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class GroupViewHolder(
        private val binding: ItemFansGroupBinding,
        private val adapter: FansGroupAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FansGroupItems, position: Int) {
            // 设置团队名称
            binding.groupNameText.setText(item.name ?: "")

            // 设置等级标签
            val level = item.level ?: 0
            binding.levelText.setText("LV${level}")
            // A null level counts as 0, and the label is hidden for 0 or any negative value.
            binding.levelText.setVisibility(if (level > 0) View.VISIBLE else View.GONE)
            ViewBinder.bindLevelLabel(binding.levelText, level)

            // 设置明星名称
            binding.actorNameText.setText(item.actorName ?: "")

            // 设置成员数
            val member = item.currentMember ?: 0
            val maxMember = item.maxMember ?: 0
            // 12 members with a maximum of 50 shows "12/50". A null or zero maximum shows just
            // "12".
            val memberText = if (maxMember > 0) {
                "$member/$maxMember"
            } else {
                member.toString()
            }
            binding.memberCountText.setText(memberText)

            // 设置团队简介
            binding.introText.setText(item.intro ?: "")
            // The intro is visible only when it is non-null and not blank.
            binding.introText.setVisibility(
                if (item.intro?.isNullOrBlank() == false) View.VISIBLE else View.GONE
            )

            // 设置活动状态
            val activityStatus = item.activityStatusMessage?.let { it.trim().toString() } ?: ""
            // The status is trimmed first, so a message made only of spaces counts as empty and
            // hides both the label and the text.
            binding.activityStatusText.setText(activityStatus)
            // 活动状态为空时隐藏活动状态相关视图
            if (activityStatus.isEmpty()) {
                binding.activityStatusLabel.setVisibility(View.GONE)
                binding.activityStatusText.setVisibility(View.GONE)
            } else {
                binding.activityStatusLabel.setVisibility(View.VISIBLE)
                binding.activityStatusText.setVisibility(View.VISIBLE)
            }

            // 设置团队头像 - 优先使用actorAvatar，为空则使用logo，都没有则用默认图片
            val actorAvatar = item.actorAvatar
            val logo = item.logo
            // The fallback to logo happens only when actorAvatar is null. An empty actorAvatar is
            // kept here, fails the blank check and shows the default image.
            val imageUrl = actorAvatar ?: logo

            if (!imageUrl.isNullOrBlank()) {
                ImageLoader.loadImage(binding.groupAvatarImage, imageUrl)
            } else {
                // 使用默认图片
                binding.groupAvatarImage.setImageResource(R.drawable.default_fans_group_avatar)
            }

            // 设置申请按钮
            updateButton(item)

            // 设置整个item的点击事件
            val applyStatus = item.applyStatus ?: 0
            val isOffAccount = isOffAccount()

            // Both branches set the listener and the clickable flag, so a recycled row never keeps
            // the previous item's click behaviour.
            if (isOffAccount || applyStatus == 2) {
                // offAccount 账号或 applyStatus 为 2 时可点击
                binding.root.setOnClickListener {
                    adapter.onJoinClickListener?.invoke(item)
                }
                binding.root.setClickable(true)
            } else {
                // 其他情况不可点击
                binding.root.setOnClickListener(null)
                binding.root.setClickable(false)
            }

            // 设置申请按钮点击事件
            binding.applyButton.setOnClickListener {
                handleApply(item)
            }
        }

        /**
         * Reads offAccount and applyStatus at tap time. Status 1 does nothing, matching the
         * disabled button that updateButton sets.
         */
        fun handleApply(items: FansGroupItems) {
            val isOffAccount = isOffAccount()
            // offAccount 账号直接回调
            if (isOffAccount) {
                adapter.onJoinClickListener?.invoke(items)
                return
            }

            val status = items.applyStatus ?: 0
            when (status) {
                1 -> {
                    // 按钮已禁用，不处理
                }
                2 -> {
                    adapter.onJoinClickListener?.invoke(items)
                }
                else -> {
                    adapter.onItemClickListener?.invoke(items)
                }
            }
        }

        /**
         * Reads the user afresh on each call. A missing user counts as not off-account.
         */
        fun isOffAccount(): Boolean {
            val userInfo = UserInfoHolder.getInstance().getUserInfo()
            return userInfo?.offAccount == 1
        }

        /**
         * Every branch makes the button visible and sets its text, colours and enabled state. An
         * off-account user always gets the enter style, whatever the applyStatus. Any status other
         * than 1 or 2, including null, gets the apply style.
         */
        fun updateButton(items: FansGroupItems) {
            val button = binding.applyButton
            if (isOffAccount()) {
                button.setText(button.context.getString(R.string.fans_group_enter))
                button.setBackgroundResource(R.color.fans_group_button_light)
                button.setTextColor(ContextCompat.getColor(button.context, R.color.fans_group_button_accent))
                button.setVisibility(View.VISIBLE)
                button.setEnabled(true)
                return
            }

            val status = items.applyStatus ?: 0
            when (status) {
                1 -> {
                    button.setText(button.context.getString(R.string.fans_group_applying))
                    button.setBackgroundColor(ContextCompat.getColor(button.context, R.color.fans_group_button_pending_bg))
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.fans_group_button_pending_text))
                    button.setVisibility(View.VISIBLE)
                    button.setEnabled(false)
                }
                2 -> {
                    button.setText(button.context.getString(R.string.fans_group_enter))
                    button.setBackgroundResource(R.color.fans_group_button_light)
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.fans_group_button_accent))
                    button.setVisibility(View.VISIBLE)
                    button.setEnabled(true)
                }
                else -> {
                    button.setText(button.context.getString(R.string.fans_group_apply))
                    button.setBackgroundResource(R.drawable.bg_fans_group_apply)
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.fans_group_button_light))
                    button.setVisibility(View.VISIBLE)
                    button.setEnabled(true)
                }
            }
        }
    }
}
