/*
 * Runs the app's main screen: a bottom bar of five tabs, where clicks, intent extras, saved state
 * and event-bus messages all go through switchTab, which marks the selected layout, moves the tab
 * animation and has the FragmentHelper swap the fragment inside contentFrame. initView must finish
 * first, because it builds the FragmentHelper, the animation controller and the find-page view
 * model; a user who has not finished browsing is sent to the browsing screen and this activity
 * finishes early. Server data comes in through MainViewModel live data and drives the message
 * badge, the mall "new" icon and the general-activity red dot. Each resume, and each switch to the
 * find or mine tab, hands a fixed list of dialog tasks to MainDialogManager.
 */
package com.prinorex.fansjcc.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.base.ui.BaseViewModel;
import com.dataeye.design.utils.SDStatusBarHelper;
import kotlin.Unit;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.H9.StarlightTask;
import com.prinorex.fansjcc.buildenv.EnvPickerDialog;
import com.prinorex.fansjcc.dialogtask.ActorInterActTask;
import com.prinorex.fansjcc.dialogtask.AppOnlineRewardTask;
import com.prinorex.fansjcc.dialogtask.BabyBoxTask;
import com.prinorex.fansjcc.dialogtask.BindRewardTask;
import com.prinorex.fansjcc.dialogtask.CheckVersionTask;
import com.prinorex.fansjcc.dialogtask.DailySignInTask;
import com.prinorex.fansjcc.dialogtask.FirstFollowTask;
import com.prinorex.fansjcc.deeplink.HomeTabJumpHandler;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.UnreadCountManager;
import com.prinorex.fansjcc.activity.main.fragment.find.MainFindFragment;
import com.prinorex.fansjcc.activity.main.fragment.find.MainFindVM;
import com.prinorex.fansjcc.activity.main.fragment.message.MainMessageFragment;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.data.message.MainMineTabMessage;
import com.prinorex.fansjcc.data.response.GeneralActivityRedDotResp;
import com.prinorex.fansjcc.data.response.UnReadMessageDataResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityMainBinding;
import com.prinorex.fansjcc.launch.UserBrowsingActivity;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/**
 * 应用主页面，承载发现、商城、消息、我的和全民活动五个底部 Tab。
 */
public class MainActivity extends BaseVMActivity<ActivityMainBinding, MainViewModel> implements View.OnClickListener {

    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    public long lastBackPressTime = 0; // 上次按返回键的时间戳
    /**
     * Null until initView runs past the browsing check; onDestroy checks for null for this reason.
     */
    public com.prinorex.fansjcc.dialog3.DialogManager startupHelper; // 启动期弹窗管理器
    /**
     * Maps positions 0 to 4 to find, mall, message, mine and general-activity fragments; it stays
     * null if initView returned early.
     */
    public com.prinorex.fansjcc.livedata.FragmentHelper fragmentSwitcher; // 底部 Tab 对应 Fragment 切换器
    public com.prinorex.fansjcc.activity.main.fragment.find.MainFindVM findViewModel; // 发现页共享 ViewModel
    public com.prinorex.fansjcc.activity.main.TabAnimationController tabIndicator; // 底部 Tab 动画控制器
    /**
     * Value 1 shows the mall icon and any other non-null value hides it; null makes
     * updateMineTabVisibility fall back to the persisted flag in UserSpManager.
     */
    public Integer showMallNewNotice; // 商城新标记，空值表示尚未明确下发
    /**
     * Kept as a field, unlike the mall and message fragments, so the same instance is both
     * registered with the FragmentHelper and reachable later.
     */
    public MainFindFragment findFragment = new MainFindFragment(); // 首页 Tab：发现
    /**
     * Also the target of jumpToSubTab, so this must be the instance registered at position 3.
     */
    public MainMineFragment mineFragment = new MainMineFragment(); // “我的” Tab
    public com.prinorex.fansjcc.activity.main.fragment.general.MainGeneralActivityFragment generalActivityFragment = new com.prinorex.fansjcc.activity.main.fragment.general.MainGeneralActivityFragment(); // 全民活动页

    /**
     * Static forwarders like this let the anonymous listeners below reach the activity's fields
     * and private methods through an explicit instance.
     */
    public static com.prinorex.fansjcc.livedata.FragmentHelper getFragmentSwitcher(MainActivity activity) {
        return activity.fragmentSwitcher;
    }

