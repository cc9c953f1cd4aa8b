/*
 * Lists DKP ledger records below one header row at adapter position 0. The header shows a balance
 * subtitle and an empty-state view. Each record row shows a description, a timestamp, an amount
 * with a sign and colour chosen by type, and the balance after the change. Calling setSelectedId
 * changes the header value and rebinds every row. Records are read from the list passed to the
 * constructor, shifted down by one position to make room for the header.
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
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.data.response.DKPPageResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.HeaderDkpDetailBinding;
import com.prinorex.fansjcc.databinding.ItemDkpDetailBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class DkpDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<DKPPageResponse> records;
    /**
     * When non-null, this value is formatted into the header subtitle and takes priority over the
     * balance from UserInfoHolder.
     */
    public Long selectedId;

    public DkpDetailAdapter(List<DKPPageResponse> records) {
        this.records = records;
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
        // A full refresh is used even though only the header reads selectedId, so every visible
        // row is rebound as well.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the header. With an empty list the count is 1, so the header still
        // appears and can show its no-data status.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets type 0; onCreateViewHolder maps 0 to the header layout and every
        // other type to the record layout.
        if (position == 0) {
            return 0;  // header
        } else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type, which stays consistent because each
        // view type always creates the same holder class.
        if (holder instanceof DkpHeaderViewHolder) {
            DkpHeaderViewHolder header = (DkpHeaderViewHolder) holder;
            header.bindHeader();
        } else {
            DkpRecordViewHolder viewHolder = (DkpRecordViewHolder) holder;
            // Positions are offset by the header: position 1 reads records.get(0), and the last
            // position, records.size(), reads the last record.
            viewHolder.bindRecord(records.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.L6, parent, false);
            return new DkpHeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.g9, parent, false);
            return new DkpRecordViewHolder(itemView);
        }

    }

    public class DkpRecordViewHolder extends RecyclerView.ViewHolder {
        public ItemDkpDetailBinding binding;

        public DkpRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDkpDetailBinding.bind(itemView);
        }

        public void bindRecord(DKPPageResponse record) {
            binding.descriptionText.setText(record.getDescription());
            // Turns the T separator of an ISO-style timestamp into a space for display.
            binding.timeText.setText(record.getCreateTime().replace("T", " "));

            // A type for which isOne is true is shown as a credit, with a plus sign and colour n0.
            // Any other type is shown with a minus sign and colour F. The DKP value itself is
            // formatted unsigned in both branches.
            if (BooleanUtils.isOne(record.getType())) {
                binding.amountText.setTextColor(binding.amountText.getContext().getColor(R.color.n0));
                binding.amountText.setText("+" + NumberFormatter.formatLongWithUnit(record.getDkp(), 100, "", false));
            } else {
                binding.amountText.setTextColor(binding.amountText.getContext().getColor(R.color.F));
                binding.amountText.setText("-" + NumberFormatter.formatLongWithUnit(record.getDkp(), 100, "", false));
            }
            // The balance after the change goes through the same formatLongWithUnit arguments as
            // the amount, so both appear in the same units inside the Z3 format string.
            binding.balanceText.setText(String.format(binding.balanceText.getContext().getString(R.string.Z3), NumberFormatter.formatLongWithUnit(record.getAfterBalance(), 100, "", false)));

        }

    }

    public class DkpHeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderDkpDetailBinding binding;

        public DkpHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = HeaderDkpDetailBinding.bind(itemView);
        }

        public void bindHeader() {
            // The subtitle always uses the a4 format; only the argument changes between the three
            // branches below.
            Context context = binding.subtitleText.getContext();
            UserInfo info = UserInfoHolder.getInstance().getUserInfo();
            if (selectedId != null) {
                binding.subtitleText.setText(String.format(context.getString(R.string.a4),
                        NumberFormatter.formatLongWithUnit(selectedId, 100, "", false)));
            }
            // Without a fetched balance it comes from UserInfoHolder. When the user or balance is
            // unknown, the format gets an empty string.
            else if (info != null && info.getDkpBalance() != null) {
                binding.subtitleText.setText(String.format(context.getString(R.string.a4),
                        NumberFormatter.formatLongWithUnit(info.getDkpBalance(), 100, "", false)));
            } else {
                binding.subtitleText.setText(String.format(context.getString(R.string.a4), ""));
            }

            // Whether records exist is checked on every header bind. The status view is shown with
            // NO_DATA only when there is nothing below the header.
            if (records.isEmpty()) {
                binding.statusView.setVisibility(View.VISIBLE);
                binding.statusView.changeStatus(Status.NO_DATA);
            } else {
                binding.statusView.setVisibility(View.GONE);
            }
        }
    }
}
