/*
 * Callbacks for share progress. onStart and onCancel do nothing by default, so implementers need
 * supply only onSuccess, onError and onEvent.
 */
package com.prinorex.fansjcc.share;

public interface ShareListener {
    default void onStart(int type, String shareId) {
    }

    default void onCancel(int type, String shareId) {
    }

    void onSuccess(int type, String shareId);

    void onError(int type, String shareId, int errCode, String errMsg);

    void onEvent(String eventType, Object eventData);
}
