/*
 * Declares an empty final class with no members at all.
 */
package com.prinorex.fansjcc.placeholder2;

public final class EmptyHolderJ {}
