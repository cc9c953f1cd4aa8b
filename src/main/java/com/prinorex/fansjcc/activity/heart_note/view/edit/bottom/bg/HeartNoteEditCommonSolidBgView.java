/*
 * Builds a fixed palette of 48 hex colour strings, shows it in a six-column grid, and reports the
 * tapped colour to a ColorSelectListener. The adapter is created in initView during construction
 * and holds the current selection, which setSelectedColor updates. Tapping the root outside the
 * content hides the view, while the content area absorbs its own taps.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.bg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.ColorPickerAdapter;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditSolidBgBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 编辑页纯色背景选择
 */
public class HeartNoteEditCommonSolidBgView extends FrameLayout {


    /**
     * Receives the colour as the same '#'-prefixed hex string stored in the palette list.
     */
    public interface ColorSelectListener {
        void onColorSelected(String color);
    }

    public ViewHeartNoteEditSolidBgBinding binding;

    public HeartNoteEditCommonSolidBgView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditCommonSolidBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorSelectListener listener;

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    public ColorPickerAdapter adapter;

    public void setSelectedColor(@Nullable String color) {
        if (adapter != null) {
            // The colour, even when null, is handed to the adapter as is.
            adapter.selectColor(color);
        }
    }

    public final void initView() {
        binding = ViewHeartNoteEditSolidBgBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_heart_note_edit_solid_bg, null, false));
        // Taps outside the content hide this view.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                HeartNoteEditCommonSolidBgView.this.setVisibility(View.GONE);
            }
        });

        // An empty handler lets the content area consume its taps, so they never reach the root's
        // hide handler.
        binding.content.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });

        // The palette has eight groups of six entries. With six columns, each group fills exactly
        // one row, giving 8 × 6 = 48 cells in 8 rows, so the group order here is the row order on
        // screen.
        List<String> colors = new ArrayList<>();
        // 灰色
        colors.add("#ffffff");
        colors.add("#D6D4DF");
        colors.add("#B6B4BF");
        colors.add("#919098");
        colors.add("#48474D");
        colors.add("#000002");
        // 黄色
        colors.add("#FFFAE2");
        colors.add("#FEEC98");
        colors.add("#F2D12E");
        colors.add("#FFB810");
        colors.add("#E88D18");
        colors.add("#AB6D0A");
        // 橙色
        colors.add("#FBEAE7");
        colors.add("#FFCCBB");
        colors.add("#FFAB91");
        colors.add("#FF7143");
        colors.add("#E64A18");
        colors.add("#DD2C00");
        // 绿色
        colors.add("#EDF2D2");
        colors.add("#DBE3BC");
        colors.add("#B6CB62");
        colors.add("#A4B650");
        colors.add("#8D985C");
        colors.add("#385924");
        // 蓝绿色
        colors.add("#C7EAEE");
        colors.add("#A1E6ED");
        colors.add("#77D2DA");
        colors.add("#53BCC7");
        colors.add("#108A97");
        colors.add("#0C6269");
        // 蓝色
        colors.add("#CFDDF8");
        colors.add("#AEC5FA");
        colors.add("#799CEE");
        colors.add("#326DED");
        colors.add("#104BCB");
        colors.add("#264A9E");
        // 紫色
        colors.add("#FAD6FE");
        colors.add("#EACEF7");
        colors.add("#DCAFE9");
        colors.add("#C37EF2");
        colors.add("#A454D7");
        colors.add("#641E92");
        // 粉色
        colors.add("#FCE4EC");
        colors.add("#F7BBCF");
        colors.add("#FF8FB5");
        colors.add("#F44C84");
        colors.add("#D81C60");
        colors.add("#880E50");
        adapter = new ColorPickerAdapter(colors, new ColorPickerAdapter.OnColorSelectedListener() {
            @Override
            public void onColorClick(int position, String color) {
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            }
        });
        binding.rvColor.setAdapter(adapter);
        // A span count of 6 matches the group size above. The layout manager takes the activity
        // found from the list's own view.
        binding.rvColor.setLayoutManager(new GridLayoutManager(SDActivityUtils.getActivity(binding.rvColor), 6));

        // The root was inflated detached, so it is added here with FrameLayout's default
        // match-parent params.
        addView(binding.getRoot());
    }

}
