/*
 * Shows a team's management screen for the group id passed to start, and sends each row to a
 * follow-up screen. initView reads the id and loads the team info, and onResume loads it again, so
 * coming back from any sub-screen refreshes the rows. The info observer keeps the latest bean in
 * mGroupInfo. The join-condition row needs that bean before it can open its dialog. After any
 * join-setting update, the info is loaded once more.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.ActivityTeamMgrBinding
import com.prinorex.fansjcc.dialog.team.EnterTeamConditionDialog
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.viewmodel.TeamMgrViewModel

class FansTeamMgrActivity :
    BaseVMActivity<ActivityTeamMgrBinding, TeamMgrViewModel>(){

    /**
     * Stays 0 when the intent has no id; the approval row checks for this.
     */
    private var groupId: Long =0
    private var mGroupInfo: TeamMoreInfoBean? = null

    companion object {
        fun start(context: Context, groupId: Long) {
            val intent = Intent(context, FansTeamMgrActivity::class.java)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }


    override fun initData() {
    }

    override fun initListener() {
        // Null info hides the red dot and blanks both texts, because both mapping functions return
        // an empty string for null.
        viewModel.teamMoreInfoLive.observe(this, Observer { info ->
            this.mGroupInfo = info
            // 设置未处理申请小红点
            binding.actionText.visibility = if (info != null && info.hasApplicationNotProcessed == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            var joinText = joinPermissionText(info?.joinPermission)
            binding.firstText.text = joinText
            binding.secondText.text = statusText(info?.status)
        })
        // Reloads whatever the result is, so the row always shows the join setting the server now
        // holds.
        viewModel.updateRes.observe(this) { success ->
            viewModel.getTeamMoreInfo(groupId)
        }

        binding.firstLayout.setThrottledClick {
            // Without a group id the approval list is not opened and a toast is shown instead.
            if (groupId != 0L) {
                FansTeamMemberApproveListActivity.start(this, groupId)
            } else {
                Toast.makeText(this, getString(R.string.tj), Toast.LENGTH_SHORT).show()
            }
        }

        binding.secondLayout.setThrottledClick {
            // Does nothing until the first info has arrived.
            mGroupInfo?.let { info ->
                val dialog = EnterTeamConditionDialog.newInstance(info.joinPermission)
                // The chosen type is sent as the new join permission; the updateRes observer then
                // reloads the info.
                dialog.onSelected = { type ->
                    viewModel.updateGroupJoin(groupId, type)
                }
                dialog.show(supportFragmentManager, "EnterTeamConditionDialog")
            }
        }

        binding.fifthLayout.setThrottledClick {
            FansTeamSendMsgActivity.start(this, groupId)
        }

        binding.fourthLayout.setThrottledClick {
            CreateOrUpdateFansTeamActivity.Launcher.start(this, true, null, groupId)
        }
        //解散铁粉团
        binding.thirdLayout.setThrottledClick {
            FansTeamDismissActivity.start(this, groupId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        groupId = intent.getLongExtra("group_id", 0)
        binding.titleBar.setTitle(getString(R.string.Xi))
        viewModel.getTeamMoreInfo(groupId)
    }

    /**
     * Maps join permission codes 0, 1 and 2 to labels; any other value, including null, gives an
     * empty string.
     */
    fun joinPermissionText(permission: Int?): String {
        return when (permission) {
            0 -> getString(R.string.wj)
            1 -> getString(R.string.uj)
            2 -> getString(R.string.vj)
            else -> ""
        }
    }

    /**
     * Only statuses 1 and 2 have labels; anything else, or null, gives an empty string.
     */
    fun statusText(status: Int?): String {
        return when (status) {
            2 -> getString(R.string.Pi)
            1 -> getString(R.string.Si)
            else -> ""
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getTeamMoreInfo(groupId)
    }
}
