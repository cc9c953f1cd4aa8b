/*
 * Shows a list of image URLs, one per row, with each image loaded into the row's root view. A tap
 * on any row opens the news detail screen built from the single title given at construction, so
 * every image leads to the same detail.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.databinding.ItemActorDynamicItemImgBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.bumptech.glide.load.MultiTransformation;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    private final String title;
    /**
     * The caller's list is held as given, so later changes to it show only after the adapter is
     * notified.
     */
    private final List<String> images;

    public ImageListAdapter(String title, List<String> images) {
        this.title = title;
        this.images = images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.K7, parent, false);
        return new ImageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.bindImage(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ItemActorDynamicItemImgBinding binding;

        public ImageViewHolder(@NonNull View viewHolder) {
            super(viewHolder);
            this.binding = ItemActorDynamicItemImgBinding.bind(viewHolder);
        }

        public void bindImage(String urlStr) {
            new MultiTransformation<>(new CenterCrop(), new RoundedCorners(SDDisplayHelper.dpToPx(8)));
            ImageLoader.loadImage(binding.getRoot(), urlStr);
            // The tap listener is set again on each bind and does not depend on which image the
            // row holds.
            binding.getRoot().setOnClickListener(this::openDetail);
        }

        private void openDetail(View view) {
            // Only the adapter's title goes into the detail request, so the tapped image's URL is
            // not passed on.
            NewsDetailActivity.launch(SDActivityUtils.getActivity(binding.getRoot()), new PostItemResponse(title));
        }
    }
}
