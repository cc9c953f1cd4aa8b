/*
 * Runs a phone-binding screen backed by a shared view model. Each edit to h is reformatted, stored
 * without spaces in viewModel.phoneNumber, and used to show or hide i and enable g. Pressing g
 * re-syncs the number and shows a toast for invalid input. It also requires f to be selected,
 * offering an agreement sheet that selects it, before opening the picture check. A successful
 * check passes its response to the view model. The picture-check helper is created in
 * registerEventBus, so submitting assumes that ran first, and it is released when the view or
 * fragment is destroyed.
 */
package com.prinorex.fansjcc.activity.bindphone.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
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
import com.prinorex.fansjcc.activity.bindphone.BindPhoneViewModel;
import com.prinorex.fansjcc.callback.DialogCallback;
import com.prinorex.fansjcc.countrypicker.AreaCodePicker;
import com.prinorex.fansjcc.countrypicker.PictureAuthHelper;
import com.prinorex.fansjcc.data.model.PictureAuthResponse;
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse;
import com.prinorex.fansjcc.databinding.FargmentBindPhoneBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/**
 * 手机号绑定页
 *
 * <p>负责手机号输入验证、用户协议确认；提交后触发图片人机验证。
 */
public class BindPhoneFragment extends BaseVMFragment<FargmentBindPhoneBinding, BindPhoneViewModel> {

    /**
     * Created in registerEventBus and nulled on teardown; the null checks in the lifecycle methods
     * depend on that reset.
     */
    public PictureAuthHelper pictureAuthHelper;


