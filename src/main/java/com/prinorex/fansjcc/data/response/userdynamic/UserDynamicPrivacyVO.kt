/*
 * A plain holder that pairs a user id with its privacy items and create and update time strings.
 */
package com.prinorex.fansjcc.data.response.userdynamic

data class UserDynamicPrivacyVO(
    var userId: Long? = null,
    var privacy: List<DynamicPrivacyItemVO>? = null,
    var createTime: String? = null,
    var updateTime: String? = null
)
