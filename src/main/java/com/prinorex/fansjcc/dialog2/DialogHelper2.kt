/*
 * Builds and shows standalone dialogs and one bottom sheet. Each method inflates its own layout or
 * view binding, wires its buttons and calls show() at once, and no state is kept between calls.
 * Every centred dialog is built with SDDialog.CustomDialogBuilder and a transparent background,
 * and whether back press or outside taps close it differs per method. Results go back either
 * through a DialogCallback, which receives the dialog and in several methods must dismiss it
 * itself, or through optional lambdas, which every such method except showCountDialog runs after
 * dismissing. Only showBottomSheet and showBlackListRemoveDialog return the dialog they show.
 */
package com.prinorex.fansjcc.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.bottomsheet.SDBottomSheet
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.databinding.DialogClubBlackListRemoveConfirmBinding
import com.prinorex.fansjcc.databinding.DialogMyOrderRefundAlertBinding
import com.prinorex.fansjcc.databinding.DialogMyOrderRevokeRefundBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager

object DialogHelper2 {
@SuppressLint("MissingInflatedId")
@JvmStatic
fun showBottomSheet(context: Context, title: String?, logoUrl: String?, content: String?, listener: DialogCallback?): Dialog {
    val contentView = LayoutInflater.from(context).inflate(R.layout.d2, null)

    // The 24dp value, converted to pixels, is passed as the first two setRadius arguments and 0 as
    // the last two, so only two corners are rounded.
    val cornerRadius = SDDisplayHelper.dpToPx(24)

    val customDialog = SDBottomSheet.CustomDialogBuilder(context)
        .setContentView(contentView)
        .setRadius(cornerRadius, cornerRadius, 0, 0)
        .build()

    // The views are looked up after build() because the click handlers below capture customDialog,
    // so it must already exist.
    val logoImageView  = contentView.findViewById<ImageView>(R.id.A0)
    val contentTextView = contentView.findViewById<TextView>(R.id.aN)
    val titleTextView = contentView.findViewById<SDTextView>(R.id.lR)
    val confirmButton = contentView.findViewById<SDTextView>(R.id.K5)
    val closeButton = contentView.findViewById<ImageView>(R.id.L1)

    // A null argument leaves that view's text or image as the layout defines it, and only non-null
    // values overwrite it.
    content?.let { contentTextView.text = it }
    title?.let { titleTextView.text = it }
    logoUrl?.let { ImageLoader.loadUrl(logoImageView, it) }

    // Close dismisses first and then reports onCancel with the already dismissed sheet. With a
    // null listener it only dismisses.
    closeButton?.setOnClickListener {
        customDialog.dismiss()
        listener?.onCancel(customDialog)
    }

    confirmButton?.setOnClickListener {
        // Disabling the button before dismissing keeps a second quick tap from reaching this
        // handler, so onConfirm fires at most once per sheet.
        confirmButton.isEnabled = false
        customDialog.dismiss()
        listener?.onConfirm(customDialog)
    }

    customDialog.show()

    // The sheet is returned after show(), so the caller can keep it and dismiss it later.
    return customDialog
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showTextDialog(context: Context, message: String?, listener: DialogCallback?) {
    // Cancel and confirm only pass the dialog to the listener and never dismiss it, so the
    // listener must close it on those taps. Back press and outside taps still close it because
    // both cancel flags are true.
    val contentView = LayoutInflater.from(context).inflate(R.layout.n2, null)
    val settingDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()
    val cancel = contentView.findViewById<SDTextView>(R.id.P3)
    val confirm= contentView.findViewById<SDTextView>(R.id.K5)
    val messageTextView = contentView.findViewById<TextView>(R.id.dV)
    message?.let { messageTextView.text = it }
    // The buttons use safe calls, so if a view is missing from the layout that action is left
    // unwired and inflation still succeeds.
    cancel?.setOnClickListener {
        listener!!.onCancel(settingDialog)
    }
    confirm?.setOnClickListener {
        listener!!.onConfirm(settingDialog)
    }
    settingDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showTwoTextDialog(context: Context, title: String?,message: String?,listener: DialogCallback?) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.P1, null)
    // Back and outside taps are disabled and confirm does not dismiss when a listener is set, so
    // this dialog closes only when the confirm callback dismisses it or on confirm with no listener.
    val twoTextDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val confirmTv = contentView.findViewById<TextView>(R.id.K5)
    val titleTv = contentView.findViewById<TextView>(R.id.WI)
    val contentTv = contentView.findViewById<TextView>(R.id.N5)
    title?.let { titleTv.text = it }
    message?.let { contentTv.text = it }
    confirmTv?.setOnClickListener {
        listener?.onConfirm(twoTextDialog) ?: twoTextDialog.dismiss()
    }
    twoTextDialog.show()
}

@JvmStatic
fun showBlackListRemoveDialog(context: Context, listener: DialogCallback?): SDDialog {
    // With view binding the buttons are generated non-null fields, so unlike the findViewById
    // methods no safe calls are needed.
    val binding = DialogClubBlackListRemoveConfirmBinding.inflate(LayoutInflater.from(context))
    // Both cancel flags are false, so back press and outside taps do nothing and only the two
    // buttons below can close this dialog.
    val dialog = SDDialog.CustomDialogBuilder(context)
        .setView(binding.root)
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    binding.cancelText.setThrottledClick {
        // When listener is null, listener?.onCancel yields null and the elvis branch dismisses the
        // dialog. When a listener is given, the click is only reported to it.
        listener?.onCancel(dialog) ?: dialog.dismiss()
    }
    binding.confirmText.setThrottledClick {
        listener?.onConfirm(dialog) ?: dialog.dismiss()
    }
    dialog.show()
    // The dialog is returned after show(), so the caller can dismiss it from the callback or
    // later.
    return dialog
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showMessageDialog(context: Context, message: String?, listener: DialogCallback?) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.K2, null)
    // Confirm only reports to the listener and does not dismiss. With a null listener the tap does
    // nothing, and the dialog closes only by back press or an outside tap.
    val messageDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()
    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)
    val messageTextView = contentView.findViewById<TextView>(R.id.N5)
    message?.let { messageTextView.text = it }
    confirmTextView?.setOnClickListener {
        listener?.onConfirm(messageDialog)
    }
    messageDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showConfirmDialog(context: Context, listener: DialogCallback?) {
    // showDualTextDialog uses the same layout, but this method sets no title or message, so the
    // layout's own texts are shown.
    val contentView = LayoutInflater.from(context).inflate(R.layout.y2, null)

    val confirmDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val cancelTextView = contentView.findViewById<TextView>(R.id.P3)
    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)

    // Neither button dismisses the dialog. The listener receives it and decides whether to close
    // it.
    cancelTextView?.setOnClickListener {
        listener!!.onCancel(confirmDialog)
    }
    confirmTextView?.setOnClickListener {
        listener!!.onConfirm(confirmDialog)
    }

    confirmDialog.show()
}

