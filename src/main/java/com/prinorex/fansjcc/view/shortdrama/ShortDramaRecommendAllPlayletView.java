/*
 * A header label that opens an option picker when tapped and reports the chosen entry back to the
 * host. setData fills a shared items list with a leading "默认" entry followed by the caller's
 * entries. A debounced click on the label opens the picker only when both a listener is set and
 * the list is non-empty. A pick rewrites the label first and then calls the listener with the
 * chosen string.
 */
package com.prinorex.fansjcc.view.shortdrama;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.picker.SDPicker;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.HeaderShortDramaRecommendAllPlayletBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐剧头部视图，点击后弹出选项选择器并回调选中项。
 */
public class ShortDramaRecommendAllPlayletView extends FrameLayout {
    /**
     * Read at click time and again when an entry is picked. While it is null, tapping the label
     * does nothing at all.
     */
    public PlayletPickListener listener;
    /**
     * Final and owned by this view. setData replaces its contents in place, so the picker and its
     * callback always read this same instance.
     */
    public final List<String> items = new ArrayList<>();

    public ShortDramaRecommendAllPlayletView(@NonNull Context context) {
        this(context, null);
    }

    public ShortDramaRecommendAllPlayletView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated with no parent, so the root's XML layout_ attributes are dropped and addView
        // gives it this FrameLayout's default params.
        HeaderShortDramaRecommendAllPlayletBinding binding = HeaderShortDramaRecommendAllPlayletBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.h7, null, false));
        addView(binding.getRoot());
        binding.moreView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    // An empty list means setData has never been called, because setData always
                    // adds at least the default entry. In that case the picker does not open.
                    if (items.isEmpty()) {
                        return;
                    }
                    new SDPicker.OptionPickerBuilder(SDActivityUtils.getActivity(v))
                            .setTitleText(getContext().getString(R.string.cc))
                            .setData(items)
                            .setDefaultValue(binding.moreView.getText())
                            .setOnOptionPickedListener((position, item) -> {
                                // The position indexes the list built by setData, where entry 0
                                // is the default entry. The header label is updated before the
                                // listener is told about the pick.
                                String selectItem = items.get(position);
                                binding.moreView.setText(selectItem);
                                listener.onPicked(selectItem);
                            })
                            .build()
                            .show();
                }
            }
        });
    }

    /**
     * Builds the list as "默认" plus the given entries, in that order. For example, ["A","B"]
     * becomes ["默认","A","B"], and picking position 2 reports "B". A null list becomes ["默认"]. The
     * label text is not reset here.
     */
    public void setData(List<String> items) {
        // Reassigns the parameter, which shadows the field; the field is reached through
        // this.items below.
        items = items == null ? new ArrayList<>() : items;
        this.items.clear();
        this.items.add("默认");
        this.items.addAll(items);
    }

    public void setPickListener(PlayletPickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the exact string shown in the picker, including "默认" when the first entry is
     * chosen.
     */
    public interface PlayletPickListener {
        void onPicked(String item);
    }
}
