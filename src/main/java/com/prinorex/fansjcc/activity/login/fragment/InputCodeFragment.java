/*
 * Runs the verification-code step of the login flow on the LoginViewModel, which it shares with
 * the phone step. A TRUE send status that arrives while the fragment is visible clears the code
 * box, shows the masked phone number and starts a countdown on textView2. Tapping textView2 while
 * no countdown is running opens the picture check, and its success goes to
 * pictureAuthSuccess(data, false). A completed code goes to authVerify only while the send status
 * is TRUE and the fragment is visible.
 */
package com.prinorex.fansjcc.activity.login.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.SDPasswordEditText;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.login.LoginViewModel;
import com.prinorex.fansjcc.countrypicker.PictureAuthHelper;
import com.prinorex.fansjcc.data.model.PictureAuthResponse;
import com.prinorex.fansjcc.databinding.FargmentLoginInputCodeBinding;
import com.prinorex.fansjcc.toast.CountDownHelper;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.prinorex.fansjcc.state.CodeStatus;

public class InputCodeFragment extends BaseVMFragment<FargmentLoginInputCodeBinding, LoginViewModel> {

    /**
     * Each startCountDown replaces this timer after cancelling the previous one, and onDestroy
     * releases it.
     */
    public CountDownHelper countDownTimer;
    /**
     * Created in registerEventBus and released and nulled when the view or the fragment is
     * destroyed. onResendClick calls it without a null check.
     */
    public PictureAuthHelper pictureAuthHelper;

    /**
     * True when there is no status yet or the status is not counting down, so a tap before any
     * send still opens the picture check.
     */
    private boolean isCodeInvalid() {
        CodeStatus codeStatus = viewModel.codeStatus.getValue();
        return codeStatus == null || !codeStatus.isCountingDown();
    }

    /**
     * A null or FALSE send status rejects, as does a detached or hidden fragment.
     */
    private boolean isSendCodeSucceededVisible() {
        return isAdded() && !isHidden()
                && Boolean.TRUE.equals(viewModel.mSendCodeSuccessStatus.getValue());
    }

    private void clearCodeInput() {
        // Returns without effect while no binding exists.
        if (binding == null) {
            return;
        }
        binding.passwordEditText.setText("");
        // On API 26 and later, marks the field as not important for autofill so the system does
        // not fill the code box.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.passwordEditText.setImportantForAutofill(
                    android.view.View.IMPORTANT_FOR_AUTOFILL_NO);
        }
    }

    private void onResendClick(View view) {
        // Taps made during the countdown are ignored.
        if (isCodeInvalid()) {
            pictureAuthHelper.show();
        }
    }

    private void showCodeKeyboard() {
        binding.passwordEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.passwordEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void startCountDown() {
        // Cancelling first keeps a second timer from writing to textView2 at the same time. The
        // view model is marked as counting down before the timer starts, so isCodeInvalid already
        // returns false on the first tick.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        viewModel.markSendCodeCountingDown();
        countDownTimer = new CountDownHelper(new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59999 ms gives 59, and anything under 1000 ms gives
                // 0. In that case the label is left for onFinish to set.
                int seconds = (int) (millisUntilFinished / 1000);
                if (seconds > 0) {
                    // Timer callbacks can arrive after the fragment is detached, and getString
                    // would then fail, so they stop here.
                    if (!isAdded()) return;
                    binding.textView2.setText(String.format(getString(R.string.Z7), seconds + ""));
                }
            }

            @Override
            public void onFinish() {
                if (!isAdded()) return;
                binding.textView2.setText(R.string.b8);
                viewModel.codeCountDownFinish();
            }
        });
        countDownTimer.start();
    }

    private void refreshPhoneHint() {
        // The stored digits are formatted, then masked, then put into the R.string.a8 template.
        binding.textView.setText(String.format(getString(R.string.a8),
                TextFormatUtils.maskPhone(TextFormatUtils.toFormattedBuilder(viewModel.phoneNumber).toString(), true)));
    }


    @Override
    public void initView(View view) {
        clearCodeInput();
        binding.passwordEditText.setOnPasswordListener(new SDPasswordEditText.OnPasswordListener() {
            @Override
            public void onChange(String password) {
                SDPasswordEditText.OnPasswordListener.super.onChange(password);
            }

            @Override
            public void onCompleted() {
                // A code completed while sending has not succeeded, or while hidden, is wiped
                // instead of being verified.
                if(!isSendCodeSucceededVisible()){
                    clearCodeInput();
                    return;
                }
                viewModel.authVerify(requireActivity(), viewModel.phoneNumber, binding.passwordEditText.getText().toString());
            }
        });
        binding.textView2.setOnClickListener(this::onResendClick);
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // The false flag passed on success tells this step apart from InputPhoneFragment, which
        // passes true.
        pictureAuthHelper = PictureAuthHelper.create(requireActivity());
        pictureAuthHelper.setCallback(new PictureAuthHelper.PictureAuthCallback() {
            @Override
            public void onSuccess(PictureAuthResponse data) {
                viewModel.pictureAuthSuccess(data, false);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onDismiss(String message) {
            }
        });
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity is the lifecycle owner, so this observer outlives the view. That is why it
        // checks isHidden itself.
        viewModel.mSendCodeSuccessStatus.observe(requireActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Null, FALSE and hidden-time emissions are ignored. onHiddenChanged starts the
                // countdown when the fragment is shown later.
                if (!Boolean.TRUE.equals(success) || isHidden()) {
                    return;
                }
                clearCodeInput();
                refreshPhoneHint();
                startCountDown();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (pictureAuthHelper != null) {
            pictureAuthHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.release();
        }
        if (pictureAuthHelper != null) {
            // Nulling the field after release lets the later null checks skip a second release.
            pictureAuthHelper.release();
            pictureAuthHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (pictureAuthHelper != null) {
            pictureAuthHelper.release();
            pictureAuthHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both branches clear the code so an old code never shows on return. Showing also
        // refreshes the hint and, if the last send succeeded, starts a new timer. The keyboard
        // opens after a 300 ms delay.
        if (hidden) {
            clearCodeInput();
        } else {
            clearCodeInput();
            refreshPhoneHint();
            if (Boolean.TRUE.equals(viewModel.mSendCodeSuccessStatus.getValue())) {
                startCountDown();
            }
            binding.passwordEditText.postDelayed(this::showCodeKeyboard, 300);
        }
    }
}
