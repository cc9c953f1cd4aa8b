/*
 * Shows two titled popups built the same way from layout resources: a confirm dialog on
 * dialog_confirm and a notice dialog on dialog_notice. Each sets title and message only when both
 * the argument and its view are non-null, so a null argument keeps the layout's own text. They
 * differ only on the ok tap. Confirm dismisses and then calls back, while notice just passes the
 * dialog to the callback and leaves closing to it.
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
fun showConfirmDialog(context: Context, message: String?, title: String?, callback: DialogCallback?) {
    val customView =  LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
    val dialog=SDDialog.CustomDialogBuilder(context).setView(customView).setCanceledOnTouchOutside(true).setCancelable(true).setBackgroundColor(Color.TRANSPARENT).create()
    val iv_close: ImageView? =customView.findViewById(R.id.iv_close)
    val tv_msg: TextView? =customView.findViewById(R.id.tv_msg)
    val tv_title: SDTextView? =customView.findViewById(R.id.tv_title)
    val btn_ok: SDTextView? =customView.findViewById(R.id.btn_ok)
    // The parameter order here is message, then title, whereas showNoticeDialog takes title first.
    if (title != null && tv_title!=null) {
        tv_title.setText(title)
    }
    if (message!= null && tv_msg!=null) {
        tv_msg.setText(message)
    }

    btn_ok?.setOnClickListener {
        dialog.dismiss()
        callback?.onConfirm(dialog)
    }
    dialog.show()
}

/**
 * 通知弹窗带标题
 */
@SuppressLint("MissingInflatedId")
fun showNoticeDialog(context: Context, title: String?, message: String?, callback: DialogCallback?) {
    val customView =  LayoutInflater.from(context).inflate(R.layout.dialog_notice, null)
    val dialog=SDDialog.CustomDialogBuilder(context).setView(customView).setCanceledOnTouchOutside(true).setCancelable(true).setBackgroundColor(Color.TRANSPARENT).create()
    val iv_close: ImageView? =customView.findViewById(R.id.iv_close)
    val tv_msg: TextView? =customView.findViewById(R.id.tv_msg)
    val tv_title: SDTextView? =customView.findViewById(R.id.tv_title)
    val btn_ok: SDTextView? =customView.findViewById(R.id.btn_ok)
    if (title != null && tv_title!=null) {
        tv_title.setText(title)
    }
    if (message!= null && tv_msg!=null) {
        tv_msg.setText(message)
    }

    // No dismiss here. The dialog stays open until the callback dismisses it or the user presses
    // back or taps outside.
    btn_ok?.setOnClickListener {
        callback?.onConfirm(dialog)
    }
    dialog.show()
}
