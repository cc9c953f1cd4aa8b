package com.prinorex.fansjcc.searchpage;

import com.prinorex.fansjcc.adapter2.PostListAdapter;
import com.prinorex.fansjcc.data.response.GetHistoryResponse;

/**
 * Feeds the search history of the aggregated search page into the header of the recommendation
 * list: the user's own history becomes the selected (deletable) tags, the hot searches the tag
 * list. A history that arrives while another page state is on screen is kept and shown once the
 * history state is applied again.
 */
public final class HistoryController {
    private PostListAdapter adapter;
    private GetHistoryResponse lastHistory;

    public void bindAdapter(PostListAdapter adapter) {
        this.adapter = adapter;
        show();
    }

    /**
     * visible tells whether the idle/history state is the one on screen; only then is the header
     * updated. A null response shows no tags.
     */
    public void applyHistory(GetHistoryResponse response, boolean visible) {
        lastHistory = response;
        if (visible) {
            show();
        }
    }

    private void show() {
        if (adapter == null) {
            return;
        }
        adapter.setSelectedTags(lastHistory != null ? lastHistory.getSearchHistory() : null);
        adapter.setTagList(lastHistory != null ? lastHistory.getHotSearchHistory() : null);
    }
}
