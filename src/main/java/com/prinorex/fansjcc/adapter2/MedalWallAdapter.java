/*
 * Displays medal icons for a wall, one row per entry in the given list, with no click handling.
 * Each bind loads the medal's image URL into the icon view and passes the medal placeholder
 * drawable to the loader.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.ActorMedalWallResponse;
import com.prinorex.fansjcc.databinding.ItemActorHonorWallOfHonorBinding;
import com.prinorex.fansjcc.image.ImageLoader;

import java.util.List;

public class MedalWallAdapter extends RecyclerView.Adapter<MedalWallAdapter.MedalViewHolder> {

    /**
     * Kept by reference; the row count and content follow the caller's list, so changes to it need
     * a notify call.
     */
    public final List<ActorMedalWallResponse.WallMedalVOsDTO> medals;

    public MedalWallAdapter(List<ActorMedalWallResponse.WallMedalVOsDTO> medals) {
        this.medals = medals;
    }

    @NonNull
    @Override
    public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_actor_honor_wall_of_honor, parent, false);
        return new MedalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedalViewHolder holder, int position) {
        holder.bindMedal(position, medals.get(position));
    }

    @Override
    public int getItemCount() {
        return medals.size();
    }

    public class MedalViewHolder extends RecyclerView.ViewHolder {

        public ItemActorHonorWallOfHonorBinding binding;

        public MedalViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorHonorWallOfHonorBinding.bind(itemView);
        }

        public void bindMedal(int position, ActorMedalWallResponse.WallMedalVOsDTO data) {
            // Only the icon view is set on bind; nothing else in the item layout changes per
            // medal.
            ImageLoader.loadImage(binding.iconImage, data.getMedalImageUrl(), R.drawable.ic_medal_placeholder);
        }
    }
}
