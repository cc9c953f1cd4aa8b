/*
 * Collects and validates a phone number in binding.g, then gates submission behind the selected
 * state of binding.e and a picture-auth dialog. Each text edit reformats the input, stores the
 * space-free digits in viewModel.phoneNumber and refreshes the clear and next buttons. Pressing
 * next shows a toast for an invalid number, or the agreement sheet when binding.e is not selected,
 * and otherwise opens the picture-auth dialog. A successful picture auth goes to
 * viewModel.pictureAuthSuccess with true. The dialog helper is created in registerEventBus and
 * released on view or fragment destruction.
 */
package com.prinorex.fansjcc.activity.bindphone.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.SDTextWatcher;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.RApplication;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.activity.bindphone.BindPhoneViewModel;
import com.prinorex.fansjcc.countrypicker.AreaCodePicker;
import com.prinorex.fansjcc.countrypicker.PictureAuthHelper;
import com.prinorex.fansjcc.data.model.PictureAuthResponse;
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse;
import com.prinorex.fansjcc.databinding.FargmentBindAlterPhoneBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.callback.DialogCallback;

import java.util.List;

public class BindAlterPhoneFragment extends BaseVMFragment<FargmentBindAlterPhoneBinding, BindPhoneViewModel> {

    /**
     * Created in registerEventBus and set to null once released, so the null checks in
     * onDestroyView and onDestroy keep release from running twice.
     */
    public PictureAuthHelper pictureAuthDialog;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.g.addTextChangedListener(new SDTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                // formatPhoneInput may rewrite the text, so the value is read back from binding.g
                // afterwards rather than taken from s.
                TextFormatUtils.formatPhoneInput(binding.g, s, start, before, count);
                // Spaces are stripped, so text "138 0013" is stored as "1380013". BindCodeFragment
                // reads this same field, so both fragments rely on sharing one BindPhoneViewModel.
                viewModel.phoneNumber = binding.g.getText().toString().replace(" ", "");
                updateButtonStates();
            }
        });
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        binding.f.setOnClickListener(this::onNextClick);
        binding.e.setOnClickListener(this::onToggleAgreement);
        binding.h.setOnClickListener(this::onClearClick);
        // The keyboard request is posted so it runs after initView returns. updateButtonStates
        // then sets the initial clear-button visibility and next-button state for the current
        // text.
        postShowKeyboard();
        setupAgreementText();
        updateButtonStates();
        initAreaCodePicker();
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // Passing true to pictureAuthSuccess marks the call as coming from this fragment;
        // BindCodeFragment passes false for the same callback.
        pictureAuthDialog = PictureAuthHelper.create(requireActivity());
        pictureAuthDialog.setCallback(new PictureAuthHelper.PictureAuthCallback() {

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onSuccess(PictureAuthResponse result) {
                viewModel.pictureAuthSuccess(result, true);
            }

            @Override
            public void onDismiss(String error) {
            }
        });
    }

    public final void initAreaCodePicker() {
        // The picker reads the code list and current code from the view model, asks the view model
        // to load the list on demand, and writes the chosen code back.
        AreaCodePicker.init(this, binding.k, binding.j,
                new AreaCodePicker.AreaCodeCallback() {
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

                    @Override
                    public void onAreaCodeSelected(@NonNull String areaCode) {
                        viewModel.areaCode = areaCode;
                        // Button states are refreshed because the area code has just changed.
                        updateButtonStates();
                    }

                    @Override
                    public void onRequestPhoneCodes() {
                        viewModel.getSmsPhoneCodeList();
                    }
                });
    }

    private void onToggleAgreement(View view) {
        binding.e.setSelected(!binding.e.isSelected());
    }

    private void onClearClick(View view) {
        // setText fires the text watcher, which sets viewModel.phoneNumber to "" and hides the
        // clear button.
        binding.g.setText("");
    }

    private void onNextClick(View view) {
        submitPhone();
    }

    public final void submitPhone() {
        // The number is re-synced right before validation so the view model matches the field even
        // if no edit event arrived since the last change.
        syncPhoneNumber();
        // Validation runs on the displayed text, spaces included, which is the same check that
        // enables the next button.
        if (!viewModel.isValidPhone(binding.g.getText().toString())) {
            ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.d8));
            return;
        }
        // When unselected, the agreement sheet's confirm selects binding.e and goes straight on to
        // picture auth. Cancel leaves the state unchanged, so the user must press next again.
        if (!binding.e.isSelected()) {
            DialogHelper.showAgreementSheet(requireActivity(), new DialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    binding.e.setSelected(true);
                    pictureAuthDialog.show();
                }

                @Override
                public void onCancel(Dialog dialog) {
                }
            });
            return;
        }
        pictureAuthDialog.show();
    }

    public final void syncPhoneNumber() {
        viewModel.phoneNumber = binding.g.getText().toString().replace(" ", "");
    }

    public final void updateButtonStates() {
        // The clear button is shown only while the field holds at least one character.
        if (TextUtils.isEmpty(binding.g.getText().toString())) {
            binding.h.setVisibility(View.GONE);
        } else {
            binding.h.setVisibility(View.VISIBLE);
        }
        // The next button follows isValidPhone on the raw text, so it is enabled only for numbers
        // that submitPhone would accept.
        binding.f.setEnabled(viewModel.isValidPhone(binding.g.getText().toString()));
    }

    private void setupAgreementText() {
        // The spans cover characters 6–11 and 12–17 of the R.string.c8 text. setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 18 characters.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getText(R.string.c8));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinks.openServicePage(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The default link drawing runs first, then its color and underline are
                // overridden.
                super.updateDrawState(ds);
                ds.setColor(getContext().getColor(R.color.n0));
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebLinks.openPrivacyPolicyPage(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getColor(R.color.n0));
                ds.setUnderlineText(false);
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.d.setText(ssb);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        binding.d.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void postShowKeyboard() {
        // A zero delay still defers focusPhoneInput to a later pass of the view's message queue
        // instead of running it inline.
        binding.g.postDelayed(this::focusPhoneInput, 0);
    }

    public final void focusPhoneInput() {
        binding.g.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.g, InputMethodManager.SHOW_IMPLICIT);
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
        // The keyboard is reopened each time the fragment becomes visible again.
        if (!hidden) {
            postShowKeyboard();
        }
    }

    @Override
    public void onDestroyView() {
        // The helper is released with the view, so pictureAuthDialog is null until
        // registerEventBus creates a new one.
        if (pictureAuthDialog != null) {
            pictureAuthDialog.release();
            pictureAuthDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This release runs only if onDestroyView did not already null the field.
        if (pictureAuthDialog != null) {
            pictureAuthDialog.release();
            pictureAuthDialog = null;
        }
        super.onDestroy();
    }
}
