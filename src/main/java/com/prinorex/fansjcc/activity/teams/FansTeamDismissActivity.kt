/*
 * Shows a fan team's dismissal state and lets the user start or cancel a dismissal. The group id
 * arrives as an intent extra and is stored on the view model, which loads the team details. An
 * observer redraws the action text and countdown each time those details arrive, and caches them
 * in teamInfo. A tap on the action text checks the cached status to choose the dialog. Confirming
 * a dialog sends a dissolve or cancel request for the same id, and when the countdown ends the
 * main screen opens on its fan-group tab.
 */
package com.prinorex.fansjcc.activity.teams

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.CountDownTextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.ActivityTeamDismissBinding
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.viewmodel.TeamDismissViewModel

class FansTeamDismissActivity :
    BaseVMActivity<ActivityTeamDismissBinding, TeamDismissViewModel>() {

    companion object {
        /**
         * initView reads this extra with a default of 0, and that default is used when no long
         * value is found under the key.
         */
        fun start(context: Context, groupID: Long?) {
            val intent = Intent(context, FansTeamDismissActivity::class.java).apply {
                putExtra("group_id", groupID)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Holds the latest details from the observer. The click handler reads it, so a tap before the
     * first load matches no branch and does nothing.
     */
    var teamInfo: TeamMoreInfoBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        // initData and both dialog listeners read viewModel.groupId, so it is stored on the view
        // model here rather than in a local.
        viewModel.groupId = intent.getLongExtra("group_id", 0L)
        binding.titleBar.setTitle(getString(R.string.fans_team_dismiss_title))
    }

    override fun initData() {
        viewModel.getTeamMoreInfo(viewModel.groupId)
    }

    override fun initListener() {
        viewModel.teamMoreInfoLive.observe(this) { groupInfo ->
            this.teamInfo = groupInfo
            if (groupInfo != null && groupInfo.status == 2) {// 解散中
                binding.actionText.text = getString(R.string.fans_team_cancel_dismiss)
                binding.countDownView.visibility = View.VISIBLE
                // If dismissExpireValue is null, the countdown view is shown but is never started.
                groupInfo.dismissExpireValue?.toLong()?.let { left ->
                    binding.countDownView.setDuration(left).setOnCountDownFinishListener(
                        MineTabFinishListener(this)
                    ).start()
                }
            } else if (groupInfo != null && groupInfo.status == 0) {// 正常的
                binding.countDownView.visibility = View.GONE
                binding.actionText.text = getString(R.string.fans_team_dismiss)
            } else {
                binding.countDownView.visibility = View.GONE
                binding.actionText.visibility = View.GONE
            }
        }

        binding.actionText.setThrottledClick {
            // The status checks here match the observer's branches. Status 2 offers cancelling,
            // status 0 offers dissolving, and any other status ignores the tap.
            if (teamInfo?.status == 2) {// 解散中
                DialogHelper2.showChoiceDialog(
                    this,
                    getString(R.string.fans_team_cancel_dismiss_tip),
                    CancelDismissDialogListener(this)
                )
            } else if (teamInfo?.status == 0) {
                DialogHelper2.showConfirmDialog(this, DissolveDialogListener(this))
            }
        }
    }

    class MineTabFinishListener(private val activity: FansTeamDismissActivity) :
        CountDownTextView.OnCountDownFinishListener {
        /**
         * MainActivity is given tab index 3 and the fan-group sub tab. This activity is not
         * finished here.
         */
        override fun onFinish() {
            val intent = Intent(activity, MainActivity::class.java).apply {
                putExtra("target_tab", 3)
                putExtra("target_tab_sub_tab", MainMineFragment.TAB_FAN_GROUP)
            }
            activity.startActivity(intent)
        }
    }

    class DissolveDialogListener(private val activity: FansTeamDismissActivity) :
        DialogCallback {
        /**
         * The dialog is closed before the request is sent, using the groupId stored in initView.
         */
        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
            activity.viewModel.dissolveFansTeam(activity.viewModel.groupId)
        }

        override fun onCancel(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }

    class CancelDismissDialogListener(private val activity: FansTeamDismissActivity) :
        DialogCallback {
        /**
         * This follows the same order as the dissolve listener, closing the dialog first and then
         * asking the view model to cancel the pending dismissal.
         */
        override fun onConfirm(dialog: Dialog?) {
            dialog?.dismiss()
            activity.viewModel.cancelDissolveFansTeam(activity.viewModel.groupId)
        }

        override fun onCancel(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }
}
