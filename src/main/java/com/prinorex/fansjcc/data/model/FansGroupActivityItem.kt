/*
 * Data for one fans-group activity row, where only the image URL may be absent.
 */
package com.prinorex.fansjcc.data.model

data class FansGroupActivityItem(
    val id: Long,
    val title: String,
    val description: String,
    val status: String,
    val time: String,
    val imageUrl: String?
)
