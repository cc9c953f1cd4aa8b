/*
 * Runs the international form, form 3. The user picks a country or area on the search page, ticks
 * the agreement, and taps the photo area to upload an ID photo for verification. The chosen
 * country comes back through the view model's searchSelect. Results come through authResult and
 * are filtered to form 3. Unlike the GAT page, the form is cleared only when the page is shown
 * right after page 0, so returning from the country search keeps what was entered.
 */
package com.prinorex.fansjcc.activity.real;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.request.RealNameV2Request;
import com.prinorex.fansjcc.data.response.RealNameV2Response;
import com.prinorex.fansjcc.data.response.SearchCountryResponse;
import com.prinorex.fansjcc.databinding.FragmentRealNameAuthInternationalBinding;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.dialog2.DialogHelper;

public class RealNameAuthInternationalFragment extends BaseVMFragment<FragmentRealNameAuthInternationalBinding, RealNameAuthViewModel> {

    /**
     * The callbacks read this field at call time, so after resetForm replaces it they write into
     * the new request.
     */
    public RealNameV2Request realNameRequest = new RealNameV2Request();

    // Accessors for the callback classes in this package
    public static FragmentRealNameAuthInternationalBinding bindingOf(RealNameAuthInternationalFragment fragment) {
        return fragment.binding;
    }

    public static RealNameAuthViewModel viewModelOf(RealNameAuthInternationalFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public boolean isSharedViewModel() {
        // The view model is shared, so authResult can carry results of other forms, and
        // searchSelect can carry the search page's choice back here.
        return true;
    }

    @Override
    public void initView(View view) {
        binding.titleText.setText(getString(R.string.real_name_auth_header));
        binding.subtitleText.setText(getString(R.string.real_name_auth_sub_title));
        binding.captionText.setText(getString(R.string.real_name_auth_description));
        binding.textView.setText(getString(R.string.real_name_auth_international_photo_hint));

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();

        viewModel.searchSelect.observe(this, new Observer<SearchCountryResponse>() {
            @Override
            public void onChanged(SearchCountryResponse nationality) {
                // nameCn is stored even when empty, which clears an earlier choice and makes the
                // submit check fail. The field text and colour change only for a non-empty name,
                // so the old label can remain visible.
                realNameRequest.setCountryArea(nationality.getNameCn());
                if (!TextUtils.isEmpty(nationality.getNameCn())) {
                    binding.sdTextView.setText(nationality.getNameCn());
                    binding.sdTextView.setTextColor(getContext().getColor(R.color.text_primary));
                }
            }
        });
        binding.iconImage.setOnClickListener(this::onAgreementToggle);
        viewModel.authResult.observe(this, this::onAuthResult);
        binding.sdTextView.setOnClickListener(this::onCountryClick);
        binding.secondImage.setOnClickListener(this::onSubmitClick);
    }

    private void onAgreementToggle(View view) {
        binding.iconImage.setSelected(!binding.iconImage.isSelected());
    }

    public final void onAuthResult(RealNameV2Response data) {
        // Only form 3 results are handled. On a success of type "3" the retry hint is hidden here,
        // because the upload callback does not hide it. A failure shows the hint, and tapping it
        // reopens the photo chooser through secondImage.
        if (data != null  && data.getForm()== 3) {
            if (data.isSuccess()) {
                if("3".equals(data.getType())){
                    binding.textView2.setVisibility(View.GONE);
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

    private void onCountryClick(View v) {
        // Key 4 is the search page registered by the activity; its pick returns through
        // searchSelect.
        viewModel.changePage(4);
    }

    private void onSubmitClick(View view) {
        // Checked in order: first the country or area, which is empty after every resetForm, then
        // the agreement icon. Only when both pass does the photo source sheet open.
        if (TextUtils.isEmpty(realNameRequest.getCountryArea())) {
            ToastUtils2.showShort(getString(R.string.real_name_select_tip));
            return;
        }
        if (!binding.iconImage.isSelected()) {
            ToastUtils2.showShort(getString(R.string.real_name_agreement_tip));
            return;
        }
        IntlIdPhotoUploadCallback callback = new IntlIdPhotoUploadCallback(this);
        IntlPhotoSourceCallback psc = new IntlPhotoSourceCallback(this, callback);
        // The flow runs from the sheet choice to IntlPhotoSourceCallback, which opens the camera
        // or gallery, to IntlIdPhotoUploadCallback, which receives the upload and calls auth.
        DialogHelper.showBottomActionSheet(requireActivity(), psc);
    }

    private void showIdInfo(RealNameV2Response response) {
        if (response != null) {
            binding.sdLayout.setVisibility(View.VISIBLE);
            binding.sdTextView2.setText(String.format(getString(R.string.real_name_name_format), response.getName()));
            binding.sdTextView3.setText(String.format(getString(R.string.real_name_id_number_format), response.getIdNumber()));
        } else {
            binding.sdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //没有被隐藏的时候
        if (!isHidden()) {
            // Reset only when coming from page 0, the selection page. Returning from page 4 keeps
            // the agreement, photo and country chosen so far, so the search round trip does not
            // wipe the form.
            if (viewModel.getPrePage() == 0) {
                resetForm();
            }
        }
    }

    private void resetForm() {
        binding.textView2.setVisibility(View.GONE);

        binding.sdTextView.setText(getText(R.string.real_name_select_country));
        binding.sdTextView.setTextColor(getContext().getColor(R.color.text_hint));

        binding.iconImage.setSelected(false);
        binding.secondImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_id_photo_placeholder));

        binding.sdLayout.setVisibility(View.GONE);
        // The fresh request drops the previous country and photo URL.
        realNameRequest = new RealNameV2Request();
    }

}
