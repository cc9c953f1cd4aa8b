/*
 * Static Java entry points onto Kotlin flow operations. Each method passes its arguments unchanged
 * to one helper in the kotlinx flow package, or to FlowBuffers, FlowCollect or FlowCollectors.
 * Methods that take a Continuation and return Object are suspend functions as seen from Java. The
 * caller supplies the continuation, and the return is either the value or the coroutine suspension
 * marker. The forwarded call, not the method name, defines each behavior.
 */
package com.prinorex.fansjcc.flow;

import kotlin.jvm.functions.Function2;
import com.prinorex.fansjcc.functions.Function3;
import com.prinorex.fansjcc.continuation.Continuation;
import kotlin.Unit;
import com.prinorex.fansjcc.coroutines.CoroutineScope;
import com.prinorex.fansjcc.channel.CancellableChannel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt__BuildersKt;
import kotlinx.coroutines.flow.FlowKt__ChannelsKt;
import kotlinx.coroutines.flow.FlowKt__DistinctKt;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt;
import kotlinx.coroutines.flow.FlowKt__LimitKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt;
import kotlinx.coroutines.flow.FlowKt__ReduceKt;
import kotlinx.coroutines.flow.FlowKt__ShareKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class FlowUtils {

    public static <T> Flow<T> asFlow(Iterable<? extends T> iterable) {
        // Emits each element in iteration order, once per collection.
        return FlowKt__BuildersKt.asFlow(iterable);
    }

    public static <T> Flow<T> buffer(Flow<? extends T> flow, int i, BufferOverflow bufferOverflow) {
        return FlowBuffers.buffer(flow, i, bufferOverflow);
    }

    public static Flow bufferDefault(Flow flow, int i, BufferOverflow bufferOverflow, int mask, Object marker) {
        return FlowBuffers.bufferDefault(flow, i, bufferOverflow, mask, marker);
    }

    public static <T> Flow<T> catchErrors(Flow<? extends T> flow, Function3<? super FlowCollector<? super T>, ? super Throwable, ? super Continuation<? super Unit>, ? extends Object> function3) {
        return FlowKt__ErrorsKt.a(flow, function3);
    }

    /**
     * Completes with a Throwable, as the continuation type shows. The catching is done by
     * catchImpl.
     */
    public static <T> Object collectSafely(Flow<? extends T> flow, FlowCollector<? super T> flowCollector, Continuation<? super Throwable> continuation) {
        return FlowKt__ErrorsKt.catchImpl(flow, flowCollector, continuation);
    }

    public static <T> Flow<T> flowBuilder(Function2<? super com.prinorex.fansjcc.channel.ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return FlowKt__BuildersKt.b(function2);
    }

    public static Object consumeFlow(Flow<?> flow, Continuation<? super Unit> continuation) {
        return FlowCollect.collect(flow, continuation);
    }

    public static <T> Object collectEach(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> function2, Continuation<? super Unit> continuation) {
        return FlowCollect.collectEach(flow, function2, continuation);
    }

    public static <T> Flow<T> distinctUntilChanged(Flow<? extends T> flow) {
        // Drops only consecutive repeats, compared by equality: 1, 1, 2, 1 emits 1, 2, 1.
        return FlowKt__DistinctKt.distinctUntilChanged(flow);
    }

    public static <T> Flow<T> takeWhile(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> function2) {
        return FlowKt__LimitKt.a(flow, function2);
    }

    public static <T> Object emitAll(FlowCollector<? super T> flowCollector, CancellableChannel<? extends T> cancellableChannel, Continuation<? super Unit> continuation) {
        // Emits each element received from the channel into the collector until the channel
        // closes.
        return FlowKt__ChannelsKt.emitAll(flowCollector, cancellableChannel, continuation);
    }

    public static void cancelConsumed(FlowCollector<?> flowCollector) {
        FlowCollectors.checkActive(flowCollector);
    }

    public static <T> Object awaitFirst(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> function2, Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.a(flow, function2, continuation);
    }

    public static <T> Object awaitSingle(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> function2, Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.b(flow, function2, continuation);
    }

    public static <T> Flow<T> channelFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // Forwards to flow, a cold builder whose block runs again for each collector; no channel
        // is created here.
        return FlowKt__BuildersKt.flow(function2);
    }

    public static <T> Flow<T> flowOf(T t) {
        // A flow that emits t once and completes.
        return FlowKt__BuildersKt.flowOf(t);
    }

    public static <T, R> Flow<R> flatMapMerge(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super R>, ? extends Object> function2) {
        // Forwards to mapLatest. A new value cancels the transform still running for the previous
        // one, so if 1 and then 2 arrive in quick succession, only the mapping of 2 may be
        // emitted.
        return FlowKt__MergeKt.mapLatest(flow, function2);
    }

    public static <T> StateFlow<T> shareIn(Flow<? extends T> flow, CoroutineScope coroutineScope, SharingStarted sharingStarted, T t) {
        // Forwards to stateIn. It returns a StateFlow whose value starts as t and collects
        // upstream in the given scope as sharingStarted allows. New collectors see only the latest
        // value.
        return FlowKt__ShareKt.stateIn(flow, coroutineScope, sharingStarted, t);
    }

    public static <T, R> Flow<R> transformLatest(Flow<? extends T> flow, Function3<? super FlowCollector<? super R>, ? super T, ? super Continuation<? super Unit>, ? extends Object> function3) {
        // Works like mapLatest, but the block emits zero or more values through the collector. A
        // new upstream value cancels the block still running for the previous one.
        return FlowKt__MergeKt.transformLatest(flow, function3);
    }
}
