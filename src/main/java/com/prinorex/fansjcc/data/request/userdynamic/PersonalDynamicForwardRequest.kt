/*
 * Holds a dynamic id, an Int type and optional forward text, all nullable.
 */
package com.prinorex.fansjcc.data.request.userdynamic

data class PersonalDynamicForwardRequest(
    var dynamicId: Long? = null,
    var dynamicType: Int? = null,
    var forwardText: String? = null
)
