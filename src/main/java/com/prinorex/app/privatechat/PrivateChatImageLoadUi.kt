package com.prinorex.app.privatechat

/**
 * Load phases of a chat image; the loading indicator shows only while loading.
 */
object PrivateChatImageLoadUi {
    enum class Phase { LOADING, LOADED, FAILED }

    fun shouldShow(phase: Phase): Boolean = phase == Phase.LOADING
}
