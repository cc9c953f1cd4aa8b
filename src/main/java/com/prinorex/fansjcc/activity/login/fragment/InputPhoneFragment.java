/*
 * Runs the phone-number step of the login flow. As the user types, the input is formatted, and
 * viewModel.phoneNumber (spaces removed) and areaCode are kept current. The next button is enabled
 * only for a valid number. Next requires the agreement box (imageView) to be ticked, either
 * directly or through a confirmation sheet, and then opens the picture check, whose success calls
 * pictureAuthSuccess(data, true). The WeChat button also requires the agreement, then sets a
 * PrivacyDialog as the login callback and requests login. prefillRevision updates re-apply the
 * saved area code and number.
 */
package com.prinorex.fansjcc.activity.login.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.TextBoldUtils;
import com.dataeye.design.widget.SDTextWatcher;
import com.prinorex.fansjcc.helper.WeChatLoginHandler;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.activity.login.LoginViewModel;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.countrypicker.AreaCodePicker;
import com.prinorex.fansjcc.countrypicker.PictureAuthHelper;
import com.prinorex.fansjcc.data.model.PictureAuthResponse;
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse;
import com.prinorex.fansjcc.databinding.FargmentLoginInputPhoneBinding;
import com.prinorex.fansjcc.wechat.PrivacyDialog;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.dialog2.DialogHelper;

import java.util.List;

public class InputPhoneFragment extends BaseVMFragment<FargmentLoginInputPhoneBinding, LoginViewModel> {
    /**
     * Created in registerEventBus and released and nulled in onDestroyView and onDestroy.
     * submitPhone calls it without a null check.
     */
    public PictureAuthHelper pictureAuthHelper;

    // Lets InputPhoneFragmentAgreeCallback reach the inherited binding
    public static ViewBinding bindingOf(InputPhoneFragment fragment) {
        return fragment.binding;
    }

    private void initCountryCodePicker() {
        // The picker fetches its list through the view model and reads the current code from it. A
        // selection is stored in areaCode, and the button state is refreshed.
        AreaCodePicker.init(this, binding.linearLayout, binding.textView2, new AreaCodePicker.AreaCodeCallback() {
            @Override
            public void onRequestPhoneCodes() {
                viewModel.getSmsPhoneCodeList();
            }

            @Override
            public void onAreaCodeSelected(@NonNull String areaCode) {
                viewModel.areaCode = areaCode;
                updateNextButtonState();
            }

            @NonNull
            @Override
            public LiveData<List<SmsPhoneCoderResponse>> getPhoneCodes() {
                return viewModel.phoneCodeList;
            }

            @NonNull
            @Override
            public String getCurrentAreaCode() {
                return viewModel.areaCode;
            }
        });
    }

