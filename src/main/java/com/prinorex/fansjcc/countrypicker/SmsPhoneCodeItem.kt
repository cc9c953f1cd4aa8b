package com.prinorex.fansjcc.countrypicker

import com.prinorex.fansjcc.data.response.SmsPhoneCoderCountry

/**
 * A row of the dial-code picker: an initial-letter header or a country under it.
 */
sealed class SmsPhoneCodeItem {
    data class LetterItem(val letter: String) : SmsPhoneCodeItem()
    data class CountryItem(val country: SmsPhoneCoderCountry) : SmsPhoneCodeItem()
}
