/*
 * Banner pages, one per top-3 entry. Each page loads the avatar into an image view, then loads the
 * same avatar again as a bitmap with Glide. It takes a colour from that bitmap with ColorExtractor
 * to tint the badge, two gradients and a border. A per-holder token drops colour results that
 * arrive after the holder has been rebound. Entries are split into two groups at splitIndex. Each
 * page gets a nested list of its own group with its own index marked, and a tap opens the monthly
 * honor rank for that group's type. mDatas is the data list kept by SDBannerAdapter.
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
import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp;
import com.prinorex.fansjcc.databinding.ItemMainFindStarLightHonorBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prinorex.fansjcc.image.ColorExtractor;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class StarlightBannerAdapter extends SDBannerAdapter<AppNewsRankDisplayResp.StarlightTop3DTO, StarlightBannerAdapter.StarlightViewHolder> {

    public View.OnClickListener clickListener;
    /**
     * Boundary between the two groups: [0, splitIndex) and [splitIndex, size). With splitIndex 3
     * and six entries, positions 0–2 get rank type 1 and positions 3–5 get type 0.
     */
    public final int splitIndex;

    public StarlightBannerAdapter(int splitIndex, List<AppNewsRankDisplayResp.StarlightTop3DTO> datas, View.OnClickListener clickListener) {
        super(datas);
        this.splitIndex = splitIndex;
        this.clickListener = clickListener;
    }

    @Override
    public StarlightViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.za, parent, false);
        return new StarlightViewHolder(view);
    }

    @Override
    public void onBindView(StarlightViewHolder holder, AppNewsRankDisplayResp.StarlightTop3DTO starlightTop3DTO, int position, int listSize) {
        // position is passed through because grouping and the nested list depend on it.
        holder.bindItem(position, starlightTop3DTO);
    }

    public class StarlightViewHolder extends RecyclerView.ViewHolder {
        public ItemMainFindStarLightHonorBinding binding;
        /**
         * Bind counter for this holder, raised on every bind. Colour callbacks apply only if it
         * still matches their own value.
         */
        private int colorBindToken;

        public StarlightViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMainFindStarLightHonorBinding.bind(itemView);
        }

        public void bindItem(int position, AppNewsRankDisplayResp.StarlightTop3DTO starlightTop3DTO) {
            LogUtils2.debug("ImageMainStarLightHonorBannerAdapter", "position:" + position + "viewHoler:" + this);
            Context context = binding.getRoot().getContext();
            // Clears the old bitmap so a recycled page does not show the previous avatar while the
            // new one loads.
            binding.thirdImage.setImageBitmap(null);
            ImageLoader.loadAvatar(binding.thirdImage, starlightTop3DTO.getCelebrityAvatar());
            // If entry A binds with token 1 and the holder is then rebound to B with token 2, A's
            // late colour sees 1 != 2 and is dropped.
            final int bindToken = ++colorBindToken;
            // Glide is bound to the host activity found from the root view. The bitmap is used
            // only to get a colour.
            Glide.with(SDActivityUtils.getActivity(binding.getRoot()))
                    .asBitmap()
                    .load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(starlightTop3DTO.getCelebrityAvatar())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new CustomTarget<Bitmap>() {
                        // The bitmap is not kept by any view, so there is nothing to release.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ColorExtractor.extractColor(resource, new ColorExtractor.PaletteCallback() {
                                @Override
                                public void onColorExtracted(int color) {
                                    // A stale result from an earlier bind must not recolour this
                                    // page.
                                    if (bindToken != colorBindToken) return;
                                    // 动态设置背景色
                                    binding.badgeImage.setBackgroundColor(color);

                                    // The same colour at both ends gives a flat fill.
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                    gradientDrawable.setColors(new int[]{color, color});
                                    gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                    binding.fourthImage.setBackground(gradientDrawable);

                                    // Goes from the colour at the bottom to fully transparent
                                    // white (alpha 00) at the top.
                                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                                    gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                    gradientDrawable2.setColors(new int[]{color, Color.parseColor("#00ffffff")});
                                    gradientDrawable2.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                    binding.fifthImage.setBackground(gradientDrawable2);

                                    // A transparent rectangle with a 1dp border in the colour and
                                    // 12dp rounded corners.
                                    GradientDrawable gradientDrawable3 = new GradientDrawable();
                                    gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
                                    gradientDrawable3.setColor(Color.TRANSPARENT);
                                    gradientDrawable3.setStroke(SDDisplayHelper.dpToPx(1), color); // 1dp 边框
                                    gradientDrawable3.setCornerRadius(SDDisplayHelper.dpToPx(12));
                                    binding.secondImage.setBackground(gradientDrawable3);
                                }

                                @Override
                                public void onError(String error) {
                                    // The token check also applies here. The badge and both
                                    // gradient backgrounds are reset, but secondImage keeps its
                                    // previous border.
                                    if (bindToken != colorBindToken) return;
                                    binding.badgeImage.setBackgroundColor(Color.TRANSPARENT);
                                    binding.fourthImage.setBackground(null);
                                    binding.fifthImage.setBackground(null);
                                }
                            });

                        }
                    });

            // A new layout manager is set on each bind, before the adapter is replaced below.
            binding.honorList.setLayoutManager(new LinearLayoutManager(context));
            // Type 1 for the first group and 0 for the second. It is also passed to the honor-rank
            // screen on tap.
            int honorRankType = position < splitIndex ? 1 : 0;
            List<AppNewsRankDisplayResp.StarlightTop3DTO> honorList = new ArrayList<>();
            // Placeholder entries (isRealData false) get an empty nested list with index -1.
            if (starlightTop3DTO.isRealData()) {
                if (position < splitIndex) {
                    // Copies the first group so the nested adapter does not hold a view of mDatas.
                    honorList.addAll(mDatas.subList(0, splitIndex));
                    // indexOf uses equals. With splitIndex 3 and position 4, the group starts at
                    // entry 3, so the index is 1 unless an earlier entry in the group is equal.
                    int newPosition = honorList.indexOf(mDatas.get(position));
                    binding.honorList.setAdapter(new StarlightTop3Adapter(newPosition, honorList, honorRankType));
                } else {
                    honorList.addAll(mDatas.subList(splitIndex, mDatas.size()));
                    int newPosition = honorList.indexOf(mDatas.get(position));
                    binding.honorList.setAdapter(new StarlightTop3Adapter(newPosition, honorList, honorRankType));
                }
            } else {
                binding.honorList.setAdapter(new StarlightTop3Adapter(-1, honorList, honorRankType));
            }

            // The tap opens the monthly honor rank for this page's group type.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Navigator.openHonorRankForMonth(SDActivityUtils.getActivity(v), honorRankType);
                }
            });

        }
    }
}
