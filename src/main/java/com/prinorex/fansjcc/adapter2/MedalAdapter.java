/*
 * Shows a horizontal row of medal box images, greyed out until achieved, joined by connector
 * lines. Each bind takes the row's left padding from its position and a saturation filter from the
 * achieved flag. The visibility and width of the start and end lines come from the total medal
 * count, so one row's layout depends on the size of the whole list. Image taps are passed to the
 * ItemClickListener with that row's medal.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.data.response.StarLightBoxDetailResponse;
import com.prinorex.fansjcc.databinding.ItemStarLightBabyBoxBinding;
import com.prinorex.fansjcc.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.MedalViewHolder> {

    /**
     * Never null after construction, because a null argument becomes an empty list, so
     * getItemCount returns 0 rather than failing.
     */
    private List<StarLightBoxDetailResponse.MedalProgressListDTO> medals;

    private final ItemClickListener<StarLightBoxDetailResponse.MedalProgressListDTO> listener;

    public MedalAdapter(List<StarLightBoxDetailResponse.MedalProgressListDTO> medals, ItemClickListener<StarLightBoxDetailResponse.MedalProgressListDTO> listener) {
        this.medals = medals;
        if (medals == null) {
            this.medals = new ArrayList<>();
        }
        this.listener = listener;
    }

    @Override
    public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.id, parent, false);
        return new MedalViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MedalViewHolder holder, int position) {
        // The position is passed so bind can style the first item and choose line widths by its
        // place in the list.
        holder.bind(position, medals.get(position));
    }

    @Override
    public int getItemCount() {
        return medals.size();

    }

    public class MedalViewHolder extends RecyclerView.ViewHolder {

        private ItemStarLightBabyBoxBinding binding;

        public MedalViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightBabyBoxBinding.bind(itemView);
        }

        public void bind(int position, StarLightBoxDetailResponse.MedalProgressListDTO medal) {
            final Context context = binding.getRoot().getContext();
            ImageLoader.displayImage(binding.boxImage,medal.getMedalImageUrl());
            // Set on every bind and capturing this medal, so a recycled row never reports the
            // medal it showed before.
            binding.boxImage.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, medal);
                }
            });
            // Only the first item gets a 16dp left inset. The others are reset to 0 because rows
            // are reused.
            if (position==0){
                binding.getRoot().setPadding(SDDisplayHelper.dpToPx(16),0,0,0);
            }else {
                binding.getRoot().setPadding(SDDisplayHelper.dpToPx(0),0,0,0);
            }
            // Achieved medals clear any filter left from a recycled greyed row. The others get a
            // zero-saturation matrix, which draws the image in grey.
            if (medal.isAchieved()){
                binding.boxImage.clearColorFilter();
            }else {
                // 创建一个颜色矩阵
                ColorMatrix colorMatrix = new ColorMatrix();
                // 将颜色矩阵设置为灰度模式
                colorMatrix.setSaturation(0);
                // 创建一个颜色过滤器
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                // 设置ImageView为灰度
                binding.boxImage.setColorFilter(colorFilter);
            }
            //如果只有一个盲盒
            if (MedalAdapter.this.medals.size()==1){
                // With a single medal, one 303dp start line is shown and no end line.
                binding.startLine.setVisibility(View.VISIBLE);
                binding.startLine.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(303),SDDisplayHelper.dpToPx(1)));
                binding.endLine.setVisibility(View.GONE);
            } else if (MedalAdapter.this.medals.size()==2) {
                // With two medals, the first item shows a 231dp end line after it and the second
                // shows no line.
                if (position==0){
                    binding.startLine.setVisibility(View.GONE);
                    binding.endLine.setVisibility(View.VISIBLE);
                    binding.endLine.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(231),SDDisplayHelper.dpToPx(1)));
                }else if (position==1){
                    binding.startLine.setVisibility(View.GONE);
                    binding.endLine.setVisibility(View.GONE);
                }
            }else if (MedalAdapter.this.medals.size()==3) {
                // For three to five medals the first item has no line, and each later item gets a
                // start line before it that gets shorter as the count grows: 88dp for three, 40dp
                // for four, 16dp for five.
                if (position==0){
                    binding.startLine.setVisibility(View.GONE);
                    binding.endLine.setVisibility(View.GONE);
                }else {
                    binding.startLine.setVisibility(View.VISIBLE);
                    binding.startLine.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(88),SDDisplayHelper.dpToPx(1)));
                    binding.endLine.setVisibility(View.GONE);
                }
            }
            else if (MedalAdapter.this.medals.size()==4) {
                if (position==0){
                    binding.startLine.setVisibility(View.GONE);
                    binding.endLine.setVisibility(View.GONE);
                }else {
                    binding.startLine.setVisibility(View.VISIBLE);
                    binding.startLine.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(40),SDDisplayHelper.dpToPx(1)));
                    binding.endLine.setVisibility(View.GONE);
                }
            }
            else if (MedalAdapter.this.medals.size()==5) {
                if (position==0){
                    binding.startLine.setVisibility(View.GONE);
                    binding.endLine.setVisibility(View.GONE);
                }else {
                    binding.startLine.setVisibility(View.VISIBLE);
                    binding.startLine.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(16),SDDisplayHelper.dpToPx(1)));
                    binding.endLine.setVisibility(View.GONE);
                }
            }

            else if (MedalAdapter.this.medals.size()>=6) {
                // From six medals up, the box image is given a fixed 44dp square size and each
                // item after the first gets a 16dp start line, the same as with five.
                binding.boxImage.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(44),SDDisplayHelper.dpToPx(44)));
                if (position==0){
                    binding.startLine.setVisibility(View.GONE);
                    binding.endLine.setVisibility(View.GONE);
                }else {
                    binding.startLine.setVisibility(View.VISIBLE);
                    binding.startLine.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(16),SDDisplayHelper.dpToPx(1)));
                    binding.endLine.setVisibility(View.GONE);
                }
            }

        }
    }
}
