/*
 * Builds the shop screen's tab pager from a server-provided label list and keeps its header in
 * step with the banner, balance and title bar height. initData asks the view model for labels; the
 * observer in initListener maps each known label key to a fragment type and rebuilds the pager.
 * Three parallel structures share one index: the title list, pageCreators and pageClasses, so tab
 * i always names and builds the same page. Event-bus topics and a pending flag let other screens
 * select a tab, even before the tabs exist.
 */
package com.prinorex.fansjcc.activity.main.fragment.shop;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.Status;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.activity.medal.MedalListFragment;
import com.prinorex.fansjcc.activity.mydressup.MyDressUpListFragment;
import com.prinorex.fansjcc.data.response.ListAppBannerDisplayArea;
import com.prinorex.fansjcc.data.response.PGLabelListItem;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.FragmentShoppingCenterBinding;
import com.prinorex.fansjcc.flashcard.FlashCardTabFragment;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainShopFragment extends BaseVMFragment<FragmentShoppingCenterBinding, MainShopCenterViewModel> {

    /**
     * Filled in label order by buildTabs and handed to each new TabFragmentAdapter; index i must
     * match index i in pageClasses.
     */
    public final List<TabFragmentAdapter.FragmentProvider> pageCreators = new ArrayList<>();
    /**
     * Used only to find a tab's position by fragment type, as in selectPendingFlashCardTab and
     * jumpToTab.
     */
    public final List<Class<? extends Fragment>> pageClasses = new ArrayList<>();
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Holds a flash-card request until a tab of that type exists; cleared only once the switch has
     * been made.
     */
    public boolean pendingFlashCardSwitch = false;

    @Override
    public void initView(View view) {
        LoginManager.getInstance().registerListener(requireActivity(), this, new LoginManager.UserInfoListener() {
            @Override
            public void onUserInfoChanged(UserInfo userInfo) {
                binding.topView.refreshBalance();
            }

            @Override
            public void onLoggedOut() {
                binding.topView.updateDkpBalance();
            }
        });

        // Title bar height is zero until layout runs, so the padding is posted instead of applied
        // now.
        scheduleTopPadding();
        updateBackground();
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    /**
     * The app bar always gets the collapsed colour; only the content frame's shape depends on
     * whether a banner is showing.
     */
    public final void updateBackground() {
        boolean isCollapsed = !binding.topView.isBannerVisible();

        int collapsedTopColor = Color.parseColor("#F8C3D0");
        int expandedTopColor = Color.parseColor("#FFF4F7");

        binding.appBarLayout.setBackgroundColor(collapsedTopColor);

        GradientDrawable contentBg = new GradientDrawable();
        contentBg.setShape(GradientDrawable.RECTANGLE);
        contentBg.setColor(expandedTopColor);

        if (isCollapsed) {
            contentBg.setCornerRadius(0f);
        } else {
            float topRadius = SDDisplayHelper.dpToPx(16);
            // Radii come in x/y pairs from top-left clockwise, so the first four values round only
            // the two top corners.
            contentBg.setCornerRadii(new float[]{
                    topRadius, topRadius,
                    topRadius, topRadius,
                    0f, 0f,
                    0f, 0f
            });
        }
        binding.contentFrame.setBackground(contentBg);
    }

    /**
     * Rebuilds the whole pager on each call because the mediator is created with auto-refresh off
     * and would not redraw tabs when the adapter changes.
     */
    public final void setupViewPager(List<String> tabList) {
        // Detaching first unbinds the old mediator's listeners from the same TabLayout and
        // ViewPager before a new one is attached.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            tabLayoutMediator = null;
        }
        TabFragmentAdapter adapter = new TabFragmentAdapter(this, pageCreators);
        binding.viewPager.setAdapter(adapter);
        tabLayoutMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                false,false,
                (tab, position) -> setTabTitle(tabList,tab, position)
        );

        // Attach creates the tabs through setTabTitle, so a pending flash-card switch can only be
        // resolved after this point.
        tabLayoutMediator.attach();
        selectPendingFlashCardTab();

    }


    public final void setupViewPagerWithTitles(List<String> tabList) {
        setupViewPager(tabList);
    }

    /**
     * Unknown keys are skipped and the power-generation tab also needs the user setting, so labels
     * [badge, other, idolCard] give two tabs: medals at 0 and flash cards at 1.
     */
    private void buildTabs(List<PGLabelListItem> labelList) {
        List<String> tabList = new ArrayList<>();
        // Snapshots let the current tabs survive a label list that matches nothing.
        List<TabFragmentAdapter.FragmentProvider> previousCreators = new ArrayList<>(pageCreators);
        List<Class<? extends Fragment>> previousClasses = new ArrayList<>(pageClasses);
        pageCreators.clear();
        pageClasses.clear();
        for (int i = 0; i < labelList.size(); i++) {
            PGLabelListItem item = labelList.get(i);
            if ("powerGenerationCampaign".equals(item.getKey())) {
                if (UserSpManager.getInstance().isPowerGenerationEnabled()) {
                    tabList.add(getContext().getString(R.string.xf));
                    pageCreators.add(MainShopElectricityFragment::new);
                    pageClasses.add(MainShopElectricityFragment.class);
                }
            } else if ("avatarFrame".equals(item.getKey())) {
                tabList.add(getContext().getString(R.string.wf));
                pageCreators.add(MyDressUpListFragment::new);
                pageClasses.add(MyDressUpListFragment.class);
            } else if ("badge".equals(item.getKey())) {
                tabList.add(getContext().getString(R.string.yf));
                pageCreators.add(MedalListFragment::new);
                pageClasses.add(MedalListFragment.class);
            } else if ("idolCard".equals(item.getKey())) {
                tabList.add(getContext().getString(R.string.V5));
                pageCreators.add(FlashCardTabFragment::new);
                pageClasses.add(FlashCardTabFragment.class);
            }
        }
        // With no recognised page, the old lists are restored and the existing pager is left
        // untouched.
        if (pageCreators.isEmpty()) {
            pageCreators.addAll(previousCreators);
            pageClasses.addAll(previousClasses);
            return;
        }
        // The lists are already replaced here even if the pager setup is deferred by
        // runIfAttached.
        runIfAttached(()->setupViewPagerWithTitles(tabList));
    }

   /**
    * tabList is built in the same order as pageCreators, so both normally have the same size; with
    * two titles, position 2 would show the title at 0.
    */
   public static void setTabTitle(List<String> tabList,TabLayout.Tab tab, int position) {
       // Out-of-range positions fall back to the first title
       if (position>tabList.size()-1) {
           tab.setText(tabList.get(0));
       }else {
           tab.setText(tabList.get(position));
       }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getLabelList();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getLabelListResult.observe(getViewLifecycleOwner(), new Observer<ApiResult<List<PGLabelListItem>>>() {
            @Override
            public void onChanged(ApiResult<List<PGLabelListItem>> listApiResult) {
                // A successful response with null or empty data changes neither the status view
                // nor the tabs.
                if (listApiResult.isSuccess()) {
                    List<PGLabelListItem> tempData = listApiResult.getData();
                    if ( tempData!=null && !tempData.isEmpty()) {
                        binding.statusView.changeStatus(Status.CONTENT_VIEW);

                        buildTabs(tempData);
                    }
                }else {
                    ToastUtils2.showShort(listApiResult.getMessage());
                    binding.statusView.changeStatus(Status.NO_NET);
                    // Retry reloads both labels and banners, since the failure screen replaces the
                    // whole content.
                    binding.statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            viewModel.getLabelList();
                            viewModel.getAppBannerListByDisplayArea();
                        }
                    });
                }
            }
        });
        viewModel.shopBannerByDisplayAreaResult.observe(getViewLifecycleOwner(), new Observer<List<ListAppBannerDisplayArea>>() {
            @Override
            public void onChanged(List<ListAppBannerDisplayArea> list) {
                // isBannerVisible depends on this banner, so the background is recomputed right
                // after it.
                binding.topView.setBanner(list);
                updateBackground();
            }
        });
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "shopping_switch_to_flash_card", new ActivityEventBus.Subscriber<Object>() {
            @Override
            public void onEvent(String topic, EventPayload<Object> payload) {
                switchToFlashCardTab();
            }
        });
        // The topic itself is passed as the key; jumpToTab maps each of the three topics to one
        // fragment type.
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "jump_home_mall_power", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String topic, EventPayload payload) {
                jumpToTab(topic);
            }
        });
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "jump_home_mall_frame", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String topic, EventPayload payload) {
                jumpToTab(topic);
            }
        });
        ActivityEventBus.getInstance().subscribe(requireActivity(), this, "jump_home_mall_mdeta", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String topic, EventPayload payload) {
                jumpToTab(topic);
            }
        });
    }

    public final void refreshAfterShow() {
        // Guards against the delayed call from onHiddenChanged running after the view has gone.
        if (!isAdded()||binding==null) {
            return;
        }
        scheduleTopPadding();
        binding.topView.refreshBalance();
    }

    public final void applyTopPadding() {
        if (!isAdded()||binding==null) {
            return;
        }
        int titleBarHeight = binding.titleBar.getHeight();
        // A zero height means layout has not happened yet; a later post or resume applies it.
        if (titleBarHeight <= 0) {
            return;
        }
        binding.toolbar.setPadding(0, titleBarHeight, 0, 0);
        ViewGroup.LayoutParams params = binding.secondTitleBar.getLayoutParams();
        // Layout params are reset only when the height differs, avoiding a needless layout pass.
        if (params != null && params.height != titleBarHeight) {
            params.height = titleBarHeight;
            binding.secondTitleBar.setLayoutParams(params);
        }
    }

    public final void switchToFlashCardTab() {
        // The flag is set first so that, if tabs are not built yet, setupViewPager performs the
        // switch later.
        pendingFlashCardSwitch = true;
        selectPendingFlashCardTab();
    }

    public final void scheduleTopPadding() {
        if (binding == null || binding.titleBar == null) {
            return;
        }
        binding.titleBar.post(() -> applyTopPadding());
    }

    public final void selectPendingFlashCardTab() {
        // Returns while no tabs exist, keeping the flag set for the next rebuild.
        if (!pendingFlashCardSwitch || pageClasses.isEmpty() || binding.viewPager == null) {
            return;
        }
        int targetIndex = -1;
        // Takes the first flash-card tab; with pageClasses [MedalListFragment,
        // FlashCardTabFragment] it scrolls to index 1.
        for (int i = 0; i < pageClasses.size(); i++) {
            if (pageClasses.get(i) == FlashCardTabFragment.class) {
                targetIndex = i;
                break;
            }
        }
        // If no flash-card tab is present, the flag stays true and a later label list containing
        // one will still switch to it.
        if (targetIndex >= 0) {
            binding.viewPager.setCurrentItem(targetIndex, true);
            pendingFlashCardSwitch = false;
        }
    }

    /**
     * Selects through the TabLayout, which moves the pager via the attached mediator; a topic with
     * no matching tab does nothing.
     */
    private void jumpToTab(String key) {
        try {
            if (!isAdded()) {
                return;
            }
            for (int i = 0; i < pageClasses.size(); i++) {
                Class<? extends Fragment> pageClass = pageClasses.get(i);
                // Each check pairs a fragment type with one topic, so the first tab of the
                // requested type wins.
                if (pageClass == MainShopElectricityFragment.class && "jump_home_mall_power".equals(key)) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
                    return;
                }
                if (pageClass == MyDressUpListFragment.class && "jump_home_mall_frame".equals(key)) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
                    return;
                }
                if (pageClass == MedalListFragment.class && "jump_home_mall_mdeta".equals(key)) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show; the delay lets the title bar be laid out before padding and
        // balance are refreshed.
        binding.titleBar.postDelayed(() -> refreshAfterShow(), 100);
        // Banners are fetched only when the fragment becomes visible, and their observer then
        // updates the background.
        if (!hidden) {
            viewModel.getAppBannerListByDisplayArea();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming can follow a layout change, so the title bar height is measured again.
        scheduleTopPadding();
    }

}
