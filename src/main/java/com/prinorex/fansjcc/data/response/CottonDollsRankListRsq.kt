/*
 * Bundles rankType, celebrityId, pageId and pageSize; each one defaults to null when left out.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsRankListRsq(val rankType:Int?=null,val celebrityId:Long?=null,
                                  val pageId:Int?=null,val pageSize:Int?=null)
