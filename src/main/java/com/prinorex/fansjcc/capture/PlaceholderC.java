/*
 * Declares an empty final class with no fields or methods.
 */
package com.prinorex.fansjcc.capture;

public final class PlaceholderC {
}
