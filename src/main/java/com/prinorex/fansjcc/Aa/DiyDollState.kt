/*
 * Copies a fetched doll record into the cached user info and saves it back, deriving
 * currentCottonDollType from the wearing flag; nothing happens when the record or the cached user
 * is null.
 */
package com.prinorex.fansjcc.Aa

import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.session.UserInfoHolder

/**
 * 棉花娃娃相关的本地用户状态同步。
 */
object DiyDollState {
    /**
     * 把用户棉花娃娃信息同步到本地用户信息。
     * @param userDoll 接口返回的用户棉花娃娃信息。
     */
    fun updateUserDoll(userDoll: DiyDollsUserDoll?) {
        val doll = userDoll ?: return
        val userInfo = UserInfoHolder.getInstance().getUserInfo() ?: return
        userInfo.userDoll = doll

        // isWearing 为 1 时类型记为 2，否则为 0
        userInfo.currentCottonDollType = if (doll.isWearing == 1) 2 else 0
        UserInfoHolder.getInstance().updateUserInfo(userInfo)
    }
}
