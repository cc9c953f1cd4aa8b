/*
 * Handles a debounced click on the second header tab. It restyles both tabs, switches the fragment
 * to tab 1 with the monthly options, and restores the last time picked on that tab or else the
 * first option. It then reloads the list.
 */
package com.prinorex.fansjcc.fragment;

import android.view.View;

import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpListBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class SecondTabClickListener  extends DebouncedClickListener {
    FansGroupDkpFragment fragment;
    HeaderFanGroupDkpListBinding binding;
    public SecondTabClickListener(FansGroupDkpFragment fragment, HeaderFanGroupDkpListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 点击按钮为第二个标题
        fragment.onTabClicked(binding, v);

        fragment.selectedTab = 1;

        // 更新选项
        fragment.timeOptions.clear();
        fragment.timeOptions.addAll(fragment.monthlyOptions);
        // secondTabTime stays null until the picker has been used while tab 1 was active.
        if (fragment.secondTabTime != null) {
            fragment.selectedTime = fragment.secondTabTime;
        } else {
            fragment.selectedTime = fragment.timeOptions.get(0);
        }
        fragment.refreshData();
    }
}
