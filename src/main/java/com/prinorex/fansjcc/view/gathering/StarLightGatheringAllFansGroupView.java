/*
 * Header with a daily tab (tabType 0) and a monthly tab (tabType 1), plus a date label that opens
 * a picker of the current tab's dates. loadDates fills a tab's list only while that list is empty,
 * so each tab's list is filled once. Picking a date, switching tabs or the first load all call
 * DateSelectedListener with the tab type and the date resolveDate derives. resolveDate also stores
 * that date in selectedDate, which refresh calls send again. The monthly tab is active at start.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.picker.SDPicker;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetGroupDkpRankDateResponse;
import com.prinorex.fansjcc.databinding.HeaderStarLightGatheringAllFansGroupBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class StarLightGatheringAllFansGroupView extends FrameLayout {

    private HeaderStarLightGatheringAllFansGroupBinding binding;

    /**
     * Daily tab labels; resolveDate sends the text before the first hyphen, after spaces are
     * removed.
     */
    private final List<String> rangeDates = new ArrayList<>();
    /**
     * Monthly tab labels; resolveDate sends each with ".01" appended.
     */
    private final List<String> monthDates = new ArrayList<>();

    /**
     * Last date sent to the listener by a pick, tab switch or first load; refresh calls send it
     * again.
     */
    private String selectedDate;

    private int tabType = 1; // 0: 每日 1: 每月

    private DateSelectedListener listener;
    public interface DateSelectedListener {
        void onDateSelected(int type, String date);
    }

    public StarLightGatheringAllFansGroupView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightGatheringAllFansGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Turns the label at optionIndex in the current tab's list into the date to report, and stores
     * it in selectedDate. Daily: "A - B" becomes "A"; monthly: "M" becomes "M.01". An empty list
     * returns null and leaves selectedDate as it was; optionIndex must be inside the list.
     */
    private String resolveDate(int optionIndex){
        if (tabType == 0){
            if (!rangeDates.isEmpty()){
                selectedDate = rangeDates.get(optionIndex).replace(" ", "").split("-")[0];
                return selectedDate;
            }
            return null;
        }else{
            if (!monthDates.isEmpty()){
                selectedDate = monthDates.get(optionIndex) + ".01";
                return selectedDate;
            }
            return null;
        }
    }

    private void initViews() {
        // 初始化绑定对象
        binding = HeaderStarLightGatheringAllFansGroupBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.n7, null, false));
        addView(binding.getRoot());

        binding.countText.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // Nothing opens without a listener or when the current tab has no dates.
                if (listener != null){
                    List<String> options;
                    if (tabType == 0){
                        options = rangeDates;
                    }else{
                        options = monthDates;
                    }
                    if (!options.isEmpty()){
                        ((SDPicker.OptionPickerBuilder)new SDPicker.OptionPickerBuilder(SDActivityUtils.getActivity(v)).setTitleText(getContext().getString(R.string.ic))).setData(options).setDefaultValue(binding.countText.getText()).setOnOptionPickedListener((index, item) -> {
                            String value = options.get(index);
                            binding.countText.setText(value);
                            listener.onDateSelected(tabType, resolveDate(index));
                        }).build().show();
                    }
                }
            }
        });

        binding.nameText.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // Acts only when the daily tab is active, so tapping the monthly tab again does
                // nothing. Switching swaps the two text colors, shows the first monthly label or a
                // blank, and reports the first monthly date, which is null if none are loaded.
                if (tabType == 0) {
                    // 切换到月度
                    tabType = 1;
                    binding.nameText.setTextColor(v.getContext().getColor(R.color.F));
                    binding.descText.setTextColor(v.getContext().getColor(R.color.T));
                    if (monthDates.isEmpty()){
                        binding.countText.setText("");
                    }else{
                        binding.countText.setText(monthDates.get(0));
                    }
                    if (listener != null){
                        listener.onDateSelected(tabType, resolveDate(0));
                    }
                }
            }
        });


        binding.descText.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {

                // Mirror of the monthly switch: acts only from the monthly tab and reports the
                // first daily date, or null if none are loaded.
                if (tabType == 1) {
                    // 切换到每日
                    tabType = 0;
                    binding.nameText.setTextColor(v.getContext().getColor(R.color.T));
                    binding.descText.setTextColor(v.getContext().getColor(R.color.F));
                    if (rangeDates.isEmpty()){
                        binding.countText.setText("");
                    }else{
                        binding.countText.setText(rangeDates.get(0));
                    }
                    if (listener != null){
                        listener.onDateSelected(tabType, resolveDate(0));
                    }
                }
            }
        });

    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Null responses are ignored. The response fills only the active tab's list, and only if that
     * list is empty; it then shows and reports the first entry. Otherwise, when refresh is true,
     * the stored selectedDate is reported again. A null or empty date list throws inside the try
     * and is only logged, so the label and listener are untouched and a later call can retry.
     */
    public void loadDates(boolean refresh, GetGroupDkpRankDateResponse response) {
        if (response == null){
            return;
        }
        try {
            // 获取 TabType 0: 每日 1: 每月
            if (tabType == 0 && rangeDates.isEmpty()){
                rangeDates.addAll(response.getFormattedDates());
                String firstValue = rangeDates.get(0);
                binding.countText.setText(firstValue);
                if (listener != null){
                    listener.onDateSelected(tabType, resolveDate(0));
                }
            }else if(tabType == 1 && monthDates.isEmpty()){
                monthDates.addAll(response.getFormattedDates());
                String firstValue = monthDates.get(0);
                binding.countText.setText(firstValue);
                if (listener != null){
                    listener.onDateSelected(tabType, resolveDate(0));
                }
            }else{
                if (refresh){
                    if (listener != null){
                        listener.onDateSelected(tabType, selectedDate);
                    }
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }
}
