/*
 * Shows a short list of today's fan contribution figures, each row holding a title, a value and an
 * optional monthly label. The adapter keeps one list object for its whole life, and setData clears
 * and refills it before asking for a full redraw. Binding passes each row its position and the
 * item count so that the row can decide on its divider.
 */
package com.prinorex.fansjcc.fancontribution;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.local.FanContributionTodayData;
import com.prinorex.fansjcc.databinding.ItemUserFanContributionDataBinding;

import java.util.List;

public class FanContributionTodayAdapter extends RecyclerView.Adapter<FanContributionTodayAdapter.TodayViewHolder> {

    /**
     * This is the caller's list, stored without a copy, so setData also clears and refills that
     * same list.
     */
    public final List<FanContributionTodayData> items;

    public FanContributionTodayAdapter(List<FanContributionTodayData> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TodayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_fan_contribution_data, parent, false);
        return new TodayViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayViewHolder holder, int position) {
        // The item count is passed so that the row can tell whether it is last.
        holder.bind(items.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null argument leaves the adapter empty.
     */
    public void setData(List<FanContributionTodayData> values) {
        this.items.clear();
        if (values != null) {
            this.items.addAll(values);
        }
        this.notifyDataSetChanged();
    }

    public class TodayViewHolder extends RecyclerView.ViewHolder {

        public ItemUserFanContributionDataBinding binding;

        public TodayViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = ItemUserFanContributionDataBinding.bind(itemView);
        }

        public void bind(FanContributionTodayData itemData, int position, int itemCount) {
            // no divider after the last item
            binding.divider.setVisibility((position == itemCount - 1) ? View.GONE : View.VISIBLE);

            binding.titleText.setText(itemData.getTodayTitle());
            binding.valueText.setText(itemData.getTodayContent());

            // TextUtils.isEmpty treats null and "" alike, so either one hides the label. Otherwise
            // the month value is placed into a string resource.
            if (TextUtils.isEmpty(itemData.getMonthDataValue())) {
                binding.labelText.setVisibility(View.GONE);
            } else {
                binding.labelText.setVisibility(View.VISIBLE);
                binding.labelText.setText(itemView.getContext().getString(R.string.fan_contribution_month_value, itemData.getMonthDataValue()));
            }
        }
    }
}
