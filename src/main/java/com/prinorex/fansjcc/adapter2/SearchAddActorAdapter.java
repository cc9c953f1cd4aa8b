/*
 * Lists actor search results, each with an avatar, a nickname and an add button. The button's text
 * and colors show whether the actor's celebrity id is already in searchData.getActorInfos(), and
 * this is checked again each time a row is bound. A button click passes the actor to the listener
 * whatever the button's state. The adapter never changes searchData itself, so after the caller
 * updates that data it must notify the adapter before the buttons change.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.local.SearchAddActorData;
import com.prinorex.fansjcc.data.response.GetActorListResponse;
import com.prinorex.fansjcc.databinding.ItemSearchAddActorItemBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class SearchAddActorAdapter extends RecyclerView.Adapter<SearchAddActorAdapter.ActorViewHolder> {

    public final List<GetActorListResponse> actors;

    /**
     * Shared with the caller and read on every bind; it decides which actors show as already
     * added.
     */
    public final SearchAddActorData searchData;

    public final ItemClickListener<GetActorListResponse> listener;
    public SearchAddActorAdapter(SearchAddActorData searchData, List<GetActorListResponse> actors, ItemClickListener<GetActorListResponse> listener) {
        this.searchData = searchData;
        this.actors = actors;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ActorViewHolder holder, int position) {
        GetActorListResponse page = actors.get(position);
        holder.bindActor(page);
    }

    @NonNull
    @Override
    public ActorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Xb, parent, false);
        return new ActorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    public class ActorViewHolder extends RecyclerView.ViewHolder {

        public ItemSearchAddActorItemBinding binding;

        public ActorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSearchAddActorItemBinding.bind(itemView);
        }


        public void bindActor(GetActorListResponse actor) {
            Context context = binding.getRoot().getContext();
            ImageLoader.loadImage(binding.image, actor.getAvatar());
            binding.secondText.setText(actor.getNickname());

            // Whether the actor is already among the added ones
            boolean isClicked = false;
            // Scans the added list once for each row that is bound. Entries with a null id are
            // skipped, and an actor whose own id is null never matches because equals(null) is
            // false.
            for (int i = 0; i < searchData.getActorInfos().size(); i++) {
                SearchAddActorData.ActorInfo actorInfo = searchData.getActorInfos().get(i);
                if (actorInfo.getCelebrityId() != null
                        && actorInfo.getCelebrityId().equals(actor.getCelebrityId())) {
                    isClicked = true;
                    break;
                }
            }
            // Added actors get text Pe on f0 with T-colored text, and all other actors get Oe on
            // n0 with L0-colored text.
            if (isClicked) {
                binding.firstText.setText(context.getString(R.string.Pe));
                binding.firstText.setBackground(context.getDrawable(R.color.f0));
                binding.firstText.setTextColor(context.getColor(R.color.T));
            } else {
                binding.firstText.setText(context.getString(R.string.Oe));
                binding.firstText.setBackground(context.getDrawable(R.color.n0));
                binding.firstText.setTextColor(context.getColor(R.color.L0));
            }
            // The listener is called without a null check, so the adapter must be created with a
            // non-null listener.
            binding.firstText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onItemClick(v, actor);
                }
            });


        }
    }

}
