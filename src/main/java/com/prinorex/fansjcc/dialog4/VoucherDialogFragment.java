/*
 * Fetches a voucher's detail from the user service and shows it in a bottom sheet. The static
 * entry point requests the detail by voucher id and shows a toast with the message when the
 * request fails. On success it serializes the response with Gson into the "params" argument and
 * shows a new fragment. init parses that argument back and calls bindVoucherDetail, which relies
 * on the binding that addContentView stores. bindVoucherDetail maps the voucher part onto the
 * exchange view and the header, and the resource-delivery part onto the body, footer and icons.
 */
package com.prinorex.fansjcc.dialog4;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.params.DialogVoucherParams;
import com.prinorex.fansjcc.data.params.ExchangeResourceParams;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.data.response.GetVoucherDetailResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.DialogVoucherBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

/**
 * 权益弹框
 */

public class VoucherDialogFragment extends SDBottomSheetDialogFragment {

    /**
     * View binding for the inflated layout; it stays null until addContentView runs, and every
     * bind step below dereferences it.
     */
    public DialogVoucherBinding binding;

    /**
     * Null params are ignored. The fragment is built only inside the success callback, so a failed
     * request shows a toast and no sheet; the fragment manager is captured and used only when the
     * response arrives.
     */
    public static void showVoucherDialog(FragmentManager supportFragmentManager, DialogVoucherParams fromJson2) {
        if (fromJson2 == null) {
            return;
        }
        ApiServices.getUserService()
                .getVoucherDetail(fromJson2.getVoucherId())
                .enqueue(new BaseCallBack<GetVoucherDetailResponse>() {
                    @Override
                    public void onFailed(int failCode, String msg) {
                        ToastUtils2.showShort(msg);
                    }

                    @Override
                    public void onSuccess3(GetVoucherDetailResponse getVoucherDetailResponse) {
                        // The response travels as a JSON string in the arguments bundle under
                        // "params", and init rebuilds it from there with Gson into the same
                        // response class.
                        String json = new Gson().toJson(getVoucherDetailResponse);
                        VoucherDialogFragment voucherDialogFragment = new VoucherDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("params", json);
                        voucherDialogFragment.setArguments(bundle);
                        voucherDialogFragment.show(supportFragmentManager
                                , VoucherDialogFragment.class.getCanonicalName());
                    }
                });
    }

