/*
 * Shows one decoration's details and drives its exchange and wear actions. The id arrives in the
 * launch intent, initData asks the view model for details, and the detail observer fills the text,
 * images and action button, then rebinds the button's click to that bean. A click switches
 * wearing, opens an activity link, sends the user to the main screen when DKP is short, or asks
 * before exchanging. Confirming stores the bean in pendingDecoration before the exchange request,
 * so the success observer can name it and offer to wear it.
 */
package com.prinorex.fansjcc.activity.mydressup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.data.response.DecorationDetBean
import com.prinorex.fansjcc.databinding.ActivityDressUpDetailBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.dialog2.DialogHelper2
import androidx.core.text.HtmlCompat
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.session.UrlRouter
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.session.UserSpManager
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.viewmodel.DressUpDetailViewModel
import com.prinorex.fansjcc.callback.DialogCallback

class DressUpDetailActivity : BaseVMActivity<ActivityDressUpDetailBinding, DressUpDetailViewModel>() {

    companion object {
        /**
         * The extra key must match the one initData reads; a null id ends up as an empty string
         * there, and no detail request is sent.
         */
        fun startDetail(context: Context, id: String?) {
            val intent = Intent(context, DressUpDetailActivity::class.java).apply {
                putExtra("decorationId", id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The last bean delivered by the detail observer; SwitchDressUpListener reads its id after an
     * exchange succeeds.
     */
    var decoration: DecorationDetBean? = null
    /**
     * Set by ExchangeDialogListener just before the exchange request, so the success dialog names
     * the bean that was confirmed rather than a later one.
     */
    var pendingDecoration: DecorationDetBean? = null
    private var decorationId: String = ""


    override fun initListener() {
        binding.sdTextView3.setOnClickListener {
            showShareDialog()
        }
        binding.tvDkpQa.setThrottledClickListener(0L) {
            CommonWebViewActivity.start(this, this.getString(R.string.kf), UrlConfig.dkpRuleSecondaryUrl)

        }
        binding.ivQua.setThrottledClickListener(0L) {
            CommonWebViewActivity.start(this, this.getString(R.string.kf), UrlConfig.dkpRuleSecondaryUrl)

        }
        binding.linearLayout1.setOnClickListener {
            CommonWebViewActivity.start(this, this.getString(R.string.uf), UrlConfig.dressingRulesUrl)

        }
        // Only a true result shows the dialog; false or null does nothing. Confirming it asks to
        // wear the decoration through SwitchDressUpListener.
        viewModel.mExchangeDecoLivedata.observe(this) { success ->
            if (success == true) {
                val bean = pendingDecoration
                DialogHelper2.showMessageDialog(this, this.getString(R.string.if__2,bean?.decorationName,getBadgeLabel(pendingDecoration)), SwitchDressUpListener(this))
            }
        }
        // The emitted value is ignored; the balance is read again from UserInfoHolder on each
        // emission.
        viewModel.mRefreshDkpLiveData.observe(this) {
             binding.textView2.text = "我的DKP：" + NumberFormatter.formatLongWithUnit(UserInfoHolder.getInstance().getUserInfo().dkpBalance, 100, "", false)

        }
        viewModel.mDecorationDetailLivedata.observe(this) { bean ->
            decoration = bean
            binding.textView5.text = bean?.decorationName
            // Method 3 picks a different label resource from every other method.
            if(bean?.acquisitionMethod==3){
                binding.sdTextView1.text=this.getString(R.string.lf)
            }else{
                binding.sdTextView1.text=this.getString(R.string.jf)
            }

            //描述
            binding.textView1.text = HtmlCompat.fromHtml(bean?.decorationDesc ?: "", 0)
            // A null amount counts as zero, so the price row and its divider stay hidden.
            if ((bean?.dkpAmount ?: 0L) > 0L) {
                binding.linearLayout2.visibility= android.view.View.VISIBLE
                binding.view.visibility= View.VISIBLE
            } else {
                binding.linearLayout2.visibility= View.GONE
                binding.view.visibility= View.GONE
            }
            binding.textView4.text = NumberFormatter.formatLongWithoutDecimal(bean?.dkpAmount, 100, "", false)

            //我的DKP
            if (LoginManager.getInstance().isLoggedIn()) {
                val dkpBalanceAmount = UserInfoHolder.getInstance()?.getUserInfo()?.dkpBalance
                binding.textView2.text = "我的DKP：" + NumberFormatter.formatLongWithUnit(dkpBalanceAmount, 100, "", false)
                // For a logged-in user, owned items offer a wear toggle, method 4 items offer the
                // activity, and others show either the price or a prompt to earn more, depending
                // on hasEnoughDkp.
                if (bean?.isAcquired == 1) {
                    if (bean?.isDressed==1) {
                        binding.tvNowExhange.text =this.getString(R.string.gf)
                    } else {
                        binding.tvNowExhange.text=this.getString(R.string.mf)
                    }
                } else {
                    //兑换方式：4=活动
                    val acquisitionMethod=bean?.acquisitionMethod
                    // The button is hidden when there is no activity link, matching the click
                    // handler, which refuses such items.
                    if (acquisitionMethod == 4) {
                        if (bean?.appActiveLink.isNullOrEmpty()) {
                            binding.tvNowExhange.visibility = View.GONE
                        } else {
                            binding.tvNowExhange.visibility = View.VISIBLE
                        }
                        binding.tvNowExhange.text = this.getString(R.string.rf)
                    } else {
                        if (hasEnoughDkp(bean?.dkpAmount)) {
                            binding.tvNowExhange.text = NumberFormatter.formatWithWanSuffixAlt(bean?.dkpAmount, 100, "", false) + "DKP 立即兑换"
                        } else {
                            binding.tvNowExhange.text = "DKP不足 去获取"
                        }
                    }
                }
            }else{
                // Logged-out users see no balance, and the price label is shown without any
                // balance check.
                binding.textView2.visibility= View.GONE
                val acquisitionMethod=bean?.acquisitionMethod
                if (acquisitionMethod == 4) {
                    binding.tvNowExhange.text = "参加活动"
                } else {
                    binding.tvNowExhange.text = NumberFormatter.formatWithWanSuffixAlt(bean?.dkpAmount, 100, "", false) + "DKP 立即兑换"
                }
            }

            // Type 1 shows the user's avatar beneath the decoration image; type 2 hides it. Any
            // other type loads no image.
            if (bean?.decorationType == 1) {
                binding.imageView2.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.imageView2, UserInfoHolder.getInstance()?.getUserInfo()?.avatar)
                ImageLoader.loadImage(binding.imageView3, bean.decorationImageUrl)
            } else if (bean?.decorationType == 2) {
                binding.imageView2.visibility = View.GONE
                if (bean.badgeType == 1) {
                    ImageLoader.loadImage(binding.imageView3,  bean.decorationImageUrl)
                } else if (bean.badgeType == 2) {
                    ImageLoader.loadImage(binding.imageView3,  bean.decorationImageUrl)
                }
            }
             // Runs on every detail emission, so the click handler always acts on the newest bean.
             bindExchangeButton(bean)
            binding.back.setThrottledClick { finish() }
        }
    }

    override fun initView(state: Bundle?) {
        // INVISIBLE rather than GONE keeps the space of the rule entry, so the layout does not
        // shift when the flag is unset.
        if(!UserSpManager.getInstance().isFlagSetH()){
                binding.tvDkpQa.visibility = View.INVISIBLE
                binding.ivQua.visibility = View.INVISIBLE
        }else{
                binding.tvDkpQa.visibility = View.VISIBLE
                binding.ivQua.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        decorationId = intent.getStringExtra("decorationId") ?: ""
        // With no id, no request is made, so the observer never fires and the screen stays
        // unfilled.
        if (decorationId.isNotEmpty()) {
            viewModel.getDecorationDetail(decorationId)
        }
    }

    /**
     * decorationType 1 wins over badgeType; for example, a bean with decorationType 1 and
     * badgeType 2 gets the type-1 label. Beans matching no case, or null, get the fallback text.
     */
    fun getBadgeLabel(bean: DecorationDetBean?): String {
        if (bean?.decorationType == 1) {
            return this.getString(R.string.pf)
        }
        if (bean?.badgeType == 1) {
            return this.getString(R.string.hf)
        }
        if (bean?.badgeType== 2) {
            return this.getString(R.string.qf)
        }
        return "未知"
    }

    fun bindExchangeButton(bean: DecorationDetBean?) {
        binding.tvNowExhange.setThrottledClickListener(0L) {
            // Owned items only toggle wearing: 1 is passed when already worn and 0 otherwise, and
            // no DKP is checked.
            if (bean?.isAcquired == 1) {
                if (bean?.isDressed == 1) {
                    viewModel.switchDressUp(bean.id, decorationId, 1)
                } else {
                    viewModel.switchDressUp(bean?.id, decorationId, 0)
                }
                return@setThrottledClickListener
            }
            //兑换方式：4=活动
            val acquisitionMethod=bean?.acquisitionMethod
            if (acquisitionMethod == 4) {
                if (bean?.appActiveLink.isNullOrEmpty()) {
                    ToastUtils2.showShort("活动不在进行中，无法参与")
                    return@setThrottledClickListener
                }
                // When the router cannot handle the link, a web page with decoration info opens
                // instead.
                if (!UrlRouter.getInstance().route(this, bean?.appActiveLink, null)) {
                    CommonWebViewActivity.start(this, this.getString(R.string.E1), UrlConfig.decorationInfoUrl)
                }
                return@setThrottledClickListener
            }

            // A short balance opens the main screen on tab 3 instead of an exchange dialog.
            if (!hasEnoughDkp(bean?.dkpAmount)) {
                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("target_tab", 3)
                }
                startActivity(intent)
                return@setThrottledClickListener
            }

            // The confirm dialog repeats name, label and price so the user sees the cost before
            // ExchangeDialogListener sends the request.
            DialogHelper2.showDualTextDialog(this, this.getString(R.string.F1), "兑换装扮：" + (bean?.decorationName) + " " + getBadgeLabel(bean) + "\n消耗DKP: " + NumberFormatter.formatWithWanSuffixAlt(bean?.dkpAmount, 100, "", false), ExchangeDialogListener(this, bean))
        }
    }

    /**
     * A null amount is never affordable; equality counts as enough, so an amount of 500 against a
     * balance of 500 returns true.
     */
    fun hasEnoughDkp(dkpAmount: Long?): Boolean {
        if (dkpAmount == null) {
            return false
        }
        return dkpAmount <= UserInfoHolder.getInstance().getUserInfo().dkpBalance
    }

    fun showShareDialog() {
        val shareModel = ShareUtils.buildDefaultShareContent(this)
        ShareDialog.showShareDialog(supportFragmentManager, shareModel)
    }

    /**
     * Holds the bean captured when the dialog was built, so confirming exchanges that exact bean
     * even if a newer detail has arrived.
     */
    private class ExchangeDialogListener(
        private val activity: DressUpDetailActivity,
        private val bean: DecorationDetBean?
    ) : DialogCallback {
        override fun onConfirm(dialog: android.app.Dialog?) {
            dialog?.dismiss()
            activity.pendingDecoration = bean
            // The request uses the screen's decorationId, not the bean's own id.
            activity.viewModel.exchangeDecoration(activity.decorationId)
        }

        override fun onCancel(dialog: android.app.Dialog?) {
            dialog?.dismiss()
        }
    }

    private class SwitchDressUpListener(
        private val activity: DressUpDetailActivity
    ) : DialogCallback {
        override fun onConfirm(dialog: android.app.Dialog?) {
            dialog?.dismiss()
            // Flag 0 is the same value the exchange button sends for an owned item that is not
            // worn.
            activity.viewModel.switchDressUp(activity.decoration?.id, activity.decorationId, 0)
        }

        override fun onCancel(dialog: android.app.Dialog?) {
            dialog?.dismiss()
        }
    }
}