@JvmStatic
fun showRefundAlertDialog(
    context: Context,
    title: String,
    content: String,
    onConfirm: Function0<Unit>? = null,
    onCancel: Function0<Unit>? = null
) {
    // refundAmountText and refundStatusText serve as the two buttons. Their text and colour are
    // replaced from string and colour resources, the first acts as confirm and the second as
    // cancel.
    val binding = DialogMyOrderRefundAlertBinding.inflate(LayoutInflater.from(context))
    val dialog = SDDialog.CustomDialogBuilder(context)
        .setView(binding.root)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()
    // title is written into refundTimeText and content into refundReasonText, whatever those
    // fields are named for.
    binding.refundTimeText.text = title
    binding.refundReasonText.text = content
    binding.refundAmountText.text = context.getString(R.string.La)
    binding.refundStatusText.text = context.getString(R.string.Ja)
    binding.refundAmountText.setTextColor(context.getColor(R.color.W))
    binding.refundStatusText.setTextColor(context.getColor(R.color.n0))
    // Each button dismisses first and then runs its lambda. Both lambdas default to null, and in
    // that case the button only closes the dialog.
    binding.refundAmountText.setThrottledClick {
        dialog.dismiss()
        onConfirm?.invoke()
    }
    binding.refundStatusText.setThrottledClick {
        dialog.dismiss()
        onCancel?.invoke()
    }
    dialog.show()
}

