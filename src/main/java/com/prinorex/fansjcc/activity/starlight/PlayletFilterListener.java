/*
 * Carries a filter picked in the header back to the activity, maps the picker's default label to
 * "" (no filter), and reloads every section of the screen.
 */
package com.prinorex.fansjcc.activity.starlight;

import com.prinorex.fansjcc.view.shortdrama.ShortDramaRecommendAllPlayletView;

public class PlayletFilterListener implements ShortDramaRecommendAllPlayletView.PlayletPickListener {
    private final HomeShortDramaRecommendActivity activity;

    public PlayletFilterListener(HomeShortDramaRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String filter) {
        activity.setSelectedFilter(filter);
        // Compares the text exactly, so any other label is kept as the filter.
        if (activity.getSelectedFilter() != null && activity.getSelectedFilter().equals("默认")) {
            activity.setSelectedFilter("");
        }
        activity.reloadData();
    }
}
