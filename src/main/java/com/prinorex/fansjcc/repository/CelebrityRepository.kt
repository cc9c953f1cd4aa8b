/*
 * Asks the user service whether a celebrity has a new club message and hands the Boolean result to
 * the callback.
 */
package com.prinorex.fansjcc.repository

import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack

class CelebrityRepository {
    
    fun fetchCelebrityFlag(celebrityId: String, callBack: BaseCallBack<Boolean>) {
        ApiServices.getUserService().hasNewClubMessage(celebrityId).enqueue(callBack)
    }
}
