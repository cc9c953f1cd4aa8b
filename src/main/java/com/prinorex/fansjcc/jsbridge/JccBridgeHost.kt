/*
 * Host hooks for JccBridge: share visibility, immersive mode, title bar height.
 */
package com.prinorex.fansjcc.jsbridge

/**
 * JccBridge 对外需要的宿主能力
 */
interface JccBridgeHost {
    fun setShareVisible(visible: Boolean)
    fun enableImmersive()
    fun getTitleBarHeight(): Int
}
