/*
 * A filter bar that inflates its layout and wires a month picker to the first tab, a sort dialog
 * to the second tab and a tab strip, sending choices to a FilterListener. Months come from
 * setDate, which also shows the first month; the picker's chosen index is mapped back into the
 * same dates list to report that entry's id. sortType only drives the second tab's label here: the
 * dialog is opened with the current value, and a new value arrives only through setSortType. fold
 * selects the colors in applyFoldTheme, which runs once during construction (fold is still false
 * then) and again on each setFold.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.picker.SDPicker;
import com.google.android.material.tabs.TabLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.StarLightHonorSortPickDialogFragment;
import com.prinorex.fansjcc.data.response.GetMonthRankResponse;
import com.prinorex.fansjcc.databinding.ViewStarLightHonorFilterBinding;
import androidx.core.graphics.drawable.DrawableCompat;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** 筛选栏：月份选择、排序方式选择与 tab。 */
public class StarLightHonorFilterView extends FrameLayout {

    /**
     * Assigned in initView, which the constructor calls, so it is non-null once the view exists.
     */
    public ViewStarLightHonorFilterBinding binding;
    public FilterListener listener;
    /**
     * Starts as false, so the constructor applies the unfolded style; only setFold changes it.
     */
    public boolean fold;
    /**
     * Picker indices are positions in this list, so the index picked on screen is the entry whose
     * id is reported.
     */
    public List<GetMonthRankResponse> dates;

    /** 当前排序类型，默认为 1。 */
    public int sortType = 1;

    /**
     * Both callbacks go through a null check on listener, so events before setListener are
     * dropped.
     */
    public interface FilterListener {
        void onMonthSelected(int index, int id);
        void onFilterTabSelected(StarHonorFilterTabLayout tabLayout, TabLayout.Tab tab);
    }

