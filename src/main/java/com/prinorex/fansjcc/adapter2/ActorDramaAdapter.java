/*
 * Shows an actor's short dramas in a RecyclerView, with an optional header row in front. While
 * headerShown is false, positions map one-to-one onto the dramas list. Once showHeaderAt has run,
 * position 0 becomes the header and every drama moves down by one, so getItemCount,
 * getItemViewType and onBindViewHolder must all apply the same offset. The header shows
 * selectedIndex through a format string, and drama rows pass taps to the supplied listener along
 * with the tapped item.
 */
package com.prinorex.fansjcc.adapter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.data.response.ActorShortDramasResponse;
import com.prinorex.fansjcc.databinding.ItemActorShortDrameBinding;
import com.prinorex.fansjcc.databinding.ItemRelativeActorHeaderBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;

import java.util.List;

/**
 * 演员短剧列表适配器。
 * <p>
 * 支持标题头和普通短剧项两种展示模式，由上层控制是否展示头部统计信息。
 */
public class ActorDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so later changes to it only show after a notify
     * call, such as the full refresh in showHeaderAt.
     */
    public final List<ActorShortDramasResponse> dramas;
    private final ItemClickListener listener;
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder to decide whether position 0 is
     * the header row.
     */
    public boolean headerShown;
    public int selectedIndex = -1;

    public ActorDramaAdapter(List<ActorShortDramasResponse> dramas, ItemClickListener<ActorShortDramasResponse> listener) {
        this.dramas = dramas;
        this.listener = listener;
    }

    /**
     * Turns the header on and stores the value it will display. Everything is then rebound because
     * every drama position moves by one.
     */
    public void showHeaderAt(int index) {
        headerShown = true;
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 5 dramas with the header gives 6 rows, positions 0 to 5.
        return headerShown ? dramas.size() + 1 : dramas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerShown && position == 0) {
            // View type 0 is the header and 1 is a drama row; onCreateViewHolder picks the layout
            // by the same numbers.
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActorHeaderViewHolder) {
            ((ActorHeaderViewHolder) holder).setCount(selectedIndex);
            return;
        }
        // With the header, row 3 binds dramas.get(2); without it, row 3 binds dramas.get(3).
        if (headerShown) {
            ((ActorDramaViewHolder) holder).bind(dramas.get(position - 1));
        } else {
            ((ActorDramaViewHolder) holder).bind(dramas.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_actor_header, parent, false);
            return new ActorHeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actor_short_drame, parent, false);
        return new ActorDramaViewHolder(view);
    }

    public class ActorHeaderViewHolder extends RecyclerView.ViewHolder {
        public ItemRelativeActorHeaderBinding binding;

        public ActorHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRelativeActorHeaderBinding.bind(itemView);
        }

        /**
         * Formats selectedIndex into the actor_drama_count_format string. The root view of this
         * layout is used directly as the text view.
         */
        public void setCount(int selectedIndex) {
            binding.getRoot().setText(String.format(binding.getRoot().getContext().getString(R.string.actor_drama_count_format), "" + selectedIndex));
        }
    }

    public class ActorDramaViewHolder extends RecyclerView.ViewHolder {
        public ItemActorShortDrameBinding binding;

        public ActorDramaViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorShortDrameBinding.bind(itemView);
        }

        public void bind(ActorShortDramasResponse data) {
            ImageLoader.loadCover(binding.coverImage, data.getCover());
            binding.durationText.setText(data.getPlayletName());
            // Tag source order: the contentTypes JSON string wins, then the playletTags list.
            // Otherwise the tag text is cleared so a reused row doesn't keep the previous item's
            // tags.
            if (!TextUtils.isEmpty(data.getContentTypes())) {
                ViewBinder.bindJsonTags(binding.tagText, data.getContentTypes());
            } else if (data.getPlayletTags() != null && !data.getPlayletTags().isEmpty()) {
                ViewBinder.bindTagList(binding.tagText, data.getPlayletTags());
            } else {
                binding.tagText.setText("");
            }
            binding.titleText.setText(String.format(binding.titleText.getContext().getString(R.string.total_episode_format), data.getTotalEpisode()));
            ViewBinder.bindActorRoles(binding.subtitleText, data.getHongguoRoleVoList());
            // The click listener is set again on every bind, so a reused holder reports the item
            // it now shows.
            binding.getRoot().setOnClickListener(v -> onItemClick(data, v));
        }

        public final void onItemClick(ActorShortDramasResponse data, View view) {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onItemClick(view, data);
            }
        }
    }
}
