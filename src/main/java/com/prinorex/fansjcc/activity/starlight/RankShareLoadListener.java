/*
 * Counts poster image loads for the share view and, once the count reaches the actor total, posts
 * a ShareImageRunnable. The count lives in the activity's loadCount, which onPosterDataLoaded
 * resets before binding.
 */
package com.prinorex.fansjcc.activity.starlight;

import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.view.starlight.StarLightRankShareView;

/**
 * 分享图片加载完成的回调
 */
public class RankShareLoadListener implements StarLightRankShareView.ImageReadyListener {
    public final HomeStarLightHonorRankActivity activity;
    public final int listSize;

    public RankShareLoadListener(HomeStarLightHonorRankActivity activity, int listSize) {
        this.activity = activity;
        this.listSize = listSize;
    }

    @Override
    public void onImageReady() {
        activity.loadCount = activity.loadCount + 1;
        LogUtils2.error("starLightRankShareView", "loadFinish:--loadCount:" + activity.loadCount + " listSize：" + listSize);
        // Equality means only the load that reaches listSize triggers sharing; any later loads do
        // nothing.
        if (activity.loadCount == listSize) {
            activity.getRankBinding().rankShareView.post(
                    new ShareImageRunnable(this)
            );
        }
    }
}
