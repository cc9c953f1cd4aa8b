package com.prinorex.fansjcc.navigation

import android.content.Context
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem
import com.prinorex.fansjcc.session.Navigator

/**
 * 解锁预览条目的操作：打开该条目明星的主页。
 */
object ItemNavigator {

    @JvmStatic
    fun open(context: Context, item: StarlightBoxUnlockPreviewItem) {
        val celebrityId = item.celebrityId ?: return
        Navigator.openHomePageByIds(context, null, celebrityId)
    }
}
