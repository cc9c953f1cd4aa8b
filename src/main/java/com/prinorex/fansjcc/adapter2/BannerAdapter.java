/*
 * Shows each banner entry as a full-size, center-cropped image and reports taps to the listener
 * given at construction, passing the entry and its position. onCreateHolder builds the image view
 * in code rather than from a layout, and onBindView loads the entry's image URL into it and
 * attaches a new click handler on every bind.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.dataeye.design.widget.banner.listener.OnBannerListener;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.response.AppBannerListResp;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class BannerAdapter extends SDBannerAdapter<AppBannerListResp, BannerAdapter.BannerViewHolder> {

    /**
     * The click handler calls this without a null check, so it must be non-null by the time any
     * banner is tapped.
     */
    private final OnBannerListener<AppBannerListResp> listener;

    public BannerAdapter(List<AppBannerListResp> banners, OnBannerListener<AppBannerListResp> listener) {
        super(banners);
        this.listener = listener;
    }

    @Override
    public void onBindView(BannerViewHolder holder, AppBannerListResp banner, int position, int size) {
        ImageLoader.loadImage(holder.image, banner.getImageUrl());
        // A new handler is attached on every bind, so a recycled holder reports the entry and
        // position it shows now, not the ones it first showed.
        holder.image.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                BannerAdapter.this.listener.OnBannerClick(banner, position);
            }
        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The image view is the whole item; MATCH_PARENT both ways fills the banner slot, and
        // CENTER_CROP covers it while trimming whatever overflows.
        ImageView image = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(image);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
