/*
 * Handles entry of the verification code sent to viewModel.phoneNumber, sharing BindPhoneViewModel
 * with the phone-entry fragment. When mSendCodeSuccessStatus turns true while the fragment is
 * visible, it clears the input, shows the masked number and starts a countdown on binding.d. A
 * completed code goes to verifyCodeLogin or verifyCode, but only while the fragment is added,
 * visible and the last send succeeded. Once the countdown is not running, tapping binding.d opens
 * the picture-auth dialog, whose success calls pictureAuthSuccess with false.
 */
package com.prinorex.fansjcc.activity.bindphone.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.SDPasswordEditText;
import com.prinorex.fansjcc.state.CodeStatus;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.bindphone.BindPhoneViewModel;
import com.prinorex.fansjcc.countrypicker.PictureAuthHelper;
import com.prinorex.fansjcc.data.model.PictureAuthResponse;
import com.prinorex.fansjcc.databinding.FargmentBindInputCodeBinding;
import com.prinorex.fansjcc.toast.CountDownHelper;
import com.prinorex.fansjcc.toast.TextFormatUtils;

public class BindCodeFragment extends BaseVMFragment<FargmentBindInputCodeBinding, BindPhoneViewModel> {

    /**
     * Replaced on every startCountDown after the previous timer is cancelled; destroyed only in
     * onDestroy.
     */
    public CountDownHelper countDownTimer;
    public PictureAuthHelper pictureAuthDialog;


    @Override
    public void initListener() {
        super.initListener();
        viewModel.mSendCodeSuccessStatus.observe(requireActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Hidden instances ignore the event, and onHiddenChanged restarts the countdown
                // when the fragment is shown.
                if (Boolean.TRUE.equals(success) && !isHidden()) {
                    clearCodeInput();
                    updatePhoneHint();
                    startCountDown();
                }
            }
        });
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        clearCodeInput();
        binding.c.setOnPasswordListener(new SDPasswordEditText.OnPasswordListener() {
            @Override
            public void onChange(String code) {
                SDPasswordEditText.OnPasswordListener.super.onChange(code);
            }

            @Override
            public void onCompleted() {
                // A code completed while hidden, detached or before a successful send is wiped
                // instead of submitted.
                if (!isPageVisibleAndSent()) {
                    clearCodeInput();
                    return;
                }
                // Login-style verification is used only when bindPhoneParams exists and isLogin is
                // true. A null bindPhoneParams falls through to verifyCode.
                if(viewModel.bindPhoneParams != null && viewModel.bindPhoneParams.isLogin()){
                    viewModel.verifyCodeLogin(viewModel.phoneNumber, binding.c.getText().toString(), viewModel.bindPhoneParams.getData());
                }else {
                    viewModel.verifyCode(requireActivity(), viewModel.phoneNumber, binding.c.getText().toString());
                }
            }
        });
        binding.d.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        pictureAuthDialog = PictureAuthHelper.create(requireActivity());
        pictureAuthDialog.setCallback(new PictureAuthHelper.PictureAuthCallback() {

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onSuccess(PictureAuthResponse result) {
                viewModel.pictureAuthSuccess(result, false);
            }

            @Override
            public void onDismiss(String error) {
            }
        });
    }

    public final boolean isCodeExpired() {
        CodeStatus status = viewModel.codeStatus.getValue();
        // A missing status counts as expired, so the button opens picture auth before any
        // countdown has been started.
        return status == null || !status.isCountingDown();
    }

    private void onConfirmClick(View view) {
        // While the countdown runs, taps are ignored.
        if (isCodeExpired()) {
            pictureAuthDialog.show();
        }
    }

    public final boolean isPageVisibleAndSent() {
        return isAdded() && !isHidden() && Boolean.TRUE.equals(viewModel.mSendCodeSuccessStatus.getValue());
    }

    public final void clearCodeInput() {
        // Returns early when the binding is null.
        if (binding == null) {
            return;
        }
        binding.c.setText("");
        // Autofill hints exist from API 26 (O), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.c.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
    }

    private void focusCodeInput() {
        binding.c.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.c, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void startCountDown() {
        // Cancelling first stops an earlier timer from also writing to binding.d.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        viewModel.markSendCodeCountingDown();
        countDownTimer = new CountDownHelper(new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms shows 59. Ticks under 1000 ms give 0 and
                // are skipped, leaving the previous text until onFinish.
                int sec = (int) (millisUntilFinished / 1000);
                if (sec > 0) {
                    // Timer callbacks can arrive after the fragment is detached, when getString
                    // and the binding cannot be used.
                    if (!isAdded()) {
                        return;
                    }
                    binding.d.setText(
                            String.format(getString(R.string.Z7), "" + sec)
                    );
                }
            }

            @Override
            public void onFinish() {
                if (!isAdded()) {
                    return;
                }
                binding.d.setText(R.string.b8);
                // The view model is notified after the text is reset, which lets isCodeExpired
                // report true again.
                viewModel.codeCountDownFinish();
            }
        });
        countDownTimer.start();
    }

    public final void updatePhoneHint() {
        // The stored digits are formatted first and then masked, and the result fills the
        // R.string.a8 template.
        binding.b.setText(
                String.format(getString(R.string.a8),
                        TextFormatUtils.maskPhone(TextFormatUtils.toFormattedBuilder(viewModel.phoneNumber).toString(), true))
        );
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pictureAuthDialog != null) {
            pictureAuthDialog.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The input is cleared on both hide and show. On show, a fresh countdown starts if the
        // last send succeeded, and focus waits 300 ms.
        if (hidden) {
            clearCodeInput();
        } else {
            clearCodeInput();
            updatePhoneHint();
            if (Boolean.TRUE.equals(viewModel.mSendCodeSuccessStatus.getValue())) {
                startCountDown();
            }
            binding.c.postDelayed(this::focusCodeInput, 300);
        }
    }

    @Override
    public void onDestroyView() {
        // Only the dialog is released here; the timer outlives the view until onDestroy.
        if (pictureAuthDialog != null) {
            pictureAuthDialog.release();
            pictureAuthDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            // destroy is used rather than cancel, since the fragment is going away for good.
            countDownTimer.destroy();
        }
        if (pictureAuthDialog != null) {
            pictureAuthDialog.release();
            pictureAuthDialog = null;
        }
        super.onDestroy();
    }
}
