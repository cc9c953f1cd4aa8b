/*
 * Gives callers a CharityRepository. Both branches of the USE_MOCK check return
 * CharityMockRepository, so the flag does not change the result.
 */
package com.prinorex.fansjcc.data.repository

import com.prinorex.fansjcc.data.mock.CharityMockConfig
import com.prinorex.fansjcc.data.mock.CharityMockRepository

/**
 * 公益数据源入口。
 * 根据 [CharityMockConfig.USE_MOCK] 选择数据源，目前两种情况均返回 [CharityMockRepository]。
 */
object CharityRepositoryProvider {

    @JvmStatic
    fun get(): CharityRepository {
        return if (CharityMockConfig.USE_MOCK) {
            CharityMockRepository
        } else {
            //暂时使用mock数据
            CharityMockRepository
        }
    }
}
