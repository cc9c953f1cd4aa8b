/*
 * Builds the signed-in user's own profile page: a collapsing header with avatar, nickname and
 * member icon sits above a TabLayout paired with a ViewPager2, and the pages depend on whether the
 * viewer is a regular user, an actor, or neither. User info arrives from view-model LiveData, the
 * activity event bus and a login listener, and each of these goes through refreshPage. refreshPage
 * rebuilds the tabTitles and pageFactories lists only when the status, the status key or the shop
 * flag has changed. A rebuild increments requestId and reaches setupTabs through refreshTabs;
 * setupTabs recreates the adapter and TabLayoutMediator and posts tab restores that run only while
 * requestId still matches. Later lookups find tabs by their title text through tabTitleMap, so the
 * TAB_ constants act as keys, not positions.
 */
package com.prinorex.fansjcc.activity.main.fragment.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.ViewPagerUtils;
import com.prinorex.fansjcc.navigation.HomePageUtils;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.TabViewHelper;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.activity.h5shop.MyLittleShopFragment;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorDynamicFragmentNew;
import com.prinorex.fansjcc.activity.homepage.fragment.ActorFansDomFragment;
import com.prinorex.fansjcc.activity.main.fragment.mine.accountswitch.AccountSwitchDialogFragment;
import com.prinorex.fansjcc.data.message.MainMineTabMessage;
import com.prinorex.fansjcc.data.response.ActorInfoResponse;
import com.prinorex.fansjcc.data.response.StarlightBoxShowResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentMainMineBinding;
import com.prinorex.fansjcc.diydoll.cabinet.MyDollCabinetFragment;
import com.prinorex.fansjcc.enums.HomePageStatus;
import com.prinorex.fansjcc.flashcard.FlashCardBelongFragment;
import com.prinorex.fansjcc.personal_sign.ActorMasterPersonalSignWallFragment;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.treasurebox.StarlightBoxFragment;
import com.prinorex.fansjcc.userdynamic.fragment.UserDynamicFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainMineFragment extends BaseVMFragment<FragmentMainMineBinding, MainMineViewModel> implements ActivityEventBus.Subscriber {
    /**
     * Generation counter. refreshPage and onDestroyView increment it, and each posted tab callback
     * compares the value it captured with the current one, doing nothing once they differ.
     */
    public int requestId;
    /**
     * Titles in tab order, filled by refreshPage in step with pageFactories: each title added
     * there gets exactly one factory at the same index, and bindTabText reads them by position.
     */
    public final List<String> tabTitles = new ArrayList<>();
    /**
     * Maps each TAB_ type to its title string; findTabIndex looks the type up here and then
     * searches the tabs for that text, so two types sharing a string resolve to the same tab.
     */
    public final HashMap<Integer, String> tabTitleMap = new HashMap<>();
    /**
     * Page creators for TabFragmentAdapter. The lambdas capture values read during refreshPage, so
     * later view-model changes reach the pages only after the next rebuild.
     */
    public final List<TabFragmentAdapter.FragmentProvider> pageFactories = new ArrayList<>();
    /**
     * Status the current tabs were built for. Together with statusKey and hasShop it decides
     * whether refreshPage may skip the rebuild; onDestroyView sets it to null so the first refresh
     * on a new view always rebuilds.
     */
    public HomePageStatus homePageStatus;
    public String statusKey;
    /**
     * Shop flag at the last rebuild, or null when that rebuild had no user info.
     */
    public Boolean hasShop;
    /**
     * Kept so the old mediator can be detached before a new one binds the same TabLayout and
     * ViewPager2.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Kept so the previous listener can be removed before a new one is added; otherwise each
     * rebuild would add one more onTabSelected callback.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Last collapse state applied, so refreshPage can repaint the toolbar background after the
     * header changes without waiting for the next scroll.
     */
    public boolean toolbarCollapsed;

    /**
     * Updates the header on every call but rebuilds the tab lists only when something that shapes
     * them has changed. A null userInfo, as used after logout, counts as an unchanged shop flag
     * and leaves out the shop tab.
     */
    private void refreshPage(UserInfo userInfo) {
        // LiveData, event-bus and login callbacks can arrive after detach or while the activity is
        // closing; views and getContext() must not be touched then.
        if (!isAdded()) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        HomePageStatus currentStatus = HomePageUtils.currentStatus();
        String currentStatusKey = buildStatusKey(currentStatus);
        LogUtils.dTag("MainMineFragment", currentStatus.toString());

        binding.userInfoView.updateStatus(currentStatus, userInfo);
        updateHeader(currentStatus, userInfo);
        // Reapplies the stored collapse state because the expanded background depends on the
        // membership badge, which updateStatus may just have changed.
        updateToolbarBackground(toolbarCollapsed);

        boolean sameStatus = this.homePageStatus == currentStatus;
        boolean sameShopFlag = userInfo == null || userInfo.getHasShop() == this.hasShop;
        boolean sameStatusKey = TextUtils.equals(this.statusKey, currentStatusKey);
        // The tab layout is still valid, so the pager is kept and only the custom views of the
        // belong and starlight tabs are refreshed, since their hint and settled styling can change
        // on their own.
        if (sameStatus && sameShopFlag && sameStatusKey) {
            selectBelongTabIfAvailable();
            selectStarlightTabIfAvailable();
            return;
        }

        this.homePageStatus = currentStatus;
        this.statusKey = currentStatusKey;
        this.hasShop = userInfo == null ? null : userInfo.getHasShop();

        // From here the order of the add calls is the left-to-right tab order. Example for
        // USER_SELF with the fan group on, the starlight tab shown, no actor product and no shop:
        // fan group, fan club, dynamic, doll cabinet, starlight box, then the g6 tab.
        tabTitles.clear();
        pageFactories.clear();

        if (currentStatus == HomePageStatus.USER_SELF || currentStatus == HomePageStatus.ACTOR_SELF) {
            // Read once so that both places where the fan group tab can appear use the same
            // setting.
            boolean shouldShowFanGroup = UserSpManager.getInstance().isFanGroupEnabled();
            // hasActorTab already requires actor info, so here the title and its factory are added
            // together.
            if (hasActorTab(currentStatus)) {
                tabTitles.add(getContext().getString(R.string.v8));
                ActorInfoResponse actorInfoResponse = viewModel.mActorInfoResponse;
                if (actorInfoResponse != null) {
                    pageFactories.add(() -> createActorDynamicFragment(actorInfoResponse));
                }
            }

            // Regular users get the fan group tab before the fan club tab, while actors get it
            // after the actor fans tab, hence the two separate checks.
            if (currentStatus == HomePageStatus.USER_SELF && shouldShowFanGroup) {
                tabTitles.add(getContext().getString(R.string.w8));
                pageFactories.add(MyFanGroupFragment::new);
            }
            if (currentStatus == HomePageStatus.USER_SELF) {
                tabTitles.add(getContext().getString(R.string.x8));
                pageFactories.add(MyFanClubFragment::new);
            } else {
                // In ACTOR_SELF without loaded actor info, no fans tab is added, neither title nor
                // factory.
                ActorInfoResponse actorInfoResponse = viewModel.mActorInfoResponse;
                if (actorInfoResponse != null) {
                    tabTitles.add(getContext().getString(R.string.L7));
                    String celebrityId = actorInfoResponse.getCelebrityId();
                    String nickname = actorInfoResponse.getNickname();
                    pageFactories.add(() -> createActorFansFragment(celebrityId, nickname));
                }
            }
            if (currentStatus == HomePageStatus.ACTOR_SELF && shouldShowFanGroup) {
                tabTitles.add(getContext().getString(R.string.w8));
                pageFactories.add(MyFanGroupFragment::new);
            }

            if (currentStatus == HomePageStatus.USER_SELF) {
                tabTitles.add(getContext().getString(R.string.v8));
                pageFactories.add(MainMineFragment::createUserDynamicFragment);
            }

            if (currentStatus == HomePageStatus.USER_SELF) {
                tabTitles.add(getContext().getString(R.string.u8));
                pageFactories.add(MyDollCabinetFragment::new);
            } else if (currentStatus == HomePageStatus.ACTOR_SELF) {
                tabTitles.add(getContext().getString(R.string.g6));
                Long productId = getProductIdArgument();
                pageFactories.add(() -> createFlashCardFragment(productId));
            }

            if (hasStarlightTab()) {
                tabTitles.add(getContext().getString(R.string.D8));
                pageFactories.add(StarlightBoxFragment::new);
            }

            // A non-null actor product id means mActorInfoResponse is non-null, because
            // getActorProductId returns null otherwise, so the dereference below always has actor
            // info.
            Long actorProductId = getActorProductId();
            if (actorProductId != null) {
                tabTitles.add(getContext().getString(R.string.B8));
                String belongCelebrityId = viewModel.mActorInfoResponse.getCelebrityId();
                // An empty celebrity id from the actor info falls back to the one in the user
                // info, when user info exists.
                if (TextUtils.isEmpty(belongCelebrityId) && userInfo != null) {
                    belongCelebrityId = userInfo.getCelebrityId();
                }
                String belongCelebrityName = userInfo == null ? null : userInfo.getNickname();
                // Effectively final copies for the lambda; the product id is unboxed here, once,
                // at rebuild time.
                String resolvedCelebrityId = belongCelebrityId;
                String resolvedCelebrityName = belongCelebrityName;
                long resolvedProductId = actorProductId;
                pageFactories.add(() -> createSignWallFragment(resolvedCelebrityId, resolvedCelebrityName, resolvedProductId));
            }
            if (currentStatus == HomePageStatus.ACTOR_SELF) {
                tabTitles.add(getContext().getString(R.string.z8));
                pageFactories.add(MyFanClubFragment::new);
            }

            // The shop tab follows the user info's flag and is left out when there is no user
            // info.
            if (userInfo != null && BooleanUtils.isTrue(userInfo.getHasShop())) {
                tabTitles.add(getContext().getString(R.string.A8));
                pageFactories.add(MyLittleShopFragment::new);
            }
            if (currentStatus == HomePageStatus.USER_SELF) {
                tabTitles.add(getContext().getString(R.string.g6));
                Long productId = getProductIdArgument();
                pageFactories.add(() -> createBelongFragment(productId));
            }
        } else {
            // Any status other than the two self statuses is stored as NOLOGIN and gets a single
            // post tab.
            this.homePageStatus = HomePageStatus.NOLOGIN;
            tabTitles.add(getContext().getString(R.string.v8));
            pageFactories.clear();
            pageFactories.add(NoLoginMyPostFragment::new);
        }

        // If refreshPage runs again before this callback fires, only the newest id passes the
        // check in refreshTabs, so an outdated rebuild is skipped.
        int currentRequestId = ++this.requestId;
        runIfAttached(() -> refreshTabs(currentRequestId));
    }

    /**
     * Page for the user's own dynamics; scheduleChildRefresh later searches the children for this
     * fragment type to switch its sub-tab.
     */
    public static Fragment createUserDynamicFragment() {
        return UserDynamicFragment.Companion.newSelfInstance();
    }

    /**
     * Flash card page for the product id from the arguments, or null when none was given;
     * createBelongFragment builds the same page for the regular-user layout.
     */
    public static Fragment createFlashCardFragment(Long productId) {
        return FlashCardBelongFragment.Companion.newInstance(0, null, productId, null);
    }

    /**
     * The celebrity name key is left out, not stored as null, when the name is unknown.
     */
    public static Fragment createSignWallFragment(String celebrityId, String celebrityName, long productId) {
        ActorMasterPersonalSignWallFragment fragment = new ActorMasterPersonalSignWallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("celebrity_id", celebrityId);
        if (celebrityName != null) {
            bundle.putString("celebrity_name", celebrityName);
        }
        bundle.putLong("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment createBelongFragment(Long productId) {
        return FlashCardBelongFragment.Companion.newInstance(0, null, productId, null);
    }

    /**
     * The actor info travels as a Serializable, and embedInMainMine marks the page as hosted
     * inside this pager.
     */
    public static Fragment createActorDynamicFragment(ActorInfoResponse actorInfoResponse) {
        Fragment fragment = new ActorDynamicFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("actorInfo", actorInfoResponse);
        bundle.putBoolean("embedInMainMine", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment createActorFansFragment(String celebrityId, String celebrityName) {
        Fragment fragment = new ActorFansDomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("celebrity_id", celebrityId);
        bundle.putString("celebrity_name", celebrityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog uses the child fragment manager, so it belongs to this fragment rather than the
     * activity.
     */
    private void onSwitchAccountClick(View view) {
        if (LoginManager.getInstance().requireLogin(requireActivity())) {
            return;
        }
        AccountSwitchDialogFragment.show(getChildFragmentManager());
    }

    /**
     * Actors jump to the actor fans tab; everyone else goes to the post tab and its nested sub-tab
     * through switchToStarlightTab.
     */
    private void onPostStatClick(View view) {
        if (homePageStatus == HomePageStatus.ACTOR_SELF) {
            selectTabByType(TAB_ACTOR_FANS);
        } else {
            switchToStarlightTab();
        }
    }

    /**
     * Opens the profile only when UserInfoHolder has cached user info; otherwise the click does
     * nothing.
     */
    private void onAvatarClick(View view) {
        if (LoginManager.getInstance().requireLogin(requireActivity())) {
            return;
        }
        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        if (userInfo != null) {
            Navigator.openMine(requireActivity(), userInfo);
        }
    }

    /**
     * Moves the toolbar down by the title bar's measured height, so it must run after layout;
     * before that the height can still be zero.
     */
    private void applyTopPadding() {
        if (!isAdded() || binding == null) {
            return;
        }
        binding.toolbar.setPadding(0, binding.titleBarView.getHeight(), 0, 0);
    }

    /**
     * Same padding step, posted after hide or show transitions.
     */
    private void applyTopPaddingDelayed() {
        if (!isAdded() || binding == null) {
            return;
        }
        binding.toolbar.setPadding(0, binding.titleBarView.getHeight(), 0, 0);
    }

    /**
     * Argument key for the sub-tab to open once the tabs are built; a missing key reads as -1.
     */
    private static final String KEY_TARGET_SUB_TAB = "target_tab_sub_tab";
    /**
     * Tab types used as keys into tabTitleMap and as values in the sub-tab argument and tab-jump
     * messages; they pick a tab by its title, never by position.
     */
    public static int TAB_FAN_GROUP = 0;
    public static int TAB_FAN_CLUB = 1;
    public static int TAB_DYNAMIC = 2;
    public static int TAB_FLASH_CARD = 3;
    public static int TAB_BELONG = 4;
    public static int TAB_POST = 5;
    public static int TAB_STARLIGHT_BOX = 6;
    public static int TAB_LITTLE_SHOP = 7;
    public static int TAB_ACTOR_FANS = 8;
    public static int TAB_SIGN_WALL = 9;
    public static int TAB_DOLL_CABINET = 10;

    // Creates the mine page, optionally with a product id and a target sub tab.
    public static MainMineFragment newInstance(@Nullable Long productId, @Nullable Integer defaultSubTab) {
        MainMineFragment fragment = new MainMineFragment();
        Bundle bundle = new Bundle();
        // A zero product id and a negative sub-tab count as absent. Arguments are attached only
        // when something was stored, so getArguments() may stay null, and both argument readers
        // handle that.
        if (productId != null && productId != 0L) {
            bundle.putLong("productId", productId);
        }
        if (defaultSubTab != null && defaultSubTab >= 0) {
            bundle.putInt(KEY_TARGET_SUB_TAB, defaultSubTab);
        }
        if (!bundle.isEmpty()) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Selecting the belong or the starlight tab reapplies that tab's custom view, so its styling
     * follows the selection change.
     */
    private void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        int belongIndex = findTabIndex(TAB_BELONG);
        if (belongIndex >= 0 && tab.getPosition() == belongIndex) {
            selectTab(belongIndex);
        }
        int starlightIndex = findTabIndex(TAB_STARLIGHT_BOX);
        if (starlightIndex >= 0 && tab.getPosition() == starlightIndex) {
            selectStarlightTab(starlightIndex);
        }
    }

    /**
     * Applies only in a self status with an actor product id; findTabIndex can still return -1,
     * and selectTab ignores that.
     */
    private void selectBelongTabIfAvailable() {
        if (!canShowBelongTab()) {
            return;
        }
        selectTab(findTabIndex(TAB_BELONG));
    }

    /**
     * Removes the previous listener before adding the new one, so each selection reaches
     * onTabSelected once.
     */
    private void bindTabListener() {
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = TabViewHelper.createTabSelectedListener(this::onTabSelected);
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Fills tabTitleMap first because every findTabIndex call depends on it, then sets the
     * starting state of the toolbar, divider and floating header.
     */
    @Override
    public void initView(View view) {
        initTabTitles();
        binding.titleBarView.setTitle("");
        binding.secondTitleBarView.setTitle("");
        
        // Hide the divider until the app bar is collapsed.
        binding.bottomDivider.setBackgroundColor(getContext().getColor(R.color.g0));
        binding.bottomDivider.setVisibility(View.INVISIBLE);
        
        // Start with the expanded toolbar background.
        updateToolbarBackground(false);
        
        // Wait until the title bar can provide real inset height.
        binding.titleBarView.postDelayed(() -> {
            applyTopPadding();
        }, 100);
        
        // Mirror AppBarLayout offsets into the toolbar state.
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        
        // Keep the floating header hidden until the user scrolls.
        setFloatingVisible(false);
    }


    /**
     * Must run before any findTabIndex call. TAB_DYNAMIC and TAB_POST share one string, so both
     * resolve to the first tab with that title.
     */
    public void initTabTitles() {
        tabTitleMap.clear();
        tabTitleMap.put(TAB_FAN_GROUP, getString(R.string.w8));
        tabTitleMap.put(TAB_FAN_CLUB, getString(R.string.x8));
        tabTitleMap.put(TAB_DYNAMIC, getString(R.string.v8));
        tabTitleMap.put(TAB_FLASH_CARD, getString(R.string.g6));
        tabTitleMap.put(TAB_BELONG, getString(R.string.B8));
        tabTitleMap.put(TAB_POST, getString(R.string.v8));
        tabTitleMap.put(TAB_STARLIGHT_BOX, getString(R.string.D8));
        tabTitleMap.put(TAB_LITTLE_SHOP, getString(R.string.A8));
        tabTitleMap.put(TAB_ACTOR_FANS, getString(R.string.L7));
        tabTitleMap.put(TAB_SIGN_WALL, getString(R.string.z8));
        tabTitleMap.put(TAB_DOLL_CABINET, getString(R.string.u8));
    }

    /**
     * Next scheduleChildRefresh attempt with the count raised by one, so the retry limit is
     * eventually reached.
     */
    public final void retryTabSelection(int retryCount) {
        scheduleChildRefresh(retryCount + 1);
    }

    /**
     * Posted from setTargetTab; by the time it runs the view may be gone.
     */
    public final void selectTabIfAdded(Integer targetTab) {
        if (!isAdded() || binding == null) {
            return;
        }
        selectTabByType(targetTab);
    }

    /**
     * TabLayoutMediator calls this for each pager position. A position past the end of tabTitles
     * falls back to the first title; with three titles, position 4 shows tabTitles.get(0).
     */
    public final void bindTabText(TabLayout.Tab tab, int position) {
        if (position > tabTitles.size() - 1) {
            tab.setText(tabTitles.get(0));
        } else {
            tab.setText(tabTitles.get(position));
        }
    }

    /**
     * Posted from setupTabs. If requestId has changed since, a rebuild or onDestroyView happened
     * in between and the captured index may point at a different tab.
     */
    public final void restoreTab(int expectedRequestId, int belongIndex) {
        if (expectedRequestId != requestId || !isAdded() || binding == null) {
            return;
        }
        selectTab(belongIndex);
    }

    /**
     * Same stale-request check as restoreTab, here for the starlight tab's custom view.
     */
    public final void restoreStarlightTab(int expectedRequestId, int starlightIndex) {
        if (expectedRequestId != requestId || !isAdded() || binding == null) {
            return;
        }
        selectStarlightTab(starlightIndex);
    }

    /**
     * Posted from setupTabs when the arguments carry a product id.
     */
    public final void selectFlashCardTab(int expectedRequestId) {
        if (expectedRequestId != requestId || !isAdded()) {
            return;
        }
        selectTabByType(TAB_FLASH_CARD);
    }

    /**
     * Posted from setupTabs with the sub-tab argument, which is treated as a TAB_ type.
     */
    public final void selectTabIndex(int expectedRequestId, int targetSubTab) {
        if (expectedRequestId != requestId || !isAdded()) {
            return;
        }
        selectTabByType(targetSubTab);
    }

    /**
     * Only the id from the most recent refreshPage gets through; earlier or destroyed-view
     * requests stop here.
     */
    public final void refreshTabs(int expectedRequestId) {
        if (expectedRequestId != requestId || !isAdded() || binding == null) {
            return;
        }
        setupTabs();
    }

    /**
     * The app bar counts as collapsed when the offset is within 2 px of the full scroll range.
     * With a range of 300, an offset of -298 or below is collapsed and -297 is expanded; a range
     * of 0 is never collapsed. The divider, background and floating header all follow this one
     * flag.
     */
    public final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        boolean isCollapsed = totalScrollRange > 0 && verticalOffset <= -totalScrollRange + 2;
        binding.bottomDivider.setVisibility(isCollapsed ? View.VISIBLE : View.INVISIBLE);
        updateToolbarBackground(isCollapsed);
        setFloatingVisible(isCollapsed);
    }

    /**
     * Moves both the pager and the tab strip to the tab found for TAB_POST without animation, then
     * asks the embedded dynamic page to switch its own sub-tab.
     */
    public final void switchToStarlightTab() {
        if (binding == null || !isAdded()) {
            return;
        }
        int targetIndex = findTabIndex(TAB_POST);
        if (targetIndex == -1) {
            return;
        }

        binding.viewPager.setCurrentItem(targetIndex, false);

        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(targetIndex);
        if (selectedTab != null) {
            selectedTab.select();
        }

        scheduleChildRefresh(0);
    }

    /**
     * Looks for the first attached UserDynamicFragment child and selects its sub-tab 4. While none
     * is attached, it retries every 32 ms: starting from 0 that is one direct attempt plus delayed
     * ones at counts 1, 2 and 3, after which it stops.
     */
    private void scheduleChildRefresh(int retryCount) {
        if (!isAdded()) {
            return;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof UserDynamicFragment && fragment.isAdded()) {
                ((UserDynamicFragment) fragment).selectTab(4);
                return;
            }
        }
        if (retryCount >= 3 || binding == null || !isAdded()) {
            return;
        }

        // Retry shortly because the embedded dynamic fragment can be created after tab switching.
        binding.viewPager.postDelayed(() -> retryTabSelection(retryCount), 32);
    }

    /**
     * Applies only in a self status while the starlight response asks for the tab.
     */
    public final void selectStarlightTabIfAvailable() {
        if (!canShowStarlightTab()) {
            return;
        }
        selectStarlightTab(findTabIndex(TAB_STARLIGHT_BOX));
    }

    /**
     * Does not change the selection: it restyles the tab at this position through TabViewHelper,
     * passing the isSettledInOver2Weeks flag. A -1 from a failed findTabIndex is ignored.
     */
    private void selectTab(int position) {
        if (position < 0) {
            return;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        TabViewHelper.setTabView(requireContext(), tab, isSettledInOver2Weeks());
    }

    // Selects the tab registered for the given type.
    public void selectTabByType(int type) {
        // An unknown type yields -1 and is ignored; an exception, for example with no binding, is
        // printed instead of thrown.
        try {
            int index = findTabIndex(type);
            if (index != -1) {
                binding.tabLayout.getTabAt(index).select();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Drops focus and detaches each tab's custom view before removeAllTabs; exceptions are ignored
     * because setupTabs recreates the tabs right after.
     */
    public final void clearTabs(TabLayout tabLayout) {
        if (tabLayout == null) return;

        try {
            tabLayout.clearFocus();
            View focused = tabLayout.findFocus();
            if (focused != null) {
                focused.clearFocus();
            }
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(null);
                }
            }
            tabLayout.removeAllTabs();
        } catch (Exception ignored) {
            // 忽略清理时的异常
        }
    }

    /**
     * Linear search by displayed text that returns the first match, or -1 when nothing matches or
     * the type is missing from tabTitleMap. It only finds tabs after the mediator has attached and
     * bindTabText has set their text.
     */
    public final int findTabIndex(int type) {
        String name = tabTitleMap.get(type);
        if (name != null) {
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabIterator = binding.tabLayout.getTabAt(i);
                if (tabIterator != null && TextUtils.equals(name, tabIterator.getText())) {
                    LogUtils.dTag("findTabIndex", "i:" + i);
                    return i;
                }
            }
        }
        return -1;
    }
    @Nullable
    public final Long getProductIdArgument() {
        if (getArguments() == null) {
            return null;
        }
        long productId = getArguments().getLong("productId", 0L);
        return productId == 0L ? null : productId;
    }

    @Nullable
    public final Long getActorProductId() {
        if (viewModel.mActorInfoResponse == null) {
            return null;
        }
        return viewModel.mActorInfoResponse.getProductId();
    }

    public final int getTargetSubTabArgument() {
        if (getArguments() == null) {
            return -1;
        }
        return getArguments().getInt(KEY_TARGET_SUB_TAB, -1);
    }

    public final boolean canShowBelongTab() {
        return (homePageStatus == HomePageStatus.USER_SELF || homePageStatus == HomePageStatus.ACTOR_SELF)
                && getActorProductId() != null;
    }

    public final boolean canShowStarlightTab() {
        return (homePageStatus == HomePageStatus.USER_SELF || homePageStatus == HomePageStatus.ACTOR_SELF)
                && hasStarlightTab();
    }

    /**
     * The actor dynamic tab needs all three: the actor status, the fan group setting, and loaded
     * actor info.
     */
    public final boolean hasActorTab(HomePageStatus currentStatus) {
        return currentStatus == HomePageStatus.ACTOR_SELF
                && UserSpManager.getInstance().isFanGroupEnabled()
                && viewModel.mActorInfoResponse != null;
    }

    /**
     * False whenever the belong tab cannot show; otherwise true only when the actor info field
     * equals 1, and a null counts as 0.
     */
    public final boolean isSettledInOver2Weeks() {
        if (!canShowBelongTab()) {
            return false;
        }
        Integer settledInOver2Weeks = viewModel == null || viewModel.mActorInfoResponse == null
                ? null
                : viewModel.mActorInfoResponse.getSettledInOver2Weeks();
        return (settledInOver2Weeks == null ? 0 : settledInOver2Weeks) == 1;
    }

    /**
     * Both starlight checks read the last starlight box response held by the view model and report
     * false until one exists.
     */
    public final boolean hasStarlightHint() {
        return viewModel != null
                && viewModel.mStarlightBoxShowResponse != null
                && BooleanUtils.isTrue(viewModel.mStarlightBoxShowResponse.getShowHint());
    }

    public final boolean hasStarlightTab() {
        return viewModel != null
                && viewModel.mStarlightBoxShowResponse != null
                && BooleanUtils.isTrue(viewModel.mStarlightBoxShowResponse.getShowTab());
    }

    /**
     * Detaching the mediator and removing the adapter unhook the pager from this fragment's child
     * pages before the view goes away.
     */
    @Override
    public void onDestroyView() {
        // Increment requestId to ignore pending tab restores
        requestId++;

        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            tabLayoutMediator = null;
        }

        if (binding != null) {
            try {
                binding.viewPager.setAdapter(null);
            } catch (Exception e) {
                // Ignore exceptions if already destroyed or detached
            }
        }
        // With statusKey and homePageStatus reset, the next refreshPage sees a changed status and
        // rebuilds for the new view instead of taking the shortcut.
        pageFactories.clear();
        statusKey = null;
        homePageStatus = null;
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        // 获取用户信息
        refreshPage(UserInfoHolder.getInstance().getUserInfo());
    }

    @Override
    public void initListener() {
        super.initListener();

        // 注册 EventBus 监听
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "user_info", this);
        // Header clicks are wired to the user info view and the avatar; each handler checks login
        // or cached user info itself.
        binding.userInfoView.setOnSwitchAccountClickListener(this::onSwitchAccountClick);
        binding.userInfoView.setOnPostStatClickListener(this::onPostStatClick);
        binding.avatarImage.setOnClickListener(this::onAvatarClick);

        // Keep the top header in sync with login and profile updates.
        LoginManager.getInstance().registerListener(requireActivity(), this, new LoginManager.UserInfoListener() {
            @Override
            public void onLoggedOut() {
                viewModel.clearStarlightBoxShowState();
                refreshPage(null);
            }

            @Override
            public void onUserInfoChanged(UserInfo userInfo) {
                // A profile change refreshes only the header and the user view; unlike
                // refreshPage, it leaves the tabs as they are.
                if (!MainMineFragment.this.isAdded() || binding == null) {
                    return;
                }
                HomePageStatus homePageStatus = HomePageUtils.currentStatus();
                binding.userInfoView.updateStatus(homePageStatus, userInfo);
                updateHeader(homePageStatus, userInfo);
            }
        });
        // 监听用户信息刷新
        viewModel.getUserInfo.observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                LogUtils.dTag("MainMineFragment", "111");
                refreshPage(userInfo);
            }
        });
        viewModel.getMyGroupName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String groupName) {
                binding.userInfoView.setFanClubName(groupName);
            }
        });
        viewModel.starlightBoxShow.observe(this, new Observer<StarlightBoxShowResponse>() {
            @Override
            public void onChanged(StarlightBoxShowResponse response) {
                // The starlight response decides whether the starlight tab exists and is part of
                // buildStatusKey, so the page is refreshed; when logged out, null user info is
                // passed.
                if (LoginManager.getInstance().isLoggedIn()) {
                    refreshPage(UserInfoHolder.getInstance().getUserInfo());
                } else {
                    refreshPage(null);
                }
            }
        });
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "jump_main_mine_tab_fan_club", new ActivityEventBus.Subscriber<MainMineTabMessage>() {
            @Override
            public void onEvent(String eventId, EventPayload<MainMineTabMessage> eventPayload) {
                MainMineTabMessage mainMineTabMessage = eventPayload.getValue();
                // The message's tab value is used as a TAB_ type.
                if (mainMineTabMessage != null) {
                    selectTabByType(mainMineTabMessage.getTab());
                }
            }
        });
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "refresh_starlight_box_show", new ActivityEventBus.Subscriber<Object>() {
            @Override
            public void onEvent(String eventId, EventPayload<Object> eventPayload) {
                viewModel.getStarlightBoxShow();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.dTag("MainActivity", "11changeTab hidden:" + hidden);
        // Reapply the toolbar padding after show/hide transitions.
        binding.titleBarView.postDelayed(() -> applyTopPaddingDelayed(), 100);
        if (!hidden) {
            // Restore light status bar text when showing
            SDStatusBarHelper.setStatusBarLightMode(requireActivity());
            viewModel.getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restore light status bar text when resuming
        SDStatusBarHelper.setStatusBarLightMode(requireActivity());
        viewModel.getUserInfo();
    }


    /**
     * A non-zero product id is written into the arguments for later setupTabs runs, makes
     * TAB_FLASH_CARD the default target, and is pushed into an existing flash card page. The
     * selection is posted only while a view exists; without one, only the stored product id takes
     * effect.
     */
    public void setTargetTab(@Nullable Integer subTab, @Nullable Long productId) {
        if (productId != null && productId != 0L) {
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
                setArguments(args);
            }
            args.putLong("productId", productId);
            if (subTab == null) {
                subTab = TAB_FLASH_CARD;
            }
            notifyFlashCardFragment(productId);
        }
        if (subTab != null && subTab >= 0 && binding != null) {
            Integer targetTab = subTab;
            binding.viewPager.post(() -> selectTabIfAdded(targetTab));
        }
    }

    // 同步更新已存在的FlashCardBelongFragment
    public final void notifyFlashCardFragment(Long productId) {
        if (!isAdded()) {
            return;
        }
        // Only the first FlashCardBelongFragment child is updated.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof FlashCardBelongFragment) {
                ((FlashCardBelongFragment) fragment).setProductId(productId);
                break;
            }
        }
    }

    /**
     * Shows the user only with user info, a status other than NOLOGIN, and LoginManager reporting
     * logged in; otherwise it clears the nickname and avatar and hides the member icon.
     */
    public final void updateHeader(@Nullable HomePageStatus homePageStatus, @Nullable UserInfo userInfo) {
        if (binding == null) {
            return;
        }
        if (userInfo != null && homePageStatus != HomePageStatus.NOLOGIN && LoginManager.getInstance().isLoggedIn()) {
            ImageLoader.load(binding.levelImage, userInfo.getAvatar());
            binding.followText.setText(TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
            ViewBinder.bindMemberIcon(binding.arrowImage, userInfo.getOffAccount(), userInfo.getMembershipType());
        } else {
            binding.followText.setText("");
            ImageLoader.load(binding.levelImage, (String) null);
            ViewUtils.setGoneWhen(binding.arrowImage, true);
        }
    }

    /**
     * Packs the inputs that decide which tabs exist into one comparable string. ACTOR_SELF with
     * the fan group on, actor product 123 and no starlight tab gives
     * ACTOR_SELF|true|true|false|123. The shop flag is not included; refreshPage compares hasShop
     * separately.
     */
    public final String buildStatusKey(HomePageStatus currentStatus) {
        Long actorProductId = getActorProductId();
        boolean hasActorProductId = actorProductId != null;
        boolean hasActorTab = hasActorTab(currentStatus);
        boolean hasStarlightTab = hasStarlightTab();
        return currentStatus.name() + "|"
                + hasActorTab + "|"
                + hasActorProductId + "|"
                + hasStarlightTab + "|"
                + (actorProductId == null ? "null" : actorProductId);
    }

    /**
     * Stores the state first so refreshPage can reapply it. In the expanded state the user view's
     * VIP background is used while the membership badge is visible.
     */
    public final void updateToolbarBackground(boolean isCollapsed) {
        if (binding == null || getContext() == null) {
            return;
        }
        toolbarCollapsed = isCollapsed;
        if (isCollapsed) {
            // 折叠状态
            binding.frameContainer.setBackgroundColor(getContext().getColor(R.color.g0));
        } else {
            // 展开状态：根据VIP状态显示
            int backgroundRes;
            if (binding.userInfoView.isMembershipBadgeVisible()) {
                backgroundRes = binding.userInfoView.getMineVipTabBackgroundRes();
            } else {
                backgroundRes = R.drawable.Y0;
            }
            binding.frameContainer.setBackground(getContext().getDrawable(backgroundRes));
        }
    }

    /**
     * The floating header in contentLayout is shown only while the app bar is collapsed.
     */
    public final void setFloatingVisible(boolean isVisible) {
        if (binding == null) {
            return;
        }
        binding.contentLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Handles the user_info subscription from initListener. The payload is cast to UserInfo, and a
     * failed cast is printed instead of crashing.
     */
    @Override
    public void onEvent(String key, EventPayload payload) {
        try {
            if ("user_info".equals(key)) {
                LogUtils.dTag("MainMineFragment", "333");
                refreshPage((UserInfo) payload.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after refreshPage has filled tabTitles and pageFactories. The old listener and
     * mediator are removed before the tabs are cleared; then come a new adapter, a mediator that
     * names tabs through bindTabText, the listener and the indicator; last, restores and the first
     * target are posted with the current requestId.
     */
    public final void setupTabs() {
        if (!isAdded() || binding == null) return;

        TabLayout tabLayout = binding.tabLayout;

        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = null;
        }

        // 1. Detach existing mediator
        if (tabLayoutMediator != null) {
            try {
                tabLayoutMediator.detach();
            } catch (Exception e) {
                // ignore exception during detach
            }
            tabLayoutMediator = null;
        }

        // 2. Clear existing tabs
        clearTabs(tabLayout);

        // 3. Set adapter to ViewPager2
        TabFragmentAdapter adapter = new TabFragmentAdapter(this, pageFactories);
        try {
            binding.viewPager.setAdapter(adapter);

            ViewPagerUtils.scaleTouchSlop(binding.viewPager, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 4. Create new TabLayoutMediator
        tabLayoutMediator = new TabLayoutMediator(
                tabLayout,
                binding.viewPager,
                false, // autoRefresh
                false, // smoothScroll
                this::bindTabText
        );

        // 5. Attach Mediator
        try {
            tabLayoutMediator.attach();
        } catch (NullPointerException e) {
            // Clear the tabs again and retry once.
            clearTabs(tabLayout);
            try {
                tabLayoutMediator.attach();
            } catch (Exception e2) {
                e2.printStackTrace();
                tabLayoutMediator = null; // Release if failed
                return;
            }
        }

        // Added after attach, so selections made while the mediator fills in the tabs do not reach
        // onTabSelected.
        bindTabListener();
        updateTabIndicator(tabLayout);

        // The indices are captured now; the posted callbacks check requestId and skip themselves
        // if the tabs were rebuilt or the view destroyed in between.
        int myRequestId = requestId;
        int myProductTabIndex = findTabIndex(TAB_BELONG);
        if (myProductTabIndex != -1) {
            tabLayout.post(() -> restoreTab(myRequestId, myProductTabIndex));
        }

        int starlightTabIndex = findTabIndex(TAB_STARLIGHT_BOX);
        if (starlightTabIndex != -1) {
            tabLayout.post(() -> restoreStarlightTab(myRequestId, starlightTabIndex));
        }

        // A product id argument wins over the sub-tab argument, which is read only when there is
        // no product id.
        if (getProductIdArgument() != null) {
            binding.viewPager.post(() -> selectFlashCardTab(myRequestId));
        } else {
            int targetSubTab = getTargetSubTabArgument();
            if (targetSubTab != -1) {
                binding.viewPager.post(() -> selectTabIndex(myRequestId, targetSubTab));
            }
        }
    }

    /**
     * The indicator is drawn only when the status is not NOLOGIN and LoginManager reports logged
     * in; otherwise it is removed and its height set to 0.
     */
    public final void updateTabIndicator(TabLayout tabLayout) {
        if (tabLayout == null || getContext() == null) {
            return;
        }

        boolean shouldShowIndicator = homePageStatus != HomePageStatus.NOLOGIN
                && LoginManager.getInstance().isLoggedIn();
        if (shouldShowIndicator) {
            tabLayout.setSelectedTabIndicator(getContext().getDrawable(R.drawable.K2));
            tabLayout.setSelectedTabIndicatorColor(getContext().getColor(R.color.n0));
            tabLayout.setSelectedTabIndicatorHeight(SDDisplayHelper.dpToPx(2));
        } else {
            tabLayout.setSelectedTabIndicator(null);
            tabLayout.setSelectedTabIndicatorHeight(0);
        }
    }

    /**
     * Restyles rather than selects: sets the starlight tab's custom view with its title and
     * whether the hint should show; a negative position is ignored.
     */
    public final void selectStarlightTab(int position) {
        if (position < 0) {
            return;
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        TabViewHelper.setTabCustomView(requireContext(), tab, hasStarlightHint(), getString(R.string.D8));
    }

}
