/*
 * Declares an empty final class with no members or behavior.
 */
package com.prinorex.fansjcc.placeholder;

public final class EmptyMarker {}