@JvmStatic
fun showSingleActionRefundDialog(
    context: Context,
    title: String,
    content: String,
    onAction: Function0<Unit>?
) {
    // The binding is the same as in showRefundAlertDialog, cut down to one button. The divider and
    // refundStatusText are set GONE, which leaves refundAmountText as the only action. It gets
    // another string and the colour R.color.n0, which the two-button variant gives to its cancel
    // text.
    val binding = DialogMyOrderRefundAlertBinding.inflate(LayoutInflater.from(context))
    val dialog = SDDialog.CustomDialogBuilder(context)
        .setView(binding.root)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()
    binding.refundTimeText.text = title
    binding.refundReasonText.text = content
    binding.refundAmountText.text = context.getString(R.string.Pa)
    binding.refundAmountText.setTextColor(context.getColor(R.color.n0))
    binding.divider.visibility = android.view.View.GONE
    binding.refundStatusText.visibility = android.view.View.GONE
    binding.refundAmountText.setThrottledClick {
        dialog.dismiss()
        onAction?.invoke()
    }
    dialog.show()
}

@JvmStatic
fun showRevokeRefundDialog(context: Context, listener: DialogCallback?) {
    val binding = DialogMyOrderRevokeRefundBinding.inflate(LayoutInflater.from(context))
    val dialog = SDDialog.CustomDialogBuilder(context)
        .setView(binding.root)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    // amountText reports onCancel and confirmText reports onConfirm, and neither dismisses. With a
    // null listener both taps do nothing, while back press and outside taps still close the
    // dialog.
    binding.amountText.setThrottledClick {
        listener?.onCancel(dialog)
    }
    binding.confirmText.setThrottledClick {
        listener?.onConfirm(dialog)
    }
    dialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showDualTextDialog(context: Context, title: String?, message: String?, listener: DialogCallback?) {
    // This uses the same layout and button wiring as showConfirmDialog, plus a title and message.
    // Null values keep the layout's text.
    val contentView = LayoutInflater.from(context).inflate(R.layout.y2, null)

    val confirmDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val cancelTextView = contentView.findViewById<TextView>(R.id.P3)
    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)
    val titleTextView = contentView.findViewById<TextView>(R.id.WI)
    val messageTextView = contentView.findViewById<TextView>(R.id.N5)

    title?.let { titleTextView.text = it }
    message?.let { messageTextView.text = it }

    cancelTextView?.setOnClickListener {
        listener!!.onCancel(confirmDialog)
    }
    confirmTextView?.setOnClickListener {
        listener!!.onConfirm(confirmDialog)
    }

    confirmDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showInfoDialog(context: Context, title: String?, message: String?) {
    // The only button just dismisses. There is no callback, so the caller gets no signal when the
    // dialog closes.
    val contentView = LayoutInflater.from(context).inflate(R.layout.P2, null)

    val infoDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)
    val titleTextView = contentView.findViewById<TextView>(R.id.WI)
    val messageTextView = contentView.findViewById<TextView>(R.id.N5)

    title?.let { titleTextView.text = it }
    message?.let { messageTextView.text = it }

    confirmTextView?.setOnClickListener {
        infoDialog.dismiss()
    }

    infoDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showInfoActionDialog(
    context: Context,
    title: String?,
    message: String?,
    onConfirm: Function0<Unit>?
) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.P2, null)
    val infoDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)
    val titleTextView = contentView.findViewById<TextView>(R.id.WI)
    val messageTextView = contentView.findViewById<TextView>(R.id.N5)

    title?.let { titleTextView.text = it }
    message?.let { messageTextView.text = it }

    // The dialog is dismissed before onConfirm runs. Closing by back press or an outside tap skips
    // onConfirm entirely.
    confirmTextView?.setOnClickListener {
        infoDialog.dismiss()
        onConfirm?.invoke()
    }

    infoDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showNoticeDialog(context: Context, message: String?) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.y4, null)
    val noticeDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)
    // The message is written into the WI view, which the other methods here fill with a title.
    val messageTextView = contentView.findViewById<TextView>(R.id.WI)

    message?.let { messageTextView.text = it }

    confirmTextView?.setOnClickListener {
        noticeDialog.dismiss()
    }

    noticeDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showNoticeActionDialog(
    context: Context,
    message: String?,
    onConfirm: Function0<Unit>?
) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.y4, null)
    val noticeDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)
    val messageTextView = contentView.findViewById<TextView>(R.id.WI)

    message?.let { messageTextView.text = it }

    // This matches showNoticeDialog, except that onConfirm runs after dismissing. Closing by back
    // press or an outside tap does not run it.
    confirmTextView?.setOnClickListener {
        noticeDialog.dismiss()
        onConfirm?.invoke()
    }

    noticeDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showChoiceDialog(
    context: Context,
    message: String?,
    listener: DialogCallback?
) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.x4, null)
    val choiceDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val cancelTextView = contentView.findViewById<TextView>(R.id.P3)
    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)
    val messageTextView = contentView.findViewById<TextView>(R.id.WI)

    message?.let { messageTextView.text = it }

    // As in showConfirmDialog, both buttons only forward to the listener, and closing on those
    // taps is left to it.
    cancelTextView?.setOnClickListener {
        listener!!.onCancel(choiceDialog)
    }
    confirmTextView?.setOnClickListener {
        listener!!.onConfirm(choiceDialog)
    }

    choiceDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showSimpleConfirmDialog(context: Context, listener: DialogCallback?) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.v3, null)
    val simpleDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val confirmTextView = contentView.findViewById<TextView>(R.id.K5)

    // The dialog is dismissed before onConfirm. With a null listener the button just closes the
    // dialog.
    confirmTextView?.setOnClickListener {
        simpleDialog.dismiss()
        listener?.onConfirm(simpleDialog)
    }

    simpleDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showAvatarDialog(
    context: Context,
    title: String?,
    subTitle: String?,
    confirmText: String,
    listener: DialogCallback?
) {
    // If SDActivityUtils.isActivityAlive reports the context's activity as not alive, the method
    // returns before inflating anything. The same check runs again in the click handler and right
    // before show().
    if (!SDActivityUtils.isActivityAlive(context)) {
        return
    }
    val contentView = LayoutInflater.from(context).inflate(R.layout.a4, null)
    val avatarDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val confirmTextView = contentView.findViewById<SDTextView>(R.id.K5)
    val titleTextView = contentView.findViewById<TextView>(R.id.dV)
    val subTitleTextView = contentView.findViewById<TextView>(R.id.aN)
    val avatarImageView = contentView.findViewById<ImageView>(R.id.bh)

    // The avatar always comes from the current user held by LoginManager, not from any argument.
    val currentUser = LoginManager.getInstance().getCurrentUser()
    ImageLoader.loadUrl(avatarImageView, currentUser.avatar)

    title?.let { titleTextView.text = it }
    subTitle?.let { subTitleTextView.text = it }
    // confirmText is non-null, so the button label is always replaced. title and subTitle are
    // replaced only when non-null.
    confirmTextView?.text = confirmText

    confirmTextView?.setOnClickListener {
        // A tap after the activity is no longer alive is ignored. Otherwise the listener receives
        // the dialog, which this handler does not dismiss.
        if (!SDActivityUtils.isActivityAlive(context)) {
            return@setOnClickListener
        }
        listener!!.onConfirm(avatarDialog)
    }

    if (!SDActivityUtils.isActivityAlive(context)) {
        return
    }
    // An exception from show() is caught and discarded. The method then returns normally with no
    // dialog on screen.
    try {
        avatarDialog.show()
    } catch (exception: Exception) {
    }
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showCountDialog(
    context: Context,
    count: Int,
    onConfirm: Function0<Unit>?
) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.q4, null)
    val countDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val messageTextView = contentView.findViewById<TextView>(R.id.IQ)
    // In this layout the button is looked up by id P1, not by K5 as in the other methods.
    val confirmTextView = contentView.findViewById<SDTextView>(R.id.P1)

    // getString fills count into the resource's format placeholder, so count = 3 is shown as 3
    // within that text.
    messageTextView?.text = context.getString(R.string.Vh, count)

    // Unlike the other lambda-based methods, onConfirm runs before dismiss(), while the dialog is
    // still showing.
    confirmTextView?.setThrottledClick(block = {
        onConfirm?.invoke()
        countDialog.dismiss()
    })

    countDialog.show()
}

@SuppressLint("MissingInflatedId")
@JvmStatic
fun showYesNoDialog(context: Context, listener: DialogCallback?) {
    val contentView = LayoutInflater.from(context).inflate(R.layout.E4, null)
    val yesNoDialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val yesImageView = contentView.findViewById<ImageView>(R.id.wM)
    val noTextView = contentView.findViewById<SDTextView>(R.id.YM)

    // The image view reports onCancel and the text view reports onConfirm. Neither dismisses, so
    // without the listener doing so the dialog closes only by back press or an outside tap.
    yesImageView?.setOnClickListener {
        listener!!.onCancel(yesNoDialog)
    }
    noTextView?.setOnClickListener {
        listener!!.onConfirm(yesNoDialog)
    }

    yesNoDialog.show()
}
}
