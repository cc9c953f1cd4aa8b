/*
 * Shows a calendar as one month header row followed by one cell per day, where adapter position 0
 * is the header and position n (n ≥ 1) is days[n − 1]. The caller pushes state in with setMonth,
 * setDays and selectDay, and each of them redraws the whole list with notifyDataSetChanged. User
 * actions go out through CalendarListener: the header's two images report the current month, and a
 * day cell reports its item only if that day is enabled. setMonth must be called before the header
 * is bound, because bindHeader reads month directly. The header is made full-width when the list
 * uses a StaggeredGridLayoutManager.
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

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.resource.ActorResRequestError;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.model.ActorResCalendarMonth;
import com.prinorex.fansjcc.data.model.ActorResDateDayItem;
import com.prinorex.fansjcc.data.response.ActorResListResponse;
import com.prinorex.fansjcc.databinding.HeaderActorResCalendarDayBinding;
import com.prinorex.fansjcc.databinding.ItemActorResCalendarBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read at bind time for the header text and at click time by the header listeners, so a click
     * reports whichever month is current when it happens.
     */
    public ActorResCalendarMonth month;

    public final CalendarListener<ActorResDateDayItem> listener;
    public CalendarAdapter(CalendarListener<ActorResDateDayItem> listener) {
        this.listener = listener;
    }

    /**
     * The adapter's own copy of the day items, filled by setDays. Its indices are one lower than
     * adapter positions because of the header.
     */
    public final List<ActorResDateDayItem> days = new ArrayList<>();

    /**
     * Copies the given items rather than keeping the caller's list; a null list leaves the
     * calendar with only its header.
     */
    public void setDays(List<ActorResDateDayItem> dayList) {
        days.clear();
        if(dayList != null){
            days.addAll(dayList);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches days by getLocalDate() and sets the selected flag on every item, so any earlier
     * selection is cleared in the same pass. A null selectedDay, or an item with no date, leaves
     * that item unselected, and several items sharing the matching date would all be selected.
     */
    public void selectDay(ActorResDateDayItem selectedDay)  {
        for (int i = 0; i < days.size(); i++) {
            ActorResDateDayItem item = days.get(i);
            if (item.getLocalDate() != null && selectedDay !=null){
                item.setSelected(item.getLocalDate().equals(selectedDay.getLocalDate()));
            } else {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }


    public void setMonth(ActorResCalendarMonth month) {
        this.month = month;
        notifyDataSetChanged();
    }

    // One extra item for the month header at position 0
    @Override
    public int getItemCount() {
        return days.size() + 1;
    }



    @Override
    public int getItemViewType(int position) {
        // 0 is the header type and 1 the day type; onCreateViewHolder branches on these same
        // values.
        if(position == 0){
            return 0;
        }
        return 1;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder  headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.bindHeader();
        } else{
            DayViewHolder  dayViewHolder = (DayViewHolder)holder;
            // Removes the header offset: position 1 binds days[0], and position days.size() binds
            // the last day.
            position = position - 1;
            ActorResDateDayItem  day = days.get(position);
            dayViewHolder.bindDay(day);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.F6, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.R7, parent, false);
            return new DayViewHolder(view);
        }
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderActorResCalendarDayBinding headerBinding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerBinding = HeaderActorResCalendarDayBinding.bind(itemView);
        }

        /**
         * Sets the month title. The click handlers read month from the adapter when clicked, not
         * when bound.
         */
        public void bindHeader() {
            headerBinding.dayText.setText(month.getYearMonth());
            headerBinding.firstImage.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onMonthRefresh(month);
                }
            });

            headerBinding.secondImage.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onMonthChanged(month);
                }
            });

        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The header spans all columns
        if (holder instanceof HeaderViewHolder) {
            // Only StaggeredGridLayoutManager params carry a full-span flag; with any other layout
            // manager the header is left as it is.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams staggeredParams =
                        (StaggeredGridLayoutManager.LayoutParams) lp;
                staggeredParams.setFullSpan(true);
            }
        }
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        public ItemActorResCalendarBinding binding;
        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorResCalendarBinding.bind(itemView);
        }
        /**
         * Binds the cell's icon, label, colors and click handling. The click handler checks
         * getEnabled() when the click happens, so a disabled day never reaches onDaySelected.
         */
        public void bindDay(ActorResDateDayItem day) {
            Context context = binding.getRoot().getContext();
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if(day.getEnabled()){
                        listener.onDaySelected(day);
                    }
                }
            });

            Glide.with(SDActivityUtils.getActivity(binding.leftIcon))
                    .load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(day.getImgUrl())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(binding.leftIcon);
            // Today's cell shows a fixed string resource in place of its day number.
            if(day.isToady()){
                binding.dateText.setText(context.getString(R.string.i5));
            } else {
                binding.dateText.setText(day.getDay());
            }
            // The text color is set in three steps, and later steps win: image or no image, then
            // disabled, then selected. A disabled day that is also selected ends up with color L0
            // because the selection step runs last.
            if(!TextUtils.isEmpty(day.getImgUrl())){
                binding.dateText.setTextColor(context.getColor(R.color.L0));
            } else {
                binding.dateText.setTextColor(context.getColor(R.color.F));
            }


            if(day.getEnabled()){
                binding.getRoot().setBackground(context.getDrawable(R.color.h0));
            } else {
                binding.dateText.setTextColor(context.getColor(R.color.J));
                binding.getRoot().setBackground(context.getDrawable(R.color.m0));
            }
            if (day.isSelected()) {
                // The right icon is the selection mark; it is hidden with GONE, not INVISIBLE,
                // when the day is not selected.
                binding.rightIcon.setVisibility(View.VISIBLE);
                binding.dateText.setTextColor(context.getColor(R.color.L0));
            } else {
                binding.rightIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for a calendar screen; T is the type of a day item, ActorResDateDayItem in this
     * adapter.
     */
    public interface CalendarListener<T> {
        void onCalendarEmpty();
        void onMonthRefresh(ActorResCalendarMonth month);
        void onMonthChanged(ActorResCalendarMonth month);
        //日期选择
        void onDaySelected( T t);
        void onListLoaded(ActorResListResponse response);
        void onRequestFailed(ActorResRequestError  error);
    }
}
