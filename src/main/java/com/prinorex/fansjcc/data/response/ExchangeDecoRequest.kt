/*
 * Wraps one nullable decoration id, which has no default and must be passed.
 */
package com.prinorex.fansjcc.data.response

data class ExchangeDecoRequest(
    val decorationId: String?
)
