/*
 * Wraps a list of date strings; this class does not check their format or order.
 */
package com.prinorex.fansjcc.data.request

data class RetroactivelyRequest(
    val sendDates: List<String>
)
