/*
 * Shows a fan group's detail page: a group id arrives as the group_id intent extra, initView asks
 * FansGroupInfoViewModel to load it, and the groupInfo LiveData observer stores the result and
 * pushes it into the views through bindGroupInfo. The page shows logo, name, creation date, member
 * count, level progress, bonus text, managers, daily and weekly join and DKP figures, and a
 * dismiss button whose role and countdown depend on the group status. The intro is laid out in two
 * posted passes, so its line count can be measured before it is cut to three lines with a
 * clickable expand action. The dismiss button reads the stored group info, so it needs a completed
 * load first.
 */
package com.prinorex.fansjcc.activity.teams

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.CountDownTextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.adapter2.ManagerListAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean
import com.prinorex.fansjcc.databinding.ActivityFansGroupInfoBinding
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.toast.UrlConfig
import com.prinorex.fansjcc.viewmodel.FansGroupInfoViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FansGroupInfoActivity : BaseVMActivity<ActivityFansGroupInfoBinding, FansGroupInfoViewModel>() {
    /**
     * Assigned only in onGroupInfoLoaded; onDismissClicked reads its status and name, so the
     * dismiss dialog needs group info to have arrived first.
     */
    private lateinit var mGroupInfo:TeamMoreInfoBean
    companion object {

        /**
         * Entry point for other screens; the id travels as the group_id extra that groupId reads
         * back.
         */
        fun start(context: Context, groupId: Long) {
            val intent = Intent(context, FansGroupInfoActivity::class.java)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }

    private lateinit var managerAdapter: ManagerListAdapter


    /**
     * A missing extra yields 0, which initView treats as invalid and closes the screen.
     */
    private val groupId: Long by lazy {
        intent.getLongExtra("group_id", 0L)
    }
    
    /**
     * Tracks whether the intro shows in full: true after expandIntro or when the text already
     * fits, false after collapseIntro.
     */
    private var introExpanded = false

    /**
     * Full intro kept apart from the TextView content, because the view may hold a shortened copy
     * with an action span appended.
     */
    private var introText = ""
    /**
     * Line limit for the collapsed intro; collapseIntro also uses it as the index of the last
     * visible line plus one.
     */
    private val collapsedLines = 3

    override fun initListener() {
        super.initListener()

        // Both help icons open the same web page, with the same title string.
        binding.iconImage5.setThrottledClick {
            openLevelHelp()
        }
        binding.iconImage1.setThrottledClick {
            openBonusHelp()
        }

        // Null emissions are skipped, so a failed load leaves the previous binding in place.
        viewModel.groupInfo.observe(this,Observer{
            it?.let {
                onGroupInfoLoaded(it)
            }
        })

        viewModel.errorMsg.observe(this,Observer{
            showErrorMessage(it)
        })
        // The title view doubles as the dismiss or cancel button; its text and visibility are set
        // from the status in bindGroupInfo.
        binding.titleText.setThrottledClick {
            onDismissClicked(it)
        }

    }

    private fun openLevelHelp(){
        CommonWebViewActivity.start(this, getString(R.string.Jj), UrlConfig.fansClubRulesUrl)
    }
    private fun openBonusHelp(){
        CommonWebViewActivity.start(this, getString(R.string.Jj), UrlConfig.fansClubRulesUrl)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The adapter and layout manager are set before the id check, so the list exists even when
        // the screen closes at once.
        managerAdapter = ManagerListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerView.adapter = managerAdapter

        // An id of 0 means the extra was absent; a toast is shown and no request is sent.
        if (groupId == 0L) {
            ToastUtils2.showShort(getString(R.string.tj))
            finish()
            return
        }

        viewModel.getGroupInfo(groupId)
    }

    private fun onGroupInfoLoaded(groupInfo: TeamMoreInfoBean) {
        mGroupInfo = groupInfo
        bindGroupInfo(groupInfo)
    }

    private fun showErrorMessage(message: String?) {
        message?.let { ToastUtils2.showShort(it) }
    }

    private fun bindGroupInfo(groupInfo: TeamMoreInfoBean) {
        // Logo is loaded at a fixed 72 dp; tapping it opens the image viewer only when the logo
        // URL is non-null.
        ImageLoader.load(binding.iconImage3, groupInfo.logo, SDDisplayHelper.dpToPx(72), SDDisplayHelper.dpToPx(72))
        groupInfo.logo?.let { logoUrl ->
            binding.iconImage3.setOnClickListener { view ->
                ImageViewerActivity.startWithUrls(this, listOf(logoUrl))
            }
        }

        
        binding.sdText1.setText(groupInfo.name ?: "")
        

        // Parses a timestamp such as 2024-01-05T08:30:00 and shows it as 2024.01.05 followed by a
        // string resource; if parsing throws, the raw string is shown instead, and if parse
        // returns null the current date is formatted.
        groupInfo.createTime?.let { timeStr ->
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val date = sdf.parse(timeStr)
                val outputSdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                binding.label2.setText(outputSdf.format(date ?: Date()) + getString(R.string.q1))
            } catch (e: Exception) {
                binding.label2.setText(timeStr)
            }
        }
        
        
        // Null counts fall back to 0, so 12 of 50 shows "12/50" and missing data shows "0/0".
        binding.valueText3.setText("${groupInfo.currentMember ?: 0}/${groupInfo.maxMember ?: 0}")
        
        
        ViewBinder.bindLevelLabel(binding.valueText1, groupInfo.level ?: 0)



        // Progress is a whole percent: experience 250 of 1000 gives 250 * 100 / 1000 = 25, clamped
        // to 0..100, and a zero target gives 0 to avoid division by zero. Without a target the bar
        // and label reset to 0.
        groupInfo.experienceNext?.let { maxExp ->
            val maxNum = maxExp.toInt()
            val currentExp = groupInfo.experience ?: 0
            val percentage = if (maxNum > 0) (currentExp * 100 / maxNum).coerceIn(0, 100) else 0
            binding.progressBar.progress = percentage
            binding.valueText2.text = "$currentExp/$maxNum"
        } ?: run {
            binding.progressBar.progress = 0
            binding.valueText2.text = "0/0"
        }


        val groupExp = groupInfo.groupLevelExperience
        val fanGainInt = groupExp?.fanGain
        // Builds prefix+N% and colours the span from the plus sign through the percent sign, since
        // highlightEnd + 1 takes in the %.
        if (groupExp != null && fanGainInt != null) {
            val fanGain = fanGainInt.toInt()
            val prefix = getString(R.string.mj)
            val text = "$prefix+$fanGain%"
            val spannable = SpannableString(text)
            val highlightStart = text.indexOf("+")
            val highlightEnd = text.indexOf("%")
            val color = getColor(R.color.n0) 
            spannable.setSpan(
                ForegroundColorSpan(color),
                highlightStart,
                highlightEnd + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.label1.text = spannable
        } else {
            binding.label1.text = getString(R.string.nj)

        }


        // A missing intro falls back to a string resource, so applyIntroTruncation's empty check
        // only stops an intro that is an empty string.
        introText = groupInfo.intro ?: getString(R.string.zj)

        // LinkMovementMethod lets the ClickableSpan actions added by collapseIntro and expandIntro
        // receive taps; a transparent highlight hides the press colour.
        binding.label3.movementMethod = LinkMovementMethod.getInstance()
        binding.label3.highlightColor = getColor(android.R.color.transparent)
        
        // Deferred with post because the TextView may not be laid out yet and the truncation logic
        // needs its layout.
        binding.label3.post {
            applyIntroTruncation()
        }

        // A null manager list leaves the adapter's previous items unchanged; a non-null one is
        // passed as a new mutable copy.
        groupInfo.fansGroupManagers?.let { managers ->
            managerAdapter.submitList(managers.toMutableList())
        }



        
        val todayJoin = groupInfo.todayJoinNum ?: 0
        binding.sdValue2.text = todayJoin.toString()
        
        
        val weekJoin = groupInfo.lastWeekJoinNum ?: 0

        // Weekly join and weekly DKP changes share bindTrend, each with its own text, icon and row
        // views.
        bindTrend(weekJoin, binding.sdText3,binding.iconImage4,binding.rowLayout1)
        
        
        val todayDkp = groupInfo.todayDkp ?: 0
        binding.sdValue1.text = todayDkp.toString()

        val weekDkp = groupInfo.lastWeekDkp ?: 0
        bindTrend(weekDkp, binding.sdText2,binding.iconImage2,binding.rowLayout2)

        
        val totalDkp = groupInfo.totalDkp ?: 0
        // Totals of 10000 or more are shown in units of ten thousand with one truncated decimal:
        // 123456 gives 12 and (3456 / 1000) = 3, so "12.3w"; smaller totals are shown as they are.
        val formattedTotal = if (totalDkp >= 10000) {
            "${totalDkp / 10000}.${(totalDkp % 10000) / 1000}w"
        } else {
            totalDkp.toString()
        }
        binding.sdValue3.text = formattedTotal

        
        // 强制隐藏第三趋势行
        binding.rowLayout3.visibility = View.INVISIBLE


        // status 2：显示解散倒计时，按钮用于取消解散；status 0：按钮用于解散。其他状态隐藏倒计时和按钮。
        if (groupInfo.status == 2) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.Mi)
            
            binding.countDownText.visibility = View.VISIBLE
            val expireValue = groupInfo.dismissExpireValue
            // Without an expire value the countdown view is made visible but never started.
            expireValue?.let {
                binding.countDownText.setDuration(it.toLong()).setOnCountDownFinishListener(object : CountDownTextView.OnCountDownFinishListener {
                    override fun onFinish() {
                        // When the countdown ends, MainActivity is opened with target_tab 3; this
                        // screen is not finished here.
                        val intent = Intent(this@FansGroupInfoActivity, MainActivity::class.java)
                        intent.putExtra("target_tab", 3)
                        startActivity(intent)
                    }
                }).start()
            }
        } else if (groupInfo.status == 0) {
            binding.countDownText.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.Qi)
        } else {
            binding.countDownText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }

    }

    /**
     * 周趋势行：按增减设置数值文字、颜色和趋势图标；为 0 时不改图标。
     */
    private fun bindTrend(delta: Int, textView: TextView, iconView: ImageView, rowLayout: LinearLayout) {
        if (delta < 0) {
            textView.text = delta.toString()
            textView.setTextColor(getColor(R.color.n0))
            iconView.setImageResource(R.drawable.D3)
        } else if (delta > 0) {
            textView.text ="+$delta"
            textView.setTextColor(getColor(R.color.e))
            iconView.setImageResource(R.drawable.C3)
        } else {
            textView.text ="0"
            textView.setTextColor(getColor(R.color.T))
        }
    }

    
    /**
     * Applies the three-line limit and full text first, then waits one more frame so
     * checkIntroFits reads a layout built for that text.
     */
    private fun applyIntroTruncation() {
        if (introText.isEmpty()) return
        
        binding.label3.maxLines = collapsedLines
        binding.label3.text = introText
        
        
        binding.label3.post {
            checkIntroFits()
        }
    }
    
    private fun checkIntroFits() {
        // Returns quietly if the view still has no layout, leaving the uncut text in place.
        val layout = binding.label3.layout ?: return
        val lineCount = layout.lineCount
        
        if (lineCount <= collapsedLines) {
            binding.label3.text = introText
            introExpanded = true
        } else {
            collapseIntro()
        }
    }
    
    private fun collapseIntro() {
        val layout = binding.label3.layout ?: return
        // getLineEnd of line collapsedLines - 1 is the character offset just past the third
        // visible line.
        val endOfLastLine = layout.getLineEnd(collapsedLines - 1)
        // 末行去掉最后 10 个字符，为追加的操作文字留出位置
        val displayText = if (endOfLastLine > 10) {
            // For example, an offset of 60 keeps introText[0, 50), trimmed, then "..." and the
            // action text; offsets of 10 or less keep everything up to the offset.
            introText.substring(0, endOfLastLine-10).trim() + "..."
        } else {
            introText.substring(0, endOfLastLine).trim() + "..."
        }
        
        val actionText = getString(R.string.t1)
        val fullText = displayText + actionText
        
        val spannable = SpannableString(fullText)
        // The clickable span covers only the appended action text, so taps on the intro itself do
        // nothing.
        val actionStart = fullText.length - actionText.length
        
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    expandIntro()
                }
                
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.n0)
                    ds.isUnderlineText = false
                }
            },
            actionStart,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        
        binding.label3.text = spannable
        introExpanded = false
    }
    
    private fun expandIntro() {
        // Lifts the line limit so the whole intro plus the appended collapse action can be shown.
        binding.label3.maxLines = Int.MAX_VALUE
        
        // A leading space separates the collapse action from the intro; the span starts at
        // introText.length, so it covers that space too.
        val actionText = " " + getString(R.string.m1)
        val fullText = introText + actionText
        
        val spannable = SpannableString(fullText)
        val actionStart = introText.length
        
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The line limit is restored before collapseIntro runs, since collapseIntro
                    // reads the current layout to find where the third line ends.
                    binding.label3.maxLines = collapsedLines
                    collapseIntro()
                }
                
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getColor(R.color.n0)
                    ds.isUnderlineText = false
                }
            },
            actionStart,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.label3.text = spannable
        introExpanded = true
    }



    private fun onDismissClicked(view: View) {
        // Status 2 confirms cancelling a pending dissolve and status 0 confirms dissolving; other
        // statuses show no dialog. Both calls send groupId from the intent, not the id in the
        // stored info.
        if (mGroupInfo.status == 2) {
            DialogHelper2.showChoiceDialog(
                this@FansGroupInfoActivity,
                getString(R.string.Ji, mGroupInfo.name ?: ""),
                object : DialogCallback {
                    override fun onConfirm(dialog: Dialog?) {
                        dialog?.dismiss()
                        viewModel.cancelDissolveFansTeam(groupId)
                    }

                    override fun onCancel(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                }
            )
        } else if (mGroupInfo.status == 0) {
            DialogHelper2.showChoiceDialog(
                this@FansGroupInfoActivity,
                getString(R.string.Oi, mGroupInfo.name ?: ""),
                object : DialogCallback {
                    override fun onConfirm(dialog: Dialog?) {
                        dialog?.dismiss()
                        viewModel.dissolveFansTeam(groupId)
                    }

                    override fun onCancel(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                }
            )
        }
    }

    /**
     * Cancels the countdown view when the screen is destroyed, so the timer does not keep running
     * after this screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding.countDownText.cancel()
    }
}
