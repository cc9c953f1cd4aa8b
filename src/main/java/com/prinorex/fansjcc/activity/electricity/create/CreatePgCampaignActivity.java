/*
 * Lets the user build a new campaign from three inputs: one playlet, one product and one uploaded
 * video. initData asks the view model for the options, and results observed on getCreateResult
 * fill the two adapters or show a retry state. Each selection or upload recolours the submit
 * button through updateSubmitButton. The uploaded video lives in viewModel.ossData, which the
 * upload listener, the delete icon, the button styling and the submit check all read or write.
 * Submitting hands the chosen items to the view model; updateFinish then opens the new campaign's
 * detail page when one is returned and closes this screen.
 */
package com.prinorex.fansjcc.activity.electricity.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.Status;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.electricity.vm.CreatePgCompaignViewModel;
import com.prinorex.fansjcc.adapter2.PlayletAdapter;
import com.prinorex.fansjcc.adapter2.ProductAdapter;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.response.CreatePGCompaignResponse;
import com.prinorex.fansjcc.data.response.GetCreatePgCompaignResponse;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.databinding.ActivityCreatePgCompaignBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.media.MediaLimitChecker;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreatePgCampaignActivity extends BaseVMActivity<ActivityCreatePgCompaignBinding, CreatePgCompaignViewModel> {

    /**
     * Read from the "params" extra in initLoading, -1 when absent; initView passes its value at
     * that moment to ProductAdapter.
     */
    public Long campaignId;

    public PlayletAdapter playletAdapter;

    public ProductAdapter productAdapter;

    @Override
    public void initData() {
        super.initData();
        viewModel.getCreatePowerGenerationCampaignDetail();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.getCreateResult.observe(this, result -> {
            onCreateResult(result);
        });
        viewModel.updateFinish.observe(this, result -> {
            onUpdateFinished(result);
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        binding.sdTextView3.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Lets the user shoot or choose a video, which is then uploaded.
                pickVideo();

            }
        });

        //删除图片
        binding.imageView1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Removing the video clears ossData, restores the upload entry, hides the preview
                // and delete icon and drops the preview image. The submit button is then greyed
                // again, since a video is required.
                viewModel.ossData = null;
                binding.sdTextView3.setVisibility(View.VISIBLE);
                binding.imageView2.setVisibility(View.GONE);
                binding.imageView1.setVisibility(View.GONE);
                binding.imageView2.setImageDrawable(null);
                updateSubmitButton();
            }
        });

        binding.sdTextView6.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Checks run in a fixed order so a single toast names what is missing. Both lists
                // unpicked gives one combined message, then the playlet is checked, then the
                // product, then the video. For example, a playlet and a video with no product
                // stops at the product check.
                GetCreatePgCompaignResponse.PlayletListDTO plays = playletAdapter.getSelectedPlaylet();
                GetCreatePgCompaignResponse.ProductListDTO products = productAdapter.getSelectedProduct();
                if (plays == null && products == null) {
                    ToastUtils2.showShort("请选择助力短剧和发电资源");
                    return;
                }

                if (plays == null) {
                    ToastUtils2.showShort("请选择助力短剧");
                    return;
                }

                if (products == null) {
                    ToastUtils2.showShort("请选择发电资源");
                    return;
                }

                if (viewModel.ossData == null) {
                    ToastUtils2.showShort("请上传视频");
                    return;
                }

                // Reached only with all three inputs present; the outcome arrives through
                // updateFinish.
                viewModel.createPowerGenerationCampaign(plays, products);
            }
        });

        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start empty and are filled in onCreateResult; each selection click
        // recolours the submit button.
        this.playletAdapter = new PlayletAdapter(new ArrayList<>(), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                updateSubmitButton();
            }
        });
        binding.recyclerView2.setAdapter(playletAdapter);

        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        // ProductAdapter gets campaignId as it stands when initView runs.
        this.productAdapter = new ProductAdapter(campaignId, new ArrayList<>(), new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                updateSubmitButton();
            }
        });
        binding.recyclerView1.setAdapter(productAdapter);

        // Sets the initial grey state, since no video or selection exists yet.
        updateSubmitButton();
    }

    @Override
    public void initLoading() {
        super.initLoading();
        campaignId = getIntent().getLongExtra("params", -1);
    }


    /**
     * On success the response data feeds both lists. On failure the NO_NET view gets a retry
     * listener that fetches the options again, and the server message is toasted.
     */
    public final void onCreateResult(ApiResult<GetCreatePgCompaignResponse> result) {
        if (result.isSuccess()) {
            binding.statusView.changeStatus(Status.CONTENT_VIEW);
            playletAdapter.setData(result.getData().getPlayletList());
            productAdapter.setData(result.getData().getProductList());
        } else {
            binding.statusView.changeStatus(Status.NO_NET);
            binding.statusView.setNoNetRefreshClickListener(new RefreshClickListener(this));
            ToastUtils2.showShort(result.getMessage());
        }
    }

    /**
     * A null result still closes the screen, just without opening a detail page.
     */
    public final void onUpdateFinished(CreatePGCompaignResponse result) {
        if (result != null) {
            Navigator.openPowerGenerationDetail(this, result.getCampaignId());
        }
        finish();
    }


    /**
     * Only colour and background change and the button stays clickable, so the submit handler does
     * its own checks. It is grey while any of ossData, the selected playlet or the selected
     * product is missing.
     */
    public final void updateSubmitButton() {
        if (viewModel.ossData == null || playletAdapter.getSelectedPlaylet() == null || productAdapter.getSelectedProduct() == null) {
            binding.sdTextView6.setTextColor(getColor(com.dataeye.design.R.color.color_999999));
            binding.sdTextView6.setBackground(getDrawable(R.color.f0));
        } else {
            binding.sdTextView6.setTextColor(getColor(com.dataeye.design.R.color.white));
            binding.sdTextView6.setBackground(getDrawable(R.color.n0));
        }
    }

    public final void pickVideo() {

        // One listener serves both the camera and the gallery paths below.
        BatchUploader.UploadListener<List<OssData>> uploadListener = new BatchUploader.UploadListener<List<OssData>>() {

            @Override
            public void onError(int code, String message) {
                ToastUtils2.showLong(message);
            }

            @Override
            public void onProgress(int total, int finished, int code) {

            }

            @Override
            public void onSuccess(List<OssData> result) {
                // Only the first uploaded item is kept. A null or empty result leaves any earlier
                // ossData in place, and the button is recoloured either way.
                if (result != null && !result.isEmpty()) {
                    viewModel.ossData = result.get(0);
                    // The upload entry becomes INVISIBLE here, while the delete handler restores
                    // it to VISIBLE.
                    binding.sdTextView3.setVisibility(View.INVISIBLE);
                    binding.imageView2.setVisibility(View.VISIBLE);
                    binding.imageView1.setVisibility(View.VISIBLE);
                    ImageLoader.loadRounded(binding.imageView2, viewModel.ossData.getUrl(), SDDisplayHelper.dpToPx(4));
                }
                updateSubmitButton();
            }

            @Override
            public OssBatchUpdateCheckResult checkBatch(List<File> files) {
                // Only the first file is size-checked, against 100 * 1024 * 1024 = 104,857,600
                // bytes. A larger video yields a failing check result with code -1 and a message;
                // otherwise null is returned.
                if (files != null && !files.isEmpty() && !MediaLimitChecker.isFileSizeWithin(files.get(0), 100 * 1024 * 1024)) {
                    return new OssBatchUpdateCheckResult(false, -1, "视频大小不能超过100MB,\n请重新选择");
                }
                return null;
            }
        };

        DialogHelper.showBottomActionSheet(this, new PermissionCallback() {
            @Override
            public void onTakePhoto() {
                PictureSelector2.openCamera(CreatePgCampaignActivity.this, SelectMimeType.ofVideo(), true, new FileAuditorWithReview(), uploadListener);

            }

            @Override
            public void onChooseFromAlbum() {
                PictureSelector2.openGallery(CreatePgCampaignActivity.this, SelectMimeType.ofVideo(), 1, true, true, new FileAuditorWithReview(), uploadListener);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            try {
                // The extra holds one playlet as JSON, which is parsed with Gson and handed to the
                // playlet adapter. A null intent, a malformed string or a failure in the adapter
                // is caught and only printed. An empty or absent extra is skipped.
                String dataItem = data.getStringExtra("assistance_short_drama_list");
                if (!TextUtils.isEmpty(dataItem)) {
                    Gson gson = new Gson();
                    GetCreatePgCompaignResponse.PlayletListDTO playletListDTO = gson.fromJson(dataItem, GetCreatePgCompaignResponse.PlayletListDTO.class);
                    playletAdapter.updateByCelebrity(playletListDTO);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static listener holding the activity. Each click asks the view model to fetch the creation
     * options again, the same call initData makes.
     */
    public static class RefreshClickListener extends DebouncedClickListener {
        private final CreatePgCampaignActivity activity;

        public RefreshClickListener(CreatePgCampaignActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDebouncedClick(View v) {
            activity.viewModel.getCreatePowerGenerationCampaignDetail();
        }
    }
}
