/*
 * Lists an actor's medals for one type and month, with pull-to-refresh, using
 * ActorAllMedalViewModel. initData asks for the month list and calls loadData, but loadData sends
 * nothing until a month is known, so the first request is sent once onMonthListLoaded picks the
 * first month. After that, a type switch, a month pick or a pull refresh each call loadData with
 * the current selectedType and selectedMonth. Results come back through the observers set in
 * initListener. loadData either sends a request, whose finish flag ends the refresh, or ends the
 * refresh itself.
 */
package com.prinorex.fansjcc.activity.medalwall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.widget.picker.SDPicker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.R;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.data.response.ActorMedalWallDetailResponse;
import com.prinorex.fansjcc.databinding.ActivityActorMedalWallDetailBinding;
import com.prinorex.fansjcc.adapter2.MedalWallAdapter2;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ActorMedalWallDetailActivity extends BaseVMActivity<ActivityActorMedalWallDetailBinding, ActorAllMedalViewModel>
        implements OnRefreshListener {
    public ActorMedalWallParams params;
    public MedalWallAdapter2 adapter;
    /**
     * Type 1 is the default, and only type 1 shows the month selector (see updateTabStyle).
     */
    public int selectedType = 1;
    /**
     * Stays null until the months arrive or the user picks one; once set it only changes when the
     * user picks another month.
     */
    public String selectedMonth;
    public final List<String> monthList = new ArrayList<>();

    @Override
    public void initLoading() {
        super.initLoading();
        params = (ActorMedalWallParams) getIntent().getSerializableExtra("params");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String actorName = params == null ? "" : params.getCelebrityName();
        binding.sixthText.setText(String.format(getString(R.string.C), actorName));
        adapter = new MedalWallAdapter2();
        adapter.setActorId(actorName);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.fourthText.setOnClickListener(this::onTypeOneClicked);
        binding.secondText.setOnClickListener(this::onTypeTwoClicked);
        binding.thirdText.setOnClickListener(this::onMonthClicked);
        updateTabStyle();
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getMedalDateList();
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.monthList.observe(this, this::onMonthListLoaded);
        viewModel.result.observe(this, this::showWallData);
        viewModel.detailRequestFinish.observe(this, this::onDetailRequestFinished);
    }

    private void onDetailRequestFinished(Boolean finished) {
        if (Boolean.TRUE.equals(finished)) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void onTypeOneClicked(View view) {
        switchType(1);
    }

    public final void onTypeTwoClicked(View view) {
        switchType(2);
    }

    public final void onMonthClicked(View view) {
        showMonthPicker();
    }

    public final void switchType(int type) {
        // Tapping the type already shown does nothing, so no duplicate request is sent.
        if (selectedType == type) return;
        selectedType = type;
        updateTabStyle();
        loadData();
    }

    public final void updateTabStyle() {
        boolean fanRank = selectedType == 1;
        binding.fourthText.setTextColor(getColor(fanRank ? R.color.L0 : R.color.V));
        binding.secondText.setTextColor(getColor(fanRank ? R.color.V : R.color.L0));
        binding.fourthText.setBackground(fanRank ? getDrawable(R.color.V) : null);
        binding.secondText.setBackground(fanRank ? null : getDrawable(R.color.V));
        // Hiding the month selector for type 2 does not clear selectedMonth, and loadData still
        // sends it with type 2 requests.
        binding.thirdText.setVisibility(fanRank ? View.VISIBLE : View.GONE);
    }

    public final void onMonthListLoaded(List<String> months) {
        monthList.clear();
        if (months != null) {
            monthList.addAll(months);
        }
        // A month the user already chose is kept; the first entry becomes the default only when
        // none is set.
        if (TextUtils.isEmpty(selectedMonth) && !monthList.isEmpty()) {
            selectedMonth = monthList.get(0);
        }
        updateMonthText();
        // This call can be the first real request, because the call made in initData returned
        // early with no month.
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    public final void loadData() {
        // No request is sent without a celebrity id, so the spinner is stopped here; otherwise
        // detailRequestFinish would never fire to stop it.
        if (params == null || TextUtils.isEmpty(params.getCelebrityId())) {
            binding.refreshLayout.finishRefresh();
            return;
        }
        if (TextUtils.isEmpty(selectedMonth)) {
            if (monthList.isEmpty()) {
                binding.refreshLayout.finishRefresh();
                return;
            }
            selectedMonth = monthList.get(0);
            updateMonthText();
        }
        viewModel.getActorMedalDetailWall(params.getCelebrityId(), selectedType, selectedMonth);
    }

    public final void showWallData(ActorMedalWallDetailResponse response) {
        // A null response clears the list and shows 0 for both counters.
        if (response == null) {
            adapter.setData(new ArrayList<>());
            binding.fifthText.setText(String.format(getString(R.string.A), "0"));
            if (selectedType == 1) {
                binding.firstText.setText(String.format(getString(R.string.z), "0"));
            } else {
                binding.firstText.setText(String.format(getString(R.string.y), "0"));
            }
        } else {
            adapter.setData(response.getWallMedalVOs());
            // A missing count is shown as "0" rather than as the text "null".
            Integer totalCount = response.getTotalMedalCount();
            binding.fifthText.setText(String.format(getString(R.string.A), totalCount == null ? "0" : totalCount + ""));
            Integer typeCount = response.getTypeMedalCount();
            String typeValue = typeCount == null ? "0" : typeCount + "";
            if (selectedType == 1) {
                binding.firstText.setText(String.format(getString(R.string.z), typeValue));
            } else {
                binding.firstText.setText(String.format(getString(R.string.y), typeValue));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void showMonthPicker() {
        if (monthList.isEmpty()) {
            return;
        }
        // The options are built in monthList order, so the picked position in onMonthPicked maps
        // straight back to the same index in monthList.
        List<String> options = new ArrayList<>();
        for (String month : monthList) {
            options.add(formatMonth(month));
        }
        new SDPicker.OptionPickerBuilder(this)
                .setTitleText(getString(R.string.ec))
                .setData(options)
                .setDefaultValue(formatMonth(selectedMonth))
                .setOnOptionPickedListener(this::onMonthPicked)
                .build()
                .show();
    }

    public final void onMonthPicked(int position, Object item) {
        // Rejects a position outside the list, for example -1, or an index past the end of a list
        // that shrank while the picker was open.
        if (position < 0 || position >= monthList.size()) {
            return;
        }
        selectedMonth = monthList.get(position);
        updateMonthText();
        loadData();
    }

    public final void updateMonthText() {
        if (TextUtils.isEmpty(selectedMonth)) {
            return;
        }
        binding.thirdText.setText(formatMonth(selectedMonth));
    }

    // 取前 7 位（年-月），并把 "-" 换成 "."
    public final String formatMonth(String month) {
        if (TextUtils.isEmpty(month)) {
            return "";
        }
        // For example "1234-56-78" becomes "1234-56" and then "1234.56"; a shorter input such as
        // "12-3" keeps its full length and becomes "12.3".
        String shortMonth = month.length() >= 7 ? month.substring(0, 7) : month;
        return shortMonth.replace("-", ".");
    }
}
