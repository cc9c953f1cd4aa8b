/*
 * Shows two single-button text popups, one on dialog_text and one on dialog_plain. Both are
 * cancelable by back or an outside tap and have a transparent background. The content replaces the
 * layout's text only when non-null, and the button closes the dialog before handing it to
 * DialogCallback.onConfirm through a private helper.
 */
package com.prinorex.fansjcc.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.callback.DialogCallback

/**
 * 确认文字弹窗
 */
@SuppressLint("MissingInflatedId")
fun showTextDialog(context: Context, content: String?,callback: DialogCallback?) {
    val customView =  LayoutInflater.from(context).inflate(R.layout.dialog_text, null)
    val dialog=SDDialog.CustomDialogBuilder(context).setView(customView).setCanceledOnTouchOutside(true).setCancelable(true).setBackgroundColor(Color.TRANSPARENT).create()
    val tv_msg =customView.findViewById<TextView>(R.id.tv_msg)
    val btn_ok: SDTextView? =customView.findViewById(R.id.btn_ok)
    // Null content keeps the text defined in the layout.
    if(content!=null) {
        tv_msg.text=content
    }
    btn_ok?.setOnClickListener {
        onOkClick(dialog,callback,it)
    }
    dialog.show()
}

/**
 * File-private helper. Dismissal comes first, so onConfirm gets a dialog that is already closing.
 */
private fun onOkClick(dialog: SDDialog, callback: DialogCallback?, view: View) {
    dialog.dismiss()
    callback?.onConfirm(dialog)
}

/**
 * 确认文字弹窗
 */
@SuppressLint("MissingInflatedId")
fun showPlainDialog(context: Context, content: String?,callback: DialogCallback?) {
    val customView =  LayoutInflater.from(context).inflate(R.layout.dialog_plain, null)
    val dialog=SDDialog.CustomDialogBuilder(context).setView(customView).setCanceledOnTouchOutside(true).setCancelable(true).setBackgroundColor(Color.TRANSPARENT).create()
    val tv_msg =customView.findViewById<TextView>(R.id.tv_msg)
    // Looked up as a plain TextView here, unlike the SDTextView button in showTextDialog.
    val btn_ok: TextView? =customView.findViewById(R.id.btn_ok)
    if(content!=null) {
        tv_msg.text=content
    }
    btn_ok?.setOnClickListener {
        onPlainClick(dialog,callback,it)
    }
    dialog.show()
}

private fun onPlainClick(dialog: SDDialog, callback: DialogCallback?, view: View) {
    dialog.dismiss()
    callback?.onConfirm(dialog)
}
