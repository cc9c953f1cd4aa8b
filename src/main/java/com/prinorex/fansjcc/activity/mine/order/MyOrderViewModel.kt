/*
 * Drives a personal order screen: it pages through the order list for the current state, loads one
 * order's detail and sends the refund-cancel request. Page replies go into a PageCallback, which
 * writes them into the PagingList that the screen assigns. Detail and cancel replies each go into
 * their own LiveData set of loading flag, error text and result. Each loading flag also acts as a
 * guard, so a second call is ignored while one is still pending.
 */
package com.prinorex.fansjcc.activity.mine.order

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.PersonalOrderDetail
import com.prinorex.fansjcc.data.response.PersonalOrderItem
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.livedata.PagingList
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.repository.PersonalOrderRepository

class MyOrderViewModel : BaseViewModel() {

    companion object {
        /** 待支付订单。 */
        const val STATE_PENDING_PAY = 1
        /** 已支付订单。 */
        const val STATE_PAID = 2
        /** 已过期订单。 */
        const val STATE_EXPIRED = 3
        /** 退款相关状态。 */
        const val STATE_REFUND = 4
    }

    /**
     * Paging state shared with the screen. While it is null, refresh and loadMore do nothing, and
     * its startPage, nextPage and pageSize decide what each request asks for.
     */
    var refreshDataHelper: PagingList<PersonalOrderItem>? = null

    /**
     * On success the matching error LiveData is set to null before this value is set, so observers
     * never see a stale message next to new data.
     */
    val orderDetailLiveData = AppLiveData<PersonalOrderDetail?>()
    val orderDetailErrorLiveData = AppLiveData<String?>()
    val orderDetailLoadingLiveData = AppLiveData(false)

    val cancelRefundLoadingLiveData = AppLiveData(false)
    val cancelRefundSuccessLiveData = AppLiveData<Long?>()
    val cancelRefundErrorLiveData = AppLiveData<String?>()

    /** 当前查询的订单状态。 */
    var state: Int = STATE_PENDING_PAY

    /** 订单数据仓库。 */
    private val repository by lazy { PersonalOrderRepository() }

    /**
     * 请求订单分页。
     */
    private fun requestPage(isRefresh: Boolean) {
        val helper = refreshDataHelper ?: return
        // A refresh starts again from startPage and a load-more asks for nextPage. The same flag
        // goes to PageCallback so the reply replaces or appends to match.
        val pageNum = if (isRefresh) helper.startPage else helper.nextPage
        repository.fetchOrderList(
            pageNum,
            helper.pageSize,
            state,
            PageCallback(isRefresh, helper),
        )
    }

    /**
     * 取消订单退款。
     */
    fun cancelOrderRefund(orderId: Long, type: Int) {
        // A repeat call is dropped while a request is pending. Both success and failure clear the
        // flag, so a new attempt is allowed once the callback runs.
        if (cancelRefundLoadingLiveData.value == true) return
        cancelRefundLoadingLiveData.value = true
        repository.commentOnOrder(orderId, type, object : BaseCallBack<Any>() {
            override fun onSuccess3(data: Any?) {
                cancelRefundLoadingLiveData.value = false
                cancelRefundErrorLiveData.value = null
                // Publishes the id of the order just handled so the screen can tell which item
                // changed.
                cancelRefundSuccessLiveData.value = orderId
            }

            override fun onFailed(code: Int, msg: String) {
                cancelRefundLoadingLiveData.value = false
                // The success LiveData is left alone on failure, so it keeps any earlier order id.
                cancelRefundErrorLiveData.value = msg
            }
        })
    }

    /**
     * 加载更多订单。
     */
    fun loadMore() {
        requestPage(false)
    }

    /**
     * 加载订单详情。
     */
    fun loadOrderDetail(orderId: Long, type: Int) {
        // Same pending-request guard as the cancel call, using the detail loading flag.
        if (orderDetailLoadingLiveData.value == true) return
        orderDetailLoadingLiveData.value = true
        repository.fetchOrderDetail(orderId, type, object : BaseCallBack<PersonalOrderDetail>() {
            override fun onSuccess3(data: PersonalOrderDetail?) {
                orderDetailLoadingLiveData.value = false
                orderDetailErrorLiveData.value = null
                orderDetailLiveData.value = data
            }

            override fun onFailed(code: Int, msg: String) {
                orderDetailLoadingLiveData.value = false
                // The previous detail stays in orderDetailLiveData on failure; only the error text
                // changes.
                orderDetailErrorLiveData.value = msg
            }
        })
    }

    /**
     * 刷新订单列表。
     */
    fun refresh() {
        requestPage(true)
    }

    /**
     * Captures isRefresh and the helper when the request is made, so a late reply still goes to
     * the helper and mode it was made for.
     */
    private class PageCallback(
        private val isRefresh: Boolean,
        private val helper: PagingList<PersonalOrderItem>,
    ) : BaseCallBack<List<PersonalOrderItem>>() {

        /**
         * 请求失败时把错误交给分页助手。
         */
        override fun onFailed(code: Int, msg: String) {
            // A failed refresh goes to resetWithError and a failed load-more goes to handleError.
            if (isRefresh) {
                helper.resetWithError(msg)
            } else {
                helper.handleError(msg)
            }
        }

        /**
         * 请求成功时替换或追加数据。
         */
        override fun onSuccess3(data: List<PersonalOrderItem>?) {
            // A null list is treated as empty, so a refresh with no data still calls replaceItems
            // with an empty list.
            val list = data ?: emptyList()
            if (isRefresh) {
                helper.replaceItems(list)
            } else {
                helper.appendItems(list)
            }
        }

        /**
         * 更新分页信息。
         */
        override fun onError(pageInfo: PageInfo?) {
            // Page info arriving through this callback, including null, is passed to the helper
            // unchanged.
            helper.updatePagination(pageInfo)
        }
    }
}
