/*
 * Shows an update prompt as a themed overlay activity whose window fills the screen while a 256dp
 * card sits centered on it. Tapping the backdrop or the secondary text only finishes the page. The
 * primary text first asks the Navigator's manager to finish the task for this activity, then
 * finishes the page.
 */
package com.prinorex.fansjcc.activity

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dataeye.base.ui.BaseActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityUpdateOverlayBinding
import com.prinorex.fansjcc.toast.Navigator

/**
 * @ClassName UpdateOverlayActivity
 * @Description 去升级 - 悬浮弹窗
 */
class UpdateOverlayActivity : BaseActivity<ActivityUpdateOverlayBinding>() {

    /** 设置页面主题 */
    override fun preCreate() {
        setTheme(R.style.UpdateOverlayTheme)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * @fun 初始化页面
     * @param savedInstanceState Bundle? 状态恢复数据
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 窗口铺满全屏
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 设置弹窗宽度为 256dp，高度自适应内容，居中显示
        val dp_256 = SDDisplayHelper.dpToPx(256)
        // The cast requires dialogLayout's parent to be a FrameLayout; with any other parent, this
        // line throws ClassCastException.
        val dialogParams = binding.dialogLayout.getLayoutParams() as FrameLayout.LayoutParams
        dialogParams.width = dp_256
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogParams.gravity = Gravity.CENTER
        binding.dialogLayout.setLayoutParams(dialogParams)

        // 点击外部区域关闭弹窗
        binding.overlayFrame.setOnClickListener {
            finish()
        }

        // 拦截点击事件，防止穿透到外部关闭区域
        binding.dialogLayout.setOnClickListener {
        }

        // 取消按钮 - 仅关闭弹窗
        binding.secondaryText.setOnClickListener {
            finish()
        }

        // 确认按钮 - 交给 Navigator 处理后关闭弹窗
        binding.primaryText.setOnClickListener {
            // The Navigator handles this activity first, and the finish() that follows closes the
            // overlay whatever finishTask did.
            Navigator.instance.manager().finishTask(this@UpdateOverlayActivity)
            finish()
        }
    }
}
