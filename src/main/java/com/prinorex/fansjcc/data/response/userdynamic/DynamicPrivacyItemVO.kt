/*
 * Holds a dynamic type and its visible type, both nullable strings.
 */
package com.prinorex.fansjcc.data.response.userdynamic

data class DynamicPrivacyItemVO(var dynamicType: String? = null,
                                var visibleType: String? = null
)
