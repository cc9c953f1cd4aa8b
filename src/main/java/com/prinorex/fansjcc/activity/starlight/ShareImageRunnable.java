/*
 * Runs on the share view's queue after all poster images have loaded. It hides the loading
 * indicator shown in onPosterDataLoaded, takes the rendered bitmap from rankShareView and opens
 * the share dialog as an image share, reaching the activity only through its listener.
 */
package com.prinorex.fansjcc.activity.starlight;

import android.graphics.Bitmap;

import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.share.ShareContent;

/**
 * 星光海报截图完成，开启分享
 */
public class ShareImageRunnable implements Runnable {
    public final RankShareLoadListener listener;

    public ShareImageRunnable(RankShareLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.dismissLoading();
        Bitmap shareImg = listener.activity.getRankBinding().rankShareView.getShareImg();
        ShareContent content = new ShareContent.Builder()
                .setImage(shareImg)
                .setScene(0)
                .setExtra("0")
                .setShareType(1)
                .build();
        ShareDialog.showShareDialog(listener.activity.getSupportFragmentManager(), content);
    }

}
