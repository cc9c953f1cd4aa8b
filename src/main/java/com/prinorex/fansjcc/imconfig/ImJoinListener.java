package com.prinorex.fansjcc.imconfig;

/**
 * Outcome of an IM login step: the user id and signature on success, or the error.
 */
public interface ImJoinListener {
    void onSuccess(String userId, String userSig);

    void onFail(int code, String msg);
}
