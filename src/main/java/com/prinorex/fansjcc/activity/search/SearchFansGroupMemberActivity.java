/*
 * Shows a paged DKP ranking for one fan group, filtered by a typed keyword and a chosen week or
 * month period, with header controls that reload it. launch packs the group id and rank type as
 * JSON; initLoading reads them back, fills the period options and picks the first; initView builds
 * the header, adapter and list controller; initData sends the first request. The header listeners
 * change keyword or selectedTime through the static accessors and then call reloadRank, so every
 * request reads the latest state from these fields.
 */
package com.prinorex.fansjcc.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivity;
import com.google.gson.Gson;
import com.prinorex.fansjcc.picker.ListController;
import com.prinorex.fansjcc.picker.RefreshHelper;
import com.prinorex.fansjcc.adapter2.FanGroupDkpAdapter;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.data.local.FansGroupDkpSelectTimeData;
import com.prinorex.fansjcc.data.params.FansGroupDkpParams;
import com.prinorex.fansjcc.data.response.FanGroupDkpResponse;
import com.prinorex.fansjcc.databinding.ActivitySearchFansGroupMemberBinding;
import com.prinorex.fansjcc.databinding.HeaderFanGroupDkpSearchBinding;
import com.prinorex.fansjcc.image.DkpTimeUtils;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索DKP
 */
public class SearchFansGroupMemberActivity extends BaseActivity<ActivitySearchFansGroupMemberBinding> {

    /**
     * Wraps listManager, adapter and results; the request code takes page numbers and page size
     * from it and sends each reply to it.
     */
    public RefreshHelper<FanGroupDkpResponse> listController;
    public FanGroupDkpAdapter adapter;
    public ListController listManager;

    /**
     * 关键字
     */
    public String keyword;

    /**
     * 0周榜 1月榜
     */
    public int rankType = 0;
    public ViewBindingAdapter<HeaderFanGroupDkpSearchBinding> headerInflater;

    /**
     * 可选时间
     */
    public final List<FansGroupDkpSelectTimeData> timeOptions = new ArrayList<>();

    /**
     * 当前选择时间
     */
    public FansGroupDkpSelectTimeData selectedTime;

    /**
     * 传入参数
     */
    public FansGroupDkpParams params;
    /**
     * Backing list shared by the adapter and listController, so both work on the same rows.
     */
    public final List<FanGroupDkpResponse> results = new ArrayList<>();

