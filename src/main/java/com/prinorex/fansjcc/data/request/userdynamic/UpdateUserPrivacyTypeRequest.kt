/*
 * Both fields are non-null Ints with no defaults, so each caller must supply them.
 */
package com.prinorex.fansjcc.data.request.userdynamic

data class UpdateUserPrivacyTypeRequest(
    var privacyType: Int,
    var brithAddressPrivacy: Int
)
