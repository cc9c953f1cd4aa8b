/*
 * Declares an empty final class with no fields or methods.
 */
package com.prinorex.fansjcc.misc;

public final class EmptyHolderQ {}
