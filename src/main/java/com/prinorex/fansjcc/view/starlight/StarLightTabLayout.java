/*
 * Tab strip with custom tabs built from layout le, each holding a title view KH and an underline
 * view JH. setupTabs adds the title and the tab, then installs the caller's listener inside a
 * wrapper that restyles every tab before the callback runs. The selected tab gets text size 18,
 * bold level 2 and a visible underline. The other tabs get size 16, level 0 and a hidden
 * underline.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.SDTextView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;

import java.util.ArrayList;

public class StarLightTabLayout extends TabLayout {
    /**
     * Titles and tabs are added separately, so position i in this list must match tab position i
     * for both styling loops to line up.
     */
    public ArrayList<String> titles = new ArrayList<>();

    public StarLightTabLayout(@NonNull Context context) {
        super(context, null);
    }

    public StarLightTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateTabStyles() {
        // Walks the titles rather than the tab count, and each tab is expected to have the le
        // custom view; otherwise findViewById has nothing to search.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            View view = tab.getCustomView();
            SDTextView textView = view.findViewById(R.id.KH);
            View bottomLine = view.findViewById(R.id.JH);
            if (getSelectedTabPosition() == 0) {
                textView.setTextColor(textView.getContext().getColor(R.color.F));
                bottomLine.setBackgroundColor(textView.getContext().getColor(R.color.F));
            } else {
                textView.setTextColor(textView.getContext().getColor(R.color.F));
                bottomLine.setBackgroundColor(textView.getContext().getColor(R.color.F));
            }
            if (i == getSelectedTabPosition()) {
                textView.setTextSize(18);
                textView.setTextBold(2);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                textView.setTextSize(16);
                textView.setTextBold(0);
                bottomLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void addTitleTabs() {
        // Each call adds one title and one tab, so a second setupTabs call gives two titles and
        // two tabs and sets the custom view on every tab again.
        titles.add(getContext().getString(R.string.q9));
        addTab(newTab());
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            tab.setCustomView(R.layout.le);
            View customView = tab.getCustomView();
            SDTextView titleView = customView.findViewById(R.id.KH);
            titleView.setText(titles.get(tab.getPosition()));
            View bottomLine = customView.findViewById(R.id.JH);
            // Index 0 is styled as selected because TabLayout selects the first tab added to an
            // empty strip; only this path sets the underline colour to color_222222.
            if (i == 0) {
                titleView.setTextSize(18);
                titleView.setTextBold(2);
                titleView.setTextColor(titleView.getContext().getColor(R.color.F));
                bottomLine.setVisibility(View.VISIBLE);
                bottomLine.setBackgroundColor(bottomLine.getContext().getColor(com.dataeye.design.R.color.color_222222));
            } else {
                titleView.setTextSize(16);
                titleView.setTextColor(titleView.getContext().getColor(R.color.F));
                titleView.setTextBold(0);
                bottomLine.setVisibility(View.INVISIBLE);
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

    public void setupTabs(OnTabSelectedListener listener) {
        // The tabs are added before the listener, so the automatic selection of the first tab
        // happens before the caller is registered, and the caller gets no onTabSelected call for
        // it.
        addTitleTabs();
        addOnTabSelectedListener(listener);
    }
}
