/*
 * Shows a dialog for picking the dev, fat or uat environment, with the current override in its
 * title. Each option button dismisses the dialog and calls applyEnv. applyEnv normalizes the
 * choice, compares it with the stored override, and calls BuildEnvManager.applyRuntimeOverride
 * only when they differ.
 */
package com.prinorex.fansjcc.buildenv

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R

/**
 * 预发环境选择弹窗：dev / fat / uat 三个选项，标题显示当前环境（未设置时为 publish）。
 *
 * - 选择与当前不同的环境时，经 [BuildEnvManager.applyRuntimeOverride] 切换并重启。
 */
object EnvPickerDialog {

    @JvmStatic
    fun showEnvPicker(activity: FragmentActivity) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_env_picker, null)
        // getOverrideEnv returns null while the feature is off, so the title then shows "publish".
        val currentEnv = BuildEnvManager.getOverrideEnv(activity) ?: "publish"
        view.findViewById<TextView>(R.id.tv_current_env)
            .text = activity.getString(R.string.env_picker_current, currentEnv)

        // lateinit lets the click lambdas below capture the dialog. It is assigned before any
        // listener can fire.
        lateinit var dialog: SDDialog
        dialog = SDDialog.CustomDialogBuilder(activity)
            .setView(view)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()

        view.findViewById<View>(R.id.btn_env_dev).setOnClickListener { applyEnv(dialog, activity, "dev") }
        view.findViewById<View>(R.id.btn_env_fat).setOnClickListener { applyEnv(dialog, activity, "fat") }
        view.findViewById<View>(R.id.btn_env_uat).setOnClickListener { applyEnv(dialog, activity, "uat") }
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Picking the environment already in use, for example "fat" when "fat" is stored, only closes
     * the dialog. While the feature is off, current is null and differs from every choice, so
     * applyRuntimeOverride is called and just logs.
     */
    private fun applyEnv(dialog: SDDialog, activity: FragmentActivity, selectedEnv: String?) {
        dialog.dismiss()
        val target = BuildEnvManager.normalizeEnv(selectedEnv)
        val current = BuildEnvManager.getOverrideEnv(activity)
        if (current == target) return
        BuildEnvManager.applyRuntimeOverride(activity, target)
    }
}
