/*
 * Hosts two tabs, a voucher list and a resource list, in a ViewPager paired with a TabLayout.
 * setupTabs rebuilds the fragment list and a matching title list in the same order, installs a
 * TabFragmentAdapter over them, and attaches a TabLayoutMediator whose callback reads the titles
 * by tab position.
 */
package com.prinorex.fansjcc.activity.voucher;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dataeye.base.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.voucher.fragment.MyResourceFragment;
import com.prinorex.fansjcc.activity.voucher.fragment.MyVoucherFragment;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import com.prinorex.fansjcc.databinding.ActivityMyVoucherBinding;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends BaseActivity<ActivityMyVoucherBinding> {

    /**
     * Cleared and refilled by setupTabs; its order fixes the tab order and must match the titles
     * list.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 初始化 TabLayout
        setupTabs();
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        fragments.clear();
        titles.add(getString(R.string.Rb));
        MyVoucherFragment exchangeFragment = new MyVoucherFragment();
        fragments.add(exchangeFragment);
        titles.add(getString(R.string.Jb));
        MyResourceFragment resourceFragment = new MyResourceFragment();
        fragments.add(resourceFragment);
        TabFragmentAdapter adapter = new TabFragmentAdapter(this, TabFragmentAdapter.toProviders(fragments));
        binding.viewPager.setAdapter(adapter);
        // A mediator from an earlier setup is detached before a new one is attached to the same
        // ViewPager.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            binding.viewPager.setCurrentItem(-1);
        }
        // The two false flags are the mediator's autoRefresh and smoothScroll options. Tabs are
        // not rebuilt when the adapter changes, and selecting a tab jumps without animation.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false,
                (tab, position) -> configureTab(titles, tab, position));
        tabLayoutMediator.attach();
    }

    // 辅助方法：配置单个Tab
    private static void configureTab(List<String> titles, TabLayout.Tab tab, int position) {
        // A position past the end of titles falls back to the first title instead of throwing.
        if (position > titles.size() - 1) {
            tab.setText(titles.get(0));
        } else {
            String title = titles.get(position);
            tab.setText(title);
        }
    }

}
