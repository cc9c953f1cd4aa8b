/*
 * Subclasses MultiStatusView without adding any behaviour: both constructors end in initView,
 * which is empty, so this view acts exactly like its parent.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.status.MultiStatusView;

public class GatheringContributionStatusView extends MultiStatusView {
    public GatheringContributionStatusView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringContributionStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {

    }
}
