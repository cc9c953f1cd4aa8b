/*
 * Shows the materials of one package type in a four-column grid and loads them a page at a time
 * through emojiViewModel. Results go into materialLoader, which holds the same item list the
 * adapter draws. A package type change clears the grid and marks any first-page request still in
 * flight as stale, so its late answer is dropped in initListener instead of filling the new tab.
 * loadMaterials decides whether to ask for data: it waits for a book id, reuses items already
 * loaded for the current type, and skips a second request while one is running. Tapping a cell
 * hands the item to the ToolActionListener.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.emjio;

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
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomEmjioViewModel;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.adapter2.EmojiAdapter;
import com.prinorex.fansjcc.data.response.BookMaterialItem;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomTemplateTabItemBinding;
import com.prinorex.fansjcc.font.MaterialLoader;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.livedata.PagingList;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * One tab's four-column grid of materials for a single package type, loaded page by page through
 * emojiViewModel.
 */
public class HeartNoteEditBottomEmjioTabView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomTemplateTabItemBinding, HeartNoteEditViewModel> implements OnRefreshListener, OnLoadMoreListener, MaterialLoader.PackageTypeListener {


    public HeartNoteEditView.ToolActionListener listener;
    public EmojiAdapter adapter;
    public HeartNoteEditBottomEmjioViewModel emojiViewModel;
    public PagingList<BookMaterialItem> materialLoader;
    public Integer packageType;
    /**
     * Set when a load is asked for before a book id is bound; cleared once loadMaterials actually
     * starts one.
     */
    public boolean pendingReload;
    /**
     * True from onRefresh until the next current response arrives or the package type changes;
     * load-more requests do not set it.
     */
    public boolean loading;
    // First-page responses still owed to requests made for a package type that is no longer current.
    private int staleResponses;
    /**
     * Package type whose first page last loaded successfully; null until then and reset on every
     * type change, which hasCachedData relies on.
     */
    @Nullable
    public Integer lastPackageType;

    public HeartNoteEditBottomEmjioTabView(@NonNull Context context) {
        super(context);
    }

    public HeartNoteEditBottomEmjioTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBookId(@Nullable Long bookId) {
        emojiViewModel.bindBookId(bookId);
    }

    public void setPackageType(@Nullable Integer packageType) {
        // Any difference counts as a change, including to or from null; setting the same value
        // again keeps the loaded items.
        boolean packageTypeChanged = this.packageType != null && !this.packageType.equals(packageType)
                || this.packageType == null && packageType != null;
        if (packageTypeChanged) {
            lastPackageType = null;
            if (loading) {
                // Example: a first page for type 2 is loading when type 5 arrives, so
                // staleResponses goes to 1 and loading to false; after the reload for 5, the first
                // response to come back is dropped and the next one is shown.
                staleResponses++;
            }
            loading = false;
            if (materialLoader != null && !materialLoader.getItems().isEmpty()) {
                // The adapter draws this same list, so it must be notified after the list is
                // cleared.
                materialLoader.getItems().clear();
                adapter.notifyDataSetChanged();
            }
        }
        this.packageType = packageType;
    }

    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        emojiViewModel = new HeartNoteEditBottomEmjioViewModel();

        materialLoader = new PagingList<>();
        // The adapter is built on materialLoader's own item list, so changes to that list reach
        // the grid once the adapter is notified.
        adapter = new EmojiAdapter(materialLoader.getItems(), new EmojiAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(int position, BookMaterialItem item) {
                if (listener != null) {
                    listener.onMaterialSelected(item);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The four spans here must match the column count given to GridSpacingDecoration below.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(4);
        gridSpacingDecoration.setEdgeSpacing(SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(11), SDDisplayHelper.dpToPx(27));
        gridSpacingDecoration.setItemSpacing(SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5), SDDisplayHelper.dpToPx(5));
        binding.recyclerView.addItemDecoration(gridSpacingDecoration);

        materialLoader.setStatusView(binding.statusView);
        materialLoader.setAdapter(adapter);
        binding.statusView.setNoNetRefreshClickListener(new GuardedClickListener() {

            @Override
            public void onGuardedClick(View view) {
                // The retry on the no-network screen runs the same first-page load as a pull to
                // refresh.
                HeartNoteEditBottomEmjioTabView.this.onRefresh(binding.refreshLayout);
            }
        });

        materialLoader.bindRefreshLayout(binding.refreshLayout);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        materialLoader.observe(activity);
        emojiViewModel.getMaterialLiveData.observe(activity, new Observer<ApiResult<List<BookMaterialItem>>>() {

            @Override
            public void onChanged(ApiResult<List<BookMaterialItem>> bookMaterialItemListApiResult) {
                // A result for a previous package type is dropped without touching the list.
                if (staleResponses > 0) {
                    staleResponses--;
                    return;
                }
                // Any current response, including a failure, ends the in-flight state.
                loading = false;
                if (bookMaterialItemListApiResult != null && bookMaterialItemListApiResult.isSuccess() && bookMaterialItemListApiResult.isFirstPage()) {
                    // Only a successful first page marks the current type as cached; a failure or
                    // a later page leaves lastPackageType as it was.
                    lastPackageType = packageType;
                }
                materialLoader.setLoadState(bookMaterialItemListApiResult);
            }
        });
    }

    public final void reload() {
        // Not a forced reload: passing false lets cached items or a running request stop it.
        loadMaterials(false);
    }

    public final void loadMaterials(boolean reload) {
        if (!emojiViewModel.hasBookId()) {
            pendingReload = true;
            return;
        }
        // With reload true both guards are skipped, so a first page is requested whenever a book
        // id exists.
        if (!reload && hasCachedData()) {
            return;
        }
        if (!reload && loading) {
            return;
        }
        pendingReload = false;
        onRefresh(binding.refreshLayout);
    }

    // True when the items shown were already loaded for the current package type
    public final boolean hasCachedData() {
        // A null packageType never counts as cached, since the stored non-null type never equals
        // null.
        return lastPackageType != null
                && lastPackageType.equals(packageType)
                && !materialLoader.getItems().isEmpty();
    }

    @Override
    public void onPackageType(int packageType) {
        setPackageType(Integer.valueOf(packageType));
        // Without a book id no request is made here, and the tab keeps its cleared list until a
        // load is asked for again.
        if (emojiViewModel.hasBookId()) {
            reload();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!emojiViewModel.hasBookId()) {
            pendingReload = true;
            // The refresh indicator is stopped even though nothing was requested, so a pull
            // without a book id does not hang.
            refreshLayout.finishRefresh();
            return;
        }
        // The status view is switched back to content before the request, replacing any earlier
        // status it showed.
        binding.statusView.changeStatus(Status.CONTENT_VIEW);
        loading = true;
        // loading is set before the call so setPackageType can tell a first-page request is in
        // flight; onLoadMore makes the same call with false and leaves loading alone.
        emojiViewModel.loadData(packageType, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        emojiViewModel.loadData(packageType, false);
    }


}
