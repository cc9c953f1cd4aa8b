/*
 * Drives the identity form in which a user types a real name and ID number and ticks an agreement
 * icon before submitting. Every edit and every tap on the icon re-evaluates whether titleText,
 * which acts as the submit control, is enabled. On submit the fields are copied into a
 * RealNameV2Request and sent through the shared view model's auth call. The fragment then watches
 * authResult and, on a success tagged with form 1 and type "1", shows a message and asks the view
 * model to switch to page 0.
 */
package com.prinorex.fansjcc.activity.real;

import android.text.TextUtils;
import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.SDTextWatcher;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.request.RealNameV2Request;
import com.prinorex.fansjcc.data.response.RealNameV2Response;
import com.prinorex.fansjcc.databinding.FragmentRealNameAuthMainLandBinding;
import com.prinorex.fansjcc.toast.ToastUtils2;

public class RealNameAuthMainLandFragment
        extends BaseVMFragment<FragmentRealNameAuthMainLandBinding, RealNameAuthViewModel>
        implements SDTextWatcher {
    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    /**
     * Reused across submits until resetForm replaces it, so no earlier values carry over once the
     * fragment is hidden or shown.
     */
    public RealNameV2Request request = new RealNameV2Request();
    @Override
    public void initView(View root) {
        binding.titleText.setEnabled(false);
        updateSubmitState();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.nameInput.addTextChangedListener(this);
        binding.idInput.addTextChangedListener(this);
        binding.iconImage.setOnClickListener(this::onAgreementClick);

        viewModel.authResult.observe(this, this::onAuthResult);
        binding.titleText.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing; clearing the inputs also fires onTextChanged, which
        // keeps the submit state in step with the empty form.
        resetForm();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SDTextWatcher.super.onTextChanged(s, start, before, count);
        updateSubmitState();
    }

    private void onAgreementClick(View view) {
        binding.iconImage.setSelected(!binding.iconImage.isSelected());
        updateSubmitState();
    }

    /**
     * Only successes pass: the view model's failure path leaves type unset and success false, so a
     * failed submit stays on this page.
     */
    private void onAuthResult(RealNameV2Response result) {
        if (result != null &&
                result.getForm() == 1 &&
                result.isSuccess() &&
                "1".equals(result.getType())) {
            ToastUtils2.showShort(getString(R.string.Vd));
            viewModel.changePage(0);
        }
    }

    /**
     * Each check has its own message; the first missing item, in the order name, ID number,
     * agreement, decides which one is shown.
     */
    private void onSubmitClick(View view) {
        String realName = binding.nameInput.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils2.showShort(getString(R.string.q0));
            return;
        }
        String identityCard = binding.idInput.getText().toString();
        if (TextUtils.isEmpty(identityCard)) {
            ToastUtils2.showShort(getString(R.string.p0));
            return;
        }
        if (!binding.iconImage.isSelected()) {
            ToastUtils2.showShort(getString(R.string.o0));
            return;
        }
        request.setRealName(realName);
        request.setIdentityCard(identityCard);
        request.setType("1");
        // Form 1 is copied onto the response by the view model, and onAuthResult filters on that
        // value.
        viewModel.auth(1, requireActivity(), request);
    }

    private void resetForm() {
        binding.nameInput.setText("");
        binding.idInput.setText("");
        binding.iconImage.setSelected(false);
        binding.titleText.setEnabled(false);
        request = new RealNameV2Request();
    }

    private void updateSubmitState() {
        String realName = binding.nameInput.getText().toString();
        String identityCard = binding.idInput.getText().toString();
        boolean agreed = binding.iconImage.isSelected();
        // Example: name "A", empty ID and the icon selected gives false; typing any ID then makes
        // it true.
        boolean enabled = !TextUtils.isEmpty(realName)
                && !TextUtils.isEmpty(identityCard)
                && agreed;
        binding.titleText.setEnabled(enabled);
    }
}
