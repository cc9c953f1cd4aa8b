/*
 * Binds rows of a monthly rank share poster, listing actors from fourth place down with avatar,
 * name and a value line. rankType chooses whether the value line shows a medal count or a
 * starlight total. Each row loads its avatar twice into the same view, once plainly and once
 * through a circle-cropped Glide request. That request's listener calls shareListener on both
 * success and failure, so the share view can tell when avatars are settled and ready to render.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GenerateMonthRankPosterResp;
import com.prinorex.fansjcc.databinding.ItemStarLightHonorRankShareBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.prinorex.fansjcc.view.starlight.StarLightRankShareView;

import java.util.List;

public class StarLightRankAdapter2 extends RecyclerView.Adapter<StarLightRankAdapter2.ActorViewHolder> {

    private final List<GenerateMonthRankPosterResp.TopActorsDTO> items;
    private final int rankType;
    private final StarLightRankShareView.ImageReadyListener shareListener;

    /**
     * @param items         演员列表
     * @param rankType      2=勋章榜，其他值显示星光值
     * @param shareListener 头像加载完成（或失败）回调
     */
    public StarLightRankAdapter2(List<GenerateMonthRankPosterResp.TopActorsDTO> items,int rankType,StarLightRankShareView.ImageReadyListener shareListener) {
        this.items = items;
        this.rankType = rankType;
        this.shareListener = shareListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ActorViewHolder holder, int position) {
        holder.bind(position,items.get(position));
    }

    @Override
    public ActorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ud, parent, false);
        return new ActorViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ActorViewHolder extends RecyclerView.ViewHolder {
        ItemStarLightHonorRankShareBinding binding;

        public ActorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightHonorRankShareBinding.bind(itemView);
        }

        void bind(int position,GenerateMonthRankPosterResp.TopActorsDTO item) {
            Context context = binding.getRoot().getContext();
            // The first three places are shown elsewhere, so position 0 shows rank 4 and position
            // 5 shows rank 9.
            int rank=position+1+3;
            binding.scoreText.setText((rank) + "");
            ImageLoader.load(binding.avatarImage,item.getCelebrityAvatar());
            binding.nameText.setText(item.getCelebrityNickname());

            if (rankType == 2) {
                // A null or empty medal count is shown as "0", and the starlight icon is hidden.
                String total = item.getMonthMedalCount();
                if (total == null || total.isEmpty()) {
                    total = "0";
                }
                binding.valueText.setText(String.format(context.getString(R.string.f9), total));
                binding.iconImage.setVisibility(View.GONE);
            } else {
                // Any other rankType shows the formatted starlight total with its icon visible.
                binding.valueText.setText(String.format(context.getString(R.string.m9), NumberFormatter.formatCountString(item.getTotalStarlights())));
                binding.iconImage.setVisibility(View.VISIBLE);
            }
            binding.valueText.setTextBold(2);

           // Glide is tied to the activity that hosts the view; the url first goes through
           // encodeOrDefault, and all results are cached on disk.
           com.bumptech.glide.Glide.with(SDActivityUtils.getActivity(binding.avatarImage)).load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(item.getCelebrityAvatar()))).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                   .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                   .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            shareListener.onImageReady();
                            // Returning false lets Glide set the loaded drawable on the view
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            // On failure the view shows a fallback image, and returning true tells
                            // Glide the failure is handled; the listener still fires, so a wait on
                            // it does not stall.
                            binding.avatarImage.setImageResource(R.drawable.r2);
                            shareListener.onImageReady();
                            return true;
                        }
                    }).into(binding.avatarImage);
        }

    }

}
