/*
 * Shows a full-screen bottom sheet that lists the accounts the user can switch between, plus an
 * add-account entry, and sends the user to login or account screens based on view-model events.
 * When the view is created, the list container is hidden, the adapter and tap handlers are set up
 * and the LiveData observers are attached, and only then is the account list loaded. The list
 * becomes visible once the adapter has committed the first non-empty account list. Each one-shot
 * event is consumed through the view model so it does not fire again on re-observation. Account
 * and add taps are ignored while the state reports loading.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine.accountswitch

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.accountswitch.AccountSwitchAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.AccountSwitchAccount
import com.prinorex.fansjcc.databinding.DialogAccountSwitchBinding
import com.prinorex.fansjcc.dialog2.DialogHelper
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.ToastUtils2

class AccountSwitchDialogFragment : BaseBottomInsetDialogFragment() {
    /**
     * Gives the base class the list container as the view to pad; it reads binding, so it is only
     * valid while the view exists.
     */
    override fun resolvePaddingTarget(contentRoot: View): View {
        return binding.listContainer
    }

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager) {
            // If an instance with this tag is already added, a repeated call does nothing; showNow
            // commits at once, so the tag can be found as soon as it returns.
            val fragment = manager.findFragmentByTag("AccountSwitchDialogFragment") as? AccountSwitchDialogFragment
            if (fragment?.isAdded == true) return
            AccountSwitchDialogFragment().showNow(manager, "AccountSwitchDialogFragment")
        }
    }

    private var _binding: DialogAccountSwitchBinding? = null
    /**
     * Throws if read after onDestroyView clears the field, which is why late callbacks check
     * _binding first.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountSwitchViewModel by viewModels()
    private lateinit var adapter: AccountSwitchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AccountSwitchDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAccountSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The isInitialized check covers a view torn down before initRecyclerView ran; the list
        // and adapter are cleared before the binding is dropped.
        if (::adapter.isInitialized) adapter.submitList(null)
        _binding?.accountList?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window fills the screen, sits at the bottom and has no background, so only the
            // layout's own views are drawn.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until the adapter's commit callback calls showListView, so an empty list is
        // never shown first.
        binding.listContainer.visibility = View.INVISIBLE
        initRecyclerView()
        bindClickListeners()
        observeViewModel()
        viewModel.loadAccountList()
    }

    private fun initRecyclerView() {
        adapter = AccountSwitchAdapter(
            onAccountClick = ::onAccountClick,
            onAddClick = ::onAddClick
        )
        binding.accountList.layoutManager = LinearLayoutManager(requireContext())
        binding.accountList.adapter = adapter
    }

    private fun bindClickListeners() {
        binding.dividerView.setOnClickListener { dismissAllowingStateLoss() }
        // Consumes taps on the list area so they do not reach the view behind it.
        binding.listContainer.setOnClickListener { /* no-op */ }
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val binding = _binding ?: return@observe
            binding.accountList.isEnabled = !state.loading
            // An empty list changes nothing else, so the container stays hidden until accounts
            // arrive.
            if (state.accounts.isEmpty()) return@observe
            // The Runnable runs after the list is committed, which may be after teardown;
            // showListView checks the binding again.
            adapter.submitAccounts(state.accounts, state.selectedUserId, Runnable { showListView() })
        }
        viewModel.switchSuccess.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo != null) {
                dismissAllowingStateLoss()
                LoginManager.getInstance().onLoginSuccessNoNav(userInfo, LoginManager.LoginCallback {})
                // Consumed after handling so a re-attached observer does not repeat the login
                // step.
                viewModel.consumeSwitchSuccess()
            }
        }
        viewModel.getAddAccountAllowedEvent().observe(viewLifecycleOwner) { allowed ->
            if (allowed != true) return@observe
            viewModel.consumeAddAccountAllowedEvent()
            dismissAllowingStateLoss()
            Navigator.openLogin(requireActivity())
        }
        viewModel.goMyAccountDialogEvent.observe(viewLifecycleOwner) { content ->
            if (content.isNullOrBlank()) return@observe
            viewModel.consumeGoMyAccountDialogEvent()
            // The activity is captured here because this fragment dismisses itself inside the
            // confirm callback before navigating.
            val activity = activity ?: return@observe
            DialogHelper.showCommonDialog(activity, null, content, true, object : DialogCallback {
                override fun onConfirm(dialog: android.app.Dialog) {
                    dialog.dismiss()
                    dismissAllowingStateLoss()
                    Navigator.openMyAccount(activity)
                }

                override fun onCancel(dialog: android.app.Dialog) {
                    dialog.dismiss()
                }
            })
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            viewModel.consumeErrorEvent()
            // Codes 41220 and 41221 close the sheet and open login prefilled with the error's
            // phone and dial code, 41223 opens the limit dialog, and any other code shows a toast
            // with the message or a fixed fallback text when the message is blank.
            if (error.code == 41220 || error.code == 41221) {
                dismissAllowingStateLoss()
                // The dismiss comes before this check, so the sheet closes even when no toast or
                // navigation follows.
                val activity = activity ?: return@observe
                ToastUtils2.showShort(if (error.msg.isBlank()) "操作失败，请稍后重试" else error.msg)
                Navigator.startLoginWithPrefill(activity, error.defaultPhone, error.defaultDialCode)
            } else if (error.code == 41223) {
                showLimitDialog()
            } else {
                ToastUtils2.showShort(if (error.msg.isBlank()) "操作失败，请稍后重试" else error.msg)
            }
        }
    }

    private fun showListView() {
        if (_binding == null) return
        binding.listContainer.visibility = View.VISIBLE
    }

    private fun onAccountClick(account: AccountSwitchAccount) {
        val state = viewModel.uiState.value ?: return
        if (state.loading) return
        // Example: with 7 selected, tapping 9 or a null id starts a switch, while tapping 7 only
        // closes the sheet.
        if (account.userId == null || account.userId != state.selectedUserId) {
            viewModel.switchAccount(account)
            return
        }
        dismissAllowingStateLoss()
    }

    private fun onAddClick() {
        // Unlike onAccountClick, a missing state does not block the add check.
        val state = viewModel.uiState.value
        if (state != null && state.loading) return
        viewModel.checkAddAccount()
    }

    private fun showLimitDialog() {
        val activity = activity ?: return
        val state = viewModel.uiState.value
        // Example: no state or a maxAccountCount of 0 shows 5 in the message, while 3 shows 3.
        val limit = if (state == null || state.maxAccountCount <= 0) 5 else state.maxAccountCount
        DialogHelper.createCommonDialog(activity, null, getString(R.string.account_switch_limit_message, limit), getString(R.string.account_switch_limit_confirm), getString(
            R.string.account_switch_limit_cancel), true, object : DialogCallback {
            override fun onConfirm(dialog: android.app.Dialog) {
                dialog.dismiss()
                dismissAllowingStateLoss()
                // Opens the account screen with the flag set to true, after this sheet is
                // dismissed.
                Navigator.openMyAccountWithFlag(activity, true)
            }

            override fun onCancel(dialog: android.app.Dialog) {
                dialog.dismiss()
            }
        })
    }
}
