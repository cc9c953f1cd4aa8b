/*
 * Hosts the firework ranking screen, with a personal tab and a team tab in a ViewPager. It shares
 * FireWorkRankViewModel with the tab fragments. The short-drama header is filled from the
 * getTopData LiveData. A row showing the user's own rank is driven by getPersonalData and by the
 * tab on screen. That row is recomputed when a tab is selected, when a tab title is bound, at the
 * end of initTabs and on each personal-data change.
 */
package com.prinorex.fansjcc.activity.spingacts.rank;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dataeye.base.ui.BaseVMActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.DetailsCountResponse;
import com.prinorex.fansjcc.data.response.FireWorkPersonalRankResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityFireWorkRankBinding;
import com.prinorex.fansjcc.contribute.FragmentListAdapter;
import com.prinorex.fansjcc.session.UserInfoHolder;

import java.util.ArrayList;
import java.util.List;

public class FireWorkRankActivity extends BaseVMActivity<ActivityFireWorkRankBinding, FireWorkRankViewModel> {

    // Only the personal tab shows the current user's own rank
    private void updateMyRankView(int page) {
        // This is null until a personal refresh has succeeded, and also when the latest response
        // was null or has no own rank.
        FireWorkPersonalRankResponse.FireWorkUser myRank = viewModel.getPersonalData != null && viewModel.getPersonalData.getValue() != null ? viewModel.getPersonalData.getValue().getMyRank() : null;
        if (page == 0) {
            // The row is hidden first and shown again only for a positive rank, so a rank of 0
            // leaves the personal tab with no row.
            binding.myDataView.bindUser(null);
            if (myRank != null && myRank.getRank() > 0) {
                binding.myDataView.bindUser(myRank);
            }
        } else if (page == 1) {
            // The team tab always hides the row; any other page index leaves it as it was.
            binding.myDataView.bindUser(null);
        }
    }

    public final List<Fragment> fragments = new ArrayList<>();

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.fire_work_personal_rank));
        titles.add(getString(R.string.fire_work_team_rank));
        // Clearing the list stops a second initTabs call from adding duplicate fragments to the
        // adapter.
        fragments.clear();
        fragments.add(new PersonalFireWorkFragment());
        fragments.add(new TeamFireWorkFragment());
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                updateMyRankView(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The mediator calls bindTabTitle for position 0 and then position 1, so the row is hidden
        // after attach. The call to updateMyRankView(0) below then restores it for the first tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false, (tab, position) -> bindTabTitle(titles, tab, position))
                .attach();

        updateMyRankView(0);
    }

    private void bindTabTitle(List<String> titles, TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
        updateMyRankView(position);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getTopData.observe(this, response -> showTopData(response));
        viewModel.getPersonalData.observe(this, response -> onPersonalDataChanged(response));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initTabs();
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // The intent parameters must be parsed before anything reads args. Both the header binding
        // and every rank request use the playlet id.
        viewModel.initParams(getIntent());

        viewModel.getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            public void onFailed(int failCode, String failDesc) {
            }

            @Override
            public void onSuccess3(UserInfo response) {
                // A successful fetch refreshes the shared user holder; a failure is ignored.
                UserInfoHolder.getInstance().updateUserInfo(response);
            }
        });
    }

    public final void showTopData(DetailsCountResponse response) {
        binding.shortDramaView.bindData(viewModel.getArgs().getPlayletId(), response);
    }

    /**
     * The response argument is not used. updateMyRankView reads the LiveData value and uses the
     * current page, so the row matches the tab on screen.
     */
    public final void onPersonalDataChanged(FireWorkPersonalRankResponse response) {
        int currentItem = binding.viewPager.getCurrentItem();
        updateMyRankView(currentItem);
    }
}
