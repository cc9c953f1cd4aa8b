/*
 * Shows a bottom sheet for starting a power-generation assistance group, after first fetching the
 * campaign offline time from the server. The static show fetches that time, then showDialog packs
 * the group id, message, server time and offline time into the arguments. initData reads them back
 * into fields, and init builds the link text, the optional message and the button handlers. On
 * launch, isOfflineTimeReached blocks the request with a toast once the offline time has passed.
 * Otherwise the view model's check decides between an error dialog and opening campaign creation.
 */
package com.prinorex.fansjcc.dialog4;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.dataeye.design.layout.SDConstraintLayout;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.activity.electricity.vm.LaunchPgGroupViewModel;
import com.prinorex.fansjcc.data.response.PowerGenerationCampaignOfflineTimeResponse;
import com.prinorex.fansjcc.databinding.DialogLaunchPgGroupBinding;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.dialog2.DialogHelper;

/**
 * @description 发起发电助力组活动提示框
 */
public class LaunchPgGroupDialog extends SDBottomSheetDialogFragment {
    /**
     * Set in addContentView and read by init and setupInsets, so those run only after the view has
     * been inflated.
     */
    public DialogLaunchPgGroupBinding binding;
    public final LaunchPgGroupViewModel viewModel = new LaunchPgGroupViewModel();
    public Long groupId;

    /**
     * 创建发电活动的下线时间（毫秒），为 0 或未设置时不限制
     */
    public Long offlineTime;

    /**
     * 服务器当前时间（毫秒）
     */
    public Long serverTime;

    /**
     * 根据接口返回的 offlineTime 与服务器时间判断是否已到下线时间
     * offlineTime 为 0 或未设置时视为未到
     */
    public final boolean isOfflineTimeReached() {
        // A null or non-positive offline time means no limit, so launching is never blocked by
        // time.
        if (offlineTime == null || offlineTime <= 0) return false;
        // serverTime is the value captured when the dialog was shown and does not advance, so
        // local time is used only when the server sent none.
        long currentTime = serverTime != null ? serverTime : System.currentTimeMillis();
        // Strictly later: with offlineTime 1000, a current time of 1500 returns true, while
        // exactly 1000 still returns false.
        return currentTime > offlineTime;
    }


    public static void show(FragmentManager fm, Long groupId) {
        // The dialog is shown on both outcomes, so a failed fetch still opens it, just without a
        // message or time limit.
        ApiServices.getInstance().getPowerGenerationOfflineTime().enqueue(new BaseCallBack<PowerGenerationCampaignOfflineTimeResponse>() {
            @Override
            public void onFailed(int code, String msg) {
                // A null response leaves offlineTime unset, so isOfflineTimeReached returns false
                // and launching is not time-limited.
                showDialog(fm, groupId, null);
            }
            @Override
            public void onSuccess3(PowerGenerationCampaignOfflineTimeResponse response) {
                showDialog(fm, groupId, response);
            }
        });
    }

    public static void showDialog(FragmentManager fm, Long groupId, @Nullable PowerGenerationCampaignOfflineTimeResponse response) {
        LaunchPgGroupDialog dialog = new LaunchPgGroupDialog();
        Bundle bundle = new Bundle();
        // putLong unboxes groupId, so a null id throws here.
        bundle.putLong("params", groupId);
        // 透传半屏弹窗文案、服务器时间与下线时间，供进入 init 后使用
        if (response != null) {
            // Only non-empty messages are stored, which lets init hide the message view when the
            // key is absent.
            if (!TextUtils.isEmpty(response.getOfflineMsg())) {
                bundle.putString("powerGenerationHalfScreenMsg", response.getOfflineMsg());
            }
            Long serverTime = response.getServerTime();
            if (serverTime != null) {
                // Each time is stored only when present, because initData uses containsKey to tell
                // a missing value from zero.
                bundle.putLong("powerGenerationServerTime", serverTime);
            }
            Long offlineTime = response.getCreatePowerGenerationCampaignOfflineTime();
            if (offlineTime != null) {
                bundle.putLong("createPowerGenerationCampaignOfflineTime", offlineTime);
            }
        }
        dialog.setArguments(bundle);
        // After the screen has saved its state, show() would throw; adding with
        // commitAllowingStateLoss shows the dialog when the screen comes back.
        if (fm.isStateSaved()) {
            fm.beginTransaction().add(dialog, "ConfirmPGAssistanceDialog").commitAllowingStateLoss();
        } else {
            dialog.show(fm, "ConfirmPGAssistanceDialog");
        }
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_launch_pg_group, null, false);
        binding = DialogLaunchPgGroupBinding.bind(view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Stored under "params" by showDialog; getLong returns 0 if the key is missing.
        groupId = getArguments().getLong("params");
        Bundle args = getArguments();
        if (args != null) {
            // Without these checks getLong would yield 0; leaving the fields null keeps
            // isOfflineTimeReached's null branches meaningful.
            if (args.containsKey("powerGenerationServerTime")) {
                serverTime = args.getLong("powerGenerationServerTime");
            }
            if (args.containsKey("createPowerGenerationCampaignOfflineTime")) {
                offlineTime = args.getLong("createPowerGenerationCampaignOfflineTime");
            }
        }
        viewModel.canCreatePowerGenerationCampaign(null);
    }

