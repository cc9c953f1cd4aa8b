/*
 * Shows a fixed no-data status screen with a prompt and a button. It applies 40 dp top and bottom
 * padding to every status and registers a guarded click listener on the button.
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
import com.prinorex.fansjcc.listener.GuardedClickListener;

public class NoLoginWatchMoreView extends MultiStatusView {

    public NoLoginWatchMoreView(@NonNull Context context) {
        this(context, null);
    }

    public NoLoginWatchMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        setNoDataMainText("注册登录后可查看更多数据");
        setNoDataBtnText("注册/登录");
        // Sets padding for all statuses, not only the no-data one shown below, so switching status
        // keeps the same spacing.
        setAllStatusPaddingTop(SDDisplayHelper.dpToPx(40));
        setAllStatusPaddingBottom(SDDisplayHelper.dpToPx(40));
        changeStatus(Status.NO_DATA);
        setNoDataClickListener(new GuardedClickListener() {

            @Override
            public void onGuardedClick(View view) {
            }
        });
    }

}
