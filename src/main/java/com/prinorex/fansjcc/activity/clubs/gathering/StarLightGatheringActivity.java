/*
 * Runs the star-light gathering screen. It reads launch params from the intent, asks the view
 * model for activity info, and switches the layout between a not-started state and a running
 * state. The running state has poll data, a countdown and a group chat. Three CountDownHelper
 * timers share the polling. activityInfoTimer requests activity info while the activity is not
 * running, pollTimer fetches poll data and message templates while it runs, and heartBeatTimer
 * sends heartbeats once the IM group is joined. View-model results come back through LiveData
 * observers registered in initListener, and the on* methods push them into the bound views.
 */
package com.prinorex.fansjcc.activity.clubs.gathering;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import kotlin.Unit;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.gathering.GroupChatController;
import com.prinorex.fansjcc.im.IMManager;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.privateimpush.NotificationPermissionHelper;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.data.params.SendStarLightTypeData;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.data.response.GetLastActivityInfoResponse;
import com.prinorex.fansjcc.data.response.JoinImGroupResponse;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse;
import com.prinorex.fansjcc.databinding.ActivityStarlightGatheringBinding;
import com.prinorex.fansjcc.dialog4.ShareDialog;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.CountDownHelper;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.view.gathering.GatheringBottomView;
import com.prinorex.fansjcc.view.gathering.GatheringNextActivityTipView;
import com.prinorex.fansjcc.view.gathering.GatheringStarLightChatView;
import com.prinorex.fansjcc.viewmodel.StarLightGatheringLaunchViewModel;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class StarLightGatheringActivity extends BaseVMActivity<ActivityStarlightGatheringBinding, StarLightGatheringViewModel> {
    /**
     * Started and cancelled only from onCurrActivityInfo, by the running status, and cancelled
     * again when the running countdown ends.
     */
    public CountDownHelper pollTimer;
    /**
     * Started only from a successful IM group join, both the first join and each rejoin after a
     * send failure.
     */
    public CountDownHelper heartBeatTimer;
    public final String logTag = "StarLightGatheringActivity";
    /**
     * Started in initLoading and cancelled once a running activity is seen. It restarts when a
     * not-started status differs from lastActivityStatus.
     */
    public CountDownHelper activityInfoTimer;
    public StarLightGatheringLaunchViewModel launchViewModel;
    /**
     * Public so TagClickHandler can send template messages through the same controller the bottom
     * input uses.
     */
    public GroupChatController imChatManager;

    // 用于追踪上次活动状态，避免重复初始化定时器 -2为初始化值
    public Integer lastActivityStatus = -2;

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.backImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // The view model fills the query parameters, and LinkedHashMap keeps them in
                // insertion order in the built share path.
                viewModel.fillStarlightAssemblyShareParams(map);
                String shareId = ShareUtils.buildPathWithQuery("starlight_assembly", map);
                ShareUtils.shareByPath(StarLightGatheringActivity.this, shareId,
                        content -> {
                            ShareDialog.showShareDialog(getSupportFragmentManager(), ShareUtils.setPrimaryFlag(content));
                        });
            }
        });
        binding.starLightRecordView.setAnimationViews(binding.lottieAnimation, binding.lottieEffect);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadTeamMoreInfoForShare();
        // joinImGroup and initChatListeners below both use imChatManager, which initLoading
        // creates.
        viewModel.getMemberDetail();
        viewModel.getMessageTemplate();
        viewModel.isIgnorePopup();
        viewModel.getGroupManager();
        // The join is asynchronous, so history loads in its success callback. initChatListeners
        // registers the message callback right away.
        joinImGroup();
        initChatListeners();
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // Params are read from the intent before any timer or request that depends on them is
        // created.
        viewModel.initParams(getIntent());
        // Created here because initListener observes its LiveData and the tip view calls into it.
        launchViewModel = new ViewModelProvider(this).get(StarLightGatheringLaunchViewModel.class);
        pollTimer = new CountDownHelper(new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                viewModel.getStarLightGatheringPoll();
                viewModel.getMessageTemplate();
            }

            @Override
            public void onFinish() {
            }
        });
        heartBeatTimer = new CountDownHelper(new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                viewModel.heartBeat();
            }

            @Override
            public void onFinish() {
            }
        });
        activityInfoTimer = new CountDownHelper(new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                viewModel.getCurrActivityInfo();
            }

            @Override
            public void onFinish() {
            }
        });
        imChatManager = new GroupChatController();
        // Only the activity-info timer starts now. The poll timer waits for a running status and
        // the heartbeat waits for a group join. It uses Integer.MAX_VALUE and 10000 as arguments,
        // the same pair the heartbeat uses.
        activityInfoTimer.start(2147483647L, 10000);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Closing the screen is bound to headerImage. backImage opens sharing instead (see
        // initView).
        binding.headerImage.setOnClickListener(this::onBackClick);
        binding.nextActivityTipView.setListener(new GatheringNextActivityTipView.TipActionListener() {
            @Override
            public void onCountdownFinish() {
                // 延迟刷新当前活动信息
                refreshActivityInfoLater();

            }

            @Override
            public void onStartClick() {
                launchViewModel.launchGathering(StarLightGatheringActivity.this);
            }

            @Override
            public void edit() {
                launchViewModel.edit(StarLightGatheringActivity.this, getSupportFragmentManager());
            }
        });

        launchViewModel.getUpdateCurrActivityLiveData().observe(this, this::onUpdateCurrActivity);
        // The activity-info observer decides which timers run and which layout shows. The other
        // observers only fill views.
        viewModel.getCurrActivityInfoLiveData.observe(this, this::onCurrActivityInfo);
        viewModel.getLastActivityInfoLiveData.observe(this, this::onLastActivityInfo);
        viewModel.mGatheringData.observe(this, this::onStarRallyPoll);
        viewModel.mGatheringMessageTemplate.observe(this, this::onMessageTemplate);
        viewModel.starlightAccountOverview.observe(this, this::onAccountOverview);
        binding.bottomView.setGatheringBottomViewListener(new GatheringBottomView.GatheringBottomViewListener() {
            @Override
            public void onSendStarLight(SendStarLightTypeData typeData) {
                LogUtils.dTag(logTag, "typeData:" + typeData.getCount());
                viewModel.sendStarLight(typeData);
            }

            @Override
            public void onInputSubmit(String text) {
                // Type 0 is also the type onSendFailed requires before it tries to rejoin the
                // group.
                imChatManager.sendMessage(text, 0);
            }
        });
        // The flag arrives as text and is tested with isTrueText in showIgnorePopup.
        viewModel.isIgnorePopup.observe(this, this::showIgnorePopup);
        viewModel.getGroupManagerLiveData.observe(this, this::setGroupManagers);

        // Both subscribe observers ignore the emitted value, so any emission sets the button
        // state.
        viewModel.subscribeLiveData.observe(this, result ->
                onSubscribeSuccess(result));
        viewModel.cancelSubscribeLiveData.observe(this, result ->
                onCancelSubscribeSuccess(result));


    }

    private void joinImGroup() {
        viewModel.joinImGroup(new BaseCallBack<JoinImGroupResponse>() {
            @Override
            public void onSuccess3(JoinImGroupResponse data) {
                // Heartbeats start only after the join succeeds, and a failed join leaves them
                // off.
                heartBeatTimer.start(2147483647L, 10000);
                viewModel.setImGroupId(data.getImGroupId());
                // The same group id goes to the view model, the bottom input view and the chat
                // controller, so all three refer to the joined group.
                binding.bottomView.setImGroupId(data.getImGroupId());
                imChatManager.setGroupId(data.getImGroupId());
                // A null last message requests the first page. Later pages come through the chat
                // view's MessageLoader, which passes the last message.
                imChatManager.loadHistory(null, binding.starLightChatView.getLoadMoreListener());
                // These codes arrive on the success path, so the group id is still set and only a
                // toast is added.
                if (data.getErrorCode() != null && (data.getErrorCode() == 10038 || data.getErrorCode() == 10014)) {
                    ToastUtils2.showShort("聊天室人数已满，请联系客服处理");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }, false);
    }

    private void initChatListeners() {
        // Registered here and removed in onDestroy.
        imChatManager.addImListener();
        binding.starLightChatView.setListener(new GatheringStarLightChatView.MessageLoader() {
            @Override
            public void loadMessages(V2TIMMessage lastMsg, GatheringStarLightChatView.LoadMoreListener
                    loadMoreListener) {
                imChatManager.loadHistory(lastMsg, loadMoreListener);
            }
        });
        imChatManager.setCallback(new GroupChatController.MessageCallback() {
            @Override
            public void onMessageSent(V2TIMMessage msg) {
                List<V2TIMMessage> list = new ArrayList<>();
                list.add(msg);
                // The second flag is true for this user's sent message and false for received ones
                // (see onMessageReceived).
                binding.starLightChatView.showNewMessages(false, true, list);
            }

            @Override
            public void onMessageReceived(V2TIMMessage msg) {
                List<V2TIMMessage> list = new ArrayList<>();
                list.add(msg);
                binding.starLightChatView.showNewMessages(false, false, list);
            }

            @Override
            public void onSendFailed(String text, int type, int code, String msg) {
                LogUtils2.error(logTag, "sendMessageFail: code:" + code + " desc:" + msg);
                // Each failure code maps to a toast. Only 10007 or 70001 with type 0 also rejoins
                // the group. Example: code 80002 shows the too-long toast, and code 12345 falls to
                // the last branch and shows 12345 followed by the contact-support text.
                if (code == 10014) {
                    ToastUtils2.showShort("聊天室人数已满，请联系客服处理");
                } else if (code == 80002) {
                    ToastUtils2.showShort("消息内容过长，请调整后重试");
                } else if ((code == 10007 || code == 70001)
                        && type == 0) {
                    ToastUtils2.showShort("会话断开，正在重新建立连接");
                    // The rejoin repeats the first join's steps except history loading. It also
                    // requests IM login if IMManager reports it is not logged in.
                    viewModel.joinImGroup(new BaseCallBack<JoinImGroupResponse>() {
                        @Override
                        public void onSuccess3(JoinImGroupResponse data) {
                            // Restarted so heartbeats continue against the rejoined group.
                            heartBeatTimer.start(2147483647L, 10000);
                            LogUtils2.error(logTag, "sendMessageFail:joinImGroup onSuccess");
                            viewModel.setImGroupId(data.getImGroupId());
                            binding.bottomView.setImGroupId(data.getImGroupId());
                            imChatManager.setGroupId(data.getImGroupId());
                            if (!IMManager.getInstance().isLoggedIn()) {
                                IMManager.getInstance().requestLogin(null);
                            }
                            if (data.getErrorCode() != null && (data.getErrorCode() == 10038 || data.getErrorCode() == 10014)) {
                                ToastUtils2.showShort("聊天室人数已满，请联系客服处理");
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtils2.error(logTag, "sendMessageFail:joinImGroup onFail code:" + code + " msg:" + msg);
                            ToastUtils2.showShort(msg);
                        }
                    }, false);
                } else if (code == 80001 || code == 80004) {
                    ToastUtils2.showShort("您发送的内容包含不当信息\n请修改后重试");
                } else {
                    ToastUtils2.showShort(code + "错误，请联系客服处理");
                }
            }
        });
    }

    private void setGroupManagers(List list) {
        binding.starLightChatView.setGroupRoles(list);
    }

    private void enterGatheringChat(CurrentActivityInfoV2Response currentActivityInfoV2Response) {
        Navigator.openGatheringContribution(this, currentActivityInfoV2Response.getId() + "");
    }

    /**
     * The succeed value is ignored, so any launch or edit update re-requests activity info.
     */
    private void onUpdateCurrActivity(Boolean succeed) {
        viewModel.getCurrActivityInfo();
    }

    private void onCurrActivityInfo(CurrentActivityInfoV2Response currentActivityInfoV2Response) {
        // A null response changes nothing, not even lastActivityStatus.
        if (currentActivityInfoV2Response == null) {
            return;
        }
        // The ranking view gets an id only when the response carries one.
        if (currentActivityInfoV2Response.getId() != null) {
            binding.deliveryRankingView.setGroupActivityId(currentActivityInfoV2Response.getId() + "");
        }
        updateContentMargin(currentActivityInfoV2Response);
        launchViewModel.setResponse(currentActivityInfoV2Response);
        binding.nextActivityTipView.setData(currentActivityInfoV2Response);
        // 更新底部按钮条数据
        binding.bottomView.setStatus(currentActivityInfoV2Response);
        //更新星光
        viewModel.getStarlightAccountOverview();
        // The subscribe button follows the server flag on every activity-info update.
        if (BooleanUtils.isTrue(currentActivityInfoV2Response.getSubscribeFlag())) {
            setSubscribeState(true);
        } else {
            setSubscribeState(false);
        }
        updateStatusView(currentActivityInfoV2Response);
        // The running status is read twice here, once for the header in updateStatusView and once
        // for timers and layout.
        if (BooleanUtils.isTrue(currentActivityInfoV2Response.getStatus())) {
            pollTimer.start(2147483647L, 1000);
            // Info polling stops while running. After the countdown ends, refreshActivityInfoLater
            // requests info again, and a not-started status that differs from lastActivityStatus
            // restarts this timer.
            activityInfoTimer.cancel();
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.topLayout.setVisibility(View.GONE);
        } else {
            pollTimer.cancel();
            binding.bottomLayout.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.actorInfoNoStartView.setData(currentActivityInfoV2Response);
            viewModel.getLastActivityInfo();
            // 只有当活动状态发生变化时才重新初始化定时器，避免重复调用
            if (!Objects.equals(lastActivityStatus, currentActivityInfoV2Response.getStatus())) {
                // The -2 seed means the first not-started response restarts the timer from
                // initLoading, unless its status is -2. Example: after a running status, the first
                // not-started status differs and restarts the timer, while the same not-started
                // status again leaves it alone.
                activityInfoTimer.start(2147483647L, 10000);
            }
        }

        // 设置系统消息
        binding.systemMsgView.showMessage(currentActivityInfoV2Response.getActivityChangeMessage());
        // 更新上一次活动状态
        lastActivityStatus = currentActivityInfoV2Response.getStatus();
    }

    private void onLastActivityInfo(GetLastActivityInfoResponse lastActivityInfoResponse) {
        binding.deliveryRankingNoStartView.setData(lastActivityInfoResponse);
    }

    private void onStarRallyPoll(StarRallyPollResponse pollResponse) {
        // Actor health feeds both the actor view and the ranking's star-light value.
        binding.actorInfoView.setData(pollResponse.getActorHealth());
        binding.deliveryRankingView.setStarLightValue(pollResponse.getActorHealth());
        binding.deliveryRankingView.setData(pollResponse.getRank());
        binding.starLightRecordView.updateRecords(pollResponse.getLogs());
        binding.systemMsgView.setData(pollResponse.getMessages());
    }

    private void onMessageTemplate(List<String> list) {
        // A new TagClickHandler is built for each template list, and each tap sends the tag text
        // as a chat message.
        binding.bottomView.setTagList(list, new TagClickHandler(this));
    }

    private void onAccountOverview(UserStarlightAccountOverviewResponse overview) {
        if (overview == null) {
            // With no overview, all three balances show as zero.
            binding.bottomView.setStarlight(0, 0, 0);
        } else {
            // Both balances are clamped at zero, while the total is used as the response resolves
            // it. Example: common -5 and limited 30 give setStarlight(0, 30, total).
            long reset = Math.max(0, overview.getCommonStarlightBalance());
            long limited = Math.max(0, overview.getLimitedStarlightBalance());
            long resolvedTotal = overview.resolveTotalStarlightBalance();
            binding.bottomView.setStarlight(reset, limited, resolvedTotal);
        }
    }

    private void showIgnorePopup(String flagText) {
        if (BooleanUtils.isTrueText(flagText)) {
            StarLightDialogs.showGatheringRewardDialog(this, new IgnorePopupCallback(this));
        }
    }

    private void onSubscribeSuccess(Boolean result) {
        setSubscribeState(true);
    }

    private void onCancelSubscribeSuccess(Boolean result) {
        setSubscribeState(false);
    }

    /**
     * Returns Unit so it fits the Kotlin function arguments passed in onRequestPermissionsResult.
     * 1 is the same value onSubscribeClick sends when permission is already allowed.
     */
    private Unit onSubscribePermissionGranted() {
        viewModel.dealSubscribe(1);
        return null;
    }

    private Unit onSubscribePermissionDenied() {
        // 检查是否永久拒绝权限
        if (NotificationPermissionHelper.INSTANCE.isPermissionPermanentlyDenied(this)) {
            ToastUtils2.showLong("授权失败，可前往手机设置开启通知权限");
        }
        return null;
    }

    /**
     * Runs when the running countdown reaches zero. It stops polling, then after 1000 ms refreshes
     * info and opens the contribution page for the activity that ended.
     */
    private void onCountdownFinished() {
        pollTimer.cancel();
        refreshActivityInfoLater();
        scheduleEnterGatheringChat();
    }

    private void refreshCurrActivityInfo() {
        viewModel.getCurrActivityInfo();
    }

    private void onSubscribeClick() {
        NotificationPermissionHelper notificationPermissionHelper =
                NotificationPermissionHelper.INSTANCE;
        // With permission denied, subscribing waits for onRequestPermissionsResult. Otherwise
        // dealSubscribe(1) runs at once, and 2 is the value sent from the cancel button in
        // setSubscribeState.
        if (notificationPermissionHelper.isNotificationPermissionDenied(this)) {
            notificationPermissionHelper.requestNotificationPermission(this);
        } else {
            viewModel.dealSubscribe(1);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void updateStatusView(CurrentActivityInfoV2Response currentActivityInfoV2Response) {
        if (BooleanUtils.isTrue(currentActivityInfoV2Response.getStatus())) {
            binding.ruleText.setText("进行中");
            binding.ruleText.setTextColor(getColor(R.color.n0));
            binding.ruleText.setBackground(getDrawable(R.color.o0));
            binding.countDownText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            //在开始倒计时前先取消上一次倒计时
            binding.countDownText.cancel();
            //设置倒计时时长
            long duration = currentActivityInfoV2Response.getCountdown() != null ? currentActivityInfoV2Response.getCountdown() : 0;
            // A null countdown gives 0, and a negative one is raised to 0 (for example -3000
            // becomes 0), so the countdown never starts below zero.
            if (duration < 0) {
                duration = 0;
            }
            binding.countDownText.setDuration(duration);
            // The listener is set again on each running update, so onCountdownFinished drives the
            // switch out of the running state.
            binding.countDownText.setOnCountDownFinishListener(this::onCountdownFinished);
            //开始倒计时
            binding.countDownText.start();
        } else {
            binding.ruleText.setText("未开始");
            binding.countDownText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.ruleText.setTextColor(getColor(R.color.L0));
            binding.ruleText.setBackground(getDrawable(R.color.j));
        }
    }

    private void refreshActivityInfoLater() {
        // Posting on a view runs the call on the main thread after 1000 ms. The tip view's
        // countdown-finish path uses the same delay.
        binding.nextActivityTipView.postDelayed(this::refreshCurrActivityInfo, 1000);
    }

    private void scheduleEnterGatheringChat() {
        // Nothing is scheduled when no activity info has arrived yet.
        if (viewModel.getCurrActivityInfoLiveData == null
                || viewModel.getCurrActivityInfoLiveData.getValue() == null) {
            return;
        }
        final CurrentActivityInfoV2Response currInfo =
                viewModel.getCurrActivityInfoLiveData.getValue();
        // The info is captured before the delay, so the refresh posted just before cannot change
        // which id opens.
        binding.nextActivityTipView.postDelayed(() -> enterGatheringChat(currInfo), 1000);
    }

    private void updateContentMargin(CurrentActivityInfoV2Response currentActivityInfoV2Response) {
        if (currentActivityInfoV2Response == null) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.
                LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin is 74dp while running and 104dp otherwise. Side and top margins are
        // the same in both states.
        if (BooleanUtils.isTrue(currentActivityInfoV2Response.getStatus())) {
            params.setMargins(SDDisplayHelper.dpToPx(12),
                    SDDisplayHelper.dpToPx(4),
                    SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(74));
        } else {
            params.setMargins(SDDisplayHelper.dpToPx(12),
                    SDDisplayHelper.dpToPx(4),
                    SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(104));
        }
        // New params replace the chat view's previous ones on each activity-info update.
        binding.starLightChatView.setLayoutParams(params);
    }


    @Override
    public void onDestroy() {
        // Timers are released and the IM listener removed, so no tick or message callback reaches
        // a destroyed screen.
        super.onDestroy();
        pollTimer.release();
        activityInfoTimer.release();
        heartBeatTimer.release();
        imChatManager.removeImListener();
    }

    private void setSubscribeState(boolean isSubscribe) {
        // Each call swaps both the label and the click action. The subscribed state sends
        // dealSubscribe(2), and the other state goes through the permission check in
        // onSubscribeClick.
        if (isSubscribe) {
            binding.timeText.setText("取消订阅");
            binding.timeText.setTextColor(getColor(R.color.T));
            binding.timeText.setBackground(getDrawable(R.drawable.p0));
            binding.timeText.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    viewModel.dealSubscribe(2);
                }
            });
        } else {
            binding.timeText.setText("订阅提醒");
            binding.timeText.setTextColor(getColor(R.color.L0));
            binding.timeText.setBackground(getDrawable(R.drawable.r0));
            binding.timeText.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    onSubscribeClick();
                }
            });
        }
    }

    // 供同包回调类访问
    StarLightGatheringViewModel getGatheringViewModel() {
        return viewModel;
    }

    /**
     * Used by TagClickHandler to reach the bottom view.
     */
    ActivityStarlightGatheringBinding getGatheringBinding() {
        return binding;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // The helper gets the raw result and calls one of the two callbacks. Granted subscribes
        // with 1, and denied shows a toast only when the permission is permanently denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 处理通知权限请求结果
        NotificationPermissionHelper.INSTANCE.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                () -> onSubscribePermissionGranted(),
                () -> onSubscribePermissionDenied()
        );
    }
}
