/*
 * Sends personal-order requests for the user held in UserInfoHolder: refund, comment, refund
 * confirmation, detail and paged list. Each method reads the user id at call time and packs it
 * with the caller's arguments into a request object. It then enqueues the matching user-service
 * call with the caller's callback, and nothing is kept between calls.
 */
package com.prinorex.fansjcc.repository

import com.google.gson.JsonElement
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.PersonalOrderCommRequest
import com.prinorex.fansjcc.data.request.PersonalOrderDetailRequest
import com.prinorex.fansjcc.data.request.PersonalOrderListRequest
import com.prinorex.fansjcc.data.request.PersonalOrderPageRequest
import com.prinorex.fansjcc.data.request.PersonalOrderRefundRequest
import com.prinorex.fansjcc.data.response.PersonalOrderDetail
import com.prinorex.fansjcc.data.response.PersonalOrderItem
import com.prinorex.fansjcc.session.UserInfoHolder

class PersonalOrderRepository {

    fun refund(
        orderId: Long,
        refundOrderType: Int,
        reason: String,
        callback: BaseCallBack<JsonElement>
    ) {
        // userId is null when there is no user info, or when its id is not a number that fits in a
        // Long. The request is built and sent anyway.
        val userId = UserInfoHolder.getInstance().userInfo?.userId?.toLongOrNull()
        // The constructor order is orderId, reason, type, then user id, which differs from this
        // method's parameter order.
        val request = PersonalOrderRefundRequest(
            orderId,
            reason,
            refundOrderType,
            userId
        )
        ApiServices.getUserService().refundPersonalOrder(request).enqueue(callback)
    }

    /**
     * Sends a PersonalOrderCommRequest through the cancelOrderRefund call, with a callback typed
     * Any.
     */
    fun commentOnOrder(orderId: Long, orderType: Int, callback: BaseCallBack<Any>) {
        val userId = UserInfoHolder.getInstance().userInfo?.userId?.toLongOrNull()
        val request = PersonalOrderCommRequest(
            orderId,
            orderType,
            userId
        )
        ApiServices.getUserService().cancelOrderRefund(request).enqueue(callback)
    }

    /**
     * Builds the same request shape as refund, but enqueues confirmPersonalOrder and expects a
     * String result.
     */
    fun requestOrderRefund(
        orderId: Long,
        refundOrderType: Int,
        reason: String,
        callback: BaseCallBack<String>
    ) {
        val uid = UserInfoHolder.getInstance().userInfo?.userId?.toLongOrNull()
        val request = PersonalOrderRefundRequest(
            orderId,
            reason,
            refundOrderType,
            uid
        )
        ApiServices.getUserService().confirmPersonalOrder(request).enqueue(callback)
    }

    fun fetchOrderDetail(
        orderId: Long,
        orderType: Int,
        callback: BaseCallBack<PersonalOrderDetail>
    ) {
        val userId = UserInfoHolder.getInstance().userInfo?.userId?.toLongOrNull()
        val request = PersonalOrderDetailRequest(
            orderId,
            orderType,
            userId
        )
        ApiServices.getUserService().getPersonalOrderDetail(request).enqueue(callback)
    }

    fun fetchOrderList(
        page: Int,
        size: Int,
        orderType: Int,
        callback: BaseCallBack<List<PersonalOrderItem>>
    ) {
        val userId = UserInfoHolder.getInstance().userInfo?.userId?.toLongOrNull()
        // page and size go into a nested page object, while orderType and userId sit at the top
        // level.
        val request = PersonalOrderListRequest(
            PersonalOrderPageRequest(
                page,
                size
            ),
            orderType,
            userId
        )
        ApiServices.getUserService().listPersonalOrders(request).enqueue(callback)
    }
}
