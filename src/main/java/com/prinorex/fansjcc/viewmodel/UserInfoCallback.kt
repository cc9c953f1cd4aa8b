/*
 * Stores the fetched login user in the UserInfoHolder singleton.
 */
package com.prinorex.fansjcc.viewmodel

import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.session.UserInfoHolder

/**
 * 用户信息回调
 */
class UserInfoCallback() : BaseCallBack<UserInfo?>() {

    /**
     * Failures are ignored without notice.
     */
    override fun onFailed(code: Int, message: String?) {
    }

    override fun onSuccess3(info: UserInfo?) {
        // A null result leaves the holder unchanged.
        info?.let {
            // 更新全局单例 UserInfoHolder 的数据
            UserInfoHolder.getInstance().updateUserInfo(it)
        }
    }
}
