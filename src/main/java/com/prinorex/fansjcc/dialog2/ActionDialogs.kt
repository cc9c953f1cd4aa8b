/*
 * Builds and shows three SDDialog popups from layout resources. Each layout is inflated with no
 * parent, made cancelable by back press or an outside tap, given a transparent background and
 * shown at once. The ok button is the only view given a click listener, and it hands the dialog to
 * DialogCallback.onConfirm. The action and tip variants leave closing to the callback, while the
 * message variant dismisses first and also fills in its title and message.
 */
package com.prinorex.fansjcc.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.DialogCallback

/**
 * 基础的带标题的弹窗
 */
@SuppressLint("MissingInflatedId")
fun showActionDialog(context: Context, callback: DialogCallback?) {
    val customView =  LayoutInflater.from(context).inflate(R.layout.dialog_action, null)
    val dialog= SDDialog.CustomDialogBuilder(context).setView(customView).setCanceledOnTouchOutside(true).setCancelable(true).setBackgroundColor(Color.TRANSPARENT).create()
    val iv_close: ImageView? =customView.findViewById(R.id.iv_close)
    val tv_msg: TextView? =customView.findViewById(R.id.tv_msg)
    val tv_title: SDTextView? =customView.findViewById(R.id.tv_title)
    val btn_ok: SDTextView? =customView.findViewById(R.id.btn_ok)

    // The button does not close the dialog here. onConfirm receives it and is expected to dismiss
    // it; otherwise only back or an outside tap closes it. With a null callback the tap does
    // nothing.
    btn_ok?.setOnClickListener {
        callback?.onConfirm(dialog)
    }
    dialog.show()
}

/**
 * 基础的带标题的弹窗
 */
@SuppressLint("MissingInflatedId")
fun showTipDialog(context: Context, callback: DialogCallback?) {
    // Same flow as showActionDialog, but the view comes from the dialog_notice layout.
    val customView =  LayoutInflater.from(context).inflate(R.layout.dialog_notice, null)
    val dialog= SDDialog.CustomDialogBuilder(context).setView(customView).setCanceledOnTouchOutside(true).setCancelable(true).setBackgroundColor(Color.TRANSPARENT).create()
    val iv_close: ImageView? =customView.findViewById(R.id.iv_close)
    val tv_msg: TextView? =customView.findViewById(R.id.tv_msg)
    val tv_title: SDTextView? =customView.findViewById(R.id.tv_title)
    val btn_ok: SDTextView? =customView.findViewById(R.id.btn_ok)

    btn_ok?.setOnClickListener {
        callback?.onConfirm(dialog)
    }
    dialog.show()
}

/**
 * 基础的带标题的弹窗
 */
@SuppressLint("MissingInflatedId")
fun showMessageDialog(context: Context, message: String?,callback: DialogCallback?,title:String?="补投成功") {
    val customView =  LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
    val dialog= SDDialog.CustomDialogBuilder(context).setView(customView).setCanceledOnTouchOutside(true).setCancelable(true).setBackgroundColor(Color.TRANSPARENT).create()
    val iv_close: ImageView? =customView.findViewById(R.id.iv_close)
    val tv_msg =customView.findViewById<TextView>(R.id.tv_msg)
    val tv_title =customView.findViewById<SDTextView>(R.id.tv_title)
    val btn_ok: SDTextView? =customView.findViewById(R.id.btn_ok)
    // The title defaults to the fixed success text, while passing null explicitly keeps whatever
    // text the layout defines.
    if(title!=null) {
        tv_title.text=title
    }
    if(message!=null) {
        tv_msg.text=message
    }
    // Dismisses before calling back, so the callback is handed a dialog that has already been told
    // to close.
    btn_ok?.setOnClickListener {
        dialog.dismiss()
        callback?.onConfirm(dialog)
    }
    dialog.show()
}
