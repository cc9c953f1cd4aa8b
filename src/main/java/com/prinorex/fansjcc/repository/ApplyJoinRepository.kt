package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.callback.DataCallBack
import com.prinorex.fansjcc.callback.ExtraCallBack
import com.prinorex.fansjcc.data.request.FansGroupCreateRequest
import com.prinorex.fansjcc.data.request.FansGroupUpdateRequest
import com.prinorex.fansjcc.pagedata.ApiResponse
import retrofit2.Call

/**
 * Fans-team requests: joining a team, listing teams by filter, creating and editing a team.
 */
class ApplyJoinRepository {

    /**
     * isFollow is sent as given (null, or 1 when the user also agrees to follow the actor).
     */
    fun applyJoin(groupId: Long?, isFollow: Int?, callBack: ExtraCallBack<Any>) {
        ApiServices.getUserService().applyForJoin(groupId, isFollow).enqueue(callBack)
    }

    /**
     * Only the keys present in the map are sent. The list reaches the callback untyped.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchGroupList(filterMap: HashMap<String, Any>, callBack: BaseCallBack<Any>) {
        (ApiServices.getUserService().getGroupListByQuery(filterMap) as Call<ApiResponse<Any>>).enqueue(callBack)
    }

    fun createFansGroup(request: FansGroupCreateRequest, callBack: BaseCallBack<Any>) {
        ApiServices.getUserService().createFansGroup(request).enqueue(callBack)
    }

    fun updateFansGroup(request: FansGroupUpdateRequest, callBack: DataCallBack<Any>) {
        ApiServices.getUserService().updateGroupInfo(request).enqueue(callBack)
    }
}
