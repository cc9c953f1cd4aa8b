/*
 * Bottom-sheet dialog that shows the user's starlight balances, task list, gift box progress and
 * daily supply claim. addContentView inflates the layout and creates binding, which every bind
 * method and handler reads. initListener observes three LiveData values on the fragment's own view
 * model, and each change rebinds its part of the sheet through bindTaskData, bindSupplyConfig or
 * bindAccountOverview. initData fires the requests behind those values and runs again on every
 * onResume, so the sheet refetches whenever it returns to the foreground. Taps are routed to the
 * view model, to dialogs built with this package's callback classes, or to other screens. A
 * pay_success subscription refetches task data and is released on dismiss or view destruction,
 * whichever comes first.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.H9.StarlightTask;
import com.prinorex.fansjcc.I9.TaskActionListener;
import com.prinorex.fansjcc.activity.main.fragment.starlight.task.model.MyStarLightViewModel;
import com.prinorex.fansjcc.activity.starlight.StarlightSendCalendarActivity;
import com.prinorex.fansjcc.data.response.CompleteTaskResponse;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.data.response.StarlightSupplyConfig;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse;
import com.prinorex.fansjcc.databinding.DialogMyStarLightBinding;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.fancontribution.TaskAdapter;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.image.TextGradientKt;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.prefs.PreferenceStore;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.vip.PaymentManager;
import com.prinorex.fansjcc.callback.DialogCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的星光数-对话框
 */
public class MyStarLightDialogFragment extends SDBottomSheetDialogFragment {
    /**
     * Created together with the fragment object, so each shown sheet has its own view model. The
     * observers and the click handlers read its current LiveData values.
     */
    public final MyStarLightViewModel viewModel = new MyStarLightViewModel();
    /**
     * Assigned in addContentView. applyTextColors, bindSupplyConfig, updateDividerVisibility and
     * bindAccountOverview return early while it is still null.
     */
    public DialogMyStarLightBinding binding;
    /**
     * Built in init over viewModel.getTaskList(). The task data observer calls
     * notifyDataSetChanged on it, so it must exist before the first task data change is delivered.
     */
    public TaskAdapter taskAdapter;

