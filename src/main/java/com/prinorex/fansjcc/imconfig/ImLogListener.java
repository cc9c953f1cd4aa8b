package com.prinorex.fansjcc.imconfig;

/**
 * Receives the IM SDK's log lines.
 */
public interface ImLogListener {
    void onLog(int level, String message);
}
