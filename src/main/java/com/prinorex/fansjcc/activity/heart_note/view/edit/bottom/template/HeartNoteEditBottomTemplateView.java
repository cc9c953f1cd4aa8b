/*
 * Hosts the bottom template panel: a horizontal strip of package-type tabs above a paged area
 * whose pages are HeartNoteEditBottomTemplateTabView instances. Package types are fetched through
 * MaterialLoader only once a valid book id is known; if the panel is first shown without one,
 * pendingReload defers the fetch to setBookId. Fetched types are stored in packageTypes and bound
 * to the tab strip, and the PageSwitcher builds each page on demand through createTabView, which
 * caches it in tabViews by index. Tab selection is forwarded to MaterialLoader together with the
 * switcher and that cache.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.template;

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
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomTemplateViewModel;
import com.prinorex.fansjcc.adapter2.TemplateTabAdapter2;
import com.prinorex.fansjcc.data.response.GetPackageTypeConfig;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditBottomTemplateBinding;
import com.prinorex.fansjcc.font.MaterialLoader;
import com.prinorex.fansjcc.font.MaterialLoader.ItemClickListener;
import com.prinorex.fansjcc.font.NumberUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.livedata.PageSwitcher;

import java.util.ArrayList;
import java.util.List;

public class HeartNoteEditBottomTemplateView extends BaseVMActivityFrameLayout<ViewHeartNoteEditBottomTemplateBinding, HeartNoteEditBottomTemplateViewModel> {
    public final List<GetPackageTypeConfig> packageTypes = new ArrayList<>();
    /**
     * Pages created so far, keyed by tab index; setBookId pushes new ids to each of them.
     */
    public final SparseArray<HeartNoteEditBottomTemplateTabView> tabViews = new SparseArray<>();
    public PageSwitcher pageSwitcher;
    public HeartNoteEditView.ToolActionListener listener;
    @Nullable
    public Long bookId;
    /**
     * Set when initFirstShow ran before a valid book id existed, so the next valid setBookId
     * fetches the package types.
     */
    public boolean pendingReload;

    public HeartNoteEditBottomTemplateView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Each page gets the book id, listener and package type current at creation time; setListener
     * doesn't reach pages already built, while setBookId does.
     */
    private BaseActivityFrameLayout createTabView(Integer index) {
        HeartNoteEditBottomTemplateTabView view = new HeartNoteEditBottomTemplateTabView(getContext());
        view.setBookId(bookId);
        // packageTypes must already hold the fetched list, which applyPackageTypes fills before
        // binding the tabs.
        view.setPackageType(MaterialLoader.packageTypeAt(packageTypes, index));
        view.setListener(listener);
        tabViews.put(index, view);
        return view;
    }

    public void setBookId(@Nullable Long bookId) {
        // Example: null to 5 loads package types because the previous id wasn't valid; 5 to 7 only
        // forwards 7 to existing pages unless a reload is pending; 5 to null stores null and
        // returns, leaving the pages on 5.
        boolean previousValid = NumberUtils.isPositive(this.bookId);
        this.bookId = bookId;
        if (!NumberUtils.isPositive(bookId)) {
            return;
        }
        if (pendingReload || !previousValid) {
            pendingReload = false;
            loadPackageTypes();
        }
        for (int i = 0; i < tabViews.size(); i++) {
            HeartNoteEditBottomTemplateTabView view = tabViews.valueAt(i);
            if (view != null) {
                view.setBookId(bookId);
            }
        }
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
        if (!NumberUtils.isPositive(bookId)) {
            pendingReload = true;
            return;
        }
        loadPackageTypes();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        pageSwitcher = new PageSwitcher.Builder()
                .container(binding.pageContainer)
                .factory(this::createTabView).build();
        // Tapping the root outside the content, or the close button, hides the panel.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(View.GONE);
            }
        });
        // An empty listener makes the content consume its own taps so they don't reach the root
        // and close the panel.
        binding.contentLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });
        binding.closeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                setVisibility(View.GONE);
            }
        });
    }

    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    private static RecyclerView.Adapter createAdapter(List items, ItemClickListener itemClickListener) {
        // Adapts MaterialLoader's ItemClickListener to the adapter's click callback through a
        // method reference.
        return new TemplateTabAdapter2(items, itemClickListener::onItemClick);
    }

    private void onPageSelected(int index, int selectedTabIndex) {
        MaterialLoader.selectPackageType(pageSwitcher, tabViews, index, selectedTabIndex);
    }

    private void applyPackageTypes(List data) {
        // Refilled in place because the list is final and createTabView reads it by index.
        packageTypes.clear();
        packageTypes.addAll(data);
        MaterialLoader.bindPackageTypes(
                binding.tabRecyclerView,
                binding.closeView,
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false),
                data,
                HeartNoteEditBottomTemplateView::createAdapter,
                this::onPageSelected
        );
    }

    private void loadPackageTypes() {
        // Both callers check bookId before calling this; the result comes back to
        // applyPackageTypes.
        MaterialLoader.loadPackageTypes(bookId, 1, this::applyPackageTypes);
    }

    public HeartNoteEditBottomTemplateView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }
}
