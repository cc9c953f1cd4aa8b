package com.prinorex.fansjcc.data.repository

import com.prinorex.fansjcc.data.model.CharityDetailHeader
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.model.CharitySectionSummary

/**
 * 公益活动数据仓库接口。
 */
interface CharityRepository {

    /** 获取详情头部信息 */
    fun getDetailHeader(id: Long): CharityDetailHeader

    /** 获取项目列表 */
    fun getDetailList(id: Long): List<CharityProjectItem>

    /** 获取总结 */
    fun getSectionSummary(id: Long): CharitySectionSummary
}
