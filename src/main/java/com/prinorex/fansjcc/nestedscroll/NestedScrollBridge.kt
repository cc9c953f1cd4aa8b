/*
 * Routes the four nested-scroll callbacks through public forwarders to private defaults that
 * ignore every argument. The connection passed in is never called, so the result never depends on
 * it or on the scroll source.
 */
package com.prinorex.fansjcc.nestedscroll

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/**
 * NestedScrollConnection 的默认回调实现。
 *
 * 滚动与惯性回调均不消费任何距离或速度，直接返回零值。
 */
object NestedScrollBridge {

    /**
     * Returning Offset.Zero consumes nothing and leaves the whole available delta to the rest of
     * the nested-scroll chain.
     */
    fun preScroll(
        connection: NestedScrollConnection,
        available: Offset,
        source: ScrollSource
    ): Offset = preScrollDefault(connection, available, source)

    fun postScroll(
        connection: NestedScrollConnection,
        consumed: Offset,
        available: Offset,
        source: ScrollSource
    ): Offset = postScrollDefault(connection, consumed, available, source)

    /**
     * Declared suspend, so it can only be called from a coroutine, though the default returns
     * without suspending.
     */
    suspend fun preFling(
        connection: NestedScrollConnection,
        available: Velocity
    ): Velocity = preFlingDefault(connection, available)

    suspend fun postFling(
        connection: NestedScrollConnection,
        consumed: Velocity,
        available: Velocity
    ): Velocity = postFlingDefault(connection, consumed, available)

    /**
     * None of these parameters is read; changing the behavior means editing these private
     * defaults, not the forwarders.
     */
    private fun preScrollDefault(
        connection: NestedScrollConnection,
        available: Offset,
        source: ScrollSource
    ): Offset = Offset.Zero

    private fun postScrollDefault(
        connection: NestedScrollConnection,
        consumed: Offset,
        available: Offset,
        source: ScrollSource
    ): Offset = Offset.Zero

    private suspend fun preFlingDefault(
        connection: NestedScrollConnection,
        available: Velocity
    ): Velocity = Velocity.Zero

    private suspend fun postFlingDefault(
        connection: NestedScrollConnection,
        consumed: Velocity,
        available: Velocity
    ): Velocity = Velocity.Zero
}
