/*
 * Declares an empty final class with no fields or methods.
 */
package com.prinorex.fansjcc.font;

public final class Placeholder {
}
