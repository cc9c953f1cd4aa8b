/*
 * Builds the doll ID-card dialogs from two layouts, the adopt-success one and the public-card one,
 * which share a card body. Each entry point checks that the activity is still alive, themes the
 * card from a gender value, fills the body through bindBody, wraps the view in a dialog from
 * createDialog, wires dismiss taps and shows it. showMine and showPublic both go through showCard
 * and differ only in which extra buttons appear and which callbacks run.
 */
package com.prinorex.fansjcc.diydoll.idcard

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.prinorex.fansjcc.data.response.DiyDollAdoptResp
import com.prinorex.fansjcc.data.response.DiyDollIdCardResp
import com.prinorex.fansjcc.databinding.DialogDiyDollAdoptSuccessIdCardBinding
import com.prinorex.fansjcc.databinding.DialogDiyDollPublicIdCardBinding
import com.prinorex.fansjcc.databinding.LayoutDiyDollPublicIdCardBodyBinding
import com.prinorex.fansjcc.idcard.IdCardThemer
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * The DIY doll's ID card: after adopting ([show]), the user's own card ([showMine]) and another
 * user's card ([showPublic]). The card body is themed by the doll's gender (IdCardThemer).
 */
object DiyDollIdCardDialog {

    fun show(activity: Activity, resp: DiyDollAdoptResp, selectedGender: Int?) {
        // A dialog needs a live activity window, so nothing is shown once the activity is
        // finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        val binding = DialogDiyDollAdoptSuccessIdCardBinding.inflate(LayoutInflater.from(activity))
        val theme = IdCardThemer.createTheme(activity, selectedGender)
        IdCardThemer.applyAdoptDialogTheme(binding, theme)
        IdCardThemer.applyTheme(binding.adoptCardBody, theme, true)
        // The adopt card has no guardian, so its fourth field stays empty.
        bindBody(binding.adoptCardBody, resp.dollName, resp.dollNo, resp.adoptDate, null, resp.previewUrl)
        val dialog = createDialog(activity, binding.root)
        // A tap anywhere on the card closes it.
        binding.adoptCardLayout.setThrottledClick { dialog.dismiss() }
        dialog.show()
    }

    /** [isVip] is passed by the callers; the own card looks the same either way. */
    @Suppress("UNUSED_PARAMETER")
    fun showMine(activity: Activity, card: DiyDollIdCardResp, isVip: Boolean, onDismiss: (() -> Unit)?) {
        // Neither extra button shows here. onDismiss is attached only when a dialog was created,
        // so it never runs if the activity was already going away; otherwise it fires on any
        // dismissal, including back press and outside taps.
        showCard(activity, card, null, false, false, null)?.setOnDismissListener { onDismiss?.invoke() }
    }

    fun showPublic(
        activity: Activity,
        card: DiyDollIdCardResp,
        onViewPublic: (() -> Unit)?,
        showAuctionButton: Boolean,
        openFrame: Boolean,
        onOpenFrame: (() -> Unit)?,
    ) {
        // showAuctionButton controls secondLayout and openFrame controls fifthLayout. onOpenFrame
        // runs right after the dialog appears, whether or not the frame is shown.
        showCard(activity, card, onViewPublic, showAuctionButton, openFrame, onOpenFrame)
    }

    private fun showCard(
        activity: Activity,
        card: DiyDollIdCardResp,
        onViewPublic: (() -> Unit)?,
        showPublicButton: Boolean,
        showFrame: Boolean,
        onShown: (() -> Unit)?,
    ): Dialog? {
        // Returns null without showing anything when the activity is going away.
        if (activity.isFinishing || activity.isDestroyed) return null
        val binding = DialogDiyDollPublicIdCardBinding.inflate(LayoutInflater.from(activity))
        val theme = IdCardThemer.createTheme(activity, card.gender)
        IdCardThemer.applyPublicDialogTheme(binding, theme)
        IdCardThemer.applyPublicDialogFrameTheme(binding, theme)
        IdCardThemer.applyTheme(binding.bodyBinding, theme, true)
        bindBody(binding.bodyBinding, card.dollName, card.dollNo, card.adoptDate, card.guardianActorName, card.previewUrl)
        val dialog = createDialog(activity, binding.root)
        binding.secondLayout.visibility = if (showPublicButton) View.VISIBLE else View.GONE
        binding.fifthLayout.visibility = if (showFrame) View.VISIBLE else View.GONE
        binding.firstImage.setThrottledClick { dialog.dismiss() }
        binding.secondLayout.setThrottledClick {
            // The dialog is dismissed before onViewPublic runs.
            dialog.dismiss()
            onViewPublic?.invoke()
        }
        binding.fifthLayout.setThrottledClick { dialog.dismiss() }
        dialog.show()
        onShown?.invoke()
        return dialog
    }

    private fun bindBody(
        body: LayoutDiyDollPublicIdCardBodyBinding,
        dollName: String?,
        dollNo: String?,
        adoptDate: String?,
        guardianName: String?,
        previewUrl: String?,
    ) {
        // orEmpty keeps a missing field blank instead of showing the text null.
        body.fieldOne.valueText.text = dollName.orEmpty()
        body.fieldTwo.valueText.text = dollNo.orEmpty()
        body.fieldThree.valueText.text = adoptDate.orEmpty()
        body.fieldFour.valueText.text = guardianName.orEmpty()
        ImageLoader.load(body.photoView, previewUrl)
    }

    private fun createDialog(activity: Activity, content: View): Dialog = Dialog(activity).apply {
        // The title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(content)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the card layout drawn, at full width and
        // content height.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
