/*
 * Declares a final class without fields, methods or explicit constructors.
 */
package com.prinorex.fansjcc.stubs2;

public final class Dial {
}
