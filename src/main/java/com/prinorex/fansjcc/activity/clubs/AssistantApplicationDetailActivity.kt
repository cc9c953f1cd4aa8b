/*
 * Shows one membership application to a manager and lets them approve or reject it. initData reads
 * the application id from the launching intent and asks the view model to fetch its detail. When
 * the applyDetail LiveData emits, bindDetail stores the response and fills the views. Each button
 * then sends an audit with status 1 (approve) or 2 (reject), and on success returns RESULT_OK with
 * that status and the application id before closing.
 */
package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ApplyDetailResponse
import com.prinorex.fansjcc.databinding.ActivityAssistantApplicationDetailBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.AssistantApplicationDetailViewModel

/**
 * 团队申请详情（管理员审批页面）：展示申请人信息及申请详情，并支持管理员同意/拒绝操作。
 *
 * 页面元素：
 * - actionButton：拒绝申请
 * - footerText：同意申请
 */
class AssistantApplicationDetailActivity : BaseVMActivity<ActivityAssistantApplicationDetailBinding, AssistantApplicationDetailViewModel>() {

    /**
     * Last detail passed to bindDetail. It stays null until the first fetch arrives, and both
     * button handlers check it before sending an audit.
     */
    private var applyDetail: ApplyDetailResponse? = null
    private var celebrityId: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        val applyId = intent.getLongExtra("applyId", 0L)
        celebrityId = intent.getStringExtra("celebrityId")
        // 0 is also the default when the extra is absent, so a missing id shows a toast and closes
        // the screen without fetching.
        if (applyId == 0L) {
            ToastUtils2.showShort("缺少申请ID")
            finish()
            return
        }
        viewModel.fetchApplyDetail(applyId)
    }

    override fun initListener() {
        // Null emissions are skipped, so a null value leaves the previously bound detail on
        // screen.
        viewModel.applyDetail.observe(this) {
            it?.let { detail -> bindDetail(detail) }
        }

        viewModel.applyDetailErr.observe(this) {
            if (it != null) {
                ToastUtils2.showShort(it)
            }
        }

        // 同意
        binding.footerText.setOnClickListener {
            // The local copy is a stable non-null value for the callback below to capture, even if
            // applyDetail is replaced while the request is running.
            val detail = applyDetail
            if (detail == null) {
                ToastUtils2.showShort("数据未加载完成，请稍后重试")
                return@setOnClickListener
            }
            showLoading()
            // Status 1 means approve. The same number goes back to the caller as audit_status.
            viewModel.auditApplication(
                detail.applyId,
                1,
                object : BaseCallBack<Void>() {
                    override fun onFailed(code: Int, msg: String?) {
                        dismissLoading {
                            // Uses the server message when one is given, otherwise a generic
                            // failure text.
                            ToastUtils2.showShort(msg ?: "操作失败，请稍后再试")
                        }
                    }

                    override fun onSuccess3(data: Void?) {
                        // The result is set and the activity finished inside the block passed to
                        // dismissLoading, so the caller receives RESULT_OK with audit_status 1 and
                        // this applyId.
                        dismissLoading {
                            ToastUtils2.showShort("已同意该申请")
                            val resultIntent = Intent()
                            resultIntent.putExtra("audit_status", 1)
                            resultIntent.putExtra("applyId", detail.applyId)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            )
        }

        // 拒绝
        binding.actionButton.setOnClickListener {
            val detail = applyDetail
            if (detail == null) {
                ToastUtils2.showShort("数据未加载完成，请稍后重试")
                return@setOnClickListener
            }
            showLoading()
            // Same flow as approval, but with status 2, which is also returned as audit_status 2
            // on success.
            viewModel.auditApplication(
                detail.applyId,
                2,
                object : BaseCallBack<Void>() {
                    override fun onFailed(code: Int, msg: String?) {
                        dismissLoading {
                            ToastUtils2.showShort(msg ?: "操作失败，请稍后再试")
                        }
                    }

                    override fun onSuccess3(data: Void?) {
                        dismissLoading {
                            ToastUtils2.showShort("已拒绝该申请")
                            val resultIntent = Intent()
                            resultIntent.putExtra("audit_status", 2)
                            resultIntent.putExtra("applyId", detail.applyId)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            )
        }
    }

    fun bindDetail(these: ApplyDetailResponse) {
        // Stored before any view is filled, so the approve and reject guards pass once a detail
        // has arrived.
        applyDetail = these
        // Used only for null string fields. Numeric fields are interpolated directly and show
        // their value even when it is 0.
        val placeholder = "-"
        // 头像
        ImageLoader.load(binding.icon1, these.avatar)

        // 昵称、申请岗位
        binding.nameText.text = these.nickname ?: placeholder
        binding.dateText.text = these.applyRoleName ?: placeholder

        // 会员类型图标
        ViewBinder.bindMemberLevelIcon(binding.icon2, these.membershipType)

        // 等级徽标
        ViewBinder.bindLevelBadge(binding.priceText, these.level)

        // 经验值
        binding.statusText.text = "经验值: ${these.exp}"

        // 等级
        binding.item3.setLabel(getString(R.string.e0))
        binding.item3.setValue(these.levelName ?: placeholder)

        // 经验进度
        binding.item2.setLabel(getString(R.string.d0))
        // Shown as current over maximum, for example exp 120 and currentLevelMaxExp 200 give
        // "120/200".
        binding.item2.setValue("${these.exp}/${these.currentLevelMaxExp}")

        // 申请时间
        binding.item1.setLabel(getString(R.string.c0))
        binding.item1.setValue(these.applyTime ?: placeholder)

        // 关注天数
        binding.item4.setLabel(getString(R.string.f0))
        binding.item4.setValue("${these.followDay}天")

        // 连续签到
        binding.item7.setLabel(getString(R.string.i0))
        binding.item7.setValue("${these.continuousCheckinDays}天")

        // 发帖数
        binding.item6.setLabel(getString(R.string.h0))
        binding.item6.setValue("${these.postCount}条")

        // 互动次数
        binding.item5.setLabel(getString(R.string.g0))
        binding.item5.setValue("${these.interactTimes}次")
    }

    companion object {
        /**
         * The extra keys match those read in initData, where a missing or 0 applyId makes the
         * screen close immediately.
         */
        fun createIntent(context: Context, applyId: Long?, celebrityId: String): Intent {
            return Intent(context, AssistantApplicationDetailActivity::class.java).apply {
                putExtra("applyId", applyId)
                putExtra("celebrityId", celebrityId)
            }
        }
    }
}
