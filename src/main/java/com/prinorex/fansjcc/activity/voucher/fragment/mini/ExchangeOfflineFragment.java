/*
 * Shows only the exchange voucher view for a resource and refreshes it from the shared view
 * model's getResourceDetailResponse whenever that value changes, skipping null values. A change in
 * hidden state triggers a redraw of the root view.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.FragmentExchangeOfflineBinding;

public class ExchangeOfflineFragment extends BaseVMFragment<FragmentExchangeOfflineBinding, ExchangeResourceViewModel> {
    
    @Override
    public void initView(View view) {

    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observing with this fragment as lifecycle owner ties the subscription to the fragment's
        // lifecycle.
        viewModel.getResourceDetailResponse.observe(this, response -> {
            renderDetail(response);
        });
    }

    private void renderDetail(GetResourceDetailResponse response) {
        if (response != null) {
            binding.exchangeVoucherView.bindDetail(response);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 显示状态变化时重绘根视图
        binding.getRoot().invalidate();
    }
}
