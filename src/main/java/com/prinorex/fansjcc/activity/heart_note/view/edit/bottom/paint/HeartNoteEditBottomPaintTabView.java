/*
 * Shows one page of brush materials in a 4-column grid. Items are loaded page by page through its
 * own HeartNoteEditBottomPaintViewModel and fed to PagingList, which drives the adapter, the
 * status view and the refresh layout. Loading needs a book id; without one, requests stop early
 * and set pendingLoad. lastMaterialType records the type of the last successful first page, so a
 * repeated request for the same type with items present is skipped. loading blocks duplicate
 * non-forced requests until the result observer clears it. A tapped item is reported by walking up
 * to the enclosing HeartNoteEditBottomPaintView.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.paint;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomPaintViewModel;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.adapter2.EmojiAdapter;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomTemplateTabItemBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

// 画笔素材分页列表，每个子素材类型对应一页。
public class HeartNoteEditBottomPaintTabView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomTemplateTabItemBinding, HeartNoteEditViewModel> implements OnRefreshListener, OnLoadMoreListener {
    // 当前子素材类型。
    public int subMaterialType = 0;
    // 最近一次加载成功的子素材类型，用于页面有数据时复用。
    @Nullable
    public Integer lastMaterialType;
    // 素材 ViewModel。
    public HeartNoteEditBottomPaintViewModel paintViewModel;
    // 素材网格适配器。
    public EmojiAdapter adapter;
    // 分页数据助手。
    public PagingList<BookMaterialItem> pageHelper;
    // 编辑器动作事件监听器。
    public HeartNoteEditView.ToolActionListener listener;
    // 是否有待处理加载。
    public boolean pendingLoad;
    // 是否数据加载中。
    public boolean loading;

    // 根据上下文创建素材页视图。
    public HeartNoteEditBottomPaintTabView(@NonNull Context context) {
        super(context);
    }

    // 根据上下文和属性集创建素材页视图。
    public HeartNoteEditBottomPaintTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    // 初始化素材网格、分页状态和下拉刷新、上拉加载更多。
    public void initView(@Nullable Bundle savedInstanceState) {
        // Each page creates its own view model, so its book id and type have to be pushed in
        // through bindBookId and setSubMaterialType.
        paintViewModel = new HeartNoteEditBottomPaintViewModel();
        pageHelper = new PagingList<>();
        // The adapter is built over pageHelper's item list, so clearing getItems() in
        // setSubMaterialType empties the grid once notifyDataSetChanged runs.
        adapter = new EmojiAdapter(pageHelper.getItems(), new EmojiAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(int position, BookMaterialItem item) {
                // 向上查找所属的画笔面板。
                ViewParent parent = getParent();
                // If this page is not inside a HeartNoteEditBottomPaintView, the loop reaches a
                // null parent and the tap is dropped without a callback.
                while (parent != null) {
                    if (parent instanceof HeartNoteEditBottomPaintView) {
                        ((HeartNoteEditBottomPaintView) parent).notifyBrushSelected(item);
                        return;
                    }
                    parent = parent.getParent();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The 4 columns here and the 4 passed to GridSpacingDecoration below are kept equal.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        GridSpacingDecoration decoration = new GridSpacingDecoration(4);
        decoration.setEdgeSpacing(
                SDDisplayHelper.dpToPx(0),
                SDDisplayHelper.dpToPx(0),
                SDDisplayHelper.dpToPx(11),
                SDDisplayHelper.dpToPx(27)
        );
        decoration.setItemSpacing(
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5)
        );
        binding.recyclerView.addItemDecoration(decoration);
        pageHelper.setStatusView(binding.statusView);
        pageHelper.setAdapter(adapter);
        binding.statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                // A retry from the no-network state reuses the pull-to-refresh path, so it also
                // reloads from the first page.
                onRefresh(binding.refreshLayout);
            }
        });

        pageHelper.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    // 设置编辑器动作事件监听器。
    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
    }

    @Override
    // 绑定分页数据和素材加载结果监听。
    public void initListener() {
        pageHelper.observe(activity);
        paintViewModel.getMaterialLiveData.observe(activity, new Observer<ApiResult<List<BookMaterialItem>>>() {
            @Override
            public void onChanged(ApiResult<List<BookMaterialItem>> result) {
                // Every result, whether success or failure, clears loading, so the next non-forced
                // load is not blocked.
                loading = false;
                // Only a successful first page marks the type as cached; later pages and failures
                // leave lastMaterialType as it was.
                if (result != null && result.isSuccess() && result.isFirstPage()) {
                    // The type stored is subMaterialType at the moment the result arrives.
                    lastMaterialType = subMaterialType;
                }
                pageHelper.setLoadState(result);
            }
        });
    }

    // 设置当前子素材类型，类型变化时清空旧数据。
    public void setSubMaterialType(int subMaterialType) {
        // Items are cleared only on a real type change; passing the same type again keeps the
        // cache and any load in progress.
        if (this.subMaterialType != subMaterialType) {
            // 切换画笔类型时清空旧缓存，避免被 isMaterialsCached() 短路跳过加载。
            lastMaterialType = null;
            loading = false;
            if (pageHelper != null && !pageHelper.getItems().isEmpty()) {
                pageHelper.getItems().clear();
                adapter.notifyDataSetChanged();
            }
        }
        this.subMaterialType = subMaterialType;
        // The type is passed to the view model even when it is unchanged, so both always agree.
        paintViewModel.setSubMaterialType(subMaterialType);
    }

    // 切换当前画笔类型，并在已有书籍 ID 时加载素材。
    public void setSubMaterialTypeAndLoad(int subMaterialType) {
        setSubMaterialType(subMaterialType);
        // Without a book id nothing loads here; HeartNoteEditBottomPaintView calls
        // showSubMaterialType again once setBookId receives a positive id.
        if (paintViewModel.hasBookId() ) {
            refreshMaterials();
        }
    }

    // 设置当前素材使用的 bookId。
    public void bindBookId(@Nullable Long bookId) {
        paintViewModel.bindBookId(bookId);
    }

    // 非强制加载画笔素材。
    private void refreshMaterials() {
        loadMaterials(false);
    }

    // 按需加载画笔素材，优先复用同类型缓存。
    private void loadMaterials(boolean force) {
        // The book id check runs before the cache and loading checks, so even a forced load stops
        // here without an id.
        if (!paintViewModel.hasBookId()) {
            pendingLoad = true;
            return;
        }
        // Example: lastMaterialType 1, subMaterialType 1 and a non-empty list return early. After
        // switching to type 0, setSubMaterialType has reset the cache, so the request goes ahead.
        if (!force && isMaterialsCached()) {
            return;
        }
        if (!force && loading) {
            return;
        }
        pendingLoad = false;
       // onRefresh does the actual request; it sets loading, which the check above relies on.
       onRefresh(binding.refreshLayout);
    }

    // 判断当前类型已有缓存时可切换且不重复请求。
    private boolean isMaterialsCached() {
        // The null check must come first, because lastMaterialType == subMaterialType unboxes the
        // Integer and would throw on null.
        return lastMaterialType != null && lastMaterialType == subMaterialType && !pageHelper.getItems().isEmpty();
    }

    @Override
    // 下拉刷新时从第一页重新请求画笔素材；未绑定书籍时记下待加载。
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!paintViewModel.hasBookId()) {
            pendingLoad = true;
            // Finishing the refresh stops the pull indicator even though no request was made.
            refreshLayout.finishRefresh();
            return;
        }
        // The status view is switched back to content before the request, for example when leaving
        // the no-network view after a retry.
        binding.statusView.changeStatus(Status.CONTENT_VIEW);
        loading = true;
        paintViewModel.setSubMaterialType(subMaterialType);
        // The argument true asks for the first page, and its successful result is what sets
        // lastMaterialType in the observer.
        paintViewModel.loadData(true);
    }

    @Override
    // 上拉加载时继续请求下一页画笔素材。
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike onRefresh, this does not check the book id or the loading flag before requesting.
        paintViewModel.loadData(false);
    }

}
