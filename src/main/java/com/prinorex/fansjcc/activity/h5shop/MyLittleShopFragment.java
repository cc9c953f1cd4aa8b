/*
 * Shows an owner overview fetched from the user service: shop logo, shop name, follower count and
 * paid orders in the last 24h. Pull-to-refresh runs the same fetch again. A button opens the shop
 * host in HybridActivity with a null title, so the page supplies the title. Success switches the
 * status view to content and failure to the no-network state; both end the refresh animation.
 */
package com.prinorex.fansjcc.activity.h5shop;

import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.buildenv.BuildEnvManager;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.activity.main.MainViewModel;
import com.prinorex.fansjcc.data.response.OwnerOverViewResponse;
import com.prinorex.fansjcc.databinding.FragmentMyLittleShopBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 我的小店
 */
public class MyLittleShopFragment extends BaseVMFragment<FragmentMyLittleShopBinding, MainViewModel> {

    @Override
    public void initView(View view) {

        binding.btnOpenShop.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // The null title leaves the title bar for HybridActivity's onReceivedTitle to fill
                // in.
                HybridActivity.startHybridPage(
                        MyLittleShopFragment.this.requireActivity(),
                        null,
                        BuildEnvManager.getJccShopHost(MyLittleShopFragment.this.requireContext())
                );

            }
        });

        // 配置刷新控件
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(binding.refreshLayout.getLayout().getContext()));
        // A footer is set, but load-more is disabled, so only pull-down refresh is used.
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(binding.refreshLayout.getLayout().getContext()));
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // Refreshing runs the whole of initData again, including super.initData, not only the
        // network call.
        initData();
    }

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();


        ApiServices.getUserService().getOwnerOverview().enqueue(new BaseCallBack<OwnerOverViewResponse>() {

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // finishRefresh(false) ends the header animation as failed; every error code shows
                // the same no-network status.
                binding.refreshLayout.finishRefresh(false);
                binding.statusView.changeStatus(Status.NO_NET);
            }

            @Override
            public void onSuccess3(OwnerOverViewResponse data) {

                binding.refreshLayout.finishRefresh();
                // The content view is shown before the fields are filled from the response.
                binding.statusView.changeStatus(Status.CONTENT_VIEW);

                ImageLoader.load(binding.ivShopLogo, data.getShopLogo());

                binding.tvShopName.setText(data.getShopName());
                binding.tvFollowerCount.setText(data.getFollowerCount());
                binding.tvPaidOrderCount.setText(data.getPaidOrderCount24h());
            }
        });


    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Redraws the root view when the fragment becomes visible again after being hidden.
            binding.getRoot().invalidate();
        }
    }
}
