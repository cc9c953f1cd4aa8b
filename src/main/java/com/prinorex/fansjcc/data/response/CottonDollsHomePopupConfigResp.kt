/*
 * Home popup configuration response; isPopUp and expired default to false as constructor defaults.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsHomePopupConfigResp(
    val isPopUp: Boolean? = false,
    val expired: Boolean? = false,
    val bannerImages: List<String>? = null,
    /** 明星 id */
    val celebrityId: String? = null,
)
