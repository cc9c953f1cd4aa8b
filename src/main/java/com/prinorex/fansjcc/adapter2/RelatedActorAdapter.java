/*
 * Shows related actors with an optional header row. Until showHeader is called, adapter positions
 * map directly onto actors. After that, position 0 is a header (view type 0) showing a number, and
 * every actor moves down by one. On attach, the header is set to span the full row of a staggered
 * grid. Actor rows show an avatar, a nickname and a cooperation count with the number coloured,
 * and taps go to an optional listener.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.widget.SDTextView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.data.response.ActorShortDramasRelatedActorResponse;
import com.prinorex.fansjcc.databinding.ItemActorShortDrameRelatedActorsBinding;
import com.prinorex.fansjcc.databinding.ItemRelativeActorHeaderBinding;
import com.prinorex.fansjcc.image.ImageLoader;

import java.util.List;

public class RelatedActorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ActorShortDramasRelatedActorResponse> actors;
    /**
     * Set by showHeader, and the header shows it as its count text. It stays -1 until then.
     */
    public int selectedPosition = -1;
    public final ItemClickListener<ActorShortDramasRelatedActorResponse> listener;


    /**
     * False by default. Only showHeader sets it, and nothing here clears it.
     */
    public boolean hasHeader ;
    public RelatedActorAdapter(List<ActorShortDramasRelatedActorResponse> actors,
                               ItemClickListener<ActorShortDramasRelatedActorResponse> listener) {
        this.actors = actors;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 comes from getItemViewType only when the header is on. Every other type inflates
        // an actor row.
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Tb, parent,false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.X7, parent, false);
        return new ActorViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // 头部在瀑布流中占满整行
        if (holder instanceof HeaderViewHolder){
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header shows selectedPosition.
        if (holder instanceof HeaderViewHolder){
            ((HeaderViewHolder) holder).setCount(selectedPosition);
        }else {
            // With the header on, positions shift back by one: position 3 binds actors.get(2).
            if (hasHeader){
                ((ActorViewHolder) holder).bindItem(actors.get(position-1));
            }else {
                ((ActorViewHolder) holder).bindItem(actors.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (hasHeader){
            // The extra slot is the header. Five actors give six items.
            return actors.size() + 1 ;
        }
        return actors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with the header on is type 0, which matches onCreateViewHolder.
        return hasHeader && position == 0 ? 0 : 1;
    }

    /**
     * Every position shifts once the header is added, so the whole list is refreshed.
     */
    public void showHeader(int selectedPosition){
        this.hasHeader = true;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        public ItemRelativeActorHeaderBinding binding;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding =  ItemRelativeActorHeaderBinding.bind(itemView);
        }
        /**
         * The number is turned into a string and placed into string resource ne.
         */
        public void setCount(int count){
            SDTextView root = binding.getRoot();
            root.setText(String.format(root.getContext().getString(R.string.ne), "" + count));
        }
    }

    public class ActorViewHolder extends RecyclerView.ViewHolder {

        public ItemActorShortDrameRelatedActorsBinding binding;

        public ActorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorShortDrameRelatedActorsBinding.bind(itemView);
        }

        public void bindItem(ActorShortDramasRelatedActorResponse item) {
            Context context = binding.contentLayout.getContext();
            ImageLoader.loadImage(binding.avatarImage, item.getAvatar());
            binding.nicknameText.setText(item.getNickname());
            // The count string is formatted into string resource I7.
            String cooperationCount = String.format(String.format(context.getString(R.string.I7), item.getCooperationCount()));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(cooperationCount);
            // The span starts at character 2 and is as long as the count string. For a count of
            // "12", characters 2 and 3 are coloured, which assumes the count comes right after a
            // two-character prefix.
            int highlightColor = context.getColor(R.color.n0);
            // 高亮合作次数，从第 2 个字符开始
            spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), 2, 2 + item.getCooperationCount().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.cooperationText.setText(spannableStringBuilder);
            // The listener is replaced on each bind so a recycled row reports its current actor.
            binding.getRoot().setOnClickListener(v -> dispatchClick(item, v));
        }

        /**
         * Calls the listener only if it is not null.
         */
        public final void dispatchClick(ActorShortDramasRelatedActorResponse item, View view) {
            if (listener != null) {
                listener.onItemClick(view, item);
            }

        }
    }

}
