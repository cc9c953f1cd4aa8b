/*
 * When injection is enabled in CharityMockConfig, puts one mock charity entry in front of an actor
 * dynamic list.
 */
package com.prinorex.fansjcc.data.mock

import com.prinorex.fansjcc.data.response.StarDynamicResp

/**
 * 将公益项目 Mock 注入明星动态列表（不依赖后端）。
 */
object CharityMockInjector {

    @JvmStatic
    fun mergeActorDynamicList(
        source: List<StarDynamicResp>,
        actorName: String?,
    ): List<StarDynamicResp> {
        if (!CharityMockConfig.INJECT_ACTOR_DYNAMIC) return source
        // If a charity entry is already present, the list is returned unchanged, so repeated
        // merges never add a second one.
        if (source.any { it.category == "CHARITY_PROJECT" }) return source
        return listOf(CharityMockData.actorDynamicItem(actorName.orEmpty())) + source
    }
}
