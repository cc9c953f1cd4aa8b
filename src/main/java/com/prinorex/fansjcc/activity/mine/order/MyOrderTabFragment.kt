/*
 * Shows one tab of the user's order list, filtered by the state passed to newInstance and loaded
 * page by page through the view model. The view model and the adapter share the list view's
 * PagingList, so pages fetched by the view model become the adapter's rows. Each row offers four
 * actions. A membership action opens the validity dialog. Apply refund starts
 * MyOrderApplyRefundActivity and, on an OK result, reloads the list and fetches that order's
 * detail. Revoke refund asks for confirmation and then calls the view model. The detail action
 * fetches a detail, which the observers show as a dialog or as a toast on error.
 */
package com.prinorex.fansjcc.activity.mine.order

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.MyOrderAdapter
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.data.response.PersonalOrderDetail
import com.prinorex.fansjcc.data.response.PersonalOrderItem
import com.prinorex.fansjcc.databinding.FragmentMyOrderTabBinding
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.prinorex.fansjcc.listener.DebouncedClickListener
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.view.list.BaseListView
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 我的订单Tab。
 */
class MyOrderTabFragment : BaseVMFragment<FragmentMyOrderTabBinding, MyOrderViewModel>(),
    BaseListView.OnRefreshLoadMoreListener {
    /**
     * Registered as a property initializer so the registration happens while the fragment is being
     * constructed, which the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // Missing data or extra gives 0, which the check below rejects; a missing type falls
            // back to 1.
            val orderId = result.data?.getLongExtra(
                "extra_order_id",
                0L
            ) ?: 0L
            val orderType = result.data?.getIntExtra(
                "extra_order_type",
                1
            ) ?: 1
            if (orderId <= 0L) return@registerForActivityResult
            // Reloads the list to show the new refund state, then reopens the detail for the
            // returned order; the detail dialog appears through orderDetailLiveData.
            viewModel.refresh()
            viewModel.loadOrderDetail(orderId = orderId, type = orderType)
        }

    /**
     * 初始化列表与状态视图。
     */
    override fun initView(v: View) {
        // Passes the list view's own PagingList to the view model, so paging results land in the
        // list the adapter reads; the cast is unchecked.
        viewModel.refreshDataHelper =
            binding.listView.refreshDataHelper as PagingList<PersonalOrderItem>
        val adapter = MyOrderAdapter(
            orders = binding.listView.refreshDataHelper.items as MutableList<PersonalOrderItem>,
            onAction = {
                MyOrderMembershipValidityDialogFragment.show(parentFragmentManager)
            },
            onApplyRefund = ::onApplyRefund,
            onRevokeAfterSale = ::onCancelRefundRequest,
            onDetailClick = ::onViewDetail
        )
        // This fragment is the refresh and load-more listener, so swipe gestures reach onRefresh
        // and onLoadMore.
        binding.listView.bindList(this, adapter, this)
        binding.listView.setSupportAppBarScroll(true)
        binding.listView.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.listView.recyclerView.adapter = adapter

        binding.listView.binding.statusView.setNoDataMainText(getString(R.string.my_order_empty))
        binding.listView.binding.statusView.setNoDataImg(
            requireContext().getDrawable(com.dataeye.design.R.drawable.status_view_no_data_img)
        )
        binding.listView.binding.statusView.setNoNetRefreshClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // The no-network retry takes the same path as a pull-to-refresh.
                onRefresh(binding.listView.binding.refreshLayout)
            }
        })
    }

    /**
     * 通知ViewModel当前Tab状态。
     */
    override fun registerEventBus() {
        super.registerEventBus()
        // Tab state comes from newInstance and defaults to 1 when the arguments or the key are
        // missing.
        viewModel.state = arguments?.getInt(ARG_STATE, 1) ?: 1
    }

    /**
     * 下拉刷新。
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    /**
     * 上拉加载更多。
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    /**
     * 观察分页与详情结果。
     */
    override fun initListener() {
        super.initListener()
        // Ties the PagingList's updates to the view lifecycle; the safe call skips it if initView
        // has not set the helper.
        viewModel.refreshDataHelper?.observe(viewLifecycleOwner)
        viewModel.orderDetailLiveData.observe(viewLifecycleOwner) { detail ->
            showOrderDetail(detail)
        }
        viewModel.orderDetailErrorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            showOrderDetailError(errorMsg)
        }
        // Null or non-positive ids are ignored, so only a real cancelled order shows the toast and
        // reloads the list.
        viewModel.cancelRefundSuccessLiveData.observe(viewLifecycleOwner) { cancelledOrderId ->
            if (cancelledOrderId == null || cancelledOrderId <= 0L) {
                return@observe
            }
            ToastUtils2.showShort(getString(R.string.cancel_refund_success))
            viewModel.refresh()
        }
        viewModel.cancelRefundErrorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            onCancelRefundError(errorMsg)
        }
    }

    /**
     * 展示订单详情弹窗。
     */
    private fun showOrderDetail(detail: PersonalOrderDetail?) {
        // A null detail is ignored; errors arrive separately through orderDetailErrorLiveData.
        if (detail == null) {
            return
        }
        MyOrderDetailDialogFragment.show(parentFragmentManager, detail)
    }

    /**
     * 展示订单详情错误。
     */
    private fun showOrderDetailError(errorMsg: String?) {
        // Blank or null messages show nothing.
        if (errorMsg.isNullOrBlank()) {
            return
        }
        ToastUtils2.showShort(errorMsg)
    }

    /**
     * 撤销退款失败时提示错误。
     */
    private fun onCancelRefundError(errorMsg: String?) {
        if (errorMsg.isNullOrBlank()) {
            return
        }
        ToastUtils2.showShort(errorMsg)
    }

    /**
     * 申请退款：跳转到填写退款信息页。
     */
    private fun onApplyRefund(item: PersonalOrderItem) {
        // A null id or one of 0 or below shows the invalid-id toast instead of launching; for
        // example id 0 never opens the refund page.
        val orderId = item.id?.toLong()
        val orderType = getOrderType(item)
        if (orderId != null && orderId > 0L) {
            resultLauncher.launch(
                MyOrderApplyRefundActivity.createIntent(
                    context = requireContext(),
                    orderId = orderId,
                    orderType = orderType
                )
            )
            return
        }
        ToastUtils2.showShort(getString(R.string.order_id_invalid))
    }

    /**
     * 取消退款申请：弹窗确认后提交。
     */
    private fun onCancelRefundRequest(item: PersonalOrderItem) {
        // The dialog is dismissed before the id is checked, so an invalid id still closes it and
        // then shows a toast.
        DialogHelper2.showRevokeRefundDialog(requireContext(), object : DialogCallback {
            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                val orderId = item.id?.toLong()
                val orderType = getOrderType(item)
                if (orderId != null && orderId > 0L) {
                    // The outcome comes back through cancelRefundSuccessLiveData or
                    // cancelRefundErrorLiveData.
                    viewModel.cancelOrderRefund(orderId, orderType)
                    return
                }
                ToastUtils2.showShort(getString(R.string.order_id_invalid))
            }

            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
            }
        })
    }

    /**
     * 点击订单详情按钮，查询订单详情。
     */
    private fun onViewDetail(item: PersonalOrderItem) {
        val orderId = item.id?.toLong()
        val orderType = getOrderType(item)
        if (orderId != null && orderId > 0L) {
            // The result is shown by the orderDetailLiveData observer as
            // MyOrderDetailDialogFragment.
            viewModel.loadOrderDetail(orderId = orderId, type = orderType)
            return
        }
        ToastUtils2.showShort(getString(R.string.order_id_invalid))
    }

    /**
     * 读取订单类型，缺省为 1。
     */
    private fun getOrderType(item: PersonalOrderItem): Int {
        // Every action uses this fallback, so a null orderType is sent as type 1.
        return item.orderType ?: 1
    }

    companion object {
        private const val ARG_STATE = "arg_state"

        /**
         * 创建订单Tab。
         */
        fun newInstance(state: Int): MyOrderTabFragment {
            // The state is kept in the arguments, which are restored with the fragment, and is
            // read back in registerEventBus.
            val fragment = MyOrderTabFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_STATE, state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
