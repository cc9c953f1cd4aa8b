/*
 * Declares an empty marker interface that has no methods to implement.
 */
package com.prinorex.fansjcc.logging;

public interface LoggerMarker {
}
