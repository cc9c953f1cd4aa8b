/*
 * Builds a row of tab views in a LinearLayout, styles them, and tracks which tab flag is selected.
 * initTabs inflates one item per flag and tags each view with its flag, so selection is matched by
 * tag; later calls skip inflation and only re-apply the selection. Only selectTab, reached through
 * a tab click, notifies the listener, and only when the flag changes; setSelectedTab and
 * setVisible restyle silently. Click handlers exist only after initTabs has run.
 */
package com.prinorex.fansjcc.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.prinorex.fansjcc.R;

public final class TabSelector {

    public interface OnTabChangeListener {
        void onTabChanged(int flag);
    }

    /**
     * The order here is the on-screen order, and each flag is paired by index with
     * aggregated_search_tab_titles.
     */
    public static final int[] tabIds = {1, 2, 3, 4};

    public final Activity activity;
    public final LinearLayout container;
    public final OnTabChangeListener listener;
    /**
     * This can hold a flag that matches no view, for example initialTab 7; in that case no tab is
     * shown as selected.
     */
    public int selectedTab;
    /**
     * This is true only while applySelection runs, and selectTab returns early while it is set.
     */
    public boolean selecting;

    public TabSelector(@NonNull Activity activity,
                       int initialTab,
                       @NonNull LinearLayout container,
                       @NonNull OnTabChangeListener listener) {
        this.activity = activity;
        this.selectedTab = initialTab;
        this.container = container;
        this.listener = listener;
    }

    public void initTabs() {
        // Inflating only into an empty container keeps repeated calls from adding duplicate tabs.
        if (container.getChildCount() == 0) {
            String[] tabTitles = activity.getResources().getStringArray(R.array.aggregated_search_tab_titles);
            int tabSpacing = activity.getResources().getDimensionPixelSize(R.dimen.aggregated_search_tab_spacing);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The loop stops at the shorter of the two arrays, so with three titles only flags 1
            // to 3 get views.
            for (int i = 0; i < tabIds.length && i < tabTitles.length; i++) {
                View tabItem = inflater.inflate(R.layout.item_aggregated_search_tab, container, false);
                TextView tvTab = tabItem.findViewById(R.id.tv_tab_title);
                tvTab.setText(tabTitles[i]);
                // End padding separates the tabs; with four titles, items 0 to 2 get tabSpacing
                // and item 3 gets 0.
                tabItem.setPaddingRelative(0, 0, i < tabTitles.length - 1 ? tabSpacing : 0, 0);
                tabItem.setTag(tabIds[i]);
                // Copied into a final local so each lambda captures its own tab's flag.
                final int flag = tabIds[i];
                tabItem.setOnClickListener(v -> onTabClicked(flag, v));
                container.addView(tabItem);
            }
        }
        applySelection(selectedTab);
        refreshTabStyles();
    }

    public void setSelectedTab(int flag) {
        selectedTab = flag;
        applySelection(flag);
        refreshTabStyles();
    }

    public void setVisible(boolean shouldShow) {
        int targetVisibility = shouldShow ? View.VISIBLE : View.GONE;
        // Returns early when nothing changes, so repeated calls do no restyling.
        if (container.getVisibility() == targetVisibility) {
            return;
        }
        container.setVisibility(targetVisibility);
        if (shouldShow) {
            applySelection(selectedTab);
            refreshTabStyles();
        }
    }

    public void onTabClicked(int flag, View item) {
        selectTab(flag);
    }

    public void selectTab(int flag) {
        if (selecting) {
            return;
        }
        // Clicking the current tab again fires no callback.
        if (flag == selectedTab) {
            return;
        }
        selectedTab = flag;
        applySelection(flag);
        refreshTabStyles();
        // The listener runs after selectedTab and the styles are updated, so it sees the new
        // state.
        listener.onTabChanged(flag);
    }

    /**
     * Sets selectedTab to flag only if some view carries that tag; otherwise selectedTab is left
     * as it was. Then it restyles.
     */
    public void applySelection(int flag) {
        selecting = true;
        for (int i = 0; i < container.getChildCount(); i++) {
            View tabItem = container.getChildAt(i);
            Object tag = tabItem.getTag();
            if (tag instanceof Integer && flag == (Integer) tag) {
                selectedTab = flag;
                break;
            }
        }
        selecting = false;
        refreshTabStyles();
    }

    public void refreshTabStyles() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View tabItem = container.getChildAt(i);
            Object tag = tabItem.getTag();
            // The tag is compared by its unboxed value, and a view without an Integer tag is
            // always styled as unselected.
            boolean selected = tag instanceof Integer && selectedTab == (Integer) tag;
            updateTabStyle(tabItem, selected);
        }
    }

    public void updateTabStyle(View tabItem, boolean selected) {
        TextView tvTab = tabItem.findViewById(R.id.tv_tab_title);
        View indicator = tabItem.findViewById(R.id.tab_indicator);
        if (tvTab != null) {
            // The color is set after the appearance because a style can carry its own text color,
            // and the explicit color must win.
            tvTab.setTextAppearance(selected ? R.style.AggregatedSearchTabSelected : R.style.AggregatedSearchTabNormal);
            tvTab.setTextColor(ContextCompat.getColor(activity, selected ? R.color.aggregated_search_tab_selected : R.color.aggregated_search_tab_normal));
        }
        if (indicator != null) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's size stays the
            // same in both states.
            indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
