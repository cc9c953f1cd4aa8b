/*
 * Lets the user write a title and content and send them as a message to the group whose id came
 * from start. Send rejects a blank title or blank content with a toast. Otherwise it passes the id
 * as a string, plus both texts, to the view model. The screen closes only when the result is true.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityTeamMsgBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.TeamMsgViewModel

class FansTeamSendMsgActivity : BaseVMActivity<ActivityTeamMsgBinding, TeamMsgViewModel>(){

    /**
     * Defaults to 0 when the intent has no id, and is then sent as "0".
     */
    private var groupId: Long =0

    companion object {
        fun start(context: Context, groupId: Long) {
            val intent = Intent(context, FansTeamSendMsgActivity::class.java)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }


    override fun initData() {
    }

    override fun initListener() {
        // A false result keeps the screen open with the input intact.
        viewModel.updateRes.observe(this, Observer { success ->
            if (success) {
                finish()
            }
        })

        binding.sendText.setThrottledClick {
            val title = binding.secondInput.text
            val content = binding.firstInput.text
            // trim ignores whitespace, so a title of only spaces counts as empty and is checked
            // before the content.
            if (title.trim().isEmpty()) {
                ToastUtils2.showShort(getString(R.string.Qj))
                return@setThrottledClick
            }
            if (content.trim().isEmpty()) {
                ToastUtils2.showShort(getString(R.string.Pj))
                return@setThrottledClick
            }
            viewModel.sendGroupMessage(groupId.toString(), title?.toString(), content?.toString())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        groupId = intent.getLongExtra("group_id", 0)
        binding.titleBar.setTitle(getString(R.string.Yi))
    }
}
