package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The post detail's "more" menu: delete, edit, blacklist the author, move to another club.
 * Each row closes the menu, then runs its listener.
 */
class DetailPostMoreSelectDialog : DialogFragment() {

    private var onDelete: (() -> Unit)? = null
    private var onEdit: (() -> Unit)? = null
    private var onBlacklist: (() -> Unit)? = null
    private var onMove: (() -> Unit)? = null

    companion object {
        fun newInstance(): DetailPostMoreSelectDialog = DetailPostMoreSelectDialog()
    }

    fun setOnDeleteListener(listener: (() -> Unit)?) {
        onDelete = listener
    }

    fun setOnEditListener(listener: (() -> Unit)?) {
        onEdit = listener
    }

    fun setOnBlacklistListener(listener: (() -> Unit)?) {
        onBlacklist = listener
    }

    fun setOnMoveListener(listener: (() -> Unit)?) {
        onMove = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val actions = listOf(onDelete, onEdit, onBlacklist, onMove)
        return AlertDialog.Builder(requireContext())
            .setItems(arrayOf("删除", "编辑", "拉黑", "移动")) { dialog, which ->
                dialog.dismiss()
                actions[which]?.invoke()
            }
            .setNegativeButton("取消", null)
            .create()
    }
}
