/*
 * Shows one celebrity's resource calendar for a month above a paged list of resources, and lets
 * the user share a listed resource as a new post. Launch data arrives as JSON in the "params"
 * extra and is parsed in initLoading. Refreshes, day picks and month changes each send new
 * requests to the view model. Its LiveData results, observed in initListener, go to the adapter
 * and the pager. The shared state is yearMonth, selectedDate and page, which each request reads at
 * the moment it is built; sharing runs a camera or gallery pick, then an upload, then the post
 * editor.
 */
package com.prinorex.fansjcc.activity.actor;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.actor.model.ActorResCalendarViewModel;
import com.prinorex.fansjcc.adapter2.ActorResAdapter;
import com.prinorex.fansjcc.adapter2.CalendarAdapter;
import com.prinorex.fansjcc.image.CalendarMonthBuilder;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.model.ActorResCalendarMonth;
import com.prinorex.fansjcc.data.model.ActorResDateDayItem;
import com.prinorex.fansjcc.data.params.ActorResCalendarParams;
import com.prinorex.fansjcc.data.params.PostPageParams;
import com.prinorex.fansjcc.data.request.ActorResCalendarRequest;
import com.prinorex.fansjcc.data.request.ActorResListRequest;
import com.prinorex.fansjcc.data.response.ActorResCalendarResponse;
import com.prinorex.fansjcc.data.response.ActorResListResponse;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.databinding.ActivityActorResCalendarBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.prinorex.fansjcc.resource.ActorResRequestError;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself implements the refresh layout's callbacks, so pull-to-refresh and
 * scroll-to-end call onRefresh and onLoadMore.
 */
