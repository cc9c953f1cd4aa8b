/*
 * Opens an option picker listing the show-time text of the fragment's current timeOptions, with
 * the selected option preselected. A pick stores the option as selectedTime and as the remembered
 * time for the current tab. It then updates the header title and reloads the list.
 */
package com.prinorex.fansjcc.fragment;

import android.view.View;

import com.dataeye.design.widget.picker.SDPicker;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpListBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class TimePickerClickListener  extends DebouncedClickListener {
    FansGroupDkpFragment fragment;
    HeaderFanGroupDkpListBinding binding;
    public TimePickerClickListener(FansGroupDkpFragment fragment, HeaderFanGroupDkpListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Labels are built in timeOptions order, so a picked position maps back to the same index
        // in timeOptions.
        List<String> timeList = new ArrayList<>();
        for (int j = 0; j < fragment.timeOptions.size(); j++) {
            timeList.add(fragment.timeOptions.get(j).getShowTime());
        }

        new SDPicker.OptionPickerBuilder(fragment.requireActivity())
                .setTitleText(fragment.getString(R.string.ic))
                .setData(timeList)
                .setDefaultValue(fragment.selectedTime.getShowTime())
                .setOnOptionPickedListener((position, item) -> {

                    // Depends on timeOptions being unchanged while the picker is open, since
                    // position indexes the list as it is at pick time.
                    fragment.selectedTime = fragment.timeOptions.get(position);
                    // Any tab value other than 0 is remembered as the second tab's time.
                    if (fragment.selectedTab == 0) {
                        fragment.firstTabTime = fragment.selectedTime;
                    } else {
                        fragment.secondTabTime = fragment.selectedTime;
                    }
                    binding.titleText.setText(fragment.selectedTime.getShowTime());
                    fragment.refreshData();
                })
                .build()
                .show();
    }
}
