/*
 * Opens an option picker of the available periods and, when one is picked, makes it the activity's
 * selected time, shows it in the header and reloads the ranking.
 */
package com.prinorex.fansjcc.activity.search;

import android.view.View;

import com.dataeye.design.widget.picker.SDPicker;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpSearchBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShowTimeClickListener extends DebouncedClickListener {
    public final SearchFansGroupMemberActivity activity;
    public final HeaderFanGroupDkpSearchBinding binding;

    public ShowTimeClickListener(SearchFansGroupMemberActivity activity
            , HeaderFanGroupDkpSearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Display strings are added in the same order as the activity's options, so a picked index
        // maps straight back to the matching option; the picker opens on the current selection's
        // text.
        List<String> options = new ArrayList<>();
        for (int i = 0; i < SearchFansGroupMemberActivity.getTimeOptions(activity).size(); i++) {
            options.add(SearchFansGroupMemberActivity.getTimeOptions(activity).get(i).getShowTime());
        }
        ((SDPicker.OptionPickerBuilder) new SDPicker.OptionPickerBuilder(activity)
                .setTitleText(activity.getString(R.string.ic)))
                .setData(options)
                .setDefaultValue(SearchFansGroupMemberActivity.getSelectedTime(activity).getShowTime())
                .setOnOptionPickedListener((index, item) -> onTimeSelected(binding, index, item))
                .build()
                .show();
    }

    /**
     * Selection goes by index, not by the item text; e.g. picking the third entry stores option 2
     * of getTimeOptions, and the header label is then set from that stored option.
     */
    public final void onTimeSelected(HeaderFanGroupDkpSearchBinding binding, int index, Object item) {
        SearchFansGroupMemberActivity.setSelectedTime(activity, SearchFansGroupMemberActivity.getTimeOptions(
                activity).get(index));
        binding.titleText.setText(SearchFansGroupMemberActivity.getSelectedTime(activity).getShowTime());
        // Reloads after the label update, so the request uses the new period's start time.
        SearchFansGroupMemberActivity.reloadRank(activity);
    }
}
