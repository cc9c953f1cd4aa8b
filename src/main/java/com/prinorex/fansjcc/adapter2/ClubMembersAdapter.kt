/*
 * Binds club member items into rows that show avatar, nickname, a role or muted label, experience,
 * membership icon, level badge and a "more" button. Whether the "more" button shows depends on the
 * auth stored by setAuth and on the member's role, so that field is shared state read on every
 * bind. Row, avatar and "more" clicks go to the optional MemberActionListener. The "more" callback
 * also gets the button view and the row position.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.CirMembersMgrItem
import com.prinorex.fansjcc.data.response.ClubAuthResp
import com.prinorex.fansjcc.databinding.ItemClubMembersMgrBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.navigation.HomePageUtils
import com.prinorex.fansjcc.session.LoginManager

class ClubMembersAdapter(
    private val dataList: MutableList<CirMembersMgrItem>,
    private val listener: MemberActionListener?
) : RecyclerView.Adapter<ClubMembersAdapter.MemberViewHolder>() {

    /**
     * Read by every bind to decide the "more" button. setAuth must run again, or rows redrawn, for
     * a change to show.
     */
    private var auth: ClubAuthResp? = null

    fun setAuth(newAuth: ClubAuthResp?) {
        auth = newAuth
        // 当权限变化时，如果有数据，刷新列表以更新所有项的“更多”按钮显示状态
        if (dataList.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    interface MemberActionListener {
        fun onItemClick(item: CirMembersMgrItem)
        fun onAvatarClick(item: CirMembersMgrItem)
        /**
         * The view is the "more" button itself. The position is the one captured when the row was
         * bound, not read again at click time.
         */
        fun onMoreClick(view: View, item: CirMembersMgrItem, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_club_members_mgr, parent, false)
        return MemberViewHolder(ItemClubMembersMgrBinding.bind(view))
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Inner so that bind can read the adapter's auth and listener.
     */
    inner class MemberViewHolder(private val binding: ItemClubMembersMgrBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CirMembersMgrItem, position: Int) {
            // 头像
            ImageLoader.load(
                binding.avatarView,
                item.avatar,
                SDDisplayHelper.dpToPx(60),
                SDDisplayHelper.dpToPx(60)
            )

            // 昵称
            binding.nameView.text = item.nickname.orEmpty()

            // 角色/禁言
            if (item.roleName != null) {
                // A non-null roleName wins, so a muted member who has a role still shows the role,
                // not the muted label.
                binding.roleView.visibility = View.VISIBLE
                binding.roleView.text = item.roleName
                binding.roleView.setTextColor(itemView.context.resources.getColor(R.color.member_role_text_normal))
            } else {
                // 无角色时：显示禁言状态或隐藏
                if (item.muteStatus == 1) {
                    binding.roleView.visibility = View.VISIBLE
                    binding.roleView.text = "已禁言"
                    binding.roleView.setTextColor(itemView.context.resources.getColor(R.color.member_role_text_muted))
                } else {
                    binding.roleView.visibility = View.GONE
                    // The normal color is reset even while hidden, because a recycled row may
                    // still carry the muted color from an earlier item.
                    binding.roleView.setTextColor(itemView.context.resources.getColor(R.color.member_role_text_normal))
                }
            }

            // 经验
            binding.expView.text = "经验值:" + (item.exp ?: 0)

            // 身份图标（membershipType 非空才显示）
            if (item.membershipType != null) {
                // The icon view is only updated for a non-null type; otherwise it is just hidden
                // and keeps whatever icon it had.
                com.prinorex.fansjcc.session.ViewBinder.bindMemberLevelIcon(binding.membershipView, item.membershipType)
                binding.membershipView.visibility = View.VISIBLE
            } else {
                binding.membershipView.visibility = View.GONE
            }

            // 更多按钮权限：
            val isSelf = LoginManager.getInstance().isCurrentUser(item.userId.toString())
            
            // role 为 0 的成员和自己不显示；isOwner 时 role 为 2 的成员也不显示
            val showMore = when {
                // The member check runs first, so an auth that passes both checks follows the
                // member rule. For a role 2 member who is not the current user, a member sees the
                // button and an owner does not. Role 0 and the current user are hidden in both
                // branches.
                HomePageUtils.isMember(auth) -> {
                    !(item.role == 0 || isSelf)
                }
                HomePageUtils.isOwner(auth) -> {
                    // The explicit role 0 test returns false, the same result the expression after
                    // it gives for role 0.
                    if (item.role == 0) false else !(item.role == 2 || isSelf)
                }
                else -> false
            }
            // Both states are set on every bind because rows are recycled.
            binding.ivMore.visibility = if (showMore) View.VISIBLE else View.GONE

            // Level 徽章
            com.prinorex.fansjcc.session.ViewBinder.bindLevelBadge(binding.levelView, item.level)

            // 点击事件
            binding.root.setOnClickListener { listener?.onItemClick(item) }
            // Listeners are set again on every bind so that recycled rows report their current
            // item rather than an earlier one.
            binding.avatarView.setOnClickListener { listener?.onAvatarClick(item) }
            binding.ivMore.setOnClickListener { listener?.onMoreClick(binding.ivMore, item, position) }
        }
    }
}
