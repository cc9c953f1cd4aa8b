/*
 * Tracks whether the signed-in user is inside a daily sign-in campaign and can claim today's
 * reward, and shows the result of a claim as a custom toast. The constructor registers for account
 * changes, resets state and asks the shared DailySignInVM to reload, then observes three LiveData
 * streams. Two of the streams each update one flag, and every flag change reports both flags
 * together through SignInStateListener; the third stream shows the claim toast.
 * requestRewardProgress fetches reward progress directly, hands it to the view model and opens
 * DailySignInDialogFragment. Login and logout events from LoginManager restart the cycle through
 * resetAndRefresh.
 */
package com.prinorex.fansjcc.session;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.response.AppSignInRewardResp;
import com.prinorex.fansjcc.data.response.ClaimDailySignInResp;
import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ToastDailySignInRewardNoVipBinding;
import com.prinorex.fansjcc.databinding.ToastDailySignInRewardVipBinding;
import com.prinorex.fansjcc.dialog4.DailySignInDialogFragment;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.dialogtask.SignInRewardChecker;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.viewmodel.DailySignInVM;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

public class DailySignInHelper {
    /**
     * Static, so one in-flight progress request blocks calls from every helper instance, not just
     * this one; it is cleared when the callback finishes.
     */
    public static volatile boolean loadingRewardProgress;
    public final AppCompatActivity activity;
    public final SignInStateListener listener;
    public final DailySignInVM viewModel;
    /**
     * The two flags are kept apart because campaign config and claimability arrive on different
     * LiveData streams; the listener always receives the latest value of both.
     */
    public boolean inActivity = false;
    public boolean canClaim = false;

    /**
     * userInfoListener is a field initializer, so it already exists when it is passed to
     * addListener here. resetAndRefresh runs before observeLiveData, so the listener first sees
     * (false, false) and then the refreshed values as they arrive.
     */
    public DailySignInHelper(AppCompatActivity activity, SignInStateListener listener) {
        this.activity = activity;
        this.viewModel = new ViewModelProvider(activity).get(DailySignInVM.class);
        this.listener = listener;
        LoginManager.getInstance().addListener(activity, userInfoListener);
        resetAndRefresh();
        observeLiveData();
    }

    public void observeLiveData() {
        viewModel.getAppSignInActivityConfigLiveData.observe(activity, this::onAppSignInConfig);
        viewModel.canClaimLiveData.observe(activity, this::onCanClaim);
        viewModel.claimDailySignInLiveData.observe(activity, this::onClaimResult);
    }


    /**
     * Only a successful response with data changes inActivity; a failed or empty response keeps
     * the previous value and does not notify.
     */
    private void onAppSignInConfig(ApiResult response) {
        LogUtils2.debug("DailySignInHelper", "initListener-getAppSignInActivityConfigLiveData");
        if (response != null && response.isSuccess() && response.getData() != null) {
            LogUtils2.debug("DailySignInHelper", "inActivity:" + ((AppSignInRewardResp) response.getData()).isInActivity());
            if (SignInRewardChecker.isInActivityReward(response)) {
                inActivity = true;
            } else {
                inActivity = false;
            }
            listener.onStateChanged(inActivity, canClaim);
        }
    }

    /**
     * Any data value that is not true, for example false, sets canClaim to false; a failure keeps
     * the old flag and does not notify.
     */
    private void onCanClaim(ApiResult response) {
        LogUtils2.debug("DailySignInHelper", "initListener-canClaimLiveData");
        if (response.isSuccess() && response.getData() != null) {
            LogUtils2.debug("DailySignInHelper", "initListener-canClaimLiveData response.getData():" + response.getData());
            if (BooleanUtils.isTrue((Boolean) response.getData())) {
                canClaim = true;
            } else {
                canClaim = false;
            }
            listener.onStateChanged(inActivity, canClaim);
        }
    }

