/*
 * Empty final class with only the implicit constructor and Object's methods.
 */
package com.prinorex.fansjcc.stubs2;

public final class Index {
}
