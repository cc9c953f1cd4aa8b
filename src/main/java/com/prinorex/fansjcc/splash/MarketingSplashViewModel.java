/*
 * Keeps the splash image URL and remaining countdown seconds across a configuration change. The
 * fragment stashes them in onDestroyView, and peekResumeSecondsIfUrlMatches returns the seconds
 * only for the same URL. clearStash wipes them after use, on skip or dismiss, and when the view
 * model is cleared.
 */
package com.prinorex.fansjcc.splash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.ViewModel;

/** 仅跨配置变更保留倒计时上下文，不承载启屏测量状态 */
public final class MarketingSplashViewModel extends ViewModel {

    private static final int MAX_COUNTDOWN_SECONDS = 3;

    @Nullable
    private String resumeImageUrl;
    private int resumeSecondsLeft;

    public void clearStash() {
        resumeImageUrl = null;
        resumeSecondsLeft = 0;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        clearStash();
    }

    @Nullable
    public Integer peekResumeSecondsIfUrlMatches(@Nullable String imageUrl) {
        if (imageUrl != null && resumeImageUrl != null && resumeImageUrl.equals(imageUrl) && resumeSecondsLeft > 0) {
            return resumeSecondsLeft;
        }
        return null;
    }

    public void stashForConfigurationChange(@NonNull String imageUrl, int secondsLeft) {
        resumeImageUrl = imageUrl;
        // Clamped to 1..3, for example 0 becomes 1 and 5 becomes 3, so a stash always passes
        // peek's greater-than-zero check.
        resumeSecondsLeft = Math.max(1, Math.min(MAX_COUNTDOWN_SECONDS, secondsLeft));
    }
}
