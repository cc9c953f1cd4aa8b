/*
 * Defines a small logger contract: a name, a check for each level, and output for debug and warn
 * only.
 */
package com.prinorex.fansjcc.logging;

import org.slf4j.event.Level;

public interface Logger2 {

    String getName();

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    boolean isEnabledForLevel(Level level);

    void logDebug(String msg);

    void logWarn(String msg);
}