    /**
     * A null response binds nothing. The voucher part and the delivery part are handled
     * independently: a null voucher leaves the exchange view and header as inflated, while a null
     * delivery hides the body and bottom layouts.
     */
    public final void bindVoucherDetail(GetVoucherDetailResponse fromJson1) {
        if (fromJson1 == null) {
            return;
        }
        GetVoucherDetailResponse.VoucherDTO voucher = fromJson1.getVoucher();
        if (voucher != null) {
            // Copies voucher fields into a GetResourceDetailResponse so exchangeView can bind it;
            // resource name maps to voucher type name, create time to acquire time and end time to
            // available time.
            GetResourceDetailResponse getResourceDetailResponse = new GetResourceDetailResponse();
            getResourceDetailResponse.setVoucherName(voucher.getVoucherName());
            getResourceDetailResponse.setVoucherTypeName(voucher.getResourceName());
            getResourceDetailResponse.setAcquireTime(voucher.getCreateTime());
            getResourceDetailResponse.setAvailableTime(voucher.getEndTime());
            getResourceDetailResponse.setExchangeTime(voucher.getExchangeTime());
            getResourceDetailResponse.setInvalidTime(voucher.getInvalidTime());
            getResourceDetailResponse.setVoucherStatus(voucher.getStatus());
            getResourceDetailResponse.setVoucherCode(voucher.getCode());
            binding.exchangeView.bindDetail(getResourceDetailResponse);
            UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
            // The header appears only when the current user's id equals the voucher's user id; a
            // missing user or user id hides it.
            if (userInfo != null && userInfo.getUserId() != null && userInfo.getUserId().equals(voucher.getUserId())) {
                binding.headerTextView.setVisibility(View.VISIBLE);
                // The status chooses only the header text (N2 when BooleanUtils.isUnused accepts
                // it, O2 otherwise); both branches open the exchange-resource screen with the
                // voucher's id and status.
                if (BooleanUtils.isUnused(voucher.getStatus())) {
                    binding.headerTextView.setText(getString(R.string.N2));
                    binding.headerTextView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // The activity is resolved from the clicked view, and the captured
                            // voucher supplies the id and status at click time.
                            Navigator.openExchangeResource(SDActivityUtils.getActivity(v), new ExchangeResourceParams(voucher.getId(), voucher.getStatus()));
                        }
                    });
                } else {
                    binding.headerTextView.setText(getString(R.string.O2));
                    binding.headerTextView.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Navigator.openExchangeResource(SDActivityUtils.getActivity(v), new ExchangeResourceParams(voucher.getId(), voucher.getStatus()));
                        }
                    });
                }
            } else {
                binding.headerTextView.setVisibility(View.GONE);
            }
        }
        GetVoucherDetailResponse.ResourceDeliveryDTO response = fromJson1.getResourceDelivery();
        if (response != null) {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.limitTextView.setText(response.getDeliveryName());
            binding.usageTextView.setText(String.format(getString(R.string.T2),
                    response.getDeliveryStartDate()));
            List<GetVoucherDetailResponse.ResourceDeliveryDTO.CelebritiesDTO> celebrities = response.getCelebrities();
            // Each celebrity name is appended with two trailing spaces, e.g. names A and B give "A
            // B  "; a null or empty list gives an empty string, which is then formatted into P2.
            StringBuilder name = new StringBuilder();
            if (celebrities != null && !celebrities.isEmpty()) {
                for (int i = 0; i < celebrities.size(); i++) {
                    name.append(celebrities.get(i).getCelebrityName() + "  ");
                }
            }

            binding.descriptionTextView.setText(String.format(getString(R.string.P2),
                    name));
            // The voucher type selects one of three layouts, each with its own icon, tested in
            // this order: isApproved, then isRejected or isClosed, then isReviewing. A type
            // matching none of them leaves the note, footer and icon as the layout set them.
            if (BooleanUtils.isApproved(response.getVoucherType())) {
                binding.noteTextView.setVisibility(View.VISIBLE);
                binding.footerTextView.setVisibility(View.VISIBLE);
                binding.iconImage.setBackground(getContext().getDrawable(R.drawable.S5));
                // Delivery status picks the footer: pending, reviewing or rejected show the
                // material delivery end time; approved shows the review success time as
                // yyyy-MM-dd; expired or invalid hide it. Any other status keeps the footer
                // visible with its layout text.
                if (BooleanUtils.isPending(response.getStatus())
                        || BooleanUtils.isReviewing(response.getStatus())
                        || BooleanUtils.isRejected(response.getStatus())) {
                    binding.footerTextView.setText(String.format(getString(R.string.R2),
                            response.getMaterialDeliveryEndTime()));
                } else if (BooleanUtils.isApproved(response.getStatus())) {
                    String reviewSuccessTime = DateFormatter.format(response.getReviewSuccessTime(),
                            "yyyy-MM-dd");
                    binding.footerTextView.setText(String.format(getString(R.string.Q2),
                            reviewSuccessTime));
                } else if (BooleanUtils.isExpired(response.getStatus())
                        || BooleanUtils.isInvalid(response.getStatus())) {
                    binding.footerTextView.setVisibility(View.GONE);
                }
                binding.noteTextView.setText(String.format(getString(R.string.S2),
                        response.getResourcePointName()));
            } else if (BooleanUtils.isRejected(response.getVoucherType())
                    || BooleanUtils.isClosed(response.getVoucherType())) {
                binding.footerTextView.setVisibility(View.VISIBLE);
                // Here the note is hidden when the resource point name is null or empty, though
                // its text is still set below.
                if (TextUtils.isEmpty(response.getResourcePointName())) {
                    binding.noteTextView.setVisibility(View.GONE);
                } else {
                    binding.noteTextView.setVisibility(View.VISIBLE);
                }
                binding.iconImage.setBackground(getContext().getDrawable(R.drawable.G5));
                if (BooleanUtils.isPending(response.getStatus())
                        || BooleanUtils.isReviewing(response.getStatus())
                        || BooleanUtils.isRejected(response.getStatus())) {
                    binding.footerTextView.setText(String.format(getString(R.string.R2),
                            response.getMaterialDeliveryEndTime()));
                } else if (BooleanUtils.isApproved(response.getStatus())) {
                    String reviewSuccessTime = DateFormatter.format(response.getReviewSuccessTime(),
                            "yyyy-MM-dd");
                    binding.footerTextView.setText(String.format(getString(R.string.Q2),
                            reviewSuccessTime));
                } else if (BooleanUtils.isExpired(response.getStatus())
                        || BooleanUtils.isInvalid(response.getStatus())) {
                    binding.footerTextView.setVisibility(View.GONE);
                }
                binding.noteTextView.setText(String.format(getString(R.string.S2),
                        response.getResourcePointName()));
            } else if (BooleanUtils.isReviewing(response.getVoucherType())) {
                binding.footerTextView.setVisibility(View.VISIBLE);
                binding.noteTextView.setVisibility(View.VISIBLE);
                binding.iconImage.setBackground(getContext().getDrawable(R.drawable.O5));
                binding.noteTextView.setText(String.format(getString(R.string.S2),
                        response.getResourcePointName()));
                String reviewSuccessTime = DateFormatter.format(response.getReviewSuccessTime(),
                        "yyyy-MM-dd");
                binding.footerTextView.setText(String.format(getString(R.string.Q2),
                        reviewSuccessTime));
            }
            // The voucher code is set for every voucher type.
            binding.validityTextView.setText(String.format(getString(R.string.U2),
                    response.getVoucherCode()));

            // The status also picks the arrow drawable, one per status, tested in this order; a
            // status matching none leaves the arrow background unchanged.
            if (BooleanUtils.isPending(response.getStatus())) {
                binding.arrowImage.setBackground(getContext().getDrawable(R.drawable.g8));
            } else if (BooleanUtils.isReviewing(response.getStatus())) {
                binding.arrowImage.setBackground(getContext().getDrawable(R.drawable.f8));
            } else if (BooleanUtils.isApproved(response.getStatus())) {
                binding.arrowImage.setBackground(getContext().getDrawable(R.drawable.h8));
            } else if (BooleanUtils.isRejected(response.getStatus())) {
                binding.arrowImage.setBackground(getContext().getDrawable(R.drawable.e8));
            } else if (BooleanUtils.isExpired(response.getStatus())) {
                binding.arrowImage.setBackground(getContext().getDrawable(R.drawable.c8));
            } else if (BooleanUtils.isInvalid(response.getStatus())) {
                binding.arrowImage.setBackground(getContext().getDrawable(R.drawable.d8));
            }
        } else {
            // Without delivery data only the header and exchange view remain visible.
            binding.bodyLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public View addContentView() {
        Context context = getContext();
        // Inflated without a parent; the returned view is handed to the base sheet, and the
        // binding is kept for init and bindVoucherDetail.
        View contentView = LayoutInflater.from(context).inflate(R.layout.F4, null, false);
        binding = DialogVoucherBinding.bind(contentView);
        return contentView;
    }

    @Override
    public void init() {
        // Expects the "params" argument written by showVoucherDialog.
        String json = getArguments().getString("params");

        bindVoucherDetail(new Gson().fromJson(json, GetVoucherDetailResponse.class));

        /* 设置 bottomsheet 的特定圆角 */
        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);

        // Tapping the header image dismisses the sheet.
        binding.headerImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }

}
