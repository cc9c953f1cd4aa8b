/*
 * Wraps PreferenceStore for user state. This covers Gson-serialised user info and the splash
 * resource, the last login style, a user-and-time sign-in stamp, one-shot guide and reward flags,
 * the agreement flag and a feature switch. Many methods are aliases: each privacy check returns
 * the agreement flag, and each feature check returns the single showSwitchConfig value. Because of
 * that, writing either flag changes every matching check together. The bind predicates combine
 * UserInfo fields, and day checks compare year, month and day of month with the default Calendar.
 */
package com.prinorex.fansjcc.session;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.prinorex.fansjcc.data.response.AppTodaySplashScreenResource;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.prefs.SharedPrefsNames;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.SpUtils;

import java.util.Calendar;

/**
 * 用户相关SP管理器
 */
public class UserSpManager {

    public static class SingletonHolder {
        public static final UserSpManager INSTANCE = new UserSpManager();
        public static UserSpManager getInstance() { return INSTANCE; }
    }
    public static UserSpManager getInstance() { return SingletonHolder.getInstance(); }

    /**
     * Points SpUtils at the application and at the preferences name from SharedPrefsNames.
     */
    public static void init(Application app){
        SpUtils.init(app, SharedPrefsNames.getPrefsName());
    }

    /**
     * True only for an unbound user who has both a phone number and givenDkp, and whose phone
     * popup and WeChat popup flags are both false. With only the WeChat popup flag set to true,
     * the result is false.
     */
    public static boolean shouldShowBindPopUp(@Nullable UserInfo userInfo) {
        if (userInfo == null || isAlreadyBound(userInfo)) return false;
        if (TextUtils.isEmpty(userInfo.getPhoneNumber()) || TextUtils.isEmpty(userInfo.getGivenDkp())) {
            return false;
        }
        if (BooleanUtils.isTrue(userInfo.getShowPhoneBindingPopUp())) {
            return false;
        }
        return !BooleanUtils.isTrue(userInfo.isShowWxBindingPopUp());
    }

    /**
     * A null user counts as not bound.
     */
    public static boolean isAlreadyBound(@Nullable UserInfo userInfo) {
        return userInfo != null && BooleanUtils.isTrue(userInfo.getAlreadyBind());
    }

    /**
     * Stores "userId&millis" for the current user; hasNewUserSession splits this stamp on the
     * ampersand. When logged out, nothing is written.
     */
    public void saveLastLoginTime() {
        if (!LoginManager.getInstance().isLoggedIn())
            return;
        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
        long currentTimeMillis = System.currentTimeMillis();
        PreferenceStore.setDailySignInTime(userInfo.getUserId() + "&" + currentTimeMillis);
    }

    public void setShowSwitchConfig(boolean flag) {
        PreferenceStore.setShowSwitchConfig(flag);
    }

    /**
     * A null resource stores an empty string, which getSplashResource reads back as null.
     */
    public void saveSplashResource(AppTodaySplashScreenResource resource) {
        if (resource != null) {
            String json = new Gson().toJson(resource);
            PreferenceStore.setTodaySplashScreenResource(json);
        } else {
            PreferenceStore.setTodaySplashScreenResource("");
        }
    }

