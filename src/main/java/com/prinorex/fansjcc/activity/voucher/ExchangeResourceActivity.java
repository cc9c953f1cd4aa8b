/*
 * Shows the state of one voucher exchange. It parses exchange parameters from the intent, asks the
 * view model for that voucher's resource detail, and swaps a child fragment to match the response.
 * params is filled in initLoading and then read by initData and by the no-network retry; when the
 * extra is missing or empty it stays null and no request is ever made. Detail responses go to
 * updateFragmentByResponse, while failures switch the status view to its no-network state, whose
 * refresh repeats the same request. The FragmentHelper lives on the view model and is cleared in
 * onDestroy.
 */
package com.prinorex.fansjcc.activity.voucher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.widget.status.Status;
import com.google.gson.Gson;
import com.prinorex.fansjcc.activity.voucher.fragment.mini.AlreadyDeployedMiniFragment;
import com.prinorex.fansjcc.activity.voucher.fragment.mini.AlreadyDeployedOfflineFragment;
import com.prinorex.fansjcc.activity.voucher.fragment.mini.ConfirmUploadMiniFragment;
import com.prinorex.fansjcc.activity.voucher.fragment.mini.ExchangeMiniFragment;
import com.prinorex.fansjcc.activity.voucher.fragment.mini.ExchangeOfflineFragment;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.data.params.ExchangeResourceParams;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.ActivityExchangeResourceBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.toast.BooleanUtils;

public class ExchangeResourceActivity extends BaseVMActivity<ActivityExchangeResourceBinding, ExchangeResourceViewModel> {

    /**
     * 兑换参数
     */
    public ExchangeResourceParams params;

    @Override
    public void initLoading() {
        super.initLoading();
        String paramsJson = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(paramsJson)) {
            params = new Gson().fromJson(paramsJson, ExchangeResourceParams.class);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (params != null) {
            viewModel.getResourceDetail(params.getVoucherId());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getResourceDetailResponse.observe(this, this::updateFragmentByResponse);
        // Failures only change the status view; the message passed in is not shown.
        viewModel.getResourceDetailFail.observe(this, this::showNoNetError);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The retry reuses params, so it does nothing when params was never parsed.
        binding.statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (params != null) {
                    viewModel.getResourceDetail(params.getVoucherId());
                }
            }
        });
    }

    private void showNoNetError(String msg) {
        binding.statusView.changeStatus(Status.NO_NET);
    }

    @Override
    public void onDestroy() {
        // The helper is bound to this activity's fragment manager; drop it so a recreated
        // activity builds its own.
        if (viewModel != null) {
            viewModel.fragmentHelper = null;
        }
        super.onDestroy();
    }

    /**
     * 根据数据刷新UI
     */
    public final void updateFragmentByResponse(GetResourceDetailResponse response) {
        // Null responses are ignored and leave the current fragment in place.
        if (response == null) return;
        if (viewModel.fragmentHelper == null) {
            // Built on the first non-null response for this activity and kept on the view model,
            // so later responses switch among the same fragment instances.
            viewModel.fragmentHelper = new FragmentHelper.Builder()
                    .containerId(binding.contentFrame.getId())
                    .host(this)
                    .addFragment(1, new ExchangeMiniFragment())
                    .addFragment(3, new ConfirmUploadMiniFragment())
                    .addFragment(4, new AlreadyDeployedMiniFragment())
                    .addFragment(5, new ExchangeOfflineFragment())
                    .addFragment(6, new AlreadyDeployedOfflineFragment())
                    .build();
        }
        // The voucher type decides the branch: a type that passes isTrue takes the offline
        // fragments keyed 5 and 6, and any other type takes the online ones keyed 1, 3 and 4.
        if (BooleanUtils.isTrue(response.getVoucherType())) {
            // 线下部署
            if (BooleanUtils.isFalse(response.getVoucherStatus())
                    || BooleanUtils.isTrue(response.getVoucherStatus())) {
                // Voucher statuses passing isFalse or isTrue show fragment 5, and every other
                // status shows fragment 6.
                viewModel.fragmentHelper.switchTo(5);
            } else {
                viewModel.fragmentHelper.switchTo(6);
            }
        } else {
            // 线上部署
            if (BooleanUtils.isFalse(response.getVoucherStatus())) {
                viewModel.fragmentHelper.switchTo(1);
            } else if (BooleanUtils.isTwo(response.getVoucherStatus())) {
                // Delivery statuses passing isTwo, isTrue, isThree or isFour show fragment 3,
                // those passing isFive or isSix show fragment 4, and any other status leaves the
                // current fragment unchanged.
                if (
                        BooleanUtils.isTwo(response.getDeliveryStatus())
                                || BooleanUtils.isTrue(response.getDeliveryStatus())
                                || BooleanUtils.isThree(response.getDeliveryStatus())
                                || BooleanUtils.isFour(response.getDeliveryStatus())
                ) {
                    viewModel.fragmentHelper.switchTo(3);
                } else if (
                        BooleanUtils.isFive(response.getDeliveryStatus())
                                || BooleanUtils.isSix(response.getDeliveryStatus())
                ) {
                    // 已部署
                    viewModel.fragmentHelper.switchTo(4);
                }
            } else if (BooleanUtils.isTrue(response.getVoucherStatus())) {
                // Here only a delivery status passing isSix shows fragment 4, and anything else
                // falls back to fragment 1. An online voucher status that matches none of isFalse,
                // isTwo or isTrue switches nothing.
                if (BooleanUtils.isSix(response.getDeliveryStatus())) {
                    // 已部署
                    viewModel.fragmentHelper.switchTo(4);
                } else {
                    viewModel.fragmentHelper.switchTo(1);
                }
            }
        }
    }

}
