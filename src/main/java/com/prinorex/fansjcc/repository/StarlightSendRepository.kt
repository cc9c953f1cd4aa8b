/*
 * Fetches starlight-send data: the home summary, the warehouse preview list and the calendar days
 * of a date range. Each is fetched by enqueuing a user-service call with the caller's callback.
 */
package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.StarlightSendDateRangeRequest
import com.prinorex.fansjcc.data.response.StarlightSendCalendarDay
import com.prinorex.fansjcc.data.response.StarlightSendHomeData
import com.prinorex.fansjcc.data.response.UserStarlightWarehousePreviewResponse

class StarlightSendRepository {

    fun fetchSendHome(callback: BaseCallBack<StarlightSendHomeData>) {
        ApiServices.getUserService().getStarlightSendHome().enqueue(callback)
    }

    fun fetchWarehousePreview(callback: BaseCallBack<List<UserStarlightWarehousePreviewResponse>>) {
        ApiServices.getUserService().getStarlightWarehousePreview().enqueue(callback)
    }

    fun fetchSendCalendar(
        startDate: String,
        endDate: String,
        callback: BaseCallBack<List<StarlightSendCalendarDay>>
    ) {
        // The dates go into the request as the given strings, and nothing here checks their format
        // or that start comes before end.
        val request = StarlightSendDateRangeRequest(
            startDate,
            endDate
        )
        ApiServices.getUserService().getStarlightSendByRange(request).enqueue(callback)
    }
}
