/*
 * Function0 over ActorMyDaemonFragment.handleRankFooterClick; arity 0 and descriptor ()V match
 * dispatch, which invoke calls to cast the receiver and run the method.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class InitView7(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ActorMyDaemonFragment::class.java,
    "handleRankFooterClick",
    "handleRankFooterClick()V",
    0
), Function0<Any?> {
    fun dispatch() {
        (this.receiver as ActorMyDaemonFragment).handleRankFooterClick()
    }

    override fun invoke() {
        dispatch()
    }
}
