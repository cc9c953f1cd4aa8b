/*
 * Shows an account-safety warning on the current top activity and, when the user confirms, logs
 * out and opens the login screen. On confirm, the dialog is recorded in dialogRef and a
 * LogoutCallback is registered with LoginManager. The next user-info change seen by that listener
 * dismisses the recorded dialog, resets the offline flag and unregisters listeners. dialogRef and
 * callback are state shared by the whole singleton, so a new warning first dismisses whatever
 * dialog is still recorded.
 */
package com.prinorex.fansjcc.dialog3

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.prinorex.fansjcc.activity.login.LoginActivity
import com.prinorex.fansjcc.api.AccountOfflineInterceptor
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks
import com.prinorex.fansjcc.session.LoginManager
import java.lang.ref.WeakReference

/**
 * 账号安全提醒弹窗
 */
object AccountSafetyDialog {
    /**
     * Held weakly so the singleton does not keep a closed dialog reachable. It is set only by
     * onConfirm and cleared by onCancel or dismiss.
     */
    private var dialogRef: WeakReference<Dialog>? = null
    /**
     * 显示账号安全提醒弹窗
     * 此处直接复用 DialogHelper2 的实现
     *
     * @param content 弹窗的纯文本提示内容
     */
    fun showWarning(content: String) {
        dismiss()
        // The !! throws if there is no top activity, so this must be called while an activity is
        // in the foreground.
        val activity = ActivityUtils.getTopActivity()!!
        DialogHelper2.showTwoTextDialog(
            activity,
            "账号安全提醒",
            content,
            ConfirmCallback(activity)
        )
    }

    /**
     * 按钮回调：
     *  - 确认时登出并打开 LoginActivity
     *  - 取消时清理弹窗引用
     */
    private class ConfirmCallback(
        private val activity: Activity?
    ) : DialogCallback {

        override fun onConfirm(dialog: Dialog?) {
            // 保存当前弹窗，方便其它地方统一 dismiss
            dialogRef = WeakReference(dialog)
            callback = LogoutCallback()
            
            // 添加登录监听器
            activity?.let {
                LoginManager.getInstance().addListener(it, callback)
            }
            // 先登出
            LoginManager.getInstance().logoutAndReturnHome()
            // 再打开登录页面
            ActivityUtils.getTopActivity().startActivity(
                Intent(
                    AppLifecycleCallbacks.currentActivity,
                    LoginActivity::class.java
                )
            )
        }

        override fun onCancel(dialog: Dialog?) {
            // 清理弹窗引用，不需要额外处理
            dialogRef = null
        }
        
        /**
         * 登录状态监听实现
         */
        private class LogoutCallback : LoginManager.UserInfoListener {
            override fun onUserInfoChanged(userInfo: UserInfo?) {
                // 收到登录消息关闭弹出框
                dismiss()
                // The flag is reset to false only once this listener sees a user-info change.
                AccountOfflineInterceptor.getOfflineFlag().set(false)
                
                // 清除监听器
                val currentActivity = ActivityUtils.getTopActivity()
                if (currentActivity != null) {
                    LoginManager.getInstance().removeActivityListeners(currentActivity)
                }
                callback = null
            }

            override fun onLoggedOut() {
 
            }
        }
    }

    /**
     * 登录监听回调
     */
    private var callback: LoginManager.UserInfoListener? = null
    private fun dismiss() {
        dialogRef?.get()?.dismiss()
        dialogRef = null
    }
}
