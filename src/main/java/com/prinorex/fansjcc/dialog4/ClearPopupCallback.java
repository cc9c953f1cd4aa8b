/*
 * Callback for the request that ignores the clear popup; success and failure are both dropped
 * without any action or user feedback.
 */
package com.prinorex.fansjcc.dialog4;

import com.prinorex.fansjcc.callback.BaseCallBack;

class ClearPopupCallback extends BaseCallBack<Object> {
    private final StarLightClearPopup owner;

    ClearPopupCallback(StarLightClearPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess3(Object info) {
    }

    @Override
    public void onFailed(int code, String msg) {
    }
}
