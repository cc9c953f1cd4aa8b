/*
 * Routes a profile link by ownership. When LoginManager says the ids belong to the current user or
 * a celebrity they own, it opens the fan group tab of the Mine section; otherwise it opens the
 * target's home page. It returns false only when neither id is available.
 */
package com.prinorex.fansjcc.deeplink;

import android.content.Context;
import android.text.TextUtils;

import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;

public class MineJumpHandler2 implements JumpAction<Object> {



    @Override
    public boolean handle(Context context, Object paramsJson){
        // 1. 解析参数
        String userId = JumpParamParser.getUserId(paramsJson);
        // Both ids are read from the same payload and either may be empty.
        String celebrityId = JumpParamParser.getCelebrityId(paramsJson);

        // 2. 判断是否为本人 或 本人名下的明星
        boolean isSelfOrCelebrity = LoginManager.getInstance().isSelfOrCelebrity(userId, celebrityId);

        if (isSelfOrCelebrity) {
            // 3. 是本人/名下明星：跳转粉丝团tab
            Navigator.openMainMineTab(context, MainMineFragment.TAB_FAN_GROUP, null);
        } else {
            // 4. 非本人：跳转目标用户的个人中心页
            // 优先使用 celebrityId，如果没有则使用 userId
            String targetId = !TextUtils.isEmpty(celebrityId) ? celebrityId : userId;
            // Returning false tells the caller that nothing was opened.
            if (TextUtils.isEmpty(targetId)) {
                // 缺少必要参数，无法跳转
                return false;
            }
            // The first argument is an empty string, while FanGroupJumpHelper passes null in the
            // same position; both use 2 as the third argument.
            HomePageParams params = new HomePageParams("", targetId, 2);
            Navigator.openHomePage(context, params);
        }
        return true;
    }
}
