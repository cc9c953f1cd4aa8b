/*
 * Shows one product's campaigns in two tabs that share a search filter. initView builds two
 * AllCreatorTabFragment instances, one per campaign status, puts them in a ViewPager with titled
 * tabs, and wires the search bar and a mode picker to refreshFilter. refreshFilter reads the input
 * into either a playlet-name or a leader-name filter and pushes the pair to every tab. productId
 * is only set in initLoading, so if initView runs first, both tabs receive a null product id.
 */
package com.prinorex.fansjcc.activity.electricity.creator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.widget.input.SDInput;
import com.dataeye.design.widget.picker.SDPicker;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.electricity.creator.viewmodel.AllCreatorViewModel;
import com.prinorex.fansjcc.adapter2.TabFragmentAdapter;
import com.prinorex.fansjcc.data.params.AllCreatorTabParams;
import com.prinorex.fansjcc.databinding.ActivityAllCreatorBinding;
import com.prinorex.fansjcc.dialog4.LaunchPgGroupDialog;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllCreatorActivity extends BaseVMActivity<ActivityAllCreatorBinding, AllCreatorViewModel> {
    /**
     * Holds the tabs in display order; refreshFilter casts every entry to AllCreatorTabFragment,
     * so nothing else may be added here.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public String playletName;
    public String fansGroupLeaderUserName;
    /**
     * Holds the picker position: 0 searches by playlet name and any other value searches by leader
     * name, matching the order of the picker's option list.
     */
    public int searchMode;
    /**
     * Boxed and null until initLoading copies it from the intent.
     */
    public Long productId;
    /**
     * Kept across calls so that a repeated initView can detach the previous mediator before
     * attaching a new one.
     */
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Fragment f1 = new AllCreatorTabFragment();
        Fragment f2 = new AllCreatorTabFragment();
        Bundle args1 = new Bundle();
        // The first tab uses campaign status 1 and the second uses 2; each fragment deserializes
        // this JSON from its "params" argument in registerEventBus.
        AllCreatorTabParams params1 = new AllCreatorTabParams(productId, 1);
        args1.putString("params", new Gson().toJson(params1));
        f1.setArguments(args1);
        Bundle args2 = new Bundle();
        AllCreatorTabParams params2 = new AllCreatorTabParams(productId, 2);
        args2.putString("params", new Gson().toJson(params2));
        f2.setArguments(args2);
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.all_creator_tab_first));
        tabTitles.add(getString(R.string.all_creator_tab_second));

        // Clearing first stops a repeated initView from piling up stale fragments that
        // refreshFilter would still try to update.
        fragments.clear();
        fragments.add(f1);
        fragments.add(f2);

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(this, TabFragmentAdapter.toProviders(fragments));
        binding.viewPager.setAdapter(tabFragmentAdapter);
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
            binding.viewPager.setCurrentItem(-1);
        }
        // The two false flags turn off automatic tab rebuilding when the adapter changes and
        // smooth scrolling on tab clicks.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false, (tab, position) -> {
            // Any position past the last title falls back to the first title; with two pages and
            // two titles this branch is not reached.
            if (position > tabTitles.size() - 1) {
                tab.setText(tabTitles.get(0));
            } else {
                tab.setText(tabTitles.get(position));
            }
        });
        tabLayoutMediator.attach();

        // Every edit reruns refreshFilter, so each keystroke starts a new first-page request in
        // both tabs.
        binding.searchBar.setInputListener(new SDInput.InputListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshFilter();
            }
        });
        binding.subtitleText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                LaunchPgGroupDialog.show(getSupportFragmentManager(), -1L);
            }
        });
        binding.countText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                List<String> dataList = new ArrayList<>();
                dataList.add(getString(R.string.search_type_playlet_name));
                dataList.add(getString(R.string.search_type_leader_name));
                // The picker preselects the option matching countText, which refreshFilter keeps
                // equal to the current mode's label.
                new SDPicker.OptionPickerBuilder(AllCreatorActivity.this)
                        .setTitleText(getString(R.string.search_type_title))
                        .setDefaultValue(binding.countText.getText().toString())
                        .setData(dataList)
                        .setOnOptionPickedListener(this::onOptionPicked)
                        .build()
                        .show();
            }

            public final void onOptionPicked(int position, Object item) {
                // Picking the mode that is already active returns early, so no requests are sent
                // again.
                if (position == searchMode) {
                    return;
                }
                searchMode = position;
                refreshFilter();
            }
        });
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // A missing extra yields 0.
        productId = getIntent().getLongExtra("params", 0);
    }

    /**
     * Example: in mode 1 with input "" the leader filter becomes null and the playlet filter stays
     * null, so both tabs reload unfiltered. The label and hint are also reset to match the mode.
     */
    public final void refreshFilter() {
        if (searchMode == 0) {
            playletName = binding.searchBar.getInputText();
            if (TextUtils.isEmpty(playletName)) {
                playletName = null;
            }
            fansGroupLeaderUserName = null;
            binding.countText.setText(getString(R.string.search_type_playlet_name));
            binding.searchBar.setHint(getString(R.string.search_hint_playlet_name));
        } else {
            playletName = null;
            fansGroupLeaderUserName = binding.searchBar.getInputText();
            if (TextUtils.isEmpty(fansGroupLeaderUserName)) {
                fansGroupLeaderUserName = null;
            }
            binding.countText.setText(getString(R.string.search_type_leader_name));
            binding.searchBar.setHint(getString(R.string.search_hint_leader_name));
        }
        // Each tab either reloads now or stores the filter until its view model exists.
        for (int position = 0; position < fragments.size(); position++) {
            Fragment fragment = fragments.get(position);
            ((AllCreatorTabFragment) fragment).updateFilter(playletName, fansGroupLeaderUserName);
        }
    }
}
