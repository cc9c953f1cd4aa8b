/*
 * Renders a vertical timeline of progress steps for a resource, one row per entry of progressList.
 * A row's look depends on its position: the first step gets its own marker colours and hides the
 * fill, and the last step drops the connecting track. Below the description and formatted time,
 * the operate type picks what detail appears: nothing, a remark, a failure reason, or an image
 * that opens a full-screen viewer, each with a fallback text when its field is empty.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.data.response.GetResourceDetailResponse;
import com.prinorex.fansjcc.databinding.ItemExchangeResourceProgressBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class ResourceProgressAdapter extends RecyclerView.Adapter<ResourceProgressAdapter.ProgressViewHolder>{

    /**
     * May be null, in which case getItemCount reports 0 and no row is bound.
     */
    public final List<GetResourceDetailResponse.ProgressListDTO> progressList;

    public ResourceProgressAdapter(List<GetResourceDetailResponse.ProgressListDTO> progressList) {
        this.progressList = progressList;
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, int position) {
        holder.bind(position, progressList.get(position));
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.p9, parent, false);
        return new ProgressViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if(progressList == null){
            return 0;
        }
        return progressList.size();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder{

        public ItemExchangeResourceProgressBinding binding;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemExchangeResourceProgressBinding.bind(itemView);
        }

        public void bind(int position, GetResourceDetailResponse.ProgressListDTO item){
            Context context = binding.getRoot().getContext();
            // The first row hides the fill and uses the n0 colours; every other row shows the fill
            // with the W1 background. Both branches set all three values so a recycled row is
            // fully restyled.
            if(position == 0){
                binding.progressFill.setVisibility(View.INVISIBLE);
                binding.statusText.setBackground(context.getDrawable(R.color.n0));
                binding.percentText.setTextColor(context.getColor(R.color.n0));
            }else{
                binding.progressFill.setVisibility(View.VISIBLE);
                binding.statusText.setBackground(context.getDrawable(R.drawable.W1));
                binding.percentText.setTextColor(context.getColor(R.color.F));
            }

            // Compared against the current list size, so a one-step list is both first and last
            // and shows neither fill nor track.
            if(position == progressList.size() - 1){
                binding.progressTrack.setVisibility(View.GONE);
            }else{
                binding.progressTrack.setVisibility(View.VISIBLE);
            }

            binding.percentText.setText(item.getOperateTypeDesc());

            String operateTime = DateFormatter.format(item.getOperateTime(), "yyyy-MM-dd HH:mm");
            binding.countText.setText(operateTime);

            // Both detail views are hidden first and only a matching branch turns them back on, so
            // a type matching no branch shows just description and time.
            binding.iv.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);

            // The type predicates are tried in order and the first match wins.
            if(BooleanUtils.isPrimary(item.getOperateType())){
                // 仅文字展示
            }else if(BooleanUtils.isSecondary(item.getOperateType())
                    || BooleanUtils.isAudited(item.getOperateType())
                    || BooleanUtils.isNoted(item.getOperateType())
                    || BooleanUtils.isCommented(item.getOperateType())) {
                // 备注内容赋值
                binding.titleText.setVisibility(View.VISIBLE);
                // An empty remark falls back to the Q4 string.
                if(TextUtils.isEmpty(item.getRemark())){
                    binding.titleText.setText(context.getString(R.string.Q4));
                }else {
                    binding.titleText.setText(item.getRemark());
                }
            }else if(BooleanUtils.isRejected(item.getOperateType())
                    || BooleanUtils.isFailed(item.getOperateType())){
                // 失败原因
                binding.titleText.setVisibility(View.VISIBLE);
                // An empty failure reason falls back to the J4 string.
                if(TextUtils.isEmpty(item.getFailReason())){
                    binding.titleText.setText(context.getString(R.string.J4));
                }else {
                    binding.titleText.setText(item.getFailReason());
                }
            }else if(BooleanUtils.hasNoDetail(item.getOperateType())){
                // 不填写
            }else if(BooleanUtils.isImageType(item.getOperateType())){
                // 图片展示
                binding.titleText.setVisibility(View.VISIBLE);
                // Without a URL only the S4 text shows; with one, the image is loaded with 4 dp
                // rounded corners and labelled with R4.
                if(TextUtils.isEmpty(item.getResourceUrl())){
                    binding.titleText.setText(context.getString(R.string.S4));
                }else {
                    binding.iv.setVisibility(View.VISIBLE);
                    binding.titleText.setText(context.getString(R.string.R4));
                    ImageLoader.loadRounded(binding.iv, item.getResourceUrl(), SDDisplayHelper.dpToPx(4));
                    binding.iv.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // The viewer receives a one-item list and opens at index 0.
                            ArrayList<String> images = new ArrayList<>();
                            images.add(item.getResourceUrl());
                            ImageViewerActivity.startWithUrls(SDActivityUtils.getActivity(v), images, 0);
                        }
                    });
                }
            }

        }

    }

}
