package com.prinorex.fansjcc.share

import java.util.concurrent.ConcurrentHashMap

/**
 * Share settings overridden at run time (per environment); cleared when the environment is switched.
 */
object ShareOverrides {
    private val overrides = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun clear() {
        overrides.clear()
    }
}
