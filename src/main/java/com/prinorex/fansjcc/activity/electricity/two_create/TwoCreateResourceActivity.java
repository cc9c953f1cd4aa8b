/*
 * Shows one product's detail page: image, name, description, price, stock and three campaign lists
 * (recommended, underway and achievement). initLoading reads the product id from the "params" long
 * extra into the view model, initData asks the view model to load it, and onDataResult draws each
 * result that arrives through dataResult. The three CampaignAdapters are built over lists held by
 * the view model, which the update methods refill in place before notifying the matching adapter.
 * Two tabs switch between the underway and achievement sections. For the "largeScreen" category an
 * extra entry opens a dialog of offline screen addresses.
 */
package com.prinorex.fansjcc.activity.electricity.two_create;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.widget.status.Status;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.electricity.vm.TwoCreateResourceViewModel;
import com.prinorex.fansjcc.adapter2.CampaignAdapter;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.OfflineScreenAddressResponse;
import com.prinorex.fansjcc.data.response.ProductDetailResponse;
import com.prinorex.fansjcc.databinding.ActivityTwoCreateResourceBinding;
import com.prinorex.fansjcc.dialog4.LaunchPgGroupDialog;
import com.prinorex.fansjcc.dialog4.OfflineScreenLocationDialog;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.List;

public class TwoCreateResourceActivity extends BaseVMActivity<ActivityTwoCreateResourceBinding, TwoCreateResourceViewModel> {


