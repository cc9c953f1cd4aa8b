/*
 * Always shows three rank rows, numbered 1 to 3, filled from a list that may be shorter or null.
 * Rows without data show "-" and are dimmed. Among rows with data, only the one at selectedIndex
 * is fully opaque. Tapping any row calls Navigator.openHonorRankForMonth with the stored activity
 * id, whichever row was tapped.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp;
import com.prinorex.fansjcc.databinding.ItemMainFindStarLightHonorRankBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class StarlightTop3Adapter extends RecyclerView.Adapter<StarlightTop3Adapter.StarlightTop3Holder> {

    private final List<AppNewsRankDisplayResp.StarlightTop3DTO> dataList;
    /**
     * The row index drawn at full opacity; a value outside 0 to 2 leaves every row dimmed.
     */
    private final int selectedIndex;
    /**
     * Passed unchanged to the navigation call on every row tap.
     */
    private final int activityId;

    public StarlightTop3Adapter(int selectedIndex, List<AppNewsRankDisplayResp.StarlightTop3DTO> dataList, int activityId) {
        this.selectedIndex = selectedIndex;
        this.dataList = dataList;
        this.activityId = activityId;
    }

    @NonNull
    @Override
    public StarlightTop3Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_main_find_star_light_honor_rank, parent, false);
        return new StarlightTop3Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StarlightTop3Holder holder, int position) {
        AppNewsRankDisplayResp.StarlightTop3DTO starlightTop3DTO = null;
        // Positions past the end of the list, or any position when the list is null, bind a null
        // entry instead of failing.
        if (dataList != null && position < dataList.size()) {
            starlightTop3DTO = dataList.get(position);
        }
        // The cast holds because the view was inflated with the RecyclerView as parent, which
        // gives it RecyclerView layout params.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row has no top margin and the next two get 4dp, so gaps appear only between
        // rows. Setting it on each bind keeps reused rows correct.
        lp.topMargin = position == 0 ? 0 : SDDisplayHelper.dpToPx(4);
        holder.itemView.setLayoutParams(lp);
        holder.bind(position, starlightTop3DTO);
    }

    @Override
    public int getItemCount() {
        // Fixed at three, so the list's length never changes the row count; entries beyond the
        // third are ignored.
        return 3;
    }

    public class StarlightTop3Holder extends RecyclerView.ViewHolder {

        public final ItemMainFindStarLightHonorRankBinding binding;

        public StarlightTop3Holder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMainFindStarLightHonorRankBinding.bind(itemView);
        }

        public void bind(int position, AppNewsRankDisplayResp.StarlightTop3DTO starlightTop3DTO) {
            Context context = binding.titleView.getContext();

            // Position 0 shows "1", 1 shows "2" and 2 shows "3", each on its own colour.
            binding.titleView.setText(String.valueOf(position + 1));
            if (position == 0) {
                binding.titleView.setBackground(context.getDrawable(R.color.color_primary));
            } else if (position == 1) {
                binding.titleView.setBackground(context.getDrawable(R.color.rank_second_bg));
            } else if (position == 2) {
                binding.titleView.setBackground(context.getDrawable(R.color.rank_third_bg));
            }

            // With selectedIndex 1 and a two-entry list, row 1 shows its name at full opacity, row
            // 0 shows its name dimmed, and row 2 shows "-" dimmed.
            if (starlightTop3DTO == null) {
                binding.valueView.setText("-");
                binding.getRoot().setAlpha(0.5f);
            } else {
                // An entry with an empty or null name also shows "-", but its opacity still
                // follows selectedIndex.
                if (!TextUtils.isEmpty(starlightTop3DTO.getCelebrityName())) {
                    binding.valueView.setText(starlightTop3DTO.getCelebrityName());
                } else {
                    binding.valueView.setText("-");
                }

                if (position == selectedIndex) {
                    binding.getRoot().setAlpha(1.0f);
                } else {
                    binding.getRoot().setAlpha(0.5f);
                }
            }


            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Navigator.openHonorRankForMonth(SDActivityUtils.getActivity(v), activityId);
                }
            });
        }
    }
}