    public StarLightHonorFilterView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightHonorFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from the constructor. The order matters: binding must exist before the listeners, the
     * sort label and the fold theme use it.
     */
    public final void initView() {
        // attachToRoot is false, so the view is added by hand further down with MATCH_PARENT in
        // both directions.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.hg, this, false);
        binding = ViewStarLightHonorFilterBinding.bind(view);

        binding.firstTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With null or empty dates a tap does nothing.
                if (dates != null && !dates.isEmpty()) {
                    // Labels are built in the same order as dates, so picker index i is dates
                    // index i.
                    final List<String> months = new ArrayList<>();
                    for (int i = 0; i < dates.size(); i++) {
                        months.add(dates.get(i).getMonth());
                    }
                    ((SDPicker.OptionPickerBuilder) new SDPicker.OptionPickerBuilder(SDActivityUtils.getActivity(v))
                            .setTitleText(getContext().getString(R.string.ec)))
                            .setData(months)
                            .setDefaultValue(binding.firstTab.getText())
                            .setOnOptionPickedListener((index, item) -> {
                                // The tab text becomes the picked month, and reopening the picker
                                // preselects it through setDefaultValue.
                                binding.firstTab.setText((String) item);
                                if (listener != null) {
                                    listener.onMonthSelected(index, dates.get(index).getId());
                                }
                            })
                            .build()
                            .show();
                }
            }
        });

        binding.secondTab.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FragmentActivity activity = (FragmentActivity) SDActivityUtils.getActivity(v);
                // The sort dialog needs a FragmentActivity's fragment manager, so the click is
                // ignored when no activity is found.
                if (activity == null) {
                    return;
                }
                // The dialog starts on the current sortType; nothing here reads its result, so the
                // caller must call setSortType to update the label.
                StarLightHonorSortPickDialogFragment.showWithSortType(
                        activity.getSupportFragmentManager(), sortType);
            }
        });

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 初始化排序文案
        updateSortLabel();

        // Only selection is forwarded; unselect and reselect are empty, so tapping the current tab
        // again reports nothing.
        binding.tabLayout.setupTabs(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) {
                    listener.onFilterTabSelected(binding.tabLayout, tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 按折叠状态应用样式
        applyFoldTheme();
    }

    /** 切换排序类型并刷新排序文案 */
    public void setSortType(int type) {
        // Same value returns early and leaves the label untouched.
        if (this.sortType == type) {
            return;
        }
        this.sortType = type;
        updateSortLabel();
    }

    public int getSortType() {
        return sortType;
    }

    public final void updateSortLabel() {
        // Guards calls made before initView has set binding.
        if (binding == null) {
            return;
        }
        // For example, sortType 2 shows g9, while the default 1 shows h9.
        if (sortType == 2) {
            binding.secondTab.setText(R.string.g9);
        } else {
            binding.secondTab.setText(R.string.h9);
        }
    }

    /**
     * Resets the month label to the first entry: for [A, B] it shows A. Null or empty shows an
     * empty label and makes the month tap do nothing. The listener is not notified here.
     */
    public void setDate(List<GetMonthRankResponse> dates) {
        this.dates = dates;
        if (dates != null && !dates.isEmpty()) {
            binding.firstTab.setText(dates.get(0).getMonth());
        } else {
            binding.firstTab.setText("");
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public void selectTab(int position) {
        if (binding == null || binding.tabLayout == null) {
            return;
        }
        // getTabAt gives null for an out-of-range position, so such calls do nothing. A real
        // selection goes through the listener set in initView, which sends onFilterTabSelected.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab != null) {
            binding.tabLayout.selectTab(tab);
        }
    }

    /**
     * No same-value check, so every call restyles the tabs and the bar.
     */
    public void setFold(boolean fold) {
        this.fold = fold;
        binding.tabLayout.setFold(fold);
        applyFoldTheme();
    }

    /** 根据 fold 状态应用背景、文字颜色与图标着色。 */
    public final void applyFoldTheme() {
        // Folded: root background L0 and text F. Unfolded: root K0 and text L0. The first tab gets
        // a 16dp left icon s2 and the second a 12dp right icon g6.
        if (fold) {
            binding.getRoot().setBackground(getContext().getDrawable(R.color.L0));
            binding.firstTab.setTextColor(getContext().getColor(R.color.F));

            // The folded left icon keeps the drawable's own colors. setBounds is needed because
            // setCompoundDrawables draws at the drawable's current bounds, not its intrinsic size.
            Drawable leftBlack = ContextCompat.getDrawable(binding.firstTab.getContext(), R.drawable.s2);
            leftBlack.setBounds(0, 0, SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16));
            binding.firstTab.setCompoundDrawables(leftBlack, null, null, null);
            binding.firstTab.setBackground(getContext().getDrawable(R.drawable.T1));

            binding.secondTab.setTextColor(getContext().getColor(R.color.F));
            Drawable f6Black = ContextCompat.getDrawable(binding.secondTab.getContext(), R.drawable.g6);
            if (f6Black != null) {
                // mutate() before tinting, so the tint stays on this copy and does not change
                // other drawables loaded from the same resource.
                Drawable tinted = DrawableCompat.wrap(f6Black.mutate());
                DrawableCompat.setTint(tinted, getContext().getColor(R.color.F));
                tinted.setBounds(0, 0, SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12));
                binding.secondTab.setCompoundDrawables(null, null, tinted, null);
            }
            binding.secondTab.setBackground(getContext().getDrawable(R.drawable.T1));
        } else {
            binding.getRoot().setBackground(getContext().getDrawable(R.color.K0));
            binding.firstTab.setTextColor(getContext().getColor(R.color.L0));

            Drawable leftWhite = ContextCompat.getDrawable(binding.firstTab.getContext(), R.drawable.s2);
            // Unlike the folded branch, the unfolded left icon is tinted L0 to match the text.
            Drawable tinted1 = DrawableCompat.wrap(leftWhite.mutate());
            DrawableCompat.setTint(tinted1, getContext().getResources().getColor(R.color.L0));
            tinted1.setBounds(0, 0, SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16));
            binding.firstTab.setCompoundDrawables(tinted1, null, null, null);
            binding.firstTab.setBackground(getContext().getDrawable(R.drawable.S1));

            binding.secondTab.setTextColor(getContext().getColor(R.color.L0));
            Drawable f6White = ContextCompat.getDrawable(binding.secondTab.getContext(), R.drawable.g6);
            if (f6White != null) {
                Drawable tinted2 = DrawableCompat.wrap(f6White.mutate());
                DrawableCompat.setTint(tinted2, getContext().getColor(R.color.L0));
                tinted2.setBounds(0, 0, SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12));
                binding.secondTab.setCompoundDrawables(null, null, tinted2, null);
            }
            binding.secondTab.setBackground(getContext().getDrawable(R.drawable.S1));
        }
    }
}
