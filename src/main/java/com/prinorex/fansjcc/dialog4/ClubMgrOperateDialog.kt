/*
 * Shows a bottom sheet of moderation actions for one circle member and forwards the chosen action
 * to listeners set by the caller. newInstance packs the member, a role and two permission flags
 * into a Bundle, and onCreate unpacks them. onCreateView inflates the binding and runs initData to
 * set labels, visibility and the appoint/revoke handler, and onViewCreated then attaches the
 * remaining click handlers. Each action dismisses the sheet and passes the member's current role,
 * mute status or blacklist flag to its listener, leaving the actual change to the caller.
 */
package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailViewModel
import com.prinorex.fansjcc.data.response.CirMembersMgrItem
import com.prinorex.fansjcc.databinding.DialogClubMgrOperateBinding
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * 成员管理操作弹窗（禁言、拉黑、任命/罢免协理人）
 */
class ClubMgrOperateDialog : BaseBottomInsetDialogFragment() {

    private var _binding: DialogClubMgrOperateBinding? = null
    /**
     * May be null, in which case every member-derived value below is null and the labels fall back
     * to their "not set" variants.
     */
    private var member: CirMembersMgrItem? = null

    /**
     * Becomes -1 when the caller passed null, because newInstance then skips the key and onCreate
     * reads it with a default of -1.
     */
    private var role: Int? = null
    /**
     * Chooses which branch initData takes; when false, only role 2 may use the sheet.
     */
    private var hasOwnerPermission: Boolean = false
    private var officialAccount: Boolean = false

    val binding get() = _binding!!

    private var callback: (() -> Unit)? = null

    private val viewModel: NewsDetailViewModel by activityViewModels()


    companion object Factory {

        fun newInstance(
            member: CirMembersMgrItem?,
            role: Int?,
            hasOwnerPermission:Boolean,
            officialAccount: Boolean
        ): ClubMgrOperateDialog {
            return ClubMgrOperateDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable("item",member)
                role?.let {
                    bundle.putInt("role", it)
                }
                bundle.putBoolean("has_owner_manage_permission", hasOwnerPermission)
                bundle.putBoolean("is_official_account", officialAccount)
                this.arguments = bundle
            }
        }
    }

    /**
     * Receives the member's current role for both appoint and revoke, so the caller must work out
     * which of the two was chosen from that value.
     */
    private var roleListener: ((Int?) ->Unit)? = null
    fun setRoleListener(roleListener: ((Int?) ->Unit)?){
        this.roleListener = roleListener
    }

    private fun onRevokeManagerClicked(view: View){
        dismiss()
        roleListener?.invoke(member?.role )
    }

    private fun onAppointManagerClicked(view: View){
        dismiss()
        roleListener?.invoke(member?.role )
    }

    private var muteStatusListener: ((Int?) ->Unit)? = null

    fun setMuteStatusListener(statusListener: ((Int?) ->Unit)?){
        this.muteStatusListener =statusListener
    }

    private fun onMuteClicked(view: View) {
        dismiss()
        // Passes the current status rather than the new one; initData treats 1 as muted when it
        // picks the unmute label.
        muteStatusListener?.invoke(member?.muteStatus)
    }

    private var blacklistListener: ((Boolean?) ->Unit)? = null
    fun setBlacklistListener(listener:((Boolean?) ->Unit)?){
        this.blacklistListener = listener
    }


    private fun onBlacklistClicked(view: View){
        dismiss()
        // The == true comparison turns a null member or flag into false, so the listener never
        // actually receives null.
        blacklistListener?.invoke(member?.isBlacklisted == true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        member = arguments?.getParcelable("item")
        // After this, role is null only when arguments itself is missing.
        role = arguments?.getInt("role", -1)
        hasOwnerPermission = arguments?.getBoolean("has_owner_manage_permission", false) ?: false
        officialAccount = arguments?.getBoolean("is_official_account", false) ?: false
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogClubMgrOperateBinding.inflate(inflater, container, false)
        // Runs before onViewCreated, so itemThree's handler, which only initData sets, is attached
        // before bindListeners attaches the others.
        initData()
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * itemFour maps to mute and itemTwo to blacklist, while itemOne and bottomView both run
     * callback; itemThree is wired in initData instead.
     */
    private fun bindListeners() {
        binding.itemFour.setOnClickListener {
            onMuteClicked(it)
        }
        binding.itemTwo.setOnClickListener {
            onBlacklistClicked(it)
        }
        binding.itemOne.setOnClickListener {
            onCallbackActionClicked(it)
        }
        binding.bottomView.setOnClickListener {
            onExtraActionClicked(it)
        }

    }

    private fun onCallbackActionClicked(view: View) {
        // When callback is null, the click only dismisses.
        callback?.invoke()
        dismiss()
    }

    private fun onExtraActionClicked(view: View) {
        callback?.invoke()
        dismiss()
    }


    /**
     * Example: with owner permission and a member whose role is 1 and muteStatus is 1, itemThree
     * reads 任命协理人 and appoints, and itemFour reads 取消禁言.
     */
    private fun initData() {

        if (hasOwnerPermission) {
            binding.itemThree.visibility = View.VISIBLE
            // 成员角色为 2 或 0 时显示罢免，否则显示任命
            if (member?.role == 2 || member?.role == 0) {
                binding.itemFour.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE
                binding.itemThree.text = "罢免协理人"
                binding.itemThree.setOnClickListener {
                    onRevokeManagerClicked(it)
                }
                if (member?.muteStatus == 1){
                    binding.itemFour.text = "取消禁言"
                } else {
                    binding.itemFour.text = "禁言"
                }
            } else {
                binding.itemFour.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE
                binding.itemThree.setOnClickListener {
                    onAppointManagerClicked(it)
                }
                binding.itemThree.text = "任命协理人"
                if (member?.muteStatus == 1){
                    binding.itemFour.text = "取消禁言"
                } else {
                    binding.itemFour.text = "禁言"
                }
            }
        } else {
            // This checks the role argument, not member.role; itemThree is hidden, so appointing
            // and revoking are unavailable.
            if (role == 2) {
                binding.itemThree.visibility = View.GONE
                if (member?.muteStatus == 1){
                    binding.itemFour.text = "取消禁言"
                } else {
                    binding.itemFour.text = "禁言"
                }
            } else {
                // Shows an error toast and dismisses for any role other than 2, including the -1
                // default.
                ToastUtils2.showShort("权限出错")
                dismiss()
            }
        }
        // Set in every branch, including the one that has just dismissed, with the label chosen
        // from the member's current blacklist state.
        binding.itemTwo.text = if (member?.isBlacklisted == true) {
            getString(R.string.remove_from_blacklist)
        } else {
            getString(R.string.add_to_blacklist)
        }

        // The divider and the blacklist item are shown whatever the permission branch.
        binding.dividerView.visibility =  View.VISIBLE
        binding.itemTwo.visibility =  View.VISIBLE
    }
}