    @Override
    public void init() {
        // The sheet takes 95% of the available height.
        setHeightPercent(0.95f);
        SpannableString spannableString = new SpannableString(getString(R.string.launch_pg_group_link_text));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Activity activity = SDActivityUtils.getActivity(widget);
                WebLinks.openRefuelActivityRulesPage(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link color, and the next line removes the underline.
                int color = getContext().getColor(R.color.link_text_color);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // Only the last six characters of the string become the clickable rules link, so the
        // resource text must end with the link words.
        spannableString.setSpan(clickableSpan, spannableString.length() - 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tipText.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpan react to taps; without it the text
        // would only be colored.
        binding.tipText.setMovementMethod(LinkMovementMethod.getInstance());

        // 若传入了发电助力组半屏弹窗文案，则显示出来
        String powerGenerationHalfScreenMsg = getArguments() != null ? getArguments().getString("powerGenerationHalfScreenMsg") : null;
        if (!TextUtils.isEmpty(powerGenerationHalfScreenMsg)) {
            binding.offlineMsgText.setVisibility(View.VISIBLE);
            binding.offlineMsgText.setText(powerGenerationHalfScreenMsg);
        } else {
            binding.offlineMsgText.setVisibility(View.GONE);
        }

        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        binding.launchButton.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // The time check runs before any network call, so an expired campaign never
                // reaches the view model.
                if (isOfflineTimeReached()) {
                    ToastUtils2.showShort(getString(R.string.launch_pg_group_offline_tip));
                    return;
                }
                viewModel.canCreatePowerGenerationCampaign(new BaseCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // A dialog closed before the answer has no activity to show it in.
                        if (!isAdded()) return;
                        DialogHelper.showKnowDialog(requireActivity(), msg);
                    }

                    @Override
                    public void onSuccess3(String s) {
                        if (!isAdded()) return;
                        // Opens campaign creation with the group id read in initData.
                        Navigator.openCreatePgCampaign(requireActivity(), groupId);
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Insets are set up on every start, after the view exists, so the bottom spacer follows
        // the current navigation bar.
        setupInsets();
    }

    public final void setupInsets() {
        // If the view has not been inflated, no listener is attached.
        if (binding == null) return;

        SDConstraintLayout root = binding.getRoot();
        // dpToPx depends on density; at density 3 this is 48 px.
        final int extraSpacePx = SDDisplayHelper.dpToPx(16);

        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            int imeBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            // This value reports the bar's height even when the bar is hidden, so the max below is
            // at least the full bar height.
            int navBottom = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom;
            // Example at density 3: a 63 px navigation bar gives 63 + 48 = 111 px of bottom space.
            int bottomPadding = Math.max(imeBottom, navBottom) + extraSpacePx;
            // 设置 view 的高度等于底边距
            ViewGroup.LayoutParams layoutParams = binding.bottomSpace.getLayoutParams();
            layoutParams.height = bottomPadding;
            binding.bottomSpace.setLayoutParams(layoutParams);
            // Returning the insets unconsumed lets child views still receive them.
            return insets;
        });
        // Forces an inset pass now, so the spacer is sized without waiting for the next window
        // change.
        ViewCompat.requestApplyInsets(root);
    }
}
