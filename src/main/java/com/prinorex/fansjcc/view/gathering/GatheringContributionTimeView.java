/*
 * Shows a contribution activity's star count and drives a DateLineView countdown. setData turns
 * the response's relative countdown into an absolute target time and passes it to the date line
 * view together with the finish listener.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringContributionTimeBinding;
import com.prinorex.fansjcc.view.dateline.DateLineView;

public class GatheringContributionTimeView extends FrameLayout {
    public ViewGatheringContributionTimeBinding binding;
    public Context context;

    public GatheringContributionTimeView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringContributionTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        binding = ViewGatheringContributionTimeBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.Ze, null, false));
        addView(binding.getRoot());
    }

    public void setData(GatheringContributionActivityInfoResponse response, DateLineView.OnFinishListener listener) {
        // The response must be non-null. The target defaults to now, and a non-null countdown is
        // added to the current time in milliseconds, so a countdown of 60000 targets 60 seconds
        // from now.
        long currentTimeMills = System.currentTimeMillis();
        if (response.getCountdown() != null) {
            currentTimeMills = System.currentTimeMillis() + response.getCountdown();
        }
        // The star count is converted to text by concatenation with an empty string.
        binding.secondTextView.setText("" + response.getStarCount());
        binding.dateLineView.setListener(listener);
        binding.dateLineView.setDateLineMills(currentTimeMills);
    }
}
