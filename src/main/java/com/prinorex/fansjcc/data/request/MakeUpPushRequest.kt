/*
 * Wraps a single non-null list of date strings.
 */
package com.prinorex.fansjcc.data.request

data class MakeUpPushRequest(
    val dates: List<String>,
)
