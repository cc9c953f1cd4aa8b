/*
 * Resets the member search when its clear icon is tapped: it hides the icon, drops the keyword on
 * the activity, empties the input and asks for the first page again.
 */
package com.prinorex.fansjcc.activity.search;

import android.view.View;

import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpSearchBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class ClearClickListener extends DebouncedClickListener {
    public final SearchFansGroupMemberActivity activity;
    public final HeaderFanGroupDkpSearchBinding binding;

    public ClearClickListener(SearchFansGroupMemberActivity activity
            , HeaderFanGroupDkpSearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onDebouncedClick(View v) {
        binding.searchIcon.setVisibility(View.GONE);
        // The keyword becomes null here, while SearchTextWatcher stores the input's text;
        // refreshRank compares keywords with TextUtils.equals, which treats null and an empty
        // string as different.
        SearchFansGroupMemberActivity.setKeyword(activity, null);
        binding.searchInput.setText("");
        SearchFansGroupMemberActivity.reloadRank(activity);
    }
}
