/*
 * Keeps static state for the bind reward popup and shows it. storeRewardUserInfo or
 * fillBindRewardFromCache set a pending user. showBindReward merges that user with the logged-in
 * user's cached fields, then picks the wx or phone variant from server eligibility and
 * once-per-install flags. It shows the popup and clears the pending state. Confirm either starts a
 * wx authorization, whose success opens a first-bind success dialog, or opens the phone bind
 * screen with request code 110. onBindActivityResult closes the stored dialog when that screen
 * returns 111.
 */
package com.prinorex.fansjcc.dialogtask;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.prinorex.fansjcc.helper.WeChatLoginHandler;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.params.BindPhoneParams;
import com.prinorex.fansjcc.data.request.WxLoginRequest;
import com.prinorex.fansjcc.data.response.BindAuthResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.listener.WeChatFallbackListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.toast.LogUtils2;

public class BindDialogUtils {
    private static final String TAG = "ShowBindDialogUtils";
    /**
     * Set together with pendingUserInfo and cleared together once the popup shows; showBindReward
     * proceeds only when both are set.
     */
    private static boolean hasPendingBind;
    private static UserInfo pendingUserInfo;
    /**
     * The reward popup whose confirm was pressed, kept so onBindActivityResult can close it. It is
     * cleared there or when that same dialog is dismissed.
     */
    private static Dialog bindDialog;

    /**
     * Called from the popup's onConfirm with the dialog that was confirmed.
     */
    public static void setBindDialog(Dialog bindDialog1) {
        bindDialog = bindDialog1;
    }

