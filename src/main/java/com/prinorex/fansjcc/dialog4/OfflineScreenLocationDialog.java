/*
 * Shows a bottom sheet listing location strings from the shared static list, using a vertical
 * RecyclerView. The adapter is created once, in addContentView, from whatever the list holds at
 * that moment. init sizes the sheet, rounds its top corners, and makes a tap on the title close
 * it.
 */
package com.prinorex.fansjcc.dialog4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.DialogOfflineScreenLocationBinding;
import com.prinorex.fansjcc.adapter2.OfflineLocationAdapter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the static show method, which needs no arguments because its data comes from the
 * static locations list.
 */
public class OfflineScreenLocationDialog extends SDBottomSheetDialogFragment {

    public DialogOfflineScreenLocationBinding binding;
    /**
     * locations is static and shared by every instance. Fill it before calling show, because the
     * adapter is built from it when the view is created.
     */
    public static List<String> locations = new ArrayList<>();

    public static void show(FragmentManager fm) {
        OfflineScreenLocationDialog dialog = new OfflineScreenLocationDialog();
        dialog.show(fm, "OfflineScreenLocationDialog");
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_offline_screen_location, null, false);
        binding = DialogOfflineScreenLocationBinding.bind(view);
        // A vertical, non-reversed list layout.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The adapter receives the static list itself, so the items shown are the entries present
        // when the view is created.
        OfflineLocationAdapter offlineLocationAdapter = new OfflineLocationAdapter(locations);
        binding.recyclerView.setAdapter(offlineLocationAdapter);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void init() {
        // The sheet takes 60% of the height, with 12 dp radius on its top-left and top-right
        // corners only.
        setHeightPercent(0.6f);
        setRadius(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12), 0, 0);
        // Tapping the title closes the sheet; debouncing keeps rapid taps from dismissing it more
        // than once.
        binding.titleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }
}
