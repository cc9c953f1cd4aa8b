/*
 * Names a target by id and type under a root dynamic id, all defaulting to null.
 */
package com.prinorex.fansjcc.data.request.userdynamic

data class PersonalDynamicLikeRequest(
    var rootDynamicId: Long? = null,
    var targetId: Long? = null,
    var targetType: Int? = null
) {
    /**
     * Values for targetType, which is a plain nullable Int, so nothing checks them.
     */
    companion object {
        const val TARGET_DYNAMIC = 1
        const val TARGET_COMMENT = 2
    }
}
