/*
 * Lists fan groups in a ranked RecyclerView, with a 1-based rank, the group name and the celebrity
 * name in each row. All rows share the single click listener given at construction, and that
 * listener receives only the tapped row view.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendRankBinding;

import java.util.List;

/**
 * 应援团 DKP 榜单适配器
 */
public class GroupDkpRankAdapter extends RecyclerView.Adapter<GroupDkpRankAdapter.GroupDkpRankViewHolder> {

    /**
     * Read directly; the order of this list sets the rank shown, since the rank comes from the
     * position.
     */
    public final List<GroupDkpItemBean> groups;
    public final View.OnClickListener clickListener;

    public GroupDkpRankAdapter(List<GroupDkpItemBean> groups, View.OnClickListener clickListener) {
        this.groups = groups;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public GroupDkpRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pc, parent, false);
        return new GroupDkpRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupDkpRankViewHolder holder, int position) {
        holder.bind(position, groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public class GroupDkpRankViewHolder extends RecyclerView.ViewHolder {

        public ItemShortDramaRecommendRankBinding binding;

        public GroupDkpRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShortDramaRecommendRankBinding.bind(itemView);
        }

        public void bind(int position, GroupDkpItemBean group) {
            // The rank is the position plus one, so the first row shows "1".
            binding.rankText.setText((position + 1) + "");
            binding.groupNameText.setText(group.getGroupName());
            binding.celebrityNameText.setText(group.getCelebrityName());
            // The layout's badge is hidden on every row.
            binding.badgeView.setVisibility(View.GONE);
            // The same listener instance goes on every row, so it can tell rows apart only through
            // the clicked view.
            binding.getRoot().setOnClickListener(clickListener);
        }
    }
}
