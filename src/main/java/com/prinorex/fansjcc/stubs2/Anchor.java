/*
 * Empty final class: no fields or methods, only the implicit public constructor.
 */
package com.prinorex.fansjcc.stubs2;

public final class Anchor {
}
