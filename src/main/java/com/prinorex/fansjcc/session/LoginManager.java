/*
 * Holds the process-wide login session: the current UserInfo, lazily reloaded from UserSpManager,
 * and a list of UserInfoListener per activity. A login goes through onLoginSuccess or
 * onLoginSuccessNoNav into applyLogin, which caches the user and clears the previous account's
 * local data when the user ID changes. It then notifies listeners, reopens MainActivity and starts
 * the IM login. logoutAndReturnHome clears the same stores and notifies listeners through
 * onLoggedOut. The logged-in check comes from PreferenceStore, separately from currentUser, so the
 * two can disagree.
 */
package com.prinorex.fansjcc.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.heisha.hssecure.HSClient;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.chat.AudioPlayer;
import com.prinorex.fansjcc.chat.DelayedActionHelper;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.im.IMManager;
import com.prinorex.fansjcc.im.MessageSender;
import com.prinorex.fansjcc.image.UnreadCountManager;
import com.prinorex.fansjcc.imconfig.ImJoinListener;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.privateimpush.PrivateImChatPush;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginManager {

    public volatile UserInfo currentUser;
    /**
     * Keyed by activity so that a screen's listeners can be dropped together; the inner lists are
     * plain ArrayLists and are not synchronized.
     */
    public ConcurrentHashMap<Activity, List<UserInfoListener>> activityListeners = new ConcurrentHashMap<>();

    /**
     * fetching and fetched together let fetchStatus run at most one request at a time and stop
     * once a request has succeeded.
     */
    public boolean fetching = false;
    public boolean fetched = false;


    /**
     * The holder class is loaded on first use, which gives a lazily created singleton without
     * locking.
     */
    public static class InstanceHolder {
        public static final LoginManager INSTANCE = new LoginManager();

        public static LoginManager get() {
            return INSTANCE;
        }
    }

    public static LoginManager getInstance() {
        return InstanceHolder.get();
    }

    /** Same instance as getInstance(), for Kotlin callers (LoginManager.instance). */
    public static final LoginManager instance = InstanceHolder.get();

    public void logout() {
        logoutAndReturnHome();
    }

    public void clearUserSession() {
        HSClient.setUserId(null);
        currentUser = null;
    }

    /**
     * Listeners are told before navigation and the IM logout, so screens reset with a null user.
     * MainActivity is started from the foreground activity only if one exists.
     */
    public void logoutAndReturnHome() {
        HSClient.setUserId(null);

        currentUser = null;
        PostDraftStore.clearAllDrafts();
        UserSpManager.getInstance().saveCachedUserInfo(null); // 清除缓存
        UserInfoHolder.getInstance().updateUserInfo(null);
        AudioPlayer.stopAll();
        UnreadCountManager.reset();
        clearPrivateImNotifications();

        notifyUserInfoChanged(null);
        Activity currentActivity = AppLifecycleCallbacks.currentActivity;
        // 跳转mainActivity
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            currentActivity.startActivity(intent);
        }

        IMManager.getInstance().logout();
    }

    /**
     * Falls back to the persisted user when the in-memory one is null. The result can still be
     * null if nothing is stored, and the next call then reads the store again.
     */
    public UserInfo getCurrentUser() {
        if (currentUser != null) {
            return currentUser;
        }
        currentUser = UserSpManager.getInstance().getUserInfo();
        return currentUser;
    }

    public UserInfo getUserInfo() {
        return getCurrentUser();
    }

    /**
     * Returns an empty string, never null, when the user is logged out or no user is loaded.
     */
    public String getCurrentUserId() {
        if (!isLoggedIn()) {
            return "";
        }

        if (getCurrentUser() == null) {
            return "";
        }
        return getCurrentUser().getUserId();
    }

    public boolean isLoggedIn() {
        return PreferenceStore.hasLoginInfo();
    }

    /**
     * Returns true when the caller must stop because the user is not logged in. The login screen
     * opens only for an activity that is not finishing, but true is returned either way.
     */
    public boolean requireLogin(@Nullable Activity activity) {
        if (isLoggedIn()) {
            return false;
        }

        if (activity != null && !activity.isFinishing()) {
            Navigator.openLogin(activity);
        }
        return true;
    }

    public boolean isCurrentUser(String userId) {
        // A logged-in state with no loaded user is treated as not the current user.
        UserInfo user = isLoggedIn() ? getCurrentUser() : null;
        return user != null && !TextUtils.isEmpty(userId) && userId.equals(user.getUserId());
    }

    /**
     * True if userId is the current user, or if anchorCelebrityId matches the current user's
     * celebrity ID; empty IDs never match.
     */
    public boolean isSelfOrCelebrity(String userId, String anchorCelebrityId) {
        if (!isLoggedIn()) {
            return false;
        }
        UserInfo user = getCurrentUser();
        if (user == null) {
            return false;
        }
        if (!TextUtils.isEmpty(userId) && userId.equals(user.getUserId())) {
            return true;
        }

        return !TextUtils.isEmpty(anchorCelebrityId) && anchorCelebrityId.equals(user.getCelebrityId());
    }

    private void onActivityLifecycleEvent(Activity activity, UserInfoListener listener, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeListener(activity, listener);
        }
    }

    /**
     * Unlike addListener, this also removes the listener when the owner reaches ON_DESTROY, so
     * callers need no manual cleanup.
     */
    public void registerListener(Activity activity, LifecycleOwner owner, UserInfoListener listener) {
        addListener(activity, listener);
        if (owner != null && listener != null) {
            owner.getLifecycle().addObserver(
                    (LifecycleEventObserver) (o, event) -> onActivityLifecycleEvent(activity, listener, o, event)
            );
        }
    }

    /**
     * The previous ID is read before currentUser is replaced. Otherwise getCurrentUserId would
     * return the new user's ID, and applyLogin would never see an account switch.
     */
    public void onLoginSuccess(UserInfo user, LoginCallback callback) {
        String previousUserId = getCurrentUserId();
        currentUser = user;
        HSClient.setUserId(user.getUserId());
        LoginHooks.onLogin();


        applyLogin(user, callback, previousUserId);
    }

    /**
     * Same as onLoginSuccess except that LoginHooks.onLogin is not called; applyLogin still starts
     * MainActivity.
     */
    public void onLoginSuccessNoNav(UserInfo user, LoginCallback callback) {
        String previousUserId = getCurrentUserId();
        currentUser = user;
        HSClient.setUserId(user.getUserId());
        applyLogin(user, callback, previousUserId);
    }

    /**
     * The callback completes first, before the user is cached or any listener runs.
     */
    private void applyLogin(UserInfo user, LoginCallback callback, String previousUserId) {
        callback.onComplete();
        UserSpManager.getInstance().saveCachedUserInfo(user);
        UserInfoHolder.getInstance().applyUserInfo(user, false);

        // a different account logged in: drop the previous account's local state
        if (user != null && !TextUtils.isEmpty(user.getUserId()) && !TextUtils.equals(previousUserId, user.getUserId())) {
            PostDraftStore.clearAllDrafts();

            AudioPlayer.stopAll();
            clearPrivateImNotifications();
        }

        persistUser(user);
        InviteClipboardHelper.tryShowInvite(AppLifecycleCallbacks.currentActivity);
        DelayedActionHelper.showPendingPopupDelayed();

        Activity currentActivity = AppLifecycleCallbacks.currentActivity;
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            if (user != null) {
                intent.putExtra("user_info", new Gson().toJson(user));
            }
            currentActivity.startActivity(intent);
        }

        // The messaging listener registration and audio resumption wait until the IM login
        // succeeds.
        IMManager.getInstance().requestLogin(new ImJoinListener() {
            @Override
            public void onSuccess(String userId, String userSig) {
                MessageSender.getInstance().registerAdvancedListener();
                AudioPlayer.resumeAll();
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Every Throwable is caught and logged, so clearing notifications cannot break login or
     * logout. The context may be null if no activity exists and Utils.getApp fails.
     */
    public static void clearPrivateImNotifications() {
        try {
            Context activityContext = AppLifecycleCallbacks.currentActivity;
            Context context;
            if (activityContext != null) {
                context = activityContext.getApplicationContext();
            } else {
                try {
                    context = Utils.getApp();
                } catch (Throwable ignored) {
                    context = null;
                }
            }
            PrivateImChatPush.clearAllNotifications(context);
        } catch (Throwable e) {
            LogUtils.w("LoginManager", "clearPrivateImNotifications fail: " + e.getMessage());
        }
    }

    private void persistUser(UserInfo userInfo) {
        UserInfoHolder.getInstance().markUserUpdated(userInfo);
        notifyUserInfoChanged(userInfo);
    }

    /**
     * A null userInfo means logout and calls onLoggedOut on every registered listener; otherwise
     * onUserInfoChanged receives the new user.
     */
    public void notifyUserInfoChanged(UserInfo userInfo) {
        for (Map.Entry<Activity, List<UserInfoListener>> entry : activityListeners.entrySet()) {
            List<UserInfoListener> listeners = entry.getValue();
            if(listeners == null) continue;

            for (int i = 0; i < listeners.size(); i++) {
                if (userInfo != null) {
                    listeners.get(i).onUserInfoChanged(userInfo);
                } else {
                    listeners.get(i).onLoggedOut();
                }
            }
        }
    }

    /**
     * A failure clears both flags so that a later call retries; a success only marks the status as
     * fetched.
     */
    public void fetchStatus() {
        if (isLoggedIn() && !fetching && !fetched) {
            fetching = true;
            ApiServices.getUserService().getLoginUserInfo()
                    .enqueue(new BaseCallBack<UserInfo>() {
                        @Override
                        public void onFailed(int code, String message) {
                            fetching = false;
                            fetched = false;
                        }

                        @Override
                        public void onSuccess3(UserInfo statusData) {
                            fetching = false;
                            fetched = true;
                        }
                    });
        }
    }

    /**
     * Null arguments are ignored, and a listener already in the activity's list (by equals) is not
     * added twice.
     */
    public void addListener(Activity activity, UserInfoListener listener) {
        if (activity == null || listener == null) return;

        List<UserInfoListener> listeners = activityListeners.get(activity);
        if (listeners == null) {
            listeners = new ArrayList<>();
            activityListeners.put(activity, listeners);
        }

        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void showLoginPage() {
        Activity activity = AppLifecycleCallbacks.currentActivity;
        if (activity == null) {
            return;
        }
        Navigator.openLogin(activity);
    }

    public void removeActivityListeners(Activity activity) {
        activityListeners.remove(activity);
    }

    /**
     * An activity whose list becomes empty is removed from the map, so it is not kept as a key.
     */
    public void removeListener(Activity activity, UserInfoListener listener) {
        if (activity == null || listener == null) return;

        List<UserInfoListener> listeners = activityListeners.get(activity);
        if (listeners == null) return;

        listeners.remove(listener);
        if (listeners.isEmpty()) {
            activityListeners.remove(activity);
        }
    }

    public interface LoginCallback {
        void onComplete();
    }

    public interface UserInfoListener {
        void onUserInfoChanged(UserInfo userInfo);
        void onLoggedOut();
    }
}
