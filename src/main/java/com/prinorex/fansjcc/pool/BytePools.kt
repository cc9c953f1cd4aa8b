/*
 * Shares one process-wide ByteArray pool so callers borrow and recycle fixed-size buffers instead
 * of allocating new arrays.
 */
package com.prinorex.fansjcc.pool

import io.ktor.utils.io.pool.DefaultPool
import io.ktor.utils.io.pool.ObjectPool

/**
 * 全局字节数组池。
 *
 * 每个数组 4096 字节，最多缓存 128 个。
 */
object BytePools {
    private val BYTE_ARRAY_POOL: ObjectPool<ByteArray> = object : DefaultPool<ByteArray>(128) {
        override fun produceInstance(): ByteArray = ByteArray(4096)
    }

    fun getBytePool(): ObjectPool<ByteArray> = BYTE_ARRAY_POOL
}
