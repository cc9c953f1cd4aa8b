/*
 * Shows actor info items as rows that each display the actor's nickname. Tapping a row removes
 * that actor from the backing list, refreshes the whole list, and then reports the removed actor
 * to the optional listener. The adapter keeps the list reference it was given, so whoever passed
 * the list in sees the removals.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.local.SearchAddActorData;
import com.prinorex.fansjcc.databinding.ItemExchangeAddActorBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;

import java.util.List;

public class ActorAdapter2 extends RecyclerView.Adapter<ActorAdapter2.ActorViewHolder> {
    /**
     * This is the caller's list, not a copy, and removeActor changes it in place.
     */
    public final List<SearchAddActorData.ActorInfo> actors;
    /**
     * May be null; removeActor checks for null before calling it.
     */
    public final ItemClickListener<SearchAddActorData.ActorInfo> selectListener;

    public ActorAdapter2(List<SearchAddActorData.ActorInfo> actors, ItemClickListener<SearchAddActorData.ActorInfo> selectListener) {
        this.actors = actors;
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ActorViewHolder holder, int position) {
        holder.bindActor(actors.get(position));
    }

    @NonNull
    @Override
    public ActorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.n9, parent, false);
        return new ActorViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    public class ActorViewHolder extends RecyclerView.ViewHolder {

        public ItemExchangeAddActorBinding binding;

        public ActorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemExchangeAddActorBinding.bind(itemView);
        }

        public void bindActor(SearchAddActorData.ActorInfo actor) {
            binding.addActor.setText(actor.getNickName());
            // The click lambda captures the actor object rather than the adapter position, so a
            // row still removes its own actor after earlier removals have shifted positions.
            binding.getRoot().setOnClickListener(v -> {
                removeActor(actor, v);
            });
        }

        /**
         * The order is remove, then notifyDataSetChanged, then the callback, so the listener runs
         * after the list is already shorter. remove(Object) drops the first equal element; if the
         * item is no longer present, the list is unchanged but the listener is still called.
         */
        public final void removeActor(SearchAddActorData.ActorInfo item, View view) {
            actors.remove(item);
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onItemClick(view, item);
            }

        }
    }
}
