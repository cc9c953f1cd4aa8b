/*
 * Shows a fixed no-data status screen with a prompt and one button, and passes debounced button
 * clicks to whichever listener was last given to setOnClickListener.
 */
package com.prinorex.fansjcc.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.MultiStatusView;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class NoAgreeWatchMoreView extends MultiStatusView {

    /**
     * Holds the listener from setOnClickListener. It stays null until one is set, and button
     * clicks before then are ignored.
     */
    public View.OnClickListener clickListener;

    public NoAgreeWatchMoreView(@NonNull Context context) {
        this(context, null);
    }

    public NoAgreeWatchMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public final void setupView() {
        setNoDataMainText("同意协议后可查看App更多数据");
        setNoDataBtnText("查看协议");
        setPadding(0, SDDisplayHelper.dpToPx(40), 0, SDDisplayHelper.dpToPx(10));
        changeStatus(Status.NO_DATA);
        // The debounced wrapper is registered once at construction and reads the field on each
        // click, so a listener set later still receives clicks.
        setNoDataClickListener(new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View v) {
                if(clickListener  != null){
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Stores the listener for the no-data button instead of passing it to super, so clicks on the
     * rest of the view do not reach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

}
