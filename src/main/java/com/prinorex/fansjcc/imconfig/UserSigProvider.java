package com.prinorex.fansjcc.imconfig;

/**
 * Fetches the IM user signature and reports it to the given listener.
 */
public interface UserSigProvider {
    void requestUserSig(ImJoinListener listener);
}
