/*
 * Header block of the starlight honour screen. It inflates layout lg, binds it, wires infoButton
 * to open the star rule page through WebLinks, and then attaches the view to itself.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.ViewStarLightHonorTopBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.session.WebLinks;

public class StarLightHonorTopView extends FrameLayout {
    public ViewStarLightHonorTopBinding binding;

    public StarLightHonorTopView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightHonorTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated with no parent, so the view is attached by hand with addView at the end of this
        // method.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lg, null, false);
        binding = ViewStarLightHonorTopBinding.bind(view);
        // DebouncedClickListener routes taps to onDebouncedClick instead of handling each click
        // directly.
        binding.infoButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The activity is resolved from the clicked view rather than from this view's
                // context.
                WebLinks.openStarRulePage(SDActivityUtils.getActivity(v));
            }
        });
        addView(view);
    }
}
