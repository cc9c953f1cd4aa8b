/*
 * Shows the user's power generation records in two tabs backed by a ViewPager. Each tab is a
 * PGRecordFragment that receives its own int under "params". A tap on the content layout opens the
 * voucher screen.
 */
package com.prinorex.fansjcc.activity.electricity.record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dataeye.base.ui.BaseActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.electricity.record.fragment.PGRecordFragment;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import com.prinorex.fansjcc.databinding.ActivityPgRecordBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;

import java.util.ArrayList;
import java.util.List;

public class PGRecordActivity extends BaseActivity<ActivityPgRecordBinding> {
    /**
     * Cleared and refilled by initTabs, so repeated calls do not stack extra pages.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public TabLayoutMediator tabLayoutMediator;

    private void initTabs() {
        List<String> strings = new ArrayList<>();
        fragments.clear();

        strings.add(getString(R.string.cb));
        Fragment my_elc_exchanges = new PGRecordFragment();
        Bundle exchangesArgs = new Bundle();
        // The two fragments differ only by this argument, 3 here and 4 for the second tab; the
        // titles list is kept in the same order.
        exchangesArgs.putInt("params", 3);
        my_elc_exchanges.setArguments(exchangesArgs);
        fragments.add(my_elc_exchanges);

        strings.add(getString(R.string.db));
        Fragment my_elc_assistances = new PGRecordFragment();
        Bundle assistancesArgs = new Bundle();
        assistancesArgs.putInt("params", 4);
        my_elc_assistances.setArguments(assistancesArgs);
        fragments.add(my_elc_assistances);

        // The adapter takes the fragments in list order, so the tab positions match the titles
        // list.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this, TabFragmentAdapter.toProviders(fragments));
        binding.viewPager.setAdapter(tabFragmentAdapter);
        // 如果已经有旧的 Mediator，先解除绑定
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            binding.viewPager.setCurrentItem(-1);
        }

        // 创建并 attach 新的 TabLayoutMediator
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false,
                (tab, position) -> setTabTitle(strings, tab, position)
        );
        tabLayoutMediator.attach();
    }

    private static void setTabTitle(List<String> strings, TabLayout.Tab tab, int position) {
        // A position past the titles list falls back to the first title. For example, position 2
        // with two titles shows the cb string.
        if (position > strings.size() - 1) {
            tab.setText(strings.get(0));
        } else {
            tab.setText(strings.get(position));
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initTabs();
        binding.contentLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The activity is resolved from the clicked view rather than from this instance.
                Navigator.openMyVouchers(SDActivityUtils.getActivity(v));
            }
        });
    }
}
