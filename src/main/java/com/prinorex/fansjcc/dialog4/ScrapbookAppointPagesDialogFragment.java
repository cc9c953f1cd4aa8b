/*
 * Lets the user pick scrapbook page numbers from a grid in a bottom sheet and hands them to a
 * listener. showPages stores the group, book and user ids in the arguments. init sends them to
 * ScrapbookApi.loadAppointablePages, and setPages builds the grid once the pages arrive. The
 * adapter reports selection changes to updateConfirmButton, which enables confirm only when
 * something is selected. Confirm closes the sheet and then passes the selected page numbers to
 * selectionListener. That listener lives only in a field, so it has to be set on the instance
 * showPages returns.
 */
package com.prinorex.fansjcc.dialog4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.ScrapbookAppointablePageItem;
import com.prinorex.fansjcc.databinding.DialogScrapbookReplacePageBinding;
import com.prinorex.fansjcc.adapter2.PageSelectAdapter;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.activity.teams.ScrapbookApi;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScrapbookAppointPagesDialogFragment extends SDBottomSheetDialogFragment {

    /**
     * Receives the selected page numbers after the sheet has been dismissed.
     */
    public interface OnPagesSelectedListener {
        void onPagesSelected(@NonNull List<Integer> pageNos);
    }

    public DialogScrapbookReplacePageBinding binding;
    @Nullable
    public OnPagesSelectedListener selectionListener;
    public PageSelectAdapter pageAdapter;

    public void setSelectionListener(@Nullable OnPagesSelectedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scrapbook_replace_page, null, false);
        binding = DialogScrapbookReplacePageBinding.bind(view);
        binding.titleText.setText(R.string.scrapbook_appoint_pages_title);
        binding.descText.setText(R.string.scrapbook_appoint_pages_desc);
        // Cancel is wired at inflation, so the sheet can be closed while pages are still loading.
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        return view;
    }

    @Override
    public void init() {
        setHeightPercent(0.75f);
        Bundle args = getArguments();
        // Without arguments or a view there is nothing to request or show.
        if (args == null || binding == null) {
            return;
        }
        // The arguments are read by key, so the order differs from showPages without mixing up the
        // ids.
        ScrapbookApi.loadAppointablePages(
                args.getLong(ARG_GROUP_ID),
                args.getLong(ARG_USER_ID),
                args.getLong(ARG_BOOK_ID),
                new ScrapbookApi.PageListCallback() {
                    @Override
                    public void onError(String message) {
                        // A load error closes the sheet without a message.
                        dismiss();
                    }

                    @Override
                    public void onSuccess(List<ScrapbookAppointablePageItem> result) {
                        // A null result is treated as an empty list before setPages runs its
                        // check.
                        setPages(result == null ? new ArrayList<>() : result);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cleared so a page answer that comes after the sheet has closed does nothing.
        binding = null;
        super.onDestroyView();
    }

    private void setPages(@NonNull List<ScrapbookAppointablePageItem> pages) {
        if (binding == null) {
            return;
        }
        // When no page can be appointed, the user gets a toast and the sheet closes instead of
        // showing an empty grid.
        if (!ScrapbookApi.hasUnappointedPage(pages)) {
            ToastUtils2.showShort(getString(R.string.scrapbook_no_appointable_pages));
            dismiss();
            return;
        }
        // The adapter calls updateConfirmButton whenever the selection changes.
        pageAdapter = new PageSelectAdapter(pages, this::updateConfirmButton);
        binding.recyclerView.setAdapter(pageAdapter);
        // The grid has four columns here and in the layout manager below.
        GridSpacingDecoration decoration = new GridSpacingDecoration(4);
        decoration.setItemSpacing(SDDisplayHelper.dpToPx(4), SDDisplayHelper.dpToPx(8),
                SDDisplayHelper.dpToPx(4), SDDisplayHelper.dpToPx(8));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(SDActivityUtils.getActivity(binding.recyclerView), 4));
        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (pageAdapter != null && pageAdapter.hasSelection()) {
                    // The selection is read before dismiss, then delivered to the listener.
                    List<Integer> pageNos = pageAdapter.getSelectedPageNos();
                    dismiss();
                    if (selectionListener != null) {
                        selectionListener.onPagesSelected(pageNos);
                    }
                }
            }
        });
        // Sets the confirm button's first state, disabled and dimmed when nothing is selected yet.
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        if (binding == null || pageAdapter == null) {
            return;
        }
        boolean enable = pageAdapter.hasSelection();
        binding.confirmButton.setEnabled(enable);
        // A disabled button is drawn at 40% opacity.
        binding.confirmButton.setAlpha(enable ? 1f : 0.4f);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * These keys are written by showPages and read in init.
     */
    private static final String ARG_GROUP_ID = "groupId";
    private static final String ARG_BOOK_ID = "bookId";
    private static final String ARG_USER_ID = "userId";

    @NonNull
    public static ScrapbookAppointPagesDialogFragment showPages(@NonNull FragmentManager fm,
                                                                long groupId, long bookId, long userId) {
        ScrapbookAppointPagesDialogFragment fragment = new ScrapbookAppointPagesDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_GROUP_ID, groupId);
        args.putLong(ARG_BOOK_ID, bookId);
        args.putLong(ARG_USER_ID, userId);
        fragment.setArguments(args);
        fragment.show(fm, "ScrapbookAppointPagesDialogFragment");
        return fragment;
    }
}
