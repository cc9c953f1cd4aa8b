/*
 * Opens the member search screen on a debounced click, passing the fragment's group id and current
 * tab, so params must already be restored.
 */
package com.prinorex.fansjcc.fragment;

import android.view.View;

import com.prinorex.fansjcc.activity.search.SearchFansGroupMemberActivity;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class SearchMemberClickListener extends DebouncedClickListener {
    FansGroupDkpFragment fragment;
    public SearchMemberClickListener(FansGroupDkpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        SearchFansGroupMemberActivity.launch(fragment.requireActivity(),fragment.params.getGroupId(),fragment.selectedTab);
    }
}
