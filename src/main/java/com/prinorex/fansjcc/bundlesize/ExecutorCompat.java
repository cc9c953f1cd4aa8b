/*
 * Adapts an Android Handler to the Executor interface, so each submitted task runs on that
 * handler's thread through post. A rejected post turns into an exception.
 */
package com.prinorex.fansjcc.bundlesize;

import android.os.Handler;

import androidx.annotation.NonNull;

import androidx.core.util.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Helper for accessing {@link Executor} APIs.
 *
 *
 */
public final class ExecutorCompat {

    /**
     * Creates an Executor that posts tasks to the given handler.
     */
    @NonNull
    public static Executor create(@NonNull Handler handler) {
        // Each call wraps the handler in a new executor; no instance is shared.
        return new HandlerExecutor(handler);
    }

    public static class HandlerExecutor implements Executor {
        public final Handler handler;

        public HandlerExecutor(@NonNull Handler handler) {
            // Rejects a null handler at construction rather than on the first execute.
            handler = Preconditions.checkNotNull(handler);
            this.handler = handler;
        }

        @Override
        public void execute(@NonNull Runnable command) {
            command = Preconditions.checkNotNull(command);
            // post returns false when the handler's looper is quitting, so the task would never
            // run.
            if (!this.handler.post(command)) {
                throw new RejectedExecutionException(this.handler + " is shutting down");
            }
        }
    }
}
