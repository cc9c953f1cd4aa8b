package com.prinorex.fansjcc.session;

import androidx.annotation.Nullable;

/**
 * The page paths whose share links ShareUtils builds: flash-card set/pool and pack pages, the
 * short-drama rank detail, posts and star-light news.
 */
final class SharePathFilter {

    private SharePathFilter() {
    }

    static boolean accept(@Nullable String path) {
        return ShareUtils.isSetOrPoolPage(path) || ShareUtils.isPackPage(path)
                || ShareUtils.isDramaRankPage(path) || ShareUtils.isPostPage(path)
                || ShareUtils.isNewsPage(path);
    }
}
