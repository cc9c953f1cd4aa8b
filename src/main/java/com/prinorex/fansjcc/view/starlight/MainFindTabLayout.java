/*
 * A TabLayout that restyles each tab's custom view from the selected position and the folded flag.
 * Every registered selection listener is wrapped, so the styles are refreshed before the caller's
 * onTabSelected runs. setFold changes the flag and restyles at once. Styling walks the first
 * tabTitles.size() tabs, so the caller must keep one title per tab, and each of those tabs needs a
 * custom view containing the ids KH and JH.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.SDTextView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;

import java.util.ArrayList;

/**
 * 发现页 Tab 布局，根据选中与折叠状态更新各 Tab 样式。
 */
public class MainFindTabLayout extends TabLayout {
    /**
     * Chooses between the two colour sets in updateTabStyles; it is only applied when
     * updateTabStyles next runs.
     */
    public boolean folded;
    public ArrayList<String> tabTitles = new ArrayList<>();

    public MainFindTabLayout(@NonNull Context context) {
        super(context, null);
    }

    public MainFindTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text size is 16 in both branches, so only weight, indicator visibility and colours differ. A
     * selected tab is bold with a visible indicator, in F/n0 when folded or L0/L0 when unfolded.
     * An unselected tab is normal weight with an invisible indicator, with text in T when folded
     * or L0 when unfolded, and the indicator in K0 in both cases.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabTitles.size(); i++) {
            View customView = getTabAt(i).getCustomView();
            SDTextView textView = customView.findViewById(R.id.KH);
            View indicator = customView.findViewById(R.id.JH);
            if (i == getSelectedTabPosition()) {
                textView.setTextSize(16);
                textView.setTextBold(Typeface.BOLD);
                indicator.setVisibility(VISIBLE);
                if (folded) {
                    textView.setTextColor(textView.getContext().getColor(R.color.F));
                    indicator.setBackgroundColor(getContext().getColor(R.color.n0));
                } else {
                    textView.setTextColor(textView.getContext().getColor(R.color.L0));
                    indicator.setBackgroundColor(getContext().getColor(R.color.L0));
                }
            } else {
                textView.setTextSize(16);
                textView.setTextBold(Typeface.NORMAL);
                indicator.setVisibility(INVISIBLE);
                if (folded) {
                    textView.setTextColor(textView.getContext().getColor(R.color.T));
                    indicator.setBackgroundColor(getContext().getColor(R.color.K0));
                } else {
                    textView.setTextColor(textView.getContext().getColor(R.color.L0));
                    indicator.setBackgroundColor(getContext().getColor(R.color.K0));
                }
            }
        }
    }

    /**
     * Each listener gets its own wrapper, so with two listeners registered updateTabStyles runs
     * twice per selection. Unselect and reselect are only forwarded.
     */
    @Override
    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTabStyles();
                listener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                listener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(Tab tab) {
                listener.onTabReselected(tab);
            }
        });
    }

    public void setFold(boolean folded) {
        this.folded = folded;
        updateTabStyles();
    }
}
