/*
 * Wraps a single non-null Long post id as a request value.
 */
package com.prinorex.fansjcc.data.request

data class AnnualStarlightRushShareDouyinCallbackReq(
    val postId: Long,
)
