/*
 * Returns 0 when unread is zero or negative, else fallback; for example, (3, 7) gives 7 and (0, 7)
 * gives 0.
 */
package com.prinorex.fansjcc.chat

object ZeroGuard {

    fun zeroIfNonPositive(unread: Int, fallback: Int): Int {
        return if (unread <= 0) 0 else fallback
    }
}
