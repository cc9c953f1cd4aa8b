package com.prinorex.fansjcc.splash2;

/**
 * The master switch is the first input to SplashRollout. When it is false, the gate is off
 * whatever the stored preferences say.
 */
public final class SplashConstants {

    // Master switch for the cold bootstrap optimization chain.
    public static final boolean ENABLE_COLD_BOOTSTRAP_OPT = true;
}
