/*
 * Fetches charity data over the network through ApiServices' user service and turns it into app
 * models with the mappers. Both methods call back at once with nulls when the id is not positive
 * and make no request in that case. Otherwise they enqueue a call whose ResultCallBack receives an
 * ApiResult. Results arrive through the lambdas, not as return values.
 */
package com.prinorex.fansjcc.data.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.ResultCallBack
import com.prinorex.fansjcc.data.mapper.GroupCharityDetailListMapper
import com.prinorex.fansjcc.data.mapper.GroupCharityResultMapper
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.data.response.GroupCharityDetailListResponse
import com.prinorex.fansjcc.data.response.GroupCharityResultResponse
import com.prinorex.fansjcc.pagedata.ApiResult
import com.prinorex.fansjcc.pagedata.PageInfo

/**
 * 公益活动：真实数据源。
 *
 * - [getDetailPage] 请求分页列表（id、page、pageSize）
 * - [getSectionSummary] 请求简介（id）
 *
 * 使用统一 [ResultCallBack]，回调 [ApiResult]；成功时取 result.data 转 Model。
 */
object CharityApiRepository {

    /**
     * 分页获取公益详情列表。
     */
    fun getDetailPage(
        id: Long,
        page: Int,
        pageSize: Int,
        callback: (GroupCharityDetailListMapper.DetailPage?, PageInfo?, String?) -> Unit
    ) {
        // With an id of 0 or less, the message argument is also null, unlike a failed request,
        // which passes result.message.
        if (id <= 0) {
            callback.invoke(null, null, null)
            return
        }
        ApiServices.getUserService().getGroupCharityDetailList(id, page, pageSize)
            .enqueue(object : ResultCallBack<GroupCharityDetailListResponse>() {
                override fun onResult(result: ApiResult<GroupCharityDetailListResponse>) {
                    if (!result.isSuccess) {
                        callback.invoke(null, null, result.message)
                        return
                    }
                    val response = result.data
                    val detailPage = GroupCharityDetailListMapper.toDetailPage(response)
                    // The paging info comes from the ApiResult itself, not from the mapped body,
                    // and the error slot is null on success.
                    callback.invoke(detailPage, result.pageInfo, null)
                }
            })
    }

    /**
     * 公益简介。
     */
    fun getSectionSummary(id: Long, callback: (CharitySectionSummary?) -> Unit) {
        // The callback has a single argument, so a caller cannot tell a rejected id from a failed
        // request: both give null.
        if (id <= 0) {
            callback.invoke(null)
            return
        }
        ApiServices.getUserService().getGroupCharityResult(id)
            .enqueue(object : ResultCallBack<GroupCharityResultResponse>() {
                override fun onResult(result: ApiResult<GroupCharityResultResponse>) {
                    if (!result.isSuccess) {
                        callback.invoke(null)
                        return
                    }
                    val summary = GroupCharityResultMapper.toSectionSummary(result.data)
                    callback.invoke(summary)
                }
            })
    }
}
