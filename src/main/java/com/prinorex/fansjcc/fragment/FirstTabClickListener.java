/*
 * Handles a debounced click on the first header tab. It restyles both tabs, switches the fragment
 * to tab 0 with the weekly options, and restores the last time picked on that tab or else the
 * first option. It then reloads the list.
 */
package com.prinorex.fansjcc.fragment;

import android.view.View;

import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpListBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class FirstTabClickListener extends DebouncedClickListener {
    FansGroupDkpFragment fragment;
    HeaderFanGroupDkpListBinding binding;
    public FirstTabClickListener(FansGroupDkpFragment fragment,HeaderFanGroupDkpListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 点击按钮为第一个标题
        fragment.onTabClicked(binding, v);

        fragment.selectedTab = 0;

        // 更新选项
        fragment.timeOptions.clear();
        fragment.timeOptions.addAll(fragment.weeklyOptions);
        // firstTabTime stays null until the picker has been used while tab 0 was active.
        if (fragment.firstTabTime != null) {
            fragment.selectedTime = fragment.firstTabTime;
        } else {
            fragment.selectedTime = fragment.timeOptions.get(0);
        }
        fragment.refreshData();
    }
}
