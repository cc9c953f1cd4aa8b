/*
 * Wraps a single nullable URL string for one short banner entry.
 */
package com.prinorex.fansjcc.data.response

data class ShortBannerItem(
    var url: String?
)
