package com.prinorex.fansjcc.app;

/**
 * Process-wide launch state read by the launch screen.
 */
public final class AppState {
    /** True once the app has finished its cold launch in this process. */
    public static volatile boolean coldLaunched;
}
