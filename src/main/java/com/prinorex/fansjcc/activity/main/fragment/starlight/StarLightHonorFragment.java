/*
 * Hosts a tabbed star-light page. It fills a list of child fragments, gives them to a ViewPager2
 * through an adapter, and moves the selected page's views and refresh behaviour into shared
 * containers. setupPages builds the list, and setupViewPager then attaches the adapter and
 * TabLayoutMediator and shows page 0. Later tab selections and event-bus keys go back through
 * switchPage or jumpToTabByKey. A subtitle shows the star-light balance from two sources,
 * starlightCount and starlightBalanceText, which updateStarlightText combines. The view model is
 * shared, and its LiveData supply tab height, collapse fraction, title visibility and task data.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import com.prinorex.fansjcc.display.ViewFactory;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.FireworkActivityHolder;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.image.StarLightViewBinder;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.session.ListenerNotifier;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.activity.main.fragment.starlight.task.MyStarLightDialogFragment;
import com.prinorex.fansjcc.activity.starlight.HomeStarLightHonorRankActivity;
import com.prinorex.fansjcc.data.local.ShowMyStarLightParams;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.data.response.GetUserStarlightTaskData;
import com.prinorex.fansjcc.databinding.FragmentStarLightHonorBinding;
import com.prinorex.fansjcc.short_drama.FansTeamRankingFragment;
import com.prinorex.fansjcc.short_drama.ShortDramaFragment;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class StarLightHonorFragment extends BaseVMFragment<FragmentStarLightHonorBinding, StarLightViewModel> implements OnRefreshListener {

    /**
     * Child fragments in tab order, so index i is both tab i and page i. With the honor feature
     * enabled the list holds list, drama and team-ranking pages; disabled, it holds only the drama
     * page.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Formatted balance from StarlightBalanceManager, "0" until initData or a balance callback
     * sets it; shown only when starlightBalanceText is empty.
     */
    public String starlightCount = "0";
    @Nullable
    public String starlightBalanceText;

    /**
     * Fills R.string.l9 with the task-derived text when there is one, otherwise with the formatted
     * count.
     */
    private void updateStarlightText() {
        String starlightText = String.format(getString(R.string.l9), starlightCount);
        if (TextUtils.isEmpty(starlightBalanceText)) {
            binding.subtitleText.setText(starlightText);
        } else {
            binding.subtitleText.setText(getString(R.string.l9, starlightBalanceText));
        }
    }

    @Nullable
    private String buildStarlightBalanceText(@Nullable GetUserStarlightTaskData data) {
        if (data == null) {
            return null;
        }
        if (!TextUtils.isEmpty(data.getStarlightBalanceStr())) {
            return data.getStarlightBalanceStr().trim();
        }
        if (!TextUtils.isEmpty(data.getStarlightBalance())) {
            return getString(R.string.m9, data.getStarlightBalance().trim());
        }
        return null;
    }

    /**
     * Reconfigures the shared refresh layout for the page at position and moves that page's views
     * into the two host frames. Pull-to-refresh is enabled only when the fragment implements
     * OnRefreshListener; this fragment then becomes the listener and forwards through onRefresh.
     * Load-more is off in both branches. An out-of-range position throws from fragments.get, which
     * is caught and printed, leaving the layout as it was.
     */
    private void switchPage(int position) {
        try {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof OnRefreshListener) {
                binding.refreshLayout.setEnableRefresh(true);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.setOnRefreshListener(this);
                // A new header and footer are created each time a refreshable page is selected.
                binding.refreshLayout.setRefreshHeader(new ClassicsHeader(binding.refreshLayout.getLayout().getContext()));
                binding.refreshLayout.setRefreshFooter(new ClassicsFooter(binding.refreshLayout.getLayout().getContext()));
            } else {
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.setOnRefreshListener(null);
                // Ends any refresh in progress so a spinner started on the previous page does not
                // stay on a page without refresh.
                binding.refreshLayout.finishRefresh();
            }
            // Both frames are cleared before adding, so only the selected page's views appear; a
            // fragment that is not a ViewFactory leaves both frames empty.
            binding.contentFrame.removeAllViews();
            binding.bottomFrame.removeAllViews();

            if (fragment instanceof ViewFactory vf) {
                View mainView = vf.createMainView(getContext());
                if (mainView != null) {
                    binding.contentFrame.addView(mainView);
                }
                View footerView = vf.createFooterView(getContext());
                if (footerView != null) {
                    binding.bottomFrame.addView(footerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the fragments list from scratch; clearing first stops repeated calls from adding
     * duplicate pages. Each page gets createMainView and createFooterView right after it is
     * created, before it is attached anywhere.
     */
    private void setupPages() {
        if (UserSpManager.getInstance().isStarlightHonorEnabled()) {
            ViewUtils.setInvisibleWhen(binding.sdTitleText, false);
            ViewUtils.setInvisibleWhen(binding.subtitleText, false);
        } else {
            ViewUtils.setInvisibleWhen(binding.sdTitleText, true);
            ViewUtils.setInvisibleWhen(binding.subtitleText, true);
        }
        // Tabs are the only way to change page, so tab selection is the single path into
        // switchPage.
        binding.viewPager.setUserInputEnabled(false);// 禁用滑动切换
        fragments.clear();
        if (UserSpManager.getInstance().isStarlightHonorEnabled()) {
            StarLightHonorListFragment listFragment = new StarLightHonorListFragment();
            Bundle args = new Bundle();
            listFragment.setArguments(args);
            listFragment.createMainView(getContext());
            listFragment.createFooterView(getContext());
            fragments.add(listFragment);
        }


        ShortDramaFragment shortDrama = new ShortDramaFragment();
        Bundle args1 = new Bundle();
        shortDrama.setArguments(args1);
        shortDrama.createMainView(getContext());
        shortDrama.createFooterView(getContext());
        fragments.add(shortDrama);


        if (UserSpManager.getInstance().isStarlightHonorEnabled()) {
            FansTeamRankingFragment teamRankingFragment = new FansTeamRankingFragment();
            Bundle args = new Bundle();
            teamRankingFragment.setArguments(args);
            teamRankingFragment.createMainView(getContext());
            teamRankingFragment.createFooterView(getContext());
            fragments.add(teamRankingFragment);
        }

        // Pager setup is handed to runIfAttached, and setupViewPager reads the list filled above.
        runIfAttached(this::setupViewPager);
    }

    private void applyStarlightTask(GetUserStarlightTaskData data) {
        // The text must be rebuilt before updateStarlightText reads it, so the order of these two
        // lines matters.
        starlightBalanceText = buildStarlightBalanceText(data);
        updateStarlightText();
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initView(View view) {
        setupPages();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Forwards the pull to the current page if it handles refresh. The bounds check covers an
        // empty list or an index past its end, for example current item 2 with only one fragment,
        // where nothing happens.
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < fragments.size()) {
            Fragment fragment = fragments.get(currentItem);
            if (fragment instanceof OnRefreshListener) {
                ((OnRefreshListener) fragment).onRefresh(refreshLayout);
            }
        }
    }

    public final void observeLoginState() {
        // Bound to the view lifecycle owner, so observation stops when the view is destroyed; each
        // config emission re-reads login state.
        FireworkActivityHolder.INSTANCE.getConfigLiveData().observe(getViewLifecycleOwner(), this::updateLoginViews);
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the count from the cached balance before any callback. The three requests that
        // follow report back through the observers and listener registered in initListener.
        this.starlightCount = NumberFormatter.formatCountLong(StarlightBalanceManager.getInstance().getStarlightBalance());
        viewModel.getMonthRankData();
        StarlightBalanceManager.getInstance().fetchAccountOverview();
        viewModel.refreshUserStarlightTaskForHonorBadge();
    }

    @Override
    public void initListener() {
        super.initListener();

        viewModel.tabHeight.observe(getViewLifecycleOwner(), this::applyTabHeight);
        binding.tabLayout.setupTabs(null);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appbar, int verticalOffset) {
                int totalScrollRange = appbar.getTotalScrollRange();
                // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
                // percent runs from 0 to 1. For example, range 300 and offset -150 give percent
                // 0.5 and alpha 0.75.
                float percent = (float) Math.abs(verticalOffset) / totalScrollRange; // 1.0 = 完全折叠

                // 转成 alpha：完全展开=1，完全折叠=0.5
                binding.contentLayout.setAlpha(1f - percent * 0.5f);

                // Published to the shared view model so other observers can follow the collapse
                // fraction.
                viewModel.verticalOffset.setValue(percent);
            }
        });

        viewModel.showMyStarLight.observe(getViewLifecycleOwner(), new Observer<ShowMyStarLightParams>() {

            @Override
            public void onChanged(ShowMyStarLightParams showMyStarLight) {
                // Acts only when the honor feature is enabled and params are non-null. The current
                // month shows the balance titles; any other month hides them with INVISIBLE, which
                // keeps their space, and shows titleText instead.
                if (UserSpManager.getInstance().isStarlightHonorEnabled()) {
                    if (showMyStarLight != null) {
                        if (showMyStarLight.isCurrMonth()) {
                            binding.sdTitleText.setVisibility(View.VISIBLE);
                            binding.subtitleText.setVisibility(View.VISIBLE);
                            binding.titleText.setVisibility(View.GONE);
                        } else {
                            binding.sdTitleText.setVisibility(View.INVISIBLE);
                            binding.subtitleText.setVisibility(View.INVISIBLE);
                            binding.titleText.setVisibility(View.VISIBLE);
                            binding.titleText.setOnClickListener(new DebouncedClickListener() {
                                @Override
                                public void onDebouncedClick(View view) {
                                    ShowMyStarLightParams params = viewModel.showMyStarLight.getValue();
                                }
                            });
                        }
                    }
                }
            }
        });
        // Task data from the view model goes to applyStarlightTask, which rebuilds the derived
        // text and redraws the subtitle.
        viewModel.honorFabStarlightTaskData.observe(getViewLifecycleOwner(), this::applyStarlightTask);

        // Registered against the activity. A balance change reformats the count, redraws the
        // subtitle and reloads task data, which comes back through honorFabStarlightTaskData.
        StarlightBalanceManager.getInstance().addListener(requireActivity(), new StarlightBalanceManager.BalanceListener() {

            @Override
            public void onBalanceChanged(String walletId, long newBalance) {
                starlightCount = NumberFormatter.formatCountLong(newBalance);
                updateStarlightText();
                viewModel.refreshUserStarlightTaskForHonorBadge();
            }

            @Override
            public void onRankListChanged(GetMonthRankListResponse response) {
                // Hands the rank list on through ListenerNotifier, passing this listener along
                // with it.
                ListenerNotifier.notifyRankList(this, response);
            }
        });


        binding.sdTitleText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // One guarded click opens both the dialog and the rank activity.
                MyStarLightDialogFragment.showIn(StarLightHonorFragment.this.requireActivity(), getChildFragmentManager());
                Intent intent = new Intent(requireActivity(), HomeStarLightHonorRankActivity.class);
                StarLightHonorFragment.this.startActivity(intent);
            }
        });
        StarLightViewBinder.bind(binding.sdTitleText, binding.subtitleText);

        // 订阅事件
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "jump_home_start_light_honor", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String key, EventPayload data) {
                // Each of the three subscribed keys maps to one page type in jumpToTabByKey.
                jumpToTabByKey(key);
            }
        });

        // 在需要监听的地方注册监听器
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "jump_home_start_light_drama", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String key, EventPayload data) {
                jumpToTabByKey(key);
            }
        });
        // 在需要监听的地方注册监听器
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "jump_home_start_light_collect", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String key, EventPayload data) {
                jumpToTabByKey(key);
            }
        });


    }

    /**
     * Must run after setupPages has filled fragments, because the adapter is built from that list.
     * switchPage(0) is called directly because the tab-selected listener is added further down and
     * would not fire for the first page.
     */
    public final void setupViewPager() {
        // 创建一个适配器并传入 fragment 列表
        TabFragmentAdapter adapter = new TabFragmentAdapter(this, TabFragmentAdapter.toProviders(fragments));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        switchPage(0);

        if (!UserSpManager.getInstance().isStarlightHonorEnabled()) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // With the honor feature off only the drama tab exists, so the tab strip is resized to
            // wrap its content, with 7 dp side margins.
            binding.honorTabLayout.setTabGravity(2);
            layoutParams.setMargins(SDDisplayHelper.dpToPx(7), 0, SDDisplayHelper.dpToPx(7), 0);  // 设置左右间距
            // 0 is ConstraintLayout's parent id, so the strip starts at the parent's start edge
            // and sits below tabLayout.
            layoutParams.startToStart = 0;
            layoutParams.topToBottom = binding.tabLayout.getId();

            // 设置新的布局参数给 TabLayout
            binding.honorTabLayout.setLayoutParams(layoutParams);
        }

        // Auto-refresh and smooth scroll are both off. configureTab runs for each tab position
        // when the mediator attaches.
        new TabLayoutMediator(binding.honorTabLayout, binding.viewPager, false, false, this::configureTab).attach();
        // A limit of 3 keeps pages on either side alive, which covers every page of a list of at
        // most three.
        binding.viewPager.setOffscreenPageLimit(3);

        // 注册 Tab 选中事件
        binding.honorTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab does nothing, because onTabReselected is empty.
                switchPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Login-state observation starts only after the pager is set up.
        observeLoginState();
    }

    public final void updateMonthRankButtons(int position) {
        // Uses the tab position as an index into the month rank data. Null data, a disabled honor
        // feature or a position outside the list leaves visibility unchanged. For example,
        // position 1 whose item is not the current month hides both titles with GONE.
        List<GetMonthRankResponse> monthRankData = viewModel.monthRankData.getValue();
        if (monthRankData != null) {
            if (UserSpManager.getInstance().isStarlightHonorEnabled() && position >= 0 && position < monthRankData.size()) {
                GetMonthRankResponse item = monthRankData.get(position);
                boolean currentMonth = item.isCurrentMonth();
                // show（月榜）
                ViewUtils.setGoneWhen(binding.sdTitleText, !currentMonth);
                ViewUtils.setGoneWhen(binding.subtitleText, !currentMonth);
            }

        }
    }


    /**
     * 通过 key 跳转到指定的 Tab
     *
     * @param key 跳转的 key
     */
    public final void jumpToTabByKey(String key) {
        // 确保 Fragment 已附加到 Activity
        if (!isAdded()) {
            return;
        }

        // Stops at the first fragment whose type matches the key. An unknown key, or a page that
        // was not built (team ranking when the honor feature is off), selects nothing. A
        // successful selectTab fires onTabSelected and so switchPage.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);

            // 判断当前 Fragment 是否匹配 key 对应的 Fragment
            if (fragment instanceof StarLightHonorListFragment && "jump_home_start_light_honor".equals(key)) {
                binding.honorTabLayout.selectTab(binding.honorTabLayout.getTabAt(i));
                return;
            } else if (fragment instanceof ShortDramaFragment && "jump_home_start_light_drama".equals(key)) {
                binding.honorTabLayout.selectTab(binding.honorTabLayout.getTabAt(i));
                return;
            } else if (fragment instanceof FansTeamRankingFragment && "jump_home_start_light_collect".equals(key)) {
                binding.honorTabLayout.selectTab(binding.honorTabLayout.getTabAt(i));
                return;
            }
        }
    }

    public final void updateLoginViews(List configs) {
        // The configs argument is not read; login state comes from the holder. The left image
        // shows when it is active and the right image otherwise.
        boolean isLoggedIn = FireworkActivityHolder.INSTANCE.isFireworkActive();
        ViewUtils.setVisibleWhen(binding.leftImage, isLoggedIn);
        ViewUtils.setVisibleWhen(binding.rightImage, !isLoggedIn);
    }

    //配置选项卡
    public final void configureTab(@NonNull TabLayout.Tab tab, int position) {
        // Styles the tab, then syncs the title visibility for that same position from the month
        // data.
        binding.honorTabLayout.setupTab(tab, position);
        updateMonthRankButtons(position);
    }

    public final void applyTabHeight(Integer height) {
        // Top padding in pixels taken from the view model; for example, 48 leaves 48 px above the
        // toolbar's content.
        binding.toolbar.setPadding(0, height, 0, 0);
    }
}
