/*
 * Declares an empty final class with no fields or methods.
 */
package com.prinorex.fansjcc.permission;

public final class PlaceholderD {
}
