/*
 * Hosts the star light section: a tab layout over a FragmentHelper container, with the honor
 * fragment registered under key 0. After layout it reports the combined status-bar spacer and tab
 * heights to the shared StarLightViewModel. It sets a light status bar, and initData shows the
 * clear-star-light popup.
 */
package com.prinorex.fansjcc.activity.main.fragment;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightHonorFragment;
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightViewModel;
import com.prinorex.fansjcc.databinding.FragmentMainStarLightBinding;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.livedata.FragmentHelper;

public class MainStarLightFragment extends BaseVMFragment<FragmentMainStarLightBinding, StarLightViewModel> {

    public FragmentHelper tabNavigator;

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    private void adjustTabHeight() {
        int statusBarHeight = binding.statusBarSpace.getHeight();
        int tabHeight = binding.starLightTabLayout.getHeight();
        viewModel.setTabHeight((statusBarHeight + tabHeight));
    }

    @Override
    public void initView(View view) {
        tabNavigator = new FragmentHelper.Builder()
                .containerId(binding.frameContainer.getId())
                .host(this)
                .addFragment(0, new StarLightHonorFragment())
                .build();

        // Heights are zero before the first layout pass, so the measurement is posted to run after
        // the tab layout has been laid out.
        binding.starLightTabLayout.post(() -> adjustTabHeight());

        // 监听 Tabs 选中事件以切换显示
        binding.starLightTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tabNavigator.switchTo(0);
                } else if (tab.getPosition() == 1) {
                    tabNavigator.switchTo(1);
                } else if (tab.getPosition() == 2) {
                    tabNavigator.switchTo(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This screen uses the light status bar mode, unlike the home feed's dark mode. It is set
        // once in initView, not each time the screen is shown.
        SDStatusBarHelper.setStatusBarLightMode(requireActivity());
        // 初始加载第一个 Fragment
        tabNavigator.switchTo(0);
    }

    @Override
    public void initData() {
        super.initData();

        StarLightDialogs.showClearStarLightPopup(requireActivity(),true);
    }
}