    /**
     * Phone number and union id are logged only as empty/set or null/set, never their values.
     */
    private static void logUserInfo(String tag, @Nullable UserInfo u) {
        if (u == null) {
            LogUtils2.debug(TAG, tag + ": userInfo=null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(tag)
                .append(" showPhoneBindingPopUp=").append(u.getShowPhoneBindingPopUp())
                .append(" showWxBindingPopUp=").append(u.isShowWxBindingPopUp())
                .append(" givenDkp=").append(u.getGivenDkp())
                .append(" phoneNumber=").append(TextUtils.isEmpty(u.getPhoneNumber()) ? "empty" : "set")
                .append(" alreadyBind=").append(u.getAlreadyBind())
                .append(" unionId=").append(u.getUnionId() == null ? "null" : "set")
                .append(" userId=").append(u.getUserId());
        LogUtils2.debug(TAG, sb.toString());
    }

    /**
     * 用 {@link LoginManager} 中缓存的用户信息补全缺失的绑定相关字段。
     */
    @Nullable
    private static UserInfo mergeUserInfo(@Nullable UserInfo fromIntent) {
        // A null argument returns the cached user as is. Otherwise only missing fields of the
        // argument are filled, and that object is changed in place. For example, givenDkp null in
        // the argument and 5 in the cache leaves the argument with givenDkp 5.
        UserInfo cached = LoginManager.getInstance().getCurrentUser();
        if (fromIntent == null) {
            return cached;
        }
        if (cached == null) {
            return fromIntent;
        }
        // 手机号为空时用缓存中的手机号补全
        if (TextUtils.isEmpty(fromIntent.getPhoneNumber()) && !TextUtils.isEmpty(cached.getPhoneNumber())) {
            fromIntent.setPhoneNumber(cached.getPhoneNumber());
        }
        if (fromIntent.getShowPhoneBindingPopUp() == null) {
            fromIntent.setShowPhoneBindingPopUp(cached.getShowPhoneBindingPopUp());
        }
        if (fromIntent.isShowWxBindingPopUp() == null) {
            fromIntent.setShowWxBindingPopUp(cached.isShowWxBindingPopUp());
        }
        if (fromIntent.getGivenDkp() == null) {
            fromIntent.setGivenDkp(cached.getGivenDkp());
        }
        if (fromIntent.getAlreadyBind() == null) {
            fromIntent.setAlreadyBind(cached.getAlreadyBind());
        }
        return fromIntent;
    }

    /**
     * 绑定页返回匹配的结果时关闭绑定奖励弹窗
     */
    public static void onBindActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 110 is the request code used by openBindPhoneForResult below; any other request code or
        // result code leaves the dialog open.
        if (requestCode == 110) {
            if (resultCode == 111) {
                if (bindDialog != null) {
                    bindDialog.dismiss();
                    bindDialog = null;
                }
            }
        }
    }

    /**
     * 存放绑定奖励弹窗需要的用户信息
     */
    public static void storeRewardUserInfo(UserInfo userInfo) {
        // Overwrites any earlier pending user; the popup shown later uses only the last one
        // stored.
        hasPendingBind = true;
        pendingUserInfo = userInfo;
        logUserInfo("setBindRewardUserInfo", userInfo);
    }

    public static void showBindReward(AppCompatActivity activity, DialogCallback callback) {
        // Fills the pending state from the login cache only when nothing is pending yet.
        fillBindRewardFromCache();
        LogUtils2.debug(TAG, "showBindReward enter showBindDialog=" + hasPendingBind + " hasUserInfo=" + (pendingUserInfo != null)
                + " canShowBind=" + UserSpManager.getInstance().canShowDailyPopUp()
                + " canShowPhoneReward=" + UserSpManager.getInstance().canShowPhoneReward()
                + " canShowWxReward=" + UserSpManager.getInstance().canShowWxReward()
                + " hadLogin=" + LoginManager.getInstance().isLoggedIn()
                + " canShowWxGuide=" + UserSpManager.getInstance().canShowWxGuide()
                + " canShowPhoneGuide=" + UserSpManager.getInstance().canShowPhoneGuide());

        if (hasPendingBind && pendingUserInfo != null) {
            // A guest gets NO_SHOW, but the pending user is kept for a later call after login.
            if (!LoginManager.getInstance().isLoggedIn()) {
                LogUtils2.debug(TAG, "showBindReward NO_SHOW: canShowBind=false or not logged in");
                if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                return;
            }
            if (pendingUserInfo == null) {
                pendingUserInfo = UserInfoHolder.getInstance().getUserInfo();
            }

            UserInfo user = mergeUserInfo(pendingUserInfo);
            logUserInfo("showBindReward merged", user);

            // Server eligibility and the once-per-install flags are combined: a variant is needed
            // only if both hold. The logs below mark a variant that is eligible but already shown.
            boolean wxServerEligible = UserSpManager.getInstance().shouldShowWxBindReward(user);
            boolean phoneServerEligible = UserSpManager.getInstance().shouldShowPhoneBindReward(user);
            if (wxServerEligible && !UserSpManager.getInstance().canShowWxReward()) {
                LogUtils2.debug(TAG, "showBindReward: wx reward already shown this install");
            }
            if (phoneServerEligible && !UserSpManager.getInstance().canShowPhoneReward()) {
                LogUtils2.debug(TAG, "showBindReward: phone reward already shown this install");
            }
            boolean needWxBind = wxServerEligible && UserSpManager.getInstance().canShowWxReward();
            boolean needPhoneBind = phoneServerEligible && UserSpManager.getInstance().canShowPhoneReward();

            LogUtils2.debug(TAG, "showBindReward evaluate needWxBind=" + needWxBind
                    + " needPhoneBind=" + needPhoneBind
                    + " givenDkp=" + (user != null ? user.getGivenDkp() : null));

            // A missing user or givenDkp stops the popup even when a variant is needed, because
            // the reward amount is passed to the dialog.
            if (user == null || user.getGivenDkp() == null || (!needWxBind && !needPhoneBind)) {
                LogUtils2.debug(TAG, "showBindReward NO_SHOW: api/guide/givenDkp check failed");
                if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
                return;
            }
            // 仅需手机绑定时展示手机奖励弹窗，否则展示微信奖励弹窗
            boolean phoneRewardDialog = needPhoneBind && !needWxBind;
            if (phoneRewardDialog) {
                // The chosen variant's flag is cleared as soon as it is picked, before the user
                // responds to the popup.
                UserSpManager.getInstance().clearPhoneRewardFlag();
            } else {
                UserSpManager.getInstance().clearWxRewardFlag();
            }
            LogUtils2.debug(TAG, "showBindReward SHOW phoneRewardDialog=" + phoneRewardDialog);

            Dialog dialog = DialogHelper.showBindRewardDialog(activity, phoneRewardDialog,
                    user.getGivenDkp(),
                    new com.prinorex.fansjcc.callback.DialogCallback() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            setBindDialog(dialog);
                            // Wx takes precedence: when both binds are needed, confirm starts only
                            // the wx authorization.
                            if (needWxBind) {
                                WeChatLoginHandler.getInstance().setFallbackCallback(new WeChatFallbackListener() {
                                    @Override
                                    public void onCodeReceived(String code) {
                                        // The code from the wx login is exchanged through
                                        // authorizeWechat before the bind result dialog can show.
                                        ApiServices.getUserService().authorizeWechat(new WxLoginRequest(code))
                                                .enqueue(new DataCallBack<BindAuthResponse>() {
                                                    @Override
                                                    public void onFailed(int code, String msg) {
                                                        // On failure the reward popup stays open and the
                                                        // error is shown on whatever activity is currently
                                                        // on top.
                                                        DialogHelper.showErrorMessage(AppLifecycleCallbacks.currentActivity, code, msg);
                                                    }

                                                    @Override
                                                    public void onDataResult(BindAuthResponse data, String errorMsg) {
                                                        // Closing the reward popup here fires its dismiss
                                                        // listener, which reports DISMISS.
                                                        dialog.dismiss();
                                                        DialogHelper.showFirstBindSuccessDialog(AppLifecycleCallbacks.currentActivity, data, new com.prinorex.fansjcc.callback.DialogCallback() {
                                                            @Override
                                                            public void onConfirm(Dialog dialog) {
                                                                dialog.dismiss();
                                                            }

                                                            @Override
                                                            public void onCancel(Dialog dialog) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                    }
                                                });
                                    }
                                });
                                WeChatLoginHandler.getInstance().requestLogin();
                            } else if (needPhoneBind) {
                                // Opened from the current top activity with request code 110, the
                                // code onBindActivityResult checks.
                                Navigator.openBindPhoneForResult(AppLifecycleCallbacks.currentActivity, new BindPhoneParams(false, false), 110);
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
            // SHOW is reported before the dismiss listener is attached, so DISMISS always follows
            // it.
            if (callback != null) callback.onResult(MainDialogShowCode.SHOW);

            dialog.setOnDismissListener(d -> {
                // Clears the stored dialog only if it is this one, so a newer stored dialog is
                // kept.
                if (bindDialog == d) {
                    bindDialog = null;
                }
                if (callback != null) callback.onResult(MainDialogShowCode.DISMISS);
            });
            // 弹窗展示后清空待展示的绑定奖励信息
            pendingUserInfo = null;
            // Once shown, the next call needs a new storeRewardUserInfo or a fresh cache fill to
            // show again.
            hasPendingBind = false;

        } else {
            LogUtils2.debug(TAG, "showBindReward NO_SHOW: no pending bind user (Intent/cache miss)");
            if (callback != null) callback.onResult(MainDialogShowCode.NO_SHOW);
        }
    }

    /**
     * 没有待展示的绑定信息时，用本地登录缓存补全待绑定用户信息
     */
    private static void fillBindRewardFromCache() {
        // An existing pending user wins over the cache.
        if (hasPendingBind && pendingUserInfo != null) return;
        // Requires the daily popup setting and a logged-in user before the cache is read.
        if (!UserSpManager.getInstance().canShowDailyPopUp()) return;
        if (!LoginManager.getInstance().isLoggedIn()) return;
        UserInfo cached = mergeUserInfo(LoginManager.getInstance().getCurrentUser());
        if (cached == null) return;
        boolean needWx = UserSpManager.getInstance().shouldShowWxBindReward(cached)
                && UserSpManager.getInstance().canShowWxReward();
        boolean needPhone = UserSpManager.getInstance().shouldShowPhoneBindReward(cached)
                && UserSpManager.getInstance().canShowPhoneReward();
        // Uses the same need checks as showBindReward but not the givenDkp check, which
        // showBindReward makes later.
        if (needWx || needPhone) {
            hasPendingBind = true;
            pendingUserInfo = cached;
            LogUtils2.debug(TAG, "tryFillBindRewardFromLoginCache: use cached login UserInfo");
            logUserInfo("tryFillBindRewardFromLoginCache", cached);
        }
    }

}
