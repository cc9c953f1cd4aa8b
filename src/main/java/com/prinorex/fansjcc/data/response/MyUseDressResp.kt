/*
 * Bundles three optional groups of decoration data, each defaulting to null, so it can be built
 * with no arguments.
 */
package com.prinorex.fansjcc.data.response

data class MyUseDressResp(
    var currentlyUsing: List<UserDecorateVo>? = null,
    var myObtained: MyObtained? = null,
    var recentlyUsed: RecentlyUsed? = null
)
