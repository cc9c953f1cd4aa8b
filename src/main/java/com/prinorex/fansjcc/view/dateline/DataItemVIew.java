package com.prinorex.fansjcc.view.dateline;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prinorex.fansjcc.databinding.LayoutDataItemViewBinding;

/**
 * One entry row of the Message tab: icon (android:src), title (android:text) and an unread count.
 */
public class DataItemVIew extends FrameLayout {
    private final LayoutDataItemViewBinding binding;

    public DataItemVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutDataItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Sorted by attribute id, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        if (a.hasValue(0)) {
            binding.leftIcon.setImageDrawable(a.getDrawable(0));
        }
        binding.titleText.setText(a.getText(1));
        a.recycle();
        setUnReadMessage(0);
    }

    /** Counts above 99 show as "99+"; zero or less hides the count. */
    public void setUnReadMessage(int count) {
        if (count <= 0) {
            binding.valueText.setVisibility(View.GONE);
            return;
        }
        binding.valueText.setText(count > 99 ? "99+" : String.valueOf(count));
        binding.valueText.setVisibility(View.VISIBLE);
    }
}
