/*
 * Holds an error code and message, with an optional default phone and dial code.
 */
package com.prinorex.fansjcc.accountswitch

data class AccountSwitchError(
    val code: Int,
    val msg: String,
    val defaultPhone: String? = null,
    val defaultDialCode: String? = null,
)