    /**
     * This key is the one getCachedUserInfo reads; a null user stores an empty string.
     */
    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            String json = new Gson().toJson(userInfo);
            PreferenceStore.setUserInfo(json);
        } else {
            PreferenceStore.setUserInfo("");
        }
    }

    public boolean shouldShowPhoneBindReward(@Nullable UserInfo userInfo) {
        // True only when the phone popup flag is true and the phone number is empty; a null user
        // gives false.
        if (userInfo == null || !BooleanUtils.isTrue(userInfo.getShowPhoneBindingPopUp())) {
            LogUtils2.debug("SpManager", "shouldShowPhoneBindReward=false: phonePopUp=" +
                    (userInfo != null ? userInfo.getShowPhoneBindingPopUp() : null));
            return false;
        }
        if (!TextUtils.isEmpty(userInfo.getPhoneNumber())) {
            LogUtils2.debug("SpManager", "shouldShowPhoneBindReward=false: hasPhone=true");
            return false;
        }
        LogUtils2.debug("SpManager", "shouldShowPhoneBindReward=true: wx login bind phone reward");
        return true;
    }

    /**
     * The checks run in order and the first match wins: null user, bound user, WeChat popup flag,
     * phone popup flag with a phone number, then the shouldShowBindPopUp fallback. A bound user
     * always gets false.
     */
    public boolean shouldShowWxBindReward(@Nullable UserInfo userInfo) {
        if (userInfo == null) {
            LogUtils2.debug("SpManager", "shouldShowWxBindReward=false: userInfo null");
            return false;
        }
        if (isAlreadyBound(userInfo)) {
            LogUtils2.debug("SpManager", "shouldShowWxBindReward=false: alreadyBind=true");
            return false;
        }
        if (BooleanUtils.isTrue(userInfo.isShowWxBindingPopUp())) {
            LogUtils2.debug("SpManager", "shouldShowWxBindReward=true: showWxBindingPopUp=true");
            return true;
        }
        // Unlike shouldShowPhoneBindReward, this case needs the phone number to be present.
        if (BooleanUtils.isTrue(userInfo.getShowPhoneBindingPopUp())
                && !TextUtils.isEmpty(userInfo.getPhoneNumber())) {
            LogUtils2.debug("SpManager", "shouldShowWxBindReward=true: phonePopUp=true hasPhone=true");
            return true;
        }
        // This is reached only when both popup flags are not true, so the fallback decides from
        // bound state, phone number and givenDkp.
        if (shouldShowBindPopUp(userInfo)) {
            LogUtils2.debug("SpManager", "shouldShowWxBindReward=true: phoneLoginMainWxFallback");
            return true;
        }
        // The log records every field used above, so the reason for a false result can be traced.
        LogUtils2.debug("SpManager", "shouldShowWxBindReward=false: wxPopUp="
                + userInfo.isShowWxBindingPopUp() + " phonePopUp="
                + userInfo.getShowPhoneBindingPopUp() + " hasPhone="
                + !TextUtils.isEmpty(userInfo.getPhoneNumber())
                + " givenDkp=" + userInfo.getGivenDkp()
                + " alreadyBind=" + userInfo.getAlreadyBind());
        return false;
    }

    public boolean isShopCenterNewIconShown(){
        return PreferenceStore.isShopCenterNewIconShown();
    }

    public boolean isShowSwitchConfig(){
        return PreferenceStore.isShowSwitchConfig();
    }

    public void markAgreementAccepted(){
        PreferenceStore.markAgreementAccepted();
    }

    // ---- 隐私协议已同意：设备信息、三方 SDK、剪贴板等在此之后才可使用 ----

    public boolean isFlagSetQ(){
        // This method and the six below it, through getDeviceIdSource, all return the same
        // agreement flag; they differ only in name.
        return PreferenceStore.isAgreementAccepted();
    }

    public boolean isSdkInitEnabled(){
        return PreferenceStore.isAgreementAccepted();
    }

    public boolean isJPushEnabled(){
        return PreferenceStore.isAgreementAccepted();
    }

    public boolean isBrowsingDone(){
        return PreferenceStore.isAgreementAccepted();
    }

    public boolean canShowClipboardInvite(){
        return PreferenceStore.isAgreementAccepted();
    }

    public boolean isMainDialogEnabled(){
        return PreferenceStore.isAgreementAccepted();
    }

    public boolean getDeviceIdSource(){
        return PreferenceStore.isAgreementAccepted();
    }

    public void clearFlagA(){
        // Calls markAgreementAccepted, the same write that markAgreementAccepted makes.
        markAgreementAccepted();
    }

    // ---- 服务端功能开关（checkDynamicResource 的结果）----

    public void setFlag(boolean flag) {
        // Writes the one switch that isShowSwitchConfig reads.
        setShowSwitchConfig(flag);
    }

    public boolean isSwitchFlagSet(){
        // This check and the twelve after it, through isActorInfoEnabled, all return
        // isShowSwitchConfig, so setFlag(false) turns every one of them off.
        return isShowSwitchConfig();
    }

    public boolean isFlagSetH(){
        return isShowSwitchConfig();
    }

    public boolean isFeatureEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isSplashFlagSet(){
        return isShowSwitchConfig();
    }

    public boolean isHonorTabEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isStarlightHonorEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isStarlightEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isRankEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isCommunityEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isFanGroupEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isCottonDollEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isPowerGenerationEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isActorInfoEnabled(){
        return isShowSwitchConfig();
    }

    public boolean isNewDay() {
        // The stamp comes from saveCurrentTime. A non-numeric stored value makes Long.parseLong
        // throw NumberFormatException, which is not caught here.
        String currentTimeStr = PreferenceStore.getAppUpdateTime();
        if(TextUtils.isEmpty(currentTimeStr)) return true;
        long lastTimeMillis = Long.parseLong(currentTimeStr);
        Calendar lastCalendar = Calendar.getInstance();
        lastCalendar.setTimeInMillis(lastTimeMillis);
        Calendar currentCalendar = Calendar.getInstance();
        // Calendar days are compared, not elapsed time: a stamp from 23:59 checked at 00:01 the
        // next day gives true, while a stamp from 00:01 checked at 23:59 the same day gives false.
        return !(lastCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) &&
                lastCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                lastCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public boolean canShowDailyPopUp() {
        // A logged-out user gets false; otherwise the stored flag that needsAnyMainReward reads
        // decides.
        if (!LoginManager.getInstance().isLoggedIn())
            return false;
        return needsAnyMainReward();
    }

    public boolean hasNewUserSession() {
        if (!LoginManager.getInstance().isLoggedIn())
            return false;
        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
        // This reads the "userId&millis" stamp written by saveLastLoginTime.
        String lastLoginTime = PreferenceStore.isDailySignInTime();
        // A missing stamp, or one without an ampersand, counts as a new session.
        if (!TextUtils.isEmpty(lastLoginTime) && lastLoginTime.contains("&")) {
            String[] split = lastLoginTime.split("&");
            String lastUserId = split[0];
            long lastTimeMillis = Long.parseLong(split[1]);
            // A stamp from a different user id counts as a new session whatever its time.
            if (!lastUserId.equals(userInfo.getUserId())) {
                return true;
            }
            Calendar lastCalendar = Calendar.getInstance();
            lastCalendar.setTimeInMillis(lastTimeMillis);
            Calendar currentCalendar = Calendar.getInstance();
            // For the same user, the result is true only when the stamp falls on another calendar
            // day.
            return lastCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR) ||
                    lastCalendar.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH) ||
                    lastCalendar.get(Calendar.DAY_OF_MONTH) != currentCalendar.get(Calendar.DAY_OF_MONTH);
        }
        return true;
    }

    public boolean needsLoginPhoneGuide(){
        return PreferenceStore.needsLoginPhoneGuide();
    }

    public boolean needsLoginWxGuide(){
        return PreferenceStore.needsLoginWxGuide();
    }

    public boolean needsMainPhoneReward(){
        return PreferenceStore.needsMainPhoneReward();
    }

    public boolean needsAnyMainReward(){
        return PreferenceStore.needsAnyMainReward();
    }

    public boolean needsMainWxReward(){
        return PreferenceStore.needsMainWxReward();
    }

    public void hideShopCenterNewIcon(){
        PreferenceStore.hideShopCenterNewIcon();
    }

    public boolean shouldShowMallNewNotice(){
        // Alias of isShopCenterNewIconShown; clearMallNewNotice below hides the same icon.
        return isShopCenterNewIconShown();
    }

    public void clearMallNewNotice(){
        hideShopCenterNewIcon();
    }

    // ---- 登录后绑定引导 / 奖励弹框（每次安装一次）----

    public boolean canShowPhoneGuide(){
        return needsLoginPhoneGuide();
    }

    public boolean canShowWxGuide(){
        return needsLoginWxGuide();
    }

    /** One-key login: the bind-WeChat prompt, shown once (clearFlag marks it consumed). */
    public boolean isFlagSet(){
        return needsLoginWxGuide();
    }

    public void clearFlag() {
        // Writes the consumed mark for the guide that canShowWxGuide and isFlagSet read.
        markLoginWxGuideConsumed();
    }

    public boolean canShowPhoneReward(){
        return needsMainPhoneReward();
    }

    public boolean canShowWxReward(){
        return needsMainWxReward();
    }

    public void clearPhoneRewardFlag() {
        // Records the phone reward as shown in the store that needsMainPhoneReward reads.
        markMainPhoneRewardShown();
    }

    public void clearWxRewardFlag() {
        markMainWxRewardShown();
    }

    /**
     * Returns 0 when no login style has been stored.
     */
    public int getLastLoginStyle(){return PreferenceStore.getLastLoginStyle(0);}

    public UserInfo getUserInfo(){
        // Reads the login-info key written by saveCachedUserInfo. Malformed JSON throws from Gson
        // here and is not caught, unlike in getSplashResource.
        String loginInfo = PreferenceStore.getLoginInfo();
        if (TextUtils.isEmpty(loginInfo))
            return null;
        return new Gson().fromJson(loginInfo, UserInfo.class);
    }

    @Nullable
    public AppTodaySplashScreenResource getSplashResource() {
        String resource = PreferenceStore.getTodaySplashScreenResource();
        if(TextUtils.isEmpty(resource))
            return null;
        // Malformed JSON prints its stack trace and gives null, so callers see the same result as
        // when nothing is stored.
        try {
            return new Gson().fromJson(resource, AppTodaySplashScreenResource.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public UserInfo getCachedUserInfo(){
        // Reads the key written by saveUserInfo, not the login-info key.
        String userInfo = PreferenceStore.getUserInfo();
        if (TextUtils.isEmpty(userInfo))
            return null;
        return new Gson().fromJson(userInfo, UserInfo.class);
    }

    public boolean isMarketingSplashFirstMainDone(){
        return PreferenceStore.getMarketingSplashFirstMainDone();
    }

    public void markLoginPhoneGuideConsumed() {
        PreferenceStore.markLoginPhoneGuideConsumed();
    }

    public void markLoginWxGuideConsumed() {
        PreferenceStore.markLoginWxGuideConsumed();
    }

    public void markMainPhoneRewardShown() {
        PreferenceStore.markMainPhoneRewardShown();
    }

    public void markMainWxRewardShown() {
        PreferenceStore.markMainWxRewardShown();
    }

    public void setLastLoginStyle(int value) {PreferenceStore.setLastLoginStyle(value);}

    /** 上次登录方式：1 验证码登录，2 一键登录，3 快捷登录 */
    public int getIntValue(){return getLastLoginStyle();}

    /**
     * Alias of setLastLoginStyle, the value that getIntValue and getLastLoginStyle return.
     */
    public void setIntValue(int value) {setLastLoginStyle(value);}

    /** Clears the stored last login style; a login then stores its own with setIntValue. */
    public void resetLoginState() {setLastLoginStyle(0);}

    public void saveCachedUserInfo(UserInfo userInfo) {
        // A null user stores an empty string, so getUserInfo then returns null.
        if (userInfo != null) {
            String json = new Gson().toJson(userInfo);
            PreferenceStore.setLoginInfo(json);
        }else{
            PreferenceStore.setLoginInfo("");
        }
    }

    public void saveCurrentTime(){
        // Stores the current millis as decimal text, which isNewDay parses.
        PreferenceStore.setAppUpdateTime("" + System.currentTimeMillis());
    }
}
