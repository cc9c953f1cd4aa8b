/*
 * Declares an empty final class with no fields or methods.
 */
package com.prinorex.fansjcc.reserved3;

public final class EmptyHolderA4 {}
