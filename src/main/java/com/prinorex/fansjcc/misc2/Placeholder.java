/*
 * Empty final class with no members.
 */
package com.prinorex.fansjcc.misc2;

public final class Placeholder {
}
