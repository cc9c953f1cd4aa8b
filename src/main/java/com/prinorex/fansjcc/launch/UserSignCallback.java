/*
 * Passes the result of the user-signature request to an ImJoinListener. onFailed forwards the code
 * and message to onFail, and onSuccess3 passes the response's user id and signature to onSuccess.
 * In IMTask, the listener given here is the one the IM signature provider receives, so its login
 * continues from these calls.
 */
package com.prinorex.fansjcc.launch;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetUserSignResponse;
import com.prinorex.fansjcc.imconfig.ImJoinListener;

/**
 * 获取用户签名的回调处理。
 */
public class UserSignCallback extends BaseCallBack<GetUserSignResponse> {
    private final IMTask owner;
    private final ImJoinListener listener;

    /**
     * @param owner IM 任务
     * @param listener 业务回调
     */
    public UserSignCallback(IMTask owner, ImJoinListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        listener.onFail(code, errorMsg);
    }

    @Override
    public void onSuccess3(GetUserSignResponse response) {
        listener.onSuccess(response.getUserId(), response.getUserSig());
    }
}
