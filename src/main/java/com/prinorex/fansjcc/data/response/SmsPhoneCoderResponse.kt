/*
 * Pairs an initial letter with a nullable, mutable list of country entries.
 */
package com.prinorex.fansjcc.data.response

data class SmsPhoneCoderResponse(
    var initialLetter: String?,
    var countries: MutableList<SmsPhoneCoderCountry>?
)
