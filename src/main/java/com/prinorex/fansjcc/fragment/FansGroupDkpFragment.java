/*
 * Shows a paged list of FanGroupDkpResponse items for one fan group, filtered by a tab and a
 * chosen time option. The group id travels in the arguments as JSON, and registerEventBus restores
 * it and seeds the weekly options before any load. The header binding hands its tab, title and
 * share views to separate listener classes. Those listeners write selectedTab, selectedTime and
 * the per-tab memory fields directly, then call refreshData. Refresh and load-more requests go
 * through the view model, and their LiveData results are routed into RefreshHelper, which updates
 * dataList and the list controller.
 */
package com.prinorex.fansjcc.fragment;

import android.os.Bundle;
import android.view.View;

import com.dataeye.base.ui.BaseVMFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.FanGroupDkpAdapter;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.local.FansGroupDkpSelectTimeData;
import com.prinorex.fansjcc.data.params.FansGroupDkpParams;
import com.prinorex.fansjcc.data.response.FanGroupDkpResponse;
import com.prinorex.fansjcc.databinding.FragmentFansGroupDkpBinding;
import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpListBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.picker.ListController;
import com.prinorex.fansjcc.picker.RefreshHelper;
import com.prinorex.fansjcc.toast.ToastUtils2;
import kotlin.Unit;
import com.prinorex.fansjcc.image.DkpTimeUtils;
import com.prinorex.fansjcc.viewmodel.FansGroupDkpViewModel;

import java.util.ArrayList;
import java.util.List;

public class FansGroupDkpFragment extends BaseVMFragment<FragmentFansGroupDkpBinding,FansGroupDkpViewModel> {
    public ViewBindingAdapter<HeaderFanGroupDkpListBinding> headerAdapter;
    public FanGroupDkpAdapter adapter;
    public ListController listController;
    /**
     * Handed to both the adapter and refreshHelper, so all three work on this one list instance.
     */
    public final List<FanGroupDkpResponse> dataList = new ArrayList<>();
    public RefreshHelper<FanGroupDkpResponse> refreshHelper;
    /**
     * Used by every request and by the header title, so it must be non-null before the header
     * binds or any load starts.
     */
    public FansGroupDkpSelectTimeData selectedTime;
    /**
     * Last picks made in the time picker for tab 0 and tab 1; null until the user picks, and then
     * a tab switch falls back to the first option.
     */
    public FansGroupDkpSelectTimeData firstTabTime;
    public FansGroupDkpSelectTimeData secondTabTime;
    public FansGroupDkpParams params;
    /**
     * 0 for the first tab and 1 for the second; sent with each request and with the member search.
     */
    public int selectedTab = 0;
    /**
     * Options currently offered by the picker; a picker position indexes straight into this list,
     * so it is cleared and refilled on each tab switch.
     */
    public final List<FansGroupDkpSelectTimeData> timeOptions = new ArrayList<>();
    /**
     * Both option lists are built once when the fragment is constructed; tab switches copy one of
     * them into timeOptions.
     */
    public final List<FansGroupDkpSelectTimeData> weeklyOptions = DkpTimeUtils.weeklyOptions();
    public final List<FansGroupDkpSelectTimeData> monthlyOptions = DkpTimeUtils.monthlyOptions();

    /**
     * Writes the group id as FansGroupDkpParams JSON under the "params" key, which
     * registerEventBus reads back.
     */
    public static FansGroupDkpFragment newInstance(Long faGroupId) {
        FansGroupDkpFragment fragment = new FansGroupDkpFragment();
        Bundle args = new Bundle();
        args.putString("params",new Gson().toJson(new FansGroupDkpParams(faGroupId)));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        headerAdapter = new ViewBindingAdapter<>(
                HeaderFanGroupDkpListBinding::inflate,
                null,
                binding -> {
                    // Set up header
                    binding.titleText.setText(selectedTime.getShowTime());
                    // Each header view gets its own listener holding this fragment and the
                    // binding, so the listener can restyle the tabs, update the title and change
                    // fragment state.
                    binding.countText.setOnClickListener(new FirstTabClickListener(this,binding));
                    binding.nameText.setOnClickListener(new SecondTabClickListener(this,binding));

                    binding.titleText.setOnClickListener(new TimePickerClickListener(this,binding));

                    binding.shareText.setOnClickListener(new SearchMemberClickListener(this));

                    return null;
                }
        );

        adapter = new FanGroupDkpAdapter(dataList);
        listController = new ListController(
                binding.recyclerView,
                binding.refreshLayout,
                headerAdapter,
                adapter,
                false, true,
                null,
                this::loadMoreData,
                this::refreshData
        );

        // Receives the same controller, adapter and dataList, so results passed to it land in the
        // displayed list.
        refreshHelper = new RefreshHelper<>(listController, adapter, dataList);
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // Restores the arguments written by newInstance; the arguments must exist and contain the
        // "params" key.
        params = new Gson().fromJson(getArguments().getString("params"),FansGroupDkpParams.class);
        selectedTab = 0;
        // Starts on tab 0 with the weekly options and selects their first entry; get(0) throws if
        // that list is empty.
        timeOptions.addAll(DkpTimeUtils.weeklyOptions());
        selectedTime = timeOptions.get(0);
    }

