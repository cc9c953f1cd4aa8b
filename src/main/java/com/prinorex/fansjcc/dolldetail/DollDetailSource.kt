/*
 * Holds the intermediate doll data that DollDetailMapper merges and converts. The type field
 * decides whether guardDoll or diyDoll is read.
 */
package com.prinorex.fansjcc.dolldetail

import com.prinorex.fansjcc.data.response.DiyDollsUserDoll
import com.prinorex.fansjcc.data.response.UserCottonDollDto
import com.prinorex.fansjcc.diydoll.detail.DollDetailType

data class DollDetailSource(
    val ownerUserId: String?,
    val ownerNickname: String?,
    val type: DollDetailType,
    val guardDoll: UserCottonDollDto? = null,
    val diyDoll: DiyDollsUserDoll? = null,
    val preferRemoteDetail: Boolean = false,
)
