/*
 * Declares an empty final class with no members at all.
 */
package com.prinorex.fansjcc.bundlesize;

public final class EmptyHolderI {}
