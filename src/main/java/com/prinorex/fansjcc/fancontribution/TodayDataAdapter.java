/*
 * Shows a row of today's fan contribution figures, each card with a title, today's value and a
 * month line whose value is coloured. The adapter keeps one list object for its lifetime: setData
 * copies new entries into it instead of swapping the reference, and each call refreshes all rows.
 */
package com.prinorex.fansjcc.fancontribution;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.local.FanContributionTodayData;
import com.prinorex.fansjcc.databinding.ItemFanContributionDataBinding;

import java.util.List;

public class TodayDataAdapter extends RecyclerView.Adapter<TodayDataAdapter.TodayDataViewHolder> {
    /**
     * Always the same instance; setData clears and refills it, so a list passed to the constructor
     * is itself changed by later setData calls.
     */
    public final List<FanContributionTodayData> data;

    public TodayDataAdapter(List<FanContributionTodayData> todayDataList) {
        this.data = todayDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TodayDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.q9, parent, false);
        return new TodayDataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayDataViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<FanContributionTodayData> newData) {
        // The adapter's own list would be emptied by clear() before addAll, so passing it only
        // triggers a refresh.
        if (newData == data) { notifyDataSetChanged(); return; }
        data.clear();
        // A null argument leaves the list empty.
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }


    public class TodayDataViewHolder extends RecyclerView.ViewHolder {
        public ItemFanContributionDataBinding binding;
        public TodayDataViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFanContributionDataBinding.bind(itemView);
        }

        public void bind(FanContributionTodayData data) {
            binding.getRoot().setMinimumWidth(SDDisplayHelper.dpToPx(100));
            Context context = binding.getRoot().getContext();
            binding.name.setText(data.getTodayTitle());
            binding.value.setText(data.getTodayContent());
            String txt = String.format(context.getString(R.string.eh), data.getMonthDataValue());
            SpannableStringBuilder builder = new SpannableStringBuilder(txt);
            // Colours the last N characters, where N is the length of the month value; this lands
            // on the value only while the formatted text ends with it. For example, a 10-character
            // text ending in a 3-character value spans 7 to 10.
            int start = builder.length() - data.getMonthDataValue().length();
            int end = builder.length();
            int color = context.getColor(R.color.e0);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.detail.setText(builder);
        }
    }
}
