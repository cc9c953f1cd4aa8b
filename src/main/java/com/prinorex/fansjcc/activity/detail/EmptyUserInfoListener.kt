package com.prinorex.fansjcc.activity.detail

import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.session.LoginManager

/**
 * Listener that ignores both logout and user-info changes.
 */
class EmptyUserInfoListener : LoginManager.UserInfoListener {
    override fun onLoggedOut() {
        // do nothing
    }
    override fun onUserInfoChanged(user: UserInfo) {
        // do nothing for simple empty adapter
    }
}
