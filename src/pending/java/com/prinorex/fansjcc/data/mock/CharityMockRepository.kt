/*
 * Serves CharityRepository calls from CharityMockData without any backend. Each method ignores
 * projectId, so every project gets the same data. The summary reads
 * CharityMockConfig.FAN_GROUP_SCENE on every call, so a scene switch takes effect on the next
 * request, and none of these methods returns null.
 */
package com.prinorex.fansjcc.data.mock

import com.prinorex.fansjcc.data.model.CharityDetailHeader
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.model.CharitySectionSummary
import com.prinorex.fansjcc.data.repository.CharityRepository

/** 公益本地 Mock：按 [CharityMockConfig.FAN_GROUP_SCENE] 返回。 */
object CharityMockRepository : CharityRepository {

    override fun getSectionSummary(projectId: Long): CharitySectionSummary? =
        CharityMockData.sectionSummary(CharityMockConfig.FAN_GROUP_SCENE)

    override fun getDetailHeader(projectId: Long): CharityDetailHeader? =
        CharityMockData.detailHeader()

    override fun getDetailList(projectId: Long): List<CharityProjectItem> =
        CharityMockData.detailList()
}
