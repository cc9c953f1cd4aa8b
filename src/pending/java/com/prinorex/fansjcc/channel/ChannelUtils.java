/*
 * Static helpers that forward cancellation to ChannelCancellation.cancel and sending to
 * ChannelsKt__ChannelsKt.a, and return that call's result unchanged.
 */
package com.prinorex.fansjcc.channel;

import kotlinx.coroutines.channels.ChannelsKt__ChannelsKt;

public final class ChannelUtils {

    public static final void cancel(CancellableChannel<?> channel, Throwable cause) {
        ChannelCancellation.cancel(channel, cause);
    }

    public static final <E> Object send(SendingChannel<? super E> channel, E element) throws InterruptedException {
        return ChannelsKt__ChannelsKt.a(channel, element);
    }
}
