/*
 * A two-tab filter bar built from custom tab views and restyled on selection and on fold changes.
 * setupTabs is the entry point. It adds two titles from string resources, creates two tabs with
 * layout le, styles tab 0 as selected, and then registers the caller's listener wrapped so that
 * styles refresh first. The restyling rules match the selection and fold rules of the discover tab
 * layout, and setFold reapplies them on demand. Each setupTabs call appends two more titles and
 * tabs.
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
 * 明星荣誉筛选 Tab 布局，使用自定义 Tab 视图。
 */
public class StarHonorFilterTabLayout extends TabLayout {
    /**
     * Read only by updateTabStyles; initTabs always applies the unfolded look.
     */
    public boolean folded;
    /**
     * Filled by initTabs. Its size bounds both loops, and it is indexed by tab position to get
     * each label.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();

    public StarHonorFilterTabLayout(@NonNull Context context) {
        super(context, null);
    }

    public StarHonorFilterTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selected tabs are bold with a visible indicator, coloured F/n0 when folded or L0/L0 when
     * unfolded. Unselected tabs use normal weight and an invisible K0 indicator, with text in T
     * when folded or L0 when unfolded.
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
     * Gives the initial look without waiting for a selection event. The unselected indicator here
     * is L0 rather than the K0 used by updateTabStyles, but it is INVISIBLE, so nothing shows
     * until the next restyle.
     */
    private void initTabs() {
        tabTitles.add(getContext().getString(R.string.a9));
        tabTitles.add(getContext().getString(R.string.N8));
        addTab(newTab());
        addTab(newTab());
        for (int i = 0; i < tabTitles.size(); i++) {
            Tab tab = getTabAt(i);
            // Setting a layout id inflates the view, which getCustomView then returns for lookup.
            tab.setCustomView(R.layout.le);
            View customView = tab.getCustomView();
            SDTextView textView = customView.findViewById(R.id.KH);
            // Right after the two addTab calls, a tab's position equals i, so title i goes on tab
            // i.
            textView.setText(tabTitles.get(tab.getPosition()));
            View indicator = customView.findViewById(R.id.JH);
            // Styling tab 0 as selected matches TabLayout, which selects the first tab added to an
            // empty layout.
            if (i == 0) {
                textView.setTextSize(16);
                textView.setTextBold(Typeface.BOLD);
                indicator.setVisibility(VISIBLE);
                indicator.setBackgroundColor(indicator.getContext().getColor(R.color.L0));
            } else {
                textView.setTextSize(16);
                textView.setTextBold(Typeface.NORMAL);
                indicator.setBackgroundColor(indicator.getContext().getColor(R.color.L0));
                indicator.setVisibility(INVISIBLE);
            }
        }
    }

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

    /**
     * initTabs runs first, so the automatic selection of tab 0 happens before any listener exists
     * and the caller is not called back for it.
     */
    public void setupTabs(OnTabSelectedListener listener) {
        initTabs();
        addOnTabSelectedListener(listener);
    }

    public void setFold(boolean folded) {
        // Restyles immediately, so the new colours apply without waiting for a tab change.
        this.folded = folded;
        updateTabStyles();
    }
}
