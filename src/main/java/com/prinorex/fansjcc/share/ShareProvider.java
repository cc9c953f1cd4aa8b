package com.prinorex.fansjcc.share;

import android.content.Context;

import com.prinorex.share.ShareContent;

/**
 * 分享平台接口（宿主侧 Provider）。
 * 微信与抖音各自实现；分享内容使用 {@link ShareContent}。
 */
public interface ShareProvider {

    /**
     * 设置分享事件监听器。
     */
    void setListener(ShareListener listener);

    /**
     * 执行分享，内容由 {@link ShareContent} 描述。
     */
    void share(ShareContent content);

    /**
     * 指定上下文检测目标 App 是否已安装。
     */
    boolean isAppInstalled(Context context);

    /**
     * 使用指定上下文分享，内容由 {@link ShareContent} 描述。
     */
    void shareContent(Context context, ShareContent content);
}
