/*
 * Declares an empty final class with no fields or methods.
 */
package com.prinorex.fansjcc.placeholder;

public final class PlaceholderA {
}
