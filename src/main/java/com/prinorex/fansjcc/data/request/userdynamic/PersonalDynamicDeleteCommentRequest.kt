/*
 * Names one comment under one dynamic by two nullable Long ids.
 */
package com.prinorex.fansjcc.data.request.userdynamic

data class PersonalDynamicDeleteCommentRequest(
    var dynamicId: Long? = null,
    var commentId: Long? = null,
)
