package com.prinorex.fansjcc;

/**
 * Declares an empty holder class with no fields or initializer.
 */
public final class R$attr {}