    public static void launch(Context context, Long groupId, int rankType) {
        Intent intent = new Intent(context, SearchFansGroupMemberActivity.class);
        FansGroupDkpParams params = new FansGroupDkpParams(groupId, rankType);
        // initLoading requires this extra, so the screen must be started through launch or with an
        // equal params extra.
        intent.putExtra("params", new Gson().toJson(params));
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title shows the week search for rankType 0 and the month search for any other value.
        if (rankType == 0) {
            binding.titleBar.setTitle("周榜搜索");
        } else {
            binding.titleBar.setTitle("月榜搜索");
        }
        // The header binder fills the period label from selectedTime and attaches the period
        // picker, the clear icon and the text watcher, each holding this activity and the header
        // binding.
        headerInflater = new ViewBindingAdapter<>(HeaderFanGroupDkpSearchBinding::inflate, null,
                binding -> {
                    binding.titleText.setText(selectedTime.getShowTime());
                    binding.titleText.setOnClickListener(new ShowTimeClickListener(this, binding));
                    binding.searchIcon.setOnClickListener(new ClearClickListener(this, binding));
                    binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, binding));
                    return null;
                });

        adapter = new FanGroupDkpAdapter(results);

        // The three callbacks map to refresh, load more and a third action that also refreshes;
        // each returns null as its function's result.
        listManager = new ListController(
                binding.recyclerView,
                binding.refreshLayout,
                headerInflater,
                adapter,
                true,
                true,
                () -> {
                    refreshRank();
                    return null;
                },
                () -> {
                    loadMoreRank();
                    return null;
                },
                () -> {
                    refreshRank();
                    return null;
                });
        listController = new RefreshHelper<>(listManager, adapter, results);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        // If the params extra is absent, params is null here and reading its rank type fails.
        params = new Gson().fromJson(getIntent().getStringExtra("params"), FansGroupDkpParams.class);
        rankType = params.getRankType();

        // 周/月
        if (rankType == 0) {
            timeOptions.addAll(DkpTimeUtils.weeklyOptions());
        } else {
            timeOptions.addAll(DkpTimeUtils.monthlyOptions());
        }
        // The first option becomes the default period, so the options list must not be empty.
        selectedTime = timeOptions.get(0);
    }

    @Override
    public void initData() {
        super.initData();
        refreshRank();
    }

    private void loadMoreRank() {
        // Loads the next page with the same keyword, rank type and period; unlike refreshRank, its
        // reply is not checked against the current keyword.
        ApiServices.getUserService()
                .getDkpRankListByName(keyword,
                        params.getGroupId(),
                        rankType,
                        selectedTime.getStartTime(),
                        listController.getNextPage(),
                        listController.getPageSize())
                .enqueue(new ResultCallBack<List<FanGroupDkpResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<FanGroupDkpResponse>> result) {
                        if (result.isSuccess()) {
                            listController.onLoadMoreSuccess(result.getData());
                        } else {
                            listController.onLoadMoreFailed(result.getMessage());
                        }
                        // Page info is applied after both success and failure.
                        listController.updatePage(result.getPageInfo());
                    }
                });
    }

    /**
     * 重新刷新
     */
    private void refreshRank() {
        // Always asks for the start page with the current keyword, rank type and selected time.
        // A reply for a keyword that has since changed is dropped, so a late reply cannot show
        // stale results.
        final String requestKeyword = keyword;
        ApiServices.getUserService()
                .getDkpRankListByName(keyword,
                        params.getGroupId(),
                        rankType,
                        selectedTime.getStartTime(),
                        listController.getFirstPage(),
                        listController.getPageSize())
                .enqueue(new ResultCallBack<List<FanGroupDkpResponse>>() {
                    @Override
                    public void onResult(ApiResult<List<FanGroupDkpResponse>> result) {
                        // TextUtils.equals treats null and an empty string as different, so a
                        // reply to a request sent with a null keyword is dropped once the keyword
                        // has become empty.
                        if (!TextUtils.equals(requestKeyword, keyword)) {
                            return;
                        }
                        if (result.isSuccess()) {
                            listController.onRefreshSuccess(result.getData());
                        } else {
                            listController.onRefreshFailed(result.getMessage());
                        }
                        listController.updatePage(result.getPageInfo());
                    }
                });
    }

    public static RefreshHelper<FanGroupDkpResponse> getListController(SearchFansGroupMemberActivity activity) {
        return activity.listController;
    }

    public static List<FansGroupDkpSelectTimeData> getTimeOptions(SearchFansGroupMemberActivity activity) {
        return activity.timeOptions;
    }

    public static void setKeyword(SearchFansGroupMemberActivity activity, String keyword) {
        activity.keyword = keyword;
    }

    public static FansGroupDkpSelectTimeData getSelectedTime(SearchFansGroupMemberActivity activity) {
        return activity.selectedTime;
    }

    public static String getKeyword(SearchFansGroupMemberActivity activity) {
        return activity.keyword;
    }

    /**
     * Entry point for the header listeners; it runs refreshRank with whatever keyword and period
     * they have just set.
     */
    public static void reloadRank(SearchFansGroupMemberActivity activity) {
        activity.refreshRank();
    }

    public static void setSelectedTime(SearchFansGroupMemberActivity activity, FansGroupDkpSelectTimeData data) {
        activity.selectedTime = data;
    }
}
