/*
 * Top-level functions compile into a Java class named PushRegistrationHelper. getRegistrationId
 * prefers the stored push id.
 */
@file:JvmName("PushRegistrationHelper")

package com.prinorex.fansjcc.privateimpush

import android.content.Context
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.prinorex.fansjcc.prefs.PreferenceStore
import com.prinorex.fansjcc.session.UserSpManager

/**
 * 优先返回本地保存的注册 ID，条件满足且为空时从 JPush 获取。
 */
fun getRegistrationId(context: Context): String? {
    val prefsId = PreferenceStore.getRegisterId()
    // JPush is asked only when it is enabled and the stored id is empty. Otherwise the stored
    // value is returned, even if empty.
    return if (UserSpManager.getInstance().isJPushEnabled() && TextUtils.isEmpty(prefsId)) {
        JPushInterface.getRegistrationID(context)
    } else {
        prefsId
    }
}
