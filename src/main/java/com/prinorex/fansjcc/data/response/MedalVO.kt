/*
 * Holds one medal's type, name, description, image URL, id and status, all nullable.
 */
package com.prinorex.fansjcc.data.response

data class MedalVO(
    val honorType: String?,
	val medalType: String?,
    val medalName: String?,
    val description: String?,
    val createTime: String?,
    val medalImageUrl: String?,
	val id: Int?,
    val status: Int?
)
