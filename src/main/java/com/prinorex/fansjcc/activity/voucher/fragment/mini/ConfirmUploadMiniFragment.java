/*
 * Shows one delivery order's resource detail and lets the user pick, preview, clear and submit
 * material for it. The shared view model's getResourceDetailResponse drives bindResourceDetail,
 * which fills the views, chooses a status layout from the delivery status, starts a
 * once-per-second countdown and attaches this package's click listeners. Those listeners and the
 * upload callback reach back through exchangeViewModel() and uploadBinding(). The view model's
 * materialUrl is the state they share: it is set from the response, replaced after an upload,
 * nulled on clear, and read by uploadMaterial when it builds the request.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.activity.voucher.viewmodel.ExchangeResourceViewModel;
import com.prinorex.fansjcc.adapter2.ResourceProgressAdapter;
import com.prinorex.fansjcc.data.request.UploadMaterialRequest;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.FragmentConfirmUploadMiniBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class ConfirmUploadMiniFragment extends BaseVMFragment<FragmentConfirmUploadMiniBinding, ExchangeResourceViewModel> {
    /**
     * Holds the most recently scheduled countdown tick so that rebinding and onDestroy can cancel
     * it; each tick overwrites it with a new runnable.
     */
    private Runnable countdownRunnable;
    @Override
    public void initView(@Nullable View rootView) {
        // This listener lasts only until bindResourceDetail runs, because that method sets
        // UploadListener on the same view and a view keeps a single click listener.
        binding.tvUpload.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.fragmentHelper.switchTo(4);
            }
        });

        binding.tvUploadLabel.setText(viewModel.asteriskProcessingAtBeginning(getContext(), getContext().getString(R.string.G4)));

        // Caps the remark the user can type at 100 characters; this text becomes the request's
        // remark in uploadMaterial.
        binding.etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    /**
     * Returns true for the base class's shared-view-model flag; this fragment observes
     * getResourceDetailResponse and uses fragmentHelper from that view model rather than loading
     * its own data.
     */
    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every new detail value rebuilds the whole screen; a null value is ignored inside
        // bindResourceDetail.
        viewModel.getResourceDetailResponse.observe(this, it -> {
            bindResourceDetail(it);
        });

    }

    /**
     * Rebuilds the screen from one detail response. Views are first reset to a default status
     * layout, then one branch per delivery status overrides it. Listeners are attached last so
     * that they capture this response.
     */
    private void bindResourceDetail(GetResourceDetailResponse it) {
        if (it != null) {
            // Seeds the shared materialUrl from the server, so submitting without picking a new
            // file sends the existing material again.
            viewModel.materialUrl = it.getMaterialUrl();

            // Cancels the pending tick from a previous bind before startCountdown may schedule a
            // new one, so only one countdown loop keeps running.
            binding.tvUploadCountdown.removeCallbacks(countdownRunnable);

            binding.resourceInfoView.bindDetail(it);

            binding.voucherTypeView.updateExplainText(it.getVoucherType());

            binding.rvProgress.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvProgress.setNestedScrollingEnabled(false);

            binding.rvProgress.setAdapter(new ResourceProgressAdapter(it.getProgressList()));

            // Voucher type decides which point label, title and hint show; image and poster types
            // share one layout, and any other type leaves the current visibility as it is.
            if (BooleanUtils.isVideoCode(it.getVoucherType())) {
                binding.tvVideoPointLabel.setVisibility(View.VISIBLE);
                binding.tvVideoPointName.setVisibility(View.VISIBLE);
                binding.tvImagePointLabel.setVisibility(View.GONE);
                binding.tvImagePointName.setVisibility(View.GONE);
                binding.tvViewExample.setVisibility(View.GONE);
                binding.tvMaterialTitle.setText(getContext().getString(R.string.A4));
                binding.tvMaterialHint.setText(getString(R.string.I4));
            } else if (BooleanUtils.isImageCode(it.getVoucherType()) || BooleanUtils.isPosterCode(it.getVoucherType())) {
                binding.tvVideoPointLabel.setVisibility(View.GONE);
                binding.tvVideoPointName.setVisibility(View.GONE);
                binding.tvImagePointLabel.setVisibility(View.VISIBLE);
                binding.tvImagePointName.setVisibility(View.VISIBLE);
                binding.tvViewExample.setVisibility(View.VISIBLE);
                binding.tvViewExample.setOnClickListener(new ImagePreviewListener(this));
                binding.tvMaterialTitle.setText(getContext().getString(R.string.z4));
                binding.tvMaterialHint.setText(getString(R.string.H4));
            }

            binding.rvProgress.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvProgress.setAdapter(new ResourceProgressAdapter(it.getProgressList()));

            binding.tvDeliveryDate.setText(it.getDeliveryStartDate() + "~" + it.getDeliveryEndDate());

            List<GetResourceDetailResponse.CelebrityNamesDTO> celebrityNames = it.getCelebrityNames();
            // Each name is followed by two spaces, so ["A", "B"] gives "A  B  "; a null or empty
            // list leaves the text empty.
            StringBuilder s = new StringBuilder();
            if (celebrityNames != null && !celebrityNames.isEmpty()) {
                for (int i = 0; i < celebrityNames.size(); i++) {
                    s.append(celebrityNames.get(i).getCelebrityName() + "  ");
                }
            }


            binding.tvCelebrityNames.setText(s.toString());

            binding.tvVideoPointName.setText(it.getResourcePointName());
            binding.tvImagePointName.setText(it.getResourcePointName());

            // ivMaterial shows the server's material URL with 4 dp rounding, separately from the
            // ivUpload slot that the status branches fill.
            ImageLoader.loadRounded(binding.ivMaterial, it.getMaterialUrl(), SDDisplayHelper.dpToPx(4));
            // tvRemark shows the remark through the P4 format string; a null remark clears both
            // views so text from an earlier bind does not stay on screen.
            if (it.getRemark() != null) {
                binding.tvRemark.setText(String.format(getString(R.string.P4), it.getRemark()));
                // The raw remark prefills the editor, so a resubmission sends it unless the user
                // edits it.
                binding.etRemark.setText(it.getRemark());
            } else {
                binding.tvRemark.setText("");
                binding.etRemark.setText("");
            }

            // The clear action is wired on every bind, but its button is visible only in the
            // branches that show a loaded material.
            binding.ivDelete.setOnClickListener(new ClearMaterialListener(this));

            // Default layout: no upload or close button and a visible status badge. The branches
            // below override it, and the cancelled branch keeps it unchanged.
            binding.tvUpload.setVisibility(View.GONE);
            binding.tvClose.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setBackground(getContext().getDrawable(R.color.n0));
            binding.tvStatus.setTextColor(getContext().getColor(R.color.L0));

            // Pending is the only state with upload and close buttons. ivUpload shows the
            // placeholder inset 42 dp on every side with no delete button, and the upload
            // countdown runs.
            if (BooleanUtils.isPendingCode(it.getDeliveryStatus())) {
                binding.tvUpload.setVisibility(View.VISIBLE);
                binding.tvClose.setVisibility(View.VISIBLE);
                binding.tvStatus.setVisibility(View.GONE);
                binding.layoutStatusTip.setVisibility(View.GONE);
                binding.layoutUpload.setVisibility(View.VISIBLE);
                binding.ivUpload.setPadding(SDDisplayHelper.dpToPx(42), SDDisplayHelper.dpToPx(42), SDDisplayHelper.dpToPx(42), SDDisplayHelper.dpToPx(42));
                binding.ivUpload.setImageDrawable(getContext().getDrawable(R.drawable.j8));

                binding.ivDelete.setVisibility(View.GONE);

                binding.tvUploadCountdown.setVisibility(View.VISIBLE);
                binding.tvReviewCountdown.setVisibility(View.GONE);
                startCountdown(it);
            } else if (BooleanUtils.isRejectedCode(it.getDeliveryStatus())) {
                binding.tvStatus.setText(getContext().getString(R.string.F4));
                binding.tvStatus.setBackground(getContext().getDrawable(R.color.f0));
                binding.tvStatus.setTextColor(getContext().getColor(R.color.T));
                binding.layoutStatusTip.setVisibility(View.VISIBLE);
                binding.layoutUpload.setVisibility(View.GONE);
            } else if (BooleanUtils.isVideoCode(it.getDeliveryStatus())) {
                binding.tvStatus.setText(getContext().getString(R.string.B4));
                binding.layoutStatusTip.setVisibility(View.GONE);
                binding.layoutUpload.setVisibility(View.VISIBLE);
                binding.ivUpload.setPadding(SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0));
                ImageLoader.loadRounded(binding.ivUpload, it.getMaterialUrl(), SDDisplayHelper.dpToPx(4));
                binding.ivDelete.setVisibility(View.VISIBLE);
                binding.tvUploadCountdown.setVisibility(View.GONE);
                binding.tvReviewCountdown.setVisibility(View.VISIBLE);
                startCountdown(it);
            } else if (BooleanUtils.isImageCode(it.getDeliveryStatus())) {
                binding.tvStatus.setText(getContext().getString(R.string.C4));
                binding.layoutStatusTip.setVisibility(View.GONE);
                binding.layoutUpload.setVisibility(View.VISIBLE);
                binding.ivUpload.setPadding(SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0));
                ImageLoader.loadRounded(binding.ivUpload, it.getMaterialUrl(), SDDisplayHelper.dpToPx(4));
                binding.ivDelete.setVisibility(View.VISIBLE);
                binding.tvUploadCountdown.setVisibility(View.GONE);
                binding.tvReviewCountdown.setVisibility(View.VISIBLE);
                startCountdown(it);
            } else if (BooleanUtils.isCancelledCode(it.getDeliveryStatus())) {
                // 此状态无需更新状态区域
            } else if (BooleanUtils.isExpiredCode(it.getDeliveryStatus())) {
                binding.tvStatus.setText(getContext().getString(R.string.E4));
                binding.tvStatus.setBackground(getContext().getDrawable(R.color.f0));
                binding.tvStatus.setTextColor(getContext().getColor(R.color.T));
                binding.layoutStatusTip.setVisibility(View.VISIBLE);
                binding.layoutUpload.setVisibility(View.GONE);
            }


            // Listeners are recreated on every bind so that picking and previewing use this
            // response's voucher type and material URL.
            binding.ivUpload.setOnClickListener(new PickMaterialListener(this, it));

            binding.ivMaterial.setOnClickListener(new PreviewMaterialListener(this, it));

            // Both the status badge and the upload button submit through uploadMaterial.
            binding.tvStatus.setOnClickListener(new SubmitListener(this));
            binding.tvClose.setOnClickListener(new CloseListener(this));
            binding.tvUpload.setOnClickListener(new UploadListener(this));
        }
    }

    /**
     * Submits the shared materialUrl together with the order's delivery id and the current remark
     * text. An empty or null URL shows a toast and sends nothing, for example right after
     * ClearMaterialListener has run.
     */
    public final void uploadMaterial() {
        if (TextUtils.isEmpty(viewModel.materialUrl)) {
            ToastUtils2.showShort(getString(R.string.c5));
            return;
        }

        if (viewModel.getResourceDetailResponse == null) {
            return;
        }
        // The id comes from the latest value of the observed response, not from an object captured
        // at bind time.
        Long deliveryId = viewModel.getResourceDetailResponse.getValue().getDeliveryId();
        viewModel.uploadMaterial(
                requireContext(),
                new UploadMaterialRequest(deliveryId,
                        viewModel.materialUrl,
                        binding.etRemark.getText().toString())
        );
    }

    /**
     * Updates both countdown texts and reschedules itself every second until the material delivery
     * end time passes. It returns without changes when the fragment is not added or the end time
     * is null, so a tick that arrives after detach ends the loop.
     */
    public final void startCountdown(@NonNull GetResourceDetailResponse deliveryOrder) {
        if (!isAdded() || deliveryOrder.getMaterialDeliveryEndTime() == null) {
            return;
        }

        // 检查是否有剩余时间
        if (deliveryOrder.getMaterialDeliveryEndTime() > System.currentTimeMillis()) {
            // Both texts get the same remaining-time string; the status branch decides which of
            // the two is visible.
            binding.tvUploadCountdown.setText(String.format(getString(R.string.O4), DateFormatter.formatRemaining(deliveryOrder.getMaterialDeliveryEndTime())));
            binding.tvReviewCountdown.setText(String.format(getString(R.string.O4), DateFormatter.formatRemaining(deliveryOrder.getMaterialDeliveryEndTime())));
            // 延迟1秒执行，实现循环
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    startCountdown(deliveryOrder);
                }
            };
            // Posted on tvUploadCountdown, the same view that removeCallbacks uses in
            // bindResourceDetail and onDestroy. For example, an end time 90 s ahead gives about 90
            // ticks before the else branch runs.
            binding.tvUploadCountdown.postDelayed(countdownRunnable, 1000);
        } else {
            // 倒计时结束，执行结束逻辑
            binding.tvUpload.setVisibility(View.GONE);
            // On expiry the action buttons and both countdown texts are hidden, so a pending order
            // loses its upload button without a rebind.
            binding.tvClose.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.GONE);
            binding.tvUploadCountdown.setVisibility(View.GONE);
            binding.tvReviewCountdown.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the countdown does not run again after destruction.
        binding.tvUploadCountdown.removeCallbacks(countdownRunnable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forces the whole layout to redraw when the fragment is shown or hidden.
        binding.getRoot().invalidate();
    }

    // 供同包内的点击监听访问视图模型与视图绑定
    ExchangeResourceViewModel exchangeViewModel() {
        return viewModel;
    }

    FragmentConfirmUploadMiniBinding uploadBinding() {
        return binding;
    }
}
