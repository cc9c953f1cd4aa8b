/*
 * Full-height bottom sheet that shows a poster image loaded from a URL and lets the user share or
 * save it. init() parses SharePosterParams from the "params" argument with Gson, loads the URL
 * into qrImage, and wires the taps. The footer and poster areas download the bitmap again through
 * Glide and pass it to ShareUtils.shareImage with type 0 or 1; results are forwarded to callback.
 * The QR area downloads the bitmap again and saves it to storage.
 */
package com.prinorex.fansjcc.dialog4;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.BitmapSaver;
import com.prinorex.fansjcc.target.ImageTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prinorex.fansjcc.session.ShareUtils;
import com.prinorex.fansjcc.data.local.SharePosterParams;
import com.prinorex.fansjcc.databinding.DialogSharePosterBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.share.ShareListener;
import com.bumptech.glide.Glide;

public class SharePosterDialog extends SDBottomSheetDialogFragment {
    /**
     * Filled from the JSON argument in init(); the later load and every click handler read its
     * URL.
     */
    public SharePosterParams params;

    /**
     * Public and set directly, since there is no setter; each forwarding call checks it for null
     * at the time of the event.
     */
    public ShareListener callback;
    public DialogSharePosterBinding binding;

    @NonNull
    @Override
    public View addContentView() {
      // Inflated without a parent; init() and the handlers reach views only through this binding.
      View view=  LayoutInflater.from(getContext()).inflate(R.layout.Z3,null,false);
      binding=DialogSharePosterBinding.bind(view);
      return view;
    }

    @Override
    public void init() {
        super.init();
        // 1f makes the sheet take the full available height.
        setHeightPercent(1f);
        Bundle args = getArguments();
        if (args != null) {
            String json = args.getString("params");
            params = new Gson().fromJson(
                    json,
                    SharePosterParams.class
            );
            // The Glide load is skipped when the URL is null; otherwise the downloaded bitmap is
            // put into qrImage when ready.
            if (params.getUrl() != null) {
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(params.getUrl()) // 加载远程图片地址
                        .into(new ImageTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(

                                    @NonNull Bitmap resource,

                                    @Nullable Transition<? super Bitmap> transition
                            ) {

                                // ✅ 图片下载完成后赋值

                                binding.qrImage.setImageBitmap(resource);

                            }

                        });

            }
        }
        // Runs whether or not arguments existed and loads the same URL into qrImage again, passing
        // 12 dp converted to pixels.
        ImageLoader.load(
                binding.qrImage,
                params.getUrl(),
                SDDisplayHelper.dpToPx(12)
        );

        // A tap on the poster image closes the sheet.
        binding.posterImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        // The footer shares with type 0 and the poster area with type 1; both go through
        // onPosterTypeClicked.
        binding.footerLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(android.view.View v) {
                onPosterTypeClicked(0);
            }
        });
        binding.posterLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(android.view.View v) {
                onPosterTypeClicked(1);
            }
        });
        binding.qrLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(android.view.View v) {
                // Saving starts a new Glide request rather than reading the bitmap already shown;
                // the file name is the current time in milliseconds.
                Glide.with(requireActivity())
                        .asBitmap()
                        .load(params.getUrl()) // 加载远程图片地址
                        .into(new ImageTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(

                                    @NonNull Bitmap resource,

                                    @Nullable Transition<? super Bitmap> transition
                            ) {

                                BitmapSaver.saveBitmap(
                                        requireActivity(),
                                        resource,
                                        "" + System.currentTimeMillis()
                                );

                            }

                        });
            }
        });

    }


    /**
     * Downloads the bitmap for the stored URL and, once it is ready, hands it to
     * ShareUtils.shareImage with the given type. The inner listener reads callback at each event,
     * so a listener set after the tap still gets the results.
     */
    public final void onPosterTypeClicked(int type) {
        Glide.with(requireActivity())
                .asBitmap()
                .load(params.getUrl()) // 加载远程图片地址
                .into(new ImageTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(

                            @NonNull Bitmap resource,

                            @Nullable Transition<? super Bitmap> transition
                    ) {

                        // Uses requireActivity inside the Glide callback, so this depends on the
                        // fragment still being attached when the download finishes.
                        ShareUtils.shareImage(
                                requireActivity(),
                                resource,
                                type, new ShareListener() {
                                    @Override
                                    public void onStart(int shareType, String shareId) {
                                        if(callback!=null){
                                            callback.onStart(shareType,shareId);
                                        }
                                    }

                                    @Override
                                    public void onError(int shareType, String shareId, int errCode, String errMsg) {
                                        if(callback!=null){
                                            callback.onError(shareType,shareId,errCode,errMsg);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(int shareType, String shareId) {
                                        if(callback!=null){
                                            callback.onSuccess(shareType,shareId);
                                        }
                                    }

                                    @Override
                                    public void onEvent(String eventType, Object eventData) {
                                        if(callback!=null){
                                            callback.onEvent(eventType,eventData);
                                        }
                                    }
                                });

                    }

                });
    }



}
