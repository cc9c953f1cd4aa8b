/*
 * Shows the user's saved accounts and lets them switch to one, remove one, add one or log out. The
 * activity forwards clicks to MyAccountViewModel and draws its LiveData state. The list and the
 * edit-mode flag are observed together and fed to MyAccountAdapter. The single-use events (pending
 * delete, switch success, toast, open login, reach-max tip, logout-and-login) each skip null
 * values and call their consume method after acting. The adapter is built in initView and used by
 * the list observers, so it must be assigned before those observers deliver.
 */
package com.prinorex.fansjcc.activity.mine.account

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.accountlist.MyAccountAdapter
import com.prinorex.fansjcc.accountlist.MyAccountItem
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.databinding.ActivityMyAccountBinding
import com.prinorex.fansjcc.databinding.DialogDeleteMyAccountBinding
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2

class MyAccountActivity : BaseVMActivity<ActivityMyAccountBinding, MyAccountViewModel>() {

    /**
     * Read by the listItems and editMode observers; reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MyAccountAdapter

    override fun initData() {
        viewModel.loadAccounts()
    }

    override fun initListener() {
        binding.titleBarView.setRightOnClickListener {
            viewModel.toggleEditMode()
        }

        binding.sdTextView.setOnClickListener {
            showLogoutConfirm()
        }

        // A null list is drawn as empty, and a null edit flag counts as not editing.
        viewModel.listItems.observe(this) { items ->
            adapter.updateItems(items ?: emptyList(), viewModel.editMode.value == true)
        }

        // Both observers pass the current list and the edit flag together. Toggling edit mode
        // therefore redraws the same items with the flag flipped, and a new list keeps the current
        // mode.
        viewModel.editMode.observe(this) { isEdit ->
            updateRightText(isEdit)
            adapter.updateItems(viewModel.listItems.value ?: emptyList(), isEdit)
        }

        // This observer and the event observers below share one pattern: ignore null, act once,
        // then call the matching consume method.
        viewModel.pendingDeleteAccount.observe(this) { account ->
            account ?: return@observe
            showDeleteDialog(account)
            viewModel.consumePendingDeleteAccount()
        }

        viewModel.switchSuccess.observe(this) { userInfo ->
            userInfo ?: return@observe
            // finish is passed in as the completion callback, so the page closes only when
            // LoginManager invokes it.
            LoginManager.instance.onLoginSuccessNoNav(userInfo) { finish() }
            viewModel.consumeSwitchSuccess()
        }

        viewModel.toastEvent.observe(this) { message ->
            message ?: return@observe
            ToastUtils2.showShort(message)
            viewModel.consumeToastEvent()
        }

        viewModel.openLoginPageEvent.observe(this) { openLoginEvent ->
            openLoginEvent ?: return@observe
            // The flag only picks which Navigator entry is used; both calls receive the same
            // prefill phone and dial code.
            if (openLoginEvent.forcePhoneInput) {
                Navigator.startLoginWithPrefill(
                    this,
                    openLoginEvent.defaultPhone,
                    openLoginEvent.defaultDialCode
                )
            } else {
                Navigator.openLoginWithPrefill(
                    this,
                    openLoginEvent.defaultPhone,
                    openLoginEvent.defaultDialCode
                )
            }
            viewModel.consumeOpenLoginPageEvent()
        }

        viewModel.showReachMaxTipEvent.observe(this) { max ->
            max ?: return@observe
            ToastUtils2.showShort(getString(R.string.account_reach_max_tip, max))
            viewModel.consumeShowReachMaxTipEvent()
        }

        viewModel.logoutAndLoginEvent.observe(this) { logoutEvent ->
            logoutEvent ?: return@observe
            // The session is cleared before the login page opens with the prefill, and this page
            // finishes last.
            LoginManager.instance.logoutAndReturnHome()
            Navigator.openLoginWithPrefill(
                this,
                logoutEvent.defaultPhone,
                logoutEvent.defaultDialCode
            )
            finish()
            viewModel.consumeLogoutAndLoginEvent()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Edit mode is entered before the adapter exists, and the title text below is set from
        // that same value.
        if (intent.getBooleanExtra(EXTRA_OPEN_IN_EDIT_MODE, false)) {
            viewModel.enterEditMode()
        }

        adapter = MyAccountAdapter(
            onAccountClick = { viewModel.switchAccount(it) },
            onRemoveClick = { viewModel.requestDeleteAccount(it) },
            onAddClick = { viewModel.checkAddAccount() }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Sets the title text right away from the current value; null counts as not editing.
        updateRightText(viewModel.editMode.value == true)
    }

    fun showDeleteDialog(account: MyAccountItem) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_my_account, null)
        val dlgBinding = DialogDeleteMyAccountBinding.bind(view)
        // The account's nickname is inserted into the confirmation message.
        dlgBinding.tvMessage.text = getString(R.string.delete_account_confirm_message, account.nickname)

        // Back presses and outside touches cannot close this dialog, so only Cancel or Confirm
        // dismisses it.
        val dialog = SDDialog.CustomDialogBuilder(this)
            .setView(view)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .create()

        dlgBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dlgBinding.btnConfirm.setOnClickListener {
            // The dialog closes before the removal request goes to the view model.
            dialog.dismiss()
            viewModel.removeAccount(account)
        }

        dialog.show()
    }

    fun showLogoutConfirm() {
        DialogHelper.showCommonDialog(
            this,
            null,
            getString(R.string.logout_confirm_message),
            true,
            object : DialogCallback {
                override fun onConfirm(dialog: Dialog) {
                    // LogoutCallback hides this loading indicator on both success and failure.
                    showLoading()
                    ApiServices.getUserService().logout()
                        .enqueue(LogoutCallback(dialog, this@MyAccountActivity))
                }

                override fun onCancel(dialog: Dialog) {
                    dialog.dismiss()
                }
            }
        )
    }

    fun updateRightText(isEditMode: Boolean) {
        binding.titleBarView.setRightText(
            getString(if (isEditMode) R.string.my_account_edit_done else R.string.my_account_edit)
        )
    }

    // On success the confirm dialog closes, the local session is cleared and the page finishes.
    private class LogoutCallback(
        private val dialog: Dialog,
        private val activity: MyAccountActivity
    ) : BaseCallBack<Any>() {
        override fun onSuccess3(result: Any) {
            dialog.dismiss()
            activity.dismissLoading()
            LoginManager.instance.logoutAndReturnHome()
            activity.finish()
        }

        /**
         * On failure the confirmation dialog stays open and the session is left untouched, so the
         * user can retry or cancel.
         */
        override fun onFailed(code: Int, error: String) {
            activity.dismissLoading()
            ToastUtils2.showShort(error)
        }
    }

    companion object {
        /**
         * Written by start and read in initView; when the extra is absent, the page opens outside
         * edit mode.
         */
        private const val EXTRA_OPEN_IN_EDIT_MODE = "extra_open_in_edit_mode"

        @JvmStatic
        fun start(context: Context, openInEditMode: Boolean) {
            val intent = Intent(context, MyAccountActivity::class.java).apply {
                putExtra(EXTRA_OPEN_IN_EDIT_MODE, openInEditMode)
            }
            context.startActivity(intent)
        }
    }
}
