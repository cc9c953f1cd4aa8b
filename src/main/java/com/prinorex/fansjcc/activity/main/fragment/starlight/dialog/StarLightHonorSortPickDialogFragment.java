/*
 * Lets the user pick one of two sort orders for the honor list in a bottom sheet and returns the
 * chosen type as a fragment result. showWithSortType passes the current type in the arguments, and
 * initData maps it to a picker index to preselect. On confirm, the picker position is mapped back
 * through sortTypes and posted under the "StarLightHonorSortPick" request key.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.DialogStarLightHonorSortPickBinding;

import java.util.Arrays;
import java.util.List;

public class StarLightHonorSortPickDialogFragment extends SDBottomSheetDialogFragment {

    public DialogStarLightHonorSortPickBinding binding;
    /**
     * Index i of this list is the sort type for picker row i, so it must stay in the same order as
     * the two label strings built in initData.
     */
    public final List<Integer> sortTypes = Arrays.asList(1, 2);

    public static void showWithSortType(FragmentManager fm, int currentType) {
        StarLightHonorSortPickDialogFragment f = new StarLightHonorSortPickDialogFragment();
        Bundle args = new Bundle();
        args.putInt("arg_sort_type", currentType);
        f.setArguments(args);
        f.show(fm, "StarLightHonorSortPickDialogFragment");
    }

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_star_light_honor_sort_pick, null, false);
        binding = DialogStarLightHonorSortPickBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);
    }

    @Override
    public void initData() {
        // Type 1 is the default when no arguments were set, matching the default passed to getInt.
        int currentType = 1;
        if (getArguments() != null) {
            currentType = getArguments().getInt("arg_sort_type", 1);
        }

        List<String> items = Arrays.asList(getString(R.string.star_light_honor_sort_first), getString(R.string.star_light_honor_sort_second));
        // 找到当前类型对应的索引；若不存在则取第一项
        int initIndex = sortTypes.indexOf(currentType);
        if (initIndex < 0) initIndex = 0;

        binding.sortPicker.setData(items, initIndex);
    }

    @Override
    public void initListener() {
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
       dismiss();
    }

    private void onConfirmClick(View v) {
        int pos = binding.sortPicker.getCurrentPosition();
        // Out-of-range positions fall back to row 0 (type 1), so the get below never throws.
        if (pos < 0 || pos >= sortTypes.size()) pos = 0;
        Bundle result = new Bundle();
        result.putInt("sortType", sortTypes.get(pos));
        // The result is sent on the parent fragment manager, so only a listener registered there
        // for "StarLightHonorSortPick" receives the "sortType" value. Cancel dismisses without
        // sending anything.
        getParentFragmentManager().setFragmentResult("StarLightHonorSortPick", result);
        dismiss();
    }
}
