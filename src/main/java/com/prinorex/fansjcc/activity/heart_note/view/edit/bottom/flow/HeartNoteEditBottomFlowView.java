/*
 * Shows a grid of text materials for a book, grouped by package-type tabs, and passes the tapped
 * material to a ToolActionListener. Loading runs as a chain. A valid book id, from setBookId or
 * the first show, triggers fetchPackageTypes; the loaded types are bound as tabs; choosing a tab
 * sets the view model's package type and starts a first-page refresh. The view model's LiveData
 * result then goes into the PagingList that drives the adapter, status view and refresh layout.
 * Without a valid book id, needsReload is set so that a later setBookId repeats the fetch. The
 * loading flag, staleResponses and loadedPackageType together keep a response for a tab the user
 * has left out of the new tab's list.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.flow;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView.ToolActionListener;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomFlowViewModel;
import com.prinorex.fansjcc.adapter2.HeartNoteBottomFlowAdapter;
import com.prinorex.fansjcc.adapter2.TemplateTabAdapter;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.data.response.GetPackageTypeConfig;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomFlowTextBinding;
import com.prinorex.fansjcc.font.MaterialLoader;
import com.prinorex.fansjcc.font.NumberUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HeartNoteEditBottomFlowView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomFlowTextBinding, HeartNoteEditBottomFlowViewModel> implements OnRefreshListener, OnLoadMoreListener {

    public ToolActionListener listener;
    public HeartNoteBottomFlowAdapter adapter;
    public PagingList<BookMaterialItem> materialHelper;

    public final List<GetPackageTypeConfig> packageTypes = new ArrayList<>();

    /**
     * Set whenever a fetch or refresh is skipped for lack of a book id; setBookId then fetches the
     * package types again even if a book id was already known.
     */
    public boolean needsReload;
    /**
     * True while a first-page request started by onRefresh is in flight; load-more requests never
     * set it.
     */
    public boolean loading;
    // First-page responses still owed to requests made for a package type that is no longer current.
    private int staleResponses;
    @Nullable
    public Long bookId;
    @Nullable
    public Integer packageType;
    @Nullable
    public Integer loadedPackageType;

    public HeartNoteEditBottomFlowView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBottomFlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 初始化分页数据助手
        materialHelper = new PagingList<>();

        // Tapping outside the panel content hides the whole view.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(View.GONE);
            }
        });

        // An empty handler makes the panel clickable, so taps on it are consumed here instead of
        // reaching the root's hide handler.
        binding.constraintLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

            }
        });

        binding.imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(View.GONE);
            }
        });

        // 初始化适配器（空数据）
        adapter = new HeartNoteBottomFlowAdapter(materialHelper.getItems(), this::onMaterialSelected);
        binding.firstRecyclerView.setAdapter(adapter);
        // Three columns, matching the span count given to the spacing decoration.
        binding.firstRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        GridSpacingDecoration decoration = new GridSpacingDecoration(3);
        decoration.setEdgeSpacing(SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(11), SDDisplayHelper.dpToPx(27));
        decoration.setItemSpacing(SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5));
        binding.firstRecyclerView.addItemDecoration(decoration);
        // 配置页面状态控制组件
        materialHelper.setStatusView(binding.statusView);
        materialHelper.setAdapter(adapter);
        // The retry button of the no-network state runs the same first-page refresh as a
        // pull-down.
        binding.statusView.setNoNetRefreshClickListener(this::onNoNetRefresh);
        // 绑定刷新组件
        materialHelper.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    private void onNoNetRefresh(View view) {
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void initListener() {
        // 绑定生命周期
        materialHelper.observe(activity);
        // 监听分页拉取的网络接口数据
        viewModel.getFlowTextLiveData.observe(activity, this::onFlowTextLoaded);
    }

    /**
     * Stores the id and binds it to the view model before the validity check, so an invalid id
     * also reaches the view model. Package types are fetched when a reload was pending or no valid
     * id existed before. If a valid id was already in place, they are fetched again only when the
     * panel is showing with an empty list.
     */
    public void setBookId(@Nullable Long bookId) {
        boolean hadBookId = NumberUtils.isPositive(this.bookId);
        this.bookId = bookId;
        viewModel.bindBookId(bookId);
        if (!NumberUtils.isPositive(bookId)) {
            return;
        }
        if (needsReload || !hadBookId) {
            needsReload = false;
            fetchPackageTypes();
        } else if (isShowing() && materialHelper.getItems().isEmpty()) {
            fetchPackageTypes();
        }
    }

    public final void fetchPackageTypes() {
        // Without a valid book id the fetch is deferred through needsReload.
        if (!NumberUtils.isPositive(bookId)) {
            needsReload = true;
            return;
        }
        needsReload = false;
        MaterialLoader.loadPackageTypes(bookId, 5, this::onPackageTypesLoaded);
    }

    /**
     * Keeps a copy of the configs and hands the horizontal tab list to MaterialLoader, which
     * builds the tabs through createAdapter and reports selections to onPackageTypeSelected.
     */
    public final void onPackageTypesLoaded(List<GetPackageTypeConfig> configs) {
        packageTypes.clear();
        packageTypes.addAll(configs);
        MaterialLoader.bindPackageTypes(binding.secondRecyclerView, binding.imageView, 
                new androidx.recyclerview.widget.LinearLayoutManager(activity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false),
                configs, HeartNoteEditBottomFlowView::createAdapter, this::onPackageTypeSelected);
    }

    /**
     * Adapts MaterialLoader's click listener to TemplateTabAdapter's callback through a method
     * reference.
     */
    public static RecyclerView.Adapter createAdapter(List<String> packageTypes, MaterialLoader.ItemClickListener listener) {
        return new TemplateTabAdapter(packageTypes, listener::onItemClick);
    }

    /**
     * Choosing a different tab resets the list before loading. Example: while the refresh for type
     * 1 is pending (loading true), selecting type 2 raises staleResponses to 1, clears the items
     * and starts the refresh for type 2. The late response for type 1 is then swallowed by
     * onFlowTextLoaded, and the result for type 2 fills the list. Reselecting the current tab
     * keeps the list, and nothing loads if that type is already loaded.
     */
    public final void onPackageTypeSelected(int position, int packageId) {
        if (packageType == null || !packageType.equals(packageId)) {
            loadedPackageType = null;
            if (loading) {
                staleResponses++;
            }
            loading = false;
            if (!materialHelper.getItems().isEmpty()) {
                materialHelper.getItems().clear();
                adapter.notifyDataSetChanged();
            }
        }
        packageType = packageId;
        viewModel.setPackageType(packageId);
        loadFlowTextsIfNeeded(false);
    }

    /**
     * Starts a first-page refresh unless the book id is missing (deferred through needsReload),
     * the current type already has items, or a refresh is already pending; refresh=true bypasses
     * the last two checks.
     */
    private void loadFlowTextsIfNeeded(boolean refresh) {
        if (!viewModel.hasBookId()) {
            needsReload = true;
            return;
        }
        if (!refresh && isPackageTypeLoaded()) {
            return;
        }
        if (!refresh && loading) {
            return;
        }
        needsReload = false;
        onRefresh(binding.refreshLayout);
    }

    /**
     * Counts as loaded only when the last successful first page belongs to the current type and
     * the list still holds items.
     */
    private boolean isPackageTypeLoaded() {
        return loadedPackageType != null
                && loadedPackageType.equals(packageType)
                && !materialHelper.getItems().isEmpty();
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
        // A first show without a valid book id only marks the reload as pending.
        if (!NumberUtils.isPositive(bookId)) {
            needsReload = true;
            return;
        }
        fetchPackageTypes();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!viewModel.hasBookId()) {
            needsReload = true;
            // Finishing the refresh stops the pull-down indicator, which would otherwise keep
            // spinning with no request behind it.
            refreshLayout.finishRefresh();
            return;
        }
        // Switches the status view back to content, so an earlier empty or error state does not
        // stay over the new request.
        binding.statusView.changeStatus(Status.CONTENT_VIEW);
        loading = true;
        viewModel.loadData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Next pages do not set loading, so a tab change during a load-more adds no stale
        // response.
        viewModel.loadData(false);
    }

    private void onFlowTextLoaded(ApiResult result) {
        // A result for a previous package type is dropped without touching the list.
        if (staleResponses > 0) {
            staleResponses--;
            return;
        }
        loading = false;
        // Only a successful first page records which type is shown; load-more pages and failures
        // leave loadedPackageType as it was.
        if (result != null && result.isSuccess() && result.isRefresh()) {
            loadedPackageType = packageType;
        }
        // Passes the result to the PagingList, which was bound to the adapter, status view and
        // refresh layout in initView.
        materialHelper.setLoadState(result);
    }

    public void setListener(ToolActionListener listener) {
        this.listener = listener;
    }

    /**
     * Forwarded only if a listener has been set; the position is not used.
     */
    public final void onMaterialSelected(int pos, BookMaterialItem item) {
        if (listener != null) {
            listener.onTextMaterialSelected(item);
        }
    }
}
