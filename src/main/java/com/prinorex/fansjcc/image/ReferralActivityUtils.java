/*
 * Reads the activity page path from a referral recall response. It yields a page only when the
 * response is present, BooleanUtils.isTrue accepts its isInActivity flag and its config object
 * exists; otherwise it returns null.
 */
package com.prinorex.fansjcc.image;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.AppReferralRecallResp;
import com.prinorex.fansjcc.toast.BooleanUtils;

public final class ReferralActivityUtils {

    /**
     * 从 inviteInfo 中获取活动页路径。
     * 活动入口判定已由接口返回的 isInActivity 完成，此处只取 configJson.activityPage。
     * 活动关闭或字段缺失时返回 null。
     */
    @Nullable
    public static String getActivityPage(@Nullable AppReferralRecallResp inviteInfo) {
        if (inviteInfo == null || !BooleanUtils.isTrue(inviteInfo.isInActivity())) {
            return null;
        }
        AppReferralRecallResp.ConfigJsonDTO config = inviteInfo.getConfigJson();
        if (config == null) {
            return null;
        }
        return config.getActivityPage();
    }
}
