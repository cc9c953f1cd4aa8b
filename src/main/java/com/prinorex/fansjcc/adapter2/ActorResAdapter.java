/*
 * Shows an actor's resources as one calendar header row followed by one row per entry in the
 * caller's resources list. The header holder reads the adapter's shared fields (calendarResponse,
 * listState, selectedDay, selectedFilter, filterItems) each time it is bound, so the setters only
 * store a value and call notifyDataSetChanged to make it redraw. Inside the header, a new
 * CalendarAdapter is built on every bind and its day and month events are passed on to the
 * caller's listener. Resource row taps, the retry button and the type picker also report to that
 * same listener. A picked filter arrives through onRequestFailed, and a retry tap arrives through
 * onCalendarEmpty.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.dataeye.design.widget.picker.SDPicker;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.resource.ActorResRequestError;
import com.prinorex.fansjcc.filteritem.HeaderFilterItem;
import com.prinorex.fansjcc.filteritem.ResourceTypeFilterItem;
import com.prinorex.fansjcc.image.CalendarMonthBuilder;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.model.ActorResCalendarMonth;
import com.prinorex.fansjcc.data.model.ActorResDateDayItem;
import com.prinorex.fansjcc.data.response.ActorResCalendarResponse;
import com.prinorex.fansjcc.data.response.ActorResListResponse;
import com.prinorex.fansjcc.databinding.ItemActorResListBinding;
import com.prinorex.fansjcc.databinding.ViewActorResCalendarBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.toast.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ActorResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type 0 is used only for adapter position 0. Every other position reports type 1 and
     * gets a resource row.
     */
    private static final int HEADER_VIEW_TYPE = 0;

    /**
     * Stays null until the header is bound with a non-null response. It is then replaced by a
     * fresh adapter on every header bind. The day callback reads this field, so it always talks to
     * the adapter currently attached to the grid.
     */
    public CalendarAdapter calendar;
    /**
     * Holds the days from the last response through setDays. It is also used to build month grids
     * and to compute the next and previous month strings.
     */
    public final CalendarMonthBuilder calendarHelper = new CalendarMonthBuilder();

    // 2. 过滤数据
    public final List<ActorResRequestError> filterItems = new ArrayList<>();
    /**
     * Index into filterItems, where 0 is always the HeaderFilterItem. refreshFilters puts it back
     * to 0 when the list shrinks below it.
     */
    public int selectedFilter = 0;

    // 3. 选中日期
    public ActorResDateDayItem selectedDay;

    /**
     * While this is null, refreshHeader binds nothing. The calendar, the status view and the
     * picker click handler stay unset until a response is supplied.
     */
    public ActorResCalendarResponse calendarResponse;
    /**
     * Null means no list result yet. The header then hides the status view, whatever resources
     * holds.
     */
    public ApiResult<List<ActorResListResponse>> listState;

    /**
     * Kept by reference and not copied. Its size decides the row count, and row p reads element p
     * - 1.
     */
    public final List<ActorResListResponse> resources;
    public final CalendarAdapter.CalendarListener<ActorResDateDayItem> listener;
    /**
     * Calling refreshFilters(null) here means filterItems starts with only the header entry,
     * before any response arrives.
     */
    public ActorResAdapter(
            List<ActorResListResponse> resources,
            CalendarAdapter.CalendarListener<ActorResDateDayItem> listener
    ) {
        this.resources = resources;
        this.listener = listener;

        refreshFilters(null);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still gives a count of 1 and the calendar
        // stays visible.
        return resources.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW_TYPE;
        } else {
            return HEADER_VIEW_TYPE + 1;
        }
    }

    /**
     * Rebuilds the filter list from the new type counts before notifying, so the picker opened
     * from the redrawn header lists the new types. A null response leaves only the header entry.
     */
    public void setCalendarResponse(ActorResCalendarResponse response) {
        this.calendarResponse = response;
        refreshFilters(response == null ? null : response.getTypeCounts());
        notifyDataSetChanged();
    }

    public void setListState(ApiResult<List<ActorResListResponse>> listState) {
        this.listState = listState;
        notifyDataSetChanged();
    }

    /**
     * Always clears the list and puts HeaderFilterItem first. Null entries and entries with a null
     * resource type are skipped, so filter indexes do not line up with typeCounts indexes. For
     * example, [A, null, B] gives [header, A, B], and a selectedFilter of 3 falls back to 0.
     */
    public final void refreshFilters(List<ActorResCalendarResponse.TypeCountsDTO> typeCounts) {
        filterItems.clear();
        filterItems.add(new HeaderFilterItem());
        if (typeCounts == null) {
            return;
        }

        for (int i = 0; i < typeCounts.size(); i++) {
            ActorResCalendarResponse.TypeCountsDTO item = typeCounts.get(i);
            if (item == null || item.getResourceType() == null) {
                continue;
            }
            filterItems.add(new ResourceTypeFilterItem(item.getResourceType(), item.getResourceTypeName()));
        }
        if (selectedFilter >= filterItems.size()) {
            selectedFilter = 0;
        }
    }

    /**
     * Holders are told apart by class rather than by view type. The header redraws itself from
     * adapter fields instead of from a list element.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Adapter positions are offset by one for the header, so position p shows
        // resources.get(p - 1).
        if (holder instanceof CalendarHeaderHolder) {
            ((CalendarHeaderHolder) holder).refreshHeader();
        } else {
            ((ResourceItemHolder) holder).bindResource(position, resources.get(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.Be, viewGroup, false);
            return new CalendarHeaderHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.S7, viewGroup, false);
            return new ResourceItemHolder(view);

        }
    }

    public class ResourceItemHolder extends RecyclerView.ViewHolder {

        public ItemActorResListBinding binding;

        public ResourceItemHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemActorResListBinding.bind(itemView);
        }

        /**
         * position is the adapter position, counting the header, and is used only to spot the last
         * row. With 3 resources, getItemCount() is 4, so position 3 is the last row.
         */
        public void bindResource(int position, final ActorResListResponse resource) {
            Context context = binding.getRoot().getContext();
            // The material URL goes through encodeOrDefault before loading, and Glide is tied to
            // the activity that owns the thumbnail view.
            Glide.with(SDActivityUtils.getActivity(binding.thumbImage))
                    .load(new ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(resource.getMaterialUrl())))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(binding.thumbImage);

            binding.infoText.setText(resource.getResourceName());
            ImageLoader.loadImage(binding.coverImage, resource.getCreatorAvatar());
            binding.countText.setText(resource.getCreatorName());
            // The point-name line is shown only for a non-empty name, formatted into string
            // resource e5. Otherwise it is removed from the layout.
            if (!TextUtils.isEmpty(resource.getResourcePointName())) {
                binding.nameText.setVisibility(View.VISIBLE);
                binding.nameText.setText(String.format(context.getString(R.string.e5), resource.getResourcePointName()));
            } else {
                binding.nameText.setVisibility(View.GONE);
            }

            // A debounced tap on the title hands this row's resource to listener.onListLoaded.
            binding.titleText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    listener.onListLoaded(resource);
                }
            });
            // Only the last row gets 12dp bottom corners. Every bind sets the radius again, so a
            // recycled holder never keeps corners it had at another position.
            if (getItemCount() - 1 == position) {
                binding.getRoot().setRadius(0, 0, SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12));
            } else {
                binding.getRoot().setRadius(0, 0, 0, 0);
            }

            //处理日期
            if (resource.getDeliveryStartDate() != null && resource.getDeliveryEndDate() != null && !resource.getDeliveryStartDate().equals(resource.getDeliveryEndDate())) {
                // Both dates present and different gives "start ~ end". Equal dates, or a missing
                // end date, show only the start date. A missing start date clears the text.
                binding.statusText.setText(resource.getDeliveryStartDate() + " ~ " + resource.getDeliveryEndDate());
            } else if (resource.getDeliveryStartDate() != null) {
                binding.statusText.setText(resource.getDeliveryStartDate());
            } else {
                binding.statusText.setText("");
            }

            // The last row also gets a 30dp bottom margin. The cast fails if the parent supplied
            // layout params that are not margin params, and that failure is only printed.
            try {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
                if (getItemCount() - 1 == position) {
                    marginParams.setMargins(SDDisplayHelper.dpToPx(12), 0, SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(30));
                } else {
                    marginParams.setMargins(SDDisplayHelper.dpToPx(12), 0, SDDisplayHelper.dpToPx(12), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class CalendarHeaderHolder extends RecyclerView.ViewHolder {

        public ViewActorResCalendarBinding binding;

        public CalendarHeaderHolder(@NonNull View itemView) {
            super(itemView);
            binding = ViewActorResCalendarBinding.bind(itemView);
        }

        /**
         * Does nothing until setCalendarResponse has supplied a non-null response.
         */
        public void refreshHeader() {
            if (calendarResponse!=null){
                bindCalendar(calendarResponse);
            }
        }

        /**
         * Clears bottomLayout on every call so tiles do not pile up across rebinds. Null entries
         * are skipped and a null count shows "0". For example, [A, null, B] gives tile A, a
         * weight-1 Space, then tile B.
         */
        public final void bindTypeCounts(List<ActorResCalendarResponse.TypeCountsDTO> typeCounts) {
            LinearLayout bottomLayout = binding.bottomLayout;
            bottomLayout.removeAllViews();
            if (typeCounts == null || typeCounts.isEmpty()) {
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(bottomLayout.getContext());
            // Stays true until a tile has been added, so no Space goes before the first tile. A
            // Space is only placed between two tiles.
            boolean addedFirstItem = true;
            for (int i = 0; i < typeCounts.size(); i++) {
                ActorResCalendarResponse.TypeCountsDTO item = typeCounts.get(i);
                if (item == null) {
                    continue;
                }
                if (!addedFirstItem) {
                    Space space = new Space(bottomLayout.getContext());
                    LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, 0, 1);
                    bottomLayout.addView(space, spaceParams);
                }
                View itemView = inflater.inflate(R.layout.T7, bottomLayout, false);
                SDTextView countText = itemView.findViewById(R.id.A00);
                SDTextView nameText = itemView.findViewById(R.id.C00);
                countText.setText(item.getResourceCount() == null ? "0" : item.getResourceCount());
                nameText.setText(item.getResourceTypeName());
                bottomLayout.addView(itemView);
                addedFirstItem = false;
            }
        }

        /**
         * Each call replaces the layout manager and the calendar adapter. The status view and the
         * picker click handler are then set again every time.
         */
        public void bindCalendar(ActorResCalendarResponse response) {
            if (response != null) {
                Context context = binding.getRoot().getContext();
                ImageLoader.loadImage(binding.backgroundImage, response.getCelebrityAvatar());
                binding.titleText.setText(response.getCelebrityName());
                binding.subtitleText.setText(String.format(context.getString(R.string.d5), response.getTotalCount() + ""));

                bindTypeCounts(response.getTypeCounts());
                // The day grid is laid out in seven columns.
                binding.calendarList.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
                calendar = new CalendarAdapter(new CalendarAdapter.CalendarListener<ActorResDateDayItem>() {
                    @Override
                    public void onDaySelected(ActorResDateDayItem day) {
                        // Tapping the selected day clears the selection and sends null to the
                        // caller. Tapping any other day selects it. selectDay is called either way
                        // so the grid shows the new state.
                        if (day.isSelected()) {
                            day.setSelected(false);
                            selectedDay = null;
                        } else {
                            day.setSelected(true);
                            selectedDay = day;
                        }
                        calendar.selectDay(selectedDay);
                        listener.onDaySelected(selectedDay);
                    }

                    // Clears the selection, works out the month after the one shown, and passes
                    // its parsed form to the caller's onMonthChanged.
                    @Override
                    public void onMonthChanged(ActorResCalendarMonth month) {
                        selectedDay = null;
                        String nextMonth = calendarHelper.getNextMonth(month.getYear(), month.getMonth());
                        listener.onMonthChanged(calendarHelper.parseYearMonth(nextMonth));
                    }

                    // Works the same way as onMonthChanged but steps to the previous month. The
                    // result is still reported through the caller's onMonthChanged.
                    @Override
                    public void onMonthRefresh(ActorResCalendarMonth month) {
                        selectedDay = null;
                        String previousMonth = calendarHelper.getPreviousMonth(month.getYear(), month.getMonth());
                        listener.onMonthChanged(calendarHelper.parseYearMonth(previousMonth));
                    }
                    @Override
                    public void onRequestFailed(ActorResRequestError item) {
                    }
                    @Override
                    public void onListLoaded(ActorResListResponse item) {
                        listener.onListLoaded(item);
                    }

                    @Override
                    public void onCalendarEmpty() {
                        listener.onCalendarEmpty();
                    }
                });
                binding.calendarList.setAdapter(calendar);
                // The days must be stored before buildCalendarDays runs, so the grid is built from
                // this response. selectDay then reapplies selectedDay, which keeps the selection
                // across header rebinds.
                calendarHelper.setDays(response.getDays());
                ActorResCalendarMonth month = calendarHelper.parseYearMonth(response.getCurrentMonth());
                calendar.setMonth(month);
                calendar.setDays(calendarHelper.buildCalendarDays(month.getYear(), month.getMonth()));
                calendar.selectDay(selectedDay);
            }

            // The status view appears only when a list result exists and resources is empty. A
            // successful result shows NO_DATA, and a failure shows NO_NET with a retry tap that
            // calls listener.onCalendarEmpty. In every other case the status view is hidden and
            // the footer keeps rounded top corners only.
            int cornerRadius = SDDisplayHelper.dpToPx(12);
            if (listState != null) {
                if (resources.isEmpty()) {
                    binding.footerLayout.setRadius(cornerRadius);
                    binding.statusView.setVisibility(View.VISIBLE);
                    if (listState.isSuccess()) {
                        binding.statusView.changeStatus(Status.NO_DATA);
                    } else {
                        binding.statusView.changeStatus(Status.NO_NET);
                        binding.statusView.setNoNetRefreshClickListener(new DebouncedClickListener() {
                            @Override
                            public void onDebouncedClick(View view) {
                                listener.onCalendarEmpty();
                            }
                        });
                    }
                } else {
                    binding.statusView.setVisibility(View.GONE);
                    binding.footerLayout.setRadius(cornerRadius, cornerRadius, 0, 0);
                }
            } else {
                binding.statusView.setVisibility(View.GONE);
                binding.footerLayout.setRadius(cornerRadius, cornerRadius, 0, 0);
            }

            // Opens a picker to choose the resource type filter
            binding.dateText.setOnClickListener(new DebouncedClickListener() {
                // Picking the current index does nothing. Otherwise the listener receives the item
                // and dateText shows its label. index points into filterItems because typeNames is
                // built in the same order.
                private void onPicked(int index,Object object) {
                    if (index != selectedFilter) {
                        selectedFilter = index;
                        listener.onRequestFailed(filterItems.get(index));
                        CalendarHeaderHolder.this.binding.dateText.setText(
                                filterItems.get(index).getLabel(itemView.getContext())
                        );
                    }
                }
                // Labels are built in filterItems order, and the dateText text is used as the
                // picker's default. The picked index is passed to onPicked.
                @Override
                public void onDebouncedClick(View view) {
                    List<String> typeNames = new ArrayList<>();
                    for (int i = 0; i < filterItems.size(); i++) {
                        typeNames.add(filterItems.get(i).getLabel(itemView.getContext()));
                    }
                    SDPicker.OptionPickerBuilder builder = (SDPicker.OptionPickerBuilder) new SDPicker.OptionPickerBuilder(SDActivityUtils.getActivity(view))
                            .setTitleText(itemView.getContext().getString(R.string.gc));
                    builder.setDefaultValue(binding.dateText.getText().toString())
                            .setData(typeNames)
                            .setOnOptionPickedListener((index, item) -> {
                                onPicked(index, item);
                            })
                            .build()
                            .show();
                }


            });
        }
    }
}
