/*
 * Holds four nullable string fields: group id, intro, logo and name.
 */
package com.prinorex.fansjcc.data.request

data class FansGroupUpdateRequest(
    val groupId: String?,
    val intro: String?,
    val logo: String?,
    val name: String?,
)