    /** 初始化区号选择器 */
    private void initAreaCodePicker() {
        // The picker keeps no area-code state of its own: list requests, the code list and the
        // selected code all go through the view model's getSmsPhoneCodeList, phoneCodeList and
        // areaCode.
        AreaCodePicker.init(this, binding.m, binding.l, new AreaCodePicker.AreaCodeCallback() {
            @Override
            public void onRequestPhoneCodes() {
                viewModel.getSmsPhoneCodeList();
            }

            @Override
            public void onAreaCodeSelected(@NonNull String areaCode) {
                viewModel.areaCode = areaCode;
                // Recomputes i and g after the area code changes, so g's enabled state is checked
                // again against the current text.
                updateInputViews();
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

    //<editor-fold desc="UI 组件 & 事件">

    /** 初始化协议文本，设置两段可点击的协议链接 */
    private void initAgreementText() {
        SpannableStringBuilder text =
                new SpannableStringBuilder(getText(R.string.c8));
        // Spans sit at fixed character offsets, 6 to 12 and 12 to 18 with exclusive ends, so they
        // only line up while string c8 keeps that layout; a string shorter than 18 characters
        // makes setSpan throw.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebLinks.openServicePage(getActivity());
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link drawing, then replaces the colour with n0 and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(getContext().getColor(R.color.n0));
                ds.setUnderlineText(false);
            }
        }, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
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
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.e.setText(text);
        // Without LinkMovementMethod the clickable spans would get no taps.
        binding.e.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** 点击提交 */
    private void onSubmitClick(View v) {
        submitPhone();
    }

    /** 点击协议选择框 */
    private void onAgreementCheckClick(View v) {
        // The selected state of f is the agreement flag that submitPhone reads.
        binding.f.setSelected(!binding.f.isSelected());
    }

    /** 清除手机号 */
    private void onClearPhoneClick(View v) {
        binding.h.setText("");
    }

    /** 聚焦手机号输入框并弹出键盘 */
    private void focusPhoneInput() {
        binding.h.requestFocus();
        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(binding.h, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 延迟聚焦手机号输入框 */
    private void focusPhoneInputDelayed() {
        // Posting, even with a zero delay, defers focusing until the main thread handles the
        // queued message, after the current setup work has finished.
        binding.h.postDelayed(() -> focusPhoneInput(), 0L);
    }

    //</editor-fold>


    //<editor-fold desc="手机号校验 & 步骤推进">

    /** 校验手机号，若未同意协议则弹出确认后立即拉起图片验证码；已同意则直接拉起图片验证码 */
    private void submitPhone() {
        // Stores the number without spaces first, so "123 4567" is kept as "1234567"; the check
        // below is still given the raw text, spaces included.
        syncPhoneNumber();
        if (!viewModel.isValidPhone(binding.h.getText().toString())) {
            ToastUtils2.showShort(RApplication.getAppContext().getString(R.string.d8));
            return;
        }
        if (!binding.f.isSelected()) {
            // Confirming dismisses the sheet, selects f so later submits skip the sheet, and opens
            // the picture check; cancelling changes nothing, so f stays unselected.
            DialogHelper.showAgreementSheet(requireActivity(), new DialogCallback() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    binding.f.setSelected(true);
                    pictureAuthHelper.show();
                }


                @Override
                public void onCancel(Dialog dialog) {
                }
            });
            return;
        }
        // Reached only when the number passed the check and f is already selected.
        pictureAuthHelper.show();
    }

    private void syncPhoneNumber() {
        viewModel.phoneNumber = binding.h.getText().toString().replace(" ", "");
    }

    //</editor-fold>


    //<editor-fold desc="视图更新">

    /** 刷新输入相关 UI 的显示/隐藏状态 */
    private void updateInputViews() {
        // i is shown only while h holds text, and an empty field hides it.
        if (TextUtils.isEmpty(binding.h.getText().toString())) {
            binding.i.setVisibility(View.GONE);
        } else {
            binding.i.setVisibility(View.VISIBLE);
        }
        binding.g.setEnabled(viewModel.isValidPhone(binding.h.getText().toString()));
    }


    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    //</editor-fold>


    //<editor-fold desc="生命周期">

    @Override
    public void initView(@NonNull View rootView) {
        binding.g.setOnClickListener(this::onSubmitClick);
        binding.f.setOnClickListener(this::onAgreementCheckClick);
        binding.i.setOnClickListener(this::onClearPhoneClick);
        // Focus is queued through a post, so it runs after the rest of initView, including the
        // agreement text, view refresh and picker setup.
        focusPhoneInputDelayed();
        initAgreementText();
        updateInputViews();
        initAreaCodePicker();

    }


    @Override
    public void initData() {
        //NOOP
    }


    @Override
    public void initListener() {
        binding.h.addTextChangedListener(new SDTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                SDTextWatcher.super.beforeTextChanged(s, start, count, after);
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                // Formatting runs first, and phoneNumber is then read back from h rather than from
                // s, so it matches the field after any formatter change, minus spaces.
                TextFormatUtils.formatPhoneInput(binding.h, s, start, before, count);
                viewModel.phoneNumber = binding.h.getText().toString().replace(" ", "");
                updateInputViews();
            }


            @Override
            public void afterTextChanged(Editable s) {
                SDTextWatcher.super.afterTextChanged(s);
            }
        });
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        pictureAuthHelper = PictureAuthHelper.create(requireActivity());
        pictureAuthHelper.setCallback(new PictureAuthHelper.PictureAuthCallback() {
            @Override
            public void onSuccess(@NonNull PictureAuthResponse response) {
                // Only success reaches the view model, with true as the second argument; the
                // failure and dismiss handlers are empty.
                viewModel.pictureAuthSuccess(response, true);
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
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The helper can be null here once a teardown path has released it, or before
        // registerEventBus has run.
        if (pictureAuthHelper != null) {
            pictureAuthHelper.onConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onDestroy() {
        // Both onDestroy and onDestroyView release the helper; whichever runs first clears the
        // field, so the other finds it null and does not release it again.
        if (pictureAuthHelper != null) {
            pictureAuthHelper.release();
            pictureAuthHelper = null;
        }
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        // Releasing at view teardown keeps the helper from outliving the views it was shown over;
        // clearing the field keeps onDestroy from repeating the release.
        if (pictureAuthHelper != null) {
            pictureAuthHelper.release();
            pictureAuthHelper = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, focus returns to h and the keyboard is
        // requested.
        if (!hidden) {
            focusPhoneInputDelayed();
        }
    }
    //</editor-fold>

}
