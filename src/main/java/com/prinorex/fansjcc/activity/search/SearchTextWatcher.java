/*
 * Keeps the member search in step with the input box: on every text change it copies the whole
 * input text into the activity's keyword, shows the clear icon only while that text is non-empty,
 * and reloads the first page.
 */
package com.prinorex.fansjcc.activity.search;

import android.text.TextUtils;
import android.view.View;

import com.dataeye.design.widget.SDTextWatcher;
import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpSearchBinding;

public class SearchTextWatcher implements SDTextWatcher {

    public final SearchFansGroupMemberActivity activity;
    public final HeaderFanGroupDkpSearchBinding binding;

    public SearchTextWatcher(SearchFansGroupMemberActivity activity
            , HeaderFanGroupDkpSearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the input's full text rather than the changed span, so the keyword always equals
        // what the box shows.
        SearchFansGroupMemberActivity.setKeyword(activity, binding.searchInput.getText().toString());
        if (TextUtils.isEmpty(SearchFansGroupMemberActivity.getKeyword(activity))) {
            binding.searchIcon.setVisibility(View.GONE);
        } else {
            binding.searchIcon.setVisibility(View.VISIBLE);
        }
        SearchFansGroupMemberActivity.reloadRank(activity);
    }
}
