package com.prinorex.fansjcc.activitypay

import com.prinorex.fansjcc.toast.UrlConfig

/**
 * Purchase agreement page of the H5 activity purchases (egg-smash hammers, purchase centre).
 */
object PayProtocolConfig {
    fun protocolUrl(): String = UrlConfig.hiteggsRulesUrl
}
