/*
 * Renders a voucher resource's detail each time the shared view model's getResourceDetailResponse
 * emits a value. initListener subscribes with this fragment as lifecycle owner, and renderDetail
 * fills the voucher view, explanation text, progress list, celebrity names, delivery range and an
 * optional material preview. The preview's click goes to a MaterialClickListener built from the
 * same response object, so each later emission replaces both the view contents and the listener.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.adapter2.ResourceProgressAdapter;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.FragmentAlreadyDeployedMiniBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class AlreadyDeployedMiniFragment extends BaseVMFragment<FragmentAlreadyDeployedMiniBinding, ExchangeResourceViewModel> {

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
        viewModel.getResourceDetailResponse.observe(this, response -> {
            renderDetail(response);
        });
    }

    /**
     * A null response leaves every view as it was. Each call builds a new layout manager and
     * adapter, so the progress list shows only the latest response.
     */
    @SuppressLint("SetTextI18n")
    private void renderDetail(GetResourceDetailResponse response) {
        if (response != null) {

            binding.exchangeVoucherView.bindDetail(response);
            binding.voucherExplainView.updateExplainText(response.getVoucherType());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // With nested scrolling off, the list does not send its own nested scroll events to a
            // scrolling parent.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(new ResourceProgressAdapter(response.getProgressList()));
            // Video types show textView6 and textView9, while image and photo types show textView7
            // and textView10. Any other type leaves these four views with the visibility they
            // already had.
            if (BooleanUtils.isVideoType(response.getVoucherType())) {
                binding.textView6.setVisibility(View.VISIBLE);
                binding.textView9.setVisibility(View.VISIBLE);
                binding.textView7.setVisibility(View.GONE);
                binding.textView10.setVisibility(View.GONE);
            } else if (BooleanUtils.isImageType(response.getVoucherType()) || BooleanUtils.isPhotoType(response.getVoucherType())) {
                binding.textView6.setVisibility(View.GONE);
                binding.textView9.setVisibility(View.GONE);
                binding.textView7.setVisibility(View.VISIBLE);
                binding.textView10.setVisibility(View.VISIBLE);
            }
            // The start and end values are joined by a tilde with no spaces, as start~end.
            binding.textView11.setText(response.getDeliveryStartDate() + "~" + response.getDeliveryEndDate());

            List<GetResourceDetailResponse.CelebrityNamesDTO> celebrityNames = response.getCelebrityNames();
            StringBuilder stringBuilder = new StringBuilder();
            // Each name is followed by two spaces, so names A and B give "A  B  " with a trailing
            // gap. A null or empty list yields an empty string.
            if (celebrityNames != null && !celebrityNames.isEmpty()) {
                for (int i = 0; i < celebrityNames.size(); i++) {
                    GetResourceDetailResponse.CelebrityNamesDTO celebrityNamesDTO = celebrityNames.get(i);
                    stringBuilder.append(celebrityNamesDTO.getCelebrityName() + "  ");
                }
            }
            binding.textView1.setText(stringBuilder.toString());
            // Both labels get the same point name, so whichever one the type check made visible
            // shows it.
            binding.textView9.setText(response.getResourcePointName());
            binding.textView10.setText(response.getResourcePointName());
            // An empty or null material URL hides the label and the preview together. Otherwise
            // the image loads with 4 dp rounded corners.
            if (!TextUtils.isEmpty(response.getMaterialUrl())) {
                binding.textView3.setVisibility(View.VISIBLE);
                binding.imageView1.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundedImage(binding.imageView1, response.getMaterialUrl(), SDDisplayHelper.dpToPx(4));
            } else {
                binding.textView3.setVisibility(View.GONE);
                binding.imageView1.setVisibility(View.GONE);
            }

            binding.imageView1.setOnClickListener(new MaterialClickListener(this, response));

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 显示状态变化时重绘根视图
        binding.getRoot().invalidate();
    }
}
