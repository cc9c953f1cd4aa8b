package com.prinorex.fansjcc.activity.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.prinorex.fansjcc.activity.login.fragment.InputCodeFragment;
import com.prinorex.fansjcc.activity.login.fragment.InputPhoneFragment;
import com.prinorex.fansjcc.databinding.ActivityContainerBinding;
import com.prinorex.fansjcc.livedata.FragmentHelper;

/**
 * SMS login: page 0 takes the phone number, page 1 the code. Opened by every login entry with the
 * optional extras extra_prefill_phone, extra_prefill_dial_code and extra_share_token.
 */
public class LoginActivity extends BaseVMActivity<ActivityContainerBinding, LoginViewModel> {

    public FragmentHelper pageSwitcher;

    @Override
    public void initLoading() {
        super.initLoading();
        // The pages read the view model in their initView, so the prefill is applied first.
        applyPrefill(getIntent());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        pageSwitcher = new FragmentHelper.Builder()
                .containerId(binding.container.getId())
                .host(this)
                .addFragment(0, new InputPhoneFragment())
                .addFragment(1, new InputCodeFragment())
                .build();
        pageSwitcher.switchTo(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.phoneStatus.observe(this, this::onPhoneStatusChanged);
        viewModel.loginStatus.observe(this, this::onLoginStatusChanged);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        applyPrefill(intent);
        pageSwitcher.switchTo(0);
    }

    public final void applyPrefill(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        viewModel.applyPrefill(intent.getStringExtra("extra_prefill_phone"),
                intent.getStringExtra("extra_prefill_dial_code"),
                intent.getStringExtra("extra_share_token"));
    }

    public final void onPhoneStatusChanged(Boolean sent) {
        if (Boolean.TRUE.equals(sent)) {
            pageSwitcher.switchTo(1);
        }
    }

    public final void onLoginStatusChanged(Boolean loggedIn) {
        if (Boolean.TRUE.equals(loggedIn)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The code page steps back to the phone page; the phone page closes login.
        pageSwitcher.back();
    }
}
