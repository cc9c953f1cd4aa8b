/*
 * Declares an empty final class with no members or behavior.
 */
package com.prinorex.fansjcc.reserved4;

public final class ReservedHolder {
}