    /**
     * STARLIGHT shows the raw amount with one icon, and DKP passes the amount through
     * NumberFormatter with a different icon. VIP uses its own layout and shows the days and the
     * expiry time. Any other reward type, or a null type, shows nothing, while a failed claim
     * shows the server message.
     */
    private void onClaimResult(ApiResult response) {
        if (response.isSuccess() && response.getData() != null) {
            ClaimDailySignInResp claimDailySignInResp = (ClaimDailySignInResp) response.getData();
            if (claimDailySignInResp.getRewardType() != null) {
                if (claimDailySignInResp.getRewardType().equals("STARLIGHT") || claimDailySignInResp.getRewardType().equals("DKP")) {
                    ToastDailySignInRewardNoVipBinding noVipBinding = ToastDailySignInRewardNoVipBinding.inflate(activity.getLayoutInflater());
                    Drawable drawable;
                    if (claimDailySignInResp.getRewardType().equals("STARLIGHT")) {
                        noVipBinding.firstText.setText(" +" + claimDailySignInResp.getRewardAmount());
                        drawable = activity.getDrawable(R.drawable.n2);
                    } else {
                        noVipBinding.firstText.setText(" +" + NumberFormatter.formatLongWithUnit(claimDailySignInResp.getRewardAmount(), 100, "", false));
                        drawable = activity.getDrawable(R.drawable.m2);
                    }
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // must be set first or the icon renders at zero size.
                    drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(26), SDDisplayHelper.dpToPx(25));
                    noVipBinding.firstText.setCompoundDrawables(drawable, null, null, null);
                    ToastUtils2.showCustomToast(activity, noVipBinding.getRoot(), 0);
                } else if (claimDailySignInResp.getRewardType().equals("VIP")) {
                    ToastDailySignInRewardVipBinding vipBinding = ToastDailySignInRewardVipBinding.inflate(activity.getLayoutInflater());
                    Drawable drawable = activity.getDrawable(R.drawable.p2);
                    drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(28), SDDisplayHelper.dpToPx(28));
                    vipBinding.firstText.setText(" +" + claimDailySignInResp.getRewardAmount() + "天");
                    vipBinding.firstText.setCompoundDrawables(drawable, null, null, null);
                    vipBinding.thirdText.setText("会员过期时间:" + claimDailySignInResp.getVipExpireTime());
                    ToastUtils2.showCustomToast(activity, vipBinding.getRoot(), 0);
                }
            }
        } else {
            ToastUtils2.showShort(response.getMessage());
        }
    }

    /**
     * Called on construction and on every login or logout, so the previous account's state never
     * reaches the listener before the new account's data loads.
     */
    public void resetAndRefresh() {
        inActivity = false;
        canClaim = false;
        if (listener != null) {
            listener.onStateChanged(false, false);
        }
        viewModel.refreshForCurrentAccount();
    }

    /**
     * Runs only if a new-user session exists or the caller forces it with showDialogNow; for
     * example, no session and showDialogNow false returns without touching the flag.
     */
    public void requestRewardProgress(boolean showDialogNow) {
        if (!UserSpManager.getInstance().hasNewUserSession() && !showDialogNow) {
            return;
        }
        if (loadingRewardProgress) {
            return;
        }
        loadingRewardProgress = true;
        ApiServices.getUserService().getSignInRewardProgress().enqueue(
                new ResultCallBack<List<RewardProgressResp>>() {
                    @Override
                    public void onResult(ApiResult<List<RewardProgressResp>> response) {
                        if (response.isSuccess()) {
                            // The view model gets the data before the lifecycle check, so its
                            // observers still receive it even when the dialog is skipped for a
                            // finishing or destroyed activity.
                            viewModel.refreshDialogRewardProgressLiveData.setValue(response);
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                loadingRewardProgress = false;
                                return;
                            }
                            DailySignInDialogFragment.show(activity.getSupportFragmentManager(), null, null);
                        } else {
                            ToastUtils2.showShort(response.getMessage());
                        }
                        loadingRewardProgress = false;
                    }
                });
    }

    /**
     * Both a login change and a logout reset the state, because either one may switch the account
     * whose sign-in status is shown.
     */
    public final LoginManager.UserInfoListener userInfoListener = new LoginManager.UserInfoListener() {
        @Override
        public void onUserInfoChanged(UserInfo userInfo) {
            resetAndRefresh();
        }

        @Override
        public void onLoggedOut() {
            resetAndRefresh();
        }
    };

    public interface SignInStateListener {
        void onStateChanged(boolean inActivity, boolean canClaim);
    }
}
