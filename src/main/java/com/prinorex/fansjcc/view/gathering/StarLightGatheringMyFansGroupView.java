/*
 * Header for the user's own fan groups: a rules link that opens a web page, a count label that
 * opens MainActivity on tab 3, and a banner of group cards. setBannerData chooses between the
 * banner and a single placeholder card. The placeholder is built from MyFanGroupBannerAdapter's
 * own view holder, so the empty state uses the same card layout.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.CommonWebViewActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.banner.indicator.SDCircleIndicator;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.adapter2.MyFanGroupBannerAdapter;
import com.prinorex.fansjcc.data.response.MyFanGroupBannerItemBean;
import com.prinorex.fansjcc.databinding.HeaderStarLightGatheringMyFansGroupBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.UrlConfig;

import java.util.List;

public class StarLightGatheringMyFansGroupView extends FrameLayout {

    private HeaderStarLightGatheringMyFansGroupBinding binding;

 
    public StarLightGatheringMyFansGroupView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightGatheringMyFansGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    private void initViews() {
        // 初始化绑定对象
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.o7, null, false);
        binding = HeaderStarLightGatheringMyFansGroupBinding.bind(contentView);

        binding.actionText.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // The page title comes from a string resource and the address from UrlConfig; the
                // activity is found from the link view.
                CommonWebViewActivity.start(SDActivityUtils.getActivity(binding.actionText), contentView.getContext().getString(R.string.Jj), UrlConfig.fansClubRulesUrl);
            }
        });

        binding.countText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // The activity is found from the clicked view and starts MainActivity with the
                // extra target_tab set to 3.
                Intent intent = new Intent(SDActivityUtils.getActivity(v), MainActivity.class);
                intent.putExtra("target_tab", 3);
                SDActivityUtils.getActivity(v).startActivity(intent);
            }
        });

        addView(binding.getRoot());
    }

    public void setBannerData(ApiResult<List<MyFanGroupBannerItemBean>> bannerData) {
        // Cleared on every call, so repeated calls never stack placeholder cards.
        binding.contentLayout.removeAllViews();
        // On failure or with null or empty data, a card is inflated against this view without
        // attaching, bound with index 0 and null data, and added to contentLayout.
        if (bannerData == null || !bannerData.isSuccess() || bannerData.getData() == null || bannerData.getData().isEmpty()){
            binding.contentLayout.setVisibility(VISIBLE);
            MyFanGroupBannerAdapter.MyFanGroupViewHolder holder = new MyFanGroupBannerAdapter.MyFanGroupViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.nd, this, false));
            holder.bindGroup(0, null);
            binding.contentLayout.addView(holder.itemView);
        }else{
            // With data, the placeholder container is hidden and the banner gets a new adapter and
            // circle indicator on each call; selected and normal dots are both 8 dp wide and
            // differ only in color.
            binding.contentLayout.setVisibility(GONE);
            binding.banner.setAdapter(new MyFanGroupBannerAdapter(bannerData.getData(), null));
            binding.banner.setIndicator(new SDCircleIndicator(getContext()));
            binding.banner.setIndicatorSelectedColor(Color.parseColor("#FC573F"))
                    .setIndicatorNormalColor(Color.parseColor("#260A0A0A"))
                    .setIndicatorNormalWidth(SDDisplayHelper.dpToPx(8))
                    .setIndicatorSelectedWidth(SDDisplayHelper.dpToPx(8));
        }
    }

    public void setSectionTitle(int resId) {
        // resId must be a string resource, since setText(int) resolves it as one.
        if (binding == null) return;
        binding.titleText.setText(resId);
    }
}
