/*
 * Caches the server's activity config list and answers whether the spring festival firework
 * activity is present or active. Setting configs stores the list for immediate reads and posts it
 * through configStore, so observers of configLiveData receive the same list. Both queries scan the
 * list in order, skip null entries, and return null or false when no list has been set.
 */
package com.prinorex.fansjcc.image

import androidx.lifecycle.LiveData

import com.prinorex.fansjcc.data.acts.req.ServerConfigActBean
import com.prinorex.fansjcc.livedata.ValueLiveData

/**
 * 活动 config 缓存，提供春节烟花活动的查询。
 */
object FireworkActivityHolder {
    private val configStore = ValueLiveData<List<ServerConfigActBean?>?>()
    val configLiveData: LiveData<List<ServerConfigActBean?>?> = configStore

    var configs: List<ServerConfigActBean?>? = null
        set(value) {
            field = value
            configStore.postValue(value)
        }

    val fireworkConfig: ServerConfigActBean?
        get() {
            val list = configs ?: return null
            for (bean in list) {
                if (bean != null && "spring_festival_firework" == bean.activityCode) {
                    return bean
                }
            }
            return null
        }

    fun findFireworkConfig(): ServerConfigActBean? = fireworkConfig

    val isFireworkActive: Boolean
        get() {
            val list = configs ?: return false
            for (bean in list) {
                if (bean != null && "spring_festival_firework" == bean.activityCode && bean.inActive == true) {
                    return true
                }
            }
            return false
        }
}
