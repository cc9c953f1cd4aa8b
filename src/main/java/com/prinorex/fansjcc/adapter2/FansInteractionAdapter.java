/*
 * Shows a list of fan entries in a RecyclerView, one row per element of the supplied list, and
 * reports row taps to an optional listener. onCreateViewHolder inflates a row and binds its views
 * once. onBindViewHolder hands the element at that position to bindFans, which fills the rank
 * badge, avatar, name, score, membership icon and level badge. The list is kept by reference, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.response.FansInteractionResponse;
import com.prinorex.fansjcc.databinding.ItemFansInteractionBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.session.ViewBinder;

import java.util.List;

public class FansInteractionAdapter extends RecyclerView.Adapter<FansInteractionAdapter.FansInteractionViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    public final List<FansInteractionResponse.Fans> fans;
    /**
     * May be null; onItemClick checks it before each call.
     */
    public final ItemClickListener listener;

    public FansInteractionAdapter(List<FansInteractionResponse.Fans> fans, ItemClickListener<FansInteractionResponse.Fans> listener) {
        this.fans = fans;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull FansInteractionViewHolder holder, int position) {
        holder.bindFans(fans.get(position));
    }

    @NonNull
    @Override
    public FansInteractionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.y9, parent, false);
        return new FansInteractionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fans.size();
    }

    public class FansInteractionViewHolder extends RecyclerView.ViewHolder {

        public ItemFansInteractionBinding binding;

        public FansInteractionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFansInteractionBinding.bind(itemView);
        }

        public void bindFans(FansInteractionResponse.Fans item) {
            // The rank number is turned into a string by concatenation, so a rank of 5 is passed
            // as "5".
            ViewBinder.bindRankBadge(binding.badgeIcon,binding.labelView, 999,item.getRankNumber()+"");

            ImageLoader.load(binding.iconView, item.getAvatar());

            binding.shareView.setText(item.getUsername());

            // The score is prefixed with one space, so a total of 120 shows as " 120".
            binding.commentView.setText(" "+item.getTotalScore());

            ViewBinder.bindMemberLevelIcon(binding.shareIcon, item.getMembershipType());

            ViewBinder.bindLevelBadge(binding.countView,item.getFanLevelId());

            // The handler is set again on every bind because holders are recycled; each new lambda
            // captures the item now at this position.
            binding.getRoot().setOnClickListener(v -> {
                onItemClick( item,v);
            });
        }

        /**
         * Passes the view and then the item to the listener, and does nothing when no listener was
         * given.
         */
        public final void onItemClick(FansInteractionResponse.Fans item, View view) {
            if (listener != null) {
                listener.onItemClick(view, item);
            }
        }
    }
}
