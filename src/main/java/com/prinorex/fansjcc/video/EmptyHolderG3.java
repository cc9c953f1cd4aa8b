/*
 * Declares an empty final class with no members at all.
 */
package com.prinorex.fansjcc.video;

public final class EmptyHolderG3 {}
