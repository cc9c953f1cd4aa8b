/*
 * Shows a grid of post attachments from a caller-supplied list, numbering each cell, marking
 * videos with an icon and loading a rounded thumbnail. The adapter keeps the caller's list
 * reference, so a delete tapped in a cell removes the entry from that same list. It then refreshes
 * every cell and calls onPhotosChanged on the listener. A tap on a thumbnail goes to
 * onPhotoClicked with the cell's position.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.databinding.ItemPostPhotoBinding;
import com.prinorex.fansjcc.utils.MediaTypeChecker;

import java.util.List;

public class PostPhotoAdapter extends RecyclerView.Adapter<PostPhotoAdapter.PhotoViewHolder> {

    private final List<OssData> photos;
    /**
     * May be null; both callbacks are skipped when it is.
     */
    private final PhotoActionListener listener;

    public interface PhotoActionListener {
        void onPhotoClicked(int position);
        void onPhotosChanged();
    }

    public PostPhotoAdapter(List<OssData> photos, PhotoActionListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    /**
     * Public form of the video test, also used by the view holder to show or hide the video icon.
     */
    public static boolean isVideoItem(OssData data) {
        return isVideo(data);
    }

    /**
     * A file type of "video" in any letter case decides at once; otherwise MediaTypeChecker judges
     * the URL. Null data counts as not a video.
     */
    private static boolean isVideo(OssData data) {
        if (data == null) {
            return false;
        }
        if ("video".equalsIgnoreCase(data.getFileType())) {
            return true;
        }
        return MediaTypeChecker.isVideo(data.getUrl());
    }

    // Slots still free out of at most 18 attachments.
    public int getRemainingSlots() {
        // With no list nothing is used, so all 18 remain. For example, 5 photos leave 13, and 20
        // photos give 0 rather than -2.
        if (this.photos == null) {
            return 18;
        }
        return Math.max(0, 18 - this.photos.size());
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Only called for positions below getItemCount, which is 0 when the list is null, so the
        // list is non-null here.
        OssData ossData = photos.get(position);
        holder.bind(ossData, position);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ItemPostPhotoBinding binding;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPostPhotoBinding.bind(itemView);
        }

        public void bind(OssData ossData, int position) {
            // The label is one-based: position 0 shows "1".
            binding.text.setText(String.valueOf(position + 1));
            binding.icon.setVisibility(isVideoItem(ossData) ? View.VISIBLE : View.GONE);
            ImageLoader.loadRoundedImage(binding.photo, ossData.getUrl(), SDDisplayHelper.dpToPx(8));
            // The position is captured at bind time; the full refresh after any delete rebinds
            // every cell, so the captured value is renewed.
            binding.photo.setOnClickListener(v -> onItemClicked(position, v));
            binding.image.setOnClickListener(v -> onDeleteClicked(ossData, v));
        }

        private void onItemClicked(int position, View view) {
            if (PostPhotoAdapter.this.listener != null) {
                PostPhotoAdapter.this.listener.onPhotoClicked(position);
            }
        }

        private void onDeleteClicked(OssData ossData, View view) {
            // Removes by object, so the first equal entry goes. notifyDataSetChanged then rebinds
            // all cells, so later numbers and captured positions shift down by one.
            photos.remove(ossData);
            notifyDataSetChanged();
            if (PostPhotoAdapter.this.listener != null) {
                PostPhotoAdapter.this.listener.onPhotosChanged();
            }
        }
    }
}
