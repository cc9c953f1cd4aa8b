package com.dataeye.design.widget.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;

/**
 * Dialog fragment shown as an SDBottomSheet. Subclasses give the content in addContentView and set
 * it up in init, initData and initListener, which run once the content view exists.
 */
public abstract class SDBottomSheetDialogFragment extends DialogFragment {

    private float mHeightPercent;

    public abstract View addContentView();

    public void init() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new SDBottomSheet(requireContext(), R.style.Sd_BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment hands this view to the dialog's setContentView, which puts it in the
        // sheet panel.
        return addContentView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyHeightPercent();
    }

    @Nullable
    public SDBottomSheet getBottomSheet() {
        Dialog dialog = getDialog();
        return dialog instanceof SDBottomSheet ? (SDBottomSheet) dialog : null;
    }

    public void setRadius(int radius) {
        SDBottomSheet sheet = getBottomSheet();
        if (sheet != null) {
            sheet.setRadius(radius);
        }
    }

    public void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        SDBottomSheet sheet = getBottomSheet();
        if (sheet != null) {
            sheet.setRadius(leftTop, rightTop, leftBottom, rightBottom);
        }
    }

    /**
     * Height of the sheet as a fraction of the screen height (0.75f = three quarters); 0 or less
     * wraps the content.
     */
    public void setHeightPercent(float heightPercent) {
        mHeightPercent = heightPercent;
        applyHeightPercent();
    }

    private void applyHeightPercent() {
        SDBottomSheet sheet = getBottomSheet();
        if (sheet == null || mHeightPercent <= 0f || getContext() == null) {
            return;
        }
        View root = sheet.getRootView();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        lp.height = (int) (SDDisplayHelper.getScreenHeight(getContext()) * Math.min(1f, mHeightPercent));
        root.setLayoutParams(lp);
        // Content added with wrap_content fills the fixed height.
        if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
            View content = ((ViewGroup) root).getChildAt(0);
            ViewGroup.LayoutParams clp = content.getLayoutParams();
            clp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            content.setLayoutParams(clp);
        }
    }
}
