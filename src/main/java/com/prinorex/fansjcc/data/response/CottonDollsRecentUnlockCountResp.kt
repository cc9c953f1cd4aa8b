/*
 * Pairs recentUnlockCount with recentUnlockLevels; nothing here requires the count to match the
 * list size.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsRecentUnlockCountResp(val recentUnlockCount:Int?=null,val recentUnlockLevels:List<Int>?=null)
