/*
 * Holds three nullable Long time values and an offline message; every field defaults to null.
 */
package com.prinorex.fansjcc.data.response

data class PowerGenerationCampaignOfflineTimeResponse(
    var createPowerGenerationCampaignOfflineTime: Long? = null,
    var powerGenerationCampaignOfflineTime: Long? = null,
    var serverTime: Long? = null,
    var offlineMsg: String? = null
)
