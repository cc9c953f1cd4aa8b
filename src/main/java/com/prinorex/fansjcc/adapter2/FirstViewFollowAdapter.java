/*
 * Shows a list of referral entries, each with an avatar, a nickname and a follow button whose look
 * follows the entry's follow flag. The adapter holds the caller's list and listener.
 * onBindViewHolder passes each entry to its holder, which fills the row and wires the button. A
 * button tap is handed to the listener with the tapped view and the entry.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.response.ReferListResponse;
import com.prinorex.fansjcc.databinding.ItemFirstViewFollowBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;

import java.util.List;

public class FirstViewFollowAdapter extends RecyclerView.Adapter<FirstViewFollowAdapter.FirstViewFollowHolder> {

    /**
     * The caller's list is kept by reference and read on every bind and count, so the caller must
     * call the adapter's notify methods after changing it.
     */
    private final List<ReferListResponse> items;
    /**
     * May be null; follow taps are then ignored.
     */
    private final ItemClickListener<ReferListResponse> listener;

    public FirstViewFollowAdapter(List<ReferListResponse> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FirstViewFollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_first_view_follow, parent, false);
        return new FirstViewFollowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FirstViewFollowHolder holder, int position) {
        // Positions come from RecyclerView and stay below getItemCount, so get never runs past the
        // end of the list.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FirstViewFollowHolder extends RecyclerView.ViewHolder {

        public ItemFirstViewFollowBinding binding;

        public FirstViewFollowHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFirstViewFollowBinding.bind(itemView);
        }

        public void bind(ReferListResponse item) {
            ImageLoader.load(binding.avatarView, item.getAvatar());
            binding.nameView.setText(item.getNickname());
            // The listener is replaced on each bind, so a recycled holder reports the entry it
            // shows now, not an earlier one.
            binding.actionLayout.setOnClickListener(v -> onFollowClick(item, v));

            // Both branches set all four views, so a recycled row never keeps the other state's
            // background, text, colour or icon.
            if (item.isFollow()) {
                binding.actionLayout.setBackground(binding.followView.getContext().getDrawable(R.color.followed_bg));
                binding.followView.setText(binding.followView.getContext().getString(R.string.followed));
                binding.followView.setTextColor(binding.followView.getContext().getColor(R.color.followed_text));
                binding.arrowView.setImageDrawable(binding.followView.getContext().getDrawable(R.drawable.ic_followed));
            } else {
                binding.actionLayout.setBackground(binding.followView.getContext().getDrawable(R.color.color_primary));
                binding.followView.setText(binding.followView.getContext().getString(R.string.follow));
                binding.followView.setTextColor(binding.followView.getContext().getColor(R.color.on_primary));
                binding.arrowView.setImageDrawable(binding.followView.getContext().getDrawable(R.drawable.ic_follow));
            }
        }

        /**
         * Only the action layout reports taps; the rest of the row has no handler here.
         */
        private void onFollowClick(ReferListResponse item, View v) {
            if (listener != null) {
                listener.onItemClick(v, item);
            }
        }
    }
}
