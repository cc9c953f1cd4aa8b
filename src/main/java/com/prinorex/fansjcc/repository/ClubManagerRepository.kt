/*
 * Wraps the club-manager calls of the user service: editing a manager's role, listing managers by
 * page, and sending a manager-application request. Each is enqueued with the caller's callback.
 */
package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.EditManagerRequest
import com.prinorex.fansjcc.data.request.ManagerApplicationRequest
import com.prinorex.fansjcc.data.response.ClubManagerResponse
import com.prinorex.fansjcc.data.response.ManagerApplicationResponse

class ClubManagerRepository {
    
    fun editManager(
        celebrityId: String,
        managerUserId: Long?,
        roleType: Int,
        operateType: Int,
        callback: BaseCallBack<Void>
    ) {
        // Builds the request by chaining setters. managerUserId may be null and is passed on as
        // is, while roleType and operateType go to setRole and setType.
        val request = EditManagerRequest()
            .setCelebrityId(celebrityId)
            .setUserId(managerUserId)
            .setRole(roleType)
            .setType(operateType)
        ApiServices.getUserService().editClubManager(request).enqueue(callback)
    }
    
    fun fetchClubManagers(
        celebrityId: String,
        pageIndex: Int,
        pageSize: Int,
        callback: BaseCallBack<List<ClubManagerResponse>>
    ) {
        ApiServices.getUserService().getClubManagers(celebrityId, pageIndex, pageSize, celebrityId)
            .enqueue(callback)
    }
    
    fun submitManagerApplication(
        request: ManagerApplicationRequest,
        callback: BaseCallBack<List<ManagerApplicationResponse>>
    ) {
        ApiServices.getUserService().getClubApplications(request).enqueue(callback)
    }
}
