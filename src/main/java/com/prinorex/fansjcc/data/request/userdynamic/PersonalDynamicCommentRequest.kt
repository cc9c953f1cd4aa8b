/*
 * Holds comment text, an image string, a dynamic id, and root and parent ids, all nullable.
 */
package com.prinorex.fansjcc.data.request.userdynamic

data class PersonalDynamicCommentRequest(
    var dynamicId: Long? = null,
    var rootId: Long? = null,
    var parentId: Long? = null,
    var content: String? = null,
    var image: String? = null,
)
