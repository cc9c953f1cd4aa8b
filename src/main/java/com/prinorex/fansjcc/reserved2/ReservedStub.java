/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.prinorex.fansjcc.reserved2;

public final class ReservedStub {
}
