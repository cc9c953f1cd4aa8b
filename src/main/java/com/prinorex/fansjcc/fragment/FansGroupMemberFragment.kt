/*
 * Hosts the member list for one fans group. It reads the group id from its arguments and places a
 * TeamMemberListFragment for that id into its container. The search row opens the
 * member-management activity, and the question icon shows a notice dialog.
 */
package com.prinorex.fansjcc.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.teams.FansTeamMembersMgrActivity
import com.prinorex.fansjcc.databinding.FragmentFansGroupMemberBinding
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.viewmodel.FansTeamDetailViewModel

class FansGroupMemberFragment : BaseVMFragment<FragmentFansGroupMemberBinding, FansTeamDetailViewModel>() {

    /**
     * Read lazily from the arguments built by newInstance; 0 when the arguments or the key are
     * absent.
     */
    private val groupId: Long by lazy { arguments?.getLong(ARG_GROUP_ID, 0L) ?: 0L }
    private var memberListFragment: TeamMemberListFragment? = null

    override fun isSharedViewModel(): Boolean = true

    override fun initView(view: View) {
        LogUtils.dTag("@@", "FansGroupMemberFragment")
        setupMemberList()
        // 搜索按钮点击事件
        binding.lySearch.setThrottledClick{
            FansTeamMembersMgrActivity.start(requireContext(), groupId)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivQa.setThrottledClick{
            DialogHelper2.showNoticeDialog(requireContext(), getString(R.string.fans_group_member_qa_tip))
        }
    }

    private fun setupMemberList() {
        // Each run of initView puts a new child fragment in the container, and this field always
        // points at the latest one.
        memberListFragment = TeamMemberListFragment.create(groupId)
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, memberListFragment!!)
            .commit()
    }

    /** 延迟刷新成员列表 */
    fun refreshMemberListLater() {
        // Posting on the container defers the refresh to a later main-thread pass instead of
        // running it during the caller's current work.
        binding?.fragmentContainer?.post {
            memberListFragment?.refreshList()
        }
    }

    companion object {
        private const val ARG_GROUP_ID = "group_id"

        fun newInstance(groupId: Long): FansGroupMemberFragment {
            return FansGroupMemberFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_GROUP_ID, groupId)
                }
            }
        }
    }
}
