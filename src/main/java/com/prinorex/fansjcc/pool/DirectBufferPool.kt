/*
 * Pools direct ByteBuffers that all have one fixed size.
 */
package com.prinorex.fansjcc.pool

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 直接字节缓冲池。
 *
 * 注意：最大内存占用 = 内存池数量 * bufferSize。
 */
class DirectBufferPool(capacity: Int, val bufferSize: Int) : DefaultPool<ByteBuffer>(capacity) {
    /**
     * Clearing and resetting to big-endian gives each borrower a fresh position, limit and byte
     * order.
     */
    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        return instance.apply {
            clear()
            order(ByteOrder.BIG_ENDIAN)
        }
    }

    override fun produceInstance(): ByteBuffer = ByteBuffer.allocateDirect(bufferSize)

    /**
     * A returned buffer of another size, or one that is not direct, fails these checks.
     */
    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(instance.isDirect)
    }
}
