/*
 * Holds the logged-in user's profile in memory, backed by UserSpManager, and broadcasts changes on
 * ActivityEventBus under the "user_info" key. getUserInfo resolves the profile from memory first,
 * then from the stored cache, then from LoginManager, and returns null when no one is logged in.
 * The display getters turn a missing user or field into an empty string or 0. refreshUserInfo
 * fetches the profile from the server and feeds it to applyUserInfo, which stores and persists it
 * and then publishes it, unless markUserUpdated recorded the same user ID within the last 2000 ms.
 */
package com.prinorex.fansjcc.session;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.NumberFormatter;

public class UserInfoHolder {
    /**
     * Volatile so that a profile written on one thread, such as a network callback, is seen by
     * readers on any other thread.
     */
    public volatile UserInfo userInfo;
    @Nullable
    public volatile String lastUserId;
    /**
     * Together with lastUserId, this forms the marker that suppresses duplicate publishes; it
     * holds a SystemClock.elapsedRealtime value, or 0 after a reset.
     */
    public volatile long lastUpdateTime;

    /**
     * INSTANCE is built when this nested class is first loaded, and class initialization makes
     * that creation thread-safe without any locking.
     */
    public static class SingletonHolder {
        public static final UserInfoHolder INSTANCE = new UserInfoHolder();
        public static UserInfoHolder getInstance() {
            return INSTANCE;
        }
    }
    public static UserInfoHolder getInstance() {
        return UserInfoHolder.SingletonHolder.getInstance();
    }

    // 同一用户在 minIntervalMillis 内已更新过时返回 true
    public static boolean isRecentSameUser(
            @Nullable String lastUserId,
            long lastUpdateTime,
            @Nullable String nextUserId,
            long now,
            long minIntervalMillis
    ) {
        // A null or empty ID on either side never counts as recent, so updates without an ID
        // always get published.
        if (lastUserId == null || lastUserId.isEmpty() || nextUserId == null || nextUserId.isEmpty()) {
            return false;
        }
        if (!lastUserId.equals(nextUserId)) {
            return false;
        }
        // Example with an interval of 2000: a marker at 10000 and now at 11500 gives a delta of
        // 1500, which is recent. Now at 12000 gives 2000, which is not. A negative delta is never
        // treated as recent.
        long delta = now - lastUpdateTime;
        return delta >= 0 && delta < minIntervalMillis;
    }

    public void resetUpdateMarker() {
        lastUpdateTime = 0;
        lastUserId = null;
    }

    public void clearUserInfo() {
        this.userInfo = null;
        resetUpdateMarker();
    }
    public String getUserAvatar(){
        UserInfo userInfo = getInstance().getUserInfo();
        return (userInfo != null&&userInfo.getAvatar()!=null ? userInfo.getAvatar() : "");
    }
    public String getFormattedDkpBalance(){
        UserInfo userInfo = getInstance().getUserInfo();
        // A missing user or balance gives an empty string; otherwise the balance is passed to
        // NumberFormatter with 100, an empty unit and false.
        return (userInfo != null&&userInfo.getDkpBalance()!=null ? NumberFormatter.formatLongWithUnit(userInfo.getDkpBalance(),100,"",false) : "");
    }

    public Integer getMembershipType(){
        UserInfo userInfo = getInstance().getUserInfo();
        // Falls back to 0 when there is no user or no membership type.
        return userInfo != null&&userInfo.getMembershipType()!=null ? userInfo.getMembershipType() : 0;
    }
    public String getNickname(){
        UserInfo userInfo = getInstance().getUserInfo();
        return (userInfo != null&&userInfo.getNickname()!=null ? userInfo.getNickname() : "");
    }
    public UserInfo getUserInfo() {
        // Checked before any cache is read, so a profile left in memory or storage is never
        // returned after logout.
        if (!LoginManager.getInstance().isLoggedIn()) {
            return null;
        }
        if (userInfo != null) {
            return userInfo;
        }

        // The stored profile is kept in memory so later calls skip the storage read. The
        // LoginManager fallback below is not kept, so it is looked up again on each call until a
        // profile has been cached.
        userInfo = UserSpManager.getInstance().getCachedUserInfo();
        if (userInfo != null) {
            return userInfo;
        }

        UserInfo fallback = LoginManager.getInstance().getCurrentUser();
        return fallback;
    }

    public void markUserUpdated(@Nullable UserInfo info) {
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, which keeps the delta
        // in isRecentSameUser meaningful.
        lastUpdateTime = SystemClock.elapsedRealtime();
        lastUserId = info != null ? info.getUserId() : null;
    }

    public void refreshUserInfo() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        ApiServices.getUserService()
                .getLoginUserInfo()
                .enqueue(new BaseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess3(UserInfo userInfo) {
                        // A null body, and any failure, are ignored, so the profile already held
                        // is kept.
                        if (userInfo != null) {
                            updateUserInfo(userInfo);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    public void updateUserInfo(UserInfo user) {
        applyUserInfo(user, true);
    }

    public void applyUserInfo(UserInfo user, boolean shouldPublish) {
        userInfo = user;
        UserSpManager.getInstance().saveUserInfo(user);
        // Clearing the profile also clears the marker, so the next non-null profile is not
        // suppressed as a repeat.
        if (user == null) {
            resetUpdateMarker();
        }
        if (!shouldPublish) {
            return;
        }
        // Suppression applies only when markUserUpdated was called for the same user ID within
        // 2000 ms. applyUserInfo never sets the marker itself, so whether a publish is skipped
        // depends on callers.
        if (isUpdatedRecently(user)) {
            return;
        }
        ActivityEventBus.getInstance().publish("user_info", new EventPayload<>(user));
    }

    public boolean isUpdatedRecently(@Nullable UserInfo user) {
        return isRecentSameUser(
                lastUserId,
                lastUpdateTime,
                user != null ? user.getUserId() : null,
                SystemClock.elapsedRealtime(),
                2000L
        );
    }
}