    /**
     * Returns null as its Unit result so it can be passed as a method reference into
     * ListController.
     */
    Unit refreshData() {
        // Always asks for the first page, using the current tab and the selected option's start
        // time.
        viewModel.refreshData(params.getGroupId(),selectedTab,selectedTime.getStartTime(),refreshHelper.getFirstPage(),refreshHelper.getPageSize());
        return null;
    }

    private Unit loadMoreData() {
        // Same query as refreshData, but for the next page RefreshHelper reports.
        viewModel.loadMoreData(params.getGroupId(),selectedTab,selectedTime.getStartTime(),refreshHelper.getNextPage(),refreshHelper.getPageSize());
        return null;
    }

    // 更新两个标签的选中状态和样式
    public final void onTabClicked(HeaderFanGroupDkpListBinding binding, View view) {
        // Selection follows the clicked view: countText is selected only when the id is I20, and
        // nameText only when it is gt.
        binding.countText.setSelected(view.getId() == R.id.I20);
        binding.nameText.setSelected(view.getId() == R.id.gt);
        if (view.getId() == R.id.I20) {
            binding.countText.setTextColor(getContext().getColor(R.color.L0));
            binding.countText.setTextBold(1);
            binding.countText.setBackground(getContext().getDrawable(R.drawable.R1));
            binding.nameText.setTextColor(getContext().getColor(R.color.F));
            binding.nameText.setBackground(null);
            binding.nameText.setTextBold(0);
        } else {
            // Any id other than I20 takes this branch, so the second-tab styling is applied.
            binding.nameText.setTextColor(getContext().getColor(R.color.L0));
            binding.nameText.setTextBold(1);
            binding.nameText.setBackground(getContext().getDrawable(R.drawable.R1));
            binding.countText.setBackground(null);
            binding.countText.setTextColor(getContext().getColor(R.color.F));
            binding.countText.setTextBold(0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Loads page one as soon as data initialization runs.
        refreshData();
    }

    @Override
    public void initListener() {
        super.initListener();
        //请求下拉刷新数据结果
        viewModel.getRefreshData.observe(getViewLifecycleOwner(),result->{
            if (result.isSuccess()){
                refreshHelper.onRefreshSuccess(result.getData());
            }else {
                refreshHelper.onRefreshFailed(result.getMessage());
            }
            // Runs for both success and failure, so the has-more flag always reflects the latest
            // refresh result.
            refreshHelper.setHasMore(result.hasMore());
        });
        //请求加载更多数据结果
        viewModel.getLoadMoreData.observe(getViewLifecycleOwner(),result->{
            if (result.isSuccess()){
                refreshHelper.onLoadMoreSuccess(result.getData());
            }else {
                refreshHelper.onLoadMoreFailed(result.getMessage());
            }
            // Likewise updated after every load-more result, whatever its outcome.
            refreshHelper.setHasMore(result.hasMore());
        });
    }

    /**
     * Requests an export for the current group, tab and start time, with the loading indicator
     * shown until the callback arrives.
     */
    public void fetchGroupDkp() {
        viewModel.showLoading();
        ApiServices.getUserService().exportDkpRank(params.getGroupId(), selectedTab, selectedTime.getStartTime()).enqueue(new BaseCallBack<String>() {
            @Override
            public void onFailed(int code, String message) {
                // Each callback dismisses loading before doing anything else, so neither outcome
                // leaves the indicator showing.
                viewModel.dismissLoading();
                ToastUtils2.showShort(message);
            }

            @Override
            public void onSuccess3(String data) {
                viewModel.dismissLoading();
                // The returned string is shown in a dialog; requireActivity throws if the fragment
                // is detached when the response arrives.
                DialogHelper.showBindHintDialog(requireActivity(), data);
            }
        });
    }

}
