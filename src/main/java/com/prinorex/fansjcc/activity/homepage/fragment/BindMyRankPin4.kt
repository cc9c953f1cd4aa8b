/*
 * Binds handleDaemonRankLikeClick on an ActorMyDaemonFragment receiver as a Function2; the
 * descriptor (JZ)V means a long and a boolean in with nothing returned, and invoke forwards both.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private class BindMyRankPin4(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    ActorMyDaemonFragment::class.java,
    "handleDaemonRankLikeClick",
    "handleDaemonRankLikeClick(JZ)V",
    0
), Function2<Long, Boolean, Any?> {
    fun dispatch(p1: Long, p2: Boolean) {
        (this.receiver as ActorMyDaemonFragment).handleDaemonRankLikeClick(p1, p2)
    }

    override fun invoke(p1: Long, p2: Boolean) {
        dispatch(p1, p2)
    }
}
