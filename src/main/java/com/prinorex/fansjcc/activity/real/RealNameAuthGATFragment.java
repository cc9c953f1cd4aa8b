/*
 * Runs the GAT form, form 2. The user picks a card type, ticks the agreement, then taps the photo
 * area to choose a photo, which is uploaded and sent for verification. The picker and upload
 * callbacks in this package reach this fragment's binding, view model and realNameRequest through
 * the static accessors and the public field. Verification results arrive through the view model's
 * authResult. Every hide or show clears the form.
 */
package com.prinorex.fansjcc.activity.real;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.request.RealNameV2Request;
import com.prinorex.fansjcc.data.response.RealNameV2Response;
import com.prinorex.fansjcc.databinding.FragmentRealNameAuthGatBinding;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.dialog2.DialogHelper;

public class RealNameAuthGATFragment extends BaseVMFragment<FragmentRealNameAuthGatBinding, RealNameAuthViewModel> {

    /**
     * The callbacks read this field at call time, so after resetForm replaces it they write into
     * the new request.
     */
    public RealNameV2Request realNameRequest = new RealNameV2Request();

    // Accessors for the callback classes in this package
    public static FragmentRealNameAuthGatBinding bindingOf(RealNameAuthGATFragment fragment) {
        return fragment.binding;
    }

    public static RealNameAuthViewModel viewModelOf(RealNameAuthGATFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public boolean isSharedViewModel() {
        // The view model is shared, so authResult can carry results for other forms; onAuthResult
        // filters them by form number.
        return true;
    }

    @Override
    public void initView(View view) {
        binding.titleText.setText(getString(R.string.real_name_auth_header));
        binding.subtitleText.setText(getString(R.string.real_name_auth_sub_title));
        binding.captionText.setText(getString(R.string.real_name_auth_description));
        binding.textView.setText(getString(R.string.real_name_auth_gat_photo_hint));
    }

    @Override
    public void initData() {
        super.initData();
        // This first fetch passes false and no callback; onCardTypeClick fetches again with true
        // and a picker callback.
        viewModel.getCardType(false, null);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.authResult.observe(this, this::onAuthResult);
        binding.iconImage.setOnClickListener(this::onAgreementToggle);
        binding.sdTextView.setOnClickListener(this::onCardTypeClick);
        binding.secondImage.setOnClickListener(this::onSubmitClick);
    }

    public final void onAuthResult(RealNameV2Response data) {
        // Only form 2 results are handled. A success whose type is not "2" hides the info block. A
        // failure also shows the retry hint, and tapping that hint reopens the photo chooser
        // through secondImage.
        if (data != null && data.getForm()== 2) {
            if (data.isSuccess()) {
                if("2".equals(data.getType())){
                    ToastUtils2.showShort(getString(R.string.real_name_auth_success));
                    showIdInfo(data);
                }else {
                    showIdInfo(null);
                }
            } else {
                showIdInfo(null);
                binding.textView2.setVisibility(View.VISIBLE);
                binding.textView2.setOnClickListener(this::onPhotoPlaceholderClick);
            }
        }
    }

    private void onPhotoPlaceholderClick(View view) {
        binding.secondImage.performClick();
    }

    private void onAgreementToggle(View view) {
        binding.iconImage.setSelected(!binding.iconImage.isSelected());
    }

    private void onCardTypeClick(View v) {
        CardTypePickerCallback callback = new CardTypePickerCallback(this);
        // A new callback per tap, so each picker writes into the current realNameRequest.
        viewModel.getCardType(true, callback);
    }

    private void onSubmitClick(View view) {
        // Checked in order: first the card type, which is null after every resetForm, then the
        // agreement icon. Only when both pass does the photo source sheet open.
        if (realNameRequest.getCardType() == null) {
            ToastUtils2.showShort(getString(R.string.real_name_select_tip));
            return;
        }
        if (!binding.iconImage.isSelected()) {
            ToastUtils2.showShort(getString(R.string.real_name_agreement_tip));
            return;
        }
        IdPhotoUploadCallback callback = new IdPhotoUploadCallback(this);
        PhotoSourceCallback psc = new PhotoSourceCallback(this, callback);
        // The flow runs from the sheet choice to PhotoSourceCallback, which opens the camera or
        // gallery, to IdPhotoUploadCallback, which receives the upload and calls auth.
        DialogHelper.showBottomActionSheet(requireActivity(), psc);
    }

    public final void showIdInfo(RealNameV2Response response) {
        if (response != null) {
            binding.sdLayout.setVisibility(View.VISIBLE);
            // The name and ID number are inserted into the format strings. A null response hides
            // the whole block instead.
            binding.sdTextView2.setText(String.format(getString(R.string.real_name_name_format), response.getName()));
            binding.sdTextView3.setText(String.format(getString(R.string.real_name_id_number_format), response.getIdNumber()));
        } else {
            binding.sdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so leaving this page and returning to it always starts from
        // an empty form.
        resetForm();
    }

    public final void resetForm() {
        binding.textView2.setVisibility(View.GONE);

        binding.sdTextView.setText(getText(R.string.real_name_select_card_type));
        binding.sdTextView.setTextColor(getContext().getColor(R.color.text_hint));

        binding.iconImage.setSelected(false);
        binding.secondImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_id_photo_placeholder));

        binding.sdLayout.setVisibility(View.GONE);
        // The fresh request drops the previous card type and photo URL.
        realNameRequest = new RealNameV2Request();
    }
}
