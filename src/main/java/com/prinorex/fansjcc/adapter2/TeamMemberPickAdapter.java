/*
 * Shows team members as pickable rows of nickname and avatar, and passes the tapped member to an
 * OnMemberClickListener after the debounce filter. The adapter keeps the list it was given rather
 * than a copy, so the caller's later changes show once the RecyclerView is notified.
 */
package com.prinorex.fansjcc.adapter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.data.response.TeamMemberItemBean;
import com.prinorex.fansjcc.databinding.ItemScrapbookPickMemberBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class TeamMemberPickAdapter extends RecyclerView.Adapter<TeamMemberPickAdapter.MemberViewHolder> {
    public final List<TeamMemberItemBean> members;

    /**
     * Final but may be null; the tap handler checks it before calling.
     */
    public final OnMemberClickListener memberClickListener;

    public interface OnMemberClickListener{
        void onMemberClick(TeamMemberItemBean item);
    }

    public TeamMemberPickAdapter(List<TeamMemberItemBean> items, OnMemberClickListener memberClickListener) {
        this.members = items;
        this.memberClickListener = memberClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        holder.bind(members.get(position));
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScrapbookPickMemberBinding binding
                = ItemScrapbookPickMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MemberViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {

        public final ItemScrapbookPickMemberBinding binding;

        public MemberViewHolder(ItemScrapbookPickMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TeamMemberItemBean item) {
            // A null or empty nickname is shown as an empty string, which also clears a name left
            // on a recycled row.
            binding.text.setText(TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname());
            // The avatar is requested at 40dp square, converted to pixels for the current display.
            ImageLoader.loadImageResized(binding.image, item.getAvatar(), SDDisplayHelper.dpToPx(40), SDDisplayHelper.dpToPx(40));

            // Replaced on every bind, so a tap reports the member this row was last bound with.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (memberClickListener != null) {
                        memberClickListener.onMemberClick(item);
                    }
                }
            });
        }
    }
}
