/*
 * Renders one card per group of ranked short dramas. Card 0 is titled as the daily rising chart,
 * card 1 as the monthly rising chart and card 2 as the platform recommendation chart. Tapping a
 * card or any of its rows opens the rank screen with the card index plus one, and each card lists
 * its entries through a nested RecommendRankAdapter. The first entry's cover is loaded as a bitmap
 * through Glide, and a color extracted from it tints gradient backgrounds on two thumbnail views.
 * Holders are recycled while loads are still running, so each bind bumps a per-holder token and
 * every async callback checks it before touching views.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.shortdrama.StarLightShortDramaRankActivity;
import com.prinorex.fansjcc.data.response.PlayletRecommendRankResp;
import com.prinorex.fansjcc.databinding.ItemRecommendShortDramaCardBinding;
import com.prinorex.fansjcc.image.ColorExtractor;
import com.prinorex.fansjcc.image.ColorUtils;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.TextFormatUtils;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class RankCardAdapter extends RecyclerView.Adapter<RankCardAdapter.RankCardViewHolder> {

    /**
     * Each element is one card's list of ranked entries; only indices 0, 1 and 2 get a title.
     */
    public final List<List<PlayletRecommendRankResp.RecommendSubRanksDTO>> rankGroups;

    public RankCardAdapter(List<List<PlayletRecommendRankResp.RecommendSubRanksDTO>> rankGroups) {
        this.rankGroups = rankGroups;
    }


    @NonNull
    @Override
    public RankCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_short_drama_card, parent, false);
        return new RankCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankCardViewHolder holder, int position) {
        holder.bindRank(position, rankGroups.get(position));
    }

    @Override
    public int getItemCount() {
        return rankGroups.size();
    }

    public class RankCardViewHolder extends RecyclerView.ViewHolder {
        public ItemRecommendShortDramaCardBinding binding;
        /**
         * Incremented on every bind; image callbacks capture the value from their own bind and
         * return early once it no longer matches.
         */
        private int bindToken;

        public RankCardViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRecommendShortDramaCardBinding.bind(itemView);
        }

        public void bindRank(int position, List<PlayletRecommendRankResp.RecommendSubRanksDTO> data) {
            Context context = binding.getRoot().getContext();
            // Reset first because only card 2 adds right padding, and a recycled holder would
            // otherwise keep it.
            binding.getRoot().setPadding(0, 0, 0, 0);
            if (position == 0) {
                binding.titleText.setText("日飙升榜");
            } else if (position == 1) {
                binding.titleText.setText("月飙升榜");
            } else if (position == 2) {
                binding.titleText.setText("平台推荐榜");
                // The platform card gets 20 dp of right padding, converted to pixels.
                binding.getRoot().setPadding(0, 0, SDDisplayHelper.dpToPx(20), 0);
            }

            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The rank screen receives a 1-based index: card 0 opens 1 and card 2 opens 3.
                    StarLightShortDramaRankActivity.start(SDActivityUtils.getActivity(v), position + 1);
                }
            });
            // For example, the first bind gets token 1. If the holder is rebound to another card
            // before the cover arrives, bindToken becomes 2, and the older callback holding 1
            // returns without drawing.
            final int token = ++bindToken;
            // Cleared before loading so the previous card's cover and gradients never appear under
            // the new title.
            binding.cover.setImageBitmap(null);
            binding.thumbnailSecond.setBackground(null);
            binding.thumbnailFirst.setBackground(null);
            // A null or empty group skips the load and leaves the cover and gradients blank; only
            // the first entry's cover is used.
            if (data != null && !data.isEmpty()) {
                String url = data.get(0).getCoverOss();
                String encodedCoverUrl = TextFormatUtils.encodeOrDefault(url);
                // The request is bound to the activity found from the title view.
                // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
                Glide.with(SDActivityUtils.getActivity(binding.titleText))
                        .asBitmap().load(new ImageLoader.ImageUrlModel(encodedCoverUrl))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // A stale result for a holder that has since been rebound is
                                // dropped here.
                                if (token != bindToken) {
                                    return;
                                }
                                binding.cover.setImageBitmap(resource);
                                // The extraction callbacks check the token again, because the
                                // holder may have been rebound before they report back.
                                ColorExtractor.extractColor(resource, new ColorExtractor.PaletteCallback() {
                                    @Override
                                    public void onColorExtracted(int color) {
                                        if (token != bindToken) {
                                            return;
                                        }
                                        GradientDrawable dButton = new GradientDrawable();
                                        dButton.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                        // A left-to-right fade: the solid color for the first two
                                        // stops, then ColorUtils.withAlpha with 200, then fully
                                        // transparent white at the right edge.
                                        dButton.setColors(new int[]{color, color, ColorUtils.withAlpha(color, 200), Color.parseColor("#00ffffff")});
                                        dButton.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                        binding.thumbnailSecond.setBackground(dButton);
                                        GradientDrawable dButton2 = new GradientDrawable();
                                        dButton2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                        // A bottom-to-top fade from the solid color to
                                        // transparent.
                                        dButton2.setColors(new int[]{color, Color.parseColor("#00ffffff")});
                                        dButton2.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                        binding.thumbnailFirst.setBackground(dButton2);
                                    }

                                    @Override
                                    public void onError(String message) {
                                        if (token != bindToken) {
                                            return;
                                        }
                                        binding.thumbnailSecond.setBackground(null);
                                        binding.thumbnailFirst.setBackground(null);
                                    }
                                });
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Views are cleared only if this holder is still on the bind that
                                // started the load.
                                super.onLoadFailed(errorDrawable);
                                if (token != bindToken) {
                                    return;
                                }
                                binding.cover.setImageBitmap(null);
                                binding.thumbnailSecond.setBackground(null);
                                binding.thumbnailFirst.setBackground(null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            }
            // A new layout manager and nested adapter are created on every bind. The nested
            // adapter gets this card's index, which it uses to hide trend arrows on card 2, and a
            // tap listener that opens the same rank screen as the card.
            binding.tagList.setLayoutManager(new LinearLayoutManager(context));
            binding.tagList.setAdapter(new RecommendRankAdapter(position, data, new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    StarLightShortDramaRankActivity.start(SDActivityUtils.getActivity(v), position + 1);
                }
            }));
        }

    }
}
