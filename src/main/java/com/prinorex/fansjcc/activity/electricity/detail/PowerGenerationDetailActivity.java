/*
 * Shows one power generation campaign and lets a logged-in user assist it. initLoading stores the
 * "params" campaign id on the view model. initData fires three requests: campaign detail, support
 * list and DKP balance. The observers in initListener push each result into its views. Button
 * layouts depend on whether the latest detail is active and on login state. The
 * viewModel.showDialog flag links the steps: an eligibility pass or an assistance-success event
 * sets it, and the next detail result shows the assistance dialog and then clears it.
 */
package com.prinorex.fansjcc.activity.electricity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.electricity.vm.CanAssistViewModel;
import com.prinorex.fansjcc.activity.electricity.vm.PowerGenerationDetailViewModel;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityPowerGeneratoinDetailBinding;
import com.prinorex.fansjcc.dialog4.ConfirmPGAssistanceDialog;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class PowerGenerationDetailActivity extends BaseVMActivity<ActivityPowerGeneratoinDetailBinding, PowerGenerationDetailViewModel> {
    /**
     * Created directly rather than supplied by the base class; it is used only by the footer
     * button to check eligibility before the confirm dialog opens.
     */
    public final CanAssistViewModel canAssistViewModel = new CanAssistViewModel();

    @Override
    public void initData() {
        super.initData();
        // The three requests are independent, and their results arrive through the observers set
        // up in initListener. This method runs again after the assistance event and when
        // onNewIntent brings a new campaign id.
        viewModel.getPowerGenerationCampaignDetail();
        viewModel.getPowerGenerationSupportList();
        viewModel.getDKP();
    }

    @Override
    public void initListener() {
        super.initListener();

        // 活动详情
        viewModel.getPowerGenerationCampaignDetail.observe(this,
                result -> {
                    // A null result skips every view update, but the flag below is still cleared.
                    if (result != null) {
                        // The check reads the LiveData's current value, which is already this
                        // result when the observer runs.
                        updateButtonVisibility();

                        // 兑换券列表
                        binding.exchangeVoucherView.bindDetail(result);

                        updateAssistButton(result);


                        // 顶部信息栏
                        binding.topView.setData(result);
                        binding.dkpView.setData(result);

                        binding.titleBar.setTitle(String.format(getString(R.string.hd), result.getPlayletName()));
                        // The lookup runs inside the title bar; the null check skips the styling
                        // if that view is absent. Long campaign names stay on one line and end in
                        // an ellipsis.
                        TextView titleText = binding.titleBar.findViewById(R.id.WI);
                        if (titleText != null) {
                            titleText.setMaxLines(1);
                            titleText.setEllipsize(TextUtils.TruncateAt.END);
                            titleText.setIncludeFontPadding(false);
                        }

                        // The flag is true only after a successful eligibility check or the
                        // success event, so the dialog appears once, on the first detail result
                        // after assisting.
                        if (viewModel.showDialog) {
                            DialogHelper.showPowerAssistanceDialog(this, viewModel.campaignId, result);
                        }
                    }
                    // The flag is cleared even for a null result, so a later ordinary refresh
                    // cannot pop the dialog.
                    viewModel.showDialog = false;
                }
        );

        // 电力助力列表
        viewModel.getPowerGenerationSupportList.observe(this,
                result -> {
                    binding.dkpView.setList(result);
                }
        );

        // Only a successful result refreshes the balance text; a failure leaves the previous text
        // in place.
        viewModel.dkpResult.observe(this,
                apiResult -> {
                    if (apiResult.isSuccess()) {
                        updateDkpBalance();
                    }
                }
        );
        // The assistance-success event arms the dialog and reloads all three requests, so the
        // detail observer shows the dialog with fresh data.
        ActivityEventBus.getInstance().addSubscriber(this, "power_generation_assistance_successful", ((name, eventPayload) -> {
            viewModel.showDialog = true;
            initData();
        }));

        // 登录状态监听
        LoginManager.getInstance().addListener(this, new LoginManager.UserInfoListener() {
            @Override
            public void onLoggedOut() {
                // 用户登出时刷新按钮显示
                updateButtonVisibility();
            }

            @Override
            public void onUserInfoChanged(UserInfo userInfo) {
                // A user-info change also refetches DKP, so the balance follows the newly
                // logged-in account.
                updateButtonVisibility();
                viewModel.getDKP();
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The id comes from the view model; onNewIntent passes the view a new id when the campaign
        // changes.
        binding.dkpView.setCampaignId(viewModel.campaignId);

        updateButtonVisibility();
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // A missing extra gives 0, which onNewIntent treats as no id.
        viewModel.campaignId = getIntent().getLongExtra("params", 0);
    }

    /**
     * 更新按钮显示状态
     */
    public final void updateButtonVisibility() {
        // If there is no detail yet or it is inactive, both layouts are hidden. If it is active,
        // logged-in users see the top layout and logged-out users see the bottom one.
        GetCompaignDetailResponse campaignDetailResponse = viewModel.getPowerGenerationCampaignDetail.getValue();

        if (campaignDetailResponse == null || !com.prinorex.fansjcc.toast.BooleanUtils.isActiveStatus(campaignDetailResponse.getStatus())) {
            binding.topLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            return;
        }

        if (LoginManager.getInstance().isLoggedIn()) {
            // 已登录，显示顶部按钮布局
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            // 未登录，显示底部按钮布局
            binding.topLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);

            binding.secondTextView.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View view) {
                }
            });

            binding.firstTextView.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View view) {
                }
            });

        }
    }

    /**
     * DKP余额显示
     */
    public final void updateDkpBalance() {
        // Visibility is refreshed here as well, because this runs whenever a new balance arrives.
        PowerGenerationDetailActivity.this.updateButtonVisibility();
        String dkpBalance = "";
        // The cached user balance is the fallback. A successful dkpResult with data overrides it
        // below, and if neither exists the text is empty. Both sources are formatted with the same
        // arguments.
        if (UserInfoHolder.getInstance().getUserInfo() != null && UserInfoHolder.getInstance().getUserInfo().getDkpBalance() != null) {
            dkpBalance = NumberFormatter.formatLongWithUnit(UserInfoHolder.getInstance().getUserInfo().getDkpBalance(), 100, "", false);
        }
        if (viewModel.dkpResult.getValue() != null && viewModel.dkpResult.getValue().isSuccess() && viewModel.dkpResult.getValue().getData() != null) {
            dkpBalance = NumberFormatter.formatLongWithUnit(viewModel.dkpResult.getValue().getData(), 100, "", false);
        }
        binding.fourthTextView.setText(dkpBalance);
    }

    // 更新助力按钮
    public final void updateAssistButton(GetCompaignDetailResponse detail) {
        // An active campaign gets enabled colours and a debounced click handler. Otherwise the
        // button gets disabled colours and its listener is removed, so taps do nothing.
        if (detail != null && com.prinorex.fansjcc.toast.BooleanUtils.isActiveStatus(detail.getStatus())) {
            binding.footerTextView.setBackground(getDrawable(R.color.n0));
            binding.footerTextView.setTextColor(getColor(R.color.L0));

            binding.footerTextView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // Eligibility is checked by the campaign's id. On success the dialog flag is
                    // armed and the confirm dialog opens; on failure the server message is shown
                    // as a centred toast.
                    canAssistViewModel.canPowerAssist(detail.getId(), new BaseCallBack<String>() {
                        @Override
                        public void onSuccess3(@Nullable String data) {
                            viewModel.showDialog = true;
                            ConfirmPGAssistanceDialog.show(PowerGenerationDetailActivity.this, getSupportFragmentManager(), detail);
                        }

                        @Override
                        public void onFailed(int code, @Nullable String msg) {
                            ToastUtils2.showWithGravity(msg, Gravity.CENTER);
                        }
                    });
                }
            });
        } else {
            binding.footerTextView.setBackground(getDrawable(R.color.f0));
            binding.footerTextView.setTextColor(getColor(R.color.T));

            binding.footerTextView.setOnClickListener(null);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player in the top view is released when the activity is destroyed.
        binding.topView.player.release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 必须更新 Activity 的 Intent，确保 getIntent() 拿到的是新的
        setIntent(intent);
        // Reloads only for a positive id that differs from the current one. For example, reopening
        // with id 5 while showing 5, or with no extra (0), keeps the current data.
        long newId = intent.getLongExtra("params", 0);
        if (newId > 0 && newId != viewModel.campaignId) {

            viewModel.campaignId = newId;

            binding.dkpView.setCampaignId(newId);

            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the top view's playback when the activity leaves the foreground.
        binding.topView.pause();
    }
}
