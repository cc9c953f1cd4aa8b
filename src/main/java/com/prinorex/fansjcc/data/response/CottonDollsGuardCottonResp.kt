/*
 * Groups the doll in use, recently used dolls and obtained doll groups; any absent field stays
 * null.
 */
package com.prinorex.fansjcc.data.response

data class CottonDollsGuardCottonResp(
    val currentlyUsingDoll: CottonDollsGuardCottonDoll? = null, // 当前使用的守护娃娃
    val recentlyUsedDoll: List<CottonDollsGuardCottonDoll>? = null, // 近期使用的娃娃列表
    val obtainedCottonDoll: List<CottonDollsObtainedCottonDollGroup>? = null, // 当前已获取的守护娃娃
)
