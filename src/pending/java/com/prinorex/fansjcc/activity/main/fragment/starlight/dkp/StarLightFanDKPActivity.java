/*
 * Screen for one month rank item. It reads launch parameters into FanDKPViewModel, shows a
 * horizontal row of four today/month summary cells, and hosts personal and team tabs in a
 * ViewPager2. Header LiveData from the view model drives the star rank view, the summary cells and
 * the pinned current-user row. updateTabUi shows that row only on the personal tab. initLoading is
 * where the Intent gets parsed.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter.TabPagerAdapter;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetFanContributionRankDateResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityFanContributionBinding;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.fancontribution.TodayDataAdapter;
import com.prinorex.fansjcc.session.ListenerNotifier;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserInfoHolder;

import java.util.ArrayList;
import java.util.List;

public class StarLightFanDKPActivity extends BaseVMActivity<ActivityFanContributionBinding, FanDKPViewModel> {

    /**
     * Summary cells. Their rows come from getContributionData and are replaced as a whole on each
     * header update.
     */
    public TodayDataAdapter adapter;

    /**
     * Index matches tab position, 0 for personal and 1 for team, which updateTabUi depends on.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Starts with the four zero rows that getContributionData yields for null input.
        adapter = new TodayDataAdapter(viewModel.getContributionData(this, null));
        binding.recyclerView
                .setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView
                .setAdapter(adapter);
        setupViewPager();
    }

    private void setupViewPager() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.Yg));
        tabTitles.add(getString(R.string.ah));
        // Cleared first, so a repeated call does not leave stale fragments beyond the two titles.
        fragments.clear();
        fragments.add(new PersonalDKPFragment());
        fragments.add(new TeamDKPFragment());
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Besides switching pages, this listener redraws the header for the chosen tab.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager
                        .setCurrentItem(tab.getPosition());
                updateTabUi(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The two false arguments turn off the mediator's auto-refresh and smooth scrolling. The
        // strategy runs once per tab on attach, calling updateTabUi for 0 and then 1. The pinned
        // row therefore ends hidden after attach until a tab is selected or header data arrives.
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                false,
                false,
                (tab, position) -> bindTabTitle(tabTitles, tab, position)).attach();
    }

    public final void bindTabTitle(List<String> titles, TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
        updateTabUi(position);
    }

    /**
     * Position 0 first hides the pinned row, then shows it with the personal header's current user
     * once that data exists. Position 1 always hides it. The header container is only ever made
     * visible here, never hidden.
     */
    private void updateTabUi(int position) {
        if (position == 0) {
            binding.myDkpView.showData(null);
            GetFanContributionRankDateResponse data = viewModel.getFanContributionRankDate.getValue();
            if (null != data) {
                binding.myDkpView.showDataWithTag(data.getCurrentUserInfo(), viewModel.getArgs().getCelebrityId());
                binding.headerContainer.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            GetFanContributionRankDateResponse data = viewModel.getFanContributionTeamRankDate.getValue();
            if (null != data) {
                binding.headerContainer.setVisibility(View.VISIBLE);
            }
            binding.myDkpView.showData(null);
        }
    }


    @Override
    public void initListener() {
        super.initListener();

        binding.headerText.setOnClickListener(view -> onHelpClick(view));

        // Both header streams end in the same redraw of the rank view, summary cells and current
        // tab.
        viewModel.getFanContributionRankDate.observe(this, data -> onPersonalDataChanged(data));

        viewModel.getFanContributionTeamRankDate.observe(this, data -> onTeamDataChanged(data));

        // A rank-list change re-requests personal header data only; the team header is not
        // refetched here.
        StarlightBalanceManager.getInstance().addListener(this, new StarlightBalanceManager.BalanceListener() {
            @Override
            public void onBalanceChanged(String balanceText, long balance) {
                ListenerNotifier.notifyBalance(this, balanceText, balance);
            }

            @Override
            public void onRankListChanged(GetMonthRankListResponse data) {
                viewModel.getFanContributionRankDate();
            }
        });
    }

    private void onHelpClick(View view) {
        StarLightDialogs.showRankDialog(this);
    }

    /**
     * The rank view gets -1 as its first argument. The summary cells are rebuilt from the
     * response's contribute object, which getContributionData zero-fills when absent. The current
     * tab is then redrawn so the pinned row matches the new data.
     */
    public final void onPersonalDataChanged(GetFanContributionRankDateResponse data) {
        binding.starRankView
                .bindRankData(
                        -1,
                        data.getActorInfo(),
                        viewModel.getArgs().isIsCurrentMonth(),
                        viewModel.getMonthRankId(),
                        viewModel.getSex());

        adapter.setData(viewModel.getContributionData(this, data.getContributeVO()));
        updateTabUi(binding.viewPager.getCurrentItem());
    }

    /**
     * Same steps as onPersonalDataChanged, applied to team header data. updateTabUi on tab 1 never
     * shows the pinned row.
     */
    public final void onTeamDataChanged(GetFanContributionRankDateResponse data) {
        binding.starRankView
                .bindRankData(
                        -1,
                        data.getActorInfo(),
                        viewModel.getArgs().isIsCurrentMonth(),
                        viewModel.getMonthRankId(),
                        viewModel.getSex());

        adapter.setData(viewModel.getContributionData(this, data.getContributeVO()));
        updateTabUi(binding.viewPager.getCurrentItem());
    }

    /**
     * Parses the Intent into the view model, then fetches user info and stores it in
     * UserInfoHolder. A failure leaves the holder as it was.
     */
    @Override
    public void initLoading() {
        super.initLoading();
        viewModel.initParams(getIntent());
        viewModel.getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            public void onSuccess3(UserInfo data) {
                UserInfoHolder.getInstance()
                        .updateUserInfo(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
}
