/*
 * Tab strip whose titles depend on the H flag in UserSpManager: with the flag set there are three
 * titles, with k9 between j9 and i9, and without it only k9. Callers create the tabs and call
 * setupTab for each index to install a custom SDTextView. Selection changes then restyle tabs
 * through the wrapper that addOnTabSelectedListener installs around every listener.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.session.UserSpManager;

import java.util.ArrayList;

public class StarLightHonorTabLayout extends TabLayout {
    /**
     * Filled by initTabs in both constructors, and setupTab reads it by index, so a tab index past
     * its size throws.
     */
    public ArrayList<String> titles = new ArrayList<>();

    public StarLightHonorTabLayout(@NonNull Context context) {
        super(context, null);
        initTabs();
    }

    public StarLightHonorTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTabs();
    }

    @Override
    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                styleTab(tab, tab.getPosition());
                listener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                styleTab(tab, tab.getPosition());
                listener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselected(tab);
            }
        });
    }

    public final void styleTab(Tab tab, int index) {
        // Expects setupTab to have installed an SDTextView as the custom view; a tab without one
        // gives null here and fails on the next call.
        SDTextView textView = (SDTextView) tab.getCustomView();
        // Compares with the current selection instead of taking a flag, so the same call serves
        // both the selected and the unselected callback.
        if (index == getSelectedTabPosition()) {
            textView.setTextBold(2);
            textView.setTextColor(textView.getContext().getColor(R.color.n0));
            textView.setBackground(getContext().getDrawable(R.drawable.R0));
        } else {
            textView.setTextBold(0);
            textView.setTextColor(textView.getContext().getColor(R.color.F));
            textView.setBackground(getContext().getDrawable(R.drawable.S0));
        }
    }

    public void initTabs() {
        titles.clear();
        if (UserSpManager.getInstance().isFlagSetH()) {
            titles.add(getContext().getString(R.string.j9));
        }
        titles.add(getContext().getString(R.string.k9));
        if (UserSpManager.getInstance().isFlagSetH()) {
            titles.add(getContext().getString(R.string.i9));
        }
    }

    public void setupTab(Tab tab, int index) {
        SDTextView customView = new SDTextView(getContext());
        customView.setTextSize(14);
        customView.setGravity(Gravity.CENTER);
        customView.setElevation(SDDisplayHelper.dp2px(getContext(), 1));
        // The extra 10dp of horizontal padding applies only when the flag is clear, which is the
        // single-title case.
        if (!UserSpManager.getInstance().isFlagSetH()) {
            customView.setPadding(SDDisplayHelper.dpToPx(10), 0, SDDisplayHelper.dpToPx(10), 0);
        }
        customView.setLayoutParams(new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, SDDisplayHelper.dpToPx(32)));
        tab.setCustomView(customView);
        customView.setText(titles.get(index));
        // Styled right after the text is set, so the tab looks correct before any selection event
        // arrives.
        styleTab(tab, index);
    }
}