public class ActorResCalendarActivity extends BaseVMActivity<ActivityActorResCalendarBinding, ActorResCalendarViewModel>
        implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Holds the list items the adapter shows; its start page, next page and page size feed every
     * list request.
     */
    public final PagingList<ActorResListResponse> pager = new PagingList<>();
    public ActorResAdapter adapter;

    /**
     * Month sent with each calendar request; it comes from params or the helper's current month,
     * and only selectMonth changes it afterwards.
     */
    public String yearMonth;
    /**
     * Day filter for list requests; null means no day is chosen, which is the state after loading
     * and after any month change.
     */
    public String selectedDate;
    public final CalendarMonthBuilder monthHelper = new CalendarMonthBuilder();

    // resource type filter passed to the list requests
    public int page = 0;
    /**
     * Parsed from the intent JSON in initLoading; initView and every request read it, so it must
     * be set first.
     */
    public ActorResCalendarParams params;

    @Override
    public void initData() {
        super.initData();
        // The first load reuses the pull-to-refresh path, so calendar and list are requested
        // together.
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void initListener() {
        super.initListener();
        // List results go to both the adapter and the pager, so the adapter's list state and the
        // pager's load state come from the same result.
        viewModel.getActorResCalendarResult.observe(this, this::showCalendar);
        viewModel.getActorResListResult.observe(this, new Observer<ApiResult<List<ActorResListResponse>>>() {
            @Override
            public void onChanged(ApiResult<List<ActorResListResponse>> a1) {
                adapter.setListState(a1);
                pager.setLoadState(a1);
            }
        });
        pager.observe(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title starts with the actor name from launch params, and showCalendar later replaces
        // it with the name in the response.
        binding.titleBar.setTitle(String.format(getString(R.string.j5), params.getActorName()));

        pager.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the pager's item list and reports calendar and list events back
        // through this listener.
        adapter = new ActorResAdapter(pager.getItems(), new CalendarAdapter.CalendarListener<ActorResDateDayItem>() {
            @Override
            public void onDaySelected(ActorResDateDayItem dateDay) {
                selectDay(dateDay);
            }

            @Override
            public void onMonthChanged(ActorResCalendarMonth month) {
                selectMonth(month);
            }

            @Override
            public void onMonthRefresh(ActorResCalendarMonth month) {
                selectMonth(month);
            }

            @Override
            public void onCalendarEmpty() {
                // An empty calendar reloads both the calendar and the list for the current
                // yearMonth.
                onRefresh(binding.refreshLayout);
            }

            @Override
            public void onListLoaded(ActorResListResponse item) {
                shareResource(item);
            }

            @Override
            public void onRequestFailed(ActorResRequestError error) {
                // The error's type becomes the list's type filter, and only the list is reloaded
                // from the start page; the calendar is not requested again.
                page = error.getType();

                viewModel.loadActorResList(true, new ActorResListRequest(params.getCelebrityId(), selectedDate, page, pager.getStartPage(), pager.getPageSize()));
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initLoading() {
        super.initLoading();
        params = new Gson().fromJson(getIntent().getStringExtra("params"), ActorResCalendarParams.class);
        selectedDate = null;
        // An empty or missing month date in params falls back to the helper's current month.
        if (TextUtils.isEmpty(params.getMonthDate())) {
            yearMonth = monthHelper.currentYearMonth();
        } else {
            yearMonth = params.getMonthDate();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the calendar for yearMonth and the first list page, keeping the current
        // day and type filters.
        viewModel.getActorResCalendar(new ActorResCalendarRequest(
                params.getCelebrityId(),
                yearMonth
        ));
        viewModel.loadActorResList(true, new ActorResListRequest(params.getCelebrityId(), selectedDate, page, pager.getStartPage(), pager.getPageSize()));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the next page is requested; refresh false is copied onto the result by the view
        // model.
        viewModel.loadActorResList(false, new ActorResListRequest(params.getCelebrityId(), selectedDate, page, pager.getNextPage(), pager.getPageSize()));
    }

    public final void selectDay(ActorResDateDayItem item) {
        // A null item clears the day filter; in both cases only the list reloads from the start
        // page.
        if (item != null) {
            selectedDate = item.getLocalDate();
        } else {
            selectedDate = null;
        }
        viewModel.loadActorResList(true, new ActorResListRequest(
                params.getCelebrityId(),
                selectedDate,
                page,
                pager.getStartPage(), pager.getPageSize()
        ));
    }

    public final void selectMonth(ActorResCalendarMonth month) {
        // The day filter is cleared before the requests are built, so the list request carries a
        // null date; month changes and month refreshes both come here.
        selectedDate = null;
        yearMonth = month.getYearMonth();

        viewModel.getActorResCalendar(new ActorResCalendarRequest(
                params.getCelebrityId(),
                month.getYearMonth()
        ));
        viewModel.loadActorResList(true, new ActorResListRequest(
                params.getCelebrityId(),
                selectedDate,
                page,
                pager.getStartPage(), pager.getPageSize()
        ));
    }

    public final void showCalendar(ActorResCalendarResponse response) {
        // After a calendar loads, the title shows the celebrity name returned by the server.
        binding.titleBar.setTitle(String.format(getString(R.string.j5), response.getCelebrityName()));
        adapter.setCalendarResponse(response);
    }

    /**
     * The upload listener is built first so the camera and gallery choices in the bottom sheet
     * share it.
     */
    public final void shareResource(ActorResListResponse item) {
        BatchUploader.UploadListener<List<OssData>> listener =
                new BatchUploader.UploadListener<List<OssData>>() {
                    @Override
                    public void onError(int position, String path) {
                        // On an upload error, the path string passed in is shown as a long toast.
                        ToastUtils2.showLong(path);
                    }

                    @Override
                    public OssBatchUpdateCheckResult checkBatch(List<File> files) {
                        return null;
                    }

                    @Override
                    public void onProgress(int position, int size, int progress) {

                    }

                    @Override
                    public void onSuccess(List<OssData> datas) {
                        // This local params shadows the activity field, so the launch data is
                        // reached through ActorResCalendarActivity.this.params.
                        PostPageParams params = new PostPageParams();
                        List<ListFandomResponse> topicList = new ArrayList<>();
                        ListFandomResponse fandomResponse = new ListFandomResponse();
                        fandomResponse.setCelebrityId(ActorResCalendarActivity.this.params.getCelebrityId());
                        fandomResponse.setNickname(ActorResCalendarActivity.this.params.getActorName());
                        // The celebrity from the launch params is the only topic entry on the
                        // post.
                        topicList.add(fandomResponse);

                        params.setCelebrityIdList(topicList);
                        params.setTitle(String.format(getString(R.string.h5), ActorResCalendarActivity.this.params.getActorName(), item.getResourceTypeName()));
                        // Date text: start A and end B give "A ~ B"; equal A and A give "A"; a
                        // missing start gives an empty string, even if an end exists.
                        String date = "";
                        if (item.getDeliveryStartDate() != null &&
                                item.getDeliveryEndDate() != null && !item.getDeliveryStartDate().equals(item.getDeliveryEndDate())) {
                            date = item.getDeliveryStartDate() + " ~ " + item.getDeliveryEndDate();
                        } else if (item.getDeliveryStartDate() != null) {
                            date = item.getDeliveryStartDate();
                        }
                        // The format that includes the resource point name is used only when that
                        // name is non-empty.
                        if (TextUtils.isEmpty(item.getResourcePointName())) {
                            params.setContent(String.format(getString(R.string.g5), item.getResourceTypeName(), date));
                        } else {
                            params.setContent(String.format(getString(R.string.f5), item.getResourceTypeName(), item.getResourcePointName(), date));
                        }
                        params.setOssDataList(datas);
                        params.setDetailKey("exposure_calendar_detail");
                        // The detail param is the viewcode ActorResCalendarParams as JSON, a
                        // different class from the launch params, holding id, name and the current
                        // yearMonth.
                        params.setDetailParam(
                                new Gson().toJson(
                                        new com.prinorex.fansjcc.data.viewcode.ActorResCalendarParams(
                                                ActorResCalendarActivity.this.params.getCelebrityId(),
                                                ActorResCalendarActivity.this.params.getActorName(),
                                                yearMonth)
                                )
                        );
                        // The editor is opened from the activity resolved through the refresh
                        // layout's view.
                        Navigator.openPostEditor(SDActivityUtils.getActivity(binding.refreshLayout), params);
                    }
                };

        DialogHelper.showBottomActionSheet(this, new PermissionCallback() {
            @Override
            public void onTakePhoto() {
                // The camera and the gallery both accept all mime types and each gets a new
                // FileAuditorWithReview with the shared listener.
                PictureSelector2.openCamera(ActorResCalendarActivity.this, SelectMimeType.ofAll(), true, new FileAuditorWithReview(), listener);
            }

            @Override
            public void onChooseFromAlbum() {
                PictureSelector2.openGallery(ActorResCalendarActivity.this, SelectMimeType.ofAll(), 18, true, true, new FileAuditorWithReview(), listener);
            }
        });
    }
}
