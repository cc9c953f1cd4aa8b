package com.prinorex.fansjcc.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.databinding.ActivityVersionBinding
import com.prinorex.fansjcc.toast.AppInfo
import com.prinorex.fansjcc.toast.Navigator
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
            // No extras are passed, because the page reads the version itself in initData2.
            context.startActivity(Intent(context, VersionActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.versionText.setOnClickListener {
            // Tapping the version text hands this activity to Navigator's task manager, and the
            // page itself is not finished here.
            Navigator.instance.manager().finishTask(this@VersionActivity)
        }
    }

    override fun initListener() {
    }

    override fun initData2() {
        binding.updateText.text = AppInfo.getVersionName(this@VersionActivity)
    }
}
