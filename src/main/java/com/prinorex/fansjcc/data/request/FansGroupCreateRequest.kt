package com.prinorex.fansjcc.data.request

/**
 * Json转data
 */
data class FansGroupCreateRequest(
        val celebrityId: String?,
        val celebrityName: String?,
        val intro: String?,
        val logo: String?,
        val name: String?
)
