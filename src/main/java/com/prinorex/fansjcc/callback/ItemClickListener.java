package com.prinorex.fansjcc.callback;

import android.view.View;

/**
 * 列表条目点击回调
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T item);
}
