/*
 * Builds and shows a non-cancelable popup for an online-activity reward. showIfNeeded first checks
 * that the activity is alive and the user is logged in, then asks the server whether to show the
 * popup, and reports NO_SHOW, SHOW or DISMISS through the callback. buildRewardDialog fills the
 * texts from the response, shows the dialog, and stores it in a shared static slot. That slot lets
 * a later popup, the activity's destroy event, or a successful claim close the current dialog. A
 * successful claim refreshes the starlight balance and user info, then dismisses the dialog.
 */
package com.prinorex.fansjcc.dialog2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.common.CommonStrings;
import com.prinorex.fansjcc.data.response.AppOnlineActRewardClaimResp;
import com.prinorex.fansjcc.data.response.AppOnlineActRewardPopupResp;
import com.prinorex.fansjcc.databinding.DialogAppOnlineActRewardBinding;
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.dialogtask.DialogCallback;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.Locale;

public final class AchievementRewardDialog {

    /**
     * Holds the most recently built reward dialog, or null. buildRewardDialog sets it, while
     * dismissCurrentDialog and a successful claim clear it, so at most one reward popup is tracked
     * at a time.
     */
    public static SDDialog currentDialog;

    public static SDDialog getCurrentDialog() {
        return currentDialog;
    }

    public static void setCurrentDialog(SDDialog dialog) {
        currentDialog = dialog;
    }

    public static SDDialog createDialog(FragmentActivity activity, AppOnlineActRewardPopupResp response) {
        return buildRewardDialog(activity, response);
    }

    /**
     * Any exception from isShowing or dismiss is swallowed, and the slot is cleared either way, so
     * the next dialog never sees a stale reference.
     */
    public static void dismissCurrentDialog() {
        if (currentDialog == null) {
            return;
        }
        try {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
        } catch (Exception ignored) {
            // Keep dismissal best-effort only.
        }
        currentDialog = null;
    }

    /**
     * Zero, negative and null become a dash. Counts of 10,000 and up are shown in units of ten
     * thousand with a "w" suffix: 20000 gives 2.0, which is whole, so "2w"; 15000 gives "1.5w";
     * 12345 gives 1.2345, rounded by %.1f to "1.2w". Anything below 10,000, such as 9999, is
     * printed as is.
     */
    public static String formatCount(Integer count) {
        if (count == null || count <= 0) {
            return "—";
        }
        if (count >= 10_000) {
            double v = count / 10_000.0;
            if (Math.abs(v - Math.round(v)) < 0.000_001) {
                return String.format(Locale.CHINA, "%d", Math.round(v)) + "w";
            }
            return String.format(Locale.CHINA, "%.1f", v) + "w";
        }
        return String.format(Locale.CHINA, "%d", count);
    }

