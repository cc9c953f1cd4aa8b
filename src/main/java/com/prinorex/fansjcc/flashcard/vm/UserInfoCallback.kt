/*
 * Stores a freshly fetched user profile in UserInfoHolder and, when refreshDkp is set, sets
 * refreshDkpLiveData on FlashSetCardDetailViewModel to true.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.session.UserInfoHolder

class UserInfoCallback(val refreshDkp: Boolean, val viewModel: FlashSetCardDetailViewModel) :
    BaseCallBack<UserInfo>() {
    /**
     * Failures are dropped silently.
     */
    override fun onFailed(code: Int, msg: String?) {

    }

    override fun onSuccess3(data: UserInfo?) {
        // A null response changes nothing and never sends the refresh signal.
        data?.let { userInfo ->
            UserInfoHolder.getInstance().updateUserInfo(userInfo)
            if (refreshDkp) {
                viewModel.refreshDkpLiveData.setValue(true)
            }
        }

    }
}
