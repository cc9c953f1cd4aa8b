/*
 * Empty final class offering only its implicit public no-argument constructor.
 */
package com.prinorex.fansjcc.stubs2;

public final class Emblem {
}
