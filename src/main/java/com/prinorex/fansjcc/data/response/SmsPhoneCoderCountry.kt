/*
 * Holds one country's ISO2 code, English and Chinese names, dialing code and channel id, all
 * nullable.
 */
package com.prinorex.fansjcc.data.response

data class SmsPhoneCoderCountry(
    /**
     * 国家二字码(ISO2)
     */
    var iso2: String?,
    var countryNameEn: String?,
    var countryNameCn: String?,
    /**
     * 国家区号代码
     */
    var dialCode: String?,
    var channelId: String?
)
