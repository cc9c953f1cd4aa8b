/*
 * Shows a fixed tips layout inside a FrameLayout and lets callers replace the text of its second
 * tip.
 */
package com.prinorex.fansjcc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewRealNameOptionTipsBinding;

public class RealNameOptionTipsView extends FrameLayout {

    public ViewRealNameOptionTipsBinding binding;
    public RealNameOptionTipsView(@NonNull Context context) {
        this(context, null);
    }
    public RealNameOptionTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated without a parent and then added as the only child. binding is therefore set as
        // soon as either constructor returns, which setText depends on.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_real_name_option_tips, null, false);
        binding = ViewRealNameOptionTipsBinding.bind(rootView);
        addView(binding.getRoot());
    }

    public void setText(String text) {
        binding.secondTip.setText(text);
    }
}
