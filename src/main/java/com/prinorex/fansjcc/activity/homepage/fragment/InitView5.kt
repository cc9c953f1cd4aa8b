/*
 * Bound reference to ActorMyDaemonFragment.openFanLevelRulesH5 with descriptor ()V, meaning no
 * arguments and no result; invoke calls dispatch, which casts the receiver and runs it.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class InitView5(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    ActorMyDaemonFragment::class.java,
    "openFanLevelRulesH5",
    "openFanLevelRulesH5()V",
    0
), Function0<Any?> {
    fun dispatch() {
        (this.receiver as ActorMyDaemonFragment).openFanLevelRulesH5()
    }

    override fun invoke() {
        dispatch()
    }
}
