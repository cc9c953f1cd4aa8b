package com.prinorex.fansjcc.view.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The row of other medals above the actor's medal wall (ActorMedalWallFragment). {@link #layout} is the
 * row itself; the header and footer are the row's leading and trailing dividers.
 */
public class MedalRowLayout extends LinearLayout {
    public final MedalRowLayout layout = this;

    public MedalRowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderEnabled(boolean enabled) {
        toggleDivider(SHOW_DIVIDER_BEGINNING, enabled);
    }

    public void setFooterEnabled(boolean enabled) {
        toggleDivider(SHOW_DIVIDER_END, enabled);
    }

    private void toggleDivider(int flag, boolean enabled) {
        setShowDividers(enabled ? getShowDividers() | flag : getShowDividers() & ~flag);
    }
}
