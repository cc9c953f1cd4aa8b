/*
 * Hosts the material picker panel: once a positive book id is known, it fetches the package types,
 * shows them as a horizontal tab strip and lets a PageSwitcher build one
 * HeartNoteEditBottomEmjioTabView per tab on demand. Built tabs are kept in tabViews by index so
 * later book ids can be pushed to them. If the panel is first shown before a book id exists, the
 * fetch waits in pendingLoad until setBookId supplies one. Clicks on the root outside the inner
 * panel, or on imageView, hide the whole view.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.emjio;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomEmjioViewModel;
import com.prinorex.fansjcc.adapter2.TemplateTabAdapter;
import com.prinorex.fansjcc.data.response.GetPackageTypeConfig;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomEmojioBinding;
import com.prinorex.fansjcc.font.MaterialLoader;
import com.prinorex.fansjcc.font.NumberUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.livedata.PageSwitcher;

import java.util.ArrayList;
import java.util.List;

public class HeartNoteEditBottomEmjioView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomEmojioBinding, HeartNoteEditBottomEmjioViewModel> {

    /**
     * Copy of the last fetched types; createTabView reads it by tab index, so it must be filled
     * before tabs are built.
     */
    public final List<GetPackageTypeConfig> packageTypes = new ArrayList<>();
    public final SparseArray<HeartNoteEditBottomEmjioTabView> tabViews = new SparseArray<>();
    public PageSwitcher tabManager;
    public HeartNoteEditView.ToolActionListener listener;
    /**
     * Set when the panel was first shown without a positive book id, so setBookId still owes a
     * package-type fetch.
     */
    public boolean pendingLoad;
    @Nullable
    public Long bookId;

    public HeartNoteEditBottomEmjioView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditBottomEmjioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBookId(@Nullable Long bookId) {
        // Example: null then 7 fetches the types because no positive id was held before; 7 then 9
        // fetches again only if pendingLoad is set, but still passes 9 to each built tab.
        boolean wasLocked = NumberUtils.isPositive(this.bookId);
        this.bookId = bookId;
        // A missing or non-positive id is stored but nothing is fetched and the tabs keep their
        // old id.
        if (!NumberUtils.isPositive(bookId)) {
            return;
        }
        if (pendingLoad || !wasLocked) {
            pendingLoad = false;
            fetchPackageTypes();
        }
        for (int i = 0; i < tabViews.size(); i++) {
            HeartNoteEditBottomEmjioTabView tabView = tabViews.valueAt(i);
            if (tabView != null) {
                tabView.setBookId(bookId);
            }
        }
    }

    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    private void fetchPackageTypes() {
        MaterialLoader.loadPackageTypes(bookId, 3, this::applyPackageTypes);
    }

    public final void applyPackageTypes(List<GetPackageTypeConfig> types) {
        packageTypes.clear();
        // The list is copied before binding because tab views built from the callback look up
        // their type in packageTypes.
        packageTypes.addAll(types);
        MaterialLoader.bindPackageTypes(
                binding.recyclerView,
                binding.imageView,
                new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false),
                types,
                HeartNoteEditBottomEmjioView::createAdapter,
                this::onTabChanged);
    }

    public final void onTabChanged(int previousIndex, int currentIndex) {
        // Switching between tab views is left to MaterialLoader, working on tabManager and the
        // tabs built so far.
        MaterialLoader.selectPackageType(tabManager, tabViews, previousIndex, currentIndex);
    }


    public final BaseActivityFrameLayout createTabView(Integer index) {
        HeartNoteEditBottomEmjioTabView view = new HeartNoteEditBottomEmjioTabView(getContext());
        // Factory for tabManager: the new tab gets the current book id, its package type by index
        // and the click listener, then is stored in tabViews so later setBookId calls reach it.
        view.setBookId(bookId);
        view.setPackageType(MaterialLoader.packageTypeAt(packageTypes, index));
        view.setListener(listener);
        tabViews.put(index, view);
        return view;
    }

    /**
     * Static so it can be passed as a method reference; the adapter forwards each tab click to the
     * given listener.
     */
    public static RecyclerView.Adapter createAdapter(List types, MaterialLoader.ItemClickListener mClickListener) {
        return new TemplateTabAdapter(types, mClickListener::onItemClick);
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
        // Without a positive book id the fetch is deferred until setBookId gets one.
        if (!NumberUtils.isPositive(bookId)) {
            pendingLoad = true;
            return;
        }
        fetchPackageTypes();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tabManager = new PageSwitcher.Builder()
                .container(binding.frameLayout)
                .factory(this::createTabView)
                .build();

        // Tapping the root area outside the inner panel hides the whole view.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(GONE);
            }
        });

        // Consumes clicks on the panel so they do not close it
        binding.constraintLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

            }
        });

        binding.imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(GONE);
            }
        });
    }
}
