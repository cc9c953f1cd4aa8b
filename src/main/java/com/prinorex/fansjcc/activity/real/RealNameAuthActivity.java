/*
 * Hosts the real-name authentication flow. It registers five pages in one frame container under
 * keys 0 to 4 and lets the view model switch between them. Both the title bar's back button and
 * the system back key call the view model's pageBack with this activity, so the view model decides
 * what going back means.
 */
package com.prinorex.fansjcc.activity.real;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.prinorex.fansjcc.databinding.ActivityRealNameAuthBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;

public class RealNameAuthActivity extends BaseVMActivity<ActivityRealNameAuthBinding, RealNameAuthViewModel> {

    @Override
    public void initListener() {
        super.initListener();
        binding.titleBar.setLeftOnClickListener(this::onLeftClick);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        SDStatusBarHelper.setStatusBarLightMode(this);
        // The fragments call changePage with these keys; the international page opens key 4 to
        // pick a country. The helper is stored on the view model so that pages using the same view
        // model can navigate through it.
        viewModel.fragmentHelper = new FragmentHelper.Builder()
                .containerId(binding.frameLayout.getId())
                .host(this)
                .addFragment(0, new RealNameAuthSelectFragment())
                .addFragment(1, new RealNameAuthMainLandFragment())
                .addFragment(2, new RealNameAuthGATFragment())
                .addFragment(3, new RealNameAuthInternationalFragment())
                .addFragment(4, new RealNameAuthSearchFragment())
                .build();
        // Starts on the selection page, key 0.
        viewModel.changePage(0);
    }


    public final void onLeftClick(View view) {
        viewModel.pageBack(RealNameAuthActivity.this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity except through pageBack.
        viewModel.pageBack(this);
    }

}