    public CampaignAdapter recommendAdapter;
    public CampaignAdapter underwayAdapter;
    public CampaignAdapter achievementAdapter;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initTabs();
        binding.secondStatusView.setNoDataMainText(getString(R.string.resource_empty_text));
        binding.secondStatusView.setNoDataImg(getDrawable(R.drawable.resource_empty_img));
        binding.secondStatusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.refresh();
            }
        });

        // Underway and recommended use mode 1 and achievement uses mode 2.
        // updateRecommendCampaigns clears and refills viewModel.recommendCampaigns, then notifies
        // this adapter.
        recommendAdapter = new CampaignAdapter(1, viewModel.recommendCampaigns);
        // Each inner list has nested scrolling turned off, so it does not take part in nested
        // scrolling with its parent.
        binding.thirdRecyclerView.setNestedScrollingEnabled(false);
        binding.thirdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.thirdRecyclerView.setAdapter(recommendAdapter);


        underwayAdapter = new CampaignAdapter(1, viewModel.allUnderwayCampaigns);
        binding.firstRecyclerView.setNestedScrollingEnabled(false);
        binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.firstRecyclerView.setAdapter(underwayAdapter);

        achievementAdapter = new CampaignAdapter(2, viewModel.allAchievementCampaigns);
        binding.secondRecyclerView.setNestedScrollingEnabled(false);
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.secondRecyclerView.setAdapter(achievementAdapter);



        binding.firstText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the creators screen for the product id loaded from the launch intent.
                Navigator.openAllCreators(TwoCreateResourceActivity.this,viewModel.id);
            }
        });

        binding.ninthText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                LaunchPgGroupDialog.show(getSupportFragmentManager(), viewModel.id);
            }
        });
        binding.twelfthText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.watchLocation(new BaseCallBack<OfflineScreenAddressResponse>() {
                    @Override
                    public void onSuccess3(OfflineScreenAddressResponse data) {
                        // locations is a static list shared with the dialog. It is cleared first
                        // so addresses from an earlier load do not stay, and a response with no
                        // address list opens the dialog empty.
                        OfflineScreenLocationDialog.locations.clear();
                        if (data != null && data.getAddressList() != null) {
                            OfflineScreenLocationDialog.locations.addAll(data.getAddressList());
                        }
                        OfflineScreenLocationDialog.show(getSupportFragmentManager());
                    }
                    // On failure nothing is shown and no dialog opens.
                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
            }
        });



    }

    @Override
    public void initData() {
        super.initData();
        viewModel.refresh();
        // Called with no callback, so the location request at startup shows nothing on its own.
        viewModel.watchLocation(null);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // A missing extra gives product id 0.
        viewModel.id = getIntent().getLongExtra("params",0);
    }

    public final void initTabs() {
        // TabLayout selects the first tab it adds, and the listener is attached afterwards, so no
        // onTabSelected call fires for it. The visibility for tab 0 is therefore set here by hand.
        binding.firstStatusView.setVisibility(View.VISIBLE);
        binding.thirdStatusView.setVisibility(View.GONE);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_underway_campaigns)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_achievement_campaigns)));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order: 0 shows the underway section
                // (firstStatusView) and 1 shows the achievement section (thirdStatusView).
                switch (tab.getPosition()) {
                    case 0:
                        binding.firstStatusView.setVisibility(View.VISIBLE);
                        binding.thirdStatusView.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.firstStatusView.setVisibility(View.GONE);
                        binding.thirdStatusView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();
        viewModel.dataResult.observe(this,this::onDataResult);
    }

    private void onDataResult(ApiResult result) {
        // Any failure switches the whole page to the no-network state. A success with null data
        // shows the content view but leaves every field as it was.
        if (result.isSuccess()) {
            binding.secondStatusView.changeStatus(Status.CONTENT_VIEW);
            ProductDetailResponse data = (ProductDetailResponse) result.getData();
            if (data != null) {
                // The constant is written first, so a null category key hides the location entry
                // rather than throwing.
                if ("largeScreen".equals(data.getCategoryKey())){
                    binding.twelfthText.setVisibility(View.VISIBLE);
                }else {
                    binding.twelfthText.setVisibility(View.GONE);
                }
                ImageLoader.loadImage(binding.imageView, data.getProductImage());
                bindProductDetail(data);
                updateRecommendCampaigns(data.getRecommendCampaigns());
                updateUnderwayCampaigns(data.getAllUnderwayCampaigns());
                updateAchievementCampaigns(data.getAllAchievementCampaigns());
            }
        } else {
            binding.secondStatusView.changeStatus(Status.NO_NET);
        }
    }


    public final void updateAchievementCampaigns(List<ProductDetailResponse.CampaignsDTO> campaigns) {
        // A null or empty list only switches the section to its no-data state and leaves the view
        // model's list untouched.
        if (campaigns == null || campaigns.isEmpty()) {
            binding.thirdStatusView.changeStatus(Status.NO_DATA);
        } else {
            binding.thirdStatusView.changeStatus(Status.CONTENT_VIEW);
            viewModel.allAchievementCampaigns.clear();
            viewModel.allAchievementCampaigns.addAll(campaigns);
            achievementAdapter.notifyDataSetChanged();
        }
    }


    public final void updateUnderwayCampaigns(List<ProductDetailResponse.CampaignsDTO> campaigns) {
        if (campaigns == null || campaigns.isEmpty()) {
            binding.firstStatusView.changeStatus(Status.NO_DATA);
        } else {
            binding.firstStatusView.changeStatus(Status.CONTENT_VIEW);
            viewModel.allUnderwayCampaigns.clear();
            viewModel.allUnderwayCampaigns.addAll(campaigns);
            underwayAdapter.notifyDataSetChanged();
        }
    }

    public final void updateRecommendCampaigns(List<ProductDetailResponse.CampaignsDTO> campaigns) {
        if (campaigns == null || campaigns.isEmpty()) {
            // Unlike the two tab sections, the recommended section has no empty state; the whole
            // bottom layout is hidden instead.
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            viewModel.recommendCampaigns.clear();
            viewModel.recommendCampaigns.addAll(campaigns);
            recommendAdapter.notifyDataSetChanged();
        }
    }


    public final void bindProductDetail(ProductDetailResponse detail) {
        // set the product name
        binding.tenthText.setText(detail.getProductName());

        String tag = getString(R.string.product_label);
        SpannableString labelText = new SpannableString(tag);
        // setSpan throws IndexOutOfBoundsException past the text's end, so each resource string
        // must be at least as long as its bold span: 9 characters here, 6 for the description, 10
        // for price and 5 for stock.
        labelText.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.fourthText.setText(labelText);

        String desc = String.format(getString(R.string.product_desc_format), detail.getProductDesc());
        SpannableString descText = new SpannableString(desc);
        descText.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.thirdText.setText(descText);


        // The raw price goes through NumberFormatter.formatWithWanSuffix before it is placed into
        // the format string.
        String content = String.format(getString(R.string.product_price_format), NumberFormatter.formatWithWanSuffix(detail.getPriceDkp(), 100, "", false));
        SpannableString priceText = new SpannableString(content);
        priceText.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.sixthText.setText(priceText);


        String stock = String.format(getString(R.string.product_stock_format), detail.getStock());
        SpannableString stockText = new SpannableString(stock);
        stockText.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only a non-null stock gets the highlight, which runs from index 6 to the end. For an
        // 11-character text, indices 6 to 10 are coloured. With a null stock, String.format writes
        // "null", which stays uncoloured.
        if (detail.getStock() != null) {
            int highlightColor = getColor(R.color.stock_highlight); // 使用颜色资源 ID 获取颜色
            stockText.setSpan(new ForegroundColorSpan(highlightColor), 6, stockText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        binding.eighthText.setText(stockText);
    }

}
