/*
 * Shows a ranked list of fans in which the first three rows carry a numbered, colored badge, and
 * every row opens that fan's home page when tapped. onBindViewHolder passes both the position and
 * the item to bind, because the badge depends on the row's position and not on data in the item.
 * Opening the page goes through Navigator with the fan's user id and celebrity id.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.response.FansInteractionResponse;
import com.prinorex.fansjcc.databinding.ItemFansListInteractionBinding;
import com.prinorex.fansjcc.toast.ViewUtils;

import java.util.List;

public class FansListInteractionAdapter extends RecyclerView.Adapter<FansListInteractionAdapter.FansListViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; the order of this list decides which
     * fans get the top-three badges.
     */
    public final List<FansInteractionResponse.Fans> fans;

    public FansListInteractionAdapter(List<FansInteractionResponse.Fans> fans) {
        this.fans = fans;
    }

    @Override
    public void onBindViewHolder(@NonNull FansListViewHolder holder, int position) {
        holder.bind(position, fans.get(position));
    }

    @NonNull
    @Override
    public FansListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z9, parent, false);
        return new FansListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fans.size();
    }

    public class FansListViewHolder extends RecyclerView.ViewHolder {

        public ItemFansListInteractionBinding binding;

        public FansListViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFansListInteractionBinding.bind(itemView);
        }

        public void bind(int position, FansInteractionResponse.Fans item) {

            ImageLoader.load(binding.avatarView, item.getAvatar());

            binding.nameView.setText(item.getUsername());


            // Rows at position 3 and above pass true here, so only positions 0, 1 and 2 keep the
            // badge.
            ViewUtils.setGoneWhen(binding.infoView,position >= 3);

            // The badge shows the 1-based rank, so position 0 shows "1" and position 2 shows "3";
            // each of the three positions takes its own background color resource.
            if (position < 3){
                binding.infoView.setText(""+(position+1));
                if (position == 0){
                    binding.infoView.setBackground(binding.getRoot().getContext().getDrawable(R.color.i0));
                }else if(position == 1){
                    binding.infoView.setBackground(binding.getRoot().getContext().getDrawable(R.color.n0));
                }else if(position == 2){
                    binding.infoView.setBackground(binding.getRoot().getContext().getDrawable(R.color.N));
                }
            }

            // Set again on each bind so a recycled row opens the profile of the fan it now shows.
            binding.getRoot().setOnClickListener(v -> {
                openProfile( item,v);
            });

        }

        /**
         * Starts navigation with the clicked view's context.
         */
        private static void openProfile(FansInteractionResponse.Fans item ,View view) {
            Navigator.openHomePageByIds(view.getContext(), item.getUserId(), item.getCelebrityId());
        }
    }
}
