/*
 * Shows one page of the template picker: a three-column grid of book templates for a single
 * package type, filled page by page from a HeartNoteEditBottomTemplateViewModel. A package-type
 * change clears the grid and marks any in-flight first-page request as stale. onPackageType then
 * goes through loadTemplates, which skips the request when the grid already holds that type's data
 * or a request is running, and otherwise starts it through onRefresh. One LiveData observer drops
 * stale results, clears loading, records which type was loaded and hands each result to
 * templateList, which initView binds to the adapter, status view and refresh layout.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.template;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomTemplateViewModel;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.adapter2.BookTemplateAdapter;
import com.prinorex.fansjcc.data.response.BookTemplateResp;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomTemplateTabItemBinding;
import com.prinorex.fansjcc.font.MaterialLoader.PackageTypeListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HeartNoteEditBottomTemplateTabView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomTemplateTabItemBinding, HeartNoteEditViewModel> implements OnRefreshListener, OnLoadMoreListener, PackageTypeListener {

    /**
     * True from onRefresh until the observer sees a current result; loadTemplates uses it to avoid
     * starting a second first-page request, and setPackageType resets it.
     */
    public boolean loading;
    // First-page responses still owed to requests made for a package type that is no longer current.
    private int staleResponses;
    public BookTemplateAdapter adapter;
    public HeartNoteEditBottomTemplateViewModel templateViewModel;
    /**
     * Set when a load was wanted but no book id was bound; cleared only when loadTemplates
     * actually starts a load.
     */
    public boolean needsReload;
    public PagingList<BookTemplateResp> templateList;
    public HeartNoteEditView.ToolActionListener listener;
    /**
     * Filter passed to every loadData call; may be null.
     */
    public Integer packageType;
    /**
     * Package type of the last successful first page; null before any success and after a type
     * change, so isLoadedForPackage can't match old data.
     */
    @Nullable
    public Integer loadedPackageType;


    public HeartNoteEditBottomTemplateTabView(@NonNull Context context) {
        super(context);
    }

    public void setBookId(@Nullable Long bookId) {
        templateViewModel.bindBookId(bookId);
    }

    /**
     * Counts as a change when old and new values differ, including null to a value and a value to
     * null; setting the same value again keeps the list and loading state. Example: switching 2 to
     * 3 while a request is out raises staleResponses to 1, clears loading and empties the grid, so
     * the next result, which belongs to type 2, is discarded.
     */
    public void setPackageType(@Nullable Integer packageType) {
        if ((this.packageType != null && !this.packageType.equals(packageType)) ||
                (this.packageType == null && packageType != null)) {
            // 切换筛选条件后，上一轮数据不能参与后续复用判断。
            loadedPackageType = null;
            // The pending response must still be absorbed, so it is counted before loading is
            // cleared; clearing loading lets the new type's request start right away.
            if (loading) {
                staleResponses++;
            }
            loading = false;
            // Only notifies when there is something to remove, avoiding a needless full rebind.
            if (templateList != null && !templateList.getItems().isEmpty()) {
                templateList.getItems().clear();
                adapter.notifyDataSetChanged();
            }
        }
        this.packageType = packageType;
    }

    @Override
    public void onPackageType(int position) {
        // The reported position is stored as the package type; without a bound book id this
        // returns before reload, so needsReload is not set here.
        setPackageType(position);
        if (!templateViewModel.hasBookId()) {
            return;
        }
        reload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // No book id yet: remember that a refresh is owed and end the pull-to-refresh animation so
        // the spinner doesn't stay up.
        if (!templateViewModel.hasBookId()) {
            needsReload = true;
            refreshLayout.finishRefresh();
            return;
        }
        // Switches the status view back to content before asking the view model for page one.
        binding.statusView.changeStatus(Status.CONTENT_VIEW);
        loading = true;
        templateViewModel.loadData(packageType, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Next page for the current type; loading isn't set here, but the observer clears it when
        // this result arrives.
        templateViewModel.loadData(packageType,false);
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
    }

    @Override
    public void initListener() {
        templateList.observe(activity);
        // First pages and load-more pages both arrive through this one observer, and the stale
        // counter assumes results come back in the order requests were made.
        templateViewModel.getTemplateLiveData.observe(activity, new Observer<ApiResult<List<BookTemplateResp>>>() {
            @Override
            public void onChanged(ApiResult<List<BookTemplateResp>> listApiResult) {
                // A result for a previous package type is dropped without touching the list.
                if (staleResponses > 0) {
                    staleResponses--;
                    return;
                }
                // Any current result, success or failure, ends the loading state so later reloads
                // aren't blocked.
                loading = false;
                // Only a successful first page shows the grid now holds this type's data; failures
                // and later pages leave loadedPackageType as it was.
                if (listApiResult != null && listApiResult.isSuccess() && listApiResult.isFirstPage()) {
                    // 记录本次成功加载时所属的 packageType，后续只允许在同类型下复用已加载数据。
                    loadedPackageType = packageType;
                }
                // Passed on for every current result, success or failure, so templateList sees
                // each outcome.
                templateList.setLoadState(listApiResult);
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        templateViewModel = new HeartNoteEditBottomTemplateViewModel();
        templateList = new PagingList<>();
        // The adapter shares templateList's item list, so clearing those items in setPackageType
        // changes the grid once it is notified.
        adapter = new BookTemplateAdapter(templateList.getItems(), new BookTemplateAdapter.TemplateClickListener() {
            @Override
            public void onTemplateClick(int position, BookTemplateResp templateResp) {
                if (listener != null) {
                    listener.onTemplateSelected(templateResp);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Three columns, matching the span count given to GridSpacingDecoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(3);
        itemDecoration.setEdgeSpacing(SDDisplayHelper.dpToPx(0),
                SDDisplayHelper.dpToPx(0),
                SDDisplayHelper.dpToPx(11),
                SDDisplayHelper.dpToPx(27));
        itemDecoration.setItemSpacing(SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5),
                SDDisplayHelper.dpToPx(5));
        binding.recyclerView.addItemDecoration(itemDecoration);

        templateList.setStatusView(binding.statusView);
        templateList.setAdapter(adapter);
        // Retry from the no-network screen takes the same path as pull-to-refresh, including the
        // book-id check.
        binding.statusView.setNoNetRefreshClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                onRefresh(binding.refreshLayout);
            }
        });
        templateList.bindRefreshLayout(binding.refreshLayout);
        // Pull-to-refresh and load-more both come back to this view, which forwards them to the
        // view model with the current packageType.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    private void reload() {
        loadTemplates(false);
    }

    /**
     * forceRefresh bypasses both the reuse and in-flight checks; reload always passes false.
     */
    private void loadTemplates(boolean forceRefresh) {
        if (!templateViewModel.hasBookId()) {
            needsReload = true;
            return;
        }
        // 同一个 packageType 且当前列表仍有数据时，直接复用。
        if (!forceRefresh && isLoadedForPackage()) {
            return;
        }
        // 请求进行中时不重复触发。
        if (!forceRefresh && loading) {
            return;
        }
        needsReload = false;
        onRefresh(binding.refreshLayout);
    }

    /**
     * Reuse needs all three: a recorded type, the same current type, and items still in the list.
     * Example: loaded type 3 with 30 items and current type 3 gives true; after switching to 4 and
     * back to 3, loadedPackageType is null, so it gives false and the grid reloads.
     */
    private boolean isLoadedForPackage() {
        return loadedPackageType != null
                && loadedPackageType.equals(packageType)
                && !templateList.getItems().isEmpty();
    }

    public HeartNoteEditBottomTemplateTabView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }
}
