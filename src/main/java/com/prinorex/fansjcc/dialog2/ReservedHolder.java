/*
 * Empty final class with no members or behavior.
 */
package com.prinorex.fansjcc.dialog2;

public final class ReservedHolder {
}