    /**
     * @param activity          上下文
     */
    public static void showIn(Activity activity, FragmentManager fragmentManager) {
        // In any of these cases the clear-popup call at the end is skipped as well as the sheet.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        final MyStarLightDialogFragment fragment = new MyStarLightDialogFragment();
        // The fragment is added in one of two ways: through a transaction when isStateSaved() is
        // true, otherwise through show(). Both use the class simple name as the tag.
        if (fragmentManager.isStateSaved()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, MyStarLightDialogFragment.class.getSimpleName());
            // Allowing state loss avoids the IllegalStateException that show() throws once the
            // manager's state is saved; the cost is that the added dialog may not be restored if
            // the activity is recreated.
            transaction.commitAllowingStateLoss();
        } else {
            fragment.show(fragmentManager, MyStarLightDialogFragment.class.getSimpleName());
        }
        // Runs after either branch. Both commits are asynchronous, so the sheet may not be on
        // screen yet when this popup call is made.
        StarLightDialogs.showClearStarLightPopup(activity, false);
    }


    /**
     * Paints nameText with a three-colour horizontal gradient and descText with a two-colour one.
     * It is called again after new balance text is set in bindAccountOverview and bindTaskData,
     * and once in init.
     */
    public final void applyTextColors() {
        if (binding == null) {
            return;
        }
        TextGradientKt.applyHorizontalGradientColors(
                binding.nameText,
                new int[]{
                        ContextCompat.getColor(requireContext(), R.color.H0),
                        ContextCompat.getColor(requireContext(), R.color.G0),
                        ContextCompat.getColor(requireContext(), R.color.F0)
                });
        TextGradientKt.applyHorizontalGradientColors(
                binding.descText,
                new int[]{
                        ContextCompat.getColor(requireContext(), R.color.J0),
                        ContextCompat.getColor(requireContext(), R.color.I0)
                });
    }

    /**
     * The supply row is shown only when the config exists and its opened flag is set. When opened,
     * conditionText takes one of three states: claimed today (disabled, W colour, ib text),
     * claimable with supply above zero (enabled, L0 colour), or supply zero or below (disabled, W
     * colour). Every path past the binding check ends by recomputing dividers, because this row's
     * visibility feeds that calculation.
     */
    public final void bindSupplyConfig(StarlightSupplyConfig config) {
        if (binding == null) return;

        if (config == null) {
            ViewUtils.setVisibleWhen(binding.toolsTipWrapper, false);
            updateDividerVisibility();
            return;
        }

        boolean opened = BooleanUtils.isFlagSet(config.getOpened());
        ViewUtils.setVisibleWhen(binding.toolsTipWrapper, opened);

        if (!opened) {
            updateDividerVisibility();
            return;
        }

        long supplyStarlight = config.getSupplyStarlight();
        binding.providerReward.setText(
                getString(R.string.Hb, supplyStarlight));

        if (BooleanUtils.isFlagSet(config.getClaimedToday())) {
            binding.conditionText.setEnabled(false);
            binding.conditionText.setText(R.string.ib);
            binding.conditionText.setTextColor(getContext().getColor(R.color.W));
        } else {
            // For example, supplyStarlight 0 and not claimed: the jb text is shown, but the view
            // is disabled and W-coloured.
            boolean canClaim = supplyStarlight > 0;
            binding.conditionText.setEnabled(canClaim);
            binding.conditionText.setText(R.string.jb);
            binding.conditionText.setTextColor(getContext().getColor(canClaim ? R.color.L0 : R.color.W));
        }

        updateDividerVisibility();
    }


    /**
     * actionLayout shows when at least one of the gift box info and supply tip sections is
     * visible; footerDivider shows only when both are. For example, info visible and tip gone
     * gives actionLayout visible and the divider hidden.
     */
    public final void updateDividerVisibility() {
        if (binding == null) return;
        boolean infoVisible = binding.infoLayout.getVisibility() == View.VISIBLE;
        boolean tipVisible = binding.toolsTipWrapper.getVisibility() == View.VISIBLE;
        ViewUtils.setVisibleWhen(binding.actionLayout, infoVisible || tipVisible);
        ViewUtils.setVisibleWhen(binding.footerDivider, infoVisible && tipVisible);
    }

    /**
     * Negative balances are clamped to 0 before formatting, so -5 shows as the formatted 0.
     * nameText is also set by bindTaskData from starlightBalance, so whichever observer fires last
     * decides what it shows.
     */
    public final void bindAccountOverview(UserStarlightAccountOverviewResponse response) {
        if (binding == null || response == null) {
            return;
        }

        // 显示普通星光（commonStarlightBalance）
        binding.nameText.setText(NumberFormatter.formatCount(Math.max(0, response.getCommonStarlightBalance())));

        // 显示限定星光（limitedStarlightBalance）
        binding.descText.setText(NumberFormatter.formatCount(Math.max(0, response.getLimitedStarlightBalance())));

        applyTextColors();
    }


    /**
     * Requires binding to be set and data to be non-null, since neither is checked here. Each call
     * rebinds every section and reassigns all click listeners. It ends by reapplying the current
     * supply config, so conditionText and the dividers reflect both this data and the latest
     * supply state.
     */
    public final void bindTaskData(GetUserStarlightTaskData data) {
        ImageLoader.loadImage(
                binding.contentIcon,
                data.getAvatar(),
                SDDisplayHelper.dpToPx(50),
                SDDisplayHelper.dpToPx(50)
        );

        binding.headerText.setText(truncateNickname(data.getNickname()));
        binding.nameText.setText(formatBalance(data.getStarlightBalance()));

        applyTextColors();

        // The card, the banner icon and the gift text each lead to openSendCalendar through
        // handlers that also hide the new badge.
        binding.content.setOnClickListener(this::onCalendarCardClick);

        // statusText is the one-click claim button wired in addContentView; whether it is enabled
        // depends only on canVipOneClickClaim.
        if (BooleanUtils.isTrue(data.getCanVipOneClickClaim())) {
            binding.statusText.setEnabled(true);
            binding.statusText.setTextColor(getContext().getColor(R.color.L0));
        } else {
            binding.statusText.setEnabled(false);
            binding.statusText.setTextColor(getContext().getColor(R.color.W));
        }

        binding.descIcon.setOnClickListener(this::onCalendarBannerClick);
        binding.giftText.setOnClickListener(this::onCalendarButtonClick);

        // A positive bonus such as 20 is passed as the text "20%" into the zb template; otherwise
        // the Ab text is shown.
        if (BooleanUtils.isPositive(data.getCurrentStarLightBonus())) {
            binding.headerTip.setText(
                    String.format(
                            getString(R.string.zb),
                            data.getCurrentStarLightBonus() + "%"
                    )
            );
        } else {
            binding.headerTip.setText(getString(R.string.Ab));
        }

        ViewBinder.bindMemberLevelIcon(binding.levelIcon, data.getMembershipType());

        // infoLayout visibility must be set before updateDividerVisibility reads it on the next
        // line.
        ViewUtils.setVisibleWhen(binding.infoLayout, data.getShowStarlightGiftBox());
        updateDividerVisibility();

        binding.ruleIcon.setOnClickListener(this::onSupplyInfoClick);
        binding.badgeIcon.setOnClickListener(this::onGiftBoxConfigClick);
        binding.footerText.setOnClickListener(this::onGiveGiftBoxClick);
        binding.conditionText.setOnClickListener(this::onClaimSupplyClick);

        // Shows the balance over the limit, for example "3/5".
        binding.countLabel.setText(
                data.getStarlightGiftBoxBalance() + "/" + data.getStarlightGiftBoxLimit()
        );

        // Shown when the box is at or above its limit, for example 5/5 or 6/5.
        if (data.getStarlightGiftBoxBalance() >= data.getStarlightGiftBoxLimit()) {
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }

        // The give button is disabled only when the balance is exactly 0.
        if (data.getStarlightGiftBoxBalance() == 0) {
            binding.footerText.setEnabled(false);
            binding.footerText.setTextColor(getContext().getColor(R.color.W));
        } else {
            binding.footerText.setEnabled(true);
            binding.footerText.setTextColor(getContext().getColor(R.color.L0));
        }

        // Max is set before progress, so ProgressBar clamps the progress against the new limit
        // rather than the old one.
        binding.dialogSdfprogressBar.setMax(data.getStarlightGiftBoxLimit());
        binding.dialogSdfprogressBar.setProgress(data.getStarlightGiftBoxBalance());

        if (BooleanUtils.isFlagSet(data.getIsOverLimit())) {
            binding.ruleText.setVisibility(View.VISIBLE);
        } else {
            binding.ruleText.setVisibility(View.GONE);
        }

        // The supply config may have arrived before this task data; a null value hides the supply
        // row.
        bindSupplyConfig(viewModel.starlightSupplyConfig.getValue());
    }

    /**
     * Keeps names of up to 9 chars unchanged. A longer name is cut to its first 9 chars plus
     * "...", so a 12-char name shows as 9 chars and an ellipsis. A null or empty name gives "".
     */
    public static String truncateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        if (nickname.length() <= 9) {
            return nickname;
        }
        return nickname.substring(0, 9) + "...";
    }

    /**
     * A null or empty balance shows as the formatted count for 0; any other string is passed to
     * NumberFormatter unchanged.
     */
    public static String formatBalance(String balance) {
        if (TextUtils.isEmpty(balance)) {
            return NumberFormatter.formatCount(0);
        }
        return NumberFormatter.formatCountString(balance);
    }

    @Override
    public View addContentView() {
        // Inflated with no parent. The binding created here is what every later method relies on,
        // so this must run before init and the bind methods.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.u3, null, false);
        binding = DialogMyStarLightBinding.bind(view);
        binding.closeIcon.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                dismiss();
            }
        });
        binding.statusText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onOneClickClaim();

            }
        });
        return view;
    }

    /**
     * The card, banner and button handlers share one body. Each stores the clicked flag that init
     * reads to decide giftIcon's first visibility, hides giftIcon at once, and opens the send
     * calendar.
     */
    public final void onCalendarCardClick(View view) {
        PreferenceStore.setStarlightDetailNewClicked(true);
        binding.giftIcon.setVisibility(View.GONE);
        openSendCalendar();
    }

    public final void onCalendarBannerClick(View view) {
        PreferenceStore.setStarlightDetailNewClicked(true);
        binding.giftIcon.setVisibility(View.GONE);
        openSendCalendar();
    }

    public final void onCalendarButtonClick(View view) {
        PreferenceStore.setStarlightDetailNewClicked(true);
        binding.giftIcon.setVisibility(View.GONE);
        openSendCalendar();
    }

    /**
     * Bound to headerTip in init, so tapping the bonus text opens the starlight addition rule
     * page.
     */
    private void onHelpClick(View view) {
        WebLinks.openStarlightAdditionRulePage(requireContext());
    }

    /**
     * Releases the pay_success subscriber before the base dismissal. onDestroyView releases it
     * again, and the null check in releasePaySuccessListener makes that second call return at
     * once.
     */
    @Override
    public void dismiss() {
        releasePaySuccessListener();
        super.dismiss();
    }

    // region 星光投喂
    public int supplyOpened = 0;

    /**
     * Passes the current supply config, which is null until it loads, into the know-dialog
     * together with the title and button text resources.
     */
    public final void onSupplyInfoClick(View v) {
        DialogHelper.showStarlightKnowDialog(
                requireActivity(),
                getString(R.string.Db),
                "",
                getString(R.string.Gb),
                viewModel.starlightSupplyConfig.getValue(),
                new SupplyInfoDialogCallback(this)
        );
    }

    /**
     * Each tap issues a new request; the rules dialog appears only when GiftBoxConfigCallback
     * receives a success.
     */
    public final void onGiftBoxConfigClick(View v) {
        viewModel.getStarlightGiftBoxConfig(new GiftBoxConfigCallback(this));
    }


    public final void onGiveGiftBoxClick(View v) {
        viewModel.giveStarlightGiftBox(requireActivity());
    }

    /**
     * Checks run in order: login, cached user info, then phone number. conditionText is disabled
     * when supply is already claimed or is zero, so this handler only fires in the claimable
     * state.
     */
    public final void onClaimSupplyClick(View v) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            ToastUtils2.showShort("请先登录");
            return;
        }

        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        // A logged-in user with no cached info gets no feedback; the click is dropped.
        if (userInfo == null) {
            return;
        }

        String phone = userInfo.getPhoneNumber();
        if (phone == null || phone.isEmpty()) {
            // With no bound phone, the claim is not sent; BindPhoneDialogCallback's confirm opens
            // edit info for this user instead.
            DialogHelper.createCommonDialog(
                    requireActivity(),
                    getString(R.string.Db),
                    getString(R.string.Eb),
                    getString(R.string.j2),
                    getString(R.string.k2),
                    true,
                    new BindPhoneDialogCallback(this, userInfo)
            );

            return;
        }

        viewModel.claimStarlightSupply(requireActivity(), new ClaimSupplyCallback(this));

    }


    // endregion

    @Override
    public void init() {
        // giftIcon stays hidden once any calendar handler has stored the clicked flag.
        boolean clicked = PreferenceStore.isStarlightDetailNewClicked();
        binding.giftIcon.setVisibility(clicked ? View.GONE : View.VISIBLE);

        taskAdapter = new TaskAdapter(viewModel.getTaskList(), new TaskActionListener() {
            @Override
            public void onTaskCompleted(CompleteTaskResponse response) {
                // A toast is shown only when a response exists. The refetches below run either
                // way: task data and account overview for this sheet, the shared balance manager's
                // overview, and then user info, so other holders of the balance also update.
                if (response != null) {
                    ToastUtils2.showShort("星光+" + response.getAddStarlight());
                }
                viewModel.getUserStarlightTask();
                viewModel.getStarlightAccountOverview();
                StarlightBalanceManager.getInstance().fetchAccountOverview();
                // 刷新用户信息
                UserInfoHolder.getInstance().refreshUserInfo();
            }

            @Override
            public void onTaskClick(StarlightTask task) {
                // id 为 1 和 3 的任务点击后不处理
                if ((task.getId() == 1)
                        || (task.getId() == 3)) {
                    return;
                }
                // Other tasks close the sheet first, then publish click_star_light_task with the
                // task as payload for subscribers to handle.
                dismiss();
                ActivityEventBus.getInstance().publish(
                        "click_star_light_task",
                        new EventPayload<>(task)
                );
            }
        });
        binding.practicalList.setAdapter(taskAdapter);
        binding.practicalList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.practicalList.setItemAnimator(null);
        binding.practicalList.setNestedScrollingEnabled(false);
        // The adapter already holds the view model's list, so this shows whatever that list
        // contains now.
        taskAdapter.notifyDataSetChanged();
        // Rounds only the top two corners, by 16dp, and requests full height.
        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);
        setHeightPercent(1f);

        applyTextColors();

        binding.headerTip.setOnClickListener(this::onHelpClick);
    }

    @Override
    public void initData() {
        // Also called from onResume, so every resume refetches task data, account overview, gift
        // box config and supply config. The config request here passes null as its callback.
        viewModel.getUserStarlightTask();
        viewModel.getStarlightAccountOverview();
        viewModel.getStarlightGiftBoxConfig(null);

        viewModel.loadStarlightSupplyConfig();
    }

    @Override
    public void initListener() {
        viewModel.getUserStarlightTaskData.observe(this, new Observer<GetUserStarlightTaskData>() {
            @Override
            public void onChanged(GetUserStarlightTaskData data) {
                // The list is notified after binding because the adapter was given
                // viewModel.getTaskList() in init.
                bindTaskData(data);
                taskAdapter.notifyDataSetChanged();
            }
        });
        viewModel.starlightSupplyConfig.observe(this, new Observer<StarlightSupplyConfig>() {
            @Override
            public void onChanged(StarlightSupplyConfig config) {
                // supplyOpened is set before binding so openSendCalendar always sends the latest
                // flag; a null config gives 0.
                supplyOpened = (config != null && BooleanUtils.isFlagSet(config.getOpened())) ? 1 : 0;
                bindSupplyConfig(config);
            }
        });
        viewModel.starlightAccountOverview.observe(this, new Observer<UserStarlightAccountOverviewResponse>() {
            @Override
            public void onChanged(UserStarlightAccountOverviewResponse response) {
                bindAccountOverview(response);
            }
        });

        // Kept in a field so releasePaySuccessListener can remove this same subscriber instance;
        // the subscription is tied to the view lifecycle owner.
        paySuccessListener = (eventName, payload) -> onPaySuccess(eventName, payload);
        ActivityEventBus.getInstance().subscribe(requireActivity(), getViewLifecycleOwner(), "pay_success", paySuccessListener);
    }

    public ActivityEventBus.Subscriber paySuccessListener;

    /**
     * Only task data is refetched, so fields such as vip and canVipOneClickClaim are re-read
     * through the task observer.
     */
    public final void onPaySuccess(String eventName, EventPayload payload) {
        viewModel.getUserStarlightTask();
    }

    /**
     * Does nothing until task data has loaded. VIP users claim directly through the view model.
     * Others get a prompt whose confirm logs vip_popup_show with page_source
     * task_center_onekey_claim_btn, dismisses, and opens the payment page with the current user
     * serialized by Gson. With no cached user, the payment page is skipped.
     */
    public final void onOneClickClaim() {

        GetUserStarlightTaskData data = viewModel.getUserStarlightTaskData.getValue();
        if (data == null) {
            return;
        }

        if (BooleanUtils.isTrue(data.getVip())) {
            viewModel.vipOneClickClaim(getContext());
        } else {
            DialogHelper.createCommonDialog(
                    requireActivity(),
                    getString(R.string.tb),
                    getString(R.string.sb),
                    getString(R.string.rb),
                    getString(R.string.qb),
                    true,
                    new DialogCallback() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            Map<String, Object> args = new HashMap<>();
                            args.put("page_source", "task_center_onekey_claim_btn");
                            EventTracker.track(getContext(), "vip_popup_show", args);
                            dialog.dismiss();
                            UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
                            if (userInfo != null) {
                                PaymentManager.getInstance().openFromPage(
                                        requireActivity(),
                                        new Gson().toJson(userInfo),
                                        null
                                );
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    public final void openSendCalendar() {
        // supplyOpened travels as the int extra extra_starlight_supply_opened. The activity is
        // started from the host, and this sheet is not dismissed.
        Intent intent = new Intent(requireActivity(), StarlightSendCalendarActivity.class);
        intent.putExtra("extra_starlight_supply_opened", supplyOpened);
        requireActivity().startActivity(intent);
    }

    /**
     * After the first call the field is null, so later calls return at once. Any exception from
     * removal, such as requireActivity throwing when the fragment is detached, is swallowed, so
     * dismiss and onDestroyView continue and the field is still cleared.
     */
    public final void

    releasePaySuccessListener() {
        if (paySuccessListener == null) {
            return;
        }
        try {
            ActivityEventBus.getInstance().removeSubscriber(requireActivity(), "pay_success", paySuccessListener);
        } catch (Exception ignored) {
        }
        paySuccessListener = null;
    }

    @Override
    public void onDestroyView() {
        releasePaySuccessListener();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs on every resume, not only the first. checkUserAfterLogin runs after it but
        // is limited to one completed check by userCheckDone.
        initData();
        checkUserAfterLogin();
    }

    /**
     * Per-instance flag. It stays false while the user is logged out or has no user id, so a login
     * during the sheet's life is picked up on a later resume.
     */
    public boolean userCheckDone = false;

    /**
     * Skips when already checked, logged out, or without a user id, and when rules were already
     * marked shown for this user. Otherwise it asks the server through clearStarLightPopup and, if
     * the answer is true, shows the rules dialog on the UI thread.
     */
    public final void checkUserAfterLogin() {
        if (userCheckDone) {
            return;
        }

        if (!LoginManager.getInstance().isLoggedIn()) {
            return;
        }

        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
            return;
        }

        final String userId = userInfo.getUserId();

        if (PreferenceStore.isRulesShown(userId)) {
            userCheckDone = true;
            return;
        }

        // Set before the request, so a resume during the call cannot start a second request; a
        // failed request is not retried by this instance.
        userCheckDone = true;

        ApiServices.getUserService().clearStarLightPopup()
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    public void onSuccess3(Boolean data) {
                        if (!Boolean.TRUE.equals(data)) {
                            return;
                        }
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Posted to the activity's UI thread before any view is touched.
                        activity.runOnUiThread(() -> showRulesDialog(userId));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }

                    // Rechecks that the fragment is still added with a view, and that the rules
                    // were not marked shown meanwhile. The dismiss action marks them shown for
                    // this user id, so once the dialog is dismissed, later checks for that user
                    // stop at isRulesShown.
                    public final void showRulesDialog(String id) {
                        if (!isAdded() || getView() == null) {
                            return;
                        }
                        if (PreferenceStore.isRulesShown(id)) {
                            return;
                        }
                        StarLightDialogs.showStarLightRulesDialogWithDismiss(
                                requireContext(),
                                requireView(),
                                () -> PreferenceStore.markRulesShown(id)
                        );
                    }
                });
    }
}
