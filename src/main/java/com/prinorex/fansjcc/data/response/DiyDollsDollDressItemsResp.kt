/*
 * Holds hair and clothes dress items as two nullable lists.
 */
package com.prinorex.fansjcc.data.response

data class DiyDollsDollDressItemsResp(
    val hairItems: List<DiyDollsDressItem>? = null,
    val clothesItems: List<DiyDollsDressItem>? = null,
)
