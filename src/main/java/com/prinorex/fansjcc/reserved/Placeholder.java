/*
 * Declares an empty final class with no members, so it holds neither state nor behavior.
 */
package com.prinorex.fansjcc.reserved;

public final class Placeholder {
}
