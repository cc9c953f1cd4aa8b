/*
 * Holds two nullable integer privacy values, privacyType and brithAddressPrivacy.
 */
package com.prinorex.fansjcc.data.response.userdynamic

data class PersonCenterPrivacyVO(var privacyType:Int? = null,
                                 var brithAddressPrivacy: Int? = null)
