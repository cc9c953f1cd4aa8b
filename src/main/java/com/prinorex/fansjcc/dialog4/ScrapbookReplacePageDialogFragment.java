/*
 * Shows a bottom sheet that loads the pages of a scrapbook that can be appointed and lets the user
 * pick pages to replace. showFor puts the group, book and user ids into the arguments, and init
 * uses them to request the page list. When the reply arrives, showPages fills a four-column grid
 * and wires the confirm button. The adapter reports selection changes through updateConfirmButton,
 * and confirming passes the chosen page numbers to the optional PageSelectListener after the sheet
 * closes.
 */
package com.prinorex.fansjcc.dialog4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.decoration.GridSpacingDecoration;
import com.prinorex.fansjcc.activity.teams.ScrapbookApi;
import com.prinorex.fansjcc.adapter2.PageSelectAdapter2;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.ScrapbookAppointablePageItem;
import com.prinorex.fansjcc.databinding.DialogScrapbookReplacePageBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ScrapbookReplacePageDialogFragment extends SDBottomSheetDialogFragment {
    public DialogScrapbookReplacePageBinding binding;
    /**
     * Stays null until the page list arrives, which is why updateConfirmButton and the confirm
     * handler both check it.
     */
    public PageSelectAdapter2 adapter;

    /**
     * If no listener is set, confirming only closes the sheet.
     */
    @Nullable
    public PageSelectListener selectListener;

    public interface PageSelectListener {
        void onPagesSelected(List<Integer> selectedPageNumbers);
    }

    public void setSelectListener(@Nullable PageSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    @Override
    public View addContentView() {
        // Inflated without a parent, and the binding is kept so that init and showPages can reach
        // the list and the buttons later.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scrapbook_replace_page,
                null, false);
        binding = DialogScrapbookReplacePageBinding.bind(dialogView);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        return dialogView;
    }

    @Override
    public void init() {
        // Runs before the argument check, so the sheet height is set even when init returns early.
        setHeightPercent(0.75f);

        Bundle arguments = getArguments();
        if (arguments == null || binding == null) {
            return;
        }

        // Bundle.getLong returns 0 for a missing key, so a fragment not built through showFor
        // sends zero ids.
        long groupId = arguments.getLong("groupId");
        long bookId = arguments.getLong("bookId");
        long userId = arguments.getLong("userId");

        ApiServices.getUserService()
                .getScrapbookAppointablePages(groupId, userId, bookId)
                .enqueue(new BaseCallBack<List<ScrapbookAppointablePageItem>>() {
                    // On a failed request the sheet closes without any message.
                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        dismiss();
                    }

                    @Override
                    public void onSuccess3(List<ScrapbookAppointablePageItem> data) {
                        // A null list is passed on as an empty list, so showPages never receives
                        // null.
                        showPages(data == null ? new ArrayList<ScrapbookAppointablePageItem>() : data);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cleared so a page answer that comes after the sheet has closed does nothing.
        binding = null;
        super.onDestroyView();
    }

    private void showPages(List<ScrapbookAppointablePageItem> pages) {
        if (binding == null) {
            return;
        }
        // When ScrapbookApi.canAppoint rejects the list, the user sees a toast and the sheet
        // closes before any grid is built.
        if (!ScrapbookApi.canAppoint(pages)) {
            ToastUtils2.showShort(getString(R.string.scrapbook_no_replaceable_page));
            dismiss();
            return;
        }
        // updateConfirmButton is handed over as the adapter's callback, so the button can be
        // refreshed from inside the adapter.
        adapter = new PageSelectAdapter2(pages, this::updateConfirmButton);
        binding.pageList.setAdapter(adapter);
        GridSpacingDecoration decoration = new GridSpacingDecoration(4);
        // The four arguments are 4, 8, 4 and 8 dp, converted to pixels.
        decoration.setItemSpacing(SDDisplayHelper.dpToPx(4),SDDisplayHelper.dpToPx(8),SDDisplayHelper.dpToPx(4),SDDisplayHelper.dpToPx(8));
        binding.pageList.addItemDecoration(decoration);
        binding.pageList.setLayoutManager(new GridLayoutManager(SDActivityUtils.getActivity(binding.pageList), 4));
        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (adapter != null && adapter.hasSelection()) {
                    // The selection is read before dismiss, while the adapter still holds it.
                    List<Integer> selectedPages = adapter.getSelectedPageNumbers();
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onPagesSelected(selectedPages);
                    }
                }
            }
        });
        // Sets the starting button state, which is disabled at 0.4 alpha until a page is chosen.
        updateConfirmButton();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public static ScrapbookReplacePageDialogFragment showFor(FragmentManager fragmentManager,
            long groupId, long bookId, long userId) {
        ScrapbookReplacePageDialogFragment dialogFragment = new ScrapbookReplacePageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        bundle.putLong("bookId", bookId);
        bundle.putLong("userId", userId);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, "ScrapbookReplacePageDialogFragment");
        return dialogFragment;
    }

    /**
     * Returns early before the adapter exists and after the view is destroyed.
     */
    private void updateConfirmButton() {
        if (binding == null || adapter == null) {
            return;
        }
        boolean canConfirm = adapter.hasSelection();
        binding.confirmButton.setEnabled(canConfirm);
        binding.confirmButton.setAlpha(canConfirm ? 1f : 0.4f);
    }
}
