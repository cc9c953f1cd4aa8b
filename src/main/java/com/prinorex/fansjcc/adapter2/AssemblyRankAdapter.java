/*
 * Shows a fixed three-row ranking in a RecyclerView. Each row gets its 1-based rank number and,
 * when the supplied list has an entry at that position, the entry's group name; otherwise it shows
 * a dash. Every row shares one click listener handed in at construction, so the listener is not
 * told which row or item was tapped.
 */
package com.prinorex.fansjcc.adapter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp;
import com.prinorex.fansjcc.databinding.ItemMainFindStarLightGatheringRankBinding;

import java.util.List;

public class AssemblyRankAdapter extends RecyclerView.Adapter<AssemblyRankAdapter.AssemblyRankViewHolder> {

    /**
     * May be null or shorter than three entries; onBindViewHolder guards against both.
     */
    public final List<AppNewsRankDisplayResp.AssemblyTop3DTO> rankList;
    public final View.OnClickListener clickListener;

    public AssemblyRankAdapter(List<AppNewsRankDisplayResp.AssemblyTop3DTO> list, View.OnClickListener onClickListener) {
        this.rankList = list;
        this.clickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AssemblyRankViewHolder holder, int position) {
        // A null list or a position past the list end binds a null entry, so the row still renders
        // as a placeholder.
        holder.bind(position, rankList != null && position < rankList.size() ? rankList.get(position) : null);
    }

    @Override
    public @NonNull AssemblyRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ya, parent, false);
        return new AssemblyRankViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 3 whatever the list size; with two entries, position 2 shows
        // rank "3" and "-".
        return 3;
    }

    public class AssemblyRankViewHolder extends RecyclerView.ViewHolder {

        public ItemMainFindStarLightGatheringRankBinding binding;

        public AssemblyRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMainFindStarLightGatheringRankBinding.bind(itemView);
        }

        public void bind(int pos, AppNewsRankDisplayResp.AssemblyTop3DTO dto) {
            // pos + 1 is evaluated before the string concatenation, so position 0 shows "1".
            binding.titleText.setText(pos + 1 + "");

            if (dto == null || TextUtils.isEmpty(dto.getGroupName())) {
                binding.subtitleText.setText("-");
            } else {
                binding.subtitleText.setText(dto.getGroupName());
            }

            binding.getRoot().setOnClickListener(clickListener);
        }
    }
}
