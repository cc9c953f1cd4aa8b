/*
 * Fetches invite activity details through the user service and hands them to callers as
 * UserInviteActivityDetailsResp instead of the V2 response the endpoint returns.
 */
package com.prinorex.fansjcc.api;

import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsResp;
import com.prinorex.fansjcc.data.response.UserInviteActivityDetailsV2Resp;
import com.prinorex.fansjcc.image.InviteDetailsMapper;

/**
 * 邀请活动领取仓库类
 * 负责邀请活动详情查询和数据映射转换
 */
public final class InviteActivityRepository {

    /**
     * 请求邀请活动详情页数据
     *
     * @param inviteCode 邀请码(invite code)
     * @param callback 回调接口
     */
    public static void requestInviteDetails(String inviteCode, final BaseCallBack<UserInviteActivityDetailsResp> callback) {
        // The call runs asynchronously through enqueue. Successful results go through
        // InviteDetailsMapper before reaching the caller, while failures pass their code and
        // message through unchanged.
        ApiServices.getUserService().checkInviteActivityBind(inviteCode)
                .enqueue(new BaseCallBack<UserInviteActivityDetailsV2Resp>() {
                    @Override
                    public void onSuccess3(UserInviteActivityDetailsV2Resp response) {
                        callback.onSuccess3(InviteDetailsMapper.convertInviteDetails(response));
                    }
                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                    }
                });
    }
}
