package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ClubManagerBeforeApplyDetailResponse
import com.prinorex.fansjcc.databinding.ActivityApplyManagerBinding
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.viewmodel.ApplyManagerViewModel

class ApplyManagerActivity : BaseVMActivity<ActivityApplyManagerBinding, ApplyManagerViewModel>() {
    private var celebrityId: String = ""
    private var applyRole: Int = 0

    companion object {
        /**
         * A null applyRole is read back as 0 and a null celebrityId as "", so callers may pass
         * nulls without crashing the screen.
         */
        fun start(context: Context, celebrityId: String?, applyRole: Int?) {
            val intent = Intent(context, ApplyManagerActivity::class.java)
            intent.putExtra("celebrity_id", celebrityId)
            intent.putExtra("apply_role", applyRole)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // A missing id becomes "" so the view model calls never receive null.
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        applyRole = intent.getIntExtra("apply_role", 0)
    }

    override fun initListener() {
        binding.headerText.setThrottledClick { 
            // This guard pairs with setApplyButtonEnabled: while requirements are unmet, no apply
            // request is sent even if a throttled click still arrives.
            if (!binding.headerText.isEnabled) return@setThrottledClick
            viewModel.applyAssMgr(applyRole, celebrityId) 
        }

        viewModel.beforeApplyDetail.observe(this) { detail ->
            detail ?: return@observe
            bindDetail(detail)
        }

        // Any emission counts as success. The event is published before finish() so listeners hear
        // it while this screen still exists.
        viewModel.applyAssMgr.observe(this) {
            ActivityEventBus.getInstance().publish<Any>("Apply_Ass_Mgr_Event", null)
            finish()
        }
    }

    /**
     * Open the real-name authentication flow for the current user.
     *
     * @param view Button that triggered the action.
     */
    fun openRealNameAuth(view: View) {
        Navigator.openRealNameAuth(this)
    }

    /**
     * Set the status display for requirement buttons
     * @param isEnable true when the requirement is met (status text, not clickable), false to show the action button
     */
    fun setAuthButton(button: TextView, isEnable: Boolean) {
        // bindDetail runs on every resume, so a requirement can flip either way. Each branch must
        // fully set width, text, colors, background and listener, not just the parts it changes.
        if (isEnable) {
            // Adjust width for status text
            setButtonWidth(button, false)
            
            // Met state: status text and colors
            button.text = getString(R.string.W)
            button.setTextColor(getColor(R.color.c))
            button.setBackgroundColor(getColor(R.color.K0))
            
            // Remove click listener
            button.setOnClickListener(null)
        } else {
            // Restore fixed width for action buttons
            setButtonWidth(button, true)
            
            // Unmet state: action text with button background
            button.text = getString(R.string.U)
            button.setTextColor(getColor(R.color.L0))
            button.setBackgroundResource(R.drawable.k)
            
            // Restore click listener for auth button
            button.setThrottledClick { openRealNameAuth(it) }
        }
    }

    /**
     * Set the status display for requirement texts
     * @param isEnable true when the requirement is met, false otherwise
     */
    fun setRoleTextState(button: TextView, isEnable: Boolean) {
        if (isEnable) {
            // Met state: text and color only, no background change
            button.text = getString(R.string.W)
            button.setTextColor(getColor(R.color.c))
        } else {
            // Unmet state: text and color only, no background change
            button.text = getString(R.string.V)
            button.setTextColor(getColor(R.color.T))
        }
    }

    /**
     * Convert dp value to px value
     */
    fun dpToPx(dp: Int): Int {
        // The result is truncated, not rounded. For example, 66 dp at density 2.75 gives 181.5,
        // which becomes 181 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Set the enabled state of apply button
     */
    fun setApplyButtonEnabled(enabled: Boolean) {
        binding.headerText.isEnabled = enabled
        // Alpha only dims the button; isEnabled and the click guard are what block the action.
        binding.headerText.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * Set the width and text size of auth buttons
     * @param button The button to modify
     * @param isActionButton true for action buttons, false for status texts
     */
    fun setButtonWidth(button: TextView, isActionButton: Boolean) {
        // This assumes the view already has layout params. Assigning them back triggers a relayout
        // with the new width.
        val params = button.layoutParams
        params.width = if (isActionButton) {
            dpToPx(66)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        button.layoutParams = params
        
        // Adjust text size based on button type
        val textSize = if (isActionButton) 14f else 16f
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Update role recruitment status display
     * @param isApplyRoleOverNum true if role quota is full
     * @param isCanApply true if user can apply for this role
     */
    fun updateRoleStatus(isApplyRoleOverNum: Boolean, isCanApply: Boolean) {
        // Order matters here: a full quota wins over isCanApply, and both fall back to the
        // "conditions not met" state.
        when {
            isApplyRoleOverNum -> {
                // Quota is full - show full status
                binding.backIcon.setImageResource(R.drawable.B4)
                binding.label7.text = getString(R.string.Y)
                binding.label7.setTextColor(getColor(R.color.n0))
            }
            isCanApply -> {
                // Can apply - show applicable status
                binding.backIcon.setImageResource(R.drawable.P5)
                binding.label7.text = getString(R.string.Z)
                binding.label7.setTextColor(getColor(R.color.c))
            }
            else -> {
                // Cannot apply (conditions not met)
                binding.backIcon.setImageResource(R.drawable.B4)
                binding.label7.text = getString(R.string.X)
                binding.label7.setTextColor(getColor(R.color.n0))
            }
        }
    }

    fun bindDetail(these: ClubManagerBeforeApplyDetailResponse) {
        val roleIsFull = these.isApplyRoleOverNum == true
        // Null flags count as false. A full role forces canApply to false even when the server
        // reports isCanApply, so the status and the button always agree.
        val canApply = these.isCanApply == true && !roleIsFull
        
        updateRoleStatus(roleIsFull, canApply)
        setApplyButtonEnabled(canApply)
        
        setAuthButton(binding.label2, these.isAuth == true)
        setAuthButton(binding.label3, these.isOver18 == true)
        
        setRoleTextState(binding.label6, these.isSignInOver10Days == true)
        setRoleTextState(binding.label5, these.isPostOver5 == true)
        setRoleTextState(binding.label1, these.isClubNumLess2 == true)
        setRoleTextState(binding.label8, these.isVip == true)
        setRoleTextState(binding.label4, these.noStepDownOver30Days == true)
    }

    override fun initView(bundle: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.a0))
    }

    /**
     * The detail is fetched again on each resume, so returning from real-name authentication
     * refreshes every requirement state.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchBeforeApplyDetail(applyRole, celebrityId)
    }
}
