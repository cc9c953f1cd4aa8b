/*
 * Lists selectable days below a title header: position 0 shows the title and position p shows
 * days.get(p - 1). Under a StaggeredGridLayoutManager the header is stretched across every column
 * when it attaches. Each day cell renders its day number and one of three looks (selected,
 * enabled, disabled), and a debounced tap reaches onDayClickListener only for enabled days. The
 * days list is held by reference, so changes to it need a notify from the caller.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.model.DateDayItem;
import com.prinorex.fansjcc.databinding.HeaderExchangeDateDayBinding;
import com.prinorex.fansjcc.databinding.ItemExchangeDateDayBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

/**
 * 交换日期列表
 */
public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String title;
    public final List<DateDayItem> days;
    public final ItemClickListener<DateDayItem> onDayClickListener;

    public DateAdapter(String title, List<DateDayItem> days, ItemClickListener<DateDayItem> onDayClickListener) {
        this.title = title;
        this.days = days;
        this.onDayClickListener = onDayClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; an empty days list shows the title alone.
        return days.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than position, relying on getItemViewType giving a
        // header holder only at position 0.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindTitle(title);
        } else {
            ((DayViewHolder) holder).bind(days.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.N6, parent, false);
            return new HeaderViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.o9, parent, false);
        return new DayViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full span is set only when the params are staggered-grid params; other layout managers
        // are left untouched.
        if (holder instanceof HeaderViewHolder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderExchangeDateDayBinding binding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = HeaderExchangeDateDayBinding.bind(itemView);
        }

        public void bindTitle(String title) {
            binding.dayText.setText(title);

        }
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public ItemExchangeDateDayBinding binding;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemExchangeDateDayBinding.bind(itemView);
        }

        public void bind(DateDayItem day) {
            Context context = binding.getRoot().getContext();

            String date = day.getLocalDate();

            // The date is split on dashes and its third part parsed as an int, which drops leading
            // zeros, so a third part of "07" shows "7"; a value with fewer than three parts or a
            // non-numeric third part throws at bind time.
            if (!TextUtils.isEmpty(date)) {
                String[] dateParts = date.split("-");
                int numberInt = Integer.parseInt(dateParts[2]);
                binding.dateText.setText(numberInt + "");
            } else {
                binding.dateText.setText("");
            }

            // Each branch sets background, text colour and label visibility so a recycled cell
            // keeps nothing from its previous day; a selected day is styled as selected whether or
            // not it is enabled.
            if (day.isSelected()) {
                binding.dateText.setBackground(context.getDrawable(R.color.I));
                binding.dateText.setTextColor(context.getColor(R.color.n0));
                binding.dayText.setVisibility(View.VISIBLE);
            } else {
                binding.dateText.setBackground(null);
                if (!day.getEnabled()) {
                    binding.dateText.setTextColor(context.getColor(R.color.T));
                    binding.dayText.setVisibility(View.GONE);
                } else {
                    binding.dateText.setTextColor(context.getColor(R.color.C));
                    binding.dayText.setVisibility(View.VISIBLE);
                }
            }

            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // Enabled is checked at tap time, so a selected day that is still enabled can
                    // be tapped again.
                    if (onDayClickListener != null && day.getEnabled()) {
                        onDayClickListener.onItemClick(view, day);
                    }
                }
            });
        }
    }
}
