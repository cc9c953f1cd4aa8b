/*
 * Empty final class with no members; nothing in it runs.
 */
package com.prinorex.fansjcc.placeholder4;

public final class Placeholder {
}