    public static MainFindVM getFindViewModel(MainActivity activity) {
        return activity.findViewModel;
    }

    public static void selectTabFromEvent(MainActivity activity, int index) {
        activity.switchTab(index);
    }

    public static void jumpToFlashCardTabNow(MainActivity activity) {
        activity.jumpToFlashCardWithDelay();
    }

    public static void updateMessageBadgeFromActivity(MainActivity activity, Integer count) {
        activity.updateMessageBadge(count);
    }

    public static BaseViewModel getMainViewModelOnLogin(MainActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel getMainViewModel(MainActivity activity) {
        return activity.viewModel;
    }

    /**
     * Publishes only; the find page's subscriber does the actual switch. jumpToFindTabWithDelay
     * uses this and the next method as its delayed repeats.
     */
    public static void jumpToFindContentTab(int tabIndex) {
        ActivityEventBus.getInstance().publish("jump_home_find_content_tab", new EventPayload<Object>(tabIndex));
    }

    public static void jumpToFindContentTabNow(int tabIndex) {
        ActivityEventBus.getInstance().publish("jump_home_find_content_tab", new EventPayload<Object>(tabIndex));
    }

    /**
     * Used as a method reference for the delayed repeats in jumpToFlashCardWithDelay, together
     * with jumpToFlashCardTabNow2.
     */
    public static void jumpToFlashCardTab() {
        ActivityEventBus.getInstance().publish("shopping_switch_to_flash_card", new EventPayload<Object>(null));
    }

    public static void jumpToFlashCardTabNow2() {
        ActivityEventBus.getInstance().publish("shopping_switch_to_flash_card", new EventPayload<Object>(null));
    }

    @Override
    public void initData() {
        super.initData();
        // A logged-in user's Main binds this install's push registration id to the account.
        if (com.prinorex.fansjcc.session.LoginManager.getInstance().isLoggedIn()) {
            viewModel.bindPlatformId(com.prinorex.fansjcc.privateimpush.PushRegistrationHelper.getRegistrationId(this));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered with this activity as owner; on each user-info change it reloads unread
        // counts and rebinds the push id, and on logout it clears the cached state.
        com.prinorex.fansjcc.session.LoginManager.getInstance().addListener(this, new com.prinorex.fansjcc.session.LoginManager.UserInfoListener() {
            @Override
            public void onUserInfoChanged(@Nullable UserInfo userInfo) {
                viewModel.getUnReadMessageData();
                viewModel.bindPlatformId(com.prinorex.fansjcc.privateimpush.PushRegistrationHelper.getRegistrationId(MainActivity.this));
                // 拉取最新星光余额
                com.prinorex.fansjcc.session.StarlightBalanceManager.getInstance().fetchAccountOverview();
                // 尝试弹出推荐召回弹窗
                com.prinorex.fansjcc.manager.ReferralRecallHolder.tryShowRecallPopup(MainActivity.this, userInfo);
                // 尝试弹出邀请弹窗
                com.prinorex.fansjcc.session.InviteClipboardHelper.tryShowInvite(MainActivity.this);
                // 当前在首页 Tab 时恢复显示
                if (getFragmentSwitcher(MainActivity.this).isSelected(0)) {
                    // hiddenLiveData is only reset when the find tab (position 0) is showing, so a
                    // hidden state on other tabs is left alone.
                    getFindViewModel(MainActivity.this).hiddenLiveData.setValue(false);
                }
            }

            @Override
            public void onLoggedOut() {
                // 清除待触发的推荐召回弹窗和邀请弹窗
                com.prinorex.fansjcc.manager.ReferralRecallHolder.clearPending();
                com.prinorex.fansjcc.session.InviteClipboardHelper.reset();
                // 同时清除星光余额缓存
                com.prinorex.fansjcc.session.StarlightBalanceManager.getInstance().reset();
                // 清除未读消息数据
                ((MainViewModel) getMainViewModel(MainActivity.this)).unReadMessageData.setValue(null);
                // 清除角标计数
                updateMessageBadgeFromActivity(MainActivity.this, 0);
                // 当前在首页 Tab 时恢复显示
                if (getFragmentSwitcher(MainActivity.this).isSelected(0)) {
                    getFindViewModel(MainActivity.this).hiddenLiveData.setValue(false);
                }
            }
        });
        // A payload with a null response is ignored, so the badge keeps its last count.
        ActivityEventBus.getInstance().addSubscriber(this, "message_count", new ActivityEventBus.Subscriber<UnReadMessageDataResponse>() {
            @Override
            public void onEvent(String key, EventPayload<UnReadMessageDataResponse> payload) {
                UnReadMessageDataResponse response = payload.getValue();
                if (response != null) {
                    updateMessageBadgeFromActivity(MainActivity.this, response.getMessageCount());
                }
            }
        });
        ActivityEventBus.getInstance().addSubscriber(this, "click_star_light_task", new ActivityEventBus.Subscriber<StarlightTask>() {

            @Override
            public void onEvent(String key, EventPayload<StarlightTask> payload) {
                StarlightTask starlightTask = payload.getValue();

                // Task ids 5 and 6 both lead to the find tab; any other id is ignored and the
                // current tab stays.
                if (starlightTask.getId() == 5) {
                    //发现
                    selectTabFromEvent(MainActivity.this, 0);
                } else if (starlightTask.getId() == 6) {
                    //发现
                    selectTabFromEvent(MainActivity.this, 0);
                }


            }
        });
        // The payload is not read; any message on this key just selects position 3.
        ActivityEventBus.getInstance().addSubscriber(this, "jump_main_mine_tab_fan_club", new ActivityEventBus.Subscriber<MainMineTabMessage>() {
            @Override
            public void onEvent(String key, EventPayload<MainMineTabMessage> payload) {
                // 选中底部导航栏的"我的"选项卡
                selectTabFromEvent(MainActivity.this, 3);
            }
        });
        // 订阅“跳转到商城闪卡tab”事件
        ActivityEventBus.getInstance().addSubscriber(this, "jump_to_shopping_flash_card", new ActivityEventBus.Subscriber<Object>() {
            // The tab switch comes first so the mall fragment is showing before the repeated
            // flash-card events go out.
            @Override
            public void onEvent(String key, EventPayload<Object> payload) {
                // 切换到“商城”tab（索引 1）
                selectTabFromEvent(MainActivity.this, 1);
                // 执行跳转到闪卡的操作
                jumpToFlashCardTabNow(MainActivity.this);
            }
        });
        viewModel.unReadMessageData.observe(this, new Observer<UnReadMessageDataResponse>() {
            @Override
            public void onChanged(UnReadMessageDataResponse response) {
                // Null is skipped, so a logout reset does not touch the mall icon. A response
                // whose showMallNewNotice is null stores null, and the icon then follows the
                // persisted flag.
                if (response != null) {
                    // 更新角标计数
                    UnreadCountManager.updateFromResponse(response);
                    setMallNewNotice(MainActivity.this, response.getShowMallNewNotice());
                    // 刷新商城新标记图标
                    refreshMallTab(MainActivity.this);
                }
            }
        });
        viewModel.generalActivityRedDot.observe(this, new Observer<GeneralActivityRedDotResp>() {
            @Override
            public void onChanged(@Nullable GeneralActivityRedDotResp resp) {
                // A null response or a null or false flag both hide the dot; only an explicit TRUE
                // shows it.
                boolean showRedDot = resp != null && Boolean.TRUE.equals(resp.getShowRedDot());
                setGeneralRedDot(MainActivity.this, showRedDot);
            }
        });

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 未完成浏览引导的用户先进入浏览页面
        if (!com.prinorex.fansjcc.session.UserSpManager.getInstance().isBrowsingDone()) {
            // 启动用户浏览页面 新用户
            Intent browsingIntent = new Intent(this, UserBrowsingActivity.class);
            // The early return leaves fragmentSwitcher, tabIndicator, findViewModel and
            // startupHelper null; switchTab and loadBottomTabs check isFinishing first, which
            // covers this path.
            startActivity(browsingIntent);
            finish();
            return;
        }
        // 创建 MainFindVM
        findViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.prinorex.fansjcc.activity.main.fragment.find.MainFindVM.class);
        // Positions set here are the indexes used everywhere else: 0 find, 1 mall, 2 message, 3
        // mine, 4 general activity.
        fragmentSwitcher = new com.prinorex.fansjcc.livedata.FragmentHelper.Builder().containerId(binding.contentFrame.getId()).host(this).addFragment(0, findFragment).addFragment(1, new com.prinorex.fansjcc.activity.main.fragment.shop.MainShopFragment()).addFragment(2, new MainMessageFragment()).addFragment(3, mineFragment).addFragment(4, generalActivityFragment).build();
        // Items are listed in layout order (middle, start, top, footer, bottom), but each carries
        // its tab position, so the top view animates for position 4.
        tabIndicator = new com.prinorex.fansjcc.activity.main.TabAnimationController(
                new com.prinorex.fansjcc.activity.main.TabAnimationController.TabAnimationItem[]{
                new com.prinorex.fansjcc.activity.main.TabAnimationController.TabAnimationItem(binding.middleAnimation, 0, ""),
                new com.prinorex.fansjcc.activity.main.TabAnimationController.TabAnimationItem(binding.startAnimation, 1, ""),
                new com.prinorex.fansjcc.activity.main.TabAnimationController.TabAnimationItem(binding.topAnimation, 4, ""),
                new com.prinorex.fansjcc.activity.main.TabAnimationController.TabAnimationItem(binding.footerAnimation, 2, ""),
                new com.prinorex.fansjcc.activity.main.TabAnimationController.TabAnimationItem(binding.bottomAnimation, 3, "")
                }
        );
        // 根据 savedInstanceState 决定选中哪个 tab
        int targetIndex;
        String pagePath = null;
        if (savedInstanceState != null) {
            // After recreation the tab comes from onSaveInstanceState, and the intent's page path
            // and sub-tab are not used again; with no saved key this falls back to 0.
            targetIndex = savedInstanceState.getInt("main_current_tab", 0);
        } else {
            Intent intent = getIntent();
            // target_tab defaults to 0 here, unlike onNewIntent's -1, so a plain launch opens the
            // find tab; only an explicit -1 skips the first selection.
            targetIndex = intent.getIntExtra("target_tab", 0);
            pagePath = intent.getStringExtra("page_path");
            // Called before switchTab, but the sub-tab jump is posted, so it runs after this
            // method and the tab switch have finished.
            handleTargetSubTab(intent, targetIndex);

            // 从 Intent 中读取绑定奖励用的 user_info
            trySetBindRewardUserInfoFromIntent(intent);
        }
        // With -1 no tab is selected at first, and onSaveInstanceState then saves nothing.
        if (targetIndex != -1) {
            switchTab(targetIndex);
            navigateToPagePath(targetIndex, pagePath);
        }
        binding.middleLayout.setOnClickListener(this);
        binding.startLayout.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        // 根据商城新标记决定图标显示状态
        // 如果本次接口返回了showMallNewNotice，则优先使用；否则回落到持久化标记
        updateMineTabVisibility();
        observeTabChanges();
        startupHelper = new com.prinorex.fansjcc.dialog3.DialogManager(this);
        // startupHelper is created and initialised here only, after the early-return check, which
        // is why onDestroy checks for null.
        startupHelper.init();
        // 进入主界面后检查通知权限状态
        openNotificationSettingsIfDenied();

        // 空闲时初始化一键登录
        com.prinorex.fansjcc.image.IdleTaskScheduler.getInstance().schedule(this::initSdk, new com.prinorex.fansjcc.image.IdleTaskScheduler.TaskOptions("AppInit-OneKeyLogin", false));
        // 执行缓存的 App Link 链接
        com.prinorex.fansjcc.session.AppLinkManager.getInstance().executeCachedLink(this);
        setupFloatingButton();
    }

    public final void setupFloatingButton() {
        // When the build environment switch is off the fab keeps the visibility the layout gives
        // it and gets no click listener.
        if (com.prinorex.fansjcc.buildenv.BuildEnvManager.isEnabled()) {
            binding.fab.setVisibility(android.view.View.VISIBLE);
            binding.fab.setOnClickListener(this::onPermissionBannerClick);
        }
    }

    public final void onPermissionBannerClick(View view) {
        EnvPickerDialog.showEnvPicker(this);
    }

    public final void updateMessageBadge(Integer count) {
        // Examples: null or 0 hide the badge, 7 shows "7", and 150 shows "99+".
        if (count == null || count == 0) {
            binding.titleView.setVisibility(View.GONE);
            return;
        }
        binding.titleView.setVisibility(View.VISIBLE);
        String text;
        if (count > 99) {
            text = "99+";
        } else {
            text = String.valueOf(count);
        }
        binding.titleView.setText(text);
    }

    public final void observeTabChanges() {
        // Observed with this activity as lifecycle owner, so colour updates stop when it is
        // destroyed.
        com.prinorex.fansjcc.image.FireworkActivityHolder.INSTANCE.getConfigLiveData()
                .observe(this, list -> updateTextColors(list));
    }

    /**
     * The list is ignored; only the holder's current firework state picks the colour selector.
     */
    public final void updateTextColors(List<?> list) {
        if (com.prinorex.fansjcc.image.FireworkActivityHolder.INSTANCE.isFireworkActive()) {
            setTabTextDark();
        } else {
            setTabTextLight();
        }
    }

    public final void setTabTextLight() {
        binding.middleText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text));
        binding.startText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text));
        binding.topText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text));
        binding.footerText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text));
        binding.bottomText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text));
    }

    public final void setTabTextDark() {
        binding.middleText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text_firework));
        binding.startText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text_firework));
        binding.topText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text_firework));
        binding.footerText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text_firework));
        binding.bottomText.setTextColor(getResources().getColorStateList(R.drawable.selector_main_tab_text_firework));
    }

    public final void jumpToSubTab(final Integer subTab, final Long productId) {
        // Either argument may be null; handleTargetSubTab passes null for whichever extra was
        // absent.
        mineFragment.setTargetTab(subTab, productId);
    }

    public final void updateMineTabVisibility() {
        boolean showIcon;
        // Example: a server value of 1 shows the icon, 0 hides it even if the persisted flag is
        // set, and null defers to the persisted flag.
        if (showMallNewNotice != null) {
            showIcon = showMallNewNotice == 1;
        } else {
            showIcon = com.prinorex.fansjcc.session.UserSpManager.getInstance().shouldShowMallNewNotice();
        }
        binding.iconImage.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public final void navigateToPagePath(int targetTab, String pagePath) {
        // Nothing happens for a null or empty path, or once the activity is closing, because the
        // delayed publishes would then outlive it.
        if (isFinishing() || isDestroyed() || TextUtils.isEmpty(pagePath)) {
            return;
        }
        if (targetTab == 0) {
            // This one find-tab path is sent as its own event; all other find paths are turned
            // into a content-tab index.
            if ("star_news_recommend_feed".equals(pagePath)) {
                ActivityEventBus.getInstance().publish("jump_home_news_recommend", new EventPayload<Object>(null));
                return;
            }
            int index = HomeTabJumpHandler.tabIndexOf(pagePath);
            // HomeTabJumpHandler returns a negative index for paths it does not know, and those
            // are dropped without any jump.
            if (index >= 0) {
                jumpToFindTabWithDelay(index);
            }
            return;
        }
        // Only the four mall paths below do anything on position 1; other paths and tabs 2 to 4
        // are ignored.
        if (targetTab == 1) {
            if ("mall_dkp_power_cast".equals(pagePath)) {
                ActivityEventBus.getInstance().publish("jump_home_mall_power", new EventPayload<Object>(null));
            } else if ("mall_dkp_avatar_frame_list".equals(pagePath)) {
                ActivityEventBus.getInstance().publish("jump_home_mall_frame", new EventPayload<Object>(null));
            } else if ("mall_dkp_medal_list".equals(pagePath)) {
                ActivityEventBus.getInstance().publish("jump_home_mall_mdeta", new EventPayload<Object>(null));
            } else if ("home_mall_flash_card".equals(pagePath)) {
                jumpToFlashCardWithDelay();
            }
        }
    }

    public final void jumpToFindTabWithDelay(final int tabIndex) {
        // 立即发送一次，并在 120ms 和 280ms 后各重发一次
        ActivityEventBus.getInstance().publish("jump_home_find_content_tab", new EventPayload<Object>(tabIndex));
        // The same event goes out three times, at 0, 120 and 280 ms, so receivers must accept
        // getting it more than once; a receiver that subscribes within that window still gets a
        // later copy.
        binding.getRoot().postDelayed(() -> jumpToFindContentTab(tabIndex), 120L);
        binding.getRoot().postDelayed(() -> jumpToFindContentTabNow(tabIndex), 280L);
    }

    public final void jumpToFlashCardWithDelay() {
        // 立即发送一次，并在 120ms 和 280ms 后各重发一次
        ActivityEventBus.getInstance().publish("shopping_switch_to_flash_card", new EventPayload<Object>(null));
        // Same three-shot timing as the find-tab jump, using the static publishers as delayed
        // callbacks.
        binding.getRoot().postDelayed(MainActivity::jumpToFlashCardTabNow2, 120L);
        binding.getRoot().postDelayed(MainActivity::jumpToFlashCardTab, 280L);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks are matched by view id against the five bottom layouts; each branch sets the
        // status bar style that tab needs before switching.
        if (v.getId() == binding.middleLayout.getId()) {
            SDStatusBarHelper.setStatusBarLightMode(this);
            ActivityEventBus.getInstance().publish("change_main_page_tab_find", new EventPayload<Object>(null));
            switchTab(0);
        } else if (v.getId() == binding.startLayout.getId()) {
            SDStatusBarHelper.setStatusBarDarkMode(this);
            switchTab(1);
            // Opening the mall clears the persisted flag, and the in-memory value is set to 0 only
            // if the server has sent one; if it is still null, the refresh below reads the flag
            // just cleared.
            com.prinorex.fansjcc.session.UserSpManager.getInstance().clearMallNewNotice();
            if (showMallNewNotice != null) {
                showMallNewNotice = 0;
            }
            updateMineTabVisibility();
        } else if (v.getId() == binding.topLayout.getId()) {
            // The general-activity tab goes through showGeneralActivityTab so that its red dot is
            // hidden as well.
            showGeneralActivityTab();
        } else if (v.getId() == binding.footerLayout.getId()) {
            SDStatusBarHelper.setStatusBarLightMode(this);
            switchTab(2);
            updateMineTabVisibility(); // 更新商城新标记图标
        } else if (v.getId() == binding.bottomLayout.getId()) {
            SDStatusBarHelper.setStatusBarLightMode(this);
            switchTab(3);

        }
    }

    /**
     * 点击任一导航项时应用给定 tab。
     *
     * @param index 目标 tab 的索引
     */
    private void switchTab(int index) {
        // Guards against posted or event-driven calls that arrive after finish(), including the
        // early finish in initView.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int prevIndex = tabIndicator != null ? tabIndicator.getSelectedIndex() : -1;
        // Animates only on a real change, and from an unknown previous tab (-1) only when going to
        // find. Examples: prev -1 to 3 gives no animation, prev 0 to 3 animates, prev 2 to 2 does
        // not.
        boolean animate = tabIndicator != null && prevIndex != index && (prevIndex != -1 || index == 0);
        if (tabIndicator != null) {
            tabIndicator.selectIndex(index, animate);
        }
        binding.middleLayout.setSelected(index == 0);       // 发现Tab (position=0)
        binding.startLayout.setSelected(index == 1);        // 商城Tab (position=1)
        binding.topLayout.setSelected(index == 4);          // 全民Tab (position=4)
        binding.footerLayout.setSelected(index == 2);       // 消息Tab (position=2)
        binding.bottomLayout.setSelected(index == 3);       // 我的Tab (position=3)
        // switchTo needs fragmentSwitcher, so this method must not run before initView has built
        // it.
        fragmentSwitcher.switchTo(index);
        // 切换到首页或“我的”时调度弹窗任务
        if (index == 0) {
            // Showing the find tab always resets the find page's hidden state to visible before
            // the dialog tasks are scheduled.
            findViewModel.hiddenLiveData.setValue(false);
            loadBottomTabs();
        } else if (index == 3) {
            SDStatusBarHelper.setStatusBarLightMode(this);
            loadBottomTabs();
        }
    }

    /**
     * 拉取全民活动页红点状态。
     */
    private void fetchGeneralActivityRedDot() {
        // The result comes back through viewModel.generalActivityRedDot, whose observer shows or
        // hides the dot.
        viewModel.fetchGeneralActivityRedDot();
    }


    /**
     * 切换到全民活动 Tab，并隐藏其红点。
     */
    public final void showGeneralActivityTab() {
        SDStatusBarHelper.setStatusBarLightMode(this);
        // The dot is hidden at once; the next red-dot fetch, for example on resume, can show it
        // again through the observer.
        setTopBarVisible(false);
        switchTab(4);
    }

    public static void setGeneralRedDot(MainActivity mainActivity, boolean showRedDot) {
        mainActivity.setTopBarVisible(showRedDot);
    }

    /**
     * 控制全民活动 Tab 红点的显示。
     */
    public final void setTopBarVisible(boolean visible) {
        // separatorView is the view used as the general-activity red dot.
        binding.separatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void refreshMallTab(MainActivity mainActivity) {
        mainActivity.updateMineTabVisibility();
    }

    public static void setMallNewNotice(MainActivity mainActivity, Integer showMallNewNotice) {
        mainActivity.showMallNewNotice = showMallNewNotice;
    }

    public final void trySetBindRewardUserInfoFromIntent(@Nullable Intent intent) {
        if (intent == null) return;
        String userInfoJson = intent.getStringExtra("user_info");
        if (TextUtils.isEmpty(userInfoJson)) return;

        // Gson gives null for JSON that parses to nothing; that null is logged and stored as it
        // is.
        com.prinorex.fansjcc.data.response.UserInfo info = new com.google.gson.Gson().fromJson(userInfoJson, com.prinorex.fansjcc.data.response.UserInfo.class);
        com.prinorex.fansjcc.toast.LogUtils2.debug("MainActivity", "trySetBindRewardUserInfoFromIntent userId=" + (info != null ? info.getUserId() : null));
        com.prinorex.fansjcc.dialogtask.BindDialogUtils.storeRewardUserInfo(info);
    }

    public final void handleTargetSubTab(@Nullable Intent intent, int targetTab) {
        if (intent == null) return;
        // Missing extras give -1 for the sub-tab and 0 for the product, and both count as absent.
        int targetSubTab = intent.getIntExtra("target_tab_sub_tab", -1);
        long productId = intent.getLongExtra("productId", 0L);

        // Only the mine tab (3) accepts sub-tab jumps. Example: sub-tab -1 and productId 42 give
        // jumpToSubTab(null, 42); sub-tab -1 and productId 0 do nothing.
        if (targetTab == 3 && (targetSubTab != -1 || productId > 0)) {
            // 投递到视图消息队列后再跳转子 Tab
            final Integer finalTargetSubTab = targetSubTab != -1 ? targetSubTab : null;
            final Long finalProductId = productId > 0 ? productId : null;
            binding.titleView.post(() -> jumpToSubTab(finalTargetSubTab, finalProductId));
        }
    }

    /**
     * The first callback given to the permission helper does nothing and only returns null to
     * satisfy the Kotlin Unit type.
     */
    public static Unit getNullPermissionDialog() {
        return null;
    }

    public final Unit getNullPermissionDialogS() {
        // 需要时提示用户到设置中开启通知权限
        if (com.prinorex.fansjcc.privateimpush.NotificationPermissionHelper.INSTANCE.isPermissionPermanentlyDenied(this)) {
            ToastUtils2.showShort("请在设置中开启通知权限，以便接收重要消息");
        }
        return null;
    }

    /**
     * 通知权限未开启时，延迟打开通知设置。
     */
    private void openNotificationSettingsIfDenied() {
        // When the permission is not denied, nothing is scheduled; otherwise the settings screen
        // opens 500 ms after initView, as long as the root view is still attached.
        if (com.prinorex.fansjcc.privateimpush.NotificationPermissionHelper.INSTANCE.isNotificationPermissionDenied(this)) {
            // 延迟 500ms 执行
            binding.getRoot().postDelayed(this::openNotificationSettingsS, 500);
        }
    }

    public final void openNotificationSettingsS() {
        com.prinorex.fansjcc.privateimpush.NotificationPermissionHelper.INSTANCE.openNotificationSettings(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one instead of the
        // launch intent.
        setIntent(intent);
        // Defaults to -1 here, so a new intent without target_tab keeps the current tab and skips
        // the page-path jump.
        int targetTab = intent.getIntExtra("target_tab", -1);
        intent.getStringExtra("user_info");
        String pagePath = intent.getStringExtra("page_path");
        if (targetTab != -1) {
            switchTab(targetTab);
            navigateToPagePath(targetTab, pagePath);
        }
        trySetBindRewardUserInfoFromIntent(intent);
        // Runs after switchTab has already selected the tab; the sub-tab jump is still posted, so
        // it runs after this call returns.
        handleTargetSubTab(intent, targetTab);
        com.prinorex.fansjcc.session.AppLinkManager.getInstance().executeCachedLink(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 系统恢复时移除 Bundle 中的 Fragment 状态
        if (savedInstanceState != null) {
            // Done before super.onCreate so that BundleUtils has worked on the bundle before the
            // framework restores from it; onSaveInstanceState makes the same call when saving.
            com.prinorex.fansjcc.toast.BundleUtils.removeFragmentState(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新星光余额
        com.prinorex.fansjcc.session.StarlightBalanceManager.getInstance().fetchAccountOverview();
        viewModel.getUnReadMessageData();
        // 拉取全民活动红点状态
        fetchGeneralActivityRedDot();
        // Every resume schedules the full dialog task list again, along with fresh balance, unread
        // and red-dot requests.
        loadBottomTabs();
        showRewardPopup();
        com.prinorex.fansjcc.session.LoginManager.getInstance().fetchStatus();
    }

    /**
     * Tasks are scheduled in this order: version check, bind reward, first follow, actor
     * interaction, baby box, daily sign-in, online reward.
     */
    public final void loadBottomTabs() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        java.util.List<com.prinorex.fansjcc.dialogtask.DialogTask> tasks = new java.util.ArrayList<>();
        tasks.add(new CheckVersionTask());
        tasks.add(new BindRewardTask());
        tasks.add(new FirstFollowTask());
        tasks.add(new ActorInterActTask());
        tasks.add(new BabyBoxTask());
        tasks.add(new DailySignInTask());
        tasks.add(new AppOnlineRewardTask());
        com.prinorex.fansjcc.dialogtask.MainDialogManager.getInstance().scheduleTasks(this, 0, tasks);

    }

    @Override
    public void onBackPressed() {
        // 主页双击返回键退出应用。
        long now = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms are 1500 apart, which is within 2000, so the app
        // exits; presses at 10000 and 12500 are 2500 apart, so the timer restarts and the toast
        // shows again.
        if (now - lastBackPressTime <= 2000) {
            // 2 秒内再次点击则直接结束进程。
            com.umeng.analytics.MobclickAgent.onKillProcess(this);
            finishAffinity();
            System.exit(0);
        } else {
            lastBackPressTime = now;
            Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 尝试展示优惠券弹窗。
     */
    public final void showRewardPopup() {
        com.prinorex.fansjcc.privateimpush.CouponPopupHelper.INSTANCE.tryShow(this);
    }

    /**
     * 获取启动阶段弹窗管理器。
     */
    public com.prinorex.fansjcc.dialog3.DialogManager getStartupHelper() {
        return startupHelper;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        com.prinorex.fansjcc.toast.BundleUtils.removeFragmentState(outState);
        // 保存当前选中的 tab
        if (fragmentSwitcher != null && fragmentSwitcher.hasSelection()) {
            outState.putInt("main_current_tab", fragmentSwitcher.getCurrentPosition());
        }
    }

    public final void initSdk() {
        // Run from IdleTaskScheduler with the application context, not on the main launch path of
        // initView.
        com.prinorex.fansjcc.onekeylogin.ActivityCleanup.init(getApplication());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper gets a no-op callback and one that shows a toast telling the user to enable
        // notifications in settings when the permission is permanently denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理通知权限请求结果
        com.prinorex.fansjcc.privateimpush.NotificationPermissionHelper.INSTANCE.onRequestPermissionsResult(
                requestCode, permissions, grantResults,
                () -> getNullPermissionDialog(),
                this::getNullPermissionDialogS
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // startupHelper is null when initView returned early for the browsing screen.
        if (startupHelper != null) {
            startupHelper.clearAll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分发社交账号绑定弹窗的回调结果
        com.prinorex.fansjcc.dialogtask.BindDialogUtils.onBindActivityResult(requestCode, resultCode, data);
    }

}
