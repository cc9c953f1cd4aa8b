package com.prinorex.fansjcc.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.databinding.ActivityVersionBinding
import com.prinorex.fansjcc.toast.AppInfo
import com.prinorex.fansjcc.image.AppUpdater
import com.prinorex.fansjcc.viewmodel.ClubManagementViewModel

/**
 * 当前版本 页面
 */
class VersionActivity : BaseVMActivity<ActivityVersionBinding, ClubManagementViewModel>() {

    companion object {
        /**
         * 启动当前版本页面
         */
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, because the page reads the version itself in initData.
            context.startActivity(Intent(context, VersionActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.secondTextView.setOnClickListener {
            // Tapping the version row checks for an update; the page itself is not finished here.
            AppUpdater.checkAppVersionSoftPrompt(this@VersionActivity, true)
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.firstTextView.text = AppInfo.getVersionName(this@VersionActivity)
    }
}
