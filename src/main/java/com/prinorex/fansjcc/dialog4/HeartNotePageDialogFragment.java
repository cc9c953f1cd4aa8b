/*
 * Shows a bottom sheet with a four-column grid of page numbers for choosing one page. show()
 * reuses an already added instance with the same tag, or else packs the page lists and flags into
 * arguments. init() unpacks them and calls setupPages, which wires the adapter, the grid spacing
 * and the confirm button. Tapping a page updates selectedPageNo and re-checks it with
 * PageNoUtils.shouldShowPage, and confirming dismisses the sheet before reporting the page.
 */
package com.prinorex.fansjcc.dialog4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.font.PageNoUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.BookPageNos;
import com.prinorex.fansjcc.databinding.DialogHeartNotePageBinding;
import com.prinorex.fansjcc.adapter2.PageNumberAdapter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeartNotePageDialogFragment extends SDBottomSheetDialogFragment {

    /**
     * Both lists are cleared in init() before they are refilled from the arguments, so a repeated
     * init does not duplicate entries.
     */
    public final List<BookPageNos> pages = new ArrayList<>();
    public final List<BookPageNos> enabledPages = new ArrayList<>();
    public int selectedPageNo;
    public boolean restrictByEnableEdit;
    public boolean enableApiFailed;
    public DialogHeartNotePageBinding binding;
    @Nullable
    public PageNumberAdapter pageAdapter;
    public PageSelectedListener pageSelectedListener;

    private void setupPages(final List<BookPageNos> list) {
        // The adapter receives the same selection rules used by isSelectionValid, and its callback
        // keeps selectedPageNo and the confirm button in step with taps.
        this.pageAdapter = new PageNumberAdapter(list, this.selectedPageNo, this.restrictByEnableEdit, this.enabledPages, this.enableApiFailed, pageNo -> {
            this.selectedPageNo = pageNo;
            this.updateConfirmButton();
        });
        this.binding.pageList.setAdapter(this.pageAdapter);
        // The span count 4 must match the GridLayoutManager span below, or the spacing would be
        // computed for the wrong column count.
        final GridSpacingDecoration decoration = new GridSpacingDecoration(4);
        decoration.setItemSpacing(SDDisplayHelper.dpToPx(4), SDDisplayHelper.dpToPx(8), SDDisplayHelper.dpToPx(4), SDDisplayHelper.dpToPx(8));
        this.binding.pageList.addItemDecoration(decoration);
        final RecyclerView recyclerView1 = this.binding.pageList;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(SDActivityUtils.getActivity(recyclerView1), 4);
        recyclerView1.setLayoutManager(gridLayoutManager);
        this.binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(final View view) {
                // Validity is checked again at click time, so an invalid selection never dismisses
                // the sheet or reaches the listener.
                if (!HeartNotePageDialogFragment.this.isSelectionValid()) {
                    return;
                }
                // The sheet is dismissed before the listener runs, so the listener sees the
                // fragment already closing.
                HeartNotePageDialogFragment.this.dismiss();
                if (HeartNotePageDialogFragment.this.pageSelectedListener != null) {
                    HeartNotePageDialogFragment.this.pageSelectedListener.onSelected(HeartNotePageDialogFragment.this.selectedPageNo);
                }
            }
        });
        this.updateConfirmButton();
    }

    public static com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment show(final FragmentManager fragmentManager, @Nullable final List<BookPageNos> pages, final int selectedPageNo, final boolean restrictByEnableEdit, @Nullable final List<BookPageNos> enabledPages, final boolean enableApiFailed) {
        try {
            // Flushing pending transactions lets findFragmentByTag see a sheet whose show() was
            // just committed. Any exception here is ignored and the lookup goes ahead.
            fragmentManager.executePendingTransactions();
        }
        catch (final Exception ex) {}
        Fragment fragment = fragmentManager.findFragmentByTag("HeartNotePageDialogFragment");
        // A reused instance keeps its original arguments, so the parameters passed in this call
        // are not applied to it.
        if (fragment instanceof com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment) {
            final com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment existing = (com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment) fragment;
            if (existing.isAdded()) {
                return existing;
            }
        }
        final com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment df = new com.prinorex.fansjcc.dialog4.HeartNotePageDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("selectedPageNo", selectedPageNo);
        bundle.putBoolean("restrictByEnableEdit", restrictByEnableEdit);
        bundle.putBoolean("enableApiFailed", enableApiFailed);
        if (pages != null) {
            // The lists are copied into ArrayLists so they can be stored as Serializable. A null
            // list is left out, and that field stays empty in init().
            bundle.putSerializable("pages", new ArrayList<>(pages));
        }
        if (enabledPages != null) {
            bundle.putSerializable("enabledPages", new ArrayList<>(enabledPages));
        }
        df.setArguments(bundle);
        df.show(fragmentManager, "HeartNotePageDialogFragment");
        return df;
    }

    @Nullable
    public final BookPageNos findPageByNo(final int pageNo) {
        for (final BookPageNos page : this.pages) {
            if (page.getPageNo() != null && page.getPageNo() == pageNo) {
                return page;
            }
        }
        return null;
    }

    public final boolean isSelectionValid() {
        return PageNoUtils.shouldShowPage(this.findPageByNo(this.selectedPageNo), this.restrictByEnableEdit, this.enableApiFailed, this.enabledPages);
    }

    public final void updateConfirmButton() {
        final boolean enabled = this.isSelectionValid();
        this.binding.confirmButton.setEnabled(enabled);
        // A disabled button is dimmed to 40% opacity, and a valid selection restores full opacity.
        this.binding.confirmButton.setAlpha(enabled ? 1.0f : 0.4f);
    }

    @Override
    public View addContentView() {
        final View view = LayoutInflater.from(this.getContext()).inflate(R.layout.i3, null, false);
        (this.binding = DialogHeartNotePageBinding.bind(view)).closeButton.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void init() {
        this.setHeightPercent(0.75f);
        // If no value was stored these default to page 0 with no restriction and no API failure.
        this.selectedPageNo = this.getArguments().getInt("selectedPageNo", 0);
        this.restrictByEnableEdit = this.getArguments().getBoolean("restrictByEnableEdit", false);
        this.enableApiFailed = this.getArguments().getBoolean("enableApiFailed", false);
        this.pages.clear();
        this.enabledPages.clear();
        final Serializable pagesArg = this.getArguments().getSerializable("pages");
        // Only the List type is checked, so the elements are assumed to be BookPageNos as written
        // by show().
        if (pagesArg instanceof List) {
            this.pages.addAll((List<BookPageNos>)pagesArg);
        }
        final Serializable enabledPagesArg = this.getArguments().getSerializable("enabledPages");
        if (enabledPagesArg instanceof List) {
            this.enabledPages.addAll((List<BookPageNos>)enabledPagesArg);
        }
        this.setupPages(this.pages);
    }

    public void setPageSelectedListener(final PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    public interface PageSelectedListener {
        void onSelected(int n);
    }

}
