/*
 * Binds fan-group members into RecyclerView rows, with an integer mode deciding whether the rank
 * shows, where the horizontal margins go and which trailing button appears. onCreateViewHolder
 * inflates one view binding per row, and onBindViewHolder passes the item and its position to
 * MemberViewHolder.bindItem. bindItem sets most views on both branches of each condition, so a
 * recycled row does not keep another member's state. Taps leave the adapter three ways:
 * MemberActionListener for avatar and row taps, actionCallback with a numeric action code for the
 * settings button, and itemClickCallback for the mode-3 appoint button. teamInfo is only read
 * during binding, so after replacing it, rows must be rebound before their settings buttons
 * change.
 */
package com.prinorex.fansjcc.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.TeamMemberItemBean
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.ItemFansGroupMemberBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.fetchAndShowMedal
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.ViewBinder

/**
 * items is held by reference, so role edits made by updateMemberRole are also visible in the
 * caller's list.
 */
class FansGroupMemberAdapter(
    var teamInfo: TeamMoreInfoBean?,
    private val items: List<TeamMemberItemBean>,
    private val listener: MemberActionListener?,
    private val mode: Int
) : RecyclerView.Adapter<FansGroupMemberAdapter.MemberViewHolder>() {

    // mode: 2、3 时隐藏排名；3 时显示任命小编按钮

    interface MemberActionListener {
        /**
         * Fired by a plain click on the whole row, not by a long press.
         */
        fun onItemLongClick(item: TeamMemberItemBean)
        /**
         * Fired when the avatar image is tapped.
         */
        fun onItemClick(item: TeamMemberItemBean)
    }

    // 回调1：(TeamMemberItemBean, position, action)
    var actionCallback: ((TeamMemberItemBean, Int, Int) -> Unit)? = null
    // 回调2：用于 mode==3 时"添加小编"按钮点击
    var itemClickCallback: ((TeamMemberItemBean) -> Unit)? = null

    /**
     * A null position does nothing, and an out-of-range position throws from get. Role 1 stores
     * role 1 with the deputy-leader label. Any other value, null included, stores role 0 with the
     * member label. A null context leaves roleName null. Example: updateMemberRole(4, 1, ctx)
     * marks items[4] as role 1 and redraws row 4 only.
     */
    fun updateMemberRole(position: Int?, role: Int?, context: Context?) {
        position?.let {
            if (role == 1) {
                items?.get(position)?.role = 1
                items?.get(position)?.roleName = context?.getString(R.string.role_deputy_leader)
            } else {
                items?.get(position)?.role = 0
                items?.get(position)?.roleName = context?.getString(R.string.role_member)
            }
            // Rebinding this one row re-runs the role badge and settings-button logic against the
            // edited item.
            notifyItemChanged(position)
        }
    }


    /**
     * Inflating against the parent without attaching keeps the XML layout params, and RecyclerView
     * attaches the row itself.
     */
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding =
            ItemFansGroupMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(@NonNull holder: MemberViewHolder, position: Int) {
        // bindItem's click lambdas capture this bind-time position, so callbacks report the
        // position from the row's last bind.
        holder.bindItem(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    inner class MemberViewHolder(private val binding: ItemFansGroupMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** 根据 mode 调整按钮和 DKP 的 margin */
        private fun adjustButtonMargins() {
            // Modes 2 and 3 put 16dp on the row's side margins in bindItem and 0 here, while other
            // modes do the reverse, so the trailing edge keeps 16dp either way.
            val marginEnd = if (mode == 2 || mode == 3) 0 else SDDisplayHelper.dpToPx(16)
            val marginEndSmall = if (mode == 2 || mode == 3) 0 else SDDisplayHelper.dpToPx(16)

            // btn_member_setting
            val settingParams = binding.btnMemberSetting.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            settingParams.marginEnd = marginEnd
            // Assigning the params back is what requests a new layout; mutating them alone would
            // not.
            binding.btnMemberSetting.layoutParams = settingParams

            // btn_appoint_editor
            val appointParams = binding.btnAppointEditor.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            appointParams.marginEnd = marginEnd
            binding.btnAppointEditor.layoutParams = appointParams

            // tv_member_dkp 的 goneEndMargin
            val dkpParams = binding.tvMemberDkp.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            // goneEndMargin only takes effect while DKP's end target is GONE, for example when the
            // settings button is hidden.
            dkpParams.goneEndMargin = marginEndSmall
            binding.tvMemberDkp.layoutParams = dkpParams
        }

        /** 设置头像的尺寸 */
        private fun setAvatarSize(hasDecoration: Boolean) {
            // The avatar shrinks from 56dp to 44dp when a frame is drawn around it, which leaves
            // room for the frame.
            val targetSize = SDDisplayHelper.dpToPx(if (hasDecoration) 44 else 56)
            val params = binding.ivAvatar.layoutParams
            params.width = targetSize
            params.height = targetSize
            binding.ivAvatar.layoutParams = params
        }

        fun bindItem(item: TeamMemberItemBean, position: Int) {
            // A null rank is shown as 0.
            binding.tvRank.text =  item.rankNum?.toString() ?: "0"

            // Ranks 1 to 3 get their own colours, and everything else, null included, gets the
            // normal colour. The colour is set on every bind so a recycled row does not keep a
            // top-three colour.
            when(item.rankNum){
                1-> {
                    binding.tvRank.setTextColor(binding.root.context.getColor(R.color.rank_first))
                }
                2-> {
                    binding.tvRank.setTextColor(binding.root.context.getColor(R.color.rank_second))
                }
                3-> {
                    binding.tvRank.setTextColor(binding.root.context.getColor(R.color.rank_third))
                }
                else-> {
                    binding.tvRank.setTextColor(binding.root.context.getColor(R.color.rank_normal))
                }
            }

            if (mode == 2 || mode == 3) {
                binding.tvRank?.visibility = View.GONE

                // Row params inside RecyclerView extend MarginLayoutParams, so the cast holds.
                // Reassigning them applies the new margins.
                itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = SDDisplayHelper.dpToPx(16)
                    rightMargin = SDDisplayHelper.dpToPx(16)
                }
            } else {
                binding.tvRank?.visibility = View.VISIBLE

                itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 0
                    rightMargin = 0
                }
            }

            // ---- 昵称 ----
            binding.tvNickname.text = item.nickname ?: ""

            // Gold is cleared first, so only membershipType 301 or 3 turns it on for this row.
            binding.tvNickname.setGold(false)
            if (item.membershipType != null) {
                when (item.membershipType) {
                    301 ->{
                        binding.tvNickname.setGold(true)
                    }
                    3 ->{
                        binding.tvNickname.setGold(true)
                    }
                }
            }


            // ---- 角色标识 ----
            if (item.isGroupLeaderMember()) {
                binding.tvMemberRole.visibility = View.VISIBLE
                // The stored roleName wins, and the fixed label is used only when it is null.
                binding.tvMemberRole.text = item.roleName ?: "团长"
                binding.tvMemberRole.setBackgroundColor(binding.root.context.getColor(R.color.role_leader_bg))
            } else if (item.isDeputyLeaderMember()) {
                binding.tvMemberRole.visibility = View.VISIBLE
                binding.tvMemberRole.text = item.roleName ?: "副团长"
                binding.tvMemberRole.setBackgroundColor(binding.root.context.getColor(R.color.role_deputy_bg))
            } else {
                binding.tvMemberRole.visibility = View.GONE
            }

            // ---- 等级 ----
            ViewBinder.bindLevelBadge(binding.tvLevel, item.level)

            // ---- 剪贴簿小编标签 ----
            ViewBinder.bindUnreadBadge(binding.tvScrapbookEditorTag, item.isScrapbookEditorMember())

            // ---- 会员等级图标 ----
            if (item.membershipType != null) {
                // Any non-null membership type shows an icon, and the type is passed through as
                // is.
                ViewBinder.bindMemberLevelIcon(binding.ivMemberLevel, item.membershipType)
                binding.ivMemberLevel.visibility = View.VISIBLE
            } else {
                binding.ivMemberLevel.visibility = View.GONE
            }

            // ---- DKP ----
            binding.tvMemberDkp.text = NumberFormatter.formatWithWanSuffix(item.dkp, 100, "", false)
            // Only mode 3 draws a leading icon beside the DKP value, with 2dp padding. Other modes
            // clear all compound drawables.
            if(mode == 3){
                val drawable =binding.root.context.getDrawable(R.drawable.ic_member_dkp)
                binding.tvMemberDkp.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
                binding.tvMemberDkp?.compoundDrawablePadding = SDDisplayHelper.dpToPx(2)
            }else{
                binding.tvMemberDkp.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
            }

            // ---- 头像框 ----
            val frameList = item.usingDecorationList?.filterNotNull()?.filter { it.decorationType == 1 }
            // Frames are the decorations of type 1, with null entries dropped, and only the first
            // frame is loaded. Example: [null, type 2, type 1 with image A, type 1 with image B]
            // shows the frame with A and a 44dp avatar.
            val hasAvatarInfo = !frameList.isNullOrEmpty()
            if(hasAvatarInfo) {
                binding.ivDecoration.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.ivDecoration, frameList?.firstOrNull()?.decorationImageUrl)
            }else{
                binding.ivDecoration.visibility = View.GONE
            }
            // 根据是否有头像框动态调整头像尺寸
            setAvatarSize(hasAvatarInfo)
            // Same size rule as setAvatarSize, passed to the loader as the target dimensions. The
            // two must stay equal.
            val avatarSize = SDDisplayHelper.dpToPx(if (hasAvatarInfo) 44 else 56)
            ImageLoader.loadAvatar(binding.ivAvatar, item.avatar, avatarSize, avatarSize)

            binding.ivAvatar.setOnClickListener {
                listener?.onItemClick(item)
            }

            // Several branches below show or hide the button without setting a listener, so the
            // previous row's listener is cleared first.
            binding.btnMemberSetting.setOnClickListener(null)
            // Logs the viewer's role and this item's id and role name on every bind.
            LogUtils.dTag("FansGroupMemberAdapter",
                "role = ${teamInfo?.myRole}  ${item.userId?.toString()}  ${item.roleName}")

            // mode 3 下点击"添加小编"按钮
            if (mode == 3) {
                binding.btnMemberSetting.visibility = View.GONE
                if (!item.isGroupLeaderMember()) {
                    binding.btnAppointEditor.visibility = View.VISIBLE
                    // 动态切换：小编按钮显示在最右侧，DKP 向左移
                    val dkpParams = binding.tvMemberDkp.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    // Sets the DKP end to the appoint button's start. The -1 unsets the parent-end
                    // constraint so the two do not conflict.
                    dkpParams.endToStart = binding.btnAppointEditor.id
                    dkpParams.endToEnd = -1
                    binding.btnAppointEditor.setThrottledClick {
                        itemClickCallback?.invoke(item)
                    }
                } else {
                    binding.btnAppointEditor.visibility = View.GONE
                    binding.btnAppointEditor.setOnClickListener(null)
                    // DKP 锚定到父布局末端
                    val dkpParams = binding.tvMemberDkp.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    dkpParams.endToStart = -1
                    // Here -1 unsets the start-of-button anchor, and 0 is the parent id, so DKP
                    // sits at the parent end.
                    dkpParams.endToEnd = 0
                }
            } else {
                binding.btnAppointEditor.visibility = View.GONE
                // DKP 锚定到设置按钮左侧
                val dkpParams = binding.tvMemberDkp.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                // With the settings button GONE, the goneEndMargin from adjustButtonMargins keeps
                // DKP off the edge.
                dkpParams.endToStart = binding.btnMemberSetting.id
                dkpParams.endToEnd = -1
                val userInfoHolder = UserInfoHolder.getInstance().userInfo
                // When offAccount is 1, the viewer's own row gets no button. Rows with role 0 or 1
                // get one that sends action 5, and other roles get none.
                if(userInfoHolder?.offAccount == 1){
                    if(LoginManager.getInstance().isCurrentUser(item.userId?.toString())){
                        binding.btnMemberSetting.visibility = View.GONE
                    }else{
                        when(item.role){
                            0,1->{
                                binding.btnMemberSetting.visibility = View.VISIBLE
                                binding.btnMemberSetting.setOnClickListener { actionCallback?.invoke(item, position, 5) }
                            }
                            else->{
                                binding.btnMemberSetting.visibility = View.GONE
                            }
                        }
                    }
                }else {
                    // Otherwise, myRole 2 shows the button on every row except the viewer's own
                    // and sends action 1. myRole 1 is handled below. Any other value, including a
                    // null teamInfo, shows it only on the viewer's own row and sends action 4.
                    when (teamInfo?.myRole) {
                        2 -> {
                            if (LoginManager.getInstance().isCurrentUser(item.userId?.toString())) {
                                binding.btnMemberSetting.visibility = View.GONE
                            } else {
                                binding.btnMemberSetting.visibility = View.VISIBLE
                                binding.btnMemberSetting.setOnClickListener { actionCallback?.invoke(item, position, 1) }
                            }
                        }

                        1 -> {
                            // Under myRole 1, rows with role 1 or 2 show the button only when they
                            // are the viewer's own, and all other roles always show it.
                            when (item.role) {
                                1 -> {
                                    if (LoginManager.getInstance().isCurrentUser(item.userId?.toString())) {
                                        binding.btnMemberSetting.visibility = View.VISIBLE
                                    } else {
                                        binding.btnMemberSetting.visibility = View.GONE
                                    }
                                }

                                2 -> {
                                    if (LoginManager.getInstance().isCurrentUser(item.userId?.toString())) {
                                        binding.btnMemberSetting.visibility = View.VISIBLE
                                    } else {
                                        binding.btnMemberSetting.visibility = View.GONE
                                    }
                                }

                                else -> {
                                    binding.btnMemberSetting.visibility = View.VISIBLE
                                }
                            }
                            // The listener is attached only when the button is visible. Hidden
                            // rows keep the null listener set earlier. Example: another member
                            // with role 0 gets a visible button whose click sends action 3.
                            if (binding.btnMemberSetting.visibility == View.VISIBLE) {
                                binding.btnMemberSetting.setOnClickListener {
                                    if (LoginManager.getInstance().isCurrentUser(item.userId?.toString())) {
                                        actionCallback?.invoke(item, position, 2)
                                    } else {
                                        actionCallback?.invoke(item, position, 3)
                                    }
                                }
                            }
                        }

                        else -> {
                            if (LoginManager.getInstance().isCurrentUser(item.userId?.toString())) {
                                binding.btnMemberSetting.visibility = View.VISIBLE
                                binding.btnMemberSetting.setOnClickListener { actionCallback?.invoke(item, position, 4) }
                            } else {
                                binding.btnMemberSetting.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // 设置点击事件，处理列表项的点击行为
            binding.root.setOnClickListener { listener?.onItemLongClick(item) }

            // ---- 勋章信息 ----
            val allMedalList = item.usingDecorationList?.filterNotNull()?.filter { it.decorationType == 2 }
            // Medals are the decorations of type 2, and only the first one is displayed.
            if(allMedalList != null&& allMedalList.isNotEmpty()){
                binding.llMedal.visibility =View.VISIBLE
                binding.tvMedal.text = allMedalList.firstOrNull()?.decorationAlias
                ImageLoader.loadImage(binding.ivMedal,allMedalList.firstOrNull()?.decorationImageUrl)
                // A null, empty or malformed colour string makes parseColor throw, so the catch
                // substitutes a fixed colour.
                val color = try {
                    Color.parseColor(allMedalList.firstOrNull()?.decorationColor)
                } catch (e: Exception) {
                    Color.parseColor("#D14DED")
                }
                // The medal label gets a rounded 1dp outline with no fill, in the same colour as
                // its text.
                val bg = GradientDrawable().apply {
                    cornerRadius = SDDisplayHelper.dpToPx(4).toFloat()
                    setStroke(SDDisplayHelper.dpToPx(1), color)
                }
                binding.tvMedal.background = bg
                binding.tvMedal.setTextColor(color)
                // Tapping passes the first medal's decoration id and celebrity id to
                // fetchAndShowMedal.
                binding.llMedal.setThrottledClick {
                    allMedalList.firstOrNull()?.let { medal ->
                        fetchAndShowMedal(medal.decorationId, medal.celebrityId, true)
                    }
                }
            }else{
                binding.llMedal.visibility =View.GONE
            }
            // The medal frame view is hidden on every bind.
            binding.ivMedalFrame.visibility = View.GONE

            // Runs on every bind, after the branches above have set the button visibility.
            adjustButtonMargins()

            // ---- 角色、勋章、小编标签都隐藏时，隐藏该视图 ----
            val allIconsHidden = binding.tvMemberRole.visibility == View.GONE
                    && binding.llMedal.visibility == View.GONE
                    && binding.tvScrapbookEditorTag.visibility == View.GONE
            // This reads the visibility left by the role, medal and editor-tag steps above, so it
            // has to stay after them. ivBadge shows whenever at least one of the three is visible.
            binding.ivBadge.visibility = if (allIconsHidden) View.GONE else View.VISIBLE


        }
    }
}
