/*
 * Hosts the discovery home screen: when the view is set up, it builds a fragment helper that puts
 * the single info fragment into the container layout. It then switches the status bar to light
 * mode and shows that fragment at index 0. It returns true from isSharedViewModel. Its listener,
 * hidden and resume hooks only call through to the base class.
 */
package com.prinorex.fansjcc.activity.main.fragment.find;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.prinorex.fansjcc.databinding.FragmentMainFindBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;

/**
 * 发现首页容器。
 */
public class MainFindFragment extends BaseVMFragment<FragmentMainFindBinding, MainFindVM> {

    public MainFindInfoFragment infoFragment = new MainFindInfoFragment();
    public FragmentHelper tabHelper;

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView(View parentView) {
        tabHelper = new FragmentHelper.Builder()
                .containerId(binding.containerLayout.getId())
                .host(this)
                .addFragment(0, infoFragment)
                .build();
        SDStatusBarHelper.setStatusBarLightMode(requireActivity());
        tabHelper.switchTo(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
