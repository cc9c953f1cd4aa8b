/*
 * Renders a voucher resource's detail from the shared view model's getResourceDetailResponse,
 * using the same observe-and-render path as the mini fragment. Besides the voucher view, delivery
 * range, celebrity names and point name, it shows the formatted review success time and two
 * optional previews. The first is the material URL, opened through OfflineMaterialClickListener.
 * The second is a resource URL picked from the progress list, opened through
 * OfflineImageClickListener.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.FragmentAlreadyDeployedOfflineBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.toast.DateFormatter;

import java.util.List;

public class AlreadyDeployedOfflineFragment extends BaseVMFragment<FragmentAlreadyDeployedOfflineBinding, ExchangeResourceViewModel> {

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
     * A null response is ignored and no view is touched.
     */
    @SuppressLint("SetTextI18n")
    private void renderDetail(GetResourceDetailResponse response) {
        if (response != null) {
            binding.exchangeVoucherView.bindDetail(response);
            binding.textView13.setText(response.getDeliveryStartDate() + "~" + response.getDeliveryEndDate());

            List<GetResourceDetailResponse.CelebrityNamesDTO> celebrityNames = response.getCelebrityNames();
            // Each name gets two trailing spaces, and an empty or null list leaves textView1
            // empty.
            StringBuilder stringBuilder = new StringBuilder();
            if (celebrityNames != null && !celebrityNames.isEmpty()) {
                for (int i = 0; i < celebrityNames.size(); i++) {
                    GetResourceDetailResponse.CelebrityNamesDTO celebrityNamesDTO = celebrityNames.get(i);
                    stringBuilder.append(celebrityNamesDTO.getCelebrityName() + "  ");
                }
            }
            binding.textView1.setText(stringBuilder.toString());
            binding.textView12.setText(response.getResourcePointName());
            // The review time is formatted with the pattern yyyy-MM-dd HH:mm, which shows it to
            // the minute.
            String reviewSuccessTime = DateFormatter.format(response.getReviewSuccessTime(), "yyyy-MM-dd HH:mm");
            binding.textView6.setText(reviewSuccessTime);
            // An empty or null material URL hides both the label and the first preview.
            if (!(TextUtils.isEmpty(response.getMaterialUrl()))) {
                binding.textView2.setVisibility(View.VISIBLE);
                binding.imageView2.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundedImage(binding.imageView2, response.getMaterialUrl(), SDDisplayHelper.dpToPx(4));
            } else {
                binding.textView2.setVisibility(View.GONE);
                binding.imageView2.setVisibility(View.GONE);
            }
            binding.imageView2.setOnClickListener(new OfflineMaterialClickListener(this, response));


            // 取最后一条 operateType 为 7 且带资源地址的进度
            List<GetResourceDetailResponse.ProgressListDTO> progressList = response.getProgressList();
            // url stays null when the list is null or no entry matches, and a null url hides the
            // second preview below.
            String url = null;
            if (progressList != null) {
                for (int i = 0; i < response.getProgressList().size(); i++) {
                    GetResourceDetailResponse.ProgressListDTO dto = response.getProgressList().get(i);
                    // Later matches overwrite earlier ones. For entries typed 7 with URL a, then
                    // 3, then 7 with URL b, then 7 with no URL, the result is b.
                    if (dto.getOperateType() == 7) {
                        if (!(TextUtils.isEmpty(dto.getResourceUrl()))) {
                            url = dto.getResourceUrl();
                        }
                    }
                }
            }
            if (!(TextUtils.isEmpty(url))) {
                binding.textView4.setVisibility(View.VISIBLE);
                binding.imageView1.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundedImage(binding.imageView1, url, SDDisplayHelper.dpToPx(4));

            } else {
                binding.textView4.setVisibility(View.GONE);
                binding.imageView1.setVisibility(View.GONE);
            }
            // The listener receives the chosen URL, which is null whenever this preview is hidden.
            binding.imageView1.setOnClickListener(new OfflineImageClickListener(this, url));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 显示状态变化时重绘根视图
        binding.getRoot().invalidate();
    }
}
