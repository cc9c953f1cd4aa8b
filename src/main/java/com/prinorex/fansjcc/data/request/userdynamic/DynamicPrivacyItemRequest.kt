/*
 * Pairs a dynamic type with a visibility type, both nullable strings.
 */
package com.prinorex.fansjcc.data.request.userdynamic

data class DynamicPrivacyItemRequest(
    var dynamicType: String? = null,
    var visibleType: String? = null
)
