/*
 * Serves as a menu for managing one celebrity's club. Each row launches a sub-screen with the id
 * received at start, and a badge on the fourth row reflects the view model's new-message flag.
 * initData reads the id and requests the flag only when the id is non-empty. initListener shows
 * textFourth for true and hides it for false or null.
 */
package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityClubManagementBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.viewmodel.ClubManagementViewModel

class ClubManagementActivity : BaseVMActivity<ActivityClubManagementBinding, ClubManagementViewModel>() {



    companion object {
        private const val EXTRA_CELEBRITY_ID = "celebrity_id"

        fun start(context: Context, celebrityId: String) {
            val intent = Intent(context, ClubManagementActivity::class.java)
            intent.putExtra(EXTRA_CELEBRITY_ID, celebrityId)
            context.startActivity(intent)
        }
    }

    /**
     * Empty when the intent had no extra; the rows still launch their screens with the empty id.
     */
    private var celebrityId: String = ""

    override fun initData() {
        celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID).orEmpty()
        if (celebrityId.isNotEmpty()) {
            viewModel.isHasNewMsg(celebrityId)
        }
    }

    override fun initListener() {
        viewModel.hasNewMsg.observe(this) { hasNewMsg ->
            if (hasNewMsg == true) {
                binding.textFourth.visibility = View.VISIBLE
            } else {
                binding.textFourth.visibility = View.GONE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutSecond.setOnClickListener {
            ClubMembersMgrActivity.start(this, celebrityId)
        }

        binding.layoutThird.setOnClickListener {
            AssistantTeamActivity.launch(this,celebrityId)
        }

        binding.layoutFourth.setOnClickListener {
            ClubPostsMgrActivity.start(this,celebrityId)
        }

        //打开问号页面
        binding.layoutFifth.setThrottledClick {
            // Opens UrlConfig.teamManagerRulesUrl in the shared web view screen, titled with
            // R.string.p7; unlike the other rows this one uses setThrottledClick.
            CommonWebViewActivity.start(this, getString(R.string.p7), UrlConfig.teamManagerRulesUrl)
        }

        binding.layoutFirst.setOnClickListener {
            ClubBlackListMgrActivity.start(this, celebrityId)
        }
    }

}
