/*
 * Returns a Logger2 for a given name.
 */
package com.prinorex.fansjcc.logging;

public interface LoggerFactory {
    Logger2 getLogger(String name);
}
