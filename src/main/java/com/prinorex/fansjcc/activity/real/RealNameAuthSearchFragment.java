/*
 * Lets the user look up a country or region by name and hand the choice to the shared view model.
 * Text changes feed viewModel.search, whose replies fill the view model's PagingList. This
 * fragment wires that PagingList to its adapter, result list and status view. Picking a result or
 * pressing titleText both end in selectCountry, which moves the flow to page 3.
 */
package com.prinorex.fansjcc.activity.real;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.widget.SDTextWatcher;
import com.prinorex.fansjcc.adapter2.CountrySearchAdapter;
import com.prinorex.fansjcc.data.response.SearchCountryResponse;
import com.prinorex.fansjcc.databinding.FragmentRealNameAuthSearchBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;

public class RealNameAuthSearchFragment extends
        BaseVMFragment<FragmentRealNameAuthSearchBinding, RealNameAuthViewModel> {

    @Override
    public boolean isSharedViewModel() {
        return true;
    }

    public CountrySearchAdapter countryAdapter;

    @Override
    public void initView(View root) {
        countryAdapter = new CountrySearchAdapter(
                viewModel.getCountryDataHelper().getItems(),
                new ItemClickListener<SearchCountryResponse>() {
                    @Override
                    public void onItemClick(View view, SearchCountryResponse data) {
                        binding.searchInput.setText(data.getNameCn());
                        viewModel.selectCountry(data);
                    }
                });

        // The view model's search callbacks read this status view, so it must be set before any
        // search is started.
        viewModel.getCountryDataHelper().setStatusView(binding.statusView);
        viewModel.getCountryDataHelper().setAdapter(countryAdapter);

        binding.resultList.setLayoutManager(new LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false));
        binding.resultList.setAdapter(countryAdapter);

        binding.searchInput.addTextChangedListener(new SDTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                String text = binding.searchInput.getText().toString();

                // Called even for empty text so that a pending reply is discarded; the status view
                // is hidden here because no reply will arrive to hide it.
                viewModel.search(text);
                if (TextUtils.isEmpty(text)) {
                    binding.statusView.setVisibility(View.GONE);
                }
            }
        });

        binding.titleText.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewModel.getCountryDataHelper() != null) {
            // Runs when hidden or shown; the cleared text fires the watcher, which calls search
            // with empty text and so drops any pending reply.
            binding.searchInput.setText("");
            binding.statusView.setVisibility(View.GONE);
        }
    }

    private void onConfirmClick(View view) {
        String text = binding.searchInput.getText().toString();
        // Uses the typed text, possibly empty, as the only field of a new response, so a choice
        // can be made without a list match.
        SearchCountryResponse response = new SearchCountryResponse();
        response.setNameCn(text);
        viewModel.selectCountry(response);
    }

}
