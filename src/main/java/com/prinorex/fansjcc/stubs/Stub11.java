/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.prinorex.fansjcc.stubs;

public final class Stub11 {
}
