/*
 * Supplies the pages of the short drama ranking banner. Each page is a full-size, center-cropped
 * ImageView built in code, with its image loaded from the item's URL. Every page opens the same
 * ranking screen when tapped, whichever item it shows.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.activity.spingacts.SpringShortRankingActivity;
import com.prinorex.fansjcc.data.response.ShortBannerItem;

import java.util.List;

/**
 * 短剧榜单 Banner 适配器。
 * <p>
 * 点击封面图进入榜单页。
 */
public class ShortBannerAdapter extends SDBannerAdapter<ShortBannerItem, ShortBannerAdapter.BannerViewHolder> {

    public ShortBannerAdapter(List<ShortBannerItem> data) {
        super(data);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, ShortBannerItem data, int position, int realViewType) {
        ImageLoader.loadImage(holder.imageView, data.getUrl());
        // The item isn't passed on; the ranking activity is started from the image view's context.
        holder.imageView.setOnClickListener(v -> SpringShortRankingActivity.start(holder.imageView.getContext()));
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions so the image fills the banner page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }
}
