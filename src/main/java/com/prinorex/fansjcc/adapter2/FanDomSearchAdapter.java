/*
 * Shows fandom search results, one row per entry of a list held by reference. Each row loads the
 * avatar at a fixed 60 dp square, shows the name, follower count and intro, and on tap hands its
 * fandom to OnFanDomSelectListener.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.databinding.ItemFanDomSearchBinding;
import com.prinorex.fansjcc.image.ImageLoader;

import java.util.List;

/**
 * 搜索粉圈结果
 */
public class FanDomSearchAdapter extends RecyclerView.Adapter<FanDomSearchAdapter.FanDomSearchViewHolder> {

    public final List<ListFandomResponse> fandoms;
    public final OnFanDomSelectListener listener;

    public FanDomSearchAdapter(List<ListFandomResponse> fandoms, OnFanDomSelectListener listener) {
        this.fandoms = fandoms;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // fandoms must not be null, since its size is read directly.
        return fandoms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FanDomSearchViewHolder holder, int position) {
        holder.bind(fandoms.get(position));
    }

    @Override
    public FanDomSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.r9, parent, false);
        return new FanDomSearchViewHolder(itemView);
    }

    public class FanDomSearchViewHolder extends RecyclerView.ViewHolder {

        public ItemFanDomSearchBinding binding;

        public FanDomSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFanDomSearchBinding.bind(itemView);
        }

        public void bind(ListFandomResponse fandom) {
            // The avatar is requested at 60 dp by 60 dp, converted to pixels.
            ImageLoader.loadWithSize(binding.avatar, fandom.getAvatar(),
                            SDDisplayHelper.dpToPx(60), SDDisplayHelper.dpToPx(60));
            binding.tvName.setText(fandom.getNickname());
            // The follower count is turned into a String and passed as the single argument to the
            // q5 format resource.
            binding.tvFollow.setText(String.format(binding.getRoot().getContext().getString(R.string.q5), fandom.getJccFansNum() +""));
            binding.subTitle.setText(fandom.getIntro());
            binding.getRoot().setOnClickListener(v -> onItemClick(fandom, v));
        }

        /**
         * A null listener makes taps do nothing.
         */
        public final void onItemClick(ListFandomResponse fandom, View view) {
            if (listener != null) {
                listener.onFanDomSelected(fandom);
            }
        }
    }

    /**
     * Implemented by callers to receive the tapped search result.
     */
    public interface OnFanDomSelectListener {
        void onFanDomSelected(ListFandomResponse fandom);
    }
}
