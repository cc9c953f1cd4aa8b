/*
 * Stores the logged-in user's info in the UserInfoHolder singleton after a user-info request
 * succeeds; a null body leaves the stored info as it was.
 */
package com.prinorex.fansjcc.viewmodel

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.session.UserInfoHolder

/**
 * UserInfo回调类
 */
internal class MyUseUserInfoCallback : BaseCallBack<UserInfo>() {

    override fun onSuccess3(info: UserInfo?) {
        info?.let {
            UserInfoHolder.getInstance().updateUserInfo(it)
        }
    }

    override fun onFailed(code: Int, message: String?) {
        // Ignore failures here
    }
}
