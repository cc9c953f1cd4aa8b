/*
 * One celebrity sign option; every field is nullable and defaults to null.
 */
package com.prinorex.fansjcc.data.response

data class CelebritySignOptionItem(
    val id: Long? = null,
    val celebrityId: String? = null,
    val type: Int? = null,
    val content: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null
)
