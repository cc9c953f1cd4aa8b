/*
 * Shows a selectable list of users, with an optional loading row after the last user. The user
 * list and a set of selected user IDs are kept apart. setUsers replaces the list and appendUsers
 * grows it. The set changes through taps, updateSelection and setSelectedIds, and onBindViewHolder
 * combines both to draw each row's badge. The footer sits at position users.size whenever
 * showFooter is true, and each method that changes the list or the flag sends the matching notify
 * call for that position.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.MentionUser
import com.prinorex.fansjcc.image.ImageLoader

/**
 * 可提及用户列表适配器
 *
 * 负责渲染用户列表，并处理用户选择逻辑。
 * 区分普通用户和加载更多状态。
 *
 * @property onToggle 用户选择状态变化回调，返回用户对象和新的选择状态
 */
class MentionUserAdapter(
    private val onToggle: (MentionUser, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val users: MutableList<MentionUser> = ArrayList()  // 用户列表数据
    /**
     * Kept across setUsers calls, so a selection survives a list reload. Only clear and
     * setSelectedIds reset it, and it may hold IDs of users not in the current list.
     */
    private val selectedUserIds = LinkedHashSet<Long>()  // 已选择的用户ID集合
    /**
     * When true, one extra row is counted after the users and drawn with the footer layout.
     */
    private var showFooter = false  // 是否显示底部加载更多指示器

    companion object {
        private const val VIEW_TYPE_ITEM = 0  // 普通用户条目的视图类型
        private const val VIEW_TYPE_FOOTER = 1  // 底部加载指示器的视图类型
    }

    /**
     * 设置用户列表（重置并替换数据）
     *
     * @param items 新的用户列表
     */
    fun setUsers(items: List<MentionUser>) {
        // The selected IDs are left untouched, so users reloaded with the same IDs come back
        // selected.
        users.clear()  // 清空现有列表
        users.addAll(items)  // 添加新数据
        showFooter = false  // 隐藏底部指示器
        notifyDataSetChanged()  // 通知全量更新
    }

    /**
     * 追加用户列表到现有数据之后
     *
     * @param items 要追加的用户列表
     */
    fun appendUsers(items: List<MentionUser>) {
        // An empty page also hides the footer, so the loading row goes away when nothing more
        // arrived.
        if (items.isEmpty()) {
            // 如果追加的是空列表，隐藏底部指示器
            setFooterVisible(false)
            return
        }

        // 如果之前显示了底部指示器，先移除
        if (showFooter) {
            // The footer is removed while index users.size still points at it. The new rows are
            // then inserted from that same index, and the footer stays hidden until
            // setFooterVisible(true). Example: with 20 users and a footer, position 20 is removed,
            // then 10 rows are inserted at 20, giving 30 rows.
            showFooter = false
            notifyItemRemoved(users.size)
        }

        val start = users.size  // 记录插入位置
        users.addAll(items)  // 添加数据
        notifyItemRangeInserted(start, items.size)  // 插入通知
    }

    /**
     * 设置底部加载指示器的可见性
     *
     * @param visible 是否显示加载指示器
     */
    fun setFooterVisible(visible: Boolean) {
        // Returning early stops a repeated call from sending a second insert or remove for a row
        // that is already in that state.
        if (showFooter == visible) {
            return  // 状态未改变则无需操作
        }

        showFooter = visible
        if (visible) {
            // users.size is the first index past the last user, for example 15 when there are 15
            // users.
            notifyItemInserted(users.size)  // 在列表末尾插入指示器
        } else {
            notifyItemRemoved(users.size)  // 从列表末尾移除指示器
        }
    }

    /**
     * 清空所有数据
     *
     * 重置用户列表和选择状态。
     */
    fun clear() {
        users.clear()
        selectedUserIds.clear()
        showFooter = false
        notifyDataSetChanged()
    }

    /**
     * 设置已选择的用户ID集合
     *
     * @param ids 用户ID集合
     */
    fun setSelectedIds(ids: Collection<Long>) {
        selectedUserIds.clear()
        selectedUserIds.addAll(ids)
        notifyDataSetChanged()  // 重新绑定所有项以更新选中状态
    }

    /**
     * 获取列表项总数
     *
     * 包括用户列表项和可能的底部指示器。
     *
     * @return 列表项总数
     */
    override fun getItemCount(): Int = users.size + if (showFooter) 1 else 0

    /**
     * 获取指定位置项的视图类型
     *
     * 用于区分普通用户条目和底部加载指示器。
     *
     * @param position 列表项位置
     * @return 视图类型（VIEW_TYPE_ITEM 或 VIEW_TYPE_FOOTER）
     */
    override fun getItemViewType(position: Int): Int {
        // With 10 users and the footer shown, getItemCount is 11 and only position 10 is the
        // footer. With the footer hidden, every position is a user.
        return if (showFooter && position == users.size) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    /**
     * 绑定列表项数据到视图
     *
     * 根据视图类型绑定不同的数据。普通用户条目包括头像、昵称和选择状态指示器。
     *
     * @param holder 视图持有者
     * @param position 列表项位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MentionUserViewHolder -> {
                // Footer holders match no branch and get no binding.
                val item = users[position]
                val isSelected = selectedUserIds.contains(item.userId)
                holder.bind(item, isSelected)
                // The listener is set again on every bind, so it always refers to the item now at
                // this holder's position.
                holder.itemView.setOnClickListener {
                    // 点击时切换选择状态
                    val selected = !selectedUserIds.contains(item.userId)
                    updateSelection(item.userId, selected)
                    // onToggle runs after the set and the row have been updated, so the adapter
                    // already reflects the new state when the callback fires.
                    onToggle(item, selected)
                }
            }
        }
    }

    /**
     * 创建视图持有者
     *
     * 根据视图类型创建对应的视图持有者。普通用户条目使用 mention_user_item_mine 布局，
     * 底部指示器使用 mention_loading_footer 布局。
     *
     * @param parent 父视图组
     * @param viewType 视图类型
     * @return 创建的视图持有者
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_FOOTER -> {
                // 底部加载指示器视图
                val view = inflater.inflate(R.layout.mention_loading_footer, parent, false)
                LoadingFooterViewHolder(view)
            }
            else -> {
                // 普通用户条目视图
                val view = inflater.inflate(R.layout.mention_user_item_mine, parent, false)
                MentionUserViewHolder(view)
            }
        }
    }

    /**
     * 更新用户选择状态
     *
     * 更新选择集合并通知对应位置的列表项更新。
     *
     * @param userId 用户ID
     * @param selected 是否选中
     */
    fun updateSelection(userId: Long, selected: Boolean) {
        // 更新选择集合
        if (selected) {
            selectedUserIds.add(userId)
        } else {
            selectedUserIds.remove(userId)
        }

        // 查找用户对应的列表项位置，并通知更新
        val index = users.indexOfFirst { it.userId == userId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /**
     * 用户列表项视图持有者
     *
     * 负责绑定用户数据到视图，包括头像、昵称和选择状态指示器。
     *
     * @property avatarView 用户头像
     * @property nicknameView 用户昵称
     * @property selectedBadge 选中状态指示器
     */
    class MentionUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: ImageView = itemView.findViewById(R.id.avatarView)
        private val nicknameView: TextView = itemView.findViewById(R.id.nicknameView)
        private val selectedBadge: ImageView = itemView.findViewById(R.id.selectedBadge)

        /**
         * 绑定用户数据到视图
         *
         * 设置昵称、加载头像图像，并根据选择状态显示或隐藏选中指示器。
         *
         * @param item 用户数据对象
         * @param isSelected 是否选中
         */
        fun bind(item: MentionUser, isSelected: Boolean) {
            nicknameView.text = item.nickname  // 设置昵称
            ImageLoader.loadSized(avatarView, item.avatar, 48, 48)  // 加载头像
            // GONE removes the badge from the layout when the user is not selected. bringToFront
            // moves it to the end of its parent's children, so it is drawn above its siblings.
            selectedBadge.visibility = if (isSelected) View.VISIBLE else View.GONE  // 控制选中标记可见性
            if (isSelected) {
                selectedBadge.bringToFront()  // 选中时将标记置于最前
            }
        }
    }

    /**
     * 底部加载指示器视图持有者
     */
    class LoadingFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
