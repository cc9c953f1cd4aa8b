/*
 * Builds a two-tab TabLayout whose tabs use a custom view holding a title text and an underline
 * view, and restyles those views whenever the selection changes. setupTabs is meant to run once:
 * it fills tabTitles, creates the tabs, styles position 0 as selected, and then registers the
 * caller's listener. addOnTabSelectedListener is overridden so that every listener is wrapped. The
 * wrapper restyles all tabs through refreshSelection before it forwards the event.
 */
package com.prinorex.fansjcc.view.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.SDTextView;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;

import java.util.ArrayList;

public class StarInfoTabLayout extends TabLayout {

    public ArrayList<String> tabTitles = new ArrayList<>();

    public StarInfoTabLayout(@NonNull Context context) {
        super(context, null);
    }

    public StarInfoTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupTabs(OnTabSelectedListener onTabSelectedListener) {
        initTabs();
        addOnTabSelectedListener(onTabSelectedListener);
    }

    public final void initTabs() {
        // 标题集合
        tabTitles.add(getContext().getString(R.string.p9));
        tabTitles.add(getContext().getString(R.string.o9));

        // The tabs are created without text. Their titles come from tabTitles through the custom
        // view set below, not from Tab.setText.
        addTab(newTab());
        addTab(newTab());

        // One tab is added per title, and each gets the custom tab view.
        for (int i = 0; i < tabTitles.size(); i++) {
            Tab tab = this.getTabAt(i);
            tab.setCustomView(R.layout.le);
            View view = tab.getCustomView();
            SDTextView tvTabTitle = view.findViewById(R.id.KH);
            tvTabTitle.setText(tabTitles.get(tab.getPosition()));
            View vLine = view.findViewById(R.id.JH);
            // The first tab is styled as selected up front, because no selection callback has run
            // yet. A selected tab gets size 18, setTextBold(2) and a visible line. The others get
            // size 16, setTextBold(0) and an INVISIBLE line.
            if (i == 0) {
                tvTabTitle.setTextSize(18.0F);
                tvTabTitle.setTextBold(2);
                vLine.setVisibility(VISIBLE);
                vLine.setBackgroundColor(vLine.getContext().getColor(R.color.n0));
            } else {
                tvTabTitle.setTextSize(16.0F);
                tvTabTitle.setTextBold(0);
                vLine.setBackgroundColor(vLine.getContext().getColor(R.color.n0));
                vLine.setVisibility(INVISIBLE);
            }
        }
    }

    public static void refreshSelection(StarInfoTabLayout tabLayout) {
        tabLayout.updateSelection();
    }

    /**
     * Styling is recomputed for every tab from getSelectedTabPosition, not from the tab passed to
     * the callback, so the old and the new selection are both corrected in one pass.
     */
    public final void updateSelection() {
        for (int i = 0; i < tabTitles.size(); i++) {
            Tab tab = this.getTabAt(i);
            View view = tab.getCustomView();
            SDTextView tvTabTitle = view.findViewById(R.id.KH);
            View vLine = view.findViewById(R.id.JH);
            int currentIndex = this.getSelectedTabPosition();
            if (i == currentIndex) {
                tvTabTitle.setTextSize(18.0F);
                tvTabTitle.setTextBold(2);
                vLine.setVisibility(VISIBLE);
                vLine.setBackgroundColor(getContext().getColor(R.color.n0));
            } else {
                tvTabTitle.setTextSize(16.0F);
                tvTabTitle.setTextBold(0);
                // INVISIBLE rather than GONE keeps the line's space, so the tab's height does not
                // change as the selection moves.
                vLine.setVisibility(INVISIBLE);
                vLine.setBackgroundColor(getContext().getColor(R.color.n0));
            }
        }
    }

    @Override
    public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
        super.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Restyling runs before the caller's listener, so the caller already sees the new
                // tab styled. Unselect and reselect are forwarded unchanged, because
                // updateSelection has already handled both tabs.
                refreshSelection(StarInfoTabLayout.this);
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
}