    private void setAgreementSpan() {
        // The spans use fixed character offsets 6–12 and 12–18 of R.string.c8. If that text
        // changes, the offsets must follow it, and setSpan throws when an end passes the text
        // length.
        SpannableStringBuilder style = new SpannableStringBuilder(getText(R.string.c8));
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebLinks.openServicePage(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in colour n0 without an underline.
                ds.setColor(getContext().getColor(R.color.n0));
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebLinks.openPrivacyPolicyPage(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getColor(R.color.n0));
                ds.setUnderlineText(false);
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        binding.textView3.setText(style);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.textView3.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onNextClick(View view) {
        submitPhone();
    }

    private void toggleAgreement(View view) {
        // The selected state of imageView is the agreement flag read by submitPhone and
        // onLoginClick.
        binding.imageView.setSelected(!binding.imageView.isSelected());
    }

    private void clearPhoneInput(View view) {
        binding.editText.setText("");
    }

    private void onCloseClick(View view) {
        // Reopens login with the share token, then finishes the current activity.
        Navigator.openLoginWithShareToken(requireActivity(), viewModel.shareToken);
        requireActivity().finish();
    }

    private void onLoginClick(View view) {
        // With the box unticked, login waits for the sheet. Only that confirm path builds the
        // dialog with true, so only it sets loginStatus. A direct tap passes false.
        if (!binding.imageView.isSelected()) {
            DialogHelper.showAgreementSheet(requireActivity(), new InputPhoneFragmentAgreeCallback(this));
            return;
        }
        WeChatLoginHandler.getInstance().setLoginCallback(buildLoginDialog(false));
        WeChatLoginHandler.getInstance().requestLogin();
    }

    private void showPhoneKeyboard() {
        binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
    }


    private void requestPhoneFocus() {
        // Posting with delay 0 runs the focus and keyboard call after the current main-thread
        // work, once the view is in place.
        binding.editText.postDelayed(this::showPhoneKeyboard, 0);
    }

    private void submitPhone() {
        // The number is saved before validation, so the view model holds it even when it is
        // rejected. Validation checks the displayed text, spaces included.
        savePhoneNumber();
        if (!viewModel.isValidPhone(binding.editText.getText().toString())) {
            ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.d8));
            return;
        }
        if (!binding.imageView.isSelected()) {
            // Confirming ticks the box and goes straight to the picture check. Cancelling leaves
            // the box unticked and does nothing.
            DialogHelper.showAgreementSheet(requireActivity(), new DialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    binding.imageView.setSelected(true);
                    pictureAuthHelper.show();
                }

                @Override
                public void onCancel(Dialog dialog) {
                }
            });
            return;
        }
        pictureAuthHelper.show();
    }

    private void savePhoneNumber() {
        // Removes the spaces the formatter inserts, e.g. "123 4567 8901" becomes "12345678901".
        viewModel.phoneNumber = binding.editText.getText().toString().replace(" ", "");
    }

    private void updateNextButtonState() {
        // The clear icon (imageView2) is shown only for non-empty text. The next button
        // (sDTextView) follows isValidPhone.
        if (TextUtils.isEmpty(binding.editText.getText().toString())) {
            binding.imageView2.setVisibility(View.GONE);
        } else {
            binding.imageView2.setVisibility(View.VISIBLE);
        }
        binding.sDTextView.setEnabled(viewModel.isValidPhone(binding.editText.getText().toString()));
    }


    @Override
    public void initView(View view) {
        // restoreSavedInput runs before updateNextButtonState so the button reflects the restored
        // number. The focus request is posted and runs after initView returns.
        updateLoginModeViews();
        TextBoldUtils.setTextBold(binding.editText, 1);
        binding.sDTextView.setOnClickListener(this::onNextClick);
        binding.imageView.setOnClickListener(this::toggleAgreement);
        binding.imageView2.setOnClickListener(this::clearPhoneInput);
        binding.constraintLayout.setOnClickListener(this::onCloseClick);
        binding.constraintLayout2.setOnClickListener(this::onLoginClick);
        requestPhoneFocus();
        setAgreementSpan();
        initCountryCodePicker();
        restoreSavedInput();
        updateNextButtonState();
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        pictureAuthHelper = PictureAuthHelper.create(requireActivity());
        pictureAuthHelper.setCallback(new PictureAuthHelper.PictureAuthCallback() {
            @Override
            public void onSuccess(PictureAuthResponse data) {
                viewModel.pictureAuthSuccess(data, true);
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

    public final void restoreSavedInput() {
        if (!TextUtils.isEmpty(viewModel.areaCode)) {
            AreaCodePicker.bindAreaCode(binding.textView2, viewModel.areaCode);
        }
        if (!TextUtils.isEmpty(viewModel.phoneNumber)) {
            StringBuilder formattedPhone = TextFormatUtils.toFormattedBuilder(viewModel.phoneNumber);
            // setText fires the text watcher added in initListener, which formats the text and
            // writes phoneNumber back. The cursor is then moved to the end.
            binding.editText.setText(formattedPhone);
            binding.editText.setSelection(binding.editText.length());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Uses the view lifecycle owner, so the observer is removed together with the view.
        viewModel.prefillRevision.observe(getViewLifecycleOwner(), this::onPrefillRevisionChanged);
        binding.editText.addTextChangedListener(new SDTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                SDTextWatcher.super.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                SDTextWatcher.super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                // phoneNumber is read back from the field after formatting, with spaces stripped,
                // so it matches what is displayed.
                TextFormatUtils.formatPhoneInput(binding.editText, s, start, before, count);
                viewModel.phoneNumber = binding.editText.getText().toString().replace(" ", "");
                updateNextButtonState();
            }
        });
    }

    public final void hideDialog() {
        // Dropping the handler's callbacks keeps a pending WeChat result from reaching a
        // PrivacyDialog whose fragment is gone.
        WeChatLoginHandler.getInstance().clearCallbacks();
    }

    public final PrivacyDialog buildLoginDialog(boolean triggerPayCallback) {
        PrivacyDialog dialog = new PrivacyDialog(requireActivity(), new LoginManager.LoginCallback() {
            @Override
            public void onComplete() {
                // A login that finishes after the fragment is detached, or after its view is gone,
                // changes nothing.
                if (!isAdded() || getView() == null) {
                    return;
                }
                if (triggerPayCallback) {
                    viewModel.loginStatus.setValue(Boolean.TRUE);
                }
            }
        });
        dialog.setShareToken(viewModel.shareToken);
        return dialog;
    }

    public final void onPrefillRevisionChanged(Integer revision) {
        // A null revision or one of zero or below is ignored. A positive one re-applies the saved
        // area code and number and refreshes the button.
        if (revision == null || revision <= 0) {
            return;
        }
        restoreSavedInput();
        updateNextButtonState();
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
        hideDialog();
        if (pictureAuthHelper != null) {
            pictureAuthHelper.release();
            pictureAuthHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Both teardown callbacks clear the login callbacks and release the helper. Nulling it
        // makes the second release a no-op.
        hideDialog();
        if (pictureAuthHelper != null) {
            pictureAuthHelper.release();
            pictureAuthHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the phone field is focused and the keyboard
            // is opened.
            requestPhoneFocus();
        }
    }

    public final void updateLoginModeViews() {
        // Both images are hidden first, then at most one is shown: value 2 shows imageView4, value
        // 3 shows imageView6, and any other value shows neither.
        binding.imageView6.setVisibility(View.GONE);
        binding.imageView4.setVisibility(View.GONE);
        if (UserSpManager.getInstance().getIntValue()==2) {
            binding.imageView4.setVisibility(View.VISIBLE);
        } else if (UserSpManager.getInstance().getIntValue()==3) {
            binding.imageView6.setVisibility(View.VISIBLE);
        }
    }
}
