/*
 * Declares an empty final class with no members, so it holds neither state nor behavior.
 */
package com.prinorex.fansjcc.stub;

public final class StubMarker {
}
