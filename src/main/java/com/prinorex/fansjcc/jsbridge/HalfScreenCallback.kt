/*
 * Adapts SendStarHelper's result callback to JccBridge replies for one callback id: onResult sends
 * a success reply with data and message, onError a failure reply.
 */
package com.prinorex.fansjcc.jsbridge

import com.prinorex.fansjcc.deeplink.SendStarHelper

/**
 * Bridge between [SendStarHelper] result callbacks and [JccBridge] replies.
 */
class HalfScreenCallback(private val bridge: JccBridge, private val callbackId: String) : SendStarHelper.ResultCallback {
    override fun onResult(data: Map<String, Any?>, msg: String) {
        bridge.replyOk(callbackId, data, msg)
    }

    override fun onError(msg: String) {
        bridge.replyFail(callbackId, msg)
    }
}
