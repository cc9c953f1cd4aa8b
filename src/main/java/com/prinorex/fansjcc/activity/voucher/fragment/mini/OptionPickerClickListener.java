/*
 * Opens the resource-type picker on a debounced tap by handing off to the fragment's
 * showTypePicker, which stores the choice on the view model.
 */
package com.prinorex.fansjcc.activity.voucher.fragment.mini;

import android.view.View;

import com.prinorex.fansjcc.listener.DebouncedClickListener;

/**
 * 资源类型的点击事件，拉起类型选择
 */
class OptionPickerClickListener extends DebouncedClickListener {

    private final ExchangeMiniFragment fragment;

    public OptionPickerClickListener(final ExchangeMiniFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.showTypePicker();
    }
}
