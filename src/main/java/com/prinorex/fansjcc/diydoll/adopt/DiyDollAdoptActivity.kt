/*
 * The adoption screen, where the user picks one of two genders, types a name and taps the adopt
 * button. Gender state lives in the view model, and both render methods read it, so a choice is
 * stored there before the pills and button are redrawn. A tap checks login, then name length, then
 * gender, and only then asks the view model to check eligibility. The view model answers through
 * four observed live data. A block shows a dialog, a pass leads to a confirm dialog and then
 * submission, success opens the ID card dialog, and an error shows a toast.
 */
package com.prinorex.fansjcc.diydoll.adopt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.Aa.DiyDollAdoptUtils
import com.prinorex.fansjcc.Aa.DiyDollDialogs
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollAdoptResp
import com.prinorex.fansjcc.databinding.ActivityDiyDollAdoptBinding
import com.prinorex.fansjcc.diydoll.idcard.DiyDollIdCardDialog
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.ToastUtils2

// ** DIY 玩偶领养页：选择性别、输入名字，校验资格后确认领养 **
class DiyDollAdoptActivity : BaseVMActivity<ActivityDiyDollAdoptBinding, DiyDollAdoptViewModel>() {

    /**
     * Key for the adoption source string that callers pass in and that initView copies into the
     * view model.
     */
    companion object {
        private const val EXTRA_ADOPT_SOURCE = "extra_diy_doll_adopt_source"

        /**
         * Every launch must supply a source; a missing extra would later be read as an empty
         * string.
         */
        fun start(context: Context, source: String) {
            context.startActivity(Intent(context, DiyDollAdoptActivity::class.java).apply {
                putExtra(EXTRA_ADOPT_SOURCE, source)
            })
        }
    }

    /**
     * Observers are registered with this activity as owner, so results arriving after the screen
     * is gone are not delivered to it.
     */
    override fun initListener() {
        viewModel.eligibilityBlocked.observe(this) { reason ->
            DiyDollDialogs.showNotEligible(this, reason)
        }
        // The passed value is the name that was checked, trimmed again here; a null or blank value
        // ends the flow without a confirm dialog.
        viewModel.eligibilityPassed.observe(this) { safeName ->
            val name = safeName?.trim().orEmpty()
            if (name.isEmpty()) return@observe
            // Submission happens only inside the confirm dialog's callback, so eligibility is
            // always checked before the create request.
            DiyDollDialogs.showAdoptConfirm(this) {
                viewModel.submitAdopt(name)
            }
        }
        viewModel.adoptSuccess.observe(this) { resp: DiyDollAdoptResp? ->
            if (resp != null) {
                // The gender is read from the view model at success time, which is the one the
                // adoption was submitted with unless the user changed it meanwhile.
                DiyDollIdCardDialog.show(this, resp = resp, selectedGender = viewModel.selectedGender)
            }
        }
        viewModel.adoptError.observe(this) { msg ->
            msg?.takeIf { it.isNotBlank() }?.let { ToastUtils2.showShort(it) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.adoptSource = intent.getStringExtra(EXTRA_ADOPT_SOURCE).orEmpty()

        binding.imageView1.setThrottledClick { finish() }

        // No gender is chosen yet here, so both pills render unselected and the button starts
        // disabled.
        updateGenderPills()
        updateAdoptButton()

        binding.linearLayout1.setThrottledClick { selectGender(DiyDollAdoptViewModel.GENDER_BOY) }
        binding.linearLayout2.setThrottledClick { selectGender(DiyDollAdoptViewModel.GENDER_GIRL) }

        // The button's state is rechecked after every edit of the name field.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateAdoptButton()
            }
        })

        // The button is disabled while the input is invalid, but the checks run again here. The
        // login check comes first so a logged-out user gets the login prompt instead of a name
        // error.
        binding.sdLinearLayout.setThrottledClick {
            val isLogin: Boolean =
                LoginManager.getInstance().isLoggedIn()
            if (!isLogin) {
                DiyDollAdoptUtils.ensureLoggedIn(this)
                return@setThrottledClick
            }
            val name = binding.editText.text?.toString()?.trim().orEmpty()
            if (!isValidDollName(name)) {
                ToastUtils2.showShort(getString(R.string.A3))
                return@setThrottledClick
            }
            // A null gender returns without any message.
            if (viewModel.selectedGender == null) return@setThrottledClick
            viewModel.checkEligibilityBeforeAdopt(name)
        }
    }

    /**
     * Callers pass trimmed text, and the length counts UTF-16 chars. For example "ab" passes and
     * "abcdef" (6) fails.
     */
    fun isValidDollName(name: String): Boolean = name.length in 2..5

    fun updateAdoptButton() {
        // Both conditions are needed: a valid 3-char name with no gender chosen still leaves the
        // button disabled.
        val namePlegalLen  =
            viewModel.selectedGender != null &&
                    isValidDollName(binding.editText.text?.toString()?.trim().orEmpty())
        binding.sdLinearLayout.isEnabled = namePlegalLen
        binding.sdLinearLayout.isClickable = namePlegalLen
        binding.sdLinearLayout.setBackgroundResource(if (namePlegalLen ) R.drawable.x else R.drawable.y)
        // The text color is the same in both states; only the background changes.
        binding.sdTextView1.setTextColor(ContextCompat.getColor(this, R.color.L0))
    }

    /**
     * Each pill compares against its own constant, so at most one shows the selected background
     * and image; with a null gender neither does.
     */
    fun updateGenderPills() {
        val isBoy = viewModel.selectedGender == DiyDollAdoptViewModel.GENDER_BOY
        val isGirl = viewModel.selectedGender == DiyDollAdoptViewModel.GENDER_GIRL

        binding.linearLayout1.setBackgroundResource(
            if (isBoy) R.drawable.C else R.drawable.B
        )
        binding.linearLayout2.setBackgroundResource(
            if (isGirl) R.drawable.C else R.drawable.B
        )

        binding.imageView3.setImageResource(if (isBoy) R.drawable.R2 else R.drawable.S2)

        binding.imageView5.setImageResource(if (isGirl) R.drawable.R2 else R.drawable.S2)
    }

    private fun selectGender(gender: Int) {
        // Tapping the gender that is already selected does not redraw anything.
        if (viewModel.selectedGender == gender) return
        viewModel.selectGender(gender)
        updateGenderPills()
        updateAdoptButton()
    }
}
