/*
 * Lists firework reward records beneath a single header row. Position 0 is always the header,
 * which formats headerText into a string resource and shows a no-data status when the list is
 * empty. Every later position maps to details[position - 1] and shows the record's name,
 * completion time and reward as "+N". The header exists even when there are no records, so the
 * empty state is shown inside it.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.FireWorkDetailResponse;
import com.prinorex.fansjcc.databinding.HeaderFireWorkDetailBinding;
import com.prinorex.fansjcc.databinding.ItemFireWorkDetailBinding;
import com.prinorex.fansjcc.session.UserInfoHolder;

import java.util.List;

public class FireWorkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<FireWorkDetailResponse> details;
    /**
     * Null until setHeaderText is called; while it is null, the header formats an empty string
     * instead.
     */
    public String headerText;

    public FireWorkDetailAdapter(List<FireWorkDetailResponse> details) {
        this.details = details;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        // A full refresh, so the header rebinds with the new text; the item rows rebind as well.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still gives a count of 1.
        return 1 + details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 is every record; onCreateViewHolder picks the layout by
        // this same value.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item positions are shifted by one to skip the header, so position 3 reads
        // details.get(2).
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader();
        } else {
            ((FireWorkItemViewHolder) holder).bindItem(details.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.T6, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.B9, parent, false);
            viewHolder = new FireWorkItemViewHolder(view);
        }
        return viewHolder;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderFireWorkDetailBinding binding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = HeaderFireWorkDetailBinding.bind(itemView);
        }

        public void bindHeader() {
            final Context context = binding.secondText.getContext();
            UserInfoHolder.getInstance().getUserInfo();

            if (headerText != null) {
                binding.secondText.setText(String.format(context.getString(R.string.E5), headerText));
            } else {
                binding.secondText.setText(String.format(context.getString(R.string.E5), ""));
            }

            // The status view shows NO_DATA only for an empty list and is hidden otherwise, so a
            // header rebound after data arrives clears it.
            if (details.isEmpty()) {
                binding.statusView.setVisibility(View.VISIBLE);
                binding.statusView.changeStatus(Status.NO_DATA);
            } else {
                binding.statusView.setVisibility(View.GONE);
            }
        }
    }

    public class FireWorkItemViewHolder extends RecyclerView.ViewHolder {
        public ItemFireWorkDetailBinding binding;

        public FireWorkItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFireWorkDetailBinding.bind(itemView);
        }

        public void bindItem(FireWorkDetailResponse details) {
            binding.contentView.setText(details.getName());
            binding.timeView.setText(details.getCompletedTime());
            binding.titleView.setTextColor(binding.titleView.getContext().getColor(R.color.n0));
            // The reward is prefixed with a plus sign, so 5 shows as "+5".
            binding.titleView.setText("+" + details.getRewardFireworks());
        }
    }
}
