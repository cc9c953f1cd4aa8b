/*
 * Fetches a post's details again and passes the result to an optional caller-supplied subscriber.
 * On success, it also publishes the result on the shared ActivityEventBus under the same key.
 */
package com.prinorex.fansjcc.db;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.PostDetailRespBean;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;

/**
 * 重新拉取帖子详情，并通过 EventBus 通知页面更新
 */
public class PostUpdater {

    /**
     * Returns at once, because enqueue runs the request and the callbacks fire later. A null
     * callback is allowed and only skips the direct delivery.
     */
    public static void refreshPost(int postId, ActivityEventBus.Subscriber<PostDetailRespBean> callback) {
        ApiServices.getUserService().getPostInfo(postId, 2).enqueue(new BaseCallBack<PostDetailRespBean>() {
            @Override
            public void onSuccess3(PostDetailRespBean data) {
                if (callback != null) {
                    callback.onEvent("post_update", new EventPayload<>(data));
                }
                // 也全局广播
                ActivityEventBus.getInstance().publish("post_update", new EventPayload<>(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure reaches only the direct callback, as a null payload. code and msg are
                // dropped, and nothing is published.
                if (callback != null) {
                    callback.onEvent("post_update", null);
                }
            }
        });
    }
}
