/*
 * Holds group id, title and content as reassignable nullable strings.
 */
package com.prinorex.fansjcc.data.request

data class GroupMessageRequest(
    var groupId: String?,
    var title: String?,
    var content: String?,
)
