/*
 * Hosts the phone binding flow as one screen whose pages are fragments that a FragmentHelper swaps
 * inside the frame layout. The "params" intent extra is parsed from JSON into the view model, and
 * its login and rebind flags decide which pages are registered and which one opens first. Page 2,
 * the code entry page, opens whenever the view model reports a sent code. The activity finishes
 * with result 111 when the view model asks it to close. Both the title bar's back button and the
 * system back key go to the page switcher.
 */
package com.prinorex.fansjcc.activity.bindphone;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.bindphone.fragment.BindAlterPhoneFragment;
import com.prinorex.fansjcc.activity.bindphone.fragment.BindCodeFragment;
import com.prinorex.fansjcc.activity.bindphone.fragment.BindPhoneFragment;
import com.prinorex.fansjcc.data.params.BindPhoneParams;
import com.prinorex.fansjcc.databinding.ActivityBindPhoneBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.livedata.FragmentHelper;

public class BindPhoneActivity extends
        BaseVMActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    /**
     * Built in initView, so the handlers that call switchTo or back need initView to have run
     * first.
     */
    public FragmentHelper pageSwitcher;

    @Override
    public void initListener() {
        super.initListener();
        // The two status observers ignore the Boolean they receive. Every emission, false or true,
        // switches to the code page.
        viewModel.phoneStatus.observe(this, this::onPhoneStatusChanged);
        viewModel.alterPhoneStatus.observe(this, this::onAlterPhoneStatusChanged);
        binding.titleBar.setLeftOnClickListener(this::onBackClicked);
        viewModel.closePage.observe(this, this::onClosePage);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        SDStatusBarHelper.setStatusBarLightMode(this);
        // Only the login flow gets the right-hand WeChat login action. The rebind and plain bind
        // flows keep the title bar without it.
        if (viewModel.bindPhoneParams != null && viewModel.bindPhoneParams.isLogin()) {
            binding.titleBar.setRightText(getString(R.string.wx_login));
            binding.titleBar.setRightTextColor(getColor(R.color.title_right_text));
            binding.titleBar.setRightOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    viewModel.wxLogin();
                }
            });
        }
        // 页面编号：0 换绑手机号，1 绑定手机号，2 输入验证码
        FragmentHelper.Builder builder = new FragmentHelper.Builder()
                .containerId(binding.frameLayout.getId())
                .host(this);
        // If bindPhoneParams is null, or neither flag is set, the final branch runs and the plain
        // bind flow is used. Page 2 is registered in all three branches, because the status
        // observers always switch to it.
        if (viewModel.bindPhoneParams != null && viewModel.bindPhoneParams.isLogin()) {
            pageSwitcher = builder
                    .addFragment(1, new BindPhoneFragment())
                    .addFragment(2, new BindCodeFragment())
                    .build();
            pageSwitcher.switchTo(1);// 验证码登录 首页
        } else if (viewModel.bindPhoneParams != null && viewModel.bindPhoneParams.isRebind()) {
            pageSwitcher = builder
                    .addFragment(0, new BindAlterPhoneFragment())
                    .addFragment(2, new BindCodeFragment())
                    .build();
            pageSwitcher.switchTo(0);// 重新绑定页面
        } else {
            pageSwitcher = builder
                    .addFragment(1, new BindPhoneFragment())
                    .addFragment(2, new BindCodeFragment())
                    .build();
            pageSwitcher.switchTo(1);// 绑定手机号
        }
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // Fills the field that initView and every request in the view model read. A missing extra
        // leaves it without params, and the null checks elsewhere then fall back to the plain bind
        // and non-rebind paths.
        viewModel.bindPhoneParams = new Gson().fromJson(getIntent().getStringExtra("params"), BindPhoneParams.class);
    }

    public final void onPhoneStatusChanged(Boolean pass) {
        pageSwitcher.switchTo(2);
    }

    public final void onAlterPhoneStatusChanged(Boolean pass) {
        pageSwitcher.switchTo(2);
    }

    public final void onBackClicked(View v) {
        pageSwitcher.back();
    }

    /**
     * Fed by the view model's closePage, which is set after a bind is confirmed or a login
     * completes. The activity reports result code 111 to its caller before finishing.
     */
    public final void onClosePage(Boolean close) {
        if (close) {
            setResult(111);
            finish();
        }
    }

    /**
     * Deliberately skips super, so the back key never finishes the activity directly. Leaving the
     * screen is up to the page switcher's back handling.
     */
    @Override
    public void onBackPressed() {
        pageSwitcher.back();
    }
}