    /**
     * Every exit reports to the callback when it is non-null. NO_SHOW is reported for a finishing
     * or destroyed activity, a logged-out user, a null body, a shouldShowPopup that is not TRUE,
     * or a failed request.
     */
    public static void showIfNeeded(FragmentActivity activity, DialogCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onResult(MainDialogShowCode.NO_SHOW);
            }
            return;
        }
        if (!LoginManager.getInstance().isLoggedIn()) {
            if (callback != null) {
                callback.onResult(MainDialogShowCode.NO_SHOW);
            }
            return;
        }
        ApiServices.getUserService().getOnlineActRewardPopup().enqueue(new BaseCallBack<AppOnlineActRewardPopupResp>() {
            @Override
            public void onSuccess3(AppOnlineActRewardPopupResp body) {
                // The request is asynchronous, so the activity may have finished while it was in
                // flight; it is checked again before touching any views.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    if (callback != null) {
                        callback.onResult(MainDialogShowCode.NO_SHOW);
                    }
                    return;
                }
                if (body == null || !Boolean.TRUE.equals(body.getShouldShowPopup())) {
                    if (callback != null) {
                        callback.onResult(MainDialogShowCode.NO_SHOW);
                    }
                    return;
                }
                // SHOW is reported before the dialog is built. Any earlier reward popup is closed
                // first, so its slot entry is replaced, not leaked.
                dismissCurrentDialog();
                if (callback != null) {
                    callback.onResult(MainDialogShowCode.SHOW);
                }
                // The listener is attached after buildRewardDialog has already shown the dialog.
                // Whichever path later dismisses it, claim success, activity destroy or a newer
                // popup, reports DISMISS.
                createDialog(activity, body).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (callback != null) {
                            callback.onResult(MainDialogShowCode.DISMISS);
                        }
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    callback.onResult(MainDialogShowCode.NO_SHOW);
                }
            }
        });
    }

    public static SDDialog buildRewardDialog(FragmentActivity activity, AppOnlineActRewardPopupResp response) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_app_online_act_reward, null);
        DialogAppOnlineActRewardBinding binding = DialogAppOnlineActRewardBinding.bind(dialogView);

        int bgColor = activity.getColor(R.color.reward_highlight);

        binding.footerText.setText(R.string.online_act_reward_footer);

        String levelText = formatCount(response.getHighestAchievedTarget());
        binding.firstText.setText(activity.getString(R.string.online_act_reward_target, levelText));

        Integer claimable = response.getClaimableStarlightAmount();
        // A missing or zero starlight amount selects the medal-only layout. Any positive or
        // negative amount selects the starlight layout below.
        if (claimable == null || claimable == 0) {
            binding.secondText.setVisibility(View.VISIBLE);
            String med = String.valueOf(response.getClaimableMedalCount() != null
                    ? response.getClaimableMedalCount()
                    : 0);
            String fullMed = activity.getString(R.string.online_act_reward_count, med);
            SpannableString spMed = new SpannableString(fullMed);
            // The span covers the first place the number appears in the formatted string. If the
            // count is 3 and the resource inserts it once, only that "3" is coloured; if the
            // number is not found, the text stays plain.
            int start = fullMed.indexOf(med);
            if (start >= 0) {
                spMed.setSpan(new ForegroundColorSpan(bgColor), start, start + med.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.secondText.setText(spMed);

            String thirdText = activity.getString(R.string.online_act_reward_medal_only);
            SpannableString sm = new SpannableString(thirdText);
            sm.setSpan(new ForegroundColorSpan(bgColor), 0, thirdText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.thirdText.setText(sm);
        } else {
            /* 第二句用 pendingRewardCount：小于 2 时隐藏，否则高亮显示数量 */
            int pend = (response.getPendingRewardCount() != null) ? response.getPendingRewardCount() : 0;
            if (pend < 2) {
                binding.secondText.setVisibility(View.GONE);
            } else {
                binding.secondText.setVisibility(View.VISIBLE);
                String medalNum = String.valueOf(pend);
                String fullSecond = activity.getString(R.string.online_act_reward_count, medalNum);
                SpannableString spSecond = new SpannableString(fullSecond);
                int start = fullSecond.indexOf(medalNum);
                if (start >= 0) {
                    spSecond.setSpan(new ForegroundColorSpan(bgColor), start, start + medalNum.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.secondText.setText(spSecond);
            }

            int starNum = claimable;
            int medalPartNum = (response.getClaimableMedalCount() != null) ? response.getClaimableMedalCount() : 0;
            String starPart = activity.getString(R.string.online_act_reward_starlight, starNum);
            // The medal suffix is appended only when the claimable medal count is above zero.
            String afterStar = (medalPartNum > 0) ? (starPart + activity.getString(R.string.online_act_reward_medal_suffix)) : starPart;

            String prefix = activity.getString(R.string.online_act_reward_prefix);
            String wholeText = prefix + afterStar;
            SpannableString spWhole = new SpannableString(wholeText);
            // Only the part after the prefix is coloured. For a 4-character prefix and a
            // 10-character wholeText, characters 4 to 9 get the highlight.
            spWhole.setSpan(new ForegroundColorSpan(bgColor), prefix.length(), wholeText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.thirdText.setText(spWhole);
        }

        SDDialog dialog = new SDDialog.CustomDialogBuilder(activity)
                .setView(dialogView)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setWidth(SDDisplayHelper.getScreenWidth(activity), SDDisplayHelper.getScreenWidth(activity))
                .setMaxPercent(1.0f)
                .setBackground(null)
                .setBackgroundColor(Color.parseColor("#00000000"))
                .create();
        currentDialog = dialog;
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // The identity check keeps a destroy event from closing a newer dialog that has
                // replaced this one in the slot.
                if (event == Lifecycle.Event.ON_DESTROY && currentDialog == dialog) {
                    dismissCurrentDialog();
                }
            }
        });

        binding.headerText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The claim button stays disabled while the request is pending, and both callbacks
                // re-enable it, so a failure lets the user retry.
                binding.headerText.setEnabled(false);
                ApiServices.getUserService().claimOnlineActReward().enqueue(new BaseCallBack<AppOnlineActRewardClaimResp>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        binding.headerText.setEnabled(true);
                        ToastUtils2.showShort(TextUtils.isEmpty(msg) ? activity.getString(CommonStrings.defaultError) : msg);
                    }

                    @Override
                    public void onSuccess3(AppOnlineActRewardClaimResp body) {
                        binding.headerText.setEnabled(true);
                        // 领取成功后刷新星光账户概览与用户信息
                        StarlightBalanceManager.getInstance().fetchAccountOverview();
                        UserInfoHolder.getInstance().refreshUserInfo();
                        ToastUtils2.showShort(activity.getString(R.string.online_act_reward_claimed));
                        try {
                            // The dialog closed here is whatever is current when the response
                            // arrives, not necessarily this one. Its dismiss listener from
                            // showIfNeeded then fires DISMISS.
                            if (getCurrentDialog() != null && getCurrentDialog().isShowing()) {
                                getCurrentDialog().dismiss();
                            }
                        } catch (Exception ignored) {
                        }
                        setCurrentDialog(null);
                    }
                });
            }
        });

        dialog.show();
        return dialog;
    }
}
