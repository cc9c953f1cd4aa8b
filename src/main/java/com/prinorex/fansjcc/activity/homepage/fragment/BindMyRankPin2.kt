/*
 * Adapts ActorMyDaemonFragment.handleRankUserOpenDynamic to a one-argument function: invoke hands
 * the Long to dispatch, which casts the bound receiver to that fragment and calls it.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class BindMyRankPin2(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ActorMyDaemonFragment::class.java,
    "handleRankUserOpenDynamic",
    "handleRankUserOpenDynamic(J)V",
    0
), Function1<Long, Any?> {
    fun dispatch(p1: Long) {
        (this.receiver as ActorMyDaemonFragment).handleRankUserOpenDynamic(p1)
    }

    override fun invoke(p1: Long) {
        dispatch(p1)
    }
}
