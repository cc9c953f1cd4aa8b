/*
 * Builds and shows a full-screen, transparent dialog for one DollDetailModel. bindDollInfo fills
 * the text rows, bindActionRows picks which action buttons appear and how they look, and the
 * preview image loads through ImageLoader. The owner label is first truncated against a width
 * estimated from the screen, then laid out again with layoutOwnerLabel once the row has a measured
 * width. Dismissing the dialog cancels the image load and clears FireWorkFactory state on the
 * preview view. Each call inflates a fresh binding, so no view state carries over between dialogs.
 */
package com.prinorex.fansjcc.dolldetail

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.firework.FireWorkFactory
import com.prinorex.fansjcc.activity.homepage.HomePageActivity
import com.prinorex.fansjcc.cottondoll2.ImageLoader
import com.prinorex.fansjcc.data.params.HomePageParams
import com.prinorex.fansjcc.databinding.DialogDollDetailBinding
import com.prinorex.fansjcc.diydoll.detail.DollDetailActionLayout
import com.prinorex.fansjcc.diydoll.detail.formatOwnerLabel
import com.prinorex.fansjcc.idcard.IdCardLauncher
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager

object DollDetailDialog {

    fun showDollDetailDialog(activity: FragmentActivity, model: DollDetailModel) {
        // A dialog needs a live activity window, so nothing is shown once the activity is
        // finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return

        val binding = DialogDollDetailBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity).apply {
            // Must come before setContentView, as Android rejects window features requested after
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        bindDollInfo(binding, model)
        bindActionRows(binding, model)
        // Kept in a var so the dismiss listener can cancel the job and drop the reference.
        var loadJob = ImageLoader.load(activity, binding.thirdImage, model.previewUrl)

        setThrottledClick(binding.divider) { dialog.dismiss() }
        setThrottledClick(binding.firstImage) { dialog.dismiss() }
        setThrottledClick(binding.secondLayout) {
            // With no owner id the button does nothing. The dialog closes only through
            // onCompleted, after the ID card launcher finishes.
            val ownerUserId = model.ownerUserId ?: return@setThrottledClick
            val onCompleted = { dialog.dismiss() }
            // The current user's own doll is opened by doll id; any other owner is opened through
            // openBySerial with the owner's user id.
            if (ownerUserId == LoginManager.getInstance().getCurrentUserId()) {
                IdCardLauncher.openById(activity, model.dollId, true, onCompleted)
            } else {
                IdCardLauncher.openBySerial(activity, ownerUserId, null, false, true, onCompleted)
            }
        }
        setThrottledClick(binding.firstLayout) {
            // Both the guardian id and the home tab are required; if either is missing the tap is
            // ignored and the dialog stays open.
            val guardianId = model.guardianId ?: return@setThrottledClick
            val guardHomeTab = model.guardHomeTab ?: return@setThrottledClick
            dialog.dismiss()
            activity.startActivity(
                Intent(activity, HomePageActivity::class.java).apply {
                    putExtra("params", HomePageParams("", guardianId, guardHomeTab))
                }
            )
        }
        // Runs on any dismissal, whether by button, back press or an outside touch.
        dialog.setOnDismissListener {
            ImageLoader.cancel(loadJob)
            loadJob = null
            FireWorkFactory.clear(binding.thirdImage)
        }
        dialog.show()
        // Applied after show() so the window fills the screen instead of keeping the default
        // dialog size.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Blank nickname and doll name count as absent. The owner label has three cases: with a
     * nickname it shows the formatted owner text, with neither value it shows the centered
     * R.string.e4 text, and with only a doll name it is hidden.
     */
    private fun bindDollInfo(binding: DialogDollDetailBinding, model: DollDetailModel) {
        val ctx = binding.root.context
        val emptyValue = ctx.getString(R.string.f4)
        val nickname = model.ownerNickname?.trim()?.takeIf { it.isNotEmpty() }
        val dollName = model.dollName?.trim()?.takeIf { it.isNotEmpty() }
        val ownerSuffix = ctx.getString(R.string.m4)

        if (dollName != null) {
            binding.secondText.text = dollName
            binding.secondText.visibility = View.VISIBLE
        } else {
            binding.secondText.visibility = View.GONE
        }
        if (nickname != null) {
            binding.eighthText.visibility = View.VISIBLE
            val density = ctx.resources.displayMetrics.density
            // The estimate keeps 38dp on each side and subtracts the measured doll name plus a 4dp
            // gap. At density 3 on a 1080px screen, with a 200px name, that is 1080 − 228 − 212 =
            // 640px for the owner label.
            val dollReservedWidth = 38f * density
            val paddingWidth = dollReservedWidth * 2
            val dollNameWidth = if (dollName != null) {
                binding.secondText.paint.measureText(dollName) + 4f * density
            } else {
                0f
            }
            val availableWidth = ctx.resources.displayMetrics.widthPixels - paddingWidth - dollNameWidth
            binding.eighthText.text = formatOwnerLabel(
                nickname,
                ownerSuffix,
                binding.eighthText.paint,
                availableWidth
            )
            // Runs after the next layout pass, when firstLinearLayout has a real width, to replace
            // the screen-based estimate.
            binding.firstLinearLayout.post { layoutOwnerLabel(binding, nickname, ownerSuffix, dollName) }
        } else if (dollName == null) {
            binding.eighthText.visibility = View.VISIBLE
            binding.eighthText.gravity = Gravity.CENTER
            binding.eighthText.text = ctx.getString(R.string.e4)
        } else {
            binding.eighthText.visibility = View.GONE
        }
        // A blank doll name falls back to R.string.f4, and a blank guardian name falls back to
        // R.string.t3.
        val doll = model.dollName?.takeIf { !it.isBlank() } ?: emptyValue
        binding.seventhText.text = ctx.getString(R.string.j4, doll)
        val guardian = model.guardianName?.takeIf { !it.isBlank() }
            ?: ctx.getString(R.string.t3)
        binding.fifthText.text = ctx.getString(R.string.h4, guardian)
        binding.firstText.text = ctx.getString(R.string.d4, model.ageText ?: emptyValue)
        binding.thirdText.text = ctx.getString(R.string.g4, model.guardDaysText ?: emptyValue)
        val declaration = model.declaration
        // The declaration block appears only for non-blank text, but the label text is still set,
        // using "" for null.
        val showDeclaration = declaration != null && !declaration.isBlank()
        binding.firstConstraintLayout.visibility = if (showDeclaration) View.VISIBLE else View.GONE
        binding.label.text = model.declaration ?: ""
    }

    private fun Int?.toIntOrZero(): Int = this ?: 0

    /**
     * Recomputes the owner label from the container's measured width. It then chooses between a
     * wrap-content label with the whole row centered, and a weighted label that fills the
     * remaining space aligned to the end.
     */
    private fun layoutOwnerLabel(
        binding: DialogDollDetailBinding,
        nickname: String,
        ownerSuffix: String,
        dollName: String?
    ) {
        val containerWidth = binding.firstLinearLayout.width
        // A zero width means the row is not laid out yet, so the estimated text from bindDollInfo
        // stays.
        if (containerWidth <= 0) {
            return
        }
        val dollNameMargin = (binding.secondText.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.marginStart.toIntOrZero()
        val dollNameReserved = if (
            binding.secondText.visibility == View.VISIBLE &&
            !dollName.isNullOrBlank()
        ) {
            // Takes the larger of the view's laid-out width and the text's measured width, plus
            // its start margin, so a name not yet laid out is still reserved in full.
            maxOf(binding.secondText.width.toFloat(), binding.secondText.paint.measureText(dollName)) + dollNameMargin
        } else {
            0f
        }
        val availableWidth = containerWidth.toFloat()
        // Clamped so formatOwnerLabel never receives a negative width.
        val ownerAvailableWidth = (availableWidth - dollNameReserved).coerceAtLeast(0f)

        binding.eighthText.text = formatOwnerLabel(
            nickname,
            ownerSuffix,
            binding.eighthText.paint,
            ownerAvailableWidth
        )

        val ownerTextWidth = binding.eighthText.paint.measureText(binding.eighthText.text.toString()) + dollNameReserved
        val params = binding.eighthText.layoutParams as LinearLayout.LayoutParams
        // For example, in a 900px container a 300px reservation plus a 500px label is 800px, which
        // fits, so the label wraps its content and the group is centered.
        if (ownerTextWidth <= availableWidth) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.weight = 0f
            binding.eighthText.gravity = Gravity.CENTER_VERTICAL
            binding.firstLinearLayout.gravity = Gravity.CENTER
        } else {
            params.width = 0
            params.weight = 1f
            binding.eighthText.gravity = Gravity.CENTER_VERTICAL or Gravity.END
            binding.firstLinearLayout.gravity = Gravity.CENTER_VERTICAL
        }
        // Assigning the params back requests a new layout so the new width and weight take effect.
        binding.eighthText.layoutParams = params
    }

    /**
     * NONE hides the whole action row. TWO_ACTIONS shows both buttons, ID_CARD_PRIMARY shows only
     * the ID card button (secondLayout), and GUARD_PRIMARY shows only the guard button
     * (firstLayout).
     */
    private fun bindActionRows(binding: DialogDollDetailBinding, model: DollDetailModel) {
        val ctx = binding.root.context
        val primaryColor = ctx.getColor(R.color.n0)
        val whiteColor = ctx.getColor(R.color.L0)

        binding.secondLinearLayout.visibility = if (model.actionLayout != DollDetailActionLayout.NONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val showIdCard = model.actionLayout == DollDetailActionLayout.TWO_ACTIONS ||
            model.actionLayout == DollDetailActionLayout.ID_CARD_PRIMARY
        val showGuardHome = model.actionLayout == DollDetailActionLayout.TWO_ACTIONS ||
            model.actionLayout == DollDetailActionLayout.GUARD_PRIMARY
        binding.secondLayout.visibility = if (showIdCard) View.VISIBLE else View.GONE
        binding.firstLayout.visibility = if (showGuardHome) View.VISIBLE else View.GONE

        when (model.actionLayout) {
            DollDetailActionLayout.TWO_ACTIONS -> {
                // When both buttons are present, the ID card button uses drawable A with text and
                // icon in the primary color, and the guard button uses the R.string.k4 text.
                binding.secondLayout.setBackgroundResource(R.drawable.A)
                binding.sixthText.setTextColor(primaryColor)
                binding.fifthImage.imageTintList =
                    ColorStateList.valueOf(primaryColor)
                binding.fourthText.text = ctx.getString(R.string.k4)
            }

            DollDetailActionLayout.ID_CARD_PRIMARY -> {
                binding.secondLayout.setBackgroundResource(R.drawable.z)
                binding.sixthText.setTextColor(whiteColor)
                binding.fifthImage.imageTintList =
                    ColorStateList.valueOf(whiteColor)
                // The guard button is hidden in this mode, so the ID card button's end margin is
                // set to zero.
                val lp = binding.secondLayout.layoutParams as ViewGroup.MarginLayoutParams
                lp.marginEnd = 0
                binding.secondLayout.layoutParams = lp
            }

            DollDetailActionLayout.GUARD_PRIMARY -> {
                // Only the text changes here; the hidden ID card button keeps its layout defaults.
                binding.fourthText.text = ctx.getString(R.string.l4)
            }

            DollDetailActionLayout.NONE -> Unit
        }
    }
}
