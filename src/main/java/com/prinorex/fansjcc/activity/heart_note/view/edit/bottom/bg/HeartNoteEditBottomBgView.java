/*
 * Shows a bottom sheet grid of background materials for a note, paged through a view model, where
 * the first cell stands for the default background. initView builds the adapter, paging helper and
 * refresh layout. initListener then observes the paging helper and the view model's result stream,
 * and initFirstShow triggers the first refresh. Pull-to-refresh and load-more call loadData with
 * true or false, results come back through handleBgResult into the paging helper, and taps on
 * cells are reported to a BgSelectListener. Tapping outside the content or on the close button
 * hides the view.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomBgViewModel;
import com.prinorex.fansjcc.adapter2.MaterialAdapter;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomBgBinding;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @Desc 底部选择背景弹窗
 */
public class HeartNoteEditBottomBgView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomBgBinding, HeartNoteEditBottomBgViewModel> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Built from stateHelper.getItems() and then handed to stateHelper.setAdapter in initView, so
     * both refer to the same adapter.
     */
    public MaterialAdapter adapter;
    /**
     * Created in initView and observed in initListener, so initView must run before initListener.
     */
    public PagingList<BookMaterialItem> stateHelper;

    /**
     * Grid position 0 maps to onDefaultSelected, and every other position maps to
     * onMaterialSelected.
     */
    public interface BgSelectListener {
        void onDefaultSelected();

        void onMaterialSelected(BookMaterialItem item);
    }

    public BgSelectListener listener;

    public void setListener(BgSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the book id, which may be null, to the view model supplied by the base class.
     */
    public void setBookId(@Nullable Long bookId) {
        viewModel.bindBookId(bookId);
    }

    public HeartNoteEditBottomBgView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBottomBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks for the first page; handleBgResult sees the result's refresh flag and prepends
        // the fixed first item.
        viewModel.loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page, whose items are passed to the paging helper unchanged.
        viewModel.loadData(false);
    }

    @Override
    public void initListener() {
        stateHelper.observe(activity);

        // Every emitted ApiResult goes through handleBgResult before reaching the paging helper.
        viewModel.getBgLiveData.observe(activity, result -> handleBgResult(result));
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
        // The first page is loaded when the view is first shown, not at construction.
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        stateHelper = new PagingList<>();

        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Taps on the area around the content hide the sheet.
                HeartNoteEditBottomBgView.this.setVisibility(View.GONE);
            }
        });

        // An empty handler makes the content area consume its own taps, so they do not reach the
        // root and hide the sheet.
        binding.contentLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });

        binding.closeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                HeartNoteEditBottomBgView.this.setVisibility(View.GONE);
            }
        });

        adapter = new MaterialAdapter(stateHelper.getItems(), new MaterialAdapter.OnMaterialClickListener() {
            @Override
            public void onMaterialClick(int position, BookMaterialItem item) {
                // Position 0 is the item prepended by prependSolidItem on each refresh, so it
                // selects the default background. listener must be set before any cell is tapped.
                if (position == 0) {
                    listener.onDefaultSelected();
                } else {
                    listener.onMaterialSelected(item);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        // The decoration is built for three columns to match the grid. Every spacing value is
        // converted from dp to pixels for the current screen.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(3);
        itemDecoration.setEdgeSpacing(
                SDDisplayHelper.dpToPx(0),
                SDDisplayHelper.dpToPx(0),
                SDDisplayHelper.dpToPx(11),
                SDDisplayHelper.dpToPx(27));
        itemDecoration.setItemSpacing(
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5)
        );
        binding.recyclerView.addItemDecoration(itemDecoration);

        stateHelper.setStatusView(binding.statusView);
        stateHelper.setAdapter(adapter);

        // Retrying from the no-network state reruns a full first-page refresh.
        binding.statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onRefresh(binding.refreshLayout);
            }
        });

        // The paging helper is tied to the refresh layout before this view registers itself as
        // both refresh and load-more listener.
        stateHelper.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 处理背景数据加载结果
     */
    private void handleBgResult(ApiResult result) {
        // Null and failed results skip the rebuild and go straight to the helper in the outer
        // else.
        if (result != null && result.isSuccess()) {
            // Only refresh pages get the extra item, so it appears once, at the top. For example,
            // a refresh of 9 materials yields 10 cells with the fixed item at position 0, and a
            // following page of 9 adds 9 more unchanged.
            if (result.isRefresh()) {
                List dataList = (List) result.getData();
                List<BookMaterialItem> bookMaterialItems = HeartNoteEditBottomBgViewModel.prependSolidItem(dataList);
                // A new ApiResult is built because the list differs. Code, message, the refresh
                // flag and hasMore are copied so the helper treats it like the original.
                ApiResult apiResult = new ApiResult(result.getCode(), result.getMessage(), bookMaterialItems);
                apiResult.setRefresh(true);
                apiResult.setHasMore(result.getHasMore());
                stateHelper.setLoadState(apiResult);
            } else {
                stateHelper.setLoadState(result);
            }
        } else {
            stateHelper.setLoadState(result);
        }
    }
}
