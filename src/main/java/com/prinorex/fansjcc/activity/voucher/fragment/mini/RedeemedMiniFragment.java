/*
 * Shows the details of a redeemed resource and a live delivery countdown. initListener observes
 * the view model's getResourceDetailResponse, and each non-null value goes through
 * bindResourceDetail, which fills the info view, the point rows, the delivery date range and the
 * celebrity names, and then starts the countdown. The countdown reposts itself on countdownText
 * every second and keeps one pending runnable, which is removed on each rebind and in onDestroy.
 * The action button asks the view model's fragmentHelper to switch to page 3.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.FragmentExchangeRedeemedMiniBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;

import java.util.List;

public class RedeemedMiniFragment extends BaseVMFragment<FragmentExchangeRedeemedMiniBinding, ExchangeResourceViewModel> {

    /**
     * The single tick currently posted on countdownText, kept so a later rebind or onDestroy can
     * remove it before it runs.
     */
    private Runnable countdownRunnable;

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The observer is tied to this fragment's lifecycle, and every new response rebinds the
        // whole view.
        viewModel.getResourceDetailResponse.observe(this, response -> bindResourceDetail(response));
    }

    @Override
    public void initView(View view) {

        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {

                viewModel.fragmentHelper.switchTo(3);
            }
        });
    }

    /**
     * 发货倒计时
     *
     */
    private void showDeliveryCountdown(GetResourceDetailResponse response) {
        // The isAdded check stops a queued tick from calling getString after the fragment is
        // detached. A null end time sets no text and schedules no further ticks.
        if (isAdded() && response.getMaterialDeliveryEndTime() != null) {
            binding.countdownText.setText(String.format(getString(R.string.f4), DateFormatter.formatRemaining(response.getMaterialDeliveryEndTime())));
            // Removing the old tick first keeps one chain of updates; without it each new response
            // would start another chain that ticks every second.
            binding.countdownText.removeCallbacks(countdownRunnable);
            // The runnable captures this response, so each tick re-formats the remaining time
            // against the same end time.
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    showDeliveryCountdown(response);
                }
            };
            // A tick posted at time t runs near t+1s and posts the next, so the text refreshes
            // about once a second.
            binding.countdownText.postDelayed(countdownRunnable, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending tick so the chain does not go on after the fragment is destroyed.
        binding.countdownText.removeCallbacks(countdownRunnable);
    }

    private void bindResourceDetail(GetResourceDetailResponse response) {
        if (null != response) {
            binding.resourceInfoView.bindDetail(response);
            // Location types show both point views, and video, image or photo types hide them. Any
            // other type leaves their visibility unchanged.
            if (BooleanUtils.isLocationType(response.getVoucherType())) {
                binding.resourcePointText.setVisibility(View.VISIBLE);
                binding.resourcePointLayout.setVisibility(View.VISIBLE);

            } else if (BooleanUtils.isVideoType(response.getVoucherType()) || BooleanUtils.isImageType(response.getVoucherType()) || BooleanUtils.isPhotoType(response.getVoucherType())) {
                binding.resourcePointText.setVisibility(View.GONE);
                binding.resourcePointLayout.setVisibility(View.GONE);
            }

            binding.deliveryDateText.setText(response.getDeliveryStartDate() + "~" + response.getDeliveryEndDate());
            //藝人名称
            List<GetResourceDetailResponse.CelebrityNamesDTO> names = response.getCelebrityNames();
            StringBuilder stringBuilder = new StringBuilder();
            if (names != null && !names.isEmpty()) {
                // Each name is followed by two spaces, so names A and B give "A  B  ". A null or
                // empty list leaves the text empty.
                for (int i = 0; i < names.size(); i++) {
                    stringBuilder.append(names.get(i).getCelebrityName() + "  ");
                }
            }
            binding.celebrityNamesText.setText(stringBuilder.toString());
            binding.resourcePointText.setText(response.getResourcePointName());
            showDeliveryCountdown(response);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forces the binding's root to redraw whenever the fragment is shown or hidden.
        binding.getRoot().invalidate();
    }

}
